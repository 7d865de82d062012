/*
 * Handles the clicks of the create-profile screen and submits the profile. The activity forwards
 * view clicks here. They open a place picker, a full-height country sheet, or an image picker, and
 * the picker hands its one chosen image back to the activity for cropping. Nothing is stored in
 * this class: on submit it reads every field straight from the activity's views, checks them in a
 * fixed order and sends them as a multipart request. The avatar bitmap goes along as a file, made
 * by writing it into the media store and reading back its path. A 200 code replaces the shared
 * UserModel and restarts the task at the landing screen, and a 401 logs out and restarts at the
 * welcome screen.
 */
package com.velvovio.ui.createProfile.presenter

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
import androidx.core.view.isVisible
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Constants
import com.velvovio.commonmodels.ResponseUser
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.customviews.textview.TextViewMedium
import com.velvovio.helperutils.Utils
import com.velvovio.ui.addressfromplaces.AddressFromPlacesAPIActivity
import com.velvovio.ui.createProfile.CreateProfileActivity
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nguyenhoanglam.imagepicker.model.GridCount
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import com.tapadoo.alerter.Alerter
import java.io.ByteArrayOutputStream
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every view lookup goes through the activity reference, so the handler only works while that
 * activity's layout is set and alive.
 */
class CreateProfileEventHandler(private val mCreateProfileActivity: CreateProfileActivity) {

    /**
     * Set once in init and reused by every fetchImageFromResources call, so each picker launch
     * shares the same registration.
     */
    private val launcher: ImagePickerLauncher
    val mUtils = Utils.getUtils()
    /**
     * The initializer runs once, so this field keeps the UserModel.userModel seen when the handler
     * was built. The access token sent on submit comes from that object.
     */
    var mUserModel = UserModel.userModel
    var mAppComponent = MyApp.get(mCreateProfileActivity).appComponents
    private val mProgressLoader = LoadingDialog.getLoader()
    /**
     * Built lazily on the first tap that finds a picture already set, then reused for every later
     * tap.
     */
    private var mRemovePictureSheet: BottomSheetDialog? = null

    init {
        // Only the first image of the result is used, and an empty result does nothing. Cropping
        // and showing the image on ivAvatar are left to the activity.
        launcher = mCreateProfileActivity.registerImagePicker { images: ArrayList<Image>, _ ->
            images.firstOrNull()?.let { image ->
                mCreateProfileActivity.beginCrop(image.uri)
            }
        }
    }

    /**
     * The chosen address comes back to the activity's result handling under
     * REQUESTCODE_LOCATION_RESULT. This handler does not read it.
     */
    fun onLocateMeClicked(view: View) {
        val intent = Intent(mCreateProfileActivity, AddressFromPlacesAPIActivity::class.java)
        mCreateProfileActivity.startActivityForResult(intent, Constants.REQUESTCODE_LOCATION_RESULT)
    }

    fun onCountryClicked(view: View) {
        // design_bottom_sheet is the Material bottom sheet's internal container. Looking it up
        // lets its height be forced to MATCH_PARENT before the dialog is shown.
        val bottomSheetInternal: View? =
            mCreateProfileActivity.mCountryBottomUpSheet.findViewById(R.id.design_bottom_sheet)
        bottomSheetInternal?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // The !! throws if the sheet's content has no view with that id. With skipCollapsed and
        // STATE_EXPANDED the sheet opens at full height, and dragging it down hides it instead of
        // stopping at a peek height.
        val behavior = BottomSheetBehavior.from<View?>(bottomSheetInternal!!)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        mCreateProfileActivity.mCountryBottomUpSheet.show()
    }

    fun onProfilePictureClicked(view: View) {

        // The visibility of the add-picture label is the only record of whether a picture is set.
        // Visible means no picture, so the picker opens directly; hidden means a picture exists,
        // so the remove/update/cancel sheet is offered instead.
        if (mCreateProfileActivity.findViewById<TextViewBold>(R.id.tvAddProfilePicture).isVisible) {
            fetchImageFromResources()
        } else {
            // The sheet and its three listeners are built only on the first use. Later taps just
            // show the same dialog again.
            if (mRemovePictureSheet == null) {

                val view = mCreateProfileActivity.layoutInflater.inflate(
                    R.layout.bottomsheet_remove_profile_picture,
                    null
                )
                mRemovePictureSheet = BottomSheetDialog(
                    mCreateProfileActivity,
                    R.style.BottomSheetDialog
                ).apply { setContentView(view) }

                view.findViewById<TextViewMedium>(R.id.tvRemovePicture).setOnClickListener {
                    mRemovePictureSheet?.dismiss()
                    // Removing only swaps visibility. ivAvatar keeps its drawable, but with the
                    // label visible again isValidated rejects submission until a new picture is
                    // picked.
                    mCreateProfileActivity.findViewById<AppCompatImageView>(R.id.ivAvatar).isVisible =
                        false
                    mCreateProfileActivity.findViewById<TextViewBold>(R.id.tvAddProfilePicture).isVisible =
                        true
                }
                view.findViewById<TextViewMedium>(R.id.tvUpdatePicture).setOnClickListener {
                    mRemovePictureSheet?.dismiss()
                    // The sheet is dismissed first, so the picker opens over the screen rather
                    // than over the sheet.
                    fetchImageFromResources()
                }
                view.findViewById<TextViewMedium>(R.id.tvCancel).setOnClickListener {
                    mRemovePictureSheet?.dismiss()
                }

            }
            mRemovePictureSheet?.show()
        }

    }

    private fun fetchImageFromResources() {

        // Single mode with maxSize 1 means the callback registered in init gets at most one image.
        // The camera is offered alongside the folder view.
        launcher.launch(
            ImagePickerConfig(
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
                isAlwaysShowDoneButton = true
            )
        )
    }

    /**
     * The arrow is disabled for 2000 ms to absorb repeated taps. The re-enable is scheduled
     * whether or not validation passes, so a failed check still locks the button for two seconds.
     */
    fun onProceedArrowClicked(view: View) {
        mCreateProfileActivity.findViewById<AppCompatImageView>(R.id.btnProceedArrow).isEnabled =
            false
        Handler().postDelayed({
            mCreateProfileActivity.findViewById<AppCompatImageView>(
                R.id.btnProceedArrow
            ).isEnabled = true
        }, 2000)

        // The keyboard is hidden only when every check passes. On a failure the keyboard stays up
        // and focus moves to the failing field.
        if (isValidated()) {
            mUtils.hideKeyboard(mCreateProfileActivity)
            createProfileAPIWork()
        }

    }

    /**
     * Builds the request body straight from the current view contents. It shows the loader,
     * enqueues the call asynchronously, and lets the callback decide between saving the user,
     * logging out or showing an error. It can also be called without running isValidated first.
     */
    fun createProfileAPIWork() {
        // One Alerter is created up front and shared by the offline branch and both callback
        // methods.
        val alerter = Alerter.create(mCreateProfileActivity)
        // When offline, no loader is shown and no request is made. Only the network-error alert
        // appears.
        if (mUtils.isOnline(mCreateProfileActivity)) {
            mProgressLoader.showLoader(mCreateProfileActivity)
            mAppComponent.apiHelper.createProfile(
                mUserModel.accessToken.toString(),
                mUtils.stringToRequestBody(mCreateProfileActivity.findViewById<EdittextBold>(R.id.etName).text.toString()),
                mUtils.stringToRequestBody(mCreateProfileActivity.findViewById<EdittextBold>(R.id.etCountry).text.toString()),
                mUtils.stringToRequestBody(mCreateProfileActivity.findViewById<EdittextBold>(R.id.etCity).text.toString()),
                mUtils.stringToRequestBody(mCreateProfileActivity.findViewById<EdittextBold>(R.id.etState).text.toString()),
                if (mCreateProfileActivity.findViewById<EdittextBold>(R.id.etAddressLine1).text.trim()
                        .isEmpty()
                ) null else mUtils.stringToRequestBody(
                    mCreateProfileActivity.findViewById<EdittextBold>(
                        R.id.etAddressLine1
                    ).text.toString()
                ),
                if (mCreateProfileActivity.findViewById<EdittextBold>(R.id.etAddressLine2).text.trim()
                        .isEmpty()
                ) null else mUtils.stringToRequestBody(
                    mCreateProfileActivity.findViewById<EdittextBold>(
                        R.id.etAddressLine2
                    ).text.toString()
                ),
                mUtils.stringToRequestBody(mCreateProfileActivity.findViewById<EdittextBold>(R.id.etPostalCode).text.toString()),
                mUtils.stringToRequestBody(""),
                mUtils.stringToRequestBody(""),
                mUtils.MultipartFromFile(
                    File(
                        getRealPathFromURI(
                            getImageUri(
                                mCreateProfileActivity, (mCreateProfileActivity.findViewById<AppCompatImageView>(
                                    R.id.ivAvatar
                                ).drawable as BitmapDrawable).bitmap,
                                System.currentTimeMillis().toString()
                            )
                        )
                    ), "image"
                )
            ).enqueue(
                object : Callback<ResponseUser> {
                    // Called for transport failures, where no reply arrived. The loader is
                    // cleared, then the throwable's localized message is shown.
                    override fun onFailure(call: Call<ResponseUser>, t: Throwable) {
                        mProgressLoader.dismissLoader()
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            t.localizedMessage
                        )
                    }

                    // Called for any HTTP reply. The branch is chosen by the code field inside the
                    // body, not by the HTTP status.
                    override fun onResponse(
                        call: Call<ResponseUser>,
                        response: Response<ResponseUser>
                    ) {
                        // Dismissing before the branch means the loader is cleared on every path,
                        // including the exception path.
                        mProgressLoader.dismissLoader()
                        try {
                            // A null body gives a null code, which matches neither 200 nor 401 and
                            // falls into the else branch.
                            when (response.body()?.code) {
                                200 -> {
                                    //update singleton user model object acc to response
                                    UserModel.saveUserModel(
                                        UserModel(
                                            response.body()?.data?.country,
                                            response.body()?.data?.emailStatus,
                                            response.body()?.data?.phoneNumber,
                                            response.body()?.data?.profilePicUrl,
                                            response.body()?.data?.city,
                                            response.body()?.data?.state,
                                            response.body()?.data?.postalCode,
                                            response.body()?.data?.addressLine1,
                                            response.body()?.data?.addressLine2,
                                            response.body()?.data?.countryCode,
                                            response.body()?.data?.profileStatus,
                                            response.body()?.data?.name,
                                            response.body()?.data?.id,
                                            response.body()?.data?.accessToken,
                                            response.body()?.data?.isNotificationEnable,
                                            response.body()?.data?.email,
                                            response.body()?.data?.androidLatestVersion,
                                            response.body()?.data?.iosLatestVersion,
                                            response.body()?.data?.forceUpdate
                                        )
                                    )

                                    // CLEAR_TASK with NEW_TASK makes the landing screen the new
                                    // root, so Back cannot return to profile creation.
                                    mUtils.fireActivityIntent(
                                        mCreateProfileActivity,
                                        Intent(
                                            mCreateProfileActivity,
                                            LandingActivity::class.java
                                        ).addFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        ).addFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK
                                        ), case = true, isNewFlag = true
                                    )
                                }

                                // Local logout runs first, then the server message is shown.
                                401 -> {
                                    mUtils.logoutWork()
                                    mUtils.showAlerter(
                                        alerter,
                                        R.color.colorRedError,
                                        R.drawable.ic_error_white_24dp,
                                        response.body()?.message.toString()
                                    )
                                    // Navigation waits ALERTERTIME milliseconds so the alert is
                                    // visible before the task is cleared and the welcome screen
                                    // starts.
                                    Handler().postDelayed({
                                        mUtils.fireActivityIntent(
                                            mCreateProfileActivity,
                                            Intent(
                                                mCreateProfileActivity,
                                                WelcomeActivity::class.java
                                            ).addFlags(
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                            ), case = true, isNewFlag = false
                                        )
                                    }, Constants.ALERTERTIME)

                                }

                                else -> {
                                    mUtils.showAlerter(
                                        alerter,
                                        R.color.colorRedError,
                                        R.drawable.ic_error_white_24dp,
                                        response.body()?.message.toString()
                                    )
                                }
                            }
                        } catch (ex: Exception) {
                            // Any exception while handling the reply, such as while building or
                            // saving the model, ends with the generic something-went-wrong alert
                            // instead of escaping the callback.
                            ex.printStackTrace()
                            mUtils.showAlerter(
                                alerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                mCreateProfileActivity.resources.getString(R.string.somethingwentwrong)
                            )
                        }
                    }

                }
            )
        } else {
            mUtils.showAlerter(
                alerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mCreateProfileActivity.resources.getString(R.string.networkerror)
            )
        }
    }

    /**
     * Checks run in a fixed order: picture, name, country, state, city, postal code. The first
     * failure shows its alert, focuses that field and returns false, so only one error appears at
     * a time. For example, with name and city both empty, only the name error shows. The isEmpty
     * checks use the raw text, so a field holding only spaces passes.
     */
    private fun isValidated(): Boolean {
        val alerter = Alerter.create(mCreateProfileActivity)
        if (mCreateProfileActivity.findViewById<TextViewBold>(R.id.tvAddProfilePicture).isVisible) {
            mUtils.showAlerter(
                alerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mCreateProfileActivity.resources.getString(R.string.error_profilepicture)
            )
            return false
        }
        if (mCreateProfileActivity.findViewById<EdittextBold>(R.id.etName).text.isEmpty()) {
            mUtils.showAlerter(
                alerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mCreateProfileActivity.resources.getString(R.string.error_name)
            )
            mCreateProfileActivity.findViewById<EdittextBold>(R.id.etName).requestFocus()
            return false
        }
        if (mCreateProfileActivity.findViewById<EdittextBold>(R.id.etCountry).text.isEmpty()) {
            mUtils.showAlerter(
                alerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mCreateProfileActivity.resources.getString(R.string.error_country)
            )
            mCreateProfileActivity.findViewById<EdittextBold>(R.id.etCountry).requestFocus()
            return false
        }
        if (mCreateProfileActivity.findViewById<EdittextBold>(R.id.etState).text.isEmpty()) {
            mUtils.showAlerter(
                alerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mCreateProfileActivity.resources.getString(R.string.error_state)
            )
            mCreateProfileActivity.findViewById<EdittextBold>(R.id.etState).requestFocus()
            return false
        }
        if (mCreateProfileActivity.findViewById<EdittextBold>(R.id.etCity).text.isEmpty()) {
            mUtils.showAlerter(
                alerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mCreateProfileActivity.resources.getString(R.string.error_city)
            )
            mCreateProfileActivity.findViewById<EdittextBold>(R.id.etCity).requestFocus()
            return false
        }
        if (mCreateProfileActivity.findViewById<EdittextBold>(R.id.etPostalCode).text.isEmpty()) {
            mUtils.showAlerter(
                alerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mCreateProfileActivity.resources.getString(R.string.error_postalcode)
            )
            mCreateProfileActivity.findViewById<EdittextBold>(R.id.etPostalCode).requestFocus()
            return false
        }
        return true
    }

    /*convert bitmap to uri*/
    private fun getImageUri(inContext: Context, inImage: Bitmap, randomName: String): Uri {
        val bytes = ByteArrayOutputStream()
        val path: String
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Stores the bitmap in the shared image collection under the given title and returns the
        // new entry's content URI as a string. The caller passes the current time in milliseconds
        // as the title, so each submit adds a new entry.
        path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            randomName,
            null
        )
        return Uri.parse(path)
    }

    /**
     * Turns a media-store content URI into a file path by reading the DATA column of the first
     * row. The use block closes the cursor after that string is read.
     */
    private fun getRealPathFromURI(uri: Uri): String {
        // The !! throws if the resolver returns no cursor for this URI.
        val cursor = mCreateProfileActivity.contentResolver.query(uri, null, null, null, null)!!
        cursor.moveToFirst()
        val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        return cursor.use { it.getString(idx) }
    }


}
