/*
 * Drives the login screen's buttons: it checks the email and password fields, sends a login
 * request, stores the returned user and moves on to the next screen. A login tap runs through
 * onLoginClicked, then isValidated, then loginAPIWork, and finally the asynchronous Retrofit
 * callback, which saves a UserModel and fires the next activity. Every method reads its views from
 * the shared mLoginActivity reference and uses the one mUtils helper. The loader is shown just
 * before the request is queued and dismissed in both callback paths.
 */
package com.velvovio.ui.login.presenter

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.ResponseUser
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.createProfile.CreateProfileActivity
import com.velvovio.ui.forgotpassword.ForgotPasswordActivity
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.login.LoginActivity
import com.velvovio.ui.signup.SignUpActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The callback methods take a parameter named call, which shadows the local call in loginAPIWork.
 */
@Suppress("NAME_SHADOWING")
class LoginActivityEventHandler(private val mLoginActivity: LoginActivity)
{
    val mUtils = Utils.getUtils()

    /**
     * Supplies the apiHelper that builds the login request.
     */
    private var mAppComponent: AppComponents = MyApp[mLoginActivity].getAppComponents()
    /**
     * Each shown request path dismisses this loader in onFailure or onResponse, so it never stays
     * up once a response or failure arrives.
     */
    private val mProgressLoader = LoadingDialog.getLoader()


    /**
     * The view argument only fits the click-handler signature and is never read.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onForgotPasswordClicked(view: View)
    {
        mUtils.hideKeyboard(mLoginActivity)
        mUtils.fireActivityIntent(
            mLoginActivity, Intent(mLoginActivity, ForgotPasswordActivity::class.java), false, true
        )
    }

    /**
     * Same as onForgotPasswordClicked except it passes true as the third argument to
     * fireActivityIntent.
     */
    fun onSignUpClicked(view: View)
    {
        mUtils.hideKeyboard(mLoginActivity)
        mUtils.fireActivityIntent(
            mLoginActivity, Intent(mLoginActivity, SignUpActivity::class.java), true, true
        )
    }

    fun onLoginClicked(view: View)
    {
        // The button comes back on a 2000 ms timer, not when the request finishes, so a reply
        // slower than 2 s leaves room for a second tap and a second request.
        mLoginActivity.findViewById<AppCompatImageView>(R.id.fabProceedArrow).isEnabled = false
        // Re-enable the proceed button after a short delay to prevent repeated taps
        Handler().postDelayed({
            mLoginActivity.findViewById<AppCompatImageView>(R.id.fabProceedArrow).isEnabled =
                true
        }, 2000)

        // isValidated shows its own alert, so a failed check just returns here.
        if (isValidated())
        {
            mUtils.hideKeyboard(mLoginActivity)
            loginAPIWork()
        }
    }

    private fun loginAPIWork()
    {
        // One alerter serves the offline branch and both callbacks.
        val alerter = Alerter.create(mLoginActivity)
        if (mUtils.isOnline(mLoginActivity))
        {
            mUtils.hideKeyboard(mLoginActivity)
            mProgressLoader.showLoader(mLoginActivity)
            val deviceToken = mUtils.getString("KEY_DEVICETOKEN").toString()
            // The email goes as typed, while the password goes only after getSHA1String has
            // processed it.
            val call: Call<ResponseUser> = mAppComponent.apiHelper.login(
                mLoginActivity.findViewById<EdittextBold>(R.id.etEmail).text.toString(),
                mUtils.getSHA1String(mLoginActivity.findViewById<EdittextBold>(R.id.etPassword).text.toString()),
                deviceToken
            )

            // enqueue returns at once, and the callbacks run later.
            call.enqueue(object : Callback<ResponseUser>
            {
                override fun onFailure(call: Call<ResponseUser>, t: Throwable)
                {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        alerter, R.color.colorRedError,
                        R.drawable.ic_error_white_24dp, t.localizedMessage
                    )
                }

                override fun onResponse(
                    call: Call<ResponseUser>, response: Response<ResponseUser>
                )
                {
                    mProgressLoader.dismissLoader()
                    // A missing body makes the left side null, and null != 200, so it is treated
                    // as a failure just like a code of 401.
                    if (response.body()?.code != 200)
                    {
                        // The server message is shown when present, and a missing body or message
                        // falls back to somethingwentwrong.
                        mUtils.showAlerter(
                            alerter, R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            response.body()?.message ?: mLoginActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                    else
                    {

                        response.body()?.data.let {

                            // Every field is read through it?, so a null data object yields a
                            // UserModel with all fields null.
                            val userModel = UserModel(
                                it?.country,
                                it?.emailStatus,
                                it?.phoneNumber,
                                it?.profilePicUrl,
                                it?.city,
                                it?.state,
                                it?.postalCode,
                                it?.addressLine1,
                                it?.addressLine2,
                                it?.countryCode,
                                it?.profileStatus,
                                it?.name,
                                it?.id,
                                it?.accessToken,
                                it?.isNotificationEnable,
                                it?.email,
                                it?.androidLatestVersion,
                                it?.iosLatestVersion,
                                it?.forceUpdate
                            )
                            // Saved before navigating, so the next screen can read it.
                            UserModel.saveUserModel(userModel)
                            // Only an explicit true goes to LandingActivity, and a false or null
                            // profileStatus sends the user to CreateProfileActivity.
                            if (it?.profileStatus == true)
                            {
                                mUtils.fireActivityIntent(
                                    mLoginActivity,
                                    Intent(mLoginActivity, LandingActivity::class.java),
                                    true, true
                                )
                            }
                            else
                            {
                                mUtils.fireActivityIntent(
                                    mLoginActivity,
                                    Intent(mLoginActivity, CreateProfileActivity::class.java),
                                    true, true
                                )
                            }
                        }
                    }
                }
            })
        }
        else
        {
            // When offline, no request is made and no loader is shown.
            val errorMessage = mLoginActivity.resources.getString(R.string.networkerror)
            mUtils.showAlerter(
                alerter, R.color.colorRedError,
                R.drawable.ic_error_white_24dp, errorMessage
            )
        }
    }

    /**
     * Checks the email first and the password only after, and stops at the first failure; an
     * invalid email with an empty password shows only the email alert.
     */
    private fun isValidated(): Boolean
    {
        val alerter = Alerter.create(mLoginActivity)
        if (!mUtils.isValidEmail(mLoginActivity.findViewById<EdittextBold>(R.id.etEmail).text))
        {
            val errorMessage = mLoginActivity.resources.getString(R.string.error_email)
            mUtils.showAlerter(
                alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, errorMessage
            )
            return false
        }
        else
        {
            // Only emptiness is checked here, with no length or format rule.
            if (mLoginActivity.findViewById<EdittextBold>(R.id.etPassword).text.isEmpty())
            {
                val errorMessage =
                    mLoginActivity.resources.getString(R.string.error_emptypassword)
                mUtils.showAlerter(
                    alerter, R.color.colorRedError,
                    R.drawable.ic_error_white_24dp, errorMessage
                )
                return false
            }
            else
            {
                return true
            }
        }
    }

    /**
     * Opens WelcomeActivity with false as the fourth argument, where the other navigation calls
     * pass true.
     */
    fun goBack()
    {
        mUtils.fireActivityIntent(
            mLoginActivity, Intent(mLoginActivity, WelcomeActivity::class.java), true, false
        )
    }
}
