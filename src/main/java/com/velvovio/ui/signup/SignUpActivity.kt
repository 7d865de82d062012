/*
 * Shows the sign-up screen through data binding and hands its clicks to a SignUpEventHandler; on
 * start it focuses the email field and then raises the keyboard.
 */
package com.velvovio.ui.signup

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.databinding.ActivitySignUpBinding
import com.velvovio.ui.signup.presenter.SignUpEventHandler
import com.google.android.material.textfield.TextInputLayout

class SignUpActivity : AppCompatActivity() {

    var mBinding : ActivitySignUpBinding?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        mBinding?.mSignUpEventHandler = SignUpEventHandler(this)
        initUI()
    }

    private fun initUI() {
        val typeface = MyApp.getFontFuturaRegular()
        val tilEmail = findViewById<TextInputLayout>(R.id.tilEmail)
        tilEmail.typeface = typeface

        // The two steps are chained: focus comes after FOCUSTIME and the keyboard after a further
        // SOFTINPUTSHOWTIME, so the keyboard appears after the sum of both delays.
        Handler().postDelayed({
            findViewById<EdittextBold>(R.id.etEmail).requestFocus()
            Handler().postDelayed({ mBinding?.mSignUpEventHandler?.mUtils?.showKeyboard(this) }, Constants.SOFTINPUTSHOWTIME)
        }, Constants.FOCUSTIME)
    }

    override fun onBackPressed() {
        // The default back handling runs first, and then goBack opens the welcome screen.
        super.onBackPressed()
        mBinding?.mSignUpEventHandler?.goBack()
    }
}
