/*
 * Runs the add-or-edit screen for a puppy listing: name, breed, price, video link, description,
 * location and images, plus an optional featured plan paid with a card. onCreate creates the event
 * handler, reads the mode and puppy from the intent, fills the form for an edit, then asks the
 * handler for breeds and plans, which are shown through updateBreedsAndPlans. The activity holds
 * the form state the handler works with: mPuppyImages shared with the image adapter,
 * mDeleteImageID, the location, the card and the featured choice. Results from the location
 * picker, the card screens and the cropper update that state in onActivityResult.
 */
package com.velvovio.ui.addnewpuppy

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.databinding.ActivityAddNewPuppyBinding
import com.velvovio.helperlisteners.RecyclerItemClickListener
import com.velvovio.helperutils.Constants
import com.velvovio.ui.addnewpuppy.adapter.FeaturedPlansRecyclerAdapter
import com.velvovio.ui.addnewpuppy.adapter.PuppyImageRecyclerAdapter
import com.velvovio.ui.addnewpuppy.model.ResponseBreedsAndFeaturedPlans
import com.velvovio.ui.addnewpuppy.presenter.AddNewPuppyEventHandler
import com.velvovio.ui.addressfromplaces.model.LocationResultModel
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyList
import com.velvovio.ui.managecards.model.ResponseCardList
import com.soundcloud.android.crop.Crop
import java.io.File
import java.util.Locale
import java.util.regex.Pattern

class AddNewPuppyActivity : AppCompatActivity() {

    var mBinding: ActivityAddNewPuppyBinding? = null
    var mActivityType: String = "KEY_ADD_PUPPY"
    /**
     * Null when adding; for an edit it supplies the initial field values, the featured state and
     * the saved image ids.
     */
    var mPuppyModel: ResponsePuppyList.DataItem? = null
    /**
     * Breed names, rebuilt on each updateBreedsAndPlans.
     */
    var mBreedList = ArrayList<String>()
    var mResponseBreedsAndFeaturedPlans: ResponseBreedsAndFeaturedPlans? = null
    var mFeaturedPlansAdapter: FeaturedPlansRecyclerAdapter? = null
    /**
     * The cards last returned by a card screen; each result replaces the list rather than merging
     * into it.
     */
    var mCardList: ArrayList<ResponseCardList.DataItem?>? = null
    /**
     * Every assignment redraws the card area, so onActivityResult only has to set it.
     */
    var mSelectedCard: ResponseCardList.DataItem? = null
        set(value) {
            field = value
            updateCardUI()
        }

    // "KEY_BITMAP" to a Bitmap for a new image, "KEY_URL" to a String for a saved one. The image
    // adapter is given this same list, so its removals show here.
    var mPuppyImages = ArrayList<Pair<String, Any>>()
    var mAdapter: PuppyImageRecyclerAdapter? = null
    /**
     * Ids of saved images removed while editing.
     */
    var mDeleteImageID = ArrayList<String>()
    /**
     * Set from the location picker or, when editing, from the stored coordinates.
     */
    var mLocationResultModel: LocationResultModel? = null
    /**
     * Mirrors the Yes/No choice so updateCardUI can tell whether a plan is being bought.
     */
    private var mIsFeatured = false
    private var mChangesMade = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_puppy)
        // The handler registers the image picker, so it is made here, before the activity starts.
        mBinding?.mAddNewPuppyEventHandler = AddNewPuppyEventHandler(this)
        // A missing extra becomes the text "null", which matches neither mode, so the screen then
        // behaves as an add.
        mActivityType = intent.getStringExtra("KEY_ACTIVITY_TYPE").toString()
        // Absent for an add, which leaves mPuppyModel null.
        mPuppyModel = intent.getParcelableExtra("KEY_PUPPY_MODEL")
        initUI()
        mBinding?.mAddNewPuppyEventHandler?.getBreedsAndPlansListAPIImpl()
    }

    private fun initUI() {
        val binding = mBinding ?: return
        // Both lists scroll sideways.
        binding.recyclerviewPuppyImages.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerviewFeaturedPlans.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // A tap on a plan goes to the plans adapter, which marks that plan as the chosen one;
        // until the plans arrive the adapter is null and taps do nothing.
        binding.recyclerviewFeaturedPlans.addOnItemTouchListener(
            RecyclerItemClickListener(
                this,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        mFeaturedPlansAdapter?.setPlanAsSelected(position)
                    }
                })
        )

        // Only edit mode copies the saved puppy into the form; an add starts empty.
        if (mActivityType == "KEY_EDIT_PUPPY") {
            binding.etPuppyName.setText(mPuppyModel?.name)
            binding.etPuppyBreed.setText(mPuppyModel?.breed)
            // The safe call before toString leaves a null price as an empty field instead of the
            // text "null".
            binding.etPuppyPrice.setText(mPuppyModel?.price?.toString())
            binding.etYoutubeLink.setText(mPuppyModel?.videoUrl)
            binding.etDescription.setText(mPuppyModel?.description)
            // Coordinates are stored longitude first
            val coordinates = mPuppyModel?.location?.coordinates
            if (coordinates != null && coordinates.size >= 2) {
                mLocationResultModel = LocationResultModel().apply {
                    // E.g. coordinates ["10.5", "20.25"] give latitude 20.25 and longitude 10.5,
                    // shown as "20.25, 10.5".
                    latitide = coordinates[1]
                    longitude = coordinates[0]
                }
                binding.etPuppyLocation.setText("${coordinates[1]}, ${coordinates[0]}")
            }
            // Saved images enter the shared list as KEY_URL entries, ahead of any cropped ones
            // added later.
            mPuppyModel?.pictureUrl?.forEach { mPuppyImages.add(Pair("KEY_URL", it?.url.toString())) }
        }
        mAdapter = PuppyImageRecyclerAdapter(this, mPuppyImages)
        binding.recyclerviewPuppyImages.adapter = mAdapter
        // Must follow every change to mPuppyImages so the prompt and the strip match the list.
        validateImageContainer()

        // A puppy that is featured already stays featured and pays nothing more
        if (mPuppyModel?.featuredPuppy == true) {
            isFeaturedSwitch(true)
            // Both options are disabled so the featured choice cannot be undone.
            binding.tvFeaturedNo.isEnabled = false
            binding.tvFeaturedYes.isEnabled = false
        } else {
            // Every other puppy, including a new one, starts on No.
            isFeaturedSwitch(false)
        }
    }

    /**
     * Fills the breed list and the featured plans from mResponseBreedsAndFeaturedPlans. The first
     * plan starts selected, as the plans adapter takes it.
     */
    fun updateBreedsAndPlans() {
        // Cleared first so a repeated response does not duplicate names.
        mBreedList.clear()
        mResponseBreedsAndFeaturedPlans?.data?.breeds?.forEach { mBreedList.add(it.breed.toString()) }
        // The copy is shallow: the adapter's list is separate from the response's, but the
        // selection flags set below land on the same plan objects.
        val plans = ArrayList<ResponseBreedsAndFeaturedPlans.Data.PlansItem?>(
            mResponseBreedsAndFeaturedPlans?.data?.plans ?: ArrayList()
        )
        // E.g. three plans come out selected, unselected, unselected; with no plans nothing is
        // selected.
        plans.forEachIndexed { index, plan -> plan?.isSelected = index == 0 }
        mFeaturedPlansAdapter = FeaturedPlansRecyclerAdapter(this, plans)
        mBinding?.recyclerviewFeaturedPlans?.adapter = mFeaturedPlansAdapter
    }

    /**
     * Marks Yes or No as chosen. The handler reads the choice back from tvFeaturedYes's
     * background, so Yes gets bg_rect_black_corner exactly when it is chosen.
     */
    fun isFeaturedSwitch(isFeatured: Boolean) {
        // Stored first so updateCardUI below sees the new choice.
        mIsFeatured = isFeatured
        mBinding?.let {
            setFeaturedOption(it.tvFeaturedYes, isFeatured)
            setFeaturedOption(it.tvFeaturedNo, !isFeatured)
            // Plans show only when Yes is chosen for a puppy not already featured; an already
            // featured puppy keeps Yes with no plans.
            it.llFeaturedPlansContainer.visibility =
                if (isFeatured && mPuppyModel?.featuredPuppy != true) View.VISIBLE else View.GONE
        }
        updateCardUI()
    }

    private fun setFeaturedOption(option: TextViewBold, isChosen: Boolean) {
        if (isChosen) {
            option.setBackgroundResource(R.drawable.bg_rect_black_corner)
            option.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        } else {
            option.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            option.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
        }
    }

    // The card to pay with is shown only while a plan has to be paid for
    private fun updateCardUI() {
        val binding = mBinding ?: return
        // E.g. Yes on a new puppy with no card shows llNoCard; once a card is chosen
        // llCardContainer shows instead; No hides both.
        val isPaying = mIsFeatured && mPuppyModel?.featuredPuppy != true
        binding.llNoCard.visibility =
            if (isPaying && mSelectedCard == null) View.VISIBLE else View.GONE
        binding.llCardContainer.visibility =
            if (isPaying && mSelectedCard != null) View.VISIBLE else View.GONE
        mSelectedCard?.let {
            // The fourstars text followed by the card's last four digits.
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

    // With no image only the add-image prompt shows; otherwise the image strip
    fun validateImageContainer() {
        mBinding?.let {
            it.tvAddPuppyImage.visibility = if (mPuppyImages.isEmpty()) View.VISIBLE else View.GONE
            it.horzontalScrollView.visibility = if (mPuppyImages.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    // Records the id of a removed saved image, to be sent as deletedImageIds
    fun checkIDAndAddToDeletedIDs(url: String) {
        // Every saved image with this url and an id is recorded; a url that matches no saved
        // image, as for a new bitmap, adds nothing.
        mPuppyModel?.pictureUrl?.forEach {
            if (it != null && it.url == url && it.id != null) {
                mDeleteImageID.add(it.id)
            }
        }
    }

    // Whether the images were changed while editing; the handler compares the other fields
    fun isChangesMade(): Boolean {
        return mChangesMade
    }

    fun setChangesMade(isChangesMade: Boolean) {
        mChangesMade = isChangesMade
    }

    /**
     * Returns the video id of a YouTube link, or null when the link has none.
     */
    fun getYoutubeVideoIdFromUrl(mUrl: String): String? {
        var mYoutubeVideoID: String? = null
        // Dropping the share suffix first keeps it out of a short-link id, e.g. a short link
        // ending in /abc123&feature=youtu.be gives abc123.
        val mTempUrl = mUrl.replace("&feature=youtu.be", "")
        if (mTempUrl.lowercase(Locale.getDefault()).contains("youtu.be")) {
            // Short links carry the id after the last slash.
            mYoutubeVideoID = mTempUrl.substring(mTempUrl.lastIndexOf("/") + 1)
        } else {
            // Other links need watch?v=, /videos/ or embed/ just before the id, which runs up to
            // the first #, & or ?; e.g. text ending in watch?v=abc123&t=5 gives abc123.
            val matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*").matcher(mTempUrl)
            if (matcher.find())
                // With no match the result stays null.
                mYoutubeVideoID = matcher.group()
        }
        return mYoutubeVideoID
    }

    // Handles the picked address, the chosen card, the added card and the crop
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result changes nothing.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            Constants.REQUESTCODE_LOCATION_RESULT -> {
                // Replaces any location built from the saved coordinates, and the field shows the
                // address line instead of the numbers.
                mLocationResultModel = data?.getParcelableExtra("KEY_LOCATION_RESULT")
                mBinding?.etPuppyLocation?.setText(mLocationResultModel?.addressLine1)
            }
            Constants.REQUESTCODE_KEY_SELECTED_CARD -> {
                // The picker returns the whole list, which replaces the held one.
                mCardList = data?.getParcelableArrayListExtra<ResponseCardList.DataItem?>("KEY_CARDLIST")
                // The position is absent when a card was added in the picker and none was tapped
                val position = data?.getStringExtra("KEY_SELECTED_ITEM_POSITION")
                // The position arrives as text and is parsed, e.g. "2" picks the third card;
                // without it a held card stays, else the first card if there is one.
                mSelectedCard = if (position != null) mCardList?.get(position.toInt())
                else mSelectedCard ?: mCardList?.firstOrNull()
            }
            Constants.REQUESTCODE_ADD_NEW_CARD -> {
                // This screen returns the list wrapped in a ResponseCardList rather than as an
                // array list.
                mCardList = data?.getParcelableExtra<ResponseCardList>("KEY_CARDLIST")?.data
                // A card already chosen stays chosen after another is added.
                mSelectedCard = mSelectedCard ?: mCardList?.firstOrNull()
            }
            Crop.REQUEST_CROP -> try {
                // Reads the cropped file back as a bitmap; a failure here is caught below and
                // shows a toast.
                val bitmap: Bitmap = BitmapFactory.decodeFile(Crop.getOutput(data).path)
                mPuppyImages.add(Pair("KEY_BITMAP", bitmap))
                // The whole strip is redrawn, since the adapter shares this list.
                mAdapter?.notifyDataSetChanged()
                validateImageContainer()
                // Only an edit tracks changes; an add has nothing to compare against.
                if (mActivityType == "KEY_EDIT_PUPPY") {
                    setChangesMade(true)
                }
            } catch (e: Exception) {
                Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }
    }

    fun beginCrop(source: Uri) {
        // Every crop writes to the same cache file, replacing the previous crop.
        val outputUri = Uri.fromFile(File(cacheDir, "cropped"))
        // asSquare fixes a 1:1 aspect; the cropper answers with Crop.REQUEST_CROP in
        // onActivityResult.
        Crop.of(source, outputUri).asSquare().start(this)
    }

}
