/*
 * Sets up the password-creation screen. It inflates the layout through data binding and attaches a
 * CreatePasswordEventHandler as the binding's handler variable. It then styles the form, schedules
 * focus and the keyboard, and wires the policy text to a browser. The handler has to be set before
 * initUI runs, because both the delayed keyboard call and the policy-text click reach mUtils
 * through it.
 */
package com.velvovio.ui.createpassword

import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.databinding.ActivityCreatePasswordBinding
import com.velvovio.ui.createpassword.presenter.CreatePasswordEventHandler
import com.google.android.material.textfield.TextInputLayout

class CreatePasswordActivity : AppCompatActivity() {

    /**
     * Nullable binding, assigned in onCreate and read only through safe calls in initUI.
     */
    var mBinding: ActivityCreatePasswordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_password)
        mBinding?.mCreatePasswordEventHandler = CreatePasswordEventHandler(this)
        initUI()
    }

    private fun initUI() {
        //setup font family
        findViewById<TextInputLayout>(R.id.tilPassword).typeface = MyApp.fontFuturaRegular
        findViewById<TextInputLayout>(R.id.tilReEnterPassword).typeface = MyApp.fontFuturaRegular

        // Underline the privacy policy text
        mBinding?.tvPrivacyPolicy?.paintFlags = mBinding?.tvPrivacyPolicy?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG

        //open keyboard and focus password editview
        Handler().postDelayed({
            // Focus is requested after Constants.FOCUSTIME, and the keyboard is shown a further
            // Constants.SOFTINPUTSHOWTIME after that, so the two delays add up.
            findViewById<EdittextBold>(R.id.etPassword).requestFocus()
            Handler().postDelayed({ mBinding?.mCreatePasswordEventHandler?.mUtils?.showKeyboard(this) }, Constants.SOFTINPUTSHOWTIME)
        }, Constants.FOCUSTIME)

        //click event tv_privacy_policy
        mBinding?.tvPrivacyPolicy?.setOnClickListener {
            // Passes the string resource's value to the handler's Utils, which opens it in a
            // browser.
            mBinding?.mCreatePasswordEventHandler?.mUtils
                    ?.fireBrowser(this, resources.getString(R.string.PRIVACY_POLICY_LINK))
        }
    }
}
