/*
 * Shows the login screen. It inflates the layout through data binding, attaches a
 * LoginActivityEventHandler to the binding, styles both text input layouts with the app's regular
 * font and schedules focus and keyboard display. The handler stored on the binding is shared
 * state: the delayed keyboard call and the back press both reach it through mBinding and do
 * nothing when it is missing.
 */
package com.velvovio.ui.login

import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.databinding.ActivityLoginBinding
import com.velvovio.ui.login.presenter.LoginActivityEventHandler
import com.google.android.material.textfield.TextInputLayout

class LoginActivity : AppCompatActivity() {
    /**
     * Stays null until onCreate sets the content view, which is why every later access checks it
     * first.
     */
    var mBinding: ActivityLoginBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        if (mBinding != null) mBinding!!.mLoginActivityEventHandler = LoginActivityEventHandler(this)
        initUI()
    }

    private fun initUI() {
        val tilEmail = findViewById<TextInputLayout>(R.id.tilEmail)
        val tilPassword = findViewById<TextInputLayout>(R.id.tilPassword)
        tilEmail.typeface = MyApp.fontFuturaRegular
        tilPassword.typeface = MyApp.fontFuturaRegular

        // Focus the email field, then open the keyboard shortly after
        Handler().postDelayed({
            findViewById<EdittextBold>(R.id.etEmail).requestFocus()
            // Starts only once the outer callback has run, so the keyboard opens about FOCUSTIME
            // plus SOFTINPUTSHOWTIME after initUI.
            Handler().postDelayed({
                // Each link in the chain is checked because the callback can run later, when any
                // of these may be unset.
                if (mBinding != null && mBinding!!.mLoginActivityEventHandler != null
                    && mBinding!!.mLoginActivityEventHandler!!.mUtils != null)
                    mBinding!!.mLoginActivityEventHandler!!.mUtils!!.showKeyboard(this@LoginActivity)
            }, Constants.SOFTINPUTSHOWTIME)
        }, Constants.FOCUSTIME)
    }

    override fun onBackPressed() {
        // The default back handling runs first, and the handler's goBack follows it.
        super.onBackPressed()
        if (mBinding != null && mBinding!!.mLoginActivityEventHandler != null) mBinding!!.mLoginActivityEventHandler!!.goBack()
    }


}
