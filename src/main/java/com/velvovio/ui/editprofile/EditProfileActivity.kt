/*
 * Runs the profile-editing screen: on creation it binds the layout, attaches an
 * EditProfileEventHandler, styles the input fields and fills them from the stored UserModel. A
 * country picker bottom sheet is built once. It lists countries from three parallel string-array
 * resources and filters them by prefix as the user types, and picking a row writes the country
 * name into etCountry. Results from other screens come back through onActivityResult. An address
 * result overwrites the address fields, while a crop result (started by beginCrop) loads the
 * cropped file, rotates it upright by its EXIF tag and marks the handler's picture as updated.
 */
package com.velvovio.ui.editprofile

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
import android.view.animation.LayoutAnimationController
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
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.nationalitybottomsheet.Nationality_BottomUpSheet_Adapter
import com.velvovio.databinding.ActivityEditProfileBinding
import com.velvovio.helperlisteners.RecyclerItemClickListener
import com.velvovio.ui.addressfromplaces.model.LocationResultModel
import com.velvovio.ui.editprofile.presenter.EditProfileEventHandler
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ipaulpro.afilechooser.utils.FileUtils
import com.soundcloud.android.crop.Crop

import kotlinx.android.synthetic.main.activity_edit_profile.*

import java.io.File
import java.io.IOException
import java.util.ArrayList

class EditProfileActivity : AppCompatActivity() {

    /**
     * Null only until onCreate sets it; the event handler lives on the binding, so back presses
     * and crop results reach it through this field.
     */
    var mBinding: ActivityEditProfileBinding? = null
    /**
     * Assigned in nationalityWork, which runs from onCreate through initUI, so it must not be used
     * before then.
     */
    lateinit var mCountryBottomUpSheet: BottomSheetDialog
    /**
     * Holds the rows the country sheet currently shows: the full list at first, then only the
     * matches of the last search, and click positions index into it.
     */
    var mCountryList: ArrayList<CountryModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        if (mBinding != null) {
            // The handler receives this activity and is attached before initUI, so it exists
            // before any field is filled or any event arrives.
            mBinding!!.mEditProfileEventHandler = EditProfileEventHandler(this)
        }
        initUI()

    }


    private fun initUI() {
        tilName.setTypeface(MyApp.fontFuturaRegular)
        tilAddressLine1.setTypeface(MyApp.fontFuturaRegular)
        tilAddressLine2.setTypeface(MyApp.fontFuturaRegular)
        tilState.setTypeface(MyApp.fontFuturaRegular)
        tilPostalCode.setTypeface(MyApp.fontFuturaRegular)
        tilCountry.setTypeface(MyApp.fontFuturaRegular)
        tilCity.setTypeface(MyApp.fontFuturaRegular)
        // Builds the country sheet before setUI writes the stored values into the fields.
        nationalityWork()
        setUI(UserModel.getUserModel())

    }

    private fun nationalityWork() {
        val mLayoutManager = LinearLayoutManager(applicationContext)
        val controller: LayoutAnimationController
        controller =
            AnimationUtils.loadLayoutAnimation(this@EditProfileActivity, R.anim.layout_bottom_to_up)
        mCountryBottomUpSheet = BottomSheetDialog(this@EditProfileActivity)
        val sheetView = this@EditProfileActivity.layoutInflater.inflate(R.layout.layout_nationality, null)
        mCountryBottomUpSheet.setContentView(sheetView)
        sheetView.findViewById<RecyclerView>(R.id.recyclerview).layoutManager =
            mLayoutManager
        sheetView.findViewById<RecyclerView>(R.id.recyclerview).layoutAnimation = controller

        // Array Names, Code and Dial Codes
        val countryNames =
            this@EditProfileActivity.resources.getStringArray(R.array.array_countrynames)
        val countryCode =
            this@EditProfileActivity.resources.getStringArray(R.array.array_countrycode)
        val countryDialCodes =
            this@EditProfileActivity.resources.getStringArray(R.array.array_countrydialcodes)

        //  Set details to the list
        for (countryName in countryNames) {
            // Each entry is matched across the three arrays by position: the name's index in
            // countryNames picks the code and dial code at the same index, so the three arrays
            // must share order and length.
            mCountryList.add(
                CountryModel(
                    countryName = countryNames[countryNames.indexOf
                        (countryName)],
                    countryCode = countryCode[countryNames.indexOf(countryName)],
                    countryDialcode = countryDialCodes[countryNames.indexOf(countryName)]

                )
            )

        }

        // Built on mCountryList, the same list the search listener later clears and refills.
        val nationality_bottomUp_Adapter =
            Nationality_BottomUpSheet_Adapter(
                this@EditProfileActivity,
                mCountryList, false
            )
        sheetView.findViewById<RecyclerView>(R.id.recyclerview).adapter =
            nationality_bottomUp_Adapter

        sheetView.findViewById<RecyclerView>(R.id.recyclerview).addOnItemTouchListener(
            RecyclerItemClickListener(
                this@EditProfileActivity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // position indexes mCountryList, which after a search holds only the
                        // filtered rows, so the name written matches the row tapped.
                        etCountry.setText(mCountryList.get(position).countryName)
                        mCountryBottomUpSheet.dismiss()

                    }
                })
        )

        // Typeface
        sheetView.findViewById<AppCompatEditText>(R.id.et_search).setTypeface(MyApp.fontFuturaMedium)
        sheetView.findViewById<AppCompatEditText>(R.id.et_search)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Each change rebuilds the list from the full arrays, keeping names that start
                    // with the typed text ignoring case. Typing "in" keeps a name such as "India"
                    // but drops "Spain", and an empty search keeps every name.
                    mCountryList.clear()
                    //  Set details to the list
                    for (countryName in countryNames) {
                        if (countryName.startsWith(editable.toString(), true)) {
                            mCountryList.add(
                                CountryModel(
                                    countryName = countryNames[countryNames.indexOf
                                        (countryName)],
                                    countryCode = countryCode[countryNames.indexOf(countryName)],
                                    countryDialcode = countryDialCodes[countryNames.indexOf(countryName)]

                                )
                            )

                        }

                    }
                    // The refilled list is handed back to the adapter and a full redraw is
                    // requested so the sheet shows only the matches.
                    nationality_bottomUp_Adapter.updateDataSet(mCountryList)
                    nationality_bottomUp_Adapter.notifyDataSetChanged()
                }

            })

    }

    private fun setUI(mUserModel: UserModel) {

        // The picture loads only when the stored URL is non-empty and not the text "null";
        // otherwise ivAvatar keeps what the layout gives it. The URL is read from
        // UserModel.getUserModel(), not from the mUserModel parameter.
        if ((UserModel.getUserModel().profilePicUrl?.length ?: 0) > 0
            && UserModel.getUserModel().profilePicUrl.toString() != "null") {
            Glide.with(this)
                .load(UserModel.getUserModel().profilePicUrl.toString())
                .placeholder(R.mipmap.ic_profile_placeholder)
                .into(ivAvatar)
        }

        // name, country and city are passed through toString, while the other fields are set with
        // their values as they are.
        etName.setText(mUserModel.name.toString())

        etAddressLine1.setText(mUserModel.addressLine1)
        etAddressLine2.setText(mUserModel.addressLine2)
        etState.setText(mUserModel.state)
        etCountry.setText(mUserModel.country.toString())
        etCity.setText(mUserModel.city.toString())
        etPostalCode.setText(mUserModel.postalCode)
    }


    override fun onBackPressed() {
        // The default back handling runs first, then the handler's goBack.
        super.onBackPressed()
        if (mBinding != null) {
            mBinding!!.mEditProfileEventHandler?.goBack()
        }
    }


    // Handles the picked address (11) and the cropped profile picture (6709)
    override fun onActivityResult(reqCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(reqCode, resultCode, intent)
        when (reqCode) {

            // Only a RESULT_OK result is applied, and every address field is overwritten. A
            // missing extra leaves response null, so each field is then set with null.
            Constants.REQUESTCODE_LOCATION_RESULT -> {
                if (resultCode == RESULT_OK) {
                    val response: LocationResultModel? =
                        intent?.getParcelableExtra("KEY_LOCATION_RESULT")

                    etAddressLine1.setText(response?.addressLine1)
                    etAddressLine2.setText(response?.addressLine2)
                    etCountry.setText(response?.country)
                    etState.setText(response?.state)
                    etCity.setText(response?.city)
                    etPostalCode.setText(response?.pincode)

                }
            }
            // The cropped output URI is resolved to a file path, decoded and shown, and only then
            // is isProfilePictureUpdated set. Any exception along the way shows a toast and leaves
            // the flag as it was.
            Crop.REQUEST_CROP -> if (resultCode == RESULT_OK) {
                try {
                    val mImageCaptureUri = Crop.getOutput(intent)
                    val mImagePath = FileUtils.getPath(
                        this@EditProfileActivity, mImageCaptureUri
                    )
                    ivAvatar.setImageBitmap(getBitmap(mImagePath))
                    mBinding?.mEditProfileEventHandler?.let {
                        it.isProfilePictureUpdated = true

                    }
                } catch (e: Exception) {
                    Toast.makeText(this@EditProfileActivity, "Error", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
            else -> {
            }


        }
    }

    /**
     * Decodes the file at full size (inSampleSize 1) and returns a bitmap rotated by the angle
     * from getImageOrientation. With an angle of 0 the matrix applies no rotation, so the image
     * keeps its stored orientation.
     */
    private fun getBitmap(imagePath: String): Bitmap {
        val rotation = getImageOrientation(imagePath)
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        val options = BitmapFactory.Options()
        options.inSampleSize = 1
        val bitmap = BitmapFactory.decodeFile(imagePath, options)
        val rotatedBitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap
                .height, matrix, true
        )
        return rotatedBitmap
    }

    /**
     * Maps the EXIF orientation tag to degrees: ROTATE_90, ROTATE_180 and ROTATE_270 give 90, 180
     * and 270. A missing tag, any other value such as a mirror flag, or an IOException while
     * reading all give 0.
     */
    private fun getImageOrientation(imagePath: String): Int {
        var rotate = 0
        try {
            val imageFile = File(imagePath)
            val exif = ExifInterface(imageFile.absolutePath)
            val orientation: Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return rotate
    }

    /**
     * Writes the square crop to one fixed file named "cropped" in the cache directory, so each
     * crop replaces the last. The result comes back to onActivityResult under Crop.REQUEST_CROP.
     */
    internal fun beginCrop(source: Uri) {
        val outputUri = Uri.fromFile(File(cacheDir, "cropped"))
        Crop.of(source, outputUri).asSquare().start(this)
    }


}
