/*
 * Binds a list of ResponseCountryCity.DataItem entries to RecyclerView rows, each showing the
 * item's name in a TextViewRegular inflated from item_bottomupwithsearch.
 */
package com.velvovio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.customviews.textview.TextViewRegular
import com.velvovio.ui.createProfile.model.ResponseCountryCity

class BottomUpSheetWithSearch_Adapter(
    private var mContext: Context,
    var mItemList: ArrayList<ResponseCountryCity.DataItem>
) :
    RecyclerView.Adapter<BottomUpSheetWithSearch_Adapter.MyViewHolder>() {

    inner class MyViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var countryname: TextViewRegular = itemView.findViewById(R.id.tvName);

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bottomupwithsearch, parent, false)
        );
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // A null name shows as empty text; positions stay within getItemCount, which follows the
        // current mItemList.
        holder.countryname.text = mItemList.get(position)?.name;

    }

    override fun getItemCount(): Int {
        return mItemList.size
    }

    fun updateDataSet(mNewItemList: ArrayList<ResponseCountryCity.DataItem>) {

        // Only the reference is swapped; rows on screen change after the adapter is notified of
        // the new data.
        mItemList = mNewItemList;

    }

    fun getItemAt(position: Int): String? {
        // Returns null when the item's name is null; a position outside 0 until size throws
        // IndexOutOfBoundsException.
        return mItemList.get(position)?.name;
    }


}
