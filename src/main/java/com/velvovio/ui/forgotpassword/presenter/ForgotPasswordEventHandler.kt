/*
 * Drives a two-stage password reset against the API helper from the app component. While the email
 * field is visible, the proceed arrow validates the email and requests a code. A reply with code
 * 200 hides the email field, shows the code field and starts the activity's resend countdown.
 * After that, the arrow checks that the code has at least 6 characters and sends the email with
 * the code; success opens NewPasswordActivity. The email field's visibility is the stage flag that
 * click handling, validation and back handling all read. Both requests show a loader, dismiss it
 * on every outcome, force a logout on 401 and otherwise show an alert.
 */
package com.velvovio.ui.forgotpassword.presenter

import android.content.Intent
import android.os.Handler
import android.view.View
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.forgotpassword.ForgotPasswordActivity
import com.velvovio.ui.newpassword.NewPasswordActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_forgot_password.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordEventHandler(private val mForgotPasswordActivity: ForgotPasswordActivity) {

    val mUtils: Utils = Utils.getUtils()
    private var mAppComponent: AppComponents = MyApp[mForgotPasswordActivity].appComponents
    private val mProgressLoader: LoadingDialog = LoadingDialog.getLoader()

    fun onProceedArrowClicked(view: View) {
        // The arrow is disabled for 2000 ms to stop rapid taps from firing duplicate requests. The
        // timer re-enables it whether validation fails or the request is still running.
        mForgotPasswordActivity.fabProceedArrow.isEnabled = false
        Handler().postDelayed({
            mForgotPasswordActivity.fabProceedArrow.isEnabled = true
        }, 2000)
        if (isValidated()) {
            // A visible email field means the first stage, so the tap sends a code; otherwise it
            // verifies the entered code.
            if (mForgotPasswordActivity.tilEmail.visibility == View.VISIBLE) {
                sendCodeToEmailAPIWork(true)
            } else {
                verifyCodeAPIWork()
            }
        }
    }

    private fun verifyCodeAPIWork() {
        // The alerter is created before the request so that both callbacks reuse it for their
        // messages.
        val mAlerter = Alerter.create(mForgotPasswordActivity)
        if (mUtils.isOnline(mForgotPasswordActivity)) {
            mUtils.hideKeyboard(mForgotPasswordActivity)
            mProgressLoader.showLoader(mForgotPasswordActivity)
            mAppComponent.apiHelper.matchResetPasswordCode(
                mForgotPasswordActivity.etEmail.text.toString(),
                mForgotPasswordActivity.etCode.text.toString()
            ).enqueue(object : Callback<ResponseBasic> {
                override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        mAlerter, R.color.colorRedError,
                        R.drawable.ic_error_white_24dp, t.localizedMessage
                    )
                }

                override fun onResponse(call: Call<ResponseBasic>, response: Response<ResponseBasic>) {
                    mProgressLoader.dismissLoader()
                    try {
                        // The branch uses the code field in the response body, not the HTTP
                        // status. A null body gives null, which falls to else and shows the
                        // generic message.
                        when (response.body()?.code) {
                            200 -> {
                                // The email is passed under KEY_EMAIL so the new-password screen
                                // receives the account whose code was just matched.
                                mUtils.fireActivityIntent(
                                    mForgotPasswordActivity,
                                    Intent(mForgotPasswordActivity, NewPasswordActivity::class.java)
                                        .putExtra("KEY_EMAIL", mForgotPasswordActivity.etEmail.text.toString()),
                                    true, true
                                )
                            }
                            401 -> sessionLogout(response.body()?.message.toString())
                            else -> mUtils.showAlerter(
                                mAlerter, R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                response.body()?.message ?: mForgotPasswordActivity.resources.getString(R.string.somethingwentwrong)
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while handling the reply, including one from
                        // starting the next screen, ends in the generic error alert.
                        e.printStackTrace()
                        mUtils.showAlerter(
                            mAlerter, R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mForgotPasswordActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })
        } else {
            // When offline, no request is made and the loader is never shown, so nothing needs
            // dismissing.
            mUtils.showAlerter(
                mAlerter, R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mForgotPasswordActivity.resources.getString(R.string.networkerror)
            )
        }
    }


    /*if response code is 401 (forced logout)*/
    private fun sessionLogout(message: String) {
        // The session is cleared first, then the server message is shown. The 1000 ms delay gives
        // the alert time to appear before the screen changes.
        mUtils.logoutWork()
        val mAlerter = Alerter.create(mForgotPasswordActivity)
        mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)
        Handler().postDelayed({
            // CLEAR_TASK together with NEW_TASK opens the welcome screen on a fresh task, so back
            // cannot return to this flow.
            mUtils.fireActivityIntent(
                mForgotPasswordActivity,
                Intent(mForgotPasswordActivity, WelcomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                , true, false
            )
        }, 1000)
    }


    /**
     * The arrow passes true, which switches to the code stage; resend passes false, which only
     * restarts the countdown. Both read the email from etEmail, which stays filled while hidden.
     */
    private fun sendCodeToEmailAPIWork(isFirstTime: Boolean) {
        val mAlerter = Alerter.create(mForgotPasswordActivity)
        if (mUtils.isOnline(mForgotPasswordActivity)) {
            mUtils.hideKeyboard(mForgotPasswordActivity)
            mProgressLoader.showLoader(mForgotPasswordActivity)
            mAppComponent.apiHelper.sendResetPasswordCode(
                mForgotPasswordActivity.etEmail.text.toString()
            ).enqueue(object : Callback<ResponseBasic> {
                override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        mAlerter, R.color.colorRedError,
                        R.drawable.ic_error_white_24dp, t.localizedMessage
                    )
                }

                override fun onResponse(call: Call<ResponseBasic>, response: Response<ResponseBasic>) {
                    mProgressLoader.dismissLoader()
                    try {
                        when (response.body()?.code) {
                            200 -> {
                                mUtils.showAlerter(
                                    mAlerter, R.color.colorGreen, R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                                if (isFirstTime) {
                                    // Changing these visibilities switches the stage: later arrow
                                    // taps then verify the code, and back returns to the email
                                    // field.
                                    mForgotPasswordActivity.tilEmail.visibility = View.GONE
                                    mForgotPasswordActivity.llResetContainer.visibility = View.VISIBLE
                                    mForgotPasswordActivity.tilCode.visibility = View.VISIBLE
                                    mForgotPasswordActivity.etCode.requestFocus()
                                    mForgotPasswordActivity.startCountDownTimer()
                                } else
                                    mForgotPasswordActivity.startCountDownTimer()
                            }
                            401 -> sessionLogout(response.body()?.message.toString())
                            else -> mUtils.showAlerter(
                                mAlerter, R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                response.body()?.message ?: mForgotPasswordActivity.resources.getString(R.string.somethingwentwrong)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mUtils.showAlerter(
                            mAlerter, R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mForgotPasswordActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })
        } else {
            mUtils.showAlerter(
                mAlerter, R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mForgotPasswordActivity.resources.getString(R.string.networkerror)
            )
        }
    }

    fun onResendCodeClicked(view: View) {
        // Resend goes through the same send path but keeps the code stage as it is.
        sendCodeToEmailAPIWork(false)
    }

    fun onBackClicked(view: View) {
        goBack()
    }

    fun goBack() {
        // In the code stage, back restores the email stage and clears the typed code. Only a back
        // press in the email stage closes the screen.
        if (mForgotPasswordActivity.tilEmail.visibility != View.VISIBLE) {
            mForgotPasswordActivity.llResetContainer.visibility = View.GONE
            mForgotPasswordActivity.tilCode.visibility = View.GONE
            mForgotPasswordActivity.etCode.setText(null)
            mForgotPasswordActivity.tilEmail.visibility = View.VISIBLE
            mForgotPasswordActivity.etEmail.requestFocus()
        } else {
            mUtils.hideKeyboard(mForgotPasswordActivity)
            mUtils.finishActivity(mForgotPasswordActivity, false)
        }
    }

    private fun isValidated(): Boolean {
        val mAlerter = Alerter.create(mForgotPasswordActivity)

        if (mForgotPasswordActivity.tilEmail.visibility == View.VISIBLE) {
            if (!mUtils.isValidEmail(mForgotPasswordActivity.etEmail.text)) {
                mUtils.showAlerter(
                    mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp,
                    mForgotPasswordActivity.resources.getString(R.string.error_email)
                )
                mForgotPasswordActivity.etEmail.requestFocus()
                return false
            }

        } else {
            // The code must have at least 6 characters. For example, "12345" is rejected and
            // "123456" passes; this check sets no upper limit.
            if (mForgotPasswordActivity.etCode.text.isEmpty() || mForgotPasswordActivity.etCode.text.length < 6) {
                mUtils.showAlerter(
                    mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp,
                    mForgotPasswordActivity.resources.getString(R.string.error_code)
                )
                mForgotPasswordActivity.etCode.requestFocus()
                return false
            }
        }
        return true
    }
}
