/*
 * Shows a non-cancelable loading dialog from R.layout.dialog_loader and lets callers restyle it
 * while it is up. One LoadingDialog is shared through the companion, reached by getLoader or by
 * the loader property, whose getter is named loader for Java callers. The setters look views up in
 * the current mProgress and do nothing while it is null, so they only take effect after
 * showLoader. dismissLoader sets mProgress back to null.
 */
package com.velvovio.customviews.loader

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import com.velvovio.R
import com.velvovio.customviews.textview.TextViewMedium

/**
 * Class used for Loading the progressbar using a dialog box
 */
class LoadingDialog {

    companion object {
        var mInstance: LoadingDialog? = null
        @get:JvmName("loader") val loader get() = getLoader()

        fun getLoader(): LoadingDialog {
            return mInstance ?: LoadingDialog().apply {
                mInstance = this
            }
        }
    }

    private var mProgress: Dialog? = null
    /**
     * Assigned only in showLoader, so reading it before the first show throws.
     */
    lateinit var wmlp: WindowManager.LayoutParams

    /**
     * Each call dismisses a loader still showing, then creates a new Dialog and replaces mProgress,
     * so the setters below act on the most recently shown loader.
     */
    fun showLoader(con: Context) {
        dismissLoader()
        mProgress = Dialog(con)
        // Must come before setContentView, since window features can't be requested once content
        // is added.
        mProgress!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mProgress?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        wmlp = mProgress!!.window!!.attributes
        wmlp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        mProgress?.window!!.setLayout(WRAP_CONTENT, WRAP_CONTENT)
        mProgress?.setCancelable(false)
        mProgress?.setContentView(R.layout.dialog_loader)
        // The message starts hidden, with 30 px left padding that setMessagePadding can later
        // override.
        mProgress?.findViewById<TextViewMedium>(R.id.txt_processing)?.setPadding(30, 0, 0, 0)
        mProgress?.findViewById<TextViewMedium>(R.id.txt_processing)?.visibility = View.GONE

        // After 2800 ms the message is revealed, so short loads show only the spinner. The lookup
        // reads mProgress when it runs: if the loader was dismissed it is null and nothing
        // happens, and if showLoader ran again the newer dialog's text is shown.
        Handler().postDelayed({
            mProgress?.findViewById<TextViewMedium>(R.id.txt_processing)?.visibility = View.VISIBLE
        }, 2800)
        mProgress?.show()
    }

    fun setMessagePadding(left: Int, top: Int, rights: Int, bottom: Int) {
        mProgress?.findViewById<TextViewMedium>(R.id.txt_processing)?.setPadding(left, top, rights, bottom)
    }


    fun setMessage(msg: String) {
        mProgress?.findViewById<TextViewMedium>(R.id.txt_processing)?.text = msg
    }

    fun setBackgroundDrawable(drawable: Drawable) {
        mProgress?.findViewById<LinearLayoutCompat>(R.id.ll_main_container)?.background = drawable
    }

    fun setBackgroundColor(color: Int) {
        mProgress?.findViewById<LinearLayoutCompat>(R.id.ll_main_container)?. setBackgroundColor(color)
    }

    fun setCancelable(status: Boolean) {
        mProgress?.setCancelable(status)
    }

    /**
     * Any exception from dismiss is ignored, and mProgress is cleared either way so the next
     * showLoader starts fresh.
     */
    fun dismissLoader() {
        if (mProgress != null) {
            try {
                mProgress?.dismiss()
            } catch (e: Exception) {
            }
            mProgress = null
        }
    }
}
