/*
 * Shows a landing screen with two tabs: a Puppies tab holding a horizontal featured list and a
 * vertical list of all puppies, and a My Puppies tab with the user's own list. The fragment never
 * loads data itself; it asks LandingActivity's event handler through getAllPuppies or
 * getMyPuppies, and the response is handed back through updateFeaturedPuppies, updateAllPuppies or
 * updateMyPuppies. Those methods record page counters and create or extend the adapters, and the
 * scroll listeners read the counters to decide when to request the next page. The active tab is
 * not stored in a field: a white tvPuppies label means the Puppies tab is showing, and the scroll,
 * refresh and empty-message logic all read that colour. On first display, the last known device
 * location is reverse-geocoded on a worker thread into FilterActivity's shared address and
 * coordinates before the first fetch.
 */
package com.velvovio.ui.landing.fragment.puppy

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.recycleritemdecorator.LinearRecyclerItemDecorator
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.customviews.textview.TextViewMedium
import com.velvovio.helperlisteners.RecyclerItemClickListener
import com.velvovio.helperutils.Constants
import com.velvovio.ui.addnewpuppy.AddNewPuppyActivity
import com.velvovio.ui.addressfromplaces.AddressFromPlacesAPIActivity
import com.velvovio.ui.filter.FilterActivity
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.fragment.puppy.adapter.AllPuppyRecyclerAdapter
import com.velvovio.ui.landing.fragment.puppy.adapter.FeaturedPuppyRecyclerAdapter
import com.velvovio.ui.landing.fragment.puppy.adapter.MyPuppyRecyclerAdapter
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyList
import com.velvovio.ui.puppydetail.PuppyDetailActivity
import com.velvovio.ui.puppyfilter.PuppyFilterActivity
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.gms.location.LocationServices
import com.tapadoo.alerter.Alerter

import java.util.Locale

class PuppyFragment : Fragment() {

    /**
     * Stays null until a featured response with at least one item arrives. A null value tells
     * loadPuppyList to fetch again, and tells isDataOnScreen that this list has nothing to show.
     */
    var mFeaturedPuppyRecyclerAdapter: FeaturedPuppyRecyclerAdapter? =
        null
    /**
     * Set from each featured response's pageNo and totalPage; 0/0 means nothing is loaded. The
     * scroll listener asks for more only while the total is greater than the current page.
     */
    var mFeaturedPuppyCurrentPage: Int = 0
    var mFeaturedPuppyTotalPage: Int = 0
    lateinit var mFeaturedPuppyLinearLayout: LinearLayoutManager
    /**
     * A single gate read by both the featured and the all-puppies pagination checks; the code here
     * never changes it.
     */
    var acceptingPagination: Boolean = true
    /**
     * The inflated root; every view lookup in this class goes through findViewById on it, so no
     * method may run before onCreateView has assigned it.
     */
    lateinit var mView: View
    /**
     * Assigned in onAttach and used for colour lookups, for the tab-state test and for the
     * Geocoder.
     */
    lateinit var mContext: Context
    var mAllPuppyRecyclerAdapter: AllPuppyRecyclerAdapter? = null
    lateinit var mAllPuppyLinearLayout: LinearLayoutManager
    var mAllPuppyTotalPage: Int = 0
    var mAllPuppyCurrentPage: Int = 0
    var mMyPuppyRecyclerAdapter: MyPuppyRecyclerAdapter? = null
    lateinit var mMyPuppyLinearLayout: LinearLayoutManager
    var mMyPuppyTotalPage: Int = 0
    var mMyPuppyCurrentPage: Int = 0
    /**
     * Gate for My Puppies pagination only, separate from acceptingPagination.
     */
    var acceptingMyPuppyPagination: Boolean = true
    /**
     * Handles returned by Skeleton.show(); each is replaced whenever its show method runs again,
     * and skeletonFeaturedPuppy must be set before updateFeaturedPuppies calls hide on it.
     */
    lateinit var skeletonFeaturedPuppy: SkeletonScreen
    lateinit var skeletonAllPuppy: SkeletonScreen
    lateinit var skeletonMyPuppy: SkeletonScreen
    /**
     * Checked before My Puppies is fetched: null makes checkAndGetMyPuppyList request data,
     * non-null makes it only refresh visibility. reloadLayout clears it.
     */
    var mResponseMyPuppy: ResponsePuppyList? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        mView = inflater.inflate(R.layout.frag_puppy, container, false)
        // Runs during onCreateView, so every listener and layout manager is set up again each time
        // the view is recreated.
        initUI()

        return mView
    }


    private fun initUI() {
        mView.findViewById<TextViewMedium>(R.id.tvCurrentLocation).setOnClickListener {
            (activity as LandingActivity).also {
                // Started on the activity rather than the fragment, so REQUESTCODE_LOCATION_RESULT
                // comes back to LandingActivity's onActivityResult, not to this fragment.
                it.startActivityForResult(
                    Intent(it, AddressFromPlacesAPIActivity::class.java),
                    Constants.REQUESTCODE_LOCATION_RESULT
                )
            }
        }
        // Tab switch: disableTabs greys both labels, then this label turns white, which is the
        // marker the rest of the class reads as the active tab.
        mView.findViewById<TextViewBold>(R.id.tvPuppies).setOnClickListener {

            disableTabs()
            mView.findViewById<TextViewBold>(R.id.tvPuppies)
                .setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorWhite
                    )
                )
            mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies)!!.visibility =
                View.GONE
            mView.findViewById<LinearLayoutCompat>(R.id.llPuppyContainer)!!.visibility =
                View.VISIBLE
            // Shows the all-puppies container or the empty message, depending on whether an
            // all-puppies adapter already exists.
            validateAllPuppiesView()

        }

        // Greys both labels, whitens My Puppies, hides the Puppies container and shows the My
        // Puppies list before loading or validating its data.
        mView.findViewById<TextViewBold>(R.id.tvMyPuppies).setOnClickListener {
            disableTabs()
            mView.findViewById<TextViewBold>(R.id.tvMyPuppies)
                .setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.colorWhite
                    )
                )
            mView.findViewById<LinearLayoutCompat>(R.id.llPuppyContainer)!!.visibility =
                View.GONE
            mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies)!!.visibility =
                View.VISIBLE
            checkAndGetMyPuppyList()
        }

        //open filter screen on filter icon click
        mView.findViewById<TextViewMedium>(R.id.ivFilterPuppy).setOnClickListener {

            (activity as LandingActivity).also {
                // Started on the activity, so REQUESTCODE_FILTER is delivered to LandingActivity's
                // onActivityResult.
                it.startActivityForResult(
                    Intent(
                        it,
                        FilterActivity::class.java
                    ), Constants.REQUESTCODE_FILTER
                )
                // Must follow startActivityForResult to apply to that transition: the filter
                // screen slides up while the current screen holds still.
                it.overridePendingTransition(R.anim.slide_in_up, R.anim.anim_hold);
            }
        }

        // Request code 10 is also used by the detail screens below, and the result goes to
        // LandingActivity.
        mView.findViewById<AppCompatImageView>(R.id.ivSearchPuppy).setOnClickListener {
            (activity as LandingActivity).startActivityForResult(Intent(activity, PuppyFilterActivity::class.java), 10)
        }

        mView.findViewById<AppCompatImageView>(R.id.ivAddNewPuppy).setOnClickListener {

            // Both getUserModel() and getEmailStatus() are asserted non-null, so a missing user
            // model or email status throws here. Only a verified email opens the add-puppy screen.
            if (UserModel.getUserModel()!!.getEmailStatus()!!) {
                (activity as LandingActivity).also {
                    it.startActivityForResult(
                        Intent(it, AddNewPuppyActivity::class.java)
                            .putExtra("KEY_ACTIVITY_TYPE", "KEY_ADD_PUPPY"),
                        Constants.REQUESTCODE_ADD_PUPPY
                    )
                }
            } else {

                // The warning is shown only when the binding, its event handler and that handler's
                // utils are all non-null; otherwise the tap has no visible effect.
                if ((activity as LandingActivity).mBinding != null
                    && (activity as LandingActivity).mBinding!!.mLandingActivityEventHandler != null
                    && (activity as LandingActivity).mBinding!!.mLandingActivityEventHandler!!.mUtils != null
                ) {
                    (activity as LandingActivity).let { activity ->
                        activity.mBinding!!.mLandingActivityEventHandler!!.mUtils!!.showAlerter(
                            Alerter.create(activity),
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp, mContext.resources
                                .getString(R.string.pleaseverifyyouremailfirst)
                        )
                    }
                }
            }

        }


        //Featured tabs recycler handlers
        var visibleItemCount: Int = 0
        // These three counters are shared by all three scroll listeners below and are overwritten
        // on each scroll event, so they are only meaningful right after a listener sets them.
        var totalItemCount = 0
        var pastVisiblesItems = 0
        // The featured list scrolls sideways, so its end-of-list test measures horizontal
        // position.
        mFeaturedPuppyLinearLayout = LinearLayoutManager(
            activity as LandingActivity, LinearLayoutManager.HORIZONTAL,
            false
        )
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedPuppy)
            .layoutManager = mFeaturedPuppyLinearLayout

        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedPuppy).addItemDecoration(
            LinearRecyclerItemDecorator(
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._14sdp).toInt(),
                resources.getDimension(R.dimen._18sdp).toInt(),
                LinearLayoutManager.HORIZONTAL,
                1
            )
        )

        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedPuppy)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // End-of-list test: with 4 attached children, the first visible item at
                    // position 16 and 20 items in total, 4 + 16 >= 20 is true. A next page is then
                    // requested if, for example, the total page count is 3 and the current page is
                    // 2.
                    visibleItemCount = mFeaturedPuppyLinearLayout.childCount
                    totalItemCount = mFeaturedPuppyLinearLayout.itemCount
                    pastVisiblesItems = mFeaturedPuppyLinearLayout.findFirstVisibleItemPosition()



                    if (acceptingPagination
                        && mFeaturedPuppyTotalPage > mFeaturedPuppyCurrentPage
                        && visibleItemCount + pastVisiblesItems >= totalItemCount
                    ) {
                        // The page check here can only pass when the adapter already holds a
                        // response.
                        if (mFeaturedPuppyRecyclerAdapter?.getPuppyListResponse() != null) {
                            if (mFeaturedPuppyCurrentPage == mFeaturedPuppyTotalPage) return
                        }
                        (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllPuppies(
                            1,
                            true
                        )
                    }
                }
            })

        // A tap opens the detail screen with the tapped puppy. getPuppyAt is reached through a
        // safe call, so a missing adapter puts a null extra into the intent.
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedPuppy).addOnItemTouchListener(
            RecyclerItemClickListener(
                (activity as LandingActivity),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                        (activity as LandingActivity).let {
                            it.startActivityForResult(
                                Intent(it, PuppyDetailActivity::class.java)
                                    .putExtra(
                                        "KEY_PUPPY_MODEL",
                                        mFeaturedPuppyRecyclerAdapter?.getPuppyAt(
                                            position
                                        )
                                    ), 10
                            )
                        }
                    }
                })
        )


        //all tabs recycler handlers
        mAllPuppyLinearLayout = LinearLayoutManager(activity as LandingActivity)
        // The all-puppies list sits inside the NestedScrollView below, and it gets its next pages
        // from that view's scroll listener rather than from a listener of its own.
        mView.findViewById<RecyclerView>(R.id.recyclerviewAllPuppy)
            .layoutManager = mAllPuppyLinearLayout
        // Tells the RecyclerView that its own size does not depend on adapter changes, so adding
        // items does not trigger a relayout of the list's bounds.
        mView.findViewById<RecyclerView>(R.id.recyclerviewAllPuppy).setHasFixedSize(true)

        mView.findViewById<RecyclerView>(R.id.recyclerviewAllPuppy).addItemDecoration(
            LinearRecyclerItemDecorator(
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._12sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                0,
                0
            )
        )
        // Same detail launch as the featured list, but taking the puppy from the all-puppies
        // adapter.
        mView.findViewById<RecyclerView>(R.id.recyclerviewAllPuppy).addOnItemTouchListener(
            RecyclerItemClickListener(
                (activity as LandingActivity),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {


                        (activity as LandingActivity).let {
                            it.startActivityForResult(
                                Intent(it, PuppyDetailActivity::class.java)
                                    .putExtra(
                                        "KEY_PUPPY_MODEL",
                                        mAllPuppyRecyclerAdapter?.getPuppyAt(
                                            position
                                        )
                                    ), 10
                            )
                        }
                    }
                })
        )

        // Vertical layout for My Puppies; unlike the all-puppies list, this one pages from its own
        // onScrolled events.
        mMyPuppyLinearLayout = LinearLayoutManager(activity as LandingActivity)
        mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies)
            .layoutManager = mMyPuppyLinearLayout

        mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies).addItemDecoration(
            LinearRecyclerItemDecorator(
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._8sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._18sdp).toInt(),
                0,
                0
            )
        )

        mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    visibleItemCount = mMyPuppyLinearLayout.childCount
                    totalItemCount = mMyPuppyLinearLayout.itemCount
                    pastVisiblesItems = mMyPuppyLinearLayout.findFirstVisibleItemPosition()


                    // Two conditions must hold: pagination is enabled and pages remain (total
                    // greater than current). Only then is the end-of-list position test applied.
                    if (acceptingMyPuppyPagination && mMyPuppyTotalPage > mMyPuppyCurrentPage) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {

                            if (mMyPuppyRecyclerAdapter?.getPuppyListResponse() != null) {
                                if (mMyPuppyCurrentPage == mMyPuppyTotalPage) return
                            }
                            (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getMyPuppies()

                        }
                    }
                }
            })


        // Opens the detail screen for a puppy from the My Puppies adapter, with the same request
        // code 10.
        mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies).addOnItemTouchListener(
            RecyclerItemClickListener(
                (activity as LandingActivity),
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {

                        (activity as LandingActivity).let {
                            it.startActivityForResult(
                                Intent(it, PuppyDetailActivity::class.java)
                                    .putExtra(
                                        "KEY_PUPPY_MODEL",
                                        mMyPuppyRecyclerAdapter?.getPuppyAt(
                                            position
                                        )
                                    ), 10
                            )
                        }
                    }
                })
        )


        // Paging for the all-puppies list is driven by this outer scroll view, because the whole
        // Puppies tab scrolls as one.
        val mNestedScrollViewPuppy = mView.findViewById<NestedScrollView>(R.id.nestedScrollview)

        mNestedScrollViewPuppy.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int, scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {

                // A scroll view with no children gives getChildAt(-1), which is null, so nothing
                // is checked in that case.
                if (v?.getChildAt(v.childCount - 1) != null) {
                    // Bottom test: if the content is 3000 px tall and the viewport is 1200 px, any
                    // scrollY of 1800 or more counts as the bottom. Only downward scrolls (scrollY
                    // > oldScrollY) trigger a load.
                    if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                        scrollY > oldScrollY
                    ) {

                        // Paging happens only while the Puppies tab is active, as shown by the
                        // white label.
                        if (mView.findViewById<TextViewBold>(R.id.tvPuppies)
                                .currentTextColor == ContextCompat.getColor(
                                mContext!!,
                                R.color.colorWhite
                            )
                        ) {
                            visibleItemCount = mAllPuppyLinearLayout.childCount
                            totalItemCount = mAllPuppyLinearLayout.itemCount
                            pastVisiblesItems = mAllPuppyLinearLayout.findFirstVisibleItemPosition()


                            if (acceptingPagination && mAllPuppyTotalPage > mAllPuppyCurrentPage
                                && visibleItemCount + pastVisiblesItems >= totalItemCount
                            ) {
                                if (mAllPuppyRecyclerAdapter?.getPuppyListResponse() != null) {
                                    if (mAllPuppyCurrentPage == mAllPuppyTotalPage) return
                                }
                                // Jumps to the very bottom and shows the spinner before requesting
                                // the next page; updateAllPuppies hides the spinner again.
                                mView.findViewById<NestedScrollView>(R.id.nestedScrollview)
                                    .fullScroll(View.FOCUS_DOWN)
                                mView.findViewById<ProgressBar>(R.id.pbPagination)!!.visibility =
                                    View.VISIBLE
                                (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllPuppies(
                                    null,
                                    true
                                )
                            }
                        }
                    }


                }
            }

        })

        // Called only after every layout manager is set, since it attaches adapters and may show
        // skeletons on these lists.
        loadPuppyList()


        // A pull refresh reloads only the active tab. Counters are zeroed and adapters cleared, so
        // the next response builds fresh adapters instead of being appended through updateData.
        mView.findViewById<SwipeRefreshLayout>(R.id.swipeDownRefreshPuppy)
            .setOnRefreshListener {
                if (mView.findViewById<TextViewBold>(R.id.tvPuppies).currentTextColor
                    == ContextCompat.getColor(mContext!!, R.color.colorWhite)
                ) {
                    // Zeroed along with the adapters, so the next response sets the counters
                    // fresh.
                    mFeaturedPuppyCurrentPage = 0
                    mFeaturedPuppyTotalPage = 0

                    mAllPuppyCurrentPage = 0
                    mAllPuppyTotalPage = 0

                    mFeaturedPuppyRecyclerAdapter = null
                    mAllPuppyRecyclerAdapter = null
                    (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllPuppies(
                        1,
                        false
                    )
                } else {
                    // My Puppies refresh clears only its own counters and adapter;
                    // mResponseMyPuppy is left as it is.
                    mMyPuppyCurrentPage = 0
                    mMyPuppyTotalPage = 0
                    mMyPuppyRecyclerAdapter = null
                    (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getMyPuppies()
                }
            }
    }


    /**
     * Puts the Puppies tab back to its nothing-loaded state: zero counters, no adapters, both
     * containers visible and the empty message hidden. This lets the skeletons show while the
     * first page loads.
     */
    fun resetRecyclerValues() {
        mFeaturedPuppyCurrentPage = 0
        mFeaturedPuppyTotalPage = 0
        mAllPuppyCurrentPage = 0
        mAllPuppyTotalPage = 0
        mFeaturedPuppyRecyclerAdapter = null
        mAllPuppyRecyclerAdapter = null
        mView.findViewById<LinearLayoutCompat>(R.id.llFeaturedPuppyContainer).visibility =
            View.VISIBLE
        mView.findViewById<LinearLayoutCompat>(R.id.llAllPuppyContainer).visibility =
            View.VISIBLE
        mView.findViewById<TextViewMedium>(R.id.tvNoPuppyFound).visibility = View.GONE
    }

    private fun loadPuppyList() {
        // A recreated view gives the new lists the adapters that already exist. The location
        // lookup and the fetch are skipped when both Puppies-tab adapters already exist; when only
        // one does, the list state is reset first, so page 1 is not appended to it again.
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedPuppy).adapter = mFeaturedPuppyRecyclerAdapter
        mView.findViewById<RecyclerView>(R.id.recyclerviewAllPuppy).adapter = mAllPuppyRecyclerAdapter
        mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies).adapter = mMyPuppyRecyclerAdapter
        if (mFeaturedPuppyRecyclerAdapter == null
            || mAllPuppyRecyclerAdapter == null
        ) {
            resetRecyclerValues()
            showFeaturedPuppySkeleton()
            showAllPuppySkeleton()

            // The task's success listener is the only place the first fetch starts. lastLocation
            // can be null, and in that case geocoding is skipped but the fetch still runs.
            LocationServices.getFusedLocationProviderClient(activity as LandingActivity)
                .lastLocation
                .addOnSuccessListener { location ->
                    Thread {
                        // Reverse geocoding is blocking I/O, so it runs on this worker thread and
                        // not on the main thread.
                        val geocoder = Geocoder(
                            mContext,
                            Locale.getDefault()
                        )
                        var addresses: List<Address?>? = null
                        // Here 1 represent max location result to returned
                        if (location != null) {

                            try {
                                addresses = geocoder.getFromLocation(
                                    location.latitude,
                                    location.longitude,
                                    1
                                )

                                (activity as LandingActivity).runOnUiThread {
                                    try {
                                        // With both subLocality and locality present, they are
                                        // formatted through R.string.addresstoshow; otherwise the
                                        // first address line is used. An empty result list throws
                                        // at index 0 and is caught below, leaving the label and
                                        // FilterActivity's values unchanged.
                                        FilterActivity.mAddressToShow =
                                            if (addresses!![0]!!.subLocality != null
                                                && addresses[0]!!.locality != null
                                            ) getString(
                                                R.string.addresstoshow,
                                                addresses[0]!!.subLocality,
                                                addresses!![0]!!.locality
                                            ) else addresses!![0]!!.getAddressLine(0)
                                        // The coordinates are stored as strings in
                                        // FilterActivity's shared fields. This happens only when
                                        // the address step above did not throw.
                                        FilterActivity.mLatitude = location.latitude.toString()
                                        FilterActivity.mLongitude = location.longitude.toString()

                                        mView.findViewById<TextViewMedium>(R.id.tvCurrentLocation)
                                            .text = FilterActivity.mAddressToShow
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }


                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Runs whether or not geocoding succeeded, on the worker thread, so the
                        // fetch itself must not touch views directly. The fragment may have left
                        // its activity by now, in which case nothing is fetched.
                        fetchPuppyList()

                    }.start()

                }

        }
    }

    //method to execute to fetch puppies
    fun fetchPuppyList() {
        (activity as LandingActivity?)?.mBinding?.mLandingActivityEventHandler?.getAllPuppies(
            1,
            false
        )
    }

    /**
     * The current-location label is visible only while FilterActivity.shouldApplyFilter is true.
     * It is checked again each time the fragment resumes, so a change made on the filter screen
     * shows up on return.
     */
    override fun onResume() {
        super.onResume()

        if (FilterActivity.shouldApplyFilter) {
            mView.findViewById<TextViewMedium>(R.id.tvCurrentLocation).visibility =
                View.VISIBLE
        } else {
            mView.findViewById<TextViewMedium>(R.id.tvCurrentLocation)
                .visibility = View.GONE
        }
    }

    /**
     * Having an adapter counts as having data, because updateAllPuppies creates the adapter only
     * for a non-empty response. A null adapter therefore means nothing has loaded yet, or every
     * response so far was empty.
     */
    private fun validateAllPuppiesView() {
        if (mAllPuppyRecyclerAdapter == null
        ) {
            //no data found
            mView.findViewById<LinearLayoutCompat>(R.id.llAllPuppyContainer).visibility =
                View.GONE
            mView.findViewById<TextViewMedium>(R.id.tvNoPuppyFound).visibility = View.VISIBLE
        } else {
            mView.findViewById<TextViewMedium>(R.id.tvNoPuppyFound).visibility = View.GONE
            mView.findViewById<LinearLayoutCompat>(R.id.llAllPuppyContainer)
                .visibility = View.VISIBLE
        }
    }

    /**
     * Temporarily shows six shimmer rows in the item_puppy_all layout in place of the list. The
     * current adapter, which is null on a first load, is given to the skeleton as the one to
     * restore when it is hidden.
     */
    fun showAllPuppySkeleton() {
        skeletonAllPuppy = Skeleton.bind(
            mView.findViewById<RecyclerView>(R.id.recyclerviewAllPuppy)
        )
            .adapter(mAllPuppyRecyclerAdapter)
            .load(R.layout.item_puppy_all)
            .color(R.color.colorRippleGrey)
            .angle(-25)
            .count(6)
            .show()
    }

    /**
     * Same as the all-puppies skeleton, but with the featured item layout on the horizontal list.
     */
    fun showFeaturedPuppySkeleton() {
        skeletonFeaturedPuppy = Skeleton.bind(
            mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedPuppy)
        )
            .adapter(mFeaturedPuppyRecyclerAdapter)
            .load(R.layout.item_puppy_featured)
            .color(R.color.colorRippleGrey)
            .angle(-25)
            .count(6)
            .show()
    }

    /**
     * Callers whiten the chosen tab right after this. The label colours are the tab state read by
     * the scroll, refresh and empty-message logic.
     */
    fun disableTabs(){
        mView.findViewById<TextViewBold>(R.id.tvPuppies)
            .setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorPlaceHolderGrey
                )
            )

        mView.findViewById<TextViewBold>(R.id.tvMyPuppies)
            .setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorPlaceHolderGrey
                )
            )
    }

    /**
     * With no stored response, the shared empty message is hidden, skeleton rows are shown and a
     * fetch is requested. Otherwise only the visibility is refreshed from the data already held.
     */
    fun checkAndGetMyPuppyList() {
        if (mResponseMyPuppy == null) {
            mView.findViewById<TextViewMedium>(R.id.tvNoPuppyFound)!!.visibility = View.GONE
            skeletonMyPuppy =
                Skeleton.bind(
                    mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies)
                )
                    .adapter(mMyPuppyRecyclerAdapter)
                    .load(R.layout.item_puppy_all)
                    .color(R.color.colorRippleGrey)
                    .angle(-25)
                    .count(6)
                    .show()
            (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getMyPuppies()
        } else {
            validateMyPuppyView()
        }
    }

    /**
     * Counters are updated even for an empty page, and pageNo, totalPage and data must all be
     * non-null or the !! throws.
     */
    fun updateFeaturedPuppies(mResponseFeaturedPuppies: ResponsePuppyList) {
        mFeaturedPuppyCurrentPage = mResponseFeaturedPuppies.pageNo!!
        mFeaturedPuppyTotalPage = mResponseFeaturedPuppies.totalPage!!

        // An empty page hides the featured section and, on a first load, leaves the adapter null,
        // so isDataOnScreen still sees this list as empty.
        if (mResponseFeaturedPuppies.data!!.isNotEmpty()) {
            //show recycler

            if (mFeaturedPuppyRecyclerAdapter == null) {
                mFeaturedPuppyRecyclerAdapter = FeaturedPuppyRecyclerAdapter(
                    (activity as LandingActivity), mResponseFeaturedPuppies
                )
                // hide() needs showFeaturedPuppySkeleton to have run first, because
                // skeletonFeaturedPuppy is lateinit. The real adapter is set on the list right
                // after.
                skeletonFeaturedPuppy.hide()

                mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedPuppy)
                    .adapter = mFeaturedPuppyRecyclerAdapter
            } else {

                // Later pages go to the existing adapter through updateData.
                mFeaturedPuppyRecyclerAdapter!!.updateData(mResponseFeaturedPuppies)
            }
            mView.findViewById<LinearLayoutCompat>(R.id.llFeaturedPuppyContainer).visibility =
                View.VISIBLE
        } else {
            //no data found
            mView.findViewById<LinearLayoutCompat>(R.id.llFeaturedPuppyContainer).visibility =
                View.GONE
        }
    }

    /**
     * Records the page counters and hides the pagination spinner before building or extending the
     * list. An empty page hides only the all-puppies container.
     */
    fun updateAllPuppies(mResponseAllPuppies: ResponsePuppyList) {
        mAllPuppyCurrentPage = mResponseAllPuppies.pageNo!!
        mAllPuppyTotalPage = mResponseAllPuppies.totalPage!!
        mView.findViewById<ProgressBar>(R.id.pbPagination)!!.visibility = View.GONE



        if (mResponseAllPuppies.data!!.isNotEmpty()) {
            //show recycler

            if (mAllPuppyRecyclerAdapter == null) {
                // Setting this adapter on the list replaces the skeleton's adapter that
                // showAllPuppySkeleton put there.
                mAllPuppyRecyclerAdapter = AllPuppyRecyclerAdapter(
                    (activity as LandingActivity), mResponseAllPuppies
                )


                mView.findViewById<RecyclerView>(R.id.recyclerviewAllPuppy)
                    .adapter = mAllPuppyRecyclerAdapter
            } else {
                mAllPuppyRecyclerAdapter!!.updateData(mResponseAllPuppies)
            }

            mView.findViewById<LinearLayoutCompat>(R.id.llAllPuppyContainer).visibility =
                View.VISIBLE
        } else {
            //no data found
            mView.findViewById<LinearLayoutCompat>(R.id.llAllPuppyContainer).visibility =
                View.GONE
        }

        // Ends a pull refresh for the Puppies tab. updateFeaturedPuppies does not touch the
        // spinner, so it stops when this all-puppies response arrives.
        mView.findViewById<SwipeRefreshLayout>(R.id.swipeDownRefreshPuppy).isRefreshing = false

        // Runs last, after both lists have had the chance to create their adapters.
        isDataOnScreen()
    }

    private fun isDataOnScreen() {
        // The empty message appears only when neither Puppies-tab list has an adapter. One
        // non-empty list is enough to hide it. The message is shared with My Puppies, so it is
        // left alone while that tab is active; opening the Puppies tab sets it again.
        if (mView.findViewById<TextViewBold>(R.id.tvPuppies).currentTextColor != ContextCompat.getColor(mContext, R.color.colorWhite)) return
        if (mFeaturedPuppyRecyclerAdapter == null && mAllPuppyRecyclerAdapter == null) {
            mView.findViewById<TextViewMedium>(R.id.tvNoPuppyFound)!!.visibility = View.VISIBLE
        } else {
            mView.findViewById<TextViewMedium>(R.id.tvNoPuppyFound)!!.visibility = View.GONE
        }
    }

    /**
     * The page counters come from the response passed in, but the list is built from or updated
     * with mResponseMyPuppy. The else branch asserts that field is non-null, so it must be set
     * before a second call.
     */
    fun updateMyPuppies(mResponseMyPuppies: ResponsePuppyList) {
        mMyPuppyCurrentPage = mResponseMyPuppies.pageNo!!
        mMyPuppyTotalPage = mResponseMyPuppies.totalPage!!

        if (mMyPuppyRecyclerAdapter == null) {
            mMyPuppyRecyclerAdapter = MyPuppyRecyclerAdapter(
                (activity as LandingActivity), mResponseMyPuppy
            )

            mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies)
                .adapter = mMyPuppyRecyclerAdapter
        } else {
            mMyPuppyRecyclerAdapter!!.updateData(mResponseMyPuppy!!)
        }
        // Stops the pull-refresh spinner started by a My Puppies refresh.
        mView.findViewById<SwipeRefreshLayout>(R.id.swipeDownRefreshPuppy).isRefreshing = false

        validateMyPuppyView()
    }

    /**
     * Does nothing while mResponseMyPuppy is null. Otherwise it shows either the list or the
     * shared empty message, never both; data must be non-null.
     */
    fun validateMyPuppyView() {
        if (mResponseMyPuppy != null) {
            if (mResponseMyPuppy!!.data!!.isNotEmpty()) {
                mView.findViewById<TextViewMedium>(R.id.tvNoPuppyFound).visibility = View.GONE
                mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies)
                    .visibility = View.VISIBLE
            } else {
                mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies)
                    .visibility = View.GONE
                mView.findViewById<TextViewMedium>(R.id.tvNoPuppyFound).visibility = View.VISIBLE
            }
        }
    }




   /**
    * Full reset: both Puppies-tab lists are emptied and refetched from page 1 behind fresh
    * skeletons. The stored My Puppies data is dropped, and it is fetched again only if that tab is
    * showing.
    */
   fun reloadLayout(){
        //feature tab
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedPuppy).adapter = null
        // The adapter is detached before the field is cleared, so the skeleton shown below binds
        // to a null adapter.
        mFeaturedPuppyTotalPage = 0
        mFeaturedPuppyCurrentPage = 0
        mFeaturedPuppyRecyclerAdapter = null

        //all puppy tab
        mView.findViewById<RecyclerView>(R.id.recyclerviewAllPuppy).adapter = null
       mAllPuppyTotalPage = 0
        mAllPuppyCurrentPage = 0
        mAllPuppyRecyclerAdapter = null
        showFeaturedPuppySkeleton()
        showAllPuppySkeleton()
        (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllPuppies(
            1,
            false
        )

      //my puppy tabs
      mMyPuppyCurrentPage = 0
      mMyPuppyTotalPage = 0
      mMyPuppyRecyclerAdapter = null
      // With this cleared, checkAndGetMyPuppyList takes its fetch path instead of just validating
      // stale data.
      mResponseMyPuppy = null


      // List visibility serves as the My Puppies tab test here, because the My Puppies tab handler
      // is the code above that makes this list visible.
      if(mView.findViewById<RecyclerView>(R.id.recyclerviewMyPuppies).visibility == View.VISIBLE){
        checkAndGetMyPuppyList()
      }

    }

}
