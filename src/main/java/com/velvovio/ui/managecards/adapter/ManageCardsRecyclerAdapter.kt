/*
 * Binds each entry of a ResponseCardList to an item_card row, showing a masked card number and a
 * brand logo. The adapter holds the list object it is given, so removeItemAt changes that same
 * data list, which the activity also stores on its event handler.
 */
package com.velvovio.ui.managecards.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.ui.managecards.ManageCardsActivity
import com.velvovio.ui.managecards.model.ResponseCardList
import java.util.Locale

class ManageCardsRecyclerAdapter(private val mContext: ManageCardsActivity, private val cardList: ResponseCardList?) :
    RecyclerView.Adapter<ManageCardsRecyclerAdapter.MyViewHolder>() {
    var mCheckedItem: Int? = null

    fun getCheckedItem(): Int {
        // mCheckedItem must be assigned before this is called, or the !! throws.
        return mCheckedItem!!
    }

    fun getCardList(): ResponseCardList? {
        return cardList

    }
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mCardNumber: TextViewBold
        var mBrandImage: AppCompatImageView

        init {
            mCardNumber = view.findViewById(R.id.tvCardNumber)
            mBrandImage = view.findViewById(R.id.ivBrand)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The fourstars text is followed by last4Digits, and a null entry or null digits appends
        // the text "null".
        holder.mCardNumber.setText(
            mContext.resources.getString(R.string.fourstars) + cardList?.data?.get(position)?.last4Digits
        )

        // Both sides are lowercased with the default locale, so a brand that differs only in
        // letter case from the master_card or visa text still matches. A null brand falls through
        // to the placeholder.
        val cardType: String? = cardList?.data?.get(position)?.cardBrand?.lowercase(Locale.getDefault())
        if (cardType == mContext.resources.getString(R.string.master_card).lowercase(Locale.getDefault())) {
            holder.mBrandImage.setImageResource(R.mipmap.ic_master)
        } else if (cardType == mContext.resources.getString(R.string.visa).lowercase(Locale.getDefault())) {
            holder.mBrandImage.setImageResource(R.mipmap.ic_visa)
        } else {
            holder.mBrandImage.setImageResource(R.mipmap.ic_card_placeholder)
        }
    }

    override fun getItemCount(): Int {
        // Requires a non-null list with non-null data, or the !! throws.
        return cardList!!.data!!.size
    }

    fun removeItemAt(position: Int) {
        cardList?.data?.removeAt(position)
        // Rebinds every row rather than just the removed one.
        notifyDataSetChanged()
    }
}
