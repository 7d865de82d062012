/*
 * Binds a nullable magazine-list response to grid cells, each cell showing a thumbnail, a title
 * and a price line. Every bind reads the item at the cell's position from the response's data
 * list. Zero-priced items get the free text in green plus the free tag. Other items show the price
 * in grey, or in green with the purchased wording once marked purchased. The activity can swap in
 * a whole new response with updateData, or mark one item purchased with updateMagazineStatus,
 * which redraws only that cell.
 */
package com.velvovio.ui.searchmagazine.adapter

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
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList
import com.velvovio.ui.searchmagazine.SearchMagazineActivity
import com.bumptech.glide.Glide
import java.text.DecimalFormat

class SearchMagazineRecyclerAdapter(
    private val mActivity: SearchMagazineActivity,
    private var mResponseSearchMagazine: ResponseMagazineList?
) : RecyclerView.Adapter<SearchMagazineRecyclerAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return MyViewHolder(
            layoutInflater.inflate(
                R.layout.item_magazine_grid,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Both text backgrounds are set to white on every bind.
        holder.itemView.findViewById<TextViewBold>(R.id.tvMagazineTitle)
            .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite))
        holder.itemView.findViewById<TextViewRegular>(R.id.tvPrice)
            .setBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite))

        holder.itemView.apply {
            // Glide shows the placeholder mipmap until the thumbnail loads.
            Glide.with(mActivity)
                .load(mResponseSearchMagazine?.data?.get(position)?.thumbnailUrl)
                .placeholder(R.mipmap.ic_mag_placeholder)
                .into(findViewById<AppCompatImageView>(R.id.ivMagazinePicture))
            findViewById<TextViewBold>(R.id.tvMagazineTitle).text =
                mResponseSearchMagazine?.data?.get(position)?.title

            // The price is compared exactly with 0.0f, so only a price of exactly zero counts as
            // free; for example, 0.01 takes the paid branch.
            if (mResponseSearchMagazine?.data?.get(position)?.price == 0.0f) {
                findViewById<TextViewRegular>(R.id.tvPrice).text =
                    mActivity.resources.getString(R.string.free)
                findViewById<TextViewRegular>(R.id.tvPrice).setTextColor(ContextCompat.getColor(mActivity, R.color.colorGreen))

            } else {
                // The purchased flag is checked only for non-zero prices. The "#.##" pattern keeps
                // at most two decimals and drops trailing zeros, so 4.50 prints "4.5", 3.0 prints
                // "3" and 2.999 prints "3".
                if (!mResponseSearchMagazine?.data?.get(position)?.isMagazinePurchased!!) {
                    findViewById<TextViewRegular>(R.id.tvPrice).text = mActivity.resources.getString(
                        R.string.amount,
                        DecimalFormat("#.##").format(mResponseSearchMagazine?.data?.get(position)?.price)
                    )
                    findViewById<TextViewRegular>(R.id.tvPrice).setTextColor(Color.parseColor("#555555"))
                } else {
                    findViewById<TextViewRegular>(R.id.tvPrice).text = mActivity.resources.getString(
                        R.string.amountwithpurchasedtag,
                        DecimalFormat("#.##").format(mResponseSearchMagazine?.data?.get(position)?.price)
                    )
                    findViewById<TextViewRegular>(R.id.tvPrice).setTextColor(ContextCompat.getColor(mActivity, R.color.colorGreen))
                }
            }
            // The free tag uses the same zero test and is set both ways on every bind, so a reused
            // cell never keeps a tag from its previous row.
            findViewById<AppCompatImageView>(R.id.ivFreeTag).visibility =
                if (mResponseSearchMagazine?.data?.get(position)?.price == 0.0f) View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mResponseSearchMagazine?.data?.size!!
    }

    /**
     * The whole response is replaced, and every visible cell rebinds from it.
     */
    fun updateData(mResponseSearchMagazine: ResponseMagazineList) {
        this.mResponseSearchMagazine = mResponseSearchMagazine
        notifyDataSetChanged()
    }

    val magazineResponse: ResponseMagazineList? get() {
        return mResponseSearchMagazine
    }

    /**
     * Items are matched by the string form of their ids, and only the first match is changed. Its
     * position from indexOf is passed to notifyItemChanged, so only that cell rebinds and switches
     * to the purchased wording.
     */
    fun updateMagazineStatus(mMagazineDetail: ResponseMagazineList.DataItem) {
        for (i in mResponseSearchMagazine?.data!!) {
            if (i?.id.toString() == mMagazineDetail.id.toString()) {
                i?.isMagazinePurchased = true
                notifyItemChanged(mResponseSearchMagazine?.data?.indexOf(i)!!)
                break
            }
        }
    }

    /**
     * The holder keeps no view references, so onBindViewHolder looks up each child with
     * findViewById on every bind.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
