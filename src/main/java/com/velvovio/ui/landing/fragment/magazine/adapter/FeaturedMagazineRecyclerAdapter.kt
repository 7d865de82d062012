/*
 * Binds magazine entries to card rows that show a cover, a title and a price label, all read by
 * position from the held response's data list. The price label takes one of three forms: a zero
 * price shows a green free label and a free tag, an unpurchased priced item shows a grey amount,
 * and a purchased one shows a green amount with the purchased string. updateData appends entries
 * and redraws every row, while updateMagazine marks matching entries purchased and redraws only
 * those rows.
 */
package com.velvovio.ui.landing.fragment.magazine.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.customviews.textview.TextViewRegular
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Shows featured magazines from a response that the adapter holds and grows in place. Callers read
 * it back through magazineResponse.
 */
class FeaturedMagazineRecyclerAdapter(
    private val mActivity: LandingActivity,
    private var mResponseFeaturedList: ResponseMagazineList?
) : RecyclerView.Adapter<FeaturedMagazineRecyclerAdapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_magazine,
                parent,
                false
            )
        )
    }

    /**
     * Backgrounds are set to white on every bind, and the price colour is set in every branch,
     * because a recycled row keeps whatever its previous position set.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivMagazinePicture)
            .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite))
        holder.itemView.findViewById<TextViewBold>(R.id.tvMagazineTitle)
            .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite))
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPrice)
            .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite))

        // The cover loads asynchronously, and the placeholder shows until the image arrives.
        Glide.with(mActivity)
            .load(mResponseFeaturedList?.data?.get(position)?.thumbnailUrl)
            .placeholder(R.mipmap.ic_mag_placeholder)
            .into(holder.itemView.findViewById(R.id.ivMagazinePicture))

        holder.itemView.findViewById<TextViewBold>(R.id.tvMagazineTitle).text =
            mResponseFeaturedList?.data?.get(position)?.title
        // Only a price of exactly zero counts as free: 0.0 takes this branch, while 0.01 falls
        // through to the priced branches.
        if (mResponseFeaturedList?.data?.get(position)?.price == 0.0.toFloat()) {
            holder.itemView.findViewById<TextViewRegular>(R.id.tvPrice).text =
                mActivity.resources.getString(R.string.free)
            holder.itemView.findViewById<TextViewRegular>(R.id.tvPrice).setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.colorGreen
                )
            )
        } else {
            // Priced entries need a non-null isMagazinePurchased, because the !! throws otherwise.
            if (!mResponseFeaturedList?.data?.get(position)?.isMagazinePurchased!!) {
                // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 12.0
                // shows as 12 and 3.456 shows as 3.46 inside the amount string.
                holder.itemView.findViewById<TextViewRegular>(R.id.tvPrice).text =
                    mActivity.resources.getString(
                        R.string.amount,
                        DecimalFormat("#.##").format(mResponseFeaturedList?.data?.get(position)?.price)
                    )
                // Back to the layout's grey, since a recycled view may carry the green.
                holder.itemView.findViewById<TextViewRegular>(R.id.tvPrice).setTextColor(Color.parseColor("#555555"))
            } else {
                holder.itemView.findViewById<TextViewRegular>(R.id.tvPrice).text =
                    mActivity.resources.getString(
                        R.string.amountwithpurchasedtag,
                        DecimalFormat("#.##").format(mResponseFeaturedList?.data?.get(position)?.price)
                    )
                holder.itemView.findViewById<TextViewRegular>(R.id.tvPrice).setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.colorGreen
                    )
                )
            }
        }
        // The free tag uses the same exact-zero test as the label, so it appears only on rows
        // labelled free.
        holder.itemView.findViewById<AppCompatImageView>(R.id.ivFreeTag).visibility =
            if (mResponseFeaturedList?.data?.get(position)?.price == 0.toFloat()) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        // Needs a non-null response with non-null data, because the !! throws otherwise.
        return mResponseFeaturedList?.data?.size!!
    }

    /**
     * Appends the argument's entries after the existing ones, so current rows keep their
     * positions, and then redraws everything once; the argument's data must be non-null.
     */
    fun updateData(mResponseFeaturedMagzines: ResponseMagazineList) {
        for (i in 0 until mResponseFeaturedMagzines.data!!.size) {
            mResponseFeaturedList?.data?.add(mResponseFeaturedMagzines.data!![i])
        }
        notifyDataSetChanged()
    }

    val magazineResponse: ResponseMagazineList? get() {
        return mResponseFeaturedList
    }

    /**
     * For each purchased item, finds the first held entry whose id matches as text, marks it
     * purchased and refreshes that row alone. Because of the break, a duplicate id further down
     * stays unmarked, and an item with no match changes nothing.
     */
    fun updateMagazine(mMagazineList: ArrayList<ResponseMagazineList.DataItem>) {
        for (i in 0 until mMagazineList.size) {
            for (j in 0 until mResponseFeaturedList?.data?.size!!) {
                if (mResponseFeaturedList?.data?.get(j)?.id.toString() == mMagazineList[i].id.toString()) {
                    mResponseFeaturedList?.data?.get(j)?.isMagazinePurchased = true
                    notifyItemChanged(mResponseFeaturedList?.data?.indexOf(mResponseFeaturedList?.data?.get(j))!!)
                    break
                }
            }
        }
    }

}
