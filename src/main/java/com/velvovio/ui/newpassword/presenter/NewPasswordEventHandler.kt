/*
 * Handles the proceed tap on the new-password screen. It checks the two fields in order, then, if
 * the device is online, sends the email passed in the activity's intent and a SHA-1 string of the
 * new password to the reset call. A success code in the body shows a green alert and, one second
 * later, opens the welcome screen as a fresh task; every other outcome shows a red alert. It reads
 * the activity's views directly, so it works only while that activity's layout is set.
 */
package com.velvovio.ui.newpassword.presenter

import android.content.Intent
import android.os.Handler
import android.view.View
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.newpassword.NewPasswordActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_new_password.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewPasswordEventHandler(private val mNewPasswordActivity: NewPasswordActivity) {

    /**
     * Public so the activity can reach showKeyboard through the binding.
     */
    val mUtils: Utils = Utils.getUtils()
    private var mAppComponent: AppComponents = MyApp[mNewPasswordActivity].appComponents
    private val mProgressLoader = LoadingDialog.getLoader()

    fun onProceedArrowClicked(view: View) {
        if (isValidated()) {
            val mAlerter = Alerter.create(mNewPasswordActivity)
            if (mUtils.isOnline(mNewPasswordActivity)) {
                // The email comes from the KEY_EMAIL extra of the intent that started the
                // activity, and the password goes out as its SHA-1 string rather than the typed
                // text.
                mAppComponent.getApiHelper().resetPassword(mNewPasswordActivity.getIntent()?.getStringExtra("KEY_EMAIL").toString(),
                        mUtils.getSHA1String(mNewPasswordActivity.etNewPassword.text.toString())).enqueue(object : Callback<ResponseBasic> {
                    // Network or conversion errors arrive here, and the throwable's own message is
                    // shown as it is.
                    override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                        mProgressLoader.dismissLoader()
                        mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, t.localizedMessage)
                    }

                    override fun onResponse(call: Call<ResponseBasic>, response: Response<ResponseBasic>) {
                        mProgressLoader.dismissLoader()
                        try {
                            // Success is judged by the code inside the body, not the HTTP status,
                            // so a null body or any other code falls to the else branch.
                            if (response.body()?.getCode() == 200) {
                                mUtils.showAlerter(mAlerter, R.color.colorGreen, R.drawable.ic_error_white_24dp, response.body()?.getMessage().toString())
                                // The one-second delay leaves the success alert visible before the
                                // screen changes.
                                Handler().postDelayed({
                                        // fire welcome activity
                                        mUtils.fireActivityIntent(mNewPasswordActivity, Intent(mNewPasswordActivity, WelcomeActivity::class.java)
                                                .apply {
                                                    // Clearing the task removes this screen and any
                                                    // before it, so going back does not return to the
                                                    // reset flow.
                                                    flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                                }, true, false
                                        )
                                }, 1000)
                            } else {
                                // Shows the server's message when the body has one, else the
                                // generic error text.
                                mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, response.body()?.getMessage() ?: mNewPasswordActivity.getResources().getString(R.string.somethingwentwrong))
                            }
                        } catch (e: Exception) {
                            // Any exception while reading the response ends in the generic error
                            // alert instead of escaping the callback.
                            e.printStackTrace()
                            mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp,  mNewPasswordActivity.getResources().getString(R.string.somethingwentwrong))
                        }
                    }
                })
            } else {
                // Offline, no request is made and only the network error is shown.
                mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, mNewPasswordActivity.getResources().getString(R.string.networkerror))
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own alert and focuses the
     * field at fault; for example, a 4-character password fails the length check before the
     * re-entry field is looked at.
     */
    private fun isValidated(): Boolean {
        val alerter: Alerter = Alerter.create(mNewPasswordActivity)
        if (mNewPasswordActivity.etNewPassword.length() == 0) {
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, mNewPasswordActivity.resources.getString(R.string.error_emptypassword))
            mNewPasswordActivity.etNewPassword.requestFocus()
            return false
        }
        // Length counts characters, so five is the shortest password accepted.
        if (mNewPasswordActivity.etNewPassword.length() < 5) {
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, mNewPasswordActivity.resources.getString(R.string.error_passwordtooshort))
            mNewPasswordActivity.etNewPassword.requestFocus()
            return false
        }
        if (mNewPasswordActivity.etReEnterNewPassword.length() == 0) {
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, mNewPasswordActivity.resources.getString(R.string.error_reenterpasswordempty))
            mNewPasswordActivity.etReEnterNewPassword.requestFocus()
            return false
        }
        // Compared as plain strings, so case and spaces must match exactly.
        if (mNewPasswordActivity.etNewPassword.text.toString()
                        != mNewPasswordActivity.etReEnterNewPassword.text.toString()) {
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, mNewPasswordActivity.resources.getString(R.string.error_passwordmismatched))
            mNewPasswordActivity.etReEnterNewPassword.requestFocus()
            return false
        }
        return true
    }

}
