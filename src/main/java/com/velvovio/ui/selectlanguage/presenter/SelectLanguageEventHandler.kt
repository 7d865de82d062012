/*
 * Routes clicks on the language screen to SelectLanguageActivity: each language button calls its
 * matching selection method, and proceed compares the stored KEY_LANG value with the activity's
 * mSelectedLanguage to decide whether to close, confirm a change or do first-time setup.
 */
package com.velvovio.ui.selectlanguage.presenter

import android.view.View
import com.velvovio.R
import com.velvovio.helperutils.Utils
import com.velvovio.ui.selectlanguage.SelectLanguageActivity

class SelectLanguageEventHandler(private val mActivity: SelectLanguageActivity) {

    val mUtils: Utils = Utils.getUtils()

    fun onBackClicked(view: View) {
        goBack()
    }

    fun onEnglishClicked(view: View) {
        mActivity.selectedEnglish()
    }

    fun onSpanishClicked(view: View) {
        mActivity.selectedSpanish()
    }

    fun onRussianClicked(view: View) {
        mActivity.selectedRussian()
    }

    fun onGermanClicked(view: View) {
        mActivity.selectedGerman()
    }

    fun onChineseClicked(view: View) {
        mActivity.selectedChinese()
    }

    fun onProceedClicked(view: View) {
        // A stored value equal to the text "null" means no language is set yet, so setup runs
        // directly; otherwise picking the stored language again just closes the screen, and any
        // other choice shows the confirmation first.
        if (mUtils.getString("KEY_LANG") != "null") {
            if (mUtils.getString("KEY_LANG") == mActivity.mSelectedLanguage) {
                goBack()
            } else mActivity.mConfirmChangeLanguage.show()
        } else mActivity.setLanguageAndProceed()
    }

    fun goBack()                    //close screen, fading out when a language was already set
    {
        mActivity.finish()
        if (mUtils.getString("KEY_LANG") != "null") {
            mActivity.overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
