/*
 * Binds card rows for the select-card screen, showing a masked number and a brand icon for each
 * entry. The list it is given is the caller's own object, so removeItemAt changes the activity's
 * list too. getCardList and getCheckedItem expose that list and mCheckedItem to other code.
 */
package com.velvovio.ui.selectcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.ui.managecards.model.ResponseCardList
import com.velvovio.ui.selectcard.SelectCardActivity
import java.util.Locale

class SelectCardRecyclerAdapter(
    private val mContext: SelectCardActivity,
    private val mResponseCardsList: ArrayList<ResponseCardList.DataItem>?
) : RecyclerView.Adapter<SelectCardRecyclerAdapter.MyViewHolder>() {

    /**
     * getCheckedItem uses !! on this, so it throws until a value is assigned.
     */
    var mCheckedItem: Int? = null

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mBrandImage: AppCompatImageView = view.findViewById(R.id.ivBrand)
        var mCardNumber: TextViewBold = view.findViewById(R.id.tvCardNumber)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_card, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.mCardNumber.text = mContext.resources.getString(R.string.fourstars) + mResponseCardsList?.get(position)?.last4Digits

        // Both sides are lowercased with the default locale, so a brand differing only in case
        // from a resource string still matches.
        val cardBrand =
            mResponseCardsList?.get(position)?.cardBrand?.lowercase(Locale.getDefault())

        if (cardBrand == mContext.resources.getString(R.string.master_card).lowercase(Locale.getDefault()))
            holder.mBrandImage.setImageResource(R.mipmap.ic_master)
        else if (cardBrand == mContext.resources.getString(R.string.visa).lowercase(Locale.getDefault()))
            holder.mBrandImage.setImageResource(R.mipmap.ic_visa)
        else
            holder.mBrandImage.setImageResource(R.mipmap.ic_card_placeholder)
    }

    override fun getItemCount(): Int {
        // Throws if the adapter was built with a null list.
        return mResponseCardsList!!.size
    }

    fun removeItemAt(position: Int) {
        mResponseCardsList?.removeAt(position)
        // A full refresh rebinds every row.
        notifyDataSetChanged()
    }

    fun getCardList(): ArrayList<ResponseCardList.DataItem>? {
        return mResponseCardsList
    }

    fun getCheckedItem(): Int {
        return mCheckedItem!!
    }
}
