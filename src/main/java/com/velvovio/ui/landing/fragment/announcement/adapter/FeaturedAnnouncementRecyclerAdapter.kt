/*
 * Shows featured announcements as RecyclerView rows, each with a Glide-loaded image, a title and a
 * formatted publish date. Every row reads from one nullable response held by the adapter.
 * `updateData` appends new items to that same list and refreshes all rows. The getter returns the
 * response with everything appended so far.
 */
package com.velvovio.ui.landing.fragment.announcement.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.fragment.announcement.model.ResponseAnnouncementList
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_announcement_featured.view.*

class FeaturedAnnouncementRecyclerAdapter(private val mActivity: LandingActivity,
                                          private var mResponseFeaturedAnnouncementList: ResponseAnnouncementList?) :
        RecyclerView.Adapter<FeaturedAnnouncementRecyclerAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedAnnouncementRecyclerAdapter.MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_announcement_featured, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeaturedAnnouncementRecyclerAdapter.MyViewHolder, position: Int) {
        // Both text backgrounds are reset on every bind, so a recycled row keeps no background
        // left on these views from earlier use.
        holder.itemView.tvAnnouncementTitle.setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.tvPublishedOn.setBackgroundColor(Color.TRANSPARENT)
        // An empty or missing pictureUrl list falls back to the item's thumbnailUrl, else the first
        // picture's thumbnail.
        Glide.with(mActivity)
                .load(if (mResponseFeaturedAnnouncementList?.data?.get(position)?.pictureUrl.isNullOrEmpty()) mResponseFeaturedAnnouncementList?.data?.get(position)?.thumbnailUrl else mResponseFeaturedAnnouncementList?.data?.get(position)?.pictureUrl?.get(0)?.thumbnailUrl)
                .placeholder(R.mipmap.ic_announcement_placeholder)
                .into(holder.itemView.ivAnnouncementImage)
        holder.itemView.tvAnnouncementTitle.text = mResponseFeaturedAnnouncementList?.data?.get(position)?.title
        // If `createdAt` is null, `toString()` passes the text "null" to the formatter. If any
        // link in the activity's binding chain is null, the format argument itself is null.
        holder.itemView.tvPublishedOn.text = mActivity.resources.getString(R.string.publisheddate, mActivity.mBinding?.mLandingActivityEventHandler?.mUtils?.getRequiredDateFormatForAnnouncement(mResponseFeaturedAnnouncementList?.data?.get(position)?.createdAt.toString()))
    }

    override fun getItemCount(): Int {
        // The `!!` throws a NullPointerException when the response or its `data` is null. The
        // adapter therefore needs a non-null list before RecyclerView asks for a count.
        return mResponseFeaturedAnnouncementList?.data?.size!!
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun updateData(mResponseFeaturedAnnouncements: ResponseAnnouncementList) {
        /**
         * Incoming items are appended in order to the held list, which must be mutable. If the
         * held response or its list is null, nothing is added. A null incoming `data` throws.
         */
        mResponseFeaturedAnnouncements.data!!.map { dataItem -> mResponseFeaturedAnnouncementList?.data?.add(dataItem) }
        /**
         * Every row is rebound, since the positions of the added items are not reported.
         */
        notifyDataSetChanged()
    }

    // Returns the same held object, including items appended by `updateData`.
    val featuredAnnoucementResponse: ResponseAnnouncementList? get() {
        return mResponseFeaturedAnnouncementList
    }

}
