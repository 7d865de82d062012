/*
 * Routes the PDF view screen's back action to the shared Utils helper, which finishes the hosting
 * PDFViewActivity instance.
 */
package com.velvovio.ui.pdfview.presenter

import android.view.View
import com.velvovio.helperutils.Utils
import com.velvovio.ui.pdfview.PDFViewActivity

class PDFViewEventHandler(private val mPDFViewActivity: PDFViewActivity) {
    val mUtils: Utils = Utils.getUtils()

    fun onBackClicked(view: View) {
        goBack()
    }

    fun goBack() {
        mUtils.finishActivity(mPDFViewActivity, false)
    }
}
