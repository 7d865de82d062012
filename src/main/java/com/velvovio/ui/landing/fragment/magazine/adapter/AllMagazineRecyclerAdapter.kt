/*
 * Binds a ResponseMagazineList to a grid of magazine cards, each with a thumbnail, a title and a
 * price label. Every read goes through mResponseAllList?.data. updateData appends later pages to
 * that list, and updateMagazine marks entries purchased in place; each follows up with a notify
 * call so the cards rebind. Callers reach the same backing object through magazineResponse.
 */
package com.velvovio.ui.landing.fragment.magazine.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_magazine_grid.view.*
import java.text.DecimalFormat

class AllMagazineRecyclerAdapter(private val mActivity: LandingActivity, private var mResponseAllList: ResponseMagazineList?) :
    RecyclerView.Adapter<AllMagazineRecyclerAdapter.MyViewHolder?>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_magazine_grid, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Backgrounds are reset on every bind. The price label has three cases. A price of exactly 0.0
     * shows the free text in green. An unpurchased paid item shows the price formatted with #.##,
     * e.g. 12.5 as 12.5 and 3.0 as 3. A purchased one uses the purchased-tag string in green.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.tvMagazineTitle.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                R.color.colorWhite
            )
        )
        holder.itemView.tvPrice.setBackgroundColor(
            ContextCompat.getColor(
                mActivity,
                R.color.colorWhite
            )
        )

        Glide.with(mActivity)
            .load(mResponseAllList?.data?.get(position)?.thumbnailUrl)
            .placeholder(R.mipmap.ic_mag_placeholder)
            .into(holder.itemView.ivMagazinePicture)
        holder.itemView.tvMagazineTitle.text = mResponseAllList?.data?.get(position)?.title

        if (mResponseAllList?.data?.get(position)?.price == 0.0f) {
            holder.itemView.tvPrice.text = mActivity.resources.getString(R.string.free)
            holder.itemView.tvPrice
                .setTextColor(ContextCompat.getColor(mActivity, R.color.colorGreen))
        } else {
            // For paid items, isMagazinePurchased must be non-null here.
            if (!mResponseAllList?.data?.get(position)?.isMagazinePurchased!!) {
                holder.itemView.tvPrice.text =
                    mActivity.resources.getString(
                        R.string.amount,
                        DecimalFormat("#.##").format(mResponseAllList?.data?.get(position)?.price)
                    )
                // Back to the layout's grey, since a recycled view may carry the green.
                holder.itemView.tvPrice.setTextColor(Color.parseColor("#555555"))
            }else{
                holder.itemView.tvPrice.text =
                    mActivity.resources.getString(
                        R.string.amountwithpurchasedtag,
                        DecimalFormat("#.##").format(mResponseAllList?.data?.get(position)?.price)
                    )
                holder.itemView.tvPrice
                    .setTextColor(ContextCompat.getColor(mActivity, R.color.colorGreen))
            }
        }
        // Set on every bind, not only for free items, so a recycled card drops an earlier tag.
        holder.itemView.ivFreeTag.visibility =
            if (mResponseAllList?.data?.get(position)?.price == 0.0f) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        // Requires both the list and its data to be non-null.
        return mResponseAllList?.data?.size!!
    }

    /**
     * Appends the new page to the existing list rather than replacing it, then rebinds every card.
     * If the current list or its data is null, the new items are dropped.
     */
    fun updateData(mResponseAllMagazines: ResponseMagazineList) {
        for (dataItem in mResponseAllMagazines.data!!) {
            mResponseAllList?.data?.add(dataItem)
        }
        notifyDataSetChanged()
    }

    val magazineResponse: ResponseMagazineList? get() {
        return mResponseAllList
    }

    /**
     * For each purchased magazine, this finds the first item whose id has the same string form. It
     * flags that item purchased, refreshes only its position, then moves on. Work grows with the
     * product of the two list sizes.
     */
    fun updateMagazine(mMagazineList: java.util.ArrayList<ResponseMagazineList.DataItem>) {
        for (purchasedMagazine in mMagazineList) {
            for (magazineListItem in mResponseAllList?.data!!) {
                if (magazineListItem?.id.toString() == purchasedMagazine.id.toString()) {
                    magazineListItem?.isMagazinePurchased = true
                    notifyItemChanged(
                        mResponseAllList?.data?.indexOf(
                            magazineListItem
                        )!!
                    )
                    break
                }
            }
        }
    }

    /**
     * Holds no fields; views are reached through the synthetic properties on itemView.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
