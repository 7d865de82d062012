package com.velvovio.ui.checkout.presenter

import android.content.Intent
import android.view.View
import com.velvovio.ui.addcard.AddCardActivity
import com.velvovio.ui.checkout.CheckOutActivity
import com.velvovio.ui.purchase.PurchaseActivity
import com.velvovio.ui.selectcard.SelectCardActivity

class CheckOutEventHandler(private val mCheckOutActivity: CheckOutActivity) {

    fun onBackClicked(view: View) {
        mCheckOutActivity.finish()
    }

    fun onAddNewCardClicked(view: View) {
        // The new card list comes back to the activity with request code 3.
        mCheckOutActivity.startActivityForResult(
            Intent(mCheckOutActivity, AddCardActivity::class.java),
            3
        )
    }

    fun onChangeClicked(view: View) {
        // The chosen card comes back to the activity with request code 6.
        mCheckOutActivity.startActivityForResult(
            Intent(mCheckOutActivity, SelectCardActivity::class.java)
                .putExtra("KEY_CARDLIST", mCheckOutActivity.mCardList),
            6
        )
    }

    fun onPayClicked(view: View) {
        // PurchaseActivity sends the purchase; its result comes back with request code 7.
        mCheckOutActivity.startActivityForResult(
            Intent(mCheckOutActivity, PurchaseActivity::class.java)
                .putExtra("KEY_AMOUNT", mCheckOutActivity.mMagazineModel?.price.toString())
                .putExtra("KEY_PAYMENT_METHOD", mCheckOutActivity.mSelectedCard?.paymentMethod)
                .putExtra("KEY_MAGAZINE_ID", mCheckOutActivity.mMagazineModel?.id),
            7
        )
    }

}
