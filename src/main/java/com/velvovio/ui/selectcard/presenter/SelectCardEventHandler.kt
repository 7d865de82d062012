/*
 * Handles clicks on the card selection screen: the add-card button opens AddCardActivity for a
 * result, and back clicks close the screen through goBack, which the activity can also call
 * directly.
 */
package com.velvovio.ui.selectcard.presenter

import android.content.Intent
import android.view.View
import com.velvovio.MyApp
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.addcard.AddCardActivity
import com.velvovio.ui.selectcard.SelectCardActivity

class SelectCardEventHandler(private val mSelectCardActivity: SelectCardActivity) {

    val mUtils: Utils = Utils.getUtils()
    private var mAppComponent: AppComponents = MyApp[mSelectCardActivity].appComponents

    private val mProgressLoader: LoadingDialog = LoadingDialog.getLoader()

    fun onAddNewCardClicked(view: View) {
        val mIntent = Intent(mSelectCardActivity, AddCardActivity::class.java)
        // The add-card result comes back to SelectCardActivity's onActivityResult with request
        // code 3, so that method has to check for this same number.
        mSelectCardActivity.startActivityForResult(mIntent, 3)
    }

    fun onBackClicked(view: View) {
        goBack()
    }

    fun goBack() {
        mSelectCardActivity.finish()
    }
}
