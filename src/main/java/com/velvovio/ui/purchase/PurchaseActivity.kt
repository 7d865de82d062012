/*
 * Shows a loading animation while a purchase request runs, then swaps it for a green success
 * message or a red failure message. onCreate inflates the layout through data binding and attaches
 * a PurchaseEventHandler, whose constructor schedules the request. That handler later calls
 * setPurchaseSuccessUI or setPurchaseFailedUI from its network callbacks.
 */
package com.velvovio.ui.purchase

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.velvovio.R
import com.velvovio.databinding.ActivityPurchaseBinding
import com.velvovio.ui.purchase.presenter.PurchaseEventHandler
import kotlinx.android.synthetic.main.activity_purchase.*

class PurchaseActivity : AppCompatActivity() {

    var mBinding: ActivityPurchaseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_purchase)
        // Creating the handler starts its 3-second countdown to the request, so every onCreate,
        // including one after recreation, schedules its own send.
        mBinding?.mPurchaseEventHandler = PurchaseEventHandler(this)
        initUI()
    }

    private fun initUI() {
        gifPlayer.setImageResource(R.drawable.gif_loader)
    }

    override fun onDestroy() {
        // On recreation the new screen sends the purchase, so this one's unsent request is dropped.
        if (isChangingConfigurations) mBinding?.mPurchaseEventHandler?.cancelPendingPurchase()
        super.onDestroy()
    }

    fun setPurchaseFailedUI(errorMessage: String?) {
        gifPlayer.visibility = View.INVISIBLE
        tvMessage.text = resources.getString(R.string.failedtopurchase)
        tvMessage.setTextColor(ContextCompat.getColor(this, R.color.colorRedError))
        // The detail text is the raw failure text passed in, such as an exception message or the
        // server's message.
        tvErrorMessage.text = errorMessage
    }

    fun setPurchaseSuccessUI() {
        gifPlayer.visibility = View.INVISIBLE
        tvMessage.text = resources.getString(R.string.purchasedsuccesfully)
        tvMessage.setTextColor(ContextCompat.getColor(this, R.color.colorGreen))
    }
}
