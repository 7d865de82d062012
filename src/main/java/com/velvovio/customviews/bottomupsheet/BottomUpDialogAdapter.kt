/*
 * Adapter that shows an array of strings as a vertical list, one TextView per row, and maps a
 * tapped position back to its string; swapping the array does not refresh the list by itself.
 */
package com.velvovio.customviews.bottomupsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvovio.R

class BottomUpDialogAdapter(private var myDataset: Array<String>) :
    RecyclerView.Adapter<BottomUpDialogAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var option: TextView = view.findViewById(R.id.tv_option)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dialog_bottomup, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.option.text = myDataset[position]
        // Every bound row is put in the selected state, so any selected-state behaviour in the
        // item layout applies to all rows.
        holder.option.isSelected=true
    }

    /**
     * Reads from the current array, so the position must be valid for the data swapped in most
     * recently; an out-of-range index throws.
     */
    fun selectedItem(position: Int): String {
        return myDataset[position]
    }

    override fun getItemCount(): Int {
        return myDataset.size

    }

    /**
     * Only replaces the reference; callers must call notifyDataSetChanged afterwards, as
     * BottomUpSheet does, or the list keeps showing old rows.
     */
    fun updateDataSet(mNewList: Array<String>) {
        myDataset = mNewList
    }
}
