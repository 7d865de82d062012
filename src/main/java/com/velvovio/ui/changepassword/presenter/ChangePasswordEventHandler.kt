/*
 * Handles the change-password screen's clicks by checking the three password fields and sending
 * the change request. When the fields pass and the device is online, it sends the stored access
 * token and the SHA-1 hashes of the old and new passwords through the app component's API helper.
 * It then routes on the body's code: 200 returns a result to the caller, 401 logs out and moves to
 * the welcome screen, and anything else shows an alert. Every field and button is looked up by id
 * on the activity at each use, so the activity's layout must be set before any click arrives.
 */
package com.velvovio.ui.changepassword.presenter

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.button.ButtonBold
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.changepassword.ChangePasswordActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the activity for its whole life and uses it for view lookups, resources, alerts, results
 * and finishing.
 */
class ChangePasswordEventHandler(private val mChangePasswordActivity: ChangePasswordActivity)
{

    /**
     * Set once in init from MyApp and used only to reach apiHelper for the request.
     */
    private var mAppComponent: AppComponents
    /**
     * The same loader is shown before the request and dismissed in both callbacks, so every
     * request path closes it.
     */
    private val mProgressLoader = LoadingDialog.getLoader()
    val mUtils = Utils.getUtils()

    init
    {
        // Resolves the component through MyApp's indexing operator with the activity as the key.
        this.mAppComponent = MyApp[mChangePasswordActivity].appComponents
    }

    /**
     * The view argument is ignored; a back click just finishes the activity.
     */
    fun onBackClicked(view: View)
    {
        goBack()
    }

    /**
     * Nothing is sent unless every check in isValidated passes; failures there have already shown
     * their own alert.
     */
    fun onChangePasswordClicked(view: View)
    {
        if (isValidated())
        {
            // Created before the request so both callbacks can reuse it after this method returns.
            val mAlerter = Alerter.create(mChangePasswordActivity)
            // When offline, the else branch only shows the network error and makes no request.
            if (mUtils.isOnline(mChangePasswordActivity))
            {
                // Disables the button to block repeated taps, and the timer below re-enables it
                // after 2000 ms whether or not the response has arrived.
                mChangePasswordActivity.findViewById<ButtonBold>(R.id.btnChangePassword).isEnabled = false
                // Handler() binds to the current thread's looper, which is the main thread here
                // because click handlers run on it.
                Handler().postDelayed({
                                          mChangePasswordActivity.findViewById<ButtonBold>(R.id.btnChangePassword).isEnabled = true;
                                      }, 2000)
                mUtils.hideKeyboard(mChangePasswordActivity)
                mProgressLoader.showLoader(mChangePasswordActivity)
                // Both passwords are hashed with getSHA1String before sending, so the server never
                // receives the typed text.
                mAppComponent.apiHelper
                        .changePassword(
                                UserModel.getUserModel().accessToken.toString(),
                                mUtils.getSHA1String(mChangePasswordActivity.findViewById<EdittextBold>(R.id.etOldPassword).text.toString()),
                                mUtils.getSHA1String(mChangePasswordActivity.findViewById<EdittextBold>(R.id.etNewPassword).text.toString()))
                        .enqueue(object : Callback<ResponseBasic>
                                 {
                                     // Runs when the call fails before a response, such as on a
                                     // network error; the alert shows the throwable's localized
                                     // message.
                                     override fun onFailure(call: Call<ResponseBasic>, t: Throwable)
                                     {
                                         mProgressLoader.dismissLoader()
                                         mUtils.showAlerter(
                                                 mAlerter,
                                                 R.color.colorRedError,
                                                 R.drawable.ic_error_white_24dp,
                                                 t.localizedMessage)
                                     }

                                     // Branches on the code field in the response body, not on the
                                     // HTTP status; a null body makes the code null and falls to
                                     // the final else.
                                     override fun onResponse(
                                             call: Call<ResponseBasic>,
                                             response: Response<ResponseBasic>)
                                     {
                                         mProgressLoader.dismissLoader()
                                         try
                                         {
                                             // For example, a body with code 200 sets the result
                                             // and finishes; code 401 logs out; code 400 only
                                             // shows the message.
                                             if (response.body()?.code == 200)
                                             {
                                                 // The result must be set before goBack finishes the
                                                 // activity, or the caller would not receive the
                                                 // extra with the server's message.
                                                 mChangePasswordActivity.setResult(
                                                         Activity.RESULT_OK, Intent().putExtra(
                                                         "KEY_PASSED_SUCCESS_MESSAGE",
                                                         response.body()?.message.toString()))
                                                 // Closes the screen after a successful change.
                                                 goBack()
                                             }
                                             else if (response.body()?.code == 401)
                                             {
                                                 // Logout runs first, and the message alert is shown
                                                 // at once, before the delayed move to the welcome
                                                 // screen.
                                                 mUtils.logoutWork()
                                                 mUtils.showAlerter(
                                                         mAlerter,
                                                         R.color.colorRedError,
                                                         R.drawable.ic_error_white_24dp,
                                                         response.body()?.message.toString())
                                                 // Waits Constants.ALERTERTIME so the alert can be
                                                 // seen before the screen is replaced.
                                                 Handler().postDelayed(
                                                         {
                                                             // CLEAR_TASK together with NEW_TASK leaves
                                                             // WelcomeActivity as the only activity in a fresh
                                                             // task, so back cannot return here.
                                                             mUtils.fireActivityIntent(
                                                                     mChangePasswordActivity,
                                                                     Intent(
                                                                             mChangePasswordActivity,
                                                                             WelcomeActivity::class.java)
                                                                             .addFlags(
                                                                                     Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK),
                                                                     true,
                                                                     false)
                                                         }, Constants.ALERTERTIME)
                                             }
                                             else
                                             {
                                                 // With a null body, the ?. chain yields null and
                                                 // toString turns it into the text "null", which
                                                 // becomes the alert message.
                                                 mUtils.showAlerter(
                                                         mAlerter,
                                                         R.color.colorRedError,
                                                         R.drawable.ic_error_white_24dp,
                                                         response.body()?.message.toString())
                                             }
                                         }
                                         catch (e: Exception)
                                         {
                                             // Any exception thrown inside the branches above ends
                                             // up here and shows the generic error string.
                                             e.printStackTrace()
                                             mUtils.showAlerter(
                                                     mAlerter,
                                                     R.color.colorRedError,
                                                     R.drawable.ic_error_white_24dp,
                                                     mChangePasswordActivity.resources
                                                             .getString(R.string.somethingwentwrong))
                                         }
                                     }
                                 })
            }
            else
            {
                // Reached only when isOnline reports no connection.
                mUtils.showAlerter(
                        mAlerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        mChangePasswordActivity.resources.getString(R.string.networkerror))
            }
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, focusing that field and
     * showing its message. For example, old "abc", new "abcd" and re-entered "abcd" fails the
     * length check before the match check is ever reached.
     */
    private fun isValidated(): Boolean
    {
        // A single alerter serves every check, because at most one check fails per call.
        val alerter = Alerter.create(mChangePasswordActivity)
        if (mChangePasswordActivity.findViewById<EdittextBold>(R.id.etOldPassword).text
                        .isEmpty())
        {
            mChangePasswordActivity.findViewById<EdittextBold>(R.id.etOldPassword).requestFocus()
            mUtils.showAlerter(
                    alerter,
                    R.color.colorRedError,
                    R.drawable.ic_error_white_24dp,
                    mChangePasswordActivity.resources
                            .getString(R.string.error_currentpassword))
            return false
        }
        else if (mChangePasswordActivity.findViewById<EdittextBold>(R.id.etNewPassword).text
                        .isEmpty())
        {
            mChangePasswordActivity.findViewById<EdittextBold>(R.id.etNewPassword).requestFocus()
            mUtils.showAlerter(
                    alerter,
                    R.color.colorRedError,
                    R.drawable.ic_error_white_24dp,
                    mChangePasswordActivity.resources
                            .getString(R.string.error_newpassword))
            return false
        }
        else if (mChangePasswordActivity.findViewById<EdittextBold>(R.id.etNewPassword).text
                        .length < 5)
        {
            mChangePasswordActivity.findViewById<EdittextBold>(R.id.etNewPassword).requestFocus()
            mUtils.showAlerter(
                    alerter,
                    R.color.colorRedError,
                    R.drawable.ic_error_white_24dp,
                    mChangePasswordActivity.resources
                            .getString(R.string.error_passwordtooshort))
            return false
        }
        else if (mChangePasswordActivity.findViewById<EdittextBold>(R.id.etReEnterNewPassword).text
                        .isEmpty())
        {
            mChangePasswordActivity.findViewById<EdittextBold>(R.id.etReEnterNewPassword).requestFocus()
            mUtils.showAlerter(
                    alerter,
                    R.color.colorRedError,
                    R.drawable.ic_error_white_24dp,
                    mChangePasswordActivity.resources
                            .getString(R.string.error_reenternewpassword))
            return false
        }
        else if (mChangePasswordActivity.findViewById<EdittextBold>(R.id.etNewPassword).text
                        .toString() != mChangePasswordActivity.findViewById<EdittextBold>(R.id.etReEnterNewPassword).text
                        .toString())
        {
            mChangePasswordActivity.findViewById<EdittextBold>(R.id.etReEnterNewPassword).requestFocus()
            mUtils.showAlerter(
                    alerter,
                    R.color.colorRedError,
                    R.drawable.ic_error_white_24dp,
                    mChangePasswordActivity.resources
                            .getString(R.string.error_passwordmistach))
            return false
        }
        else if (mChangePasswordActivity.findViewById<EdittextBold>(R.id.etOldPassword).text
                        .toString() == mChangePasswordActivity.findViewById<EdittextBold>(R.id.etNewPassword).text
                        .toString())
        {
            mChangePasswordActivity.findViewById<EdittextBold>(R.id.etNewPassword).requestFocus()
            mUtils.showAlerter(
                    alerter,
                    R.color.colorRedError,
                    R.drawable.ic_error_white_24dp,
                    mChangePasswordActivity.resources
                            .getString(R.string.error_newpasswordandoldpasswordaresame))
            return false
        }
        // All checks passed.
        return true
    }

    /**
     * Used both by the back click and after success; a result set beforehand is delivered when the
     * activity finishes.
     */
    fun goBack()
    {
        mChangePasswordActivity.finish()
    }
}
