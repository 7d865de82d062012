/*
 * Handles back navigation and magazine search for the search activity. goBack hides the keyboard
 * and, 200 ms later, finishes the activity with a fade transition. searchMagazine first checks
 * connectivity, then sends the user's access token and the query through the app component's API
 * helper asynchronously. A body code of 200 hands the whole response to the activity's updateData.
 * Every failure path shows a red error alert instead.
 */
package com.velvovio.ui.searchmagazine.presenter

import android.os.Handler
import android.view.View
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList
import com.velvovio.ui.searchmagazine.SearchMagazineActivity
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchMagazineEventHandler(private val mSearchMagazineActivity: SearchMagazineActivity) {

    val mUtils: Utils = Utils.utils
    /**
     * The component is fetched once, when the handler is constructed from the activity.
     */
    var mAppComponent: AppComponents = MyApp.get(mSearchMagazineActivity).appComponents

    fun onBackClicked(view: View) {
        goBack()
    }

    fun goBack() {
        mUtils.hideKeyboard(mSearchMagazineActivity)
        // The no-argument Handler posts to the calling thread's looper, so the finish and the fade
        // animations run on that thread after the 200 ms delay.
        val handler = Handler()
        handler.postDelayed({
            mSearchMagazineActivity.supportFinishAfterTransition()
            mSearchMagazineActivity.overridePendingTransition(
                R.anim.fade_in,
                R.anim.fade_out
            )
        }, 200)
    }

    fun searchMagazine(search: String) {
        // One Alerter is created per search, before the connectivity branch, so all three error
        // paths show through the same instance.
        val mAlerter = Alerter.create(mSearchMagazineActivity)
        if (mUtils.isOnline(mSearchMagazineActivity)) {
            val apiHelper = mAppComponent.apiHelper
            apiHelper.searchMagazine(
                UserModel.userModel.accessToken.toString(),
                search
            ).enqueue(object : Callback<ResponseMagazineList> {
                // Transport failures, such as no route or a timeout, show the throwable's
                // localized message rather than the generic text.
                override fun onFailure(
                    call: Call<ResponseMagazineList>,
                    t: Throwable
                ) {
                    mUtils.showAlerter(
                        mAlerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        t.localizedMessage
                    )
                }

                override fun onResponse(
                    call: Call<ResponseMagazineList>,
                    response: Response<ResponseMagazineList>
                ) {
                    // Any exception thrown while reading the body or inside updateData is caught
                    // here, and it shows the generic error text.
                    try {
                        // Only a body code of 200 updates the list. Any other code shows the
                        // body's message text, and a missing body the generic error.
                        if (response.body()?.code == 200) {
                            mSearchMagazineActivity.updateData(response.body()!!)

                        } else {
                            mUtils.showAlerter(
                                mAlerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                response.body()?.message
                                    ?: mSearchMagazineActivity.resources.getString(R.string.somethingwentwrong)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mUtils.showAlerter(
                            mAlerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mSearchMagazineActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })

        } else {
            // When offline, no request is sent, and the same generic error text appears as for an
            // unexpected failure.
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mSearchMagazineActivity.resources.getString(R.string.somethingwentwrong)
            )
        }
    }
}
