/*
 * Shows the user's magazines as rows with a cover and a title, read by position from a held
 * response whose data list the adapter extends in place; no price is rendered. addMagazine marks
 * incoming entries purchased before appending them. magazineResponse returns the same held object,
 * so callers see every appended entry.
 */
package com.velvovio.ui.landing.fragment.magazine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList
import com.bumptech.glide.Glide
import java.util.ArrayList

class MyMagazineRecyclerAdapter(
    private val mActivity: LandingActivity,
    private var mResponseMyMagazineList: ResponseMagazineList?
) : RecyclerView.Adapter<MyMagazineRecyclerAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_my_magazine,
                parent,
                false
            )
        )
    }

    /**
     * Backgrounds are reset to white on each bind because rows are recycled across positions.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.itemView.findViewById<AppCompatImageView>(R.id.ivMagazinePicture)
            .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite))
        holder.itemView.findViewById<TextViewBold>(R.id.tvMagazineTitle)
            .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite))

        Glide.with(mActivity)
            .load(mResponseMyMagazineList?.data?.get(position)?.thumbnailUrl)
            .placeholder(R.mipmap.ic_mag_placeholder)
            .into(holder.itemView.findViewById(R.id.ivMagazinePicture))

        holder.itemView.findViewById<TextViewBold>(R.id.tvMagazineTitle).text =
            mResponseMyMagazineList?.data?.get(position)?.title

    }

    override fun getItemCount(): Int {
        // Needs the held response and its data to be non-null, because the !! throws otherwise.
        return mResponseMyMagazineList?.data?.size!!
    }

    val magazineResponse: ResponseMagazineList? get() {
        return mResponseMyMagazineList
    }

    /**
     * Each incoming entry is marked purchased on the caller's own object and then appended at the
     * end. The full redraw runs once per item, so an empty list causes no redraw at all.
     */
    fun addMagazine(mMagazineList: ArrayList<ResponseMagazineList.DataItem>) {
        for (i in 0 until mMagazineList.size) {
            mMagazineList[i].isMagazinePurchased = true
            mResponseMyMagazineList?.data?.add(mMagazineList[i])
            notifyDataSetChanged()
        }
    }

}
