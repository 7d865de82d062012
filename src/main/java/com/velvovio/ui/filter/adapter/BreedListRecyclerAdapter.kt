package com.velvovio.ui.filter.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.ui.addnewpuppy.model.ResponseBreedsAndFeaturedPlans
import java.util.ArrayList

/**
 * Selection is held as breed names, and getSelectedBreedsList returns this same list rather than a
 * copy, so the caller sees every change made from the rows.
 */
class BreedListRecyclerAdapter(
    private val mActivity: Activity,
    private var mBreedList: ArrayList<ResponseBreedsAndFeaturedPlans.Data.BreedsItem>?,
    private var mSelectedBreeds: ArrayList<String>
) : RecyclerView.Adapter<BreedListRecyclerAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_breed,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.cbBreed).text = mBreedList?.let {
            if ((it[position] != null)) {
                it[position]?.breed
            } else
                null
        }
        // Checked state comes from the name list, not the recycled view, so each row shows its own
        // breed's state. A null breed is looked up as the string "null". The previous bind's
        // listener is removed first, so setting the state does not count as a tap.
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.cbBreed).setOnCheckedChangeListener(null)
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.cbBreed).isChecked =
            mSelectedBreeds.contains(mBreedList?.get(position)?.breed.toString())
        holder.itemView.findViewById<AppCompatCheckBox>(R.id.cbBreed)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                run {
                    if (isChecked) {
                        // Selecting a single breed clears the "all breeds" option
                        if (mActivity.findViewById<AppCompatCheckBox>(R.id.cbAllBreeds).isChecked) {
                            mActivity.findViewById<AppCompatCheckBox>(R.id.cbAllBreeds).isChecked =
                                false
                        }
                        // The row text is the breed name, so this is the same key the bind step
                        // looks up. Adding does not skip duplicates, and remove drops only the
                        // first match.
                        mSelectedBreeds.add(buttonView?.text.toString())

                    } else {
                        mSelectedBreeds.remove(buttonView?.text.toString())
                    }
                }
            }

    }

    override fun getItemCount(): Int {
        // mBreedList must be set before the list is laid out; a null list throws here.
        return mBreedList!!.size
    }

    fun getSelectedBreedsList(): ArrayList<String> {
        return mSelectedBreeds
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Empties the shared selection in place and rebinds every row so all boxes show unchecked.
     */
    fun resetView() {
        mSelectedBreeds.clear()
        notifyDataSetChanged()
    }
}
