/*
 * Binds a growable list of puppy entries to RecyclerView rows inflated from item_puppy_all. Each
 * row shows a fixed-size center-cropped thumbnail, name, breed, description, a US-formatted price
 * or a contact string, and a sold badge. The adapter keeps one ResponsePuppyList and reads its
 * data list on every bind. updateData appends a further page to that same list and reports only
 * the inserted range, so existing rows are not rebound. getPuppyListResponse and getPuppyAt hand
 * callers the same shared object, not a snapshot.
 */
package com.velvovio.ui.landing.fragment.puppy.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.customviews.textview.TextViewMedium
import com.velvovio.customviews.textview.TextViewRegular
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyList
import com.bumptech.glide.Glide
import java.text.NumberFormat
import java.util.Locale

/**
 * The response is held by reference and changed in place by updateData. Its data list must be
 * non-null whenever the RecyclerView asks for a count or a bind, because both go through it.
 */
class AllPuppyRecyclerAdapter(
    private val mActivity: LandingActivity,
    private var mResponsePuppyList: ResponsePuppyList?
) :
    RecyclerView.Adapter<AllPuppyRecyclerAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_puppy_all, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The thumbnail is decoded at a fixed 80sdp square and center-cropped to fill it; the
        // placeholder shows until the load completes. With no thumbnail the recycled view's
        // earlier load is cleared, so the previous puppy's picture does not stay.
        if (!mResponsePuppyList?.data?.get(position)?.pictureUrl?.getOrNull(0)?.thumbnailUrl
                .isNullOrEmpty()
        ) {
            // Reached only when the first picture exists and has a non-empty thumbnail, so get(0)
            // here is in range.
            Glide.with(mActivity)
                .load(mResponsePuppyList?.data?.get(position)?.pictureUrl?.get(0)?.thumbnailUrl.toString())
                .placeholder(R.mipmap.ic_puppy_placeholder)
                .override(
                    mActivity.resources.getDimension(R.dimen._80sdp).toInt(),
                    mActivity.resources.getDimension(R.dimen._80sdp).toInt()
                )
                .centerCrop()
                .into(holder.itemView.findViewById<ImageView>(R.id.ivPuppyImage))
        } else Glide.with(mActivity).clear(holder.itemView.findViewById<ImageView>(R.id.ivPuppyImage))
        // Every bind clears any background the text views carry.
        holder.itemView.findViewById<TextViewBold>(R.id.tvPuppyName).setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppybreed).setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription)
            .setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TextViewMedium>(R.id.tvPuppyPrice).setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TextViewBold>(R.id.tvPuppyName).text =
            mResponsePuppyList?.data?.get(position)?.name
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppybreed).text =
            mResponsePuppyList?.data?.get(position)?.breed
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription).text =
            mResponsePuppyList?.data?.get(position)?.description
        // A non-null price is grouped with US separators, so 2500 becomes "2,500", which is then
        // placed into the dollarprice string; a null price shows the contactfordollar string
        // instead.
        if (mResponsePuppyList?.data?.get(position)?.price != null) {
            holder.itemView.findViewById<TextViewMedium>(R.id.tvPuppyPrice).text =
                mActivity.resources.getString(
                    R.string.dollarprice,
                    NumberFormat.getNumberInstance(Locale.US)
                        .format(mResponsePuppyList?.data?.get(position)?.price)
                )
        } else {
            holder.itemView.findViewById<TextViewMedium>(R.id.tvPuppyPrice).text =
                mActivity.resources.getString(R.string.contactfordollar)
        }
        // Every item needs a non-null sold flag, since the !! throws otherwise. Visibility is set
        // in both branches so a recycled holder does not keep the previous item's badge state.
        if (mResponsePuppyList?.data?.get(position)?.sold!!) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.ivSold).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.ivSold).visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // Throws if the response or its data is null, so the adapter must be constructed with a
        // list that carries data.
        return mResponsePuppyList?.data?.size!!
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Each incoming puppy is added in order to the end of the adapter's own data list, which must
     * already exist for the count below to be computed.
     */
    fun updateData(mResponsePuppyList: ResponsePuppyList) {
        for (puppy in mResponsePuppyList.data!!) {
            this.mResponsePuppyList?.data?.add(puppy)
        }
        // The appended items occupy the tail of the adapter's list
        val addedCount = mResponsePuppyList.data!!.size
        /**
         * Holding 10 items and receiving 5, the size becomes 15, so the insertion is reported at
         * start 10 with count 5.
         */
        notifyItemRangeInserted(this.mResponsePuppyList?.data?.size!! - addedCount, addedCount)
    }

    fun getPuppyListResponse() = mResponsePuppyList

    /**
     * Reads straight from the shared list; it returns null when the response or data is null, and
     * a position outside the list throws.
     */
    fun getPuppyAt(position: Int) = mResponsePuppyList?.data?.get(position)
}
