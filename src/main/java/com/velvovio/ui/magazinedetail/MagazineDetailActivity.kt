/*
 * Shows one magazine's detail screen from a DataItem passed in the launching intent, choosing the
 * price label, pay container and action buttons from its price and purchase flag. onCreate binds
 * the layout, attaches the event handler, resizes the cover image once it is measured, then hands
 * the intent's item to updateUI. updateUI keeps that item in mMagazineDetail, and onActivityResult
 * later returns it to the caller. Back presses run the default handling first and then the event
 * handler's goBack.
 */
package com.velvovio.ui.magazinedetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.velvovio.R
import com.velvovio.databinding.ActivityMagazineDetailBinding
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList.DataItem
import com.velvovio.ui.magazinedetail.presenter.MagazineDetailEventHandler
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_magazine_detail.*
import java.text.DecimalFormat

class MagazineDetailActivity : AppCompatActivity() {

    var mBinding: ActivityMagazineDetailBinding? = null
    val mImageArray = ArrayList<String>()
    var mMagazineDetail: DataItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_magazine_detail)
        mBinding?.mMagazineDetailEventHandler = MagazineDetailEventHandler(this)
        // Make the image height one and a half times its measured width
        ivMagazineImage.post {
            // The block runs inside post so that the view has been measured; measuredWidth is 0
            // before layout, which would make the height 0.
            val params = ivMagazineImage.layoutParams as LinearLayoutCompat.LayoutParams
            // Integer arithmetic, so a width of 400 gives 400 + 200 = 600 and a width of 401 gives
            // 401 + 200 = 601.
            params.height = ivMagazineImage.measuredWidth + (ivMagazineImage.measuredWidth / 2)
            ivMagazineImage.layoutParams = params
        }
        updateUI(intent.getParcelableExtra("KEY_MAGAZINE_MODEL"))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mBinding?.mMagazineDetailEventHandler?.goBack()
    }

    /**
     * Picks one of three layouts: a paid, purchased item shows only Read; a paid, unpurchased item
     * shows the pay container; a free item shows Read, plus Add when it is not yet purchased.
     */
    fun updateUI(mMagazineDetails: DataItem?) {
        mMagazineDetail = mMagazineDetails
        tvToolbarTitle.text =
            if (mMagazineDetails!!.featuredMagazine!!) getString(R.string.featuredmagazine) else getString(
                R.string.magazine
            )
        loadOriginalImage(mMagazineDetails)
        tvMagazineTitle.text = mMagazineDetails.title
        if (mMagazineDetails.price!! > 0) {
            if (mMagazineDetails.isMagazinePurchased!!) {
                tvAmountInBody.text =
                    getString(
                        R.string.amountwithpurchasedtag,
                        DecimalFormat("#.##").format(mMagazineDetails.price)
                    )
                tvAmountInBody.setTextColor(ContextCompat.getColor(this, R.color.colorGreen))
                tvDescription.text = mMagazineDetails.description
                llPayContaianer.visibility = View.GONE
                btnAddToMyMagazine.visibility = View.GONE
                btnReadMagazine.visibility = View.VISIBLE
            } else {
                // In this branch the Add and Read buttons are not touched, so they keep whatever
                // visibility the layout or an earlier call gave them.
                tvAmountInBody.text =
                    getString(R.string.amount, DecimalFormat("#.##").format(mMagazineDetails.price))
                tvAmount.text =
                    getString(R.string.amount, DecimalFormat("#.##").format(mMagazineDetails.price))

                llPayContaianer.visibility = View.VISIBLE
                tvDescription.text = mMagazineDetails.description
            }
        } else {
            //free magazine
            tvAmountInBody.text = getString(R.string.free)
            tvAmountInBody.setTextColor(ContextCompat.getColor(this, R.color.colorGreen))
            tvDescription.text = mMagazineDetails.description
            if (mMagazineDetails.isMagazinePurchased!!) {
                llPayContaianer.visibility = View.GONE
                btnAddToMyMagazine.visibility = View.GONE
                btnReadMagazine.visibility = View.VISIBLE
            } else {
                llPayContaianer.visibility = View.GONE
                btnAddToMyMagazine.visibility = View.VISIBLE
                btnReadMagazine.visibility = View.VISIBLE
            }

        }
        // The scroll view is revealed only after every field above has been filled.
        nestedScrollView.visibility = View.VISIBLE
    }


    private fun loadOriginalImage(mMagazineDetails: DataItem) {

        Glide.with(this)
            .load(mMagazineDetails.thumbnailUrl?.replace("Thumbnail", "magazinePic"))
            .placeholder(R.mipmap.ic_puppy_placeholder)
            .into(ivMagazineImage)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only request code 7 with RESULT_OK is handled; any other result is ignored.
            7 -> if (resultCode == Activity.RESULT_OK) {
                var mList = ArrayList<DataItem>()
                // This relies on updateUI having stored the item during onCreate.
                mList.add(mMagazineDetail!!)
                // The caller receives a one-element list holding this magazine, and then the
                // screen closes.
                setResult(Activity.RESULT_OK, Intent().putExtra("KEY_MAGAZINE_LIST", mList))
                finish()
            }

        }
    }

}
