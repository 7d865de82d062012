/*
 * Shows one puppy listing received in the launching intent. It fills the views from that model,
 * chooses which owner-only controls to show, loads up to four photos and a YouTube thumbnail, and
 * observes a chat head keyed by buyer, owner and post ids. onCreate reads the model first, because
 * the picture list, the UI and the chat head id all depend on it. When the edit screen returns
 * successfully, the model is replaced and handed back to the caller. The views are then reset
 * before initUI runs again, because initUI only ever hides image views.
 */
package com.velvovio.ui.puppydetail

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.databinding.ActivityPuppyDetailBinding
import com.velvovio.helperutils.Constants
import com.velvovio.ui.chat.model.ChatHeadDO
import com.velvovio.ui.chat.model.ChatVM
import com.velvovio.ui.chat.utils.DataResponse
import com.velvovio.ui.chat.utils.DataSource
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyList
import com.velvovio.ui.puppydetail.presenter.PuppyDetailEventHandler
import com.bumptech.glide.Glide
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_puppy_detail.*
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

class PuppyDetailActivity : AppCompatActivity() {

    var mBinding: ActivityPuppyDetailBinding? = null
    /**
     * Later code applies !! to pictureUrl, isAddedByYou, deleted and sold, so a model missing any
     * of these ends the activity with an exception.
     */
    var mPuppyModel: ResponsePuppyList.DataItem? = null
    /**
     * Rebuilt from the model's pictures in order, and a null url is stored as the text "null" by
     * toString.
     */
    var mImageUrl = ArrayList<String>()
    lateinit var mConfirmDialog: AlertDialog.Builder
    lateinit var chatVM:ChatVM
    /**
     * Its id is set before observing, and on a successful lookup the whole object is swapped for
     * the stored one.
     */
    var mChatHead:ChatHeadDO=ChatHeadDO()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_puppy_detail)
        mBinding?.mPuppyDetailEventHandler = PuppyDetailEventHandler(this)
        // Both the launching intent and the edit result use the key KEY_PUPPY_MODEL.
        mPuppyModel = intent?.getParcelableExtra("KEY_PUPPY_MODEL")
        mConfirmDialog = AlertDialog.Builder(this)
        updatePictureURLList()
        initUI()
        initChatHead()
    }

    private fun initChatHead(){
        chatVM= ViewModelProviders.of(this).get(ChatVM::class.java)
        // The id has the form buyer_owner_post. For example, current user 12 viewing post 40 owned
        // by user 7 gives "12_7_40". A missing model puts "null" in the owner and post parts.
        mChatHead.id= "${UserModel.userModel.id}_${mPuppyModel?.userId}_${mPuppyModel?.id}"
        chatVM.setChatHeadObserver(mChatHead,object :DataResponse.Listener<ChatHeadDO>{
            override fun onResponse(dataSource: DataSource<ChatHeadDO>) {
                if (dataSource.isSuccess){
                    mChatHead=dataSource.data!!
                }else{
                    // If the stored head is not found, a fresh head is filled locally from the
                    // listing and the current user.
                    mChatHead.apply {
                        this.postTitle=mPuppyModel?.name.toString()
                        this.buyerIconUrl=UserModel.userModel.profilePicUrl.toString()
                        this.buyerName=UserModel.userModel.name.toString()
                        this.ownerName=mPuppyModel?.userName.toString()
                        this.ownerIconUrl=mPuppyModel?.userProfilePic.toString()
                        // The buyer, owner and post ids are read back from the id by position,
                        // which holds only while none of the three parts contains an underscore
                        // itself.
                        this.buyerId = this.id.split("_")[0]
                        this.ownerId = this.id.split("_")[1]
                        this.postId = this.id.split("_")[2]
                        // Both participants are marked true in the users map, keyed by their ids.
                        this.users[this.buyerId]=true
                        this.users[this.ownerId]=true
                        this.postExpired = false
                    }
                }
            }
        })
    }

    private fun updatePictureURLList() {
        // Clearing first keeps repeated calls from resetLayoutAndSetData from appending
        // duplicates.
        mImageUrl.clear()
        for (item in mPuppyModel?.pictureUrl!!)
            mImageUrl.add(item?.url.toString())
    }

    /**
     * This method will initiate UI element with data
     */
    private fun initUI() {
        tvToolbarTitle.text = mPuppyModel?.name
        tvPuppyName.text = mPuppyModel?.name

        // Any status other than "approved", including null, hides the share icon.
        if ((mPuppyModel?.status != "approved")) {
            ivShare.visibility = GONE
        }

        tvPuppyBreed.text = mPuppyModel?.breed
        if (mPuppyModel?.price != null) {
            // US grouping is applied before the dollar format string, so a price of 1500 shows as
            // 1,500. A null price shows the contact text instead.
            val format = NumberFormat.getNumberInstance(Locale.US)
            tvPuppyPrice.text = getString(R.string.dollarprice, format.format(mPuppyModel?.price))
        } else {
            tvPuppyPrice.text = getString(R.string.contactfordollar)
        }

        tvPuppyDescription.text = mPuppyModel?.description
        Glide.with(this).load(mPuppyModel?.userProfilePic.toString())
            .placeholder(R.mipmap.ic_profile_placeholder).into(ivOwnerPic)
        tvOwnerName.text = mPuppyModel?.userName
        tvOwnerCityCountry.text =
            getString(R.string.cityandcountry, mPuppyModel?.userState, mPuppyModel?.userCountry)

        //----------------------------------------------------------------------------------------//
        //[START] Youtube Thumbnail from video URL//
        if (!mPuppyModel?.videoUrl.isNullOrEmpty()) {
            // The video block is shown only for a non-empty video URL, so the thumbnail helper is
            // never reached with null from here.
            rlVideoContainer.visibility = VISIBLE
            Glide.with(this).load(
                getYoutubeThumbnailUrlFromVideoUrl(
                    mPuppyModel?.videoUrl
                )
            ).into(ivYoutubeThumbnail)
        } else {
            rlVideoContainer.visibility = GONE
        }
//[END] Youtube Thumbnail from video URL//
        //----------------------------------------------------------------------------------------//

        //----------------------------------------------------------------------------------------//
        //[START] Show edit and sold out button for only user//
        if (mPuppyModel?.isAddedByYou!! && !mPuppyModel?.deleted!!
            && (mPuppyModel?.status.toString() != "disapproved")
            && !mPuppyModel?.sold!!
        ) {
            btnEditPuppy.visibility = VISIBLE
            btnMarkAsSold.visibility = VISIBLE
        }
        if (mPuppyModel?.isAddedByYou!! && !mPuppyModel?.deleted!!)
            ivDelete.visibility = VISIBLE
        if (mPuppyModel?.isAddedByYou!!)
            ivChat.visibility = GONE
        // The empty branch means the navigate icon stays visible only when a location exists and
        // the listing belongs to someone else.
        if (mPuppyModel?.location != null && !mPuppyModel?.isAddedByYou!!) {
        } else
            ivNavigate.visibility = GONE


        // This runs last, so a sold listing overrides any earlier visibility set for chat, edit
        // and mark-as-sold.
        if (mPuppyModel?.sold!!) {
            ivChat.visibility = GONE
            btnEditPuppy.visibility = GONE
            btnMarkAsSold.visibility = GONE
            ivSoldOut.visibility = VISIBLE
        }
//[END] Show edit and sold out button for only user//
        //----------------------------------------------------------------------------------------//


        //----------------------------------------------------------------------------------------//
        //[START] Show all images//
        Glide.with(this).load(mPuppyModel?.pictureUrl?.getOrNull(0)?.url.toString())
            .placeholder(R.mipmap.ic_puppy_placeholder).into(ivImageOne)

        // With fewer than two pictures the whole container for images two to four is hidden, not
        // only image two.
        if (mPuppyModel?.pictureUrl?.size!! >= 2)
            Glide.with(this).load(mPuppyModel?.pictureUrl?.get(1)?.url.toString())
                .placeholder(R.mipmap.ic_puppy_placeholder).into(ivImageTwo)
        else
            llRemainingImagesContainer.visibility = GONE

        if (mPuppyModel?.pictureUrl?.size!! >= 3)
            Glide.with(this).load(mPuppyModel?.pictureUrl?.get(2)?.url.toString())
                .placeholder(R.mipmap.ic_puppy_placeholder).into(ivImageThree)
        else
            ivImageThree.visibility = GONE

        if (mPuppyModel?.pictureUrl?.size!! >= 4)
            Glide.with(this).load(mPuppyModel?.pictureUrl?.get(3)?.url.toString())
                .placeholder(R.mipmap.ic_puppy_placeholder).into(ivImageFour)
        else
            ivImageFour.visibility = GONE
//[END] Show all images//
        //----------------------------------------------------------------------------------------//
    }

    /**
     * Method to handle the returned puppy model
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for REQUESTCODE_EDIT_PUPPY reloads the screen. Other results are
        // ignored.
        if (requestCode == Constants.REQUESTCODE_EDIT_PUPPY && resultCode == RESULT_OK) {
            //----------------------------------------------------------------------------------------//
            //[START] Get updated puppy model from intent and set to puppy model object//
            mPuppyModel = data?.getParcelableExtra("KEY_PUPPY_MODEL")
            // Sends the edited model back, so the caller receives it even when the user leaves
            // with back.
            setResult(
                RESULT_OK,
                Intent().putExtra("KEY_PUPPY_MODEL", mPuppyModel)
            )//Notify caller about change
//[END] Get updated puppy model from intent and set to puppy model object//
            //----------------------------------------------------------------------------------------//

            //----------------------------------------------------------------------------------------//
            //[START] Show message from intent and reset layout//
            mBinding?.mPuppyDetailEventHandler?.mUtils?.showAlerter(
                Alerter.create(this),
                R.color.colorGreen,
                R.drawable.ic_error_white_24dp,
                data?.getStringExtra("KEY_MESSAGE").toString()
            )
            // The views must be rebuilt only after the new model is assigned, because initUI reads
            // mPuppyModel directly.
            resetLayoutAndSetData()
//[END] Show message from intent and reset layout//
//----------------------------------------------------------------------------------------//
        }
    }

    /**
     * This method will reset layout and set data
     */
    private fun resetLayoutAndSetData() {
        // initUI only sets these to GONE, so they are made visible first. That way a listing whose
        // picture count grew shows the extra images again.
        ivImageOne.visibility = VISIBLE
        ivImageTwo.visibility = VISIBLE
        ivImageThree.visibility = VISIBLE
        ivImageFour.visibility = VISIBLE
        llRemainingImagesContainer.visibility = VISIBLE
        updatePictureURLList()//Update picture list
        initUI()
    }

    /**
     * This method will return youtube video id from full url
     */
    fun getYoutubeVideoIdFromUrl(mUrl: String): String? {
        var mYoutubeVideoID: String? = null
        // Strips the share suffix so the youtu.be branch's last path segment is only the id.
        val mTempUrl = mUrl.replace("&feature=youtu.be", "")
        if (mTempUrl.lowercase(Locale.getDefault()).contains("youtu.be")) {
            mYoutubeVideoID = mTempUrl.substring(mTempUrl.lastIndexOf("/") + 1)
        } else {
            val youtubePattern =
                "(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
            val compiledPattern = Pattern.compile(youtubePattern)
            val matcher = compiledPattern.matcher(mTempUrl)
            if (matcher.find())
                mYoutubeVideoID = matcher.group()
        }
        // The result is null when neither form matches.
        return mYoutubeVideoID
    }

    /**
     * This method will return youtube thumbnail from youtube url
     */
    fun getYoutubeThumbnailUrlFromVideoUrl(videoUrl: String?): String {
        // A null id from the extractor is concatenated as "null", producing ".../vi/null/0.jpg".
        return "http://img.youtube.com/vi/" + getYoutubeVideoIdFromUrl(
            videoUrl!!
        ) + "/0.jpg"
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish is called after the default back handling, which passes through any result set in
        // onActivityResult.
        finish()
    }
}
