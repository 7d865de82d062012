/*
 * Handles the edit-profile screen's clicks for the activity passed in: the profile-picture sheet
 * and image picker, the location and country pickers, and the save flow. Saving goes from
 * onSaveClicked through isValidated to editProfileAPIWork, whose callback stores the returned
 * user, sets an OK result and finishes the activity. The activity's views are read by id at the
 * moment of each call, so their current contents are used. The isProfilePictureUpdated flag
 * decides whether the avatar bitmap is written to the media store and used as a local file, or
 * whether the stored profilePicUrl is used instead. The image picker is registered while the
 * handler is being constructed, because it is set up in a property initializer.
 */
package com.velvovio.ui.editprofile.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityOptionsCompat
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.commonmodels.ResponseUser
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.button.ButtonBold
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.customviews.textview.TextViewMedium
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.addressfromplaces.AddressFromPlacesAPIActivity
import com.velvovio.ui.editprofile.EditProfileActivity
import com.velvovio.ui.gallery.GalleryActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.velvovio.customviews.loader.LoadingDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nguyenhoanglam.imagepicker.model.GridCount
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.ByteArrayOutputStream
import java.io.File

class EditProfileEventHandler(private val mEditProfileActivity: EditProfileActivity) {

    val mUtils: Utils = Utils.utils
    /**
     * Both helpers are shared singletons, so the loader shown here is the one dismissed in the
     * request callbacks.
     */
    private val mProgressLoader: LoadingDialog = LoadingDialog.loader
    /**
     * Stays null until the first picture click, which builds the sheet that later clicks reuse.
     */
    private var mRemovePictureSheet: BottomSheetDialog? = null
    /**
     * Only read in this class. When true, both viewing and saving take the bitmap now shown in
     * ivAvatar. When false, viewing opens the saved profilePicUrl and saving sends no image.
     */
    var isProfilePictureUpdated = false
    /**
     * Supplies the apiHelper that editProfileAPIWork uses for the network call.
     */
    var mAppComponent: AppComponents = MyApp.get(mEditProfileActivity).appComponents

    // Hands the first picked image over to the activity for cropping
    private val launcher: ImagePickerLauncher = mEditProfileActivity.registerImagePicker { images, _ ->
        if (images.isNotEmpty()) {
            // Only the first image is used, and the picker config allows one. An empty list, such
            // as after a cancel, starts nothing.
            mEditProfileActivity.beginCrop(images[0].uri)
        }
    }

    fun onProfilePictureClicked(view: View) {
        // The sheet and its listeners are built once and reused. The view listener reads
        // isProfilePictureUpdated at click time, so reuse reflects the current state.
        if (mRemovePictureSheet == null) {
            // The layout is inflated with no parent because the dialog becomes its parent through
            // setContentView.
            val view =
                mEditProfileActivity.layoutInflater.inflate(R.layout.bottomsheet_remove_profile_picture, null)
            mRemovePictureSheet = BottomSheetDialog(
                mEditProfileActivity, R.style.BottomSheetDialog
            ).apply {
                setContentView(view)
            }
            // On this screen the sheet offers view, update and cancel. The remove option is hidden
            // and the view option is shown.
            view.findViewById<TextViewMedium>(R.id.tvRemovePicture).visibility = View.GONE
            view.findViewById<TextViewMedium>(R.id.tvViewPicture).visibility = View.VISIBLE
            view.findViewById<TextViewMedium>(R.id.tvViewPicture).setOnClickListener {
                mRemovePictureSheet?.dismiss()
                // The fade animations are passed to both gallery launches below.
                val mOptions = ActivityOptionsCompat.makeCustomAnimation(mEditProfileActivity, R.anim.fade_in, R.anim.fade_out).toBundle()!!
                if (isProfilePictureUpdated){

                    // The displayed bitmap is saved as a new media-store image named after the
                    // current time in milliseconds. It is then resolved to a file path and wrapped
                    // in a one-item list, so every view of an updated picture adds another image
                    // to the device gallery.
                    val mImageURIList =
                        (mEditProfileActivity.findViewById<AppCompatImageView>(R.id.ivAvatar).drawable as BitmapDrawable).bitmap
                            .let { getImageUri(mEditProfileActivity, it,System.currentTimeMillis().toString()) }
                            .let { getRealPathFromURI(it) }
                            .let { arrayListOf(it) }

                    // Resource type 2 pairs with a list of local file paths. The intent keys are
                    // plain strings and must match what GalleryActivity reads.
                    mEditProfileActivity.startActivity(Intent(mEditProfileActivity, GalleryActivity::class.java)
                            .putExtra("KEY_IMAGE_URI_LIST",mImageURIList).putExtra("KEY_RESOURCE_TYPE",2), mOptions)
                }else{
                    // If profilePicUrl is null, toString turns it into the text "null", which is
                    // what gets sent.
                    ArrayList<String>().apply {
                        add(UserModel.getUserModel().profilePicUrl.toString())
                    }.let {
                        // Resource type 1 passes the same one-URL list as both the image and the
                        // thumbnail.
                        mEditProfileActivity.startActivity(Intent(mEditProfileActivity, GalleryActivity::class.java)
                            .putExtra("KEY_IMAGEURL",it)
                            .putExtra("KEY_THUMBNAILURL",it)
                            .putExtra("KEY_RESOURCE_TYPE",1), mOptions)
                    }
                }

            }
            view.findViewById<TextViewMedium>(R.id.tvUpdatePicture).setOnClickListener {
                mRemovePictureSheet?.dismiss()
                // The sheet is dismissed first, then the picker opens; the picked image returns
                // through the launcher callback above.
                fetchImageFromResources()
            }
            view.findViewById<TextViewMedium>(R.id.tvCancel).setOnClickListener {
                mRemovePictureSheet?.dismiss()
            }
        }
        mRemovePictureSheet?.show()
    }

    /**
     * Opens a single-select picker: multiple mode off, maxSize 1. It shows albums first (folder
     * mode) and includes a camera tile. Colours are given as hex strings.
     */
    private fun fetchImageFromResources(){
        val config = ImagePickerConfig(
            statusBarColor = "#000000",
            isLightStatusBar = false,
            toolbarColor = "#000000",
            toolbarTextColor = "#FFFFFF",
            toolbarIconColor = "#FFFFFF",
            backgroundColor = "#212121",
            progressIndicatorColor = "#4CAF50",
            isCameraOnly = false,
            isMultipleMode = false,
            isFolderMode = true,
            isShowCamera = true,
            maxSize = 1,
            folderGridCount = GridCount(2, 4),
            imageGridCount = GridCount(3, 5),
            doneTitle = "Done",
            folderTitle = "Albums",
            imageTitle = "Galleries",
            limitMessage = "You have reached selection limit",
            isAlwaysShowDoneButton = true,
        )
        launcher.launch(config)
    }

    fun onLocateMeClicked(view: View) {
        // The chosen address returns to the activity under REQUESTCODE_LOCATION_RESULT; nothing in
        // this class reads it.
        mEditProfileActivity.startActivityForResult(
            Intent(mEditProfileActivity, AddressFromPlacesAPIActivity::class.java),
            Constants.REQUESTCODE_LOCATION_RESULT
        )
    }

    fun onCountryClicked(view: android.view.View) {
        // design_bottom_sheet is the container view inside a Material BottomSheetDialog. Setting
        // it to match parent, skipping the collapsed state and forcing the expanded state make the
        // country list open at full height. The !! below throws if that view is not found.
        val bottomSheet: View? =
            mEditProfileActivity.mCountryBottomUpSheet.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(bottomSheet!!).let {
            it.skipCollapsed = true
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
        mEditProfileActivity.mCountryBottomUpSheet.show()
    }

    /**
     * Checks name, country, state, city and postal code in that order and stops at the first empty
     * one, alerting and focusing that field. Only emptiness is tested, so a field holding just
     * spaces passes. The two address lines are not checked because the request treats them as
     * optional.
     */
    private fun isValidated(): Boolean {
        val mAlerter: Alerter = Alerter.create(mEditProfileActivity)

        // Name
        if (mEditProfileActivity.findViewById<EdittextBold>(R.id.etName).text.isEmpty()) {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mEditProfileActivity.resources.getString(R.string.error_name)
            )
            mEditProfileActivity.findViewById<EdittextBold>(R.id.etName).requestFocus()
            return false
        }
        // Country
        if (mEditProfileActivity.findViewById<EdittextBold>(R.id.etCountry).text.isEmpty()) {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mEditProfileActivity.resources.getString(R.string.error_country)
            )
            mEditProfileActivity.findViewById<EdittextBold>(R.id.etCountry).requestFocus()
            return false
        }
        // StateName
        if (mEditProfileActivity.findViewById<EdittextBold>(R.id.etState).text.isEmpty()) {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mEditProfileActivity.resources.getString(R.string.error_state)
            )
            mEditProfileActivity.findViewById<EdittextBold>(R.id.etState).requestFocus()
            return false
        }
        // City
        if (mEditProfileActivity.findViewById<EdittextBold>(R.id.etCity).text.isEmpty()) {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mEditProfileActivity.resources.getString(R.string.error_city)
            )
            mEditProfileActivity.findViewById<EdittextBold>(R.id.etCity).requestFocus()
            return false
        }
        // PostalCode
        if (mEditProfileActivity.findViewById<EdittextBold>(R.id.etPostalCode).text.isEmpty()) {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mEditProfileActivity.resources.getString(R.string.error_postalcode)
            )
            mEditProfileActivity.findViewById<EdittextBold>(R.id.etPostalCode).requestFocus()
            return false
        }
        return true
    }

    /**
     * insertImage writes the bitmap into the shared media store and returns the new entry's
     * content URI as a string, which is then parsed. Each call creates a separate gallery entry.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap, randomName:String): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, randomName, null)
        return Uri.parse(path)
    }

    /**
     * Reads the first row of the media-store entry and returns its DATA column, which is the file
     * path on disk. The use call closes the cursor after the read.
     */
    private fun getRealPathFromURI(uri: Uri): String {
        val cursor = mEditProfileActivity.contentResolver.query(uri, null, null, null, null)
        cursor!!.moveToFirst()
        val idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
        return cursor.use { it.getString(idx) }
    }

    fun onSaveClicked(view: View) {
        // The button is disabled for 2000 ms whatever the validation result, so rapid taps cannot
        // send overlapping save requests. The Handler posts to the looper of the thread that
        // created it.
        mEditProfileActivity.findViewById<ButtonBold>(R.id.btnSave).isEnabled = false
        Handler().postDelayed({
            mEditProfileActivity.findViewById<ButtonBold>(R.id.btnSave).isEnabled = true
        }, 2000)
        // The request is sent only when every required field is filled; otherwise isValidated has
        // already shown the alert.
        if (isValidated()) {
            mUtils.hideKeyboard(mEditProfileActivity)
            editProfileAPIWork()
        }
    }

    fun onBackClicked(view: View) {
        goBack()
    }

    fun goBack() {
        // Used by both the back button and the successful-save path, where it runs after setResult
        // so the caller receives the result.
        mEditProfileActivity.finish()
    }

    fun editProfileAPIWork() {
        val mAlerter: Alerter = Alerter.create(mEditProfileActivity)
        // When offline, no request is built and only the network-error alert appears.
        if (mUtils.isOnline(mEditProfileActivity)) {
            mUtils.hideKeyboard(mEditProfileActivity)
            mProgressLoader.showLoader(mEditProfileActivity)

            // Arguments are positional, and city comes before state here, unlike the validation
            // order. Changing the order must match the apiHelper.editProfile signature.
            val editProfileCall = mAppComponent.apiHelper.editProfile(
                UserModel.getUserModel().accessToken.toString(),
                mUtils.stringToRequestBody(mEditProfileActivity.findViewById<EdittextBold>(R.id.etName).text.toString()),
                mUtils.stringToRequestBody(mEditProfileActivity.findViewById<EdittextBold>(R.id.etCountry).text.toString()),
                mUtils.stringToRequestBody(mEditProfileActivity.findViewById<EdittextBold>(R.id.etCity).text.toString()),
                mUtils.stringToRequestBody(mEditProfileActivity.findViewById<EdittextBold>(R.id.etState).text.toString()),
                mEditProfileActivity.findViewById<EdittextBold>(R.id.etAddressLine1).text.toString().let {
                    // For example, "   " trims to empty and is passed as null instead of a body,
                    // and the same holds for the second address line.
                    if (it.trim().isEmpty()) null
                    else mUtils.stringToRequestBody(it)
                },
                mEditProfileActivity.findViewById<EdittextBold>(R.id.etAddressLine2).text.toString().let {
                    if (it.trim().isEmpty()) null
                    else mUtils.stringToRequestBody(it)
                },
                mUtils.stringToRequestBody(mEditProfileActivity.findViewById<EdittextBold>(R.id.etPostalCode).text.toString()),
                mUtils.stringToRequestBody(""),
                mUtils.stringToRequestBody(""),
                if(isProfilePictureUpdated){
                    (mEditProfileActivity.findViewById<AppCompatImageView>(R.id.ivAvatar).drawable as BitmapDrawable).bitmap
                        .let { getImageUri(mEditProfileActivity, it,System.currentTimeMillis().toString()) }
                        .let { getRealPathFromURI(it) }
                        .let { mUtils.MultipartFromFile(File(it), "image") }
                }else{
                    null
                },
            )

            editProfileCall.enqueue(object : Callback<ResponseUser> {
                // Runs when the call itself fails, for example on a connection error. The loader
                // is closed before the failure message appears.
                override fun onFailure(call: Call<ResponseUser>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        mAlerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        t.localizedMessage
                    )
                }

                override fun onResponse(
                    call: Call<ResponseUser>,
                    response: Response<ResponseUser>
                ) {
                    // The loader is dismissed before any branching, so it closes on every response
                    // outcome.
                    mProgressLoader.dismissLoader()
                    try {
                        // Dispatches on the code field inside the response body, not the HTTP
                        // status. A missing body gives a null code, which falls to the else
                        // branch, whose message then reads "null".
                        when (response.body()?.code) {
                            200 -> {
                                // The stored user is rebuilt entirely from the response data. Any
                                // field missing from the response is saved as null rather than
                                // keeping its earlier value.
                                UserModel.saveUserModel(
                                    UserModel(
                                        country = response.body()?.data?.country,
                                        emailStatus = response.body()?.data?.emailStatus,
                                        phoneNumber = response.body()?.data?.phoneNumber,
                                        profilePicUrl = response.body()?.data?.profilePicUrl,
                                        city = response.body()?.data?.city,
                                        state = response.body()?.data?.state,
                                        postalCode = response.body()?.data?.postalCode,
                                        addressLine1 = response.body()?.data?.addressLine1,
                                        addressLine2 = response.body()?.data?.addressLine2,
                                        countryCode = response.body()?.data?.countryCode,
                                        profileStatus = response.body()?.data?.profileStatus,
                                        name = response.body()?.data?.name,
                                        id = response.body()?.data?.id,
                                        accessToken = response.body()?.data?.accessToken,
                                        email = response.body()?.data?.email,
                                        notificationEnable = response.body()?.data?.isNotificationEnable,
                                        iosLatestVersion = response.body()?.data?.iosLatestVersion,
                                        androidLatestVersion = response.body()?.data?.androidLatestVersion,
                                        forceUpdate = response.body()?.data?.forceUpdate,
                                    )
                                )
                                // The server's message is passed back to the calling screen under
                                // KEY_PASSED_SUCCESS_MESSAGE before the activity finishes.
                                mEditProfileActivity.setResult(
                                    Activity.RESULT_OK,
                                    Intent().putExtra("KEY_PASSED_SUCCESS_MESSAGE", response.body()?.message.toString())
                                )
                                goBack()
                            }

                            401 -> {
                                // A 401 code logs the user out and shows the server message. After
                                // ALERTERTIME it opens WelcomeActivity, and the clear-task and
                                // new-task flags remove the existing back stack.
                                mUtils.logoutWork()
                                mUtils.showAlerter(
                                    mAlerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                                Handler().postDelayed({
                                    mUtils.fireActivityIntent(
                                        mEditProfileActivity,
                                        Intent(mEditProfileActivity, WelcomeActivity::class.java).addFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                        ),
                                        true,
                                        false
                                    )

                                }, Constants.ALERTERTIME)
                            }

                            else -> {
                                mUtils.showAlerter(
                                    mAlerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                            }
                        }

                    } catch (e: Exception) {
                        // Any exception while handling the body is logged and replaced by the
                        // generic "something went wrong" alert.
                        e.printStackTrace()
                        mUtils.showAlerter(
                            mAlerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mEditProfileActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })
        } else {
            // Shown when isOnline reports no connection.
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mEditProfileActivity.resources.getString(R.string.networkerror)
            )
        }
    }

}
