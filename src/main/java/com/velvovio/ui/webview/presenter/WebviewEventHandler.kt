/*
 * Keeps the activity it was built with so it can close it. Both the bound back click and the
 * activity's back handling end in goBack, which calls finish.
 */
package com.velvovio.ui.webview.presenter

import android.view.View
import com.velvovio.helperutils.Utils
import com.velvovio.ui.webview.WebviewActivity

class WebviewEventHandler(mWebviewActivity: WebviewActivity) {

    private val mWebviewActivity: WebviewActivity = mWebviewActivity
    var mUtils = Utils.utils

    fun onBackClicked(view: View) {
        goBack()
    }


    fun goBack() {
        /**
         * close the activity
         */
        mWebviewActivity.finish()
    }
}
