package com.velvovio.ui.addnewpuppy.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.ui.addnewpuppy.AddNewPuppyActivity
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_puppy_image.view.*

/**
 *  In list of Pairs first value is either "KEY_BITMAP" or "KEY_URL"
 *  according to which puppy URL or bitmap is set in the second value of Pair
 * */

class PuppyImageRecyclerAdapter(
    private val mActivity: AddNewPuppyActivity,
    private var mPuppyImagesList: ArrayList<Pair<String, Any>>
) : RecyclerView.Adapter<PuppyImageRecyclerAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_puppy_image,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Show image on the basis of mentioned key and value
        if (mPuppyImagesList[position].first == "KEY_BITMAP") { // Image is a bitmap
            // Any key other than "KEY_BITMAP" is treated as a URL. The second value must therefore
            // be a Bitmap here and a String below.
            holder.itemView.ivImage.setImageBitmap(mPuppyImagesList[position].second as Bitmap)
        } else { // Image is loaded from its URL
            Glide.with(mActivity)
                .load(mPuppyImagesList[position].second as String)
                .placeholder(R.mipmap.ic_puppy_placeholder)
                .into(holder.itemView.ivImage)
        }

        // The click handler keeps the position from this bind. Calling notifyDataSetChanged after
        // removal rebinds every row, so later clicks use updated positions.
        holder.itemView.ivCross.setOnClickListener {

            // Only images with a URL are passed on to be recorded as deleted
            if (mPuppyImagesList[position].first == "KEY_URL") {
                mActivity.checkIDAndAddToDeletedIDs(mPuppyImagesList[position].second as String)
            }

            // This list is the same object handed to updateData and returned by
            // getPuppyImagesArray, so the removal is visible to anyone holding it.
            mPuppyImagesList.removeAt(position)
            // Sync UI with list
            notifyDataSetChanged()

            // Check if enable or disable the container
            mActivity.validateImageContainer()

            // If we are editing puppy and image has been deleted then mark changes as made
            if (mActivity.mActivityType == "KEY_EDIT_PUPPY") {
                mActivity.setChangesMade(true)
            }
        }
    }

    override fun getItemCount(): Int {
        return mPuppyImagesList.size
    }

    fun updateData(mPuppyImagesList: ArrayList<Pair<String, Any>>) {
        // Keeps the caller's list itself, so later removals change it.
        this.mPuppyImagesList = mPuppyImagesList
        notifyDataSetChanged()
    }

    fun getPuppyImagesArray(): ArrayList<Pair<String, Any>> {
        return mPuppyImagesList
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
