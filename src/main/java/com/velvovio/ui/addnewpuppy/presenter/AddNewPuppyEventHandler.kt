/*
 * Drives the add and edit puppy screen of AddNewPuppyActivity by reading the screen's views and
 * the activity's public fields, then sending them to the server through apiHelper as multipart
 * requests. A tap on the submit button runs isValidated, then addMyPuppyFlow, which works out the
 * featured choice from a view's background, may show a payment confirmation, and ends in
 * addMyPuppyAPIImpl or editPuppyAPIImpl. Screen setup calls getBreedsAndPlansListAPIImpl, which on
 * success chains into getCardsDetailsAPIImpl; the two calls share one progress loader, and the
 * second call dismisses it. Images come from an ImagePickerLauncher registered in init, which
 * passes the first picked image to the activity's beginCrop. Any response whose body code is 401
 * goes to sessionExpire.
 */
package com.velvovio.ui.addnewpuppy.presenter

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.view.View

import androidx.core.content.ContextCompat

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.bottomupsheet.BottomUpDialogAdapter
import com.velvovio.customviews.bottomupsheet.BottomUpSheet
import com.velvovio.customviews.edittext.EdittextBold
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.helperutils.Constants
import com.velvovio.helperutils.Utils
import com.velvovio.helperutils.toNumericString
import com.velvovio.ui.addcard.AddCardActivity
import com.velvovio.ui.addnewpuppy.AddNewPuppyActivity
import com.velvovio.ui.addnewpuppy.model.ResponseBreedsAndFeaturedPlans
import com.velvovio.ui.addressfromplaces.AddressFromPlacesAPIActivity
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyModel
import com.velvovio.ui.managecards.model.ResponseCardList
import com.velvovio.ui.selectcard.SelectCardActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.nguyenhoanglam.imagepicker.model.GridCount
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import com.tapadoo.alerter.Alerter

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.DecimalFormat

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no form state of its own: every value it sends or checks is read from the activity's views
 * or fields at call time, and results are written back into activity fields. The init block
 * registers the image picker on the activity, so one instance is meant to live for the activity's
 * lifetime rather than being created per click.
 */
class AddNewPuppyEventHandler(private val mAddNewPuppyActivity: AddNewPuppyActivity) {

    val mUtils = Utils.getUtils()
    var mAppComponent = MyApp[mAddNewPuppyActivity].appComponents
    /**
     * One builder kept for the handler's lifetime; each showPaymentConfirmationDialog call sets
     * its icon, title, message and buttons again before showing, so the values always come from
     * the current plan and card.
     */
    var mConfirmPayment = AlertDialog.Builder(mAddNewPuppyActivity)
    /**
     * Shared by every request path here; each path that shows it must dismiss it in every callback
     * branch, or it stays on screen.
     */
    private val mProgressLoader = LoadingDialog.getLoader()
    private var mBottomUpSheet = BottomUpSheet.getSheet()

    fun onBackClicked(view: View) {
        mAddNewPuppyActivity.finish()
    }

    /**
     * Lists mBreedList as it stands at click time. Breed is filled only through this sheet, and
     * isValidated requires it to be non-empty.
     */
    fun onCategoryClicked(view: View) {
        mBottomUpSheet.buildBottotmUpSheet(
            mAddNewPuppyActivity,
            mAddNewPuppyActivity.resources.getString(R.string.selectbreed),
            mAddNewPuppyActivity.mBreedList.toTypedArray()
        )

        // Listen to the selection
        mBottomUpSheet.setCustomObjectListener(object :
            BottomUpSheet.OnOptionSelectedListener {
            override fun onOptionSelected(
                mAdapter: BottomUpDialogAdapter,
                position: Int,
                selectedOption: String
            ) {
                // The text comes from the adapter's item at the clicked position, not from
                // selectedOption, and is sent later as the breed field.
                mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyBreed)
                    .setText(mAdapter.selectedItem(position))
            }
        })

        mBottomUpSheet.show()
    }

    fun onLocatePuppyClicked(view: View) {
        // The picked address comes back to the activity's onActivityResult with request code
        // REQUESTCODE_LOCATION_RESULT.
        mAddNewPuppyActivity.startActivityForResult(
            Intent(
                mAddNewPuppyActivity,
                AddressFromPlacesAPIActivity::class.java
            ), Constants.REQUESTCODE_LOCATION_RESULT
        )
    }

    /**
     * No flag is kept here: addMyPuppyFlow and isChangesMade later read the choice back from
     * tvFeaturedYes's background drawable.
     */
    fun onFeaturedNoClicked(view: View) {
        mAddNewPuppyActivity.isFeaturedSwitch(false)
    }

    fun onFeaturedYesClicked(view: View) {
        mAddNewPuppyActivity.isFeaturedSwitch(true)
    }

    /**
     * Validation always runs first, so even an unchanged edit must pass every check before the
     * screen may close.
     */
    fun onAddMyPuppyClicked(view: View) {
        if (isValidated()) {
            // Only in edit mode can the screen close without a request; it then finishes without
            // calling setResult. The activity's check runs first, and the handler's isChangesMade
            // runs only when that returns false. The handler's check asserts that mPuppyModel, its
            // featuredPuppy flag and mLocationResultModel are non-null.
            if (mAddNewPuppyActivity.mActivityType == "KEY_EDIT_PUPPY" && !mAddNewPuppyActivity.isChangesMade() && !isChangesMade()) {
                mAddNewPuppyActivity.finish()
            } else {
                mUtils.hideKeyboard(mAddNewPuppyActivity)
                addMyPuppyFlow()
            }
        }
    }

    /**
     * Both image buttons open the picker directly, with no permission request on this path.
     */
    fun onAddPuppyImageClicked(view: View) {
        fetchImageFromResources()
    }

    fun onAddImageIconClicked(view: View) {
        fetchImageFromResources()
    }

    /**
     * Declared without a value and assigned in init; the init block is placed after this
     * declaration, so the value is set before any method can call launch.
     */
    private val launcher: ImagePickerLauncher

    /**
     * Asks for at most one permission per call: CAMERA first, then WRITE_EXTERNAL_STORAGE, each
     * with its own request code, and the picker opens only when both are already granted. For
     * example, with CAMERA granted and storage not, the call asks only for storage and returns
     * without opening the picker.
     */
    private fun chooseImage() {
        if (!mUtils.isPermissionGranted(mAddNewPuppyActivity, Manifest.permission.CAMERA)) {
            mUtils.requestPermission(
                mAddNewPuppyActivity,
                Manifest.permission.CAMERA,
                Constants.REQUESTCODE_PERMISSION_CAMERA
            )
        } else if (!mUtils.isPermissionGranted(
                mAddNewPuppyActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            mUtils.requestPermission(
                mAddNewPuppyActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Constants.REQUESTCODE_PERMISSION_WRITE_STORAGE
            )
        } else {
            fetchImageFromResources()
        }
    }

    /**
     * Builds a fresh config on each call and launches the picker; the result arrives in the
     * callback registered in init, not here.
     */
    fun fetchImageFromResources() {
        val gridCount = GridCount(2, 4)
        val gridCountTab = GridCount(3, 5)

        // Single selection: isMultipleMode is false and maxSize is 1. Folders are browsed first, a
        // camera entry is offered, and the done button is shown even before a choice is made.
        val imagePickerConfig = ImagePickerConfig(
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
            folderGridCount = gridCount,
            imageGridCount = gridCountTab,
            doneTitle = "Done",
            folderTitle = "Albums",
            imageTitle = "Galleries",
            limitMessage = "You have reached selection limit",
            isAlwaysShowDoneButton = true
        )

        launcher.launch(imagePickerConfig)
    }

    /**
     * The lambda runs after the picker closes. The second parameter is not used.
     */
    init {
        launcher = mAddNewPuppyActivity.registerImagePicker { result, name ->
            if (result.size > 0) {
                val image = result[0]
                // Images go to the activity's crop step before anything else touches them.
                mAddNewPuppyActivity.beginCrop(image.uri)
            }
        }
    }

    /**
     * Picks which request to send and whether a payment confirmation comes first. Drawables loaded
     * from the same resource share a ConstantState, so equal states mean tvFeaturedYes is
     * currently showing bg_rect_black_corner, which this code treats as "featured selected".
     */
    fun addMyPuppyFlow() {

        // Only the exact value "KEY_ADD_PUPPY" selects the add path; any other mActivityType takes
        // the edit path.
        if (mAddNewPuppyActivity.mActivityType == "KEY_ADD_PUPPY") {

            val currentFeatured = mAddNewPuppyActivity.findViewById<TextViewBold>(R.id.tvFeaturedYes).background.constantState
            val updatedFeatured = ContextCompat.getDrawable(mAddNewPuppyActivity, R.drawable.bg_rect_black_corner)?.constantState

            // Featured selected: confirm first, and the dialog's proceed button sends the request
            // with isFeatured true. Not selected: add right away with isFeatured false.
            if (currentFeatured == updatedFeatured) {
                showPaymentConfirmationDialog()
            } else {
                addMyPuppyAPIImpl(false)
            }


        } else {

            // An already featured puppy is always re-sent as featured, with no dialog.
            // editPuppyAPIImpl then sends no plan id or card, because those are sent only when a
            // puppy becomes featured. The !! throws if mPuppyModel or its featuredPuppy is null.
            if (mAddNewPuppyActivity.mPuppyModel?.featuredPuppy!!) {
                editPuppyAPIImpl(true)
            } else {

                val currentFeatured = mAddNewPuppyActivity.findViewById<TextViewBold>(R.id.tvFeaturedYes).background.constantState
                val updatedFeatured = ContextCompat.getDrawable(mAddNewPuppyActivity, R.drawable.bg_rect_black_corner)?.constantState

                // A puppy that is not yet featured but now has featured selected must be
                // confirmed, as in the add path.
                if (currentFeatured == updatedFeatured) {
                    showPaymentConfirmationDialog()
                } else {
                    editPuppyAPIImpl(false)
                }

            }

        }

    }

    private fun showPaymentConfirmationDialog() {
        // The amount goes through DecimalFormat("#.##"), so 10.0 shows as "10" and 25.5 as "25.5".
        // Formatting a null amount throws, so mFeaturedPlansAdapter must be set here. A null card
        // gives the text "null" for the last four digits.
        mConfirmPayment.setIcon(R.drawable.ic_puppies_active)
            .setTitle(mAddNewPuppyActivity.resources.getString(R.string.paymentconfirmation))
            .setMessage(
                mAddNewPuppyActivity.resources.getString(
                    R.string.amountwillbedeductedfromcardendingwithoncethepuppygetsapprovedbyadmin,
                    DecimalFormat(
                        "#.##"
                    ).format(mAddNewPuppyActivity.mFeaturedPlansAdapter?.getFeaturedPlanAmount()),
                    mAddNewPuppyActivity.mSelectedCard?.last4Digits.toString()
                )
            )
            .setNegativeButton(
                mAddNewPuppyActivity.resources.getString(R.string.cancel)
            ) { dialog, _ ->
                dialog.cancel()
            }
            .setPositiveButton(
                mAddNewPuppyActivity.resources.getString(R.string.proceed)
            ) { dialog, _ ->

                dialog.cancel()

                // The mode is checked again when proceed is pressed, so the same dialog serves
                // both the add and edit paths. Cancel sends nothing.
                if (mAddNewPuppyActivity.mActivityType == "KEY_ADD_PUPPY") {
                    addMyPuppyAPIImpl(true)
                } else {
                    editPuppyAPIImpl(true)
                }

            }
        // show() creates a new dialog from the builder's current settings each time.
        mConfirmPayment.show()
    }

    /**
     * Sends only what the edit endpoint needs beyond the plain fields: newly added images, removed
     * image ids, and a plan id and card only when a puppy becomes featured. Offline, nothing is
     * sent and no loader is shown.
     */
    private fun editPuppyAPIImpl(isFeatured: Boolean) {

        val alerter = Alerter.create(mAddNewPuppyActivity)

        if (mUtils.isOnline(mAddNewPuppyActivity)) {

            mProgressLoader.showLoader(mAddNewPuppyActivity)

            // Filled only with images the user added in this session. Entries whose first value is
            // not "KEY_BITMAP" are not uploaded.
            val puppyImages = ArrayList<MultipartBody.Part>()

            for (puppyImage in mAddNewPuppyActivity.mAdapter?.getPuppyImagesArray()!!) {

                if (puppyImage.first == "KEY_BITMAP") {

                    // Each bitmap is saved into the device's media store through getImageUri,
                    // turned back into a file path through getRealPathFromURI, and sent as a part
                    // named "image". Each upload therefore leaves a copy in the media store,
                    // titled with the current time in milliseconds.
                    puppyImages.add(
                        mUtils.MultipartFromFile(
                            File(
                                getRealPathFromURI(
                                    getImageUri(
                                        mAddNewPuppyActivity,
                                        puppyImage.second as Bitmap,
                                        System.currentTimeMillis().toString()
                                    )
                                )
                            ), "image"
                        )
                    )

                }

            }

            // Comma-separated ids of the removed images, "null" when there are none
            var deletedImageIds: String? = "null"

            // Example: ids ["a", "b"] give "a" after the first pass, because the first id replaces
            // the sentinel, and "a,b" after the second. No ids leave the sentinel, and the part is
            // then omitted.
            for (id in mAddNewPuppyActivity.mDeleteImageID) {

                if (deletedImageIds == "null") {
                    deletedImageIds = id
                } else {
                    deletedImageIds += "," + id
                }

            }

            // Arguments are positional, so their order must match the editPuppy declaration in
            // apiHelper. It differs from addPuppy: here the id comes first and the description
            // follows the coordinates. Commas are stripped from the price, so "1,250" is sent as
            // "1250". The link part is left out only when the field holds the literal text "null";
            // an empty field is sent as an empty part. A null location sends "null" as both
            // coordinates.
            mAppComponent.apiHelper.editPuppy(
                UserModel.getUserModel().accessToken.toString(),
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.mPuppyModel?.id.toString()
                ),
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyName).text.toString()
                ),
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyBreed).text.toString()
                ),
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyPrice).text.toString()
                        .replace(",", "")
                ),
                if (mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etYoutubeLink).text.toString() != "null") mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etYoutubeLink).text.toString()
                ) else null,
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.mLocationResultModel?.latitide.toString()
                ),
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.mLocationResultModel?.longitude.toString()
                ),
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etDescription).text.toString()
                ),
                mUtils.stringToRequestBody(
                    isFeatured.toString()
                ),
                if (isFeatured && !mAddNewPuppyActivity.mPuppyModel?.featuredPuppy!!) mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.mFeaturedPlansAdapter?.getFeaturedPlanId().toString()
                ) else null,
                if (isFeatured && !mAddNewPuppyActivity.mPuppyModel?.featuredPuppy!!) mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.mSelectedCard?.paymentMethod.toString()
                ) else null,
                if (deletedImageIds != "null") mUtils.stringToRequestBody(deletedImageIds.toString()) else null,
                if (puppyImages.isNotEmpty()) puppyImages else null
            ).enqueue(object : Callback<ResponsePuppyModel> {
                // Transport failure (no connection, timeout, parse error): the loader goes away
                // and the throwable's own message is shown.
                override fun onFailure(call: Call<ResponsePuppyModel?>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        alerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        t.localizedMessage
                    )
                }

                override fun onResponse(
                    call: Call<ResponsePuppyModel?>,
                    response: Response<ResponsePuppyModel?>
                ) {
                    mProgressLoader.dismissLoader()
                    try {
                        // The switch is on the code inside the body, not the HTTP status. When
                        // Retrofit has no body, as on a non-2xx HTTP status, the code is null, so
                        // the else branch runs and shows the text "null".
                        when (response.body()?.code) {
                            200 -> {
                                // The caller receives the server's updated puppy under
                                // KEY_PUPPY_MODEL and the server message under KEY_MESSAGE. This
                                // is the only branch that closes the screen.
                                mAddNewPuppyActivity.setResult(
                                    Activity.RESULT_OK,
                                    Intent().putExtra(
                                        "KEY_PUPPY_MODEL",
                                        response.body()?.data
                                    ).putExtra(
                                        "KEY_MESSAGE",
                                        (response.body()?.message.toString())
                                    )
                                )

                                mAddNewPuppyActivity.finish()

                            }
                            // The loader was already dismissed above, so sessionExpire only has to
                            // log out and navigate.
                            401 -> {
                                sessionExpire(
                                    response.body()?.message
                                )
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
                    } catch (e: Exception) {
                        // Any exception while handling the response, including one from building
                        // the result Intent, ends in a generic message instead of a crash.
                        e.printStackTrace()
                        val message =
                            mAddNewPuppyActivity.resources.getString(R.string.somethingwentwrong)
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            message
                        )
                    }
                }
            })

        } else {

            // Offline is checked only before the request. Losing the connection afterwards ends in
            // onFailure instead.
            val message = mAddNewPuppyActivity.resources.getString(R.string.networkerror)
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)

        }

    }

    /**
     * Compares each stored field's toString with the current text exactly, so "Max" against "Max "
     * counts as a change. A null stored field compares as the text "null": with a null videoUrl
     * and an empty link field, "null" != "" counts as changed. Coordinates follow GeoJSON order,
     * so index 1 is compared with latitude and index 0 with longitude. The !! on
     * mLocationResultModel throws if no location is set.
     */
    private fun isChangesMade(): Boolean {
        // For an already featured puppy the featured toggle is not compared, because it cannot
        // become un-featured through this flow.
        return if (mAddNewPuppyActivity.mPuppyModel?.featuredPuppy!!) {
            mAddNewPuppyActivity.mPuppyModel?.name.toString() != mAddNewPuppyActivity.findViewById<EdittextBold>(
                R.id.etPuppyName
            ).text.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.breed.toString() != mAddNewPuppyActivity.findViewById<EdittextBold>(
                R.id.etPuppyBreed
            ).text.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.price.toString() != mAddNewPuppyActivity.findViewById<EdittextBold>(
                R.id.etPuppyPrice
            ).text.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.videoUrl.toString() != mAddNewPuppyActivity.findViewById<EdittextBold>(
                R.id.etYoutubeLink
            ).text.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.location?.coordinates?.get(1).toString() != mAddNewPuppyActivity.mLocationResultModel!!.latitide.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.location?.coordinates?.get(0).toString() != mAddNewPuppyActivity.mLocationResultModel!!.longitude.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.description.toString() != mAddNewPuppyActivity.findViewById<EdittextBold>(
                R.id.etDescription
            ).text.toString()
        } else {
            // A not yet featured puppy also counts as changed once "featured" is selected
            mAddNewPuppyActivity.mPuppyModel?.name.toString() != mAddNewPuppyActivity.findViewById<EdittextBold>(
                R.id.etPuppyName
            ).text.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.breed.toString() != mAddNewPuppyActivity.findViewById<EdittextBold>(
                R.id.etPuppyBreed
            ).text.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.price.toString() != mAddNewPuppyActivity.findViewById<EdittextBold>(
                R.id.etPuppyPrice
            ).text.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.videoUrl.toString() != mAddNewPuppyActivity.findViewById<EdittextBold>(
                R.id.etYoutubeLink
            ).text.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.location?.coordinates?.get(1).toString() != mAddNewPuppyActivity.mLocationResultModel!!.latitide.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.location?.coordinates?.get(0).toString() != mAddNewPuppyActivity.mLocationResultModel!!.longitude.toString() ||
                    mAddNewPuppyActivity.mPuppyModel?.description.toString() != mAddNewPuppyActivity.findViewById<EdittextBold>(
                R.id.etDescription
            ).text.toString() || (mAddNewPuppyActivity.findViewById<TextViewBold>(R.id.tvFeaturedYes).background.constantState == ContextCompat.getDrawable(
                mAddNewPuppyActivity,
                R.drawable.bg_rect_black_corner
            )?.constantState)
        }
    }

    /**
     * Add request. It differs from the edit request in three ways: the link is left out when
     * empty, the image list is always sent even if empty, and plan id and card depend only on
     * isFeatured. Loader, offline and response handling match editPuppyAPIImpl.
     */
    private fun addMyPuppyAPIImpl(isFeatured: Boolean) {

        val alerter = Alerter.create(mAddNewPuppyActivity)

        if (mUtils.isOnline(mAddNewPuppyActivity)) {

            mProgressLoader.showLoader(mAddNewPuppyActivity)

            val puppyImages = ArrayList<MultipartBody.Part>()

            // Same bitmap-to-file conversion as the edit path. The !! throws if the activity's
            // mAdapter is null.
            for (puppyImage in mAddNewPuppyActivity.mAdapter?.getPuppyImagesArray()!!) {

                if (puppyImage.first == "KEY_BITMAP") {

                    puppyImages.add(
                        mUtils.MultipartFromFile(
                            File(
                                getRealPathFromURI(
                                    getImageUri(
                                        mAddNewPuppyActivity,
                                        puppyImage.second as Bitmap,
                                        System.currentTimeMillis().toString()
                                    )
                                )
                            ), "image"
                        )
                    )

                }

            }

            // Positional arguments: here the description comes before latitude and longitude, so
            // this order must match the addPuppy declaration in apiHelper, not editPuppy.
            mAppComponent.apiHelper.addPuppy(UserModel.getUserModel().accessToken.toString(),
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyName).text.toString()
                ),
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyBreed).text.toString()
                ),
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyPrice).text.toString()
                        .replace(",", "")
                ),
                if (mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etYoutubeLink).text.toString()
                        .isNotEmpty()
                ) mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etYoutubeLink).text.toString()
                ) else null,
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etDescription).text.toString()
                ),
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.mLocationResultModel?.latitide.toString()
                ),
                mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.mLocationResultModel?.longitude.toString()
                ),
                mUtils.stringToRequestBody(
                    isFeatured.toString()
                ),
                if (isFeatured) mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.mFeaturedPlansAdapter?.getFeaturedPlanId().toString()
                ) else null,
                if (isFeatured) mUtils.stringToRequestBody(
                    mAddNewPuppyActivity.mSelectedCard?.paymentMethod.toString()
                ) else null,
                puppyImages
            ).enqueue(object : Callback<ResponsePuppyModel> {
                override fun onFailure(call: Call<ResponsePuppyModel?>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        alerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        t.localizedMessage
                    )
                }

                override fun onResponse(
                    call: Call<ResponsePuppyModel?>,
                    response: Response<ResponsePuppyModel?>
                ) {
                    mProgressLoader.dismissLoader()
                    try {
                        // Same body-code switch as the edit callback, so a missing body also falls
                        // to else with the text "null".
                        when (response.body()?.code) {
                            200 -> {
                                mAddNewPuppyActivity.setResult(
                                    Activity.RESULT_OK,
                                    Intent().putExtra(
                                        "KEY_MESSAGE",
                                        (response.body()?.message.toString())
                                    ).putExtra(
                                        "KEY_PUPPY_MODEL",
                                        response.body()?.data
                                    )
                                )

                                mAddNewPuppyActivity.finish()

                            }
                            401 -> {
                                sessionExpire(
                                    response.body()?.message
                                )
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
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val message =
                            mAddNewPuppyActivity.resources.getString(R.string.somethingwentwrong)
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            message
                        )
                    }
                }
            })

        } else {

            val message = mAddNewPuppyActivity.resources.getString(R.string.networkerror)
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)

        }

    }

    /**
     * Runs the checks in a fixed order, and the first one that fails shows its own alert and
     * returns false; only one error is reported per tap. Text fields the user types into get focus
     * on failure. Breed and location, which are filled from a picker, do not. The return inside
     * each branch leaves the function directly.
     */
    fun isValidated(): Boolean {

        val alerter = Alerter.create(mAddNewPuppyActivity)

        return when {
            // Checks the activity's mPuppyImages list. The upload paths read mAdapter's images
            // instead.
            mAddNewPuppyActivity.mPuppyImages.isEmpty() -> {
                val message = mAddNewPuppyActivity.resources.getString(R.string.error_puppyimage)
                mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)
                return (false)
            }
            // isEmpty counts characters only, so a name made of spaces passes.
            mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyName).text.isEmpty() -> {
                val message = mAddNewPuppyActivity.resources.getString(R.string.error_puppytitle)
                mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)
                mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyName).requestFocus()
                return (false)
            }
            mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyBreed).text.isEmpty() -> {
                val message = mAddNewPuppyActivity.resources.getString(R.string.error_puppybreed)
                mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)
                return (false)
            }
            mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyPrice).text.isEmpty() -> {
                val message = mAddNewPuppyActivity.resources.getString(R.string.error_puppyprice)
                mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)
                mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyPrice).requestFocus()
                return (false)
            }
            // Reached only with non-empty price text. The text goes through toNumericString and
            // then toInt, and a value of zero is rejected. If the resulting string is not a whole
            // number within Int range (above 2147483647, for example), toInt throws instead of
            // returning false.
            mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyPrice).text.toString()
                .toNumericString().toInt() == 0 -> {
                val message = mAddNewPuppyActivity.resources.getString(R.string.error_puppypricezero)
                mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)
                mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyPrice).requestFocus()
                return (false)
            }
            mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etPuppyLocation).text.isEmpty() -> {
                val message = mAddNewPuppyActivity.resources.getString(R.string.error_puppylocation)
                mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)
                return (false)
            }
            // The link is optional. When present, it must yield a video id from
            // getYoutubeVideoIdFromUrl, and a null id rejects it.
            mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etYoutubeLink).text.isNotEmpty() && mAddNewPuppyActivity.getYoutubeVideoIdFromUrl(
                mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etYoutubeLink).text.toString()
            ) == null -> {
                val message = mAddNewPuppyActivity.resources.getString(R.string.erroryoutubelink)
                mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)
                mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etYoutubeLink).requestFocus()
                return (false)
            }
            mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etDescription).text.isEmpty() -> {
                val message = mAddNewPuppyActivity.resources.getString(R.string.error_description)
                mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)
                mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etDescription).requestFocus()
                return (false)
            }
            // At least 100 characters: 99 is rejected and exactly 100 passes. Spaces count toward
            // the length.
            mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etDescription).text.length < 100 -> {
                val message =
                    mAddNewPuppyActivity.resources.getString(R.string.error_shortdescription)
                mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)
                mAddNewPuppyActivity.findViewById<EdittextBold>(R.id.etDescription).requestFocus()
                return (false)
            }
            else -> true
        }

    }


    /**
     * Loads the breed and plan data for the form, then the saved cards, one after the other. The
     * loader shown here stays visible through the chained cards call when the first call succeeds,
     * and is dismissed here on every other outcome.
     */
    fun getBreedsAndPlansListAPIImpl() {

        val alerter = Alerter.create(mAddNewPuppyActivity)

        if (mUtils.isOnline(mAddNewPuppyActivity)) {

            mProgressLoader.showLoader(mAddNewPuppyActivity)

            mAppComponent.apiHelper.getBreedsAndPlans(
                UserModel.getUserModel().accessToken.toString()
            ).enqueue(object : Callback<ResponseBreedsAndFeaturedPlans> {
                override fun onFailure(call: Call<ResponseBreedsAndFeaturedPlans?>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        alerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp,
                        t.localizedMessage
                    )
                }

                override fun onResponse(
                    call: Call<ResponseBreedsAndFeaturedPlans?>,
                    response: Response<ResponseBreedsAndFeaturedPlans?>
                ) {
                    try {
                        when (response.body()?.code) {
                            // Unlike the other branches, this one does not dismiss the loader;
                            // getCardsDetailsAPIImpl does.
                            200 -> {

                                mAddNewPuppyActivity.mResponseBreedsAndFeaturedPlans = response.body()

                                // The response is stored on the activity before
                                // updateBreedsAndPlans runs, so that method can read the new data.
                                mAddNewPuppyActivity.updateBreedsAndPlans()

                                // Cards are requested only after breeds and plans succeed. If this
                                // step fails, the payment dialog later has no card to show.
                                getCardsDetailsAPIImpl()

                            }
                            401 -> {
                                mProgressLoader.dismissLoader()
                                sessionExpire(
                                    response.body()?.message
                                )
                            }
                            else -> {
                                mProgressLoader.dismissLoader()
                                mUtils.showAlerter(
                                    alerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mProgressLoader.dismissLoader()
                        val message =
                            mAddNewPuppyActivity.resources.getString(R.string.somethingwentwrong)
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            message
                        )
                    }
                }
            })
        } else {

            val message = mAddNewPuppyActivity.resources.getString(R.string.networkerror)
            mUtils.showAlerter(alerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message)

        }
    }

    /**
     * Second step of the setup chain; it relies on the loader already being visible and dismisses
     * it in every branch. On success it stores the card list on the activity and preselects a card
     * for the featured payment.
     */
    private fun getCardsDetailsAPIImpl() {

        val alerter = Alerter.create(mAddNewPuppyActivity)

        if (mUtils.isOnline(mAddNewPuppyActivity)) {

            mAppComponent.apiHelper.getCardsList(
                    UserModel.getUserModel().accessToken.toString()
                ).enqueue(object : Callback<ResponseCardList> {
                    override fun onFailure(call: Call<ResponseCardList?>, t: Throwable) {
                        mProgressLoader.dismissLoader()
                        mUtils.showAlerter(
                            alerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            t.localizedMessage
                        )
                    }

                    override fun onResponse(
                        call: Call<ResponseCardList?>,
                        response: Response<ResponseCardList?>
                    ) {
                        // Dismissed before the switch, so every outcome below, including the 401
                        // path, starts with the loader gone.
                        mProgressLoader.dismissLoader()
                        try {
                            when (response.body()?.code) {
                                200 -> {

                                    // The !! throws when the body or its data is null. The catch
                                    // below turns that into the generic error alert.
                                    mAddNewPuppyActivity.mCardList = response.body()!!.data!!

                                    // With no saved cards, mSelectedCard is left as it was, so a
                                    // card added later through onAddNewCardClicked is not
                                    // overwritten here.
                                    if (mAddNewPuppyActivity.mCardList!!.isNotEmpty()) {
                                        mAddNewPuppyActivity.mSelectedCard = mAddNewPuppyActivity.mCardList!![0]
                                    }

                                }
                                401 -> {
                                    sessionExpire(
                                        response.body()?.message
                                    )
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
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            val message = mAddNewPuppyActivity.resources.getString(R.string.somethingwentwrong)
                            mUtils.showAlerter(
                                alerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                message
                            )
                        }
                    }
                })

        } else {
            // The breeds request left the loader showing.
            mProgressLoader.dismissLoader()
            val message = mAddNewPuppyActivity.resources.getString(R.string.networkerror)
            mUtils.showAlerter(
                alerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                message
            )
        }

    }

    /**
     * The current card list goes to the picker; the choice comes back to the activity's
     * onActivityResult with request code REQUESTCODE_KEY_SELECTED_CARD.
     */
    fun onChangeClicked(view: View) {

        // Sends the list as it was when the button was tapped; a card list that has not loaded yet
        // is passed as is.
        mAddNewPuppyActivity.startActivityForResult(
            Intent(
                mAddNewPuppyActivity, SelectCardActivity::class.java
            ).putExtra("KEY_CARDLIST", mAddNewPuppyActivity.mCardList),
            Constants.REQUESTCODE_KEY_SELECTED_CARD
        )

    }

    fun onAddNewCardClicked(view: View) {

        // The new card comes back to the activity's onActivityResult with request code
        // REQUESTCODE_ADD_NEW_CARD.
        mAddNewPuppyActivity.startActivityForResult(
            Intent(mAddNewPuppyActivity, AddCardActivity::class.java),
            Constants.REQUESTCODE_ADD_NEW_CARD
        )

    }

    /**
     * Logs out first and then shows the message. After ALERTERTIME, long enough for the alert to
     * be seen, it opens WelcomeActivity with CLEAR_TASK and NEW_TASK, so the back stack is cleared
     * and back cannot return here.
     */
    private fun sessionExpire(message: String?) {

        val alerter = Alerter.create(mAddNewPuppyActivity)

        // Logout happens before the alert, so the session is already cleared while the message is
        // on screen.
        mUtils.logoutWork()
        mUtils.showAlerter(
            alerter,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            message.toString()
        )

        // The no-argument Handler binds to the calling thread's looper. Retrofit on Android runs
        // its callbacks on the main thread, so the navigation is posted there.
        Handler().postDelayed({
            mUtils.fireActivityIntent(
                mAddNewPuppyActivity, Intent(
                    mAddNewPuppyActivity, WelcomeActivity::class.java
                ).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                ), true, false
            )
        }, Constants.ALERTERTIME)

    }

    /**
     * Saves the bitmap as a new image in the device's media store, using randomName as its title,
     * and returns the content URI that insertImage reports. getRealPathFromURI then resolves that
     * URI to a file path.
     */
    private fun getImageUri(inContext: Context, inImage: Bitmap, randomName: String): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage writes its own copy of the bitmap to the media store; the returned string is
        // the new image's content URI.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, randomName, null)
        return Uri.parse(path)
    }

    /**
     * Resolves a media store content URI to a file path through its DATA column, so the upload
     * code can build a File. The cursor is closed by use after the read.
     */
    private fun getRealPathFromURI(uri: Uri): String {
        // The !! throws if the provider returns no cursor.
        val cursor: Cursor = mAddNewPuppyActivity.contentResolver.query(uri, null, null, null, null)!!
        cursor.moveToFirst()
        // The column index is looked up before use closes the cursor, so the read inside use can
        // still rely on it.
        val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        // Reads the first row only, because the URI names a single image.
        return cursor.use { it.getString(idx) }
    }


}
