/*
 * Runs the create-profile form: name and address fields, a country chosen from a searchable bottom
 * sheet, and a profile picture that is cropped and shown upright. onCreate creates the event
 * handler and builds the sheet. Each search rebuilds the country list in place and hands it back
 * to the sheet's adapter. The address picker's result fills the address fields; the cropper's
 * result is decoded, turned by its EXIF orientation and shown in the avatar view.
 */
package com.velvovio.ui.createProfile

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.commonmodels.CountryModel
import com.velvovio.customviews.nationalitybottomsheet.Nationality_BottomUpSheet_Adapter
import com.velvovio.databinding.ActivityCreateProfileBinding
import com.velvovio.helperlisteners.RecyclerItemClickListener
import com.velvovio.ui.addressfromplaces.model.LocationResultModel
import com.velvovio.ui.createProfile.presenter.CreateProfileEventHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ipaulpro.afilechooser.utils.FileUtils
import com.soundcloud.android.crop.Crop

import java.io.File
import java.io.IOException

class CreateProfileActivity : AppCompatActivity() {

    var mBinding: ActivityCreateProfileBinding? = null
    /**
     * Built in nationalityWork during onCreate; reading it before then throws.
     */
    lateinit var mCountryBottomUpSheet: BottomSheetDialog
    /**
     * Filled in place, so the click handler and the adapter see the current search results.
     */
    var mCountryList: ArrayList<CountryModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_profile)
        // The handler registers the image picker, so it is made here, before the activity starts.
        mBinding?.mCreateProfileEventHandler = CreateProfileEventHandler(this)
        initUI()
    }

    private fun initUI() {
        mBinding?.let {
            // The text input layouts take the app's regular font for their hints.
            it.tilName.setTypeface(MyApp.fontFuturaRegular)
            it.tilAddressLine1.setTypeface(MyApp.fontFuturaRegular)
            it.tilAddressLine2.setTypeface(MyApp.fontFuturaRegular)
            it.tilState.setTypeface(MyApp.fontFuturaRegular)
            it.tilPostalCode.setTypeface(MyApp.fontFuturaRegular)
            it.tilCountry.setTypeface(MyApp.fontFuturaRegular)
            it.tilCity.setTypeface(MyApp.fontFuturaRegular)
        }
        nationalityWork()
    }

    private fun nationalityWork() {
        mCountryBottomUpSheet = BottomSheetDialog(this)
        // Inflated without a parent because the dialog takes it as its content.
        val sheetView = layoutInflater.inflate(R.layout.layout_nationality, null)
        mCountryBottomUpSheet.setContentView(sheetView)
        val recyclerView = sheetView.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        // Rows animate in from the bottom.
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_bottom_to_up)

        // The three arrays are read by the same index, so they must have the same length and
        // order: name, code and dial code of country i belong together.
        val countryNames = resources.getStringArray(R.array.array_countrynames)
        val countryCode = resources.getStringArray(R.array.array_countrycode)
        val countryDialCodes = resources.getStringArray(R.array.array_countrydialcodes)

        // Fills mCountryList in place with the names that start with the query (all when empty)
        fun fillCountries(query: String) {
            mCountryList.clear()
            for (i in countryNames.indices) {
                // Case-insensitive prefix match, e.g. "ca" keeps every name starting with Ca, ca
                // or CA.
                if (countryNames[i].startsWith(query, true)) {
                    mCountryList.add(
                        CountryModel(
                            countryName = countryNames[i],
                            countryCode = countryCode[i],
                            countryDialcode = countryDialCodes[i]
                        )
                    )
                }
            }
        }
        fillCountries("")

        // The adapter is given the same list object; after each search it is handed that list
        // again and told to redraw.
        val nationalityAdapter = Nationality_BottomUpSheet_Adapter(this, mCountryList, false)
        recyclerView.adapter = nationalityAdapter
        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(
                this,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // position indexes the filtered list, so it matches what the current
                        // search shows.
                        mBinding?.etCountry?.setText(mCountryList[position].countryName)
                        mCountryBottomUpSheet.dismiss()
                    }
                })
        )

        val etSearch = sheetView.findViewById<AppCompatEditText>(R.id.et_search)
        etSearch.setTypeface(MyApp.fontFuturaMedium)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Each keystroke filters the full arrays again; clearing the box restores every
                // country.
                fillCountries(editable.toString())
                nationalityAdapter.updateDataSet(mCountryList)
                nationalityAdapter.notifyDataSetChanged()
            }
        })
    }

    // Handles the picked address (11) and the cropped profile picture (6709)
    override fun onActivityResult(reqCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(reqCode, resultCode, intent)
        // A cancelled result leaves the form unchanged, since each branch checks resultCode
        // itself.
        when (reqCode) {
            Constants.REQUESTCODE_LOCATION_RESULT -> if (resultCode == RESULT_OK) {
                val response: LocationResultModel? =
                    intent?.getParcelableExtra("KEY_LOCATION_RESULT")
                mBinding?.let {
                    // Only the address fields are overwritten, the name stays; a null part clears
                    // its field.
                    it.etAddressLine1.setText(response?.addressLine1)
                    it.etAddressLine2.setText(response?.addressLine2)
                    it.etCountry.setText(response?.country)
                    it.etState.setText(response?.state)
                    it.etCity.setText(response?.city)
                    // The postal code is read through pincode, where LocationResultModel keeps it.
                    it.etPostalCode.setText(response?.pincode)
                }
            }
            Crop.REQUEST_CROP -> if (resultCode == RESULT_OK) {
                try {
                    // Turns the crop output Uri into a file path for decoding and reading EXIF;
                    // any failure in this block ends in the toast below.
                    val mImagePath = FileUtils.getPath(this, Crop.getOutput(intent))
                    mBinding?.let {
                        it.ivAvatar.setImageBitmap(getBitmap(mImagePath))
                        // A visible avatar with the hint hidden is what marks a picture as chosen.
                        it.ivAvatar.visibility = View.VISIBLE
                        it.tvAddProfilePicture.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
        }
    }

    private fun getBitmap(imagePath: String): Bitmap {
        val matrix = Matrix()
        // E.g. a 4000x3000 photo tagged ROTATE_90 comes out 3000x4000.
        matrix.postRotate(getImageOrientation(imagePath).toFloat())
        val bitmap = BitmapFactory.decodeFile(imagePath)
        // filter = true smooths the pixels of the rotated image.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun getImageOrientation(imagePath: String): Int {
        // Tags other than 90, 180 or 270, and a file that can't be read, leave 0, so the image is
        // shown as decoded.
        var rotate = 0
        try {
            val exif = ExifInterface(File(imagePath).absolutePath)
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return rotate
    }

    internal fun beginCrop(source: Uri) {
        // Writes to the fixed cache file "cropped", replacing the previous crop.
        val outputUri = Uri.fromFile(File(cacheDir, "cropped"))
        // asSquare fixes a 1:1 aspect; the result returns under Crop.REQUEST_CROP.
        Crop.of(source, outputUri).asSquare().start(this)
    }

}
