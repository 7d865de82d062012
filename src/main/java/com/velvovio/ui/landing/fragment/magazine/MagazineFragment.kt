/*
 * Shows a magazine screen with two tabs: a browse tab with a horizontal featured list above a
 * two-column grid of all magazines, and a tab for the user's own magazines. The fragment asks the
 * host LandingActivity's event handler for data through getAllMagazine and getMyMagazines, and
 * responses are passed in through the public update methods. Those methods build an adapter from
 * the first non-empty page and hand later pages to it. The scroll listeners read the page-count
 * and adapter fields to decide whether to ask for another page, and swipe-refresh resets them. The
 * active tab is not stored as a flag; it is read back from the browse label's text color.
 */
package com.velvovio.ui.landing.fragment.magazine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.velvovio.R
import com.velvovio.customviews.edittext.EditTextRegular
import com.velvovio.customviews.recycleritemdecorator.GridRecyclerItemDecorator
import com.velvovio.customviews.recycleritemdecorator.LinearRecyclerItemDecorator
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.customviews.textview.TextViewMedium
import com.velvovio.helperlisteners.RecyclerItemClickListener
import com.velvovio.helperutils.Constants
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.fragment.magazine.adapter.AllMagazineRecyclerAdapter
import com.velvovio.ui.landing.fragment.magazine.adapter.FeaturedMagazineRecyclerAdapter
import com.velvovio.ui.landing.fragment.magazine.adapter.MyMagazineRecyclerAdapter
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList
import com.velvovio.ui.magazinedetail.MagazineDetailActivity
import com.velvovio.ui.searchmagazine.SearchMagazineActivity
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

/**
 * Must be hosted by LandingActivity: every fetch, click and adapter creation casts activity to it,
 * so any other host throws ClassCastException.
 */
class MagazineFragment : Fragment() {

    /**
     * Set in onAttach and used for color lookups; the fragment lifecycle runs onAttach before
     * onCreateView, so initUI can rely on it.
     */
    lateinit var mContext: Context
    /**
     * Replaced on every onCreateView; all view lookups in this class go through it.
     */
    lateinit var mView: View
    /**
     * Null until the first non-empty response for that list, and set back to null by swipe-refresh
     * and by initUI when a browse adapter is missing. While it is null, the next response builds a
     * new adapter instead of going to updateData.
     */
    var mFeaturedMagazineAdapter: FeaturedMagazineRecyclerAdapter? = null
    var mAllMagazineAdapter: AllMagazineRecyclerAdapter? = null
    var mMyMagazineAdapter: MyMagazineRecyclerAdapter? = null
    /**
     * Placeholder screens from the Skeleton library; show() puts a placeholder adapter on the
     * list, and the real adapter replaces it when an update method assigns it to the same
     * RecyclerView.
     */
    lateinit var skeletonMyMagazine: SkeletonScreen
    lateinit var skeletonFeaturedMagazine: SkeletonScreen
    lateinit var skeletonAllMagazine: SkeletonScreen
    /**
     * Gates both scroll-triggered page requests. getAllMagazine clears it before each page
     * request.
     */
    var acceptingPagination = true

    /**
     * Last pageNo and totalPage seen in the featured and all-magazine responses. Both stay 0
     * before any response and after a refresh, and the scroll listeners request more only while
     * total is greater than current.
     */
    var mFeaturedMagazineCurrentPage: Int = 0
    var mFeaturedMagazineTotalPage: Int = 0
    var mAllMagazineCurrentPage: Int = 0
    var mAllMagazineTotalPage: Int = 0
    /**
     * Kept as fields because the scroll listeners read item positions from them.
     */
    lateinit var mLinearLayoutManager: LinearLayoutManager
    lateinit var mGridLayoutManager: GridLayoutManager
    /**
     * Null means the My tab has no response yet, so opening that tab triggers a fetch.
     * updateMyMagazines and validateMyMagazineView read it.
     */
    var mResponseMyMagazine: ResponseMagazineList? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.frag_magazine, container, false)
        initUI()
        return mView
    }

    private fun initUI() {

        // Tab switch: both labels go grey, then the tapped one turns white. That white color is
        // what the scroll listener and swipe-refresh check to know that the browse tab is active.
        mView.findViewById<TextViewBold>(R.id.tvBrowseMagazine).setOnClickListener {
            disableTabs()
            mView.findViewById<TextViewBold>(R.id.tvBrowseMagazine)
                .setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite))
            mView.findViewById<RecyclerView>(R.id.recyclerviewMyMagazines).visibility = View.GONE
            mView.findViewById<LinearLayoutCompat>(R.id.llBrowseMagazineContainer).visibility =
                View.VISIBLE
            // Shows the all-magazines block and the empty message depending on which browse
            // adapters exist.
            validateBrowseMagazineView()
        }

        mView.findViewById<TextViewBold>(R.id.tvMyMagazine).setOnClickListener {
            disableTabs()
            mView.findViewById<TextViewBold>(R.id.tvMyMagazine)
                .setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite))
            mView.findViewById<LinearLayoutCompat>(R.id.llBrowseMagazineContainer).visibility =
                View.GONE
            mView.findViewById<RecyclerView>(R.id.recyclerviewMyMagazines).visibility =
                View.VISIBLE
            // Fetches on the first visit, or redraws from the cached response on later visits.
            checkAvailabilityAndShow()
        }

        mView.findViewById<EditTextRegular>(R.id.etSearchMagazine)
            .setOnClickListener {

                // Animates the search card as a shared element under the transitionsearch name,
                // then replaces the default window animation with fades. The result goes to
                // LandingActivity, not this fragment, because the host activity starts the search
                // screen.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity as LandingActivity,
                    mView.findViewById(R.id.cardSearch),
                    mContext.resources.getString(R.string.transitionsearch)
                )
                (activity as LandingActivity).startActivityForResult(
                    Intent(
                        activity as LandingActivity,
                        SearchMagazineActivity::class.java
                    ), Constants.REQUESTCODE_PURCHASE_OR_ADD_MAGAZINE,
                    options.toBundle()
                )
                (activity as LandingActivity).overridePendingTransition(
                    R.anim.fade_in,
                    R.anim.fade_out
                )
            }


        // Shared by both scroll listeners below, which overwrite them on every event; they carry
        // no state from one event to the next.
        var visibleItemCount = 0
        var totalItemCount = 0
        var pastVisiblesItems = 0

        mLinearLayoutManager = LinearLayoutManager(
            activity as LandingActivity,
            LinearLayoutManager.HORIZONTAL, false
        )
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedMagazines)
            .layoutManager = mLinearLayoutManager

        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedMagazines).addItemDecoration(
            LinearRecyclerItemDecorator(
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._14sdp).toInt(),
                resources.getDimension(R.dimen._18sdp).toInt(),
                RecyclerView.HORIZONTAL,
                1
            )
        )

        // Requests more featured magazines once the end of the horizontal list is reached
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedMagazines)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    visibleItemCount = mLinearLayoutManager.childCount
                    totalItemCount = mLinearLayoutManager.itemCount
                    pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition()

                    // Example: with pageNo 1 and totalPage 3, 3 > 1 lets the check go on; once
                    // page 3 arrives, 3 > 3 fails and no further request is made.
                    if (acceptingPagination && mFeaturedMagazineTotalPage > mFeaturedMagazineCurrentPage) {
                        // End test: first visible position plus visible count reaches the item
                        // count. Example: with 10 items and 4 on screen starting at position 6, 6
                        // + 4 = 10 >= 10, so the next page is requested.
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            if (mFeaturedMagazineAdapter?.magazineResponse != null &&
                                mFeaturedMagazineCurrentPage == mFeaturedMagazineTotalPage
                            ) {
                                return
                            }
                            (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllMagazine(
                                1,
                                true
                            )
                        }
                    }
                }
            })

        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedMagazines)
            .addOnItemTouchListener(
                RecyclerItemClickListener(
                    activity as LandingActivity,
                    object : RecyclerItemClickListener.OnItemClickListener {
                        // If the adapter is still null, the extra is null. Every screen launched
                        // from this fragment uses REQUESTCODE_PURCHASE_OR_ADD_MAGAZINE, so results
                        // cannot be told apart by request code alone.
                        override fun onItemClick(view: View, position: Int) {
                            (activity as LandingActivity).startActivityForResult(
                                Intent(
                                    activity as LandingActivity,
                                    MagazineDetailActivity::class.java
                                ).putExtra(
                                    "KEY_MAGAZINE_MODEL",
                                    mFeaturedMagazineAdapter?.magazineResponse?.data?.get(position)
                                ), Constants.REQUESTCODE_PURCHASE_OR_ADD_MAGAZINE
                            )
                        }
                    }
                )
            )


        // Two columns. The decorator below is also given a span count of 2, so both values must
        // change together.
        mGridLayoutManager =
            GridLayoutManager(
                activity as LandingActivity,
                2
            )

        mView.findViewById<RecyclerView>(R.id.recyclerviewAllMagazines).layoutManager =
            mGridLayoutManager

        mView.findViewById<RecyclerView>(R.id.recyclerviewAllMagazines).addItemDecoration(
            GridRecyclerItemDecorator(
                2,
                resources.getDimension(R.dimen._14sdp).toInt(),
                false
            )
        )

        // Requests more magazines when the browse tab is scrolled to the bottom
        mView.findViewById<NestedScrollView>(R.id.nestedScrollVIew)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, oldScrollY ->
                if (view?.getChildAt(view.childCount - 1) != null) {
                    // Bottom test for the scroll view: the last child's height minus the viewport
                    // height is the largest possible scrollY. Example: content of 3000 px in a
                    // 1200 px view reaches the bottom at scrollY 1800. scrollY > oldScrollY limits
                    // this to downward scrolls, and the white-label check limits it to the browse
                    // tab.
                    if (scrollY >= (view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight) && scrollY > oldScrollY
                        && mView.findViewById<TextViewBold>(R.id.tvBrowseMagazine).currentTextColor == ContextCompat.getColor(
                            mContext,
                            R.color.colorWhite
                        )
                    ) {
                        // Positions come from the grid manager even though the scrolling happens
                        // in the outer NestedScrollView.
                        visibleItemCount = mGridLayoutManager.childCount
                        totalItemCount = mGridLayoutManager.itemCount
                        pastVisiblesItems =
                            mGridLayoutManager.findFirstVisibleItemPosition()

                        // Same page gate as the featured list, but reading the all-magazine
                        // counts. The request passes null as its first argument where the featured
                        // listener passes 1; both listeners pass true as the second argument,
                        // while initUI and refresh pass false.
                        if (acceptingPagination && mAllMagazineTotalPage > mAllMagazineCurrentPage) {
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                if (mAllMagazineAdapter?.magazineResponse != null &&
                                    mAllMagazineCurrentPage == mAllMagazineTotalPage
                                ) {
                                    return@OnScrollChangeListener
                                }
                                (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllMagazine(
                                    null,
                                    true
                                )
                            }
                        }
                    }

                }
            })

        mView.findViewById<RecyclerView>(R.id.recyclerviewAllMagazines)
            .addOnItemTouchListener(
                RecyclerItemClickListener(
                    activity as LandingActivity,
                    object : RecyclerItemClickListener.OnItemClickListener {
                        override fun onItemClick(view: View, position: Int) {
                            (activity as LandingActivity).startActivityForResult(
                                Intent(
                                    activity as LandingActivity,
                                    MagazineDetailActivity::class.java
                                ).putExtra(
                                    "KEY_MAGAZINE_MODEL",
                                    mAllMagazineAdapter?.magazineResponse?.data?.get(position)
                                ), Constants.REQUESTCODE_PURCHASE_OR_ADD_MAGAZINE
                            )
                        }
                    }
                )
            )

        // This grid is not paginated, so its layout manager is created inline and is not kept as a
        // field.
        mView.findViewById<RecyclerView>(R.id.recyclerviewMyMagazines).layoutManager =
            GridLayoutManager(activity as LandingActivity, 2)
        mView.findViewById<RecyclerView>(R.id.recyclerviewMyMagazines).addItemDecoration(
            GridRecyclerItemDecorator(
                2,
                resources.getDimension(R.dimen._14sdp).toInt(),
                false
            )
        )

        mView.findViewById<RecyclerView>(R.id.recyclerviewMyMagazines).addOnItemTouchListener(
            RecyclerItemClickListener(
                activity as LandingActivity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        (activity as LandingActivity).startActivityForResult(
                            Intent(
                                activity as LandingActivity,
                                MagazineDetailActivity::class.java
                            ).putExtra(
                                "KEY_MAGAZINE_MODEL",
                                mMyMagazineAdapter?.magazineResponse?.data?.get(position)
                            ), Constants.REQUESTCODE_PURCHASE_OR_ADD_MAGAZINE
                        )
                    }
                }
            )
        )

        // A rebuilt view gives the new lists the adapters that already exist. The first fetch, and
        // its skeletons, runs only when either browse adapter is still missing; both are dropped
        // first, so page 1 is not appended to a list that already holds it. When both adapters
        // already exist, no request is made here.
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedMagazines).adapter = mFeaturedMagazineAdapter
        mView.findViewById<RecyclerView>(R.id.recyclerviewAllMagazines).adapter = mAllMagazineAdapter
        mView.findViewById<RecyclerView>(R.id.recyclerviewMyMagazines).adapter = mMyMagazineAdapter
        if (mFeaturedMagazineAdapter == null || mAllMagazineAdapter == null) {
            mFeaturedMagazineAdapter = null
            mAllMagazineAdapter = null
            showFeaturedMagazineSkeleton()
            showAllMagazineSkeleton()
            (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllMagazine(
                1,
                false
            )
        }

        mView.findViewById<SwipeRefreshLayout>(R.id.swipeDownRefreshMagazine)
            .setOnRefreshListener {

                // Refresh acts on whichever tab is active, and the active tab is known only from
                // the browse label's color.
                if (mView.findViewById<TextViewBold>(R.id.tvBrowseMagazine).currentTextColor == ContextCompat.getColor(
                        mContext,
                        R.color.colorWhite
                    )
                ) {
                    // Zeroing both page counts makes the total > current checks fail, so no scroll
                    // request fires until page 1 comes back. Clearing the adapters makes the
                    // responses build new ones; the old adapters stay attached to the lists until
                    // they are replaced.
                    mFeaturedMagazineCurrentPage = 0
                    mFeaturedMagazineTotalPage = 0
                    mAllMagazineCurrentPage = 0
                    mAllMagazineTotalPage = 0
                    mFeaturedMagazineAdapter = null
                    mAllMagazineAdapter = null
                    (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllMagazine(
                        1,
                        false
                    )
                } else {
                    // Only the adapter is cleared. mResponseMyMagazine keeps the old response
                    // until it is replaced, and updateMyMagazines builds the new adapter from
                    // whatever that field holds when it runs.
                    mMyMagazineAdapter = null
                    (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getMyMagazines()
                }
            }
    }

    /**
     * Shows 4 placeholder items in the item_magazine layout over the featured list. initUI calls
     * it right after dropping the adapters, so it binds a null adapter on that path.
     */
    fun showFeaturedMagazineSkeleton() {
        skeletonFeaturedMagazine =
            Skeleton.bind(mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedMagazines))
                .adapter(mFeaturedMagazineAdapter)
                .load(
                    R.layout.item_magazine
                )
                .color(R.color.colorRippleGrey)
                .angle(-25)
                .count(4)
                .show()
    }

    /**
     * Same as the featured skeleton but uses the grid item layout on the all-magazines list.
     */
    fun showAllMagazineSkeleton() {
        skeletonAllMagazine =
            Skeleton.bind(mView.findViewById<RecyclerView>(R.id.recyclerviewAllMagazines))
                .adapter(mAllMagazineAdapter)
                .load(
                    R.layout.item_magazine_grid
                )
                .color(R.color.colorRippleGrey)
                .angle(-25)
                .count(4)
                .show()
    }

    /**
     * With no cached response, this hides the shared empty message, shows 6 placeholders and
     * fetches. Once a response is cached, it only redraws from that response, so newer data needs
     * swipe-refresh.
     */
    fun checkAvailabilityAndShow() {
        if (mResponseMyMagazine == null) {

            mView.findViewById<TextViewMedium>(R.id.tvNoMagazineFound).visibility =
                View.GONE

            skeletonMyMagazine =
                Skeleton.bind(mView.findViewById<RecyclerView>(R.id.recyclerviewMyMagazines))
                    .adapter(mMyMagazineAdapter)
                    .load(
                        R.layout.item_my_magazine
                    )
                    .color(R.color.colorRippleGrey)
                    .angle(-25)
                    .count(6)
                    .show()

            (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getMyMagazines()
        } else {
            validateMyMagazineView()
        }
    }

    /**
     * Greys both tab labels, and callers then whiten the selected one. If only this method runs,
     * neither label is white, which stops browse pagination and sends refresh to the My branch.
     */
    fun disableTabs() {
        mView.findViewById<TextViewBold>(R.id.tvBrowseMagazine)
            .setTextColor(ContextCompat.getColor(mContext, R.color.colorPlaceHolderGrey))
        mView.findViewById<TextViewBold>(R.id.tvMyMagazine)
            .setTextColor(ContextCompat.getColor(mContext, R.color.colorPlaceHolderGrey))
    }

    /**
     * The response's pageNo, totalPage and data must be non-null, because each is forced with !!
     * and a null throws NullPointerException. The page counts are stored before the empty check,
     * so even an empty page updates them.
     */
    fun updateFeaturedMagazines(mResponseFeaturedMagazine: ResponseMagazineList) {

        mFeaturedMagazineCurrentPage = mResponseFeaturedMagazine.pageNo!!
        mFeaturedMagazineTotalPage = mResponseFeaturedMagazine.totalPage!!

        // An empty page hides the whole featured block and leaves any existing adapter untouched.
        if (mResponseFeaturedMagazine.data?.isNotEmpty()!!) {

            // The first non-empty page builds the adapter and attaches it, which replaces any
            // skeleton adapter on the list. Later pages go to updateData.
            if (mFeaturedMagazineAdapter == null) {
                mFeaturedMagazineAdapter =
                    FeaturedMagazineRecyclerAdapter(
                        activity as LandingActivity,
                        mResponseFeaturedMagazine
                    )
                mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedMagazines).adapter =
                    mFeaturedMagazineAdapter
            } else if (mFeaturedMagazineAdapter != null) {
                mFeaturedMagazineAdapter?.updateData(mResponseFeaturedMagazine)
            }


            mView.findViewById<LinearLayoutCompat>(R.id.llFeaturedMagazineContainer).visibility =
                View.VISIBLE
        } else {
            mView.findViewById<LinearLayoutCompat>(R.id.llFeaturedMagazineContainer).visibility =
                View.GONE
        }
    }

    /**
     * Has the same non-null requirements as updateFeaturedMagazines. Unlike that method, it also
     * stops the refresh spinner and redraws the browse block, so the browse refresh shows as
     * finished when this response arrives, whatever state the featured list is in.
     */
    fun updateAllMagazines(mResponseAllMagazine: ResponseMagazineList) {

        mAllMagazineCurrentPage = mResponseAllMagazine.pageNo!!
        mAllMagazineTotalPage = mResponseAllMagazine.totalPage!!

        // An empty page leaves the adapter as it is, so a first empty page keeps it null and the
        // block hidden.
        if (mResponseAllMagazine.data?.isNotEmpty()!!) {

            if (mAllMagazineAdapter == null) {
                mAllMagazineAdapter =
                    AllMagazineRecyclerAdapter(
                        activity as LandingActivity,
                        mResponseAllMagazine
                    )
                mView.findViewById<RecyclerView>(R.id.recyclerviewAllMagazines).adapter =
                    mAllMagazineAdapter
            } else if (mAllMagazineAdapter != null) {
                mAllMagazineAdapter?.updateData(mResponseAllMagazine)
            }
        }

        mView.findViewById<SwipeRefreshLayout>(R.id.swipeDownRefreshMagazine).isRefreshing = false
        validateBrowseMagazineView()
    }

    private fun validateBrowseMagazineView() {

        // The all-magazines block is visible only once its adapter exists.
        if (mAllMagazineAdapter == null) {
            mView.findViewById<LinearLayoutCompat>(R.id.llAllMagazineContainer).visibility =
                View.GONE
        } else
            mView.findViewById<LinearLayoutCompat>(R.id.llAllMagazineContainer).visibility =
                View.VISIBLE


        // tvNoMagazineFound is shared with the My tab; on the browse tab it shows only when
        // neither browse list has an adapter.
        if (mFeaturedMagazineAdapter == null &&
            mAllMagazineAdapter == null
        ) {
            mView.findViewById<TextViewMedium>(R.id.tvNoMagazineFound).visibility =
                View.VISIBLE
        } else {
            mView.findViewById<TextViewMedium>(R.id.tvNoMagazineFound).visibility =
                View.GONE
        }
    }

    /**
     * Reads mResponseMyMagazine, which must be set before this call. An existing adapter is kept
     * and is not given that field's data; a new response reaches the screen only through a new
     * adapter, after the refresh listener has cleared the old one.
     */
    fun updateMyMagazines() {

        if (mMyMagazineAdapter == null) {
            mMyMagazineAdapter =
                MyMagazineRecyclerAdapter(
                    activity as LandingActivity,
                    this@MagazineFragment.mResponseMyMagazine
                )
            mView.findViewById<RecyclerView>(R.id.recyclerviewMyMagazines).adapter =
                mMyMagazineAdapter
        }
        mView.findViewById<SwipeRefreshLayout>(R.id.swipeDownRefreshMagazine).isRefreshing = false
        validateMyMagazineView()
    }

    /**
     * Does nothing while no response exists, so the skeleton and the hidden empty message stay as
     * checkAvailabilityAndShow left them. Null or empty data hides the list and shows the empty
     * message.
     */
    fun validateMyMagazineView() {
        if (mResponseMyMagazine != null) {
            if (!mResponseMyMagazine?.data.isNullOrEmpty()) {
                mView.findViewById<TextViewMedium>(R.id.tvNoMagazineFound).visibility =
                    View.GONE
                mView.findViewById<RecyclerView>(R.id.recyclerviewMyMagazines).visibility =
                    View.VISIBLE
            } else {
                mView.findViewById<RecyclerView>(R.id.recyclerviewMyMagazines).visibility =
                    View.GONE
                mView.findViewById<TextViewMedium>(R.id.tvNoMagazineFound).visibility =
                    View.VISIBLE
            }
        }
    }
}
