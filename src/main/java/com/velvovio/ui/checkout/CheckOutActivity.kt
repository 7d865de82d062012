/*
 * Shows a checkout for one magazine: its image, title and price, the card that will pay, and the
 * pay or add-card buttons. The magazine and the card list come in the intent. The event handler
 * starts the add-card, card-picker and purchase screens. Their results return to onActivityResult,
 * which replaces the list and choice and redraws; a completed purchase ends this screen with
 * RESULT_OK.
 */
package com.velvovio.ui.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvovio.R
import com.velvovio.databinding.ActivityCheckOutBinding
import com.velvovio.ui.checkout.presenter.CheckOutEventHandler
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList.DataItem
import com.velvovio.ui.managecards.model.ResponseCardList
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import java.util.Locale

class CheckOutActivity : AppCompatActivity() {

    var mBinding: ActivityCheckOutBinding? = null
    var mMagazineModel: DataItem? = null
    /**
     * Held so the card picker can be given the current list.
     */
    var mCardList: ArrayList<ResponseCardList.DataItem?>? = null
    /**
     * The card whose payment method the purchase uses; while it is null the add-card button shows
     * instead.
     */
    var mSelectedCard: ResponseCardList.DataItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_out)
        mBinding?.mCheckOutEventHandler = CheckOutEventHandler(this)
        mMagazineModel = intent.getParcelableExtra("KEY_MAGAZINE_MODEL")
        mCardList = intent.getParcelableArrayListExtra<ResponseCardList.DataItem?>("KEY_CARDLIST")
        // The first card pays unless another one is chosen
        mSelectedCard = mCardList?.firstOrNull()
        initUI()
    }

    private fun initUI() {
        val binding = mBinding ?: return
        // Glide shows the placeholder until the thumbnail has loaded.
        Glide.with(this)
            .load(mMagazineModel?.thumbnailUrl)
            .placeholder(R.mipmap.ic_mag_placeholder)
            .into(binding.ivItemImage)
        binding.tvItemName.text = mMagazineModel?.title
        // The price gets at most two decimals and no trailing zeros, e.g. 12.5 shows as "12.5" and
        // 12.0 as "12"; the same text fills both amount views.
        val amount = getString(R.string.amount, DecimalFormat("#.##").format(mMagazineModel?.price))
        binding.tvItemAmount.text = amount
        binding.tvAmount.text = amount
        updateCardUI()
    }

    // The chosen card with the pay button, or the add-card button when there is no card
    private fun updateCardUI() {
        val binding = mBinding ?: return
        binding.llNoCard.visibility = if (mSelectedCard == null) View.VISIBLE else View.GONE
        binding.llPayContaianer.visibility = if (mSelectedCard == null) View.GONE else View.VISIBLE
        mSelectedCard?.let {
            binding.tvCardNumber.text = getString(R.string.fourstars) + it.last4Digits
            val cardBrand = it.cardBrand?.lowercase(Locale.getDefault())
            // The brand is compared case-insensitively with the master_card and visa strings; any
            // other or missing brand gets the placeholder icon.
            binding.ivCardBrand.setImageResource(
                when (cardBrand) {
                    getString(R.string.master_card).lowercase(Locale.getDefault()) -> R.mipmap.ic_master
                    getString(R.string.visa).lowercase(Locale.getDefault()) -> R.mipmap.ic_visa
                    else -> R.mipmap.ic_card_placeholder
                }
            )
        }
    }

    // Handles the chosen card (6), the added card (3) and the purchase (7)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen leaves the list and card as they were.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            6 -> {
                mCardList = data?.getParcelableArrayListExtra<ResponseCardList.DataItem?>("KEY_CARDLIST")
                // The position is absent when a card was added in the picker and none was tapped
                val position = data?.getStringExtra("KEY_SELECTED_ITEM_POSITION")
                // E.g. position "0" picks the first returned card.
                mSelectedCard = if (position != null) mCardList?.get(position.toInt())
                else mSelectedCard ?: mCardList?.firstOrNull()
                updateCardUI()
            }
            3 -> {
                // The add-card screen returns the list wrapped in a ResponseCardList.
                mCardList = data?.getParcelableExtra<ResponseCardList>("KEY_CARDLIST")?.data
                // A chosen card stays; only with none is the first card taken.
                mSelectedCard = mSelectedCard ?: mCardList?.firstOrNull()
                updateCardUI()
            }
            // Bought: the magazine detail marks it as purchased
            7 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

}
