/*
 * Shows a list of puppy listings in RecyclerView rows built from item_puppy_all. Each row gets the
 * item's first thumbnail through Glide, its name, its breed, a formatted price, a coloured status
 * line and a sold badge. The adapter keeps the ResponsePuppyList it was given and adds to its data
 * list in place through updateData and addPuppy, and each of these then calls
 * notifyDataSetChanged. getItemCount, getPuppyAt and getPuppyListResponse read that same list, so
 * the list and its data must be non-null before the RecyclerView first asks for a count.
 */
package com.velvovio.ui.landing.fragment.puppy.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.MyApp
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
 * The adapter keeps a reference to the list object passed in, so items added here also show up for
 * any other holder of that object.
 */
class MyPuppyRecyclerAdapter(private val mActivity: LandingActivity,
                             private var mResponsePuppyList: ResponsePuppyList?)
    : RecyclerView.Adapter<MyPuppyRecyclerAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the XML layout params apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_puppy_all, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // With no pictures or no thumbnail the recycled view's earlier load is cleared.
        if (!mResponsePuppyList?.data?.get(position)?.pictureUrl?.getOrNull(0)?.thumbnailUrl.isNullOrEmpty()) {
            // Only the first picture is shown.
            Glide.with(mActivity)
                    .load(mResponsePuppyList?.data?.get(position)?.pictureUrl?.get(0)?.thumbnailUrl.toString())
                    .placeholder(R.mipmap.ic_puppy_placeholder)
                    .into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivPuppyImage))
        } else Glide.with(mActivity).clear(holder.itemView.findViewById<AppCompatImageView>(R.id.ivPuppyImage))
        // These four text views show no background fill.
        holder.itemView.findViewById<TextViewBold>(R.id.tvPuppyName).setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppybreed).setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TextViewMedium>(R.id.tvPuppyPrice).setBackgroundColor(Color.TRANSPARENT)
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription).setBackgroundColor(Color.TRANSPARENT)

        holder.itemView.findViewById<TextViewBold>(R.id.tvPuppyName).text = mResponsePuppyList?.data?.get(position)?.name
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppybreed).text = mResponsePuppyList?.data?.get(position)?.breed
        // Locale.US groups thousands with commas, so a price of 1500 becomes "1,500" before it is
        // put into the dollarprice string; a null price shows the contactfordollar text instead.
        if (mResponsePuppyList?.data?.get(position)?.price != null) {
            holder.itemView.findViewById<TextViewMedium>(R.id.tvPuppyPrice).text =
                    mActivity.resources.getString(R.string.dollarprice,
                            NumberFormat.getNumberInstance(Locale.US).format(mResponsePuppyList?.data?.get(position)?.price))
        } else {
            holder.itemView.findViewById<TextViewMedium>(R.id.tvPuppyPrice).text =
                    mActivity.resources.getString(R.string.contactfordollar)
        }

        // The typeface is set again on every bind rather than once when the holder is created.
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription).typeface = MyApp.fontFuturaMedium
        // Only these three exact lowercase strings match. Any other status, or null, sets neither
        // text nor colour, so the description keeps whatever this reused view showed at its last
        // bind.
        when (mResponsePuppyList?.data?.get(position)?.status) {
            "under review" -> {
                holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription).text = mActivity.resources.getString(R.string.underreview)
                holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription).setTextColor(ContextCompat.getColor(mActivity, R.color.colorYellow))
            }
            "disapproved" -> {
                holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription).text = mActivity.resources.getString(R.string.disapproved)
                holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription).setTextColor(ContextCompat.getColor(mActivity, R.color.colorRedError))
            }
            "approved" -> {
                holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription).text = mActivity.resources.getString(R.string.approved)
                holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription).setTextColor(ContextCompat.getColor(mActivity, R.color.colorGreen))
            }
        }
        // Each item needs a non-null sold flag, since the !! here throws otherwise; a null item
        // added through addPuppy fails here too. A missing deleted flag counts as not deleted.
        if (mResponsePuppyList?.data?.get(position)?.sold!!) holder.itemView.findViewById<AppCompatImageView>(R.id.ivSold).visibility = View.VISIBLE
        else holder.itemView.findViewById<AppCompatImageView>(R.id.ivSold).visibility = View.GONE
        // This check runs after the status branch, so for a deleted item it overrides the status
        // text and colour.
        if (mResponsePuppyList?.data?.get(position)?.deleted == true) {
            holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription).text = mActivity.resources.getString(R.string.deletedbyadmin)
            holder.itemView.findViewById<TextViewRegular>(R.id.tvPuppyDescription).setTextColor(ContextCompat.getColor(mActivity, R.color.colorRedError))
        }
    }

    override fun getItemCount(): Int {
        // Throws if the list or its data is null, and since RecyclerView calls this early, both
        // must be set before the adapter is attached.
        return mResponsePuppyList!!.data!!.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Appends every item of the incoming response to the current data. The incoming data must be
     * non-null, and if the adapter's own list or data is null the items are dropped without error.
     */
    fun updateData(mResponsePuppyList: ResponsePuppyList) {
        for (i in mResponsePuppyList.data!!) {
            this.mResponsePuppyList?.data?.add(i)
        }
        /**
         * Rebinds all rows, not just the appended range.
         */
        notifyDataSetChanged()
    }

    fun getPuppyListResponse(): ResponsePuppyList? {
        return mResponsePuppyList
    }

    /**
     * An out-of-range position throws rather than returning null. Null comes back only when the
     * list, its data or the item itself is null.
     */
    fun getPuppyAt(position: Int): ResponsePuppyList.DataItem? {
        return mResponsePuppyList?.data?.get(position)
    }

    /**
     * A null item is accepted into the list as it is.
     */
    fun addPuppy(mPuppyModel: ResponsePuppyList.DataItem?) {
        this.mResponsePuppyList?.data?.add(mPuppyModel)
        notifyDataSetChanged()
    }
}
