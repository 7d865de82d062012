/*
 * Hosts the change password screen. onCreate binds activity_change_password, attaches a
 * ChangePasswordEventHandler to the binding, then styles the three password fields and brings up
 * the keyboard on the old password field. The back key runs the default handling first, then the
 * handler's goBack.
 */
package com.velvovio.ui.changepassword

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.databinding.ActivityChangePasswordBinding
import com.velvovio.ui.changepassword.presenter.ChangePasswordEventHandler
import com.google.android.material.textfield.TextInputLayout

class ChangePasswordActivity : AppCompatActivity() {

    var mBinding: ActivityChangePasswordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        mBinding?.mChangePasswordEventHandler = ChangePasswordEventHandler(this)
        initUI()
    }

    /**
     * Runs after setContentView, because findViewById needs the inflated layout.
     */
    private fun initUI() {
        findViewById<TextInputLayout>(
            R.id.tilOldPassword
        ).setTypeface(MyApp.fontFuturaRegular)
        findViewById<TextInputLayout>(
            R.id.tilNewPassword
        ).setTypeface(MyApp.fontFuturaRegular)
        findViewById<TextInputLayout>(
            R.id.tilReEnterNewPassword
        ).setTypeface(MyApp.fontFuturaRegular)

        // The delays are chained. Focus moves to the old password field after FOCUSTIME, and only
        // SOFTINPUTSHOWTIME after that is the keyboard asked to show, so it opens on a field that
        // already has focus.
        Handler().postDelayed({
            findViewById<EdittextBold>(R.id.etOldPassword).requestFocus()
            Handler().postDelayed({
                mBinding?.mChangePasswordEventHandler?.mUtils?.showKeyboard(this@ChangePasswordActivity)
            }, Constants.SOFTINPUTSHOWTIME)
        }, Constants.FOCUSTIME)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mBinding?.mChangePasswordEventHandler?.goBack()
    }
}
