/*
 * Shows a filter screen for location, search radius, price range and breeds, and keeps the chosen
 * values in companion-object fields that outlive any single instance of the screen. onCreate binds
 * the layout, attaches a FilterEventHandler and calls initUI, which fills every widget from those
 * stored values. onStart then builds the breed list, either from the cached breed response or by
 * asking the handler to fetch it. A picked location is held only in the per-instance temp fields.
 * isChangesMade compares the current widgets and temp fields against the stored values.
 */
package com.velvovio.ui.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.appyvet.materialrangebar.RangeBar
import com.velvovio.R
import com.velvovio.customviews.recycleritemdecorator.LinearRecyclerItemDecorator
import com.velvovio.customviews.tableradiogroup.ToggleButtonGroupTableLayout
import com.velvovio.databinding.ActivityFilterBinding
import com.velvovio.helperutils.Constants
import com.velvovio.ui.addnewpuppy.model.ResponseBreedsAndFeaturedPlans
import com.velvovio.ui.addressfromplaces.model.LocationResultModel
import com.velvovio.ui.filter.adapter.BreedListRecyclerAdapter
import com.velvovio.ui.filter.presenter.FilterEventHandler
import kotlinx.android.synthetic.main.activity_filter.*
import java.text.NumberFormat
import java.util.Locale

class FilterActivity : AppCompatActivity() {

    /**
     * These values live for the whole process, so each new FilterActivity starts from whatever was
     * last stored. The defaults 0, 9999 and 500 are the same ones resetFilters restores.
     */
    companion object {
        var shouldApplyFilter: Boolean = false
        var mMinPinvalue: Int = 0
        var mMaxPinvalue: Int = 9999
        var mMinPrice: Int = 0
        var mMaxPrice: Int = 9999
        var mLatitude: String? = null
        var mLongitude: String? = null
        var mAddressToShow: String? = null
        var mRadius: Int? = 500
        var mSelectedBreed: ArrayList<String> = ArrayList()
    }

    var mAdapter: BreedListRecyclerAdapter? = null
    var mCheckedRadiusRadioButton: RadioButton? = null
    /**
     * The temp copies are taken once, when the activity is constructed. onActivityResult changes
     * only these copies, so the stored location stays as it was.
     */
    var mTempLat = mLatitude
    var mTempLng = mLongitude
    var mTempAddress = mAddressToShow
    lateinit var mBinding: ActivityFilterBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
        mBinding.mFilterEventHandler = FilterEventHandler(this)
        initUI()
    }
    /**
     * This writes only the stored defaults and clears the radio button reference. Location,
     * shouldApplyFilter and the visible widgets are untouched, so the reset shows on screen only
     * when initUI runs again.
     */
    fun resetFilters() {
        mMinPinvalue = 0
        mMaxPinvalue = 9999
        mMinPrice = 0
        mMaxPrice = 9999
        mRadius = 500
        mCheckedRadiusRadioButton = null
        mSelectedBreed = ArrayList<String>()
    }

    private fun initUI() {
        // A null or empty address shows the select-location prompt instead.
        tvLocation.text =
            if (TextUtils.isEmpty(mTempAddress)) resources.getString(R.string.select_location) else mTempAddress

        // The field is null on a fresh instance, so this fallback is set before the when below
        // reads it.
        if (mCheckedRadiusRadioButton == null)
            mCheckedRadiusRadioButton = rb500
        // A radius with no button of its own checks rb500.
        mCheckedRadiusRadioButton = when (mRadius) {
            10 -> rb10
            25 -> rb25
            50 -> rb50
            100 -> rb100
            150 -> rb150
            200 -> rb200
            250 -> rb250
            500 -> rb500
            else -> mCheckedRadiusRadioButton
        }
        mCheckedRadiusRadioButton?.isChecked = true
        // The user's first pick in the group unchecks the button that was checked from code, so
        // two buttons are never checked at once. The listener then calls
        // removeCheckChangeListener.
        rgRadius.setOnCheckChangeListener(object : ToggleButtonGroupTableLayout.onCheckChangeListener {
            override fun onCheckChange(activeRadioButton: RadioButton) {
                mCheckedRadiusRadioButton?.isChecked = false
                rgRadius.removeCheckChangeListener()
            }
        })

        recyclerviewBreed.layoutManager = LinearLayoutManager(this)
        recyclerviewBreed.addItemDecoration(
            LinearRecyclerItemDecorator(
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._4sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._4sdp).toInt(),
                0,
                0
            )
        )
        // The US number format adds grouping separators, for example 1500 becomes "1,500".
        tvMin.text =
            resources.getString(
                R.string.dollarprice,
                NumberFormat.getNumberInstance(Locale.US).format(mMinPrice)
            )
        // 9999 is the top of the range and is shown as open-ended, as "9,999+".
        if (mMaxPrice == 9999) {
            tvMax.text = resources.getString(R.string.dollarprice, "9,999+")
        } else {
            tvMax.text =
                resources.getString(
                    R.string.dollarprice,
                    NumberFormat.getNumberInstance(Locale.US).format(mMaxPrice)
                )
        }
        // The pins are placed from mMinPinvalue and mMaxPinvalue. The labels above were built from
        // mMinPrice and mMaxPrice, a separate pair of fields.
        rangebar.setRangePinsByValue(mMinPinvalue.toFloat(), mMaxPinvalue.toFloat())
        rangebar.setOnRangeBarChangeListener(object : RangeBar.OnRangeBarChangeListener {
            override fun onTouchStarted(rangeBar: RangeBar) {
            }

            override fun onTouchEnded(rangeBar: RangeBar) {

            }

            // The labels follow the pins as they move. Each pin string is parsed to an Int, so a
            // right pin of "2500" shows "2,500" and "9999" shows "9,999+".
            override fun onRangeChangeListener(
                rangeBar: RangeBar,
                leftPinIndex: Int,
                rightPinIndex: Int,
                leftPinValue: String,
                rightPinValue: String
            ) {
                if (leftPinValue.toInt() == 0) {
                    tvMin.text =
                        resources.getString(
                            R.string.dollarprice,
                            NumberFormat.getNumberInstance(Locale.US).format(leftPinValue.toInt())
                        )
                } else {
                    tvMin.text =
                        resources.getString(
                            R.string.dollarprice,
                            NumberFormat.getNumberInstance(Locale.US).format(leftPinValue.toInt())
                        )
                }
                if (rightPinValue.toInt() == 9999) {
                    tvMax.text = resources.getString(R.string.dollarprice, "9,999+")
                } else {
                    tvMax.text =
                        resources.getString(
                            R.string.dollarprice,
                            NumberFormat.getNumberInstance(Locale.US).format(rightPinValue.toInt())
                        )
                }
            }
        })
        // The all-breeds box starts checked only when no breed is stored. Checking it asks the
        // adapter to resetView; unchecking it does nothing here.
        cbAllBreeds.isChecked = mSelectedBreed.isEmpty()
        cbAllBreeds.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                mAdapter?.resetView()
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // When no breed data is cached, the handler is asked to load it; otherwise the list is
        // built right away. This runs on every onStart, so the adapter is rebuilt each time the
        // screen returns.
        if (ResponseBreedsAndFeaturedPlans.getBreedsPlans().data == null) {
            mBinding.mFilterEventHandler?.getBreedListAPIImpl()
        } else {
            updateBreedList()
        }
    }

    fun updateBreedList() {
        // The adapter gets a copy of mSelectedBreed, so its changes do not touch the stored list.
        mAdapter = BreedListRecyclerAdapter(
            this,
            ResponseBreedsAndFeaturedPlans.getBreedsPlans().data?.breeds, ArrayList(mSelectedBreed)
        )
        recyclerviewBreed.adapter = mAdapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the location request is handled. A result other than RESULT_OK leaves the temp
        // values unchanged.
        when (requestCode) {
            Constants.REQUESTCODE_LOCATION_RESULT -> {
                if (resultCode == Activity.RESULT_OK) {
                    val locationInfo = data?.getParcelableExtra<LocationResultModel>("KEY_LOCATION_RESULT")
                    mTempLat = locationInfo?.latitide
                    mTempLng = locationInfo?.longitude
                    // The address is built from the sub-locality and city template when both are
                    // present; otherwise it falls back to addressLine1. If the extra is missing,
                    // all three temp values become null.
                    mTempAddress = if (locationInfo?.subLocality != null && locationInfo.city != null) {
                        resources.getString(
                            R.string.addresstoshow,
                            locationInfo.subLocality,
                            locationInfo.city
                        )
                    } else {
                        locationInfo?.addressLine1
                    }
                    tvLocation.text = mTempAddress
                }
            }
        }
    }

    /**
     * Returns false only when all of these hold: no radius button is checked (id -1), the temp
     * location equals the stored one, both pins match the stored pin values, and the adapter's
     * selection equals mSelectedBreed element by element. Any difference, or a null adapter,
     * returns true.
     */
    fun isChangesMade(): Boolean {

        /*Check if radius filter is tempered or not*/
        if (rgRadius.getCheckedRadioButtonId() == -1) {
            if (mTempLat == mLatitude && mTempLng == mLongitude) {
                if (mMinPinvalue == rangebar.leftPinValue.toInt() && mMaxPinvalue == rangebar.rightPinValue.toInt()) {
                    if (mSelectedBreed == mAdapter?.getSelectedBreedsList()) {
                        return false
                    }
                }
            }
        }
        return true
    }
}
