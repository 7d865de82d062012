/*
 * Handles the verify-email screen's actions through enqueued Retrofit calls signed with the stored
 * access token. It sends a code when built and on each resend click, and submits the typed code on
 * each verify click. Each request checks connectivity, hides the keyboard, shows the shared
 * loading dialog and dismisses it in both callbacks. It then branches on the code inside the
 * response body: 200 is success, 401 logs out and opens WelcomeActivity on a cleared task after an
 * alert delay, and anything else shows the server's message. A successful send starts the
 * activity's cooldown and focuses the code field; a successful verify returns RESULT_OK with the
 * message and finishes.
 */
package com.velvovio.ui.verifyemail.presenter

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.MyApp
import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.button.ButtonBold
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.verifyemail.VerifyEmailActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyEmailEventHandler {
    private var mAppComponent: AppComponents
    private val mVerifyEmailActivity: VerifyEmailActivity
    /**
     * The loader comes from LoadingDialog.getLoader(), and the same instance is shown and
     * dismissed by both request methods.
     */
    private val mProgressLoader: LoadingDialog = LoadingDialog.getLoader()
    val mUtils: Utils = Utils.getUtils()

    /**
     * Both fields are assigned before sendCodeToEmailAPIWork runs, because that method reads them;
     * building this object therefore fires a network request.
     */
    constructor(mVerifyEmailActivity: VerifyEmailActivity) {
        this.mVerifyEmailActivity = mVerifyEmailActivity
        this.mAppComponent = MyApp.get(mVerifyEmailActivity).appComponents
        sendCodeToEmailAPIWork()
    }

    fun onResendCodeClicked(view: View) {
        sendCodeToEmailAPIWork()
    }


    private fun sendCodeToEmailAPIWork() {
        // Created before the request so the callbacks can show their alert through it later.
        val alerter: Alerter = Alerter.create(mVerifyEmailActivity)
        if (mUtils.isOnline(mVerifyEmailActivity)) {
            mUtils.hideKeyboard(mVerifyEmailActivity)
            mProgressLoader.showLoader(mVerifyEmailActivity)
            mAppComponent.apiHelper.sendVerifyEmailCode(
                UserModel.getUserModel().accessToken.toString()
            ).enqueue(
                object : Callback<ResponseBasic> {
                    // Called for transport-level failures that produce no response; the
                    // throwable's localized message is shown as is.
                    override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                        mProgressLoader.dismissLoader()
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            t.localizedMessage
                        )
                    }

                    override fun onResponse(
                        call: Call<ResponseBasic>,
                        response: Response<ResponseBasic>
                    ) {
                        mProgressLoader.dismissLoader()



                        try {

                            // The branch uses the code field in the body, not the HTTP status. If
                            // Retrofit returns no body, as it does for unsuccessful HTTP
                            // responses, the code is null and the else branch runs.
                            when (response.body()?.code) {
                                200 -> {
                                    mUtils.showAlerter(
                                        alerter,
                                        R.color.colorGreen,
                                        R.drawable.ic_error_white_24dp,
                                        response.body()?.message.toString()
                                    )
                                    // Locks the resend label for the cooldown right after a code
                                    // was sent.
                                    mVerifyEmailActivity.startCountDownTimer()
                                    // Two staged delays: the code field gets focus after
                                    // FOCUSTIME, then the keyboard opens SOFTINPUTSHOWTIME later,
                                    // so the keyboard appears only once a field is focused.
                                    Handler().postDelayed(
                                        {
                                            mVerifyEmailActivity.findViewById<EdittextBold>(R.id.etCode)
                                                .requestFocus()
                                            Handler().postDelayed(
                                                {
                                                    mUtils.showKeyboard(mVerifyEmailActivity)
                                                }, Constants.SOFTINPUTSHOWTIME
                                            )
                                        }, Constants.FOCUSTIME
                                    )
                                }

                                401 -> {
                                    // Local logout runs first; the alert then shows the server
                                    // message, and navigation waits ALERTERTIME so the alert can
                                    // be seen.
                                    mUtils.logoutWork()
                                    mUtils.showAlerter(
                                        alerter,
                                        R.color.colorRedError,
                                        R.drawable.ic_error_white_24dp,
                                        response.body()?.message.toString()
                                    )
                                    Handler().postDelayed(
                                        {
                                            // NEW_TASK together with CLEAR_TASK removes this
                                            // screen and the rest of the task, so back cannot
                                            // return to an unauthenticated screen.
                                            mUtils.fireActivityIntent(
                                                mVerifyEmailActivity,
                                                Intent(
                                                    mVerifyEmailActivity,
                                                    WelcomeActivity::class.java
                                                )
                                                    .addFlags(
                                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                    ), true, false
                                            )
                                        }, Constants.ALERTERTIME
                                    )
                                }
                                else -> {
                                    mUtils.showAlerter(
                                        alerter,
                                        R.color.colorRedError,
                                        R.drawable.ic_error_white_24dp,
                                        response.body()?.message.toString()
                                    )
                                }
                            }


                        } catch (e: Exception) {
                            // Any exception thrown while the response is handled falls back to the
                            // generic "something went wrong" message.
                            e.printStackTrace()
                            mUtils.showAlerter(
                                alerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                mVerifyEmailActivity.resources.getString(R.string.somethingwentwrong)

                            )
                        }
                    }

                })
        } else {
            // When offline, no request is made, the loader never shows, and only the network error
            // alert appears.
            mUtils.showAlerter(
                alerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mVerifyEmailActivity.resources.getString(R.string.networkerror)

            )
        }
    }

    fun onVerifyEmailClicked(view: View) {
        // The button is disabled for 2000 ms to block double submits; the timer re-enables it
        // whatever the request's outcome, even if the request is still running.
        mVerifyEmailActivity.findViewById<ButtonBold>(R.id.btnVerifyEmail).isEnabled=false
        Handler().postDelayed({

            mVerifyEmailActivity.findViewById<ButtonBold>(R.id.btnVerifyEmail).isEnabled=true
        },2000)
        val alerter: Alerter = Alerter.create(mVerifyEmailActivity)
        // Validation happens before the connectivity check, so a short code gives the code error
        // even when offline.
        if (isValidated()) {
            if (mUtils.isOnline(mVerifyEmailActivity)) {
                mUtils.hideKeyboard(mVerifyEmailActivity)
                mProgressLoader.showLoader(mVerifyEmailActivity)
                mAppComponent.apiHelper.matchEmailVerificationCode(
                    UserModel.getUserModel().accessToken.toString(),
                    mVerifyEmailActivity.findViewById<EdittextBold>(R.id.etCode).text.toString()
                ).enqueue(
                    object : Callback<ResponseBasic> {
                        override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                            mProgressLoader.dismissLoader()
                            mUtils.showAlerter(
                                alerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                t.localizedMessage
                            )
                        }

                        override fun onResponse(
                            call: Call<ResponseBasic>,
                            response: Response<ResponseBasic>
                        ) {
                            mProgressLoader.dismissLoader()

                            try {

                                when (response.body()?.code) {
                                    200 -> {
                                        // The caller gets the server's success message under
                                        // "KEY_PASSED_SUCCESS_MESSAGE" together with RESULT_OK.
                                        mVerifyEmailActivity.setResult(
                                            Activity.RESULT_OK,
                                            Intent().putExtra(
                                                "KEY_PASSED_SUCCESS_MESSAGE",
                                                response.body()?.message.toString()
                                            )
                                        )
                                        // Finishing the activity is what hands the result set
                                        // above back to the caller.
                                        goBack()
                                    }

                                    401 -> {
                                        mUtils.logoutWork()
                                        mUtils.showAlerter(
                                            alerter,
                                            R.color.colorRedError,
                                            R.drawable.ic_error_white_24dp,
                                            response.body()?.message.toString()
                                        )
                                        Handler().postDelayed(
                                            {
                                                mUtils.fireActivityIntent(
                                                    mVerifyEmailActivity,
                                                    Intent(
                                                        mVerifyEmailActivity,
                                                        WelcomeActivity::class.java
                                                    )
                                                        .addFlags(
                                                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                        ), true, false
                                                )
                                            }, Constants.ALERTERTIME
                                        )
                                    }
                                    else -> {
                                        mUtils.showAlerter(
                                            alerter,
                                            R.color.colorRedError,
                                            R.drawable.ic_error_white_24dp,
                                            response.body()?.message.toString()
                                        )
                                    }
                                }


                            } catch (e: Exception) {
                                e.printStackTrace()
                                mUtils.showAlerter(
                                    alerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    mVerifyEmailActivity.resources.getString(R.string.somethingwentwrong)

                                )
                            }
                        }

                    })
            } else {
                mUtils.showAlerter(
                    alerter,
                    R.color.colorRedError,
                    R.drawable.ic_error_white_24dp,
                    mVerifyEmailActivity.resources.getString(R.string.networkerror)
                )
            }
        }
    }


    /**
     * Rejects any code shorter than six characters, empty included: "12345" (length 5) shows the
     * error, refocuses the field and returns false, while "123456" or anything longer passes.
     */
    fun isValidated(): Boolean {
        val alerter: Alerter = Alerter.create(mVerifyEmailActivity)
        if (mVerifyEmailActivity.findViewById<EdittextBold>(R.id.etCode).text.isEmpty() ||
            mVerifyEmailActivity.findViewById<EdittextBold>(R.id.etCode).text.length < 6
        ) {
            mUtils.showAlerter(
                alerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mVerifyEmailActivity.resources.getString(R.string.error_code)
            )
            mVerifyEmailActivity.findViewById<EdittextBold>(R.id.etCode).requestFocus()
            return false
        }

        return true
    }

    /**
     * Bound from the layout through data binding; it follows the same finish path as the system
     * back press.
     */
    fun onBackClicked(view: View) {
        goBack()
    }

    /**
     * Shared by the back button, the system back press and a successful verify; it only finishes
     * the activity.
     */
    fun goBack() {
        mVerifyEmailActivity.finish()
    }
}
