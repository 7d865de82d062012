/*
 * RecyclerView sizes the list through getItemCount, builds one holder per visible row from
 * item_bottomupwithsearch in onCreateViewHolder, and fills each from mItemList in
 * onBindViewHolder. The text shows the country name, with the dial code added only when
 * showDialCode was true at construction. updateDataSet swaps the list that these three methods
 * read.
 */
package com.velvovio.customviews.nationalitybottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.commonmodels.CountryModel
import com.velvovio.customviews.textview.TextViewRegular

/**
 * Rows of country names for the nationality sheet; with [showDialCode] the dial code follows the
 * name.
 */
class Nationality_BottomUpSheet_Adapter(
    private var mContext: Context,
    var mItemList: ArrayList<CountryModel>,
    private val showDialCode: Boolean
) : RecyclerView.Adapter<Nationality_BottomUpSheet_Adapter.MyViewHolder>() {

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The text view is looked up once per holder, and each later bind of a recycled row reuses
         * it.
         */
        var countryname: TextViewRegular = itemView.findViewById(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_bottomupwithsearch, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val country = mItemList[position]
        // For example, name India with dial code +91 shows as "India (+91)" when showDialCode is
        // true, and as "India" otherwise.
        holder.countryname.text =
            if (showDialCode) "${country.countryName} (${country.countryDialcode})" else country.countryName
    }

    override fun getItemCount(): Int {
        return mItemList.size
    }

    /** Keeps the caller's list by reference; the caller notifies the change. */
    fun updateDataSet(mNewItemList: ArrayList<CountryModel>) {
        mItemList = mNewItemList
    }
}
