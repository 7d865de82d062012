/*
 * Runs the email-verification screen. onCreate inflates the data-binding layout and attaches a
 * VerifyEmailEventHandler, whose constructor sends a code request straight away, then fills the
 * "code sent to" label from the user model's email. After a successful send, the handler calls
 * startCountDownTimer, which locks the resend label for a cooldown and unlocks it when the timer
 * finishes. onDestroy stops the timer, and back presses reach the handler's goBack.
 */
package com.velvovio.ui.verifyemail

import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.databinding.ActivityVerifyEmailBinding
import com.velvovio.ui.verifyemail.presenter.VerifyEmailEventHandler
import kotlinx.android.synthetic.main.activity_verify_email.*

class VerifyEmailActivity : AppCompatActivity() {

    var mBinding: ActivityVerifyEmailBinding? = null

    // 30-second cooldown before another code can be requested
    private val mCountDownTimer = object : CountDownTimer(30000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left are appended after "00:", so 25400 ms shows "00:25" and 9000 ms
            // shows "00:9".
            tvResendStatus.text =
                resources.getString(R.string.resendintime) + " 00:" + millisUntilFinished / 1000
            tvResendStatus.isEnabled = false
            tvResendStatus.setTextColor(
                ContextCompat.getColor(
                    this@VerifyEmailActivity,
                    R.color.colorPlaceHolderGrey
                )
            )
        }

        override fun onFinish() {
            tvResendStatus.text =
                resources.getString(R.string.resendcode)
            tvResendStatus.isEnabled = true

            // Only onFinish sets the ripple background and primary colour, so the label looks
            // clickable again only once the cooldown is over.
            tvResendStatus.background =
                ContextCompat.getDrawable(this@VerifyEmailActivity, R.drawable.bg_ripple_grey)

            tvResendStatus.setTextColor(
                ContextCompat.getColor(
                    this@VerifyEmailActivity,
                    R.color.colorPrimary
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_email)

        // The handler's constructor makes a network call at once, so creating it here starts the
        // first code send as the screen opens.
        mBinding?.mVerifyEmailEventHandler =
            VerifyEmailEventHandler(this)

        initUI()

    }

    private fun initUI() {

        tilCode.typeface = MyApp.fontFuturaRegular

        tvCodeSentTo.text =
            resources.getString(R.string.codesentto, UserModel.getUserModel().email.toString())
    }

    fun startCountDownTimer() {
        // Cancelling first makes a repeat send restart a fresh window from now instead of running
        // beside ticks that are still pending.
        mCountDownTimer.cancel()
        mCountDownTimer.start()
    }

    override fun onDestroy() {
        // Stops ticks from writing to the label after the activity is gone.
        mCountDownTimer.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mBinding?.mVerifyEmailEventHandler?.goBack()
    }
}
