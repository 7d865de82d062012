/*
 * Shows the new-password screen: it binds the layout, attaches the event handler the layout uses
 * for taps, sets the label fonts, then focuses the first password field and opens the keyboard
 * after two chained delays.
 */
package com.velvovio.ui.newpassword

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.databinding.ActivityNewPasswordBinding
import com.velvovio.ui.newpassword.presenter.NewPasswordEventHandler
import kotlinx.android.synthetic.main.activity_new_password.*

class NewPasswordActivity : AppCompatActivity() {

    var mBinding: ActivityNewPasswordBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_password)
        // The delayed keyboard call in initUI reads the handler back through this binding, so the
        // handler is set before initUI runs.
        mBinding?.mNewPasswordEventHandler = NewPasswordEventHandler(this)

        initUI()
    }

    private fun initUI() {
        tilNewPassword.typeface = MyApp.fontFuturaRegular
        tilReEnterNewPassword.typeface = MyApp.fontFuturaRegular
        // Focus the password field first, then open the keyboard shortly after
        Handler().postDelayed({
            etNewPassword.requestFocus()
            // This delay only starts once focus has been requested, so the keyboard opens after
            // both delays together.
            Handler().postDelayed({
                mBinding?.mNewPasswordEventHandler?.mUtils?.showKeyboard(this)
            }, Constants.SOFTINPUTSHOWTIME)
        }, Constants.FOCUSTIME)
    }

}
