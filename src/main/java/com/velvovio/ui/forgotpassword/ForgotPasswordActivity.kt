/*
 * Runs the forgot-password screen: onCreate binds the layout, attaches a
 * ForgotPasswordEventHandler that receives the screen's clicks and back presses, then schedules
 * focus and the keyboard. A 30-second countdown that ticks each second keeps the resend label
 * disabled and grey. When it ends, the label is enabled again with a ripple background and the
 * primary color. The handler starts the countdown after a code is sent, and onDestroy cancels it.
 */
package com.velvovio.ui.forgotpassword

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.databinding.ActivityForgotPasswordBinding
import com.velvovio.ui.forgotpassword.presenter.ForgotPasswordEventHandler
import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity : AppCompatActivity() {

    var mBinding: ActivityForgotPasswordBinding? = null

    val mCountDownTimer = object : CountDownTimer(30000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds are appended after "00:", so 29000 ms left shows "00:29" and 9000 ms
            // shows "00:9".
            tvResendStatus.text =
                resources.getString(R.string.resendintime) + " 00:" + millisUntilFinished / 1000
            tvResendStatus.isEnabled = false
            tvResendStatus.setTextColor(
                ContextCompat.getColor(
                    this@ForgotPasswordActivity,
                    R.color.colorPlaceHolderGrey
                )
            )
        }

        override fun onFinish() {
            tvResendStatus.text = resources.getString(R.string.resendcode)
            tvResendStatus.isEnabled = true
            tvResendStatus.background =
                ContextCompat.getDrawable(this@ForgotPasswordActivity, R.drawable.bg_ripple_grey)
            tvResendStatus.setTextColor(ContextCompat.getColor(this@ForgotPasswordActivity, R.color.colorPrimary))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        mBinding?.mForgotPasswordEventHandler = ForgotPasswordEventHandler(this)
        initUI()
    }

    /*initiated other UI Stuff*/
    private fun initUI() {
        tilEmail.typeface = MyApp.fontFuturaRegular
        tilCode.typeface = MyApp.fontFuturaRegular

        // Focus is requested after FOCUSTIME, and the keyboard opens only after a further
        // SOFTINPUTSHOWTIME, so it lands on an already focused email field.
        Handler().postDelayed({
            etEmail.requestFocus()
            Handler().postDelayed({
                mBinding?.mForgotPasswordEventHandler?.mUtils?.showKeyboard(this)
            }, Constants.SOFTINPUTSHOWTIME)
        }, Constants.FOCUSTIME)
    }

    fun startCountDownTimer() {
        // Cancelling first keeps a single countdown running, so each resend restarts the full 30
        // seconds.
        mCountDownTimer.cancel()
        mCountDownTimer.start()
    }


    override fun onDestroy() {
        mCountDownTimer.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // super is not called, so the handler decides whether back returns to the email stage or
        // finishes the screen.
        mBinding?.mForgotPasswordEventHandler?.goBack()
    }
}
