/*
 * Decides which screen follows the splash screen. On construction it reads the stored access token
 * as text. If the token reads "null", it waits 1.5 seconds and opens either language selection or
 * the welcome screen, depending on whether a language is saved. Otherwise it validates the token
 * with a server call. A 200 reply overwrites the saved user model and routes by profile status
 * after one second. A 401 logs out and restarts at login once the alert has shown. Any other
 * result shows an error and closes the splash activity a second later.
 */
package com.velvovio.ui.splash.presenter

import android.content.Intent
import android.os.Handler
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.commonmodels.ResponseUser
import com.velvovio.commonmodels.UserModel
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.createProfile.CreateProfileActivity
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.login.LoginActivity
import com.velvovio.ui.selectlanguage.SelectLanguageActivity
import com.velvovio.ui.splash.SplashActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the splash activity for starting intents, finishing and alerts, and begins its work as
 * soon as it is constructed.
 */
class SplashActivityEventHandler (private val mSplashActivity: SplashActivity) {


    val mUtils = Utils.getUtils()
    private var mAppComponent: AppComponents

    init {
        mAppComponent = MyApp.get(mSplashActivity).getAppComponents()
        // Kotlin's toString on a null token also yields "null", so a missing token and a stored
        // "null" text both take the logged-out path.
        if (UserModel.getUserModel().getAccessToken().toString()=="null")
        {
            // The 1500 ms delay applies only when there is no token; the token path waits on the
            // network call instead.
            Handler().postDelayed({
                // A saved language value of "null" means no language has been chosen yet, so
                // language selection comes before the welcome screen.
                if(mUtils.getString("KEY_LANG").equals("null")) {
                    mSplashActivity.startActivity(Intent(mSplashActivity, SelectLanguageActivity::class.java))
                    mSplashActivity.finish()
                }
                else
                {
                    mSplashActivity.startActivity(Intent(mSplashActivity, WelcomeActivity::class.java))
                    mSplashActivity.finish()
                }
            }, 1500)
        }
        else
        {
            accessTokenAPIWork()
        }
    }
    private fun accessTokenAPIWork()
    {
        // One Alerter is created per call and shared by every success, error and failure branch
        // below.
        var mAlerter = Alerter.create(mSplashActivity)
        mAppComponent.getApiHelper()
            .accessTokenLogin(UserModel.getUserModel().getAccessToken().toString())
            .enqueue(object : Callback<ResponseUser> {
                // On a transport failure the error text is shown and the splash closes without
                // opening any other screen.
                override fun onFailure(call: Call<ResponseUser>, t: Throwable) {
                   mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, t.localizedMessage)
                    killAPP()
                }

                override fun onResponse(call: Call<ResponseUser>, response: Response<ResponseUser>) {
                    try {

                        // This checks the code field inside the body, not the HTTP status. With a
                        // null body, both comparisons are false and the else branch shows the text
                        // "null".
                        if (response.body()?.code == 200) {
                            var  phoneNumber = response.body()?.data?.phoneNumber
                            var countryCode = response.body()?.data?.countryCode
                            var countryName = response.body()?.data?.country
                            var cityName = response.body()?.data?.city
                            var name = response.body()?.data?.name
                            var state = response.body()?.data?.state
                            var addressLine1 = response.body()?.data?.addressLine1
                            var addressLine2 = response.body()?.data?.addressLine2
                            var postalCode = response.body()?.data?.postalCode
                            var id = response.body()?.data?.id
                            var accessToken = response.body()?.data?.accessToken
                            var email = response.body()?.data?.email
                            var emailStatus=response.body()?.data?.emailStatus
                            var profileStatus=response.body()?.data?.profileStatus
                            var profilePicUrl=response.body()?.data?.profilePicUrl
                            var notificationStatus=response.body()?.data?.isNotificationEnable
                            var androidCurrentVersion=response.body()?.data?.androidLatestVersion
                            var iosCurrentVersion=response.body()?.data?.iosLatestVersion
                            var forceUpdate=response.body()?.data?.forceUpdate
                            // Arguments are positional, so their order must match UserModel's
                            // constructor. Any field missing from data is saved as null, replacing
                            // the previous model.
                            UserModel.saveUserModel(
                            UserModel(
                            countryName,
                            emailStatus,
                            phoneNumber,
                            profilePicUrl,
                            cityName,
                            state,
                            postalCode,
                            addressLine1,
                            addressLine2,
                            countryCode,
                            profileStatus,
                            name,
                            id,
                            accessToken,
                            notificationStatus,
                            email,
                            androidCurrentVersion,
                            iosCurrentVersion,
                            forceUpdate))
                            // proceedWithFlow reads the profile status from the model saved just
                            // above, so saving must come first.
                            Handler().postDelayed({
                               proceedWithFlow()
                            }, 1000)
                        } else if (response.body()?.code == 401) {
                            // Local logout happens before the alert. Navigation waits
                            // Constants.ALERTERTIME so the alert stays visible, and CLEAR_TASK
                            // with NEW_TASK makes login the root of a fresh task.
                            mUtils.logoutWork()
                            mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, response.body()?.message.toString())
                            Handler().postDelayed({
                                mUtils.fireActivityIntent(
                                    mSplashActivity,
                                    Intent(
                                        mSplashActivity,
                                        LoginActivity::class.java
                                    ).addFlags(
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                    )
                                , true, true)
                            }, Constants.ALERTERTIME)
                        } else {
                            mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, response.body()?.message.toString())
                            killAPP()
                        }
                    } catch (exception: Exception) {
                        // Any exception while reading the body or saving the model ends here with
                        // a generic error message, and the splash then closes.
                        exception.printStackTrace()
                        mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, mSplashActivity.resources.getString(R.string.somethingwentwrong))
                        killAPP()
                    }
                }
            })
    }
    /**
     * Only the splash activity is finished, after one second so the alert can still be seen.
     */
    private fun killAPP()
    {
        Handler().postDelayed({
            mSplashActivity.finish()
        }, 1000)
    }

    private fun proceedWithFlow() {
        // A true profile status leads to the landing screen, and false leads to profile creation.
        if (UserModel.getUserModel().getProfileStatus()!!) {
            mUtils.fireActivityIntent(mSplashActivity,
                Intent(mSplashActivity, LandingActivity::class.java)
            , true, true)
        } else {
            mUtils.fireActivityIntent(mSplashActivity,
                Intent(mSplashActivity, CreateProfileActivity::class.java)
            , true, true)
        }
    }
}
