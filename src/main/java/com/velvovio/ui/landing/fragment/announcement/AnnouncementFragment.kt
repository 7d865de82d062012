/*
 * Shows two announcement lists, a horizontal featured strip and a vertical full list inside a
 * nested scroll view, and asks the hosting LandingActivity's event handler to load their pages.
 * initUI sets up layout managers, spacing, scroll triggers for the next page, taps that open a
 * detail screen, and pull-to-refresh. Responses come back through updateFeaturedAnnouncements and
 * updateAllAnnouncements, which store the page counters the scroll triggers compare against and
 * either build an adapter or pass it more data. A null adapter field means that list has no data
 * yet. Each `as LandingActivity` cast throws if the host is another activity.
 */
package com.velvovio.ui.landing.fragment.announcement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvovio.R
import com.velvovio.customviews.recycleritemdecorator.LinearRecyclerItemDecorator
import com.velvovio.customviews.textview.TextViewMedium
import com.velvovio.helperlisteners.RecyclerItemClickListener
import com.velvovio.ui.announcementdetail.AnnouncementDetailActivity
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.fragment.announcement.adapter.AllAnnouncementRecyclerAdapter
import com.velvovio.ui.landing.fragment.announcement.adapter.FeaturedAnnouncementRecyclerAdapter
import com.velvovio.ui.landing.fragment.announcement.model.ResponseAnnouncementList
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

class AnnouncementFragment : Fragment() {
    /**
     * Assigned in onAttach, so it holds a value only once the fragment is attached.
     */
    lateinit var mContext: Context
    lateinit var mView: View
    /**
     * Kept in fields so the paging triggers can read childCount, itemCount and the first visible
     * position when a scroll event arrives.
     */
    lateinit var mLinearLayoutManagerFeaturedAnnouncement: LinearLayoutManager
    lateinit var mLinearLayoutManagerAllAnnouncement: LinearLayoutManager
    /**
     * Stays null until a non-empty page arrives for its list. Pull-to-refresh sets it back to
     * null, and so does initUI when either adapter is missing.
     */
    var mFeaturedAnnouncementAdapter: FeaturedAnnouncementRecyclerAdapter? = null
    var mAllAnnouncementAdapter: AllAnnouncementRecyclerAdapter? = null

    /**
     * The four counters copy pageNo and totalPage from the last response for each list. Paging
     * asks for more only while total > current. Before any response both are 0, and 0 > 0 is
     * false, so scrolling requests nothing. After page 2 of 5 a request can be made. After page 5
     * of 5 it cannot.
     */
    var mFeaturedAnnouncementCurrentPage: Int = 0
    var mFeaturedAnnouncementTotalPages: Int = 0
    var mAllAnnouncementCurrentPage: Int = 0
    var mAllAnnouncementTotalPages: Int = 0
    /**
     * Acts as a gate on both paging triggers. It starts true, and this class only reads it.
     */
    var acceptingPagination: Boolean = true

    /**
     * Assigned only by the show*Skeleton methods, so it must not be read before one of them has
     * run.
     */
    lateinit var skeletonFeaturedAnnouncement: SkeletonScreen
    lateinit var skeletonAllAnnouncement: SkeletonScreen

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mView must be set before initUI, because every lookup in initUI and in the update
        // methods goes through it.
        mView = inflater.inflate(R.layout.frag_announcement, container, false)
        initUI()
        return mView
    }

    /**
     * Order matters here. Listeners are attached first, then any existing adapters are put back on
     * the new views, and only then is the first load requested if needed.
     */
    private fun initUI() {
        // Announcement Featured
        mLinearLayoutManagerFeaturedAnnouncement = LinearLayoutManager(activity as LandingActivity, RecyclerView.HORIZONTAL, false)
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements).layoutManager = mLinearLayoutManagerFeaturedAnnouncement
        // Both lists use the same decorator class with different spacing values. This strip passes
        // 10 and 1 as the last two arguments, and the vertical list passes 0 and 0.
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements).addItemDecoration(
            LinearRecyclerItemDecorator(
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._1sdp).toInt(),
                resources.getDimension(R.dimen._14sdp).toInt(),
                resources.getDimension(R.dimen._18sdp).toInt(),
                10,
                1
            )
        )
        // The horizontal strip asks for more in its own onScrolled and passes 1 as the first
        // argument. The vertical list's trigger passes null there instead.
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount: Int
                val totalItemCount: Int
                val pastVisiblesItems: Int
                visibleItemCount = mLinearLayoutManagerFeaturedAnnouncement.childCount
                totalItemCount = mLinearLayoutManagerFeaturedAnnouncement.itemCount
                pastVisiblesItems = mLinearLayoutManagerFeaturedAnnouncement.findFirstVisibleItemPosition()
                if (acceptingPagination) {
                    if (mFeaturedAnnouncementTotalPages > mFeaturedAnnouncementCurrentPage) {
                        // The end check is met once the last item is on screen. Example: 3 visible
                        // + first visible 7 = 10 >= itemCount 10, so a request is made.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            if (mFeaturedAnnouncementAdapter?.featuredAnnoucementResponse != null) {
                                if (mFeaturedAnnouncementCurrentPage == mFeaturedAnnouncementTotalPages)
                                    return
                            }
                            (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllAnnouncement(
                                1,
                                true
                            )
                        }
                    }
                }
            }
        })
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements).addOnItemTouchListener(
            RecyclerItemClickListener(
                activity as LandingActivity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // The tapped position indexes into the featured adapter's response data, and
                    // that item goes out as the extra. Anything that reads this extra must use the
                    // key with exactly this spelling.
                    override fun onItemClick(view: View, position: Int) {
                        // goto detail page
                        (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.mUtils?.fireActivityIntent(
                            activity as LandingActivity,
                            Intent(
                                activity as LandingActivity,
                                AnnouncementDetailActivity::class.java
                            ).putExtra(
                                "KEY_ANNOUCNEMENT_MODEL",
                                mFeaturedAnnouncementAdapter?.featuredAnnoucementResponse?.data?.get(position)
                            ),
                            false,
                            true
                        )
                    }
                }
            )
        )

        // Announcement All
        mLinearLayoutManagerAllAnnouncement = LinearLayoutManager(activity as LandingActivity)
        // A LinearLayoutManager built without an orientation is vertical.
        mView.findViewById<RecyclerView>(R.id.recyclerviewAllAnnouncements).layoutManager = mLinearLayoutManagerAllAnnouncement
        mView.findViewById<RecyclerView>(R.id.recyclerviewAllAnnouncements).addItemDecoration(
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
        // Paging for the vertical list is driven by the outer scroll view reaching its bottom, not
        // by a RecyclerView scroll listener.
        mView.findViewById<NestedScrollView>(R.id.nestedScrollview).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val child: View? = v?.getChildAt(v.childCount - 1)
            if (child != null) {
                // load the next page once the bottom of the scroll content is reached while scrolling down
                if (scrollY >= (child.measuredHeight - v.measuredHeight) && scrollY > oldScrollY) {

                    val visibleItemCount: Int
                    val totalItemCount: Int
                    val pastVisiblesItems: Int
                    visibleItemCount = mLinearLayoutManagerAllAnnouncement.childCount
                    totalItemCount = mLinearLayoutManagerAllAnnouncement.itemCount
                    pastVisiblesItems = mLinearLayoutManagerAllAnnouncement.findFirstVisibleItemPosition()
                    if (acceptingPagination) {
                        if (mAllAnnouncementTotalPages > mAllAnnouncementCurrentPage) {
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                if (mAllAnnouncementAdapter?.allAnnoucementResponse != null) {
                                    if (mAllAnnouncementCurrentPage == mAllAnnouncementTotalPages)
                                        return@OnScrollChangeListener
                                }
                                (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllAnnouncement(
                                    null,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        })
        // Same as for the featured strip, but the item comes from the full list's adapter data at
        // the tapped position.
        mView.findViewById<RecyclerView>(R.id.recyclerviewAllAnnouncements).addOnItemTouchListener(
            RecyclerItemClickListener(
                activity as LandingActivity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // goto detail page
                        (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.mUtils?.fireActivityIntent(
                            activity as LandingActivity,
                            Intent(
                                activity as LandingActivity,
                                AnnouncementDetailActivity::class.java
                            ).putExtra(
                                "KEY_ANNOUCNEMENT_MODEL",
                                mAllAnnouncementAdapter?.allAnnoucementResponse?.data?.get(position)
                            ),
                            false,
                            true
                        )
                    }
                }
            )
        )

        // Adapter fields outlive the view, so when the view is rebuilt the new lists take the
        // existing adapters back, and when both already exist no new request is made and no
        // skeleton is shown. If either is null, both are dropped, both skeletons are shown and the
        // first load is requested, so page 1 is not appended to a list that already holds it.
        mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements).adapter = mFeaturedAnnouncementAdapter
        mView.findViewById<RecyclerView>(R.id.recyclerviewAllAnnouncements).adapter = mAllAnnouncementAdapter
        if (mFeaturedAnnouncementAdapter == null || mAllAnnouncementAdapter == null) {
            mFeaturedAnnouncementAdapter = null
            mAllAnnouncementAdapter = null
            // The adapters are nulled just before this, so each skeleton is bound with a null
            // adapter.
            showFeaturedAnnouncementSkeleton()
            showAllAnnouncementSkeleton()
            (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllAnnouncement(1, false)
        }

        // Refresh clears the counters and adapter fields so the next response builds new adapters
        // instead of passing data to the old ones. Until that response arrives, the lists keep
        // showing the old adapters, and no skeleton appears.
        mView.findViewById<SwipeRefreshLayout>(R.id.swipeDownRefreshAnnouncement).setOnRefreshListener {
            mFeaturedAnnouncementCurrentPage = 0
            mFeaturedAnnouncementTotalPages = 0
            mAllAnnouncementCurrentPage = 0
            mAllAnnouncementTotalPages = 0
            mFeaturedAnnouncementAdapter = null
            mAllAnnouncementAdapter = null
            (activity as LandingActivity).mBinding?.mLandingActivityEventHandler?.getAllAnnouncement(1, false)
        }
    }

    /**
     * Binds a placeholder to the featured list that shows four copies of the item layout, shaded
     * with a -25 angle. It gives way when updateFeaturedAnnouncements sets a newly built adapter
     * on the list.
     */
    fun showFeaturedAnnouncementSkeleton() {
        skeletonFeaturedAnnouncement = Skeleton.bind(mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements))
            .adapter(mFeaturedAnnouncementAdapter)
            .load(R.layout.item_announcement_featured)
            .color(R.color.colorRippleGrey)
            .angle(-25)
            .count(4)
            .show()
    }

    /**
     * Works the same way for the full list and uses its own item layout.
     */
    fun showAllAnnouncementSkeleton() {
        skeletonAllAnnouncement = Skeleton.bind(mView.findViewById<RecyclerView>(R.id.recyclerviewAllAnnouncements))
            .adapter(mAllAnnouncementAdapter)
            .load(R.layout.item_announcement_all)
            .color(R.color.colorRippleGrey)
            .angle(-25)
            .count(4)
            .show()
    }

    /**
     * The counters are stored before the data check, so even an empty page moves the paging state
     * forward. pageNo and totalPage must be non-null, or the `!!` throws.
     */
    fun updateFeaturedAnnouncements(mResponseFeaturedAnnouncementList: ResponseAnnouncementList) {
        mFeaturedAnnouncementCurrentPage = mResponseFeaturedAnnouncementList.pageNo!!
        mFeaturedAnnouncementTotalPages = mResponseFeaturedAnnouncementList.totalPage!!

        // data must be non-null, or the `!!` throws. An empty page hides the container and leaves
        // the adapter as it was, so an empty first page keeps the adapter null.
        if (mResponseFeaturedAnnouncementList.data?.isNotEmpty()!!) {
            // adapter
            if (mFeaturedAnnouncementAdapter == null) {
                mFeaturedAnnouncementAdapter = FeaturedAnnouncementRecyclerAdapter(
                    activity as LandingActivity,
                    mResponseFeaturedAnnouncementList
                )
                // Setting the new adapter on the list also replaces any skeleton shown there.
                mView.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements).adapter = mFeaturedAnnouncementAdapter
            } else {
                // Later pages go to the adapter that is already showing, so the list is not
                // rebuilt.
                mFeaturedAnnouncementAdapter!!.updateData(
                    mResponseFeaturedAnnouncementList
                )
            }
            mView.findViewById<LinearLayoutCompat>(R.id.llFeaturedAnnoucnementContainer).visibility = View.VISIBLE
        } else mView.findViewById<LinearLayoutCompat>(R.id.llFeaturedAnnoucnementContainer).visibility = View.GONE
    }

    /**
     * Works like updateFeaturedAnnouncements for the full list. It then also ends the refresh
     * spinner and updates the empty message.
     */
    fun updateAllAnnouncements(mResponseAllAnnouncementList: ResponseAnnouncementList) {
        mAllAnnouncementCurrentPage = mResponseAllAnnouncementList.pageNo!!
        mAllAnnouncementTotalPages = mResponseAllAnnouncementList.totalPage!!

        if (mResponseAllAnnouncementList.data?.isNotEmpty()!!) {
            // adapter
            if (mAllAnnouncementAdapter == null) {
                mAllAnnouncementAdapter = AllAnnouncementRecyclerAdapter(
                    activity as LandingActivity,
                    mResponseAllAnnouncementList
                )
                mView.findViewById<RecyclerView>(R.id.recyclerviewAllAnnouncements).adapter = mAllAnnouncementAdapter
            } else {
                mAllAnnouncementAdapter!!.updateData(
                    mResponseAllAnnouncementList
                )
            }
            mView.findViewById<LinearLayoutCompat>(R.id.llAllAnnouncementContainer).visibility = View.VISIBLE
        } else mView.findViewById<LinearLayoutCompat>(R.id.llAllAnnouncementContainer).visibility = View.GONE

        // Only this update method ends the pull-to-refresh spinner. A refresh that gets back only
        // featured data leaves it spinning.
        mView.findViewById<SwipeRefreshLayout>(R.id.swipeDownRefreshAnnouncement).isRefreshing = false

        // show no announcement page
        isDataOnScreen()
    }

    /**
     * The empty message depends on the adapter fields, not on what the lists show. It appears only
     * when both adapters are null, so featured data alone is enough to hide it. It runs only from
     * updateAllAnnouncements, using whichever adapters exist at that moment.
     */
    private fun isDataOnScreen() {
        if (mFeaturedAnnouncementAdapter == null && mAllAnnouncementAdapter == null) {
            mView.findViewById<TextViewMedium>(R.id.tvNoAnnouncement).visibility = View.VISIBLE
        } else {
            mView.findViewById<TextViewMedium>(R.id.tvNoAnnouncement).visibility = View.GONE
        }
    }
}
