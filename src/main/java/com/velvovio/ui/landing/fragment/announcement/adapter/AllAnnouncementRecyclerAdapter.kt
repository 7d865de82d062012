/*
 * Binds a ResponseAnnouncementList into a RecyclerView of announcement rows, each showing an
 * image, a title and a formatted date. Views are looked up by id on every bind instead of being
 * cached in the holder. updateData appends further items to the held list and refreshes every row,
 * and allAnnoucementResponse returns the accumulated list.
 */
package com.velvovio.ui.landing.fragment.announcement.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.customviews.textview.TextViewRegular
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.fragment.announcement.model.ResponseAnnouncementList
import com.bumptech.glide.Glide

public class AllAnnouncementRecyclerAdapter(
    private val mActivity: LandingActivity,
    private var mResponseAllAnnouncementList: ResponseAnnouncementList?
) :
    RecyclerView.Adapter<AllAnnouncementRecyclerAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_announcement_all, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Backgrounds are reset on every bind, so a recycled row keeps no background color from
        // earlier use.
        holder.itemView.findViewById<TextViewBold>(R.id.tvAnnouncementTitle).setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPublishedOn)
            .setBackgroundColor(Color.TRANSPARENT)

        // An empty or null pictureUrl list falls back to the item's own thumbnailUrl; otherwise
        // the first picture's thumbnail is shown, e.g. three pictures load
        // pictureUrl[0].thumbnailUrl.
        Glide.with(mActivity)
            .load(if (mResponseAllAnnouncementList?.data?.get(position)?.pictureUrl.isNullOrEmpty()) mResponseAllAnnouncementList?.data?.get(
                position
            )?.thumbnailUrl
            else
                mResponseAllAnnouncementList?.data?.get(position)?.pictureUrl?.get(0)?.thumbnailUrl
        )
            .placeholder(R.mipmap.ic_announcement_placeholder)
            .into(holder.itemView.findViewById<AppCompatImageView?>(R.id.ivAnnouncementImage)!!)

        holder.itemView.findViewById<TextViewBold>(R.id.tvAnnouncementTitle).text =
            mResponseAllAnnouncementList?.data?.get(position)?.title


        // A null createdAt becomes the text "null" before it reaches the formatter.
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPublishedOn).text =
            mActivity.mBinding?.mLandingActivityEventHandler?.mUtils?.getRequiredDateFormatForAnnouncement(
                mResponseAllAnnouncementList?.data?.get(position)?.createdAt.toString()
            )

    }

    override fun getItemCount(): Int {
        // The count is the size of the data list held by the adapter.
        return mResponseAllAnnouncementList?.data!!.size
    }

    fun updateData(mResponseAllAnnouncements: ResponseAnnouncementList) {

        // Items are appended in their incoming order; when the held list or its data is null, the
        // elvis continue skips the item, so nothing is added.
        for (dataItem in mResponseAllAnnouncements?.data!!) {
            mResponseAllAnnouncementList?.data?.add(dataItem) ?: continue
        }

        // The whole list is rebound, since no inserted range is reported.
        notifyDataSetChanged()
    }

    val allAnnoucementResponse: ResponseAnnouncementList? get() {
       return mResponseAllAnnouncementList
    }

}
