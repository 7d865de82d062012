/*
 * Handles the filter screen's clicks and its breed list request, and writes the chosen filters
 * into FilterActivity's companion fields. Save copies the activity's temporary location and
 * address, the checked radius, the range bar pins and the adapter's breed selection into those
 * shared fields, then sets shouldApplyFilter. Reset has the activity clear its filters and turns
 * the flag off. Both return RESULT_OK before finishing. The breed request stores a successful
 * response and asks the activity to refresh its list; a 401 code logs the user out and later
 * starts WelcomeActivity.
 */
package com.velvovio.ui.filter.presenter

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.RadioButton
import com.appyvet.materialrangebar.RangeBar
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.customviews.tableradiogroup.ToggleButtonGroupTableLayout
import com.velvovio.helperutils.Constants
import com.velvovio.helperutils.Utils
import com.velvovio.ui.addnewpuppy.model.ResponseBreedsAndFeaturedPlans
import com.velvovio.ui.addressfromplaces.AddressFromPlacesAPIActivity
import com.velvovio.ui.filter.FilterActivity
import com.velvovio.ui.filter.FilterActivity.Companion.mAddressToShow
import com.velvovio.ui.filter.FilterActivity.Companion.mLatitude
import com.velvovio.ui.filter.FilterActivity.Companion.mLongitude
import com.velvovio.ui.filter.FilterActivity.Companion.mMaxPinvalue
import com.velvovio.ui.filter.FilterActivity.Companion.mMaxPrice
import com.velvovio.ui.filter.FilterActivity.Companion.mMinPinvalue
import com.velvovio.ui.filter.FilterActivity.Companion.mMinPrice
import com.velvovio.ui.filter.FilterActivity.Companion.mRadius
import com.velvovio.ui.filter.FilterActivity.Companion.mSelectedBreed
import com.velvovio.ui.filter.FilterActivity.Companion.shouldApplyFilter
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterEventHandler(private val mActivity: FilterActivity) {
    var mUtils = Utils.getUtils()
    var mAppComponent = MyApp.get(mActivity).appComponents
    private val mProgressLoader = LoadingDialog.getLoader()

    /**
     * Finishes without setting a result or touching the shared filter fields, so edits on the
     * screen are dropped.
     */
    fun onBackClicked(view: View) {
        mActivity.finish()
        mActivity.overridePendingTransition(R.anim.anim_hold, R.anim.slide_out_down)
    }

    fun onLocationClicked(view: View) {
        // The picked address comes back with request code REQUESTCODE_LOCATION_RESULT.
        mActivity.startActivityForResult(
            Intent(mActivity, AddressFromPlacesAPIActivity::class.java),
            Constants.REQUESTCODE_LOCATION_RESULT
        )
    }

    /**
     * Turns shouldApplyFilter off after the activity resets, yet still returns RESULT_OK like a
     * save.
     */
    fun onResetClicked(view: View) {
        mActivity.resetFilters()
        shouldApplyFilter = false
        mActivity.setResult(RESULT_OK)
        mActivity.finish()
    }

    /**
     * The shared fields change only when the activity reports changes; otherwise they keep their
     * earlier values.
     */
    fun onSaveClicked(view: View) {
        if (mActivity.isChangesMade()) {
            mLatitude = mActivity.mTempLat
            mLongitude = mActivity.mTempLng
            // -1 means no radius button is checked, and then mRadius keeps its previous value.
            if (mActivity.findViewById<ToggleButtonGroupTableLayout>(R.id.rgRadius).checkedRadioButtonId != -1) {
                // The radius comes from the button label: "25 mi" loses " mi" and becomes 25.
                mRadius = mActivity.findViewById<RadioButton>(
                    mActivity.findViewById<ToggleButtonGroupTableLayout>(R.id.rgRadius).checkedRadioButtonId
                ).text.toString().replace(" mi", "").toInt()
            }
            // The pin values are text and are parsed to whole numbers; pins at 100 and 900 give
            // prices of 100 and 900.
            mMinPinvalue = mActivity.findViewById<RangeBar>(R.id.rangebar).leftPinValue.toInt()
            mMaxPinvalue = mActivity.findViewById<RangeBar>(R.id.rangebar).rightPinValue.toInt()

            mMinPrice = if (mMinPinvalue == 0) mMinPinvalue else mMinPinvalue
            mMaxPrice = mMaxPinvalue

            mAddressToShow = mActivity.mTempAddress
            // With no breed list loaded yet (e.g. offline) the applied breeds stay as they were.
            mSelectedBreed = mActivity.mAdapter?.getSelectedBreedsList() ?: mSelectedBreed
            shouldApplyFilter = true
            mActivity.setResult(RESULT_OK)

        }

        // Runs even with no changes, so a first save with no edits still turns filtering on and
        // returns RESULT_OK. If filtering is already on, the result is left unset.
        if (!shouldApplyFilter) {
            shouldApplyFilter = true
            mActivity.setResult(RESULT_OK)
        }
        mActivity.finish()
    }

    fun getBreedListAPIImpl() {
        val mAlerter = Alerter.create(mActivity)
        // Offline, no request is made and only the network error alert shows. Online, the loader
        // stays up until either callback dismisses it.
        if (mUtils.isOnline(mActivity)) {
            mProgressLoader.showLoader(mActivity)
            val mAPICall =
                mAppComponent.apiHelper.getBreedsAndPlans(UserModel.getUserModel().accessToken.toString())
            // The call runs asynchronously, and Retrofit delivers these callbacks on Android's
            // main thread, so they can update views.
            mAPICall.enqueue(object : Callback<ResponseBreedsAndFeaturedPlans> {
                override fun onFailure(call: Call<ResponseBreedsAndFeaturedPlans>, t: Throwable) {
                    //Api Fail
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        mAlerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        t.localizedMessage
                    )
                }

                override fun onResponse(
                    call: Call<ResponseBreedsAndFeaturedPlans>,
                    response: Response<ResponseBreedsAndFeaturedPlans>
                ) {
                    mProgressLoader.dismissLoader()
                    try {
                        // This checks the code field in the response body, not the HTTP status. A
                        // null body skips both checks and shows the message "null", because "" +
                        // null gives that text.
                        if (response.body()?.code == 200) {
                            //success
                            ResponseBreedsAndFeaturedPlans.saveBreedsPlans(response.body()!!)
                            mActivity.updateBreedList()

                        } else if (response.body()?.code == 401) {
                            sessionExpired("" + response.body()?.message)
                        } else {
                            mUtils.showAlerter(
                                mAlerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                "" + response.body()?.message
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception while handling the response, including from saving or from
                        // refreshing the list, ends in the generic error alert.
                        e.printStackTrace()
                        mUtils.showAlerter(
                            mAlerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })
        } else {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mActivity.resources.getString(R.string.networkerror)
            )
        }
    }

    /**
     * Clears the login state first, then shows the server's message.
     */
    private fun sessionExpired(message: String) {
        //kick out, logout work
        val alerterSession = Alerter.create(mActivity)
        //Show Error
        mUtils.logoutWork()
        mUtils.showAlerter(
            alerterSession,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            message
        )
        // The ALERTERTIME delay lets the alert show before WelcomeActivity starts. NEW_TASK with
        // CLEAR_TASK empties the back stack, so Back cannot return to this screen.
        Handler().postDelayed({
            mUtils.fireActivityIntent(
                mActivity,
                android.content.Intent(mActivity, WelcomeActivity::class.java).addFlags(
                    android.content.Intent.FLAG_ACTIVITY_NEW_TASK or
                            android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
                ), true, false
            )
        }, Constants.ALERTERTIME)
    }
}
