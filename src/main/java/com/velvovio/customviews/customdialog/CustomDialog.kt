/*
 * Builds an AlertDialog from a layout resource through one shared CustomDialog from
 * getCustomDialog. buildCustomDialog must run before show or dismiss, because both use the
 * lateinit mAlertDialog and throw if it was never assigned. Each build replaces the builder and
 * the dialog, so show and dismiss act on the latest one.
 */
package com.velvovio.customviews.customdialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.velvovio.R

class CustomDialog {

    companion object {
        var mInstance: CustomDialog? = null

        /**
         * Creates the instance on first call and stores it in mInstance, so later calls return
         * that same object.
         */
        fun getCustomDialog(): CustomDialog {
            return mInstance ?: CustomDialog().apply {
                mInstance = this
            }
        }
    }

    lateinit var mDialogBuilder: AlertDialog.Builder
    lateinit var mAlertDialog: AlertDialog

    private var mInflater: LayoutInflater? = null

    fun buildCustomDialog(mActivity: Activity,
                          layout: Int, isStyled: Boolean, style: Int, isCancellation : Boolean): View? {
        // A dialog built earlier is dismissed before this one replaces it; its activity may be gone.
        if (::mAlertDialog.isInitialized) try { mAlertDialog.dismiss() } catch (e: Exception) { }
        mDialogBuilder = if (isStyled) {
            AlertDialog.Builder(mActivity, R.style.Dialog)
        } else {
            AlertDialog.Builder(mActivity)
        }
        mInflater = mActivity.layoutInflater

        // The root is inflated with no parent, set as the dialog's content and returned so the
        // caller can reach its children.
        val dial: View? = mInflater?.inflate(layout, null)
        mDialogBuilder.setView(dial)
        mAlertDialog = mDialogBuilder.create()
        mAlertDialog.setCancelable(isCancellation)
        val window = mAlertDialog.window
        val wlp = window?.attributes
        // style is used as the window animation resource, not as a theme.
        wlp?.windowAnimations = style
        // A transparent window background lets the inflated layout's own background show.
        mAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dial
    }

    fun show() {
        mAlertDialog.show()
    }

    fun dismiss() {
        mAlertDialog.dismiss()
    }
}
