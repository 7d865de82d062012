/*
 * Handles the proceed action of the create-password screen. It checks both password fields and the
 * policy checkbox, then sends a sign-up request. The request carries the email from the launching
 * intent, the password passed through mUtils.getSHA1String, and a stored device token. The
 * Retrofit callback dismisses the loader, then either shows an error alert or, on code 200, builds
 * and saves a UserModel and opens CreateProfileActivity. Every view is looked up on the activity
 * given to the constructor, so the handler only works while that activity's layout is set.
 */
package com.velvovio.ui.createpassword.presenter

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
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
import com.velvovio.ui.createpassword.CreatePasswordActivity
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreatePasswordEventHandler(
    private val mCreatePasswordActivity: CreatePasswordActivity
) {

    /**
     * Public so the activity can reuse it to show the keyboard and open the browser.
     */
    val mUtils: Utils = Utils.getUtils()
    /**
     * Supplies apiHelper for the sign-up call; it is taken from the application object reached
     * through this activity.
     */
    private var mAppComponent: AppComponents = MyApp.get(mCreatePasswordActivity).getAppComponents()
    private val mProgressLoader: LoadingDialog = LoadingDialog.getLoader()


    /**
     * Called through the layout's handler variable; the view argument is not used.
     */
    fun onProceedArrowClicked(view: View) {
        // Disables the arrow for 2000 ms on every tap, whether or not validation passes, which
        // holds off repeated taps while a request may be in flight.
        mCreatePasswordActivity.findViewById<AppCompatImageView>(R.id.fabProceedArrow).isEnabled = false
        Handler().postDelayed({
            mCreatePasswordActivity.findViewById<AppCompatImageView>(R.id.fabProceedArrow).isEnabled = true
        }, 2000)

        // On failure, isValidated has already shown its own alert and moved focus, so nothing more
        // happens here.
        if (isValidated()) {
            mUtils.hideKeyboard(mCreatePasswordActivity)
            // Built before the request so that either callback path can show its alert on this
            // activity.
            val alerter: Alerter = Alerter.create(mCreatePasswordActivity)

            // Dismissed as the first step of both onFailure and onResponse, so the loader never
            // outlives the call.
            mProgressLoader.showLoader(mCreatePasswordActivity)
            // Sends the "KEY_EMAIL" intent extra, the password text run through getSHA1String, and
            // the value stored under "KEY_DEVICETOKEN". enqueue runs the call asynchronously and
            // reports back through the callback below.
            mAppComponent.apiHelper.signUp(
                mCreatePasswordActivity.intent?.getStringExtra("KEY_EMAIL").toString(),
                this.mUtils.getSHA1String(mCreatePasswordActivity.findViewById<EdittextBold>(R.id.etPassword).text.toString()),
                this.mUtils.getString("KEY_DEVICETOKEN").toString()

            ).enqueue(object : Callback<ResponseUser> {
                // Runs when no HTTP response arrives or the body cannot be converted; shows the
                // throwable's localized message in red.
                override fun onFailure(call: Call<ResponseUser>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, t.localizedMessage)
                }

                // Every HTTP status arrives here, and success is judged only by the body's code
                // field, not by the HTTP status.
                override fun onResponse(call: Call<ResponseUser>, response: Response<ResponseUser>) {
                    mProgressLoader.dismissLoader()
                    try {
                        // A null body gives a null code, which is not 200, so it takes the error
                        // branch; the message falls back to the generic string when the body or
                        // its message is null.
                        if (response.body()?.code != 200) {
                            mUtils.showAlerter(
                                alerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                response.body()?.message ?: mCreatePasswordActivity.resources.getString(R.string.somethingwentwrong)
                            )
                        } else {
                            // Copies each field from response data; if data is null, every field
                            // of the model is null.
                            val userModel = UserModel(
                                response.body()?.data?.country,
                                response.body()?.data?.emailStatus,
                                response.body()?.data?.phoneNumber,
                                response.body()?.data?.profilePicUrl,
                                response.body()?.data?.city,
                                countryCode = response.body()?.data?.countryCode,
                                profileStatus = response.body()?.data?.profileStatus,
                                name = response.body()?.data?.name,
                                id = response.body()?.data?.id,
                                accessToken = response.body()?.data?.accessToken,
                                notificationEnable = response.body()?.data?.isNotificationEnable,
                                email = response.body()?.data?.email,
                                androidLatestVersion = response.body()?.data?.androidLatestVersion,
                                iosLatestVersion = response.body()?.data?.iosLatestVersion,
                                forceUpdate = response.body()?.data?.forceUpdate
                            )
                            // Stored before the navigation below, so the user record exists by the
                            // time CreateProfileActivity is launched.
                            UserModel.saveUserModel(userModel)

                            // Open CreateProfileActivity
                            mUtils.fireActivityIntent(
                                mCreatePasswordActivity, Intent(
                                    mCreatePasswordActivity,
                                    CreateProfileActivity::class.java
                                ), true, true
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception while reading the body, saving the model or launching the
                        // next screen lands here and shows the generic error.
                        e.printStackTrace()
                        val msg: String = mCreatePasswordActivity.resources
                            .getString(R.string.somethingwentwrong)
                        mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, msg)
                    }
                }
            })
        }
    }

    /**
     * Runs five checks in order and stops at the first failure with a single alert: empty
     * password, fewer than 5 characters, empty re-entry, mismatch, then unchecked policy. For
     * example, a 4-character password fails the length check before the re-entry field is ever
     * read.
     */
    private fun isValidated(): Boolean {
        val alerter: Alerter = Alerter.create(mCreatePasswordActivity)
        // Check password
        if (mCreatePasswordActivity.findViewById<EdittextBold>(R.id.etPassword).text.isEmpty()) {
            val msg: String = mCreatePasswordActivity.resources.getString(R.string.error_emptypassword)
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, msg)

            mCreatePasswordActivity.findViewById<EdittextBold>(R.id.etPassword).requestFocus()
            return false

        } else if (mCreatePasswordActivity.findViewById<EdittextBold>(R.id.etPassword).text.length < 5) {
            // Lengths 1 to 4 are rejected here; 5 or more characters pass on to the re-entry
            // checks.
            val msg: String = mCreatePasswordActivity.resources.getString(R.string.error_passwordtooshort)
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, msg)

            mCreatePasswordActivity.findViewById<EdittextBold>(R.id.etPassword).requestFocus()
            return false
        } else if (mCreatePasswordActivity.findViewById<EdittextBold>(R.id.etReEnterPassword).text.isEmpty()) {
            val msg: String = mCreatePasswordActivity.resources.getString(R.string.error_reenterpasswordempty)
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, msg)

            mCreatePasswordActivity.findViewById<EdittextBold>(R.id.etReEnterPassword).requestFocus()
            return false

        } else if (mCreatePasswordActivity.findViewById<EdittextBold>(R.id.etPassword).text
                .toString() // both entered passwords must match
            != mCreatePasswordActivity.findViewById<EdittextBold>(R.id.etReEnterPassword).text.toString()
        ) {
            // Uses exact string equality, so case and spaces count: "abcde" and "abcde " do not
            // match.
            val msg = mCreatePasswordActivity.resources.getString(R.string.error_passwordmismatched)
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, msg)

            mCreatePasswordActivity.findViewById<EdittextBold>(R.id.etReEnterPassword).requestFocus()
            return false
        } else if (!mCreatePasswordActivity.findViewById<AppCompatCheckBox>(R.id.cbPolicy).isChecked) {
            // Unlike the other branches, this one leaves focus where it is.
            val msg = mCreatePasswordActivity.resources.getString(R.string.error_please_agree_to_privacy_policy)
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, msg)
            return false
        }

        // Reached only when all five checks pass.
        return true
    }
}
