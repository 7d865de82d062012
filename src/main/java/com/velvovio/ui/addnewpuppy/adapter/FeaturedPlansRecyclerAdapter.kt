/*
 * Shows the featured plans as cards with a price and a day count, and draws the selected card in
 * inverted colors. Selection is kept in two places: each item's isSelected flag drives the colors,
 * and mSelectedPlanPosition drives which plan the id and amount getters read. setPlanAsSelected
 * updates both and rebinds the old and new rows.
 */
package com.velvovio.ui.addnewpuppy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.ui.addnewpuppy.AddNewPuppyActivity
import com.velvovio.ui.addnewpuppy.model.ResponseBreedsAndFeaturedPlans
import kotlinx.android.synthetic.main.item_featured_puppy_plan.view.*
import java.text.DecimalFormat

class FeaturedPlansRecyclerAdapter(
    private val mActivity: AddNewPuppyActivity,
    private var mFeaturedPlansList: ArrayList<ResponseBreedsAndFeaturedPlans.Data.PlansItem?>?
) : RecyclerView.Adapter<FeaturedPlansRecyclerAdapter.MyViewHolder>() {

    /**
     * Index of the selected plan; it starts at 0, so before any setPlanAsSelected call the getters
     * read the first plan whatever its isSelected flag says.
     */
    var mSelectedPlanPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_featured_puppy_plan,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The "#.##" pattern rounds to at most two decimals and drops trailing zeros, so 10.0
        // shows as "10", 9.5 as "9.5" and 9.999 as "10".
        holder.itemView.tvAmount.text =
            mActivity.resources.getString(R.string.amount, DecimalFormat("#.##").format(mFeaturedPlansList?.get(position)?.price))

        // Days are compared as text, so only exactly "1" takes the singular string; a null count
        // becomes "null" and takes the plural one.
        holder.itemView.tvDays.text =
            if (mFeaturedPlansList?.get(position)?.days.toString() == "1") mActivity.resources.getString(
                R.string.day,
                mFeaturedPlansList?.get(position)?.days.toString()
            ) else mActivity.resources.getString(
                R.string.days,
                mFeaturedPlansList?.get(position)?.days.toString()
            )

        // Every item and its isSelected flag must be non-null here, since the !! throws otherwise.
        if (mFeaturedPlansList?.get(position)?.isSelected!!) {
            // Both branches set all four colors because holders are recycled, so a row that was
            // once selected must be fully reset.
            holder.itemView.cardContainer.setCardBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.colorBlack
                )
            )
            holder.itemView.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorWhite))
            holder.itemView.tvFor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorWhite))
            holder.itemView.tvDays.setTextColor(ContextCompat.getColor(mActivity, R.color.colorWhite))
        }else {
            holder.itemView.cardContainer.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorWhite))
            holder.itemView.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack))
            holder.itemView.tvFor.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPlaceHolderGrey))
            holder.itemView.tvDays.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBlack))
        }


    }

    override fun getItemCount(): Int {
        // A null list throws here instead of showing zero rows.
        return mFeaturedPlansList?.size!!
    }

    /*
    * Set the plan at provided position as selected and unselected previously selected plan
    * */

    fun setPlanAsSelected(position : Int){
        // The old flag is cleared before the new one is set, so picking the current position again
        // leaves it selected.
        mFeaturedPlansList?.get(mSelectedPlanPosition)?.isSelected = false
        notifyItemChanged(mSelectedPlanPosition)
        mFeaturedPlansList?.get(position)?.isSelected = true
        notifyItemChanged(position)

        mSelectedPlanPosition = position

    }

    /*
    * Method to return id of selected plan
    * */
    fun getFeaturedPlanId() : String{
        // A missing id comes back as the text "null".
        return mFeaturedPlansList?.get(mSelectedPlanPosition)?.id.toString()
    }

    /**
     * Method to return amount of selected featured plan
     * */

    fun getFeaturedPlanAmount() : Float? {
        return mFeaturedPlansList?.get(mSelectedPlanPosition)?.price
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
