/*
 * Binds puppy entries from a ResponsePuppyList to item_puppy_all rows for PuppyFilterActivity. The
 * adapter holds one list reference. setDifferentList replaces it, while updateData appends another
 * page's items into it, and both then redraw every row. Row count and binding both read the held
 * list's data, and the activity can read it back through getPuppyListResponse and getPuppyAt.
 */
package com.velvovio.ui.puppyfilter.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyList
import com.velvovio.ui.puppyfilter.PuppyFilterActivity
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_puppy_all.view.*
import java.text.NumberFormat
import java.util.Locale

class PuppyFilterRecyclerAdapter(private val mActivity: PuppyFilterActivity,
                                 private var mResponsePuppyList: ResponsePuppyList?)
    : RecyclerView.Adapter<PuppyFilterRecyclerAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_puppy_all, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // An exception while binding, such as an index past the end of data, is only printed, so
        // the row keeps whatever it showed before.
        try {
            // Tests the string form of the first picture's thumbnail URL. getOrNull(0) gives null
            // instead of throwing when pictureUrl is empty.
            if(mResponsePuppyList?.data?.get(position)?.pictureUrl?.getOrNull(0)?.thumbnailUrl.toString().isNotEmpty()){
                Glide.with(mActivity).load(mResponsePuppyList?.data?.get(position)?.pictureUrl?.getOrNull(0)?.thumbnailUrl.toString())
                        .placeholder(R.mipmap.ic_puppy_placeholder)
                        .into(holder.itemView.ivPuppyImage)
            }

            // These backgrounds are reset on every bind, so a recycled view always shows
            // transparent text backgrounds.
            holder.itemView.tvPuppyName.setBackgroundColor(Color.TRANSPARENT)
            holder.itemView.tvPuppybreed.setBackgroundColor(Color.TRANSPARENT)
            holder.itemView.tvPuppyPrice.setBackgroundColor(Color.TRANSPARENT)
            holder.itemView.tvPuppyDescription.setBackgroundColor(Color.TRANSPARENT)

            holder.itemView.tvPuppyName.text = mResponsePuppyList?.data?.get(position)?.name
            holder.itemView.tvPuppybreed.text = mResponsePuppyList?.data?.get(position)?.breed
            // A price of 1500 is grouped with US separators to 1,500 and put into the dollarprice
            // string. A null price shows the contactfordollar text instead.
            if(mResponsePuppyList?.data?.get(position)?.price != null){
                holder.itemView.tvPuppyPrice.text = mActivity.resources.getString(R.string.dollarprice,NumberFormat.getNumberInstance(Locale.US).format(mResponsePuppyList?.data?.get(position)?.price))
            }else{
                holder.itemView.tvPuppyPrice.text = mActivity.resources.getString(R.string.contactfordollar)
            }
            holder.itemView.tvPuppyDescription.text = mResponsePuppyList?.data?.get(position)?.description
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The !! throws a NullPointerException when the held list or its data is null.
     */
    override fun getItemCount() = mResponsePuppyList?.data?.size!!

    fun updateData(mResponsePuppyList: ResponsePuppyList){
        // If the held list or its data is null, the safe calls add nothing. If the incoming data
        // is null, the !! throws.
        mResponsePuppyList.data!!.forEach { item->
            this.mResponsePuppyList?.data?.add(item)
        }
       notifyDataSetChanged()
    }

    fun setDifferentList(mResponsePuppyList: ResponsePuppyList){
        this.mResponsePuppyList = mResponsePuppyList
        notifyDataSetChanged()
    }

    fun getPuppyListResponse(): ResponsePuppyList? {
        return mResponsePuppyList
    }

    fun getPuppyAt(position: Int): ResponsePuppyList.DataItem?{
        return mResponsePuppyList?.data?.get(position)
    }
}
