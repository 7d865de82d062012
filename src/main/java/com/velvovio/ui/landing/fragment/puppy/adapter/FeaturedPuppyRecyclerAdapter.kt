/*
 * Binds a list of featured puppies to RecyclerView rows inflated from item_puppy_featured. Each
 * row shows the first picture at full size, name, breed, a US-formatted price or a contact string,
 * and a sold badge. The adapter keeps one ResponsePuppyList and reads its data list on every bind.
 * updateData appends to that list in place and then rebinds every row. Callers reach the same
 * shared object through the two getters.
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
 * The response is shared by reference with callers of getPuppyListResponse, and its data list must
 * be non-null before the RecyclerView first asks for a count.
 */
class FeaturedPuppyRecyclerAdapter(
    private val mActivity: LandingActivity,
    private var mResponsePuppyList: ResponsePuppyList?
) :
    RecyclerView.Adapter<FeaturedPuppyRecyclerAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_puppy_featured, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Loads the full-size url with no override, so Glide sizes the image to the target view.
        // With no thumbnail the recycled view's earlier load is cleared.
        if (!mResponsePuppyList?.data?.get(position)?.pictureUrl?.getOrNull(0)?.thumbnailUrl.isNullOrEmpty()) {
            // Entered only when the first picture exists with a non-empty thumbnailUrl, so get(0)
            // is in range.
            Glide.with(mActivity)
                .load(mResponsePuppyList?.data?.get(position)?.pictureUrl?.get(0)?.url.toString())
                .placeholder(R.mipmap.ic_puppy_placeholder)
                .into(holder.itemView.findViewById<ImageView>(R.id.ivPuppyPicture))
        } else Glide.with(mActivity).clear(holder.itemView.findViewById<ImageView>(R.id.ivPuppyPicture))
        // Transparent backgrounds are reapplied on each bind of a recycled holder.
        holder.itemView.findViewById<TextViewBold>(R.id.tvPuppyName).setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyBreed).setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TextViewMedium>(R.id.tvPuppyPrice).setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TextViewBold>(R.id.tvPuppyName).text = mResponsePuppyList?.data?.get(position)?.name
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyBreed).text = mResponsePuppyList?.data?.get(position)?.breed
        // A non-null price such as 1200 is formatted as "1,200" and put into the dollarprice
        // string; without a price the row shows contactfordollar.
        if (mResponsePuppyList?.data?.get(position)?.price != null) {
            holder.itemView.findViewById<TextViewMedium>(R.id.tvPuppyPrice).text = mActivity.resources.getString(R.string.dollarprice, NumberFormat.getNumberInstance(
                Locale.US).format(mResponsePuppyList?.data?.get(position)?.price))
        } else {
            holder.itemView.findViewById<TextViewMedium>(R.id.tvPuppyPrice).text = mActivity.resources.getString(R.string.contactfordollar)
        }
        // The !! requires a non-null sold flag on each item. Both branches set visibility so a
        // recycled row never keeps the last item's badge.
        if (mResponsePuppyList?.data?.get(position)?.sold!!) {
            holder.itemView.findViewById<AppCompatImageView>(R.id.ivSold).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<AppCompatImageView>(R.id.ivSold).visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // Throws if the response or its data is null.
        return mResponsePuppyList?.data?.size!!
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * New puppies are appended in order to the adapter's existing data list, and the loop does
     * nothing if that list is null.
     */
    fun updateData(mResponsePuppyList: ResponsePuppyList) {
        for (puppy in mResponsePuppyList.data!!) {
            this.mResponsePuppyList?.data?.add(puppy)
        }
        /**
         * This signals a full change instead of an inserted range, so every visible row is rebound
         * and reloads its picture.
         */
        notifyDataSetChanged()
    }

    fun getPuppyListResponse() = mResponsePuppyList

    fun getPuppyAt(position: Int) = mResponsePuppyList?.data?.get(position)
}
