/*
 * Drives the sign-up screen: the login link and goBack switch to the login or welcome screen,
 * while the proceed arrow checks the email locally and then asks the server through
 * apiHelper.validateEmail whether to continue. A body code of 200 opens the password creation
 * screen with the email passed as KEY_EMAIL, and any other outcome shows a red alerter. The shared
 * loading dialog is shown before the request and dismissed as the first step of each callback.
 */
package com.velvovio.ui.signup.presenter

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.createpassword.CreatePasswordActivity
import com.velvovio.ui.login.LoginActivity
import com.velvovio.ui.signup.SignUpActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpEventHandler(private val mSignUpActivity: SignUpActivity) {

    val mUtils: Utils = Utils.getUtils()
    private var mAppComponent: AppComponents = MyApp[mSignUpActivity].appComponents

    private val mProgressLoader: LoadingDialog = LoadingDialog.getLoader()

    fun onLoginClicked(view: View) {
        mUtils.hideKeyboard(mSignUpActivity)
        mUtils.fireActivityIntent(
            mSignUpActivity,
            Intent(mSignUpActivity, LoginActivity::class.java),
            true,
            false
        )
    }

    fun onProceedArrowClicked(view: View) {

        // The arrow is disabled for 2000 ms on every tap, whatever the result, so repeated taps in
        // that window are ignored.
        mSignUpActivity.findViewById<AppCompatImageView>(R.id.fabProceedArrow).isEnabled = false
        Handler().postDelayed({
            mSignUpActivity.findViewById<AppCompatImageView>(R.id.fabProceedArrow).isEnabled =
                true
        }, 2000)

        if (isValidated()) {

            // One alerter is created before the request, and both callbacks show their errors on
            // it.
            val mAlerter = Alerter.create(mSignUpActivity)
            mUtils.hideKeyboard(mSignUpActivity)
            mProgressLoader.showLoader(mSignUpActivity)

            // enqueue returns at once, and the result arrives later through one of the two
            // callbacks below.
            mAppComponent.apiHelper.validateEmail(mSignUpActivity.findViewById<EdittextBold>(
                R.id.etEmail
            ).text.toString())
                .enqueue(object : Callback<ResponseBasic> {
                    override fun onResponse(call: Call<ResponseBasic>, response: Response<ResponseBasic>) {
                        mProgressLoader.dismissLoader()

                        try {
                            // Only a body code of 200 proceeds; any other code shows the body's
                            // message, and a missing body the generic error.
                            if (response.body()?.code != null && response.body()?.code == 200) {
                                // The email is read from the field again here, when the response
                                // arrives, and passed on under KEY_EMAIL.
                                mUtils.fireActivityIntent(mSignUpActivity,
                                    Intent(mSignUpActivity, CreatePasswordActivity::class.java)
                                        .putExtra(
                                            "KEY_EMAIL", mSignUpActivity.findViewById<EdittextBold>(
                                                R.id.etEmail).text.toString()
                                        ),
                                    false,
                                    true
                                )
                            } else mUtils.showAlerter(
                                mAlerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                response.body()?.message ?: mSignUpActivity.resources.getString(R.string.somethingwentwrong)
                            )


                        } catch (e: Exception) {
                            // Any exception thrown while handling the reply falls back to the
                            // generic error text.
                            e.printStackTrace()
                            mUtils.showAlerter(
                                mAlerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                mSignUpActivity.resources.getString(R.string.somethingwentwrong)
                            )
                        }

                    }

                    // Called on network or request errors; the alerter shows the throwable's own
                    // localized message.
                    override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                        mProgressLoader.dismissLoader()
                        mUtils.showAlerter(
                            mAlerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            t.localizedMessage
                        )
                    }
                })
        }
    }

    /**
     * Fails on an empty field or on one rejected by isValidEmail. The length check comes first, so
     * an empty field is rejected before isValidEmail runs. On failure it shows the email error and
     * moves focus back to the field.
     */
    private fun isValidated(): Boolean {
        val mAlerter = Alerter.create(mSignUpActivity)

        if (mSignUpActivity.findViewById<EdittextBold>(R.id.etEmail)
                .text.length == 0 || !mUtils.isValidEmail(
                mSignUpActivity.findViewById<EdittextBold>(R.id.etEmail).text
            )
        ) {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mSignUpActivity.resources.getString(R.string.error_email)
            )
            mSignUpActivity.findViewById<EdittextBold>(R.id.etEmail).requestFocus()
            return false
        }
        return true
    }

    /**
     * Opens the welcome screen with the same two flags as onLoginClicked, the reverse of the pair
     * used for password creation.
     */
    fun goBack() {
        mUtils.fireActivityIntent(
            mSignUpActivity,
            Intent(mSignUpActivity, WelcomeActivity::class.java),
            true,
            false
        )
    }
}
