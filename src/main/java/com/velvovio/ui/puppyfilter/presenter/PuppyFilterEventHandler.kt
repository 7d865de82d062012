/*
 * Runs the network calls for the puppy filter screen and writes their results back into
 * PuppyFilterActivity. getBreedList fetches the breeds and plans, stores them on the activity and
 * has it build breed radio buttons. getFilteredList asks for the page after the activity's
 * mCurrentPage for one breed and passes the result to updateList. While that request is in flight,
 * it holds the activity's acceptingPagination flag false. Both calls check connectivity first and
 * dispatch on the same response codes. A 401 leads to sessionExpire, which logs out and returns to
 * WelcomeActivity.
 */
package com.velvovio.ui.puppyfilter.presenter

import android.content.Intent
import android.os.Handler
import android.view.View
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Constants
import com.velvovio.helperutils.Utils
import com.velvovio.ui.addnewpuppy.model.ResponseBreedsAndFeaturedPlans
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyList
import com.velvovio.ui.puppyfilter.PuppyFilterActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PuppyFilterEventHandler(internal val mPuppyFilterActivity: PuppyFilterActivity) {

    val mUtils: Utils = Utils.getUtils()
    var mAppComponent: AppComponents = MyApp.get(mPuppyFilterActivity).appComponents
    /**
     * A single LoadingDialog instance is shown and dismissed around the blocking requests of both
     * calls.
     */
    internal val mProgressLoader: LoadingDialog = LoadingDialog.getLoader()

    fun onBackClicked(view: View) {
        mPuppyFilterActivity.finish()
    }

    fun getBreedList() {
        // The alerter is created before the connectivity check, so the offline branch and both
        // callbacks can use it.
        val mAlerter = Alerter.create(mPuppyFilterActivity)
        if (mUtils.isOnline(mPuppyFilterActivity)) {
            mProgressLoader.showLoader(mPuppyFilterActivity)
            mAppComponent.getApiHelper().getBreedsAndPlans(UserModel.getUserModel().accessToken.toString()).enqueue(object : Callback<ResponseBreedsAndFeaturedPlans> {

                override fun onResponse(call: Call<ResponseBreedsAndFeaturedPlans>, response: Response<ResponseBreedsAndFeaturedPlans>) {
                    // The loader is dismissed before the body is handled, so it closes even when
                    // handling throws.
                    mProgressLoader.dismissLoader()
                    try {
                        // Dispatches on the code field in the response body; without a body, on the
                        // HTTP status.
                        when (response.body()?.code ?: response.code()) {
                            200 -> {
                                // The whole body is kept on the activity, and then its breeds,
                                // which may be null, go to addBreedRadioButtons.
                                mPuppyFilterActivity.mResponseBreedsAndFeaturedPlans = response.body()
                                mPuppyFilterActivity.addBreedRadioButtons(mPuppyFilterActivity.mResponseBreedsAndFeaturedPlans?.data?.breeds)
                            }
                            // When the body or its message is missing, toString() passes the text
                            // "null" as the message.
                            401 -> sessionExpire(response.body()?.message.toString())
                            else -> mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, response.body()?.message ?: mPuppyFilterActivity.resources.getString(R.string.somethingwentwrong))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception thrown while handling a response shows the generic error
                        // text instead of its own message.
                        mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, mPuppyFilterActivity.resources.getString(R.string.somethingwentwrong))
                    }
                }

                override fun onFailure(call: Call<ResponseBreedsAndFeaturedPlans>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, t.localizedMessage)
                }
            })
        } else {
            mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, mPuppyFilterActivity.resources.getString(R.string.networkerror))
        }
    }

    /**
     * Clears the login first, then shows the message. After ALERTERTIME it opens WelcomeActivity in
     * a new task, so back cannot return to this screen.
     */
    internal fun sessionExpire(message: String) {
        val mAlerter = Alerter.create(mPuppyFilterActivity)
        mUtils.logoutWork()
        mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)
        // Handler() takes the looper of the calling thread. Here that is the main thread, on which
        // Retrofit delivers callbacks on Android.
        Handler().postDelayed({
            mUtils.fireActivityIntent(mPuppyFilterActivity, Intent(mPuppyFilterActivity, WelcomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK), true, false)
        },Constants.ALERTERTIME)
    }

    fun getFilteredList(breedName: String,isPagination: Boolean){
        val mAlerter = Alerter.create(mPuppyFilterActivity)
        if(mUtils.isOnline(mPuppyFilterActivity)){
            // Only non-pagination calls show the blocking loader, and both callbacks dismiss it
            // under the same condition.
            if(!isPagination){
                mProgressLoader.showLoader(mPuppyFilterActivity)
            }
            // The flag is cleared before the request is enqueued and set back in both callbacks.
            // It is false only while this request is pending.
            mPuppyFilterActivity.acceptingPagination = false
            // The request asks for the next page: with mCurrentPage at 0 it asks for page 1. This
            // method never changes mCurrentPage itself.
            mAppComponent.getApiHelper().getPuppiesByBreed(UserModel.getUserModel().accessToken.toString(),breedName,mPuppyFilterActivity.mCurrentPage+1).enqueue(object : Callback<ResponsePuppyList>{
                override fun onFailure(call: Call<ResponsePuppyList>, t: Throwable) {
                    if(!isPagination){
                        mProgressLoader.dismissLoader()
                    }
                    mPuppyFilterActivity.acceptingPagination = true
                    mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, t.localizedMessage)
                }

                override fun onResponse(call: Call<ResponsePuppyList>, response: Response<ResponsePuppyList>) {
                    if(!isPagination){
                        mProgressLoader.dismissLoader()
                    }
                    // The flag is reset before the body is checked, so a failed or throwing
                    // response still allows later page requests.
                    mPuppyFilterActivity.acceptingPagination = true
                    try {
                        when (response.body()?.code ?: response.code()) {
                            200 -> {
                                // isPagination goes to updateList unchanged. If the body is null
                                // but the HTTP status is 200, the !! throws, and the catch shows
                                // the generic error.
                                mPuppyFilterActivity.updateList(response.body()!!,isPagination)
                            }
                            401 -> sessionExpire(response.body()?.message.toString())
                            else -> mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, response.body()?.message ?: mPuppyFilterActivity.resources.getString(R.string.somethingwentwrong))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, mPuppyFilterActivity.resources.getString(R.string.somethingwentwrong))
                    }
                }

            })
        }else{
            // When offline, neither the loader nor acceptingPagination is touched, so an earlier
            // flag value stays as it was.
            mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, mPuppyFilterActivity.resources.getString(R.string.networkerror))
        }
    }
}
