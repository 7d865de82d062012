/*
 * Base activity that subclasses extend to get a shared progress dialog, an error banner and
 * up-navigation. onCreate calls initVM before it creates the dialog, so the dialog helpers only
 * work after that step. Errors from showing or dismissing the dialog are printed and swallowed,
 * not thrown.
 */
package com.velvovio.ui.chat.utils

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.velvovio.R
import com.velvovio.customviews.customdialog.CustomDialog
import com.velvovio.helperutils.Utils
import com.tapadoo.alerter.Alerter

abstract class BaseActivity : AppCompatActivity() {
    abstract fun initVM()

    private var progressDialog: ProgressDialog? = null
    val mUtils = Utils.getUtils()
    var mCustomDialog = CustomDialog.getCustomDialog()

    /**
     * Until onCreate assigns progressDialog, the safe calls skip everything, so this does nothing,
     * even when called from inside initVM.
     */
    fun showProgressBar() {
        try {
            progressDialog?.setMessage("Uploading...")
            progressDialog?.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideProgressBar() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showAlerter(msg: String) {
        mUtils.showAlerter(
            Alerter.create(this),
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            msg
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVM()

        progressDialog = ProgressDialog(this);
        supportActionBar?.elevation = 0f

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes back, but the item is still passed to super and super's result is
            // returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
