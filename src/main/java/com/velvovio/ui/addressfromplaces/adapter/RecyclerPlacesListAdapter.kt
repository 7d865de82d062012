/*
 * Shows a list of place predictions, putting each item's description into the row's tvAddress text
 * view. The adapter reads a nullable list that it holds by reference. updatePlacesList swaps in a
 * new list and redraws every row, so an empty or null list clears the display.
 */
package com.velvovio.ui.addressfromplaces.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.customviews.textview.TextViewRegular
import com.velvovio.ui.addressfromplaces.model.ResponsePlacesList

class RecyclerPlacesListAdapter(
    private val mContext: Context,
    private var mPredictionArray: ArrayList<ResponsePlacesList.PredictionsItem>?
) :
    RecyclerView.Adapter<RecyclerPlacesListAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val mView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_places_address, parent, false)
        return MyViewHolder(mView)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never reached while the list is
        // null.
        return mPredictionArray?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The view is looked up by id on every bind because MyViewHolder keeps no references. A
        // null item or description sets the text to null.
        holder.itemView.findViewById<TextViewRegular>(R.id.tvAddress).text =
            mPredictionArray?.get(position)?.description
    }


    /**
     * Stores the given list itself rather than a copy, then redraws all rows. Passing null shows
     * no rows.
     */
    fun updatePlacesList(mNewPredictionArray: ArrayList<ResponsePlacesList.PredictionsItem>?) {
        this.mPredictionArray = mNewPredictionArray
        notifyDataSetChanged()
    }

}
