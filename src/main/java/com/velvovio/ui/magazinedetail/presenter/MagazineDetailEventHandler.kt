/*
 * Handles the click events of the magazine detail screen, reading the current magazine from the
 * activity's mMagazineDetail and either opening another screen or calling the backend through the
 * app component's apiHelper. The two network handlers follow the same steps: require a verified
 * email, require connectivity, show the shared loader, enqueue a Retrofit call, dismiss the loader
 * first in both callbacks, then branch on the code field of the response body. A body code of
 * HTTP_UNAUTHORIZED goes to sessionCleared, which logs out and returns to the welcome screen. A
 * successful free add sets the activity result and swaps the visible buttons in place.
 */
package com.velvovio.ui.magazinedetail.presenter

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityOptionsCompat

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.button.ButtonBold
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Constants
import com.velvovio.helperutils.Utils
import com.velvovio.ui.checkout.CheckOutActivity
import com.velvovio.ui.gallery.GalleryActivity
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList
import com.velvovio.ui.magazinedetail.MagazineDetailActivity
import com.velvovio.ui.managecards.model.ResponseCardList
import com.velvovio.ui.pdfview.PDFViewActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.tapadoo.alerter.Alerter

import java.io.Serializable
import java.util.ArrayList
import javax.net.ssl.HttpsURLConnection

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every view lookup, resource string, intent and result in this handler goes through the activity
 * passed in here.
 */
class MagazineDetailEventHandler(private val mMagazineDetailActivity: MagazineDetailActivity) {

    val mUtils: Utils = Utils.getUtils()
    /**
     * The component is looked up through MyApp indexed by the activity; its apiHelper issues both
     * backend requests below.
     */
    var mAppComponent: AppComponents = MyApp[mMagazineDetailActivity].appComponents
    /**
     * One loader serves both requests; it is shown only after the email and connectivity checks
     * pass, so the offline and unverified paths never have to dismiss it.
     */
    private val mProgressLoader: LoadingDialog = LoadingDialog.getLoader()


    /**
     * Logs out locally before showing the alert, then waits ALERTERTIME so the message can be read
     * before the welcome screen opens. CLEAR_TASK with NEW_TASK drops the back stack, so Back
     * cannot return to this screen.
     */
    private fun sessionCleared(mAlerter: Alerter, message: String) {
        mUtils.logoutWork()
        mUtils.showAlerter(
            mAlerter,
            R.color.colorRedError,
            R.drawable.ic_error_white_24dp,
            message
        )

        // The no-argument Handler binds to the looper of the calling thread; the Retrofit
        // callbacks that reach sessionCleared run on the main thread on Android by default, so the
        // delayed launch is posted there.
        Handler().postDelayed({
            mUtils.fireActivityIntent(
                mMagazineDetailActivity,
                Intent(
                    mMagazineDetailActivity,
                    WelcomeActivity::class.java
                ).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                ), true, false
            )
        }, Constants.ALERTERTIME)

    }

    /*Opens the full-size magazine picture in the gallery*/
    fun onImageClicked(view: View) {
        // The toString comparison rejects both a null thumbnailUrl (whose toString is the text
        // "null") and a stored text "null", and isNullOrBlank also rejects empty or whitespace
        // URLs, so a tap with no usable picture does nothing.
        if (mMagazineDetailActivity.mMagazineDetail != null && mMagazineDetailActivity.mMagazineDetail?.thumbnailUrl.toString() != "null" && !mMagazineDetailActivity.mMagazineDetail?.thumbnailUrl.isNullOrBlank()
        ) {
            // Cleared first so the gallery always receives exactly one URL, even after repeated
            // taps.
            mMagazineDetailActivity.mImageArray.clear()
            // The full-size URL is made by replacing every case-sensitive "Thumbnail" in the
            // thumbnail URL with "magazinePic", so a path segment /Thumbnail/a.jpg becomes
            // /magazinePic/a.jpg; a URL without that text is passed on unchanged.
            mMagazineDetailActivity.mImageArray.add(
                mMagazineDetailActivity.mMagazineDetail?.thumbnailUrl?.replace(
                    "Thumbnail",
                    "magazinePic"
                ).toString()
            )

            // Fade in and fade out are used as the transition; the bundle is asserted non-null
            // before being handed to startActivity.
            val options = ActivityOptionsCompat.makeCustomAnimation(
                mMagazineDetailActivity,
                R.anim.fade_in, R.anim.fade_out
            ).toBundle()!!
            // The gallery gets the one-item URL list under KEY_IMAGEURL and the value 1 under
            // KEY_RESOURCE_TYPE.
            mMagazineDetailActivity.startActivity(
                Intent(
                    mMagazineDetailActivity,
                    GalleryActivity::class.java
                )
                    .putExtra("KEY_IMAGEURL", mMagazineDetailActivity.mImageArray)
                    .putExtra("KEY_RESOURCE_TYPE", 1), options
            )
        }


    }


    /**
     * Fetches the user's saved cards and, on success, opens checkout with those cards and the
     * current magazine.
     */
    fun onCheckoutClicked(view: View) {
        val mAlerter = Alerter.create(mMagazineDetailActivity)
        // The !! throws if emailStatus is null; a false value shows the verify-email alert and
        // sends no request.
        if (UserModel.getUserModel().emailStatus!!) {
            // When offline, the network error is shown and the loader is never started.
            if (mUtils.isOnline(mMagazineDetailActivity)) {
                mProgressLoader.showLoader(mMagazineDetailActivity)
                // The access token is turned into a string, so a null token is sent as the text
                // "null".
                mAppComponent.apiHelper.getCardsList(UserModel.getUserModel().accessToken.toString())
                    .enqueue(object : Callback<ResponseCardList> {
                        override fun onFailure(
                            call: Call<ResponseCardList>,
                            t: Throwable
                        ) {
                            mProgressLoader.dismissLoader()
                            mUtils.showAlerter(
                                mAlerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                t.localizedMessage
                            )
                        }

                        override fun onResponse(
                            call: Call<ResponseCardList>,
                            response: Response<ResponseCardList>
                        ) {
                            mProgressLoader.dismissLoader()
                            try {
                                // The branch uses the code field inside the body, not the HTTP
                                // status; a null body gives a null code, which falls to else and
                                // shows the text "null".
                                when (response.body()?.code) {
                                    HttpsURLConnection.HTTP_OK -> {

                                        // Request code 7 routes the checkout result back to the
                                        // activity. The cards go as Serializable and the magazine
                                        // as Parcelable; if either cast fails, the
                                        // ClassCastException is caught below.
                                        mMagazineDetailActivity.startActivityForResult(
                                            Intent(
                                                mMagazineDetailActivity,
                                                CheckOutActivity::class.java
                                            )
                                                .putExtra("KEY_CARDLIST", response.body()?.data as Serializable?)
                                                .putExtra(
                                                    "KEY_MAGAZINE_MODEL",
                                                    mMagazineDetailActivity.mMagazineDetail as Parcelable?
                                                ),
                                            7
                                        )
                                    }


                                    /*Session Expired*/
                                    HttpsURLConnection.HTTP_UNAUTHORIZED -> sessionCleared(
                                        mAlerter,
                                        response.body()?.message.toString()
                                    )

                                    else -> mUtils.showAlerter(
                                        mAlerter,
                                        R.color.colorRedError,
                                        R.drawable.ic_error_white_24dp,
                                        response.body()?.message.toString()
                                    )
                                }

                            } catch (e: Exception) {
                                // Any exception thrown while handling the response, such as a
                                // failed cast, ends in the generic something-went-wrong alert.
                                e.printStackTrace()
                                mUtils.showAlerter(
                                    mAlerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    mMagazineDetailActivity.resources.getString(R.string.somethingwentwrong)
                                )
                            }
                        }

                    })
            } else {
                // Shown instead of starting the request, so no loader is left on screen.
                mUtils.showAlerter(
                    mAlerter,
                    R.color.colorRedError,
                    R.drawable.ic_error_white_24dp,
                    mMagazineDetailActivity.resources.getString(R.string.networkerror)
                )
            }
        } else {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mMagazineDetailActivity.resources.getString(R.string.pleaseverifyyouremailfirst)
            )
        }
    }

    /**
     * Opens the PDF viewer with the current magazine as a Parcelable, with no email or
     * connectivity check.
     */
    fun onViewMagazineClicked(view: View) {
        mUtils.fireActivityIntent(
            mMagazineDetailActivity,
            Intent(mMagazineDetailActivity, PDFViewActivity::class.java)
                .putExtra("KEY_MAGAZINE_MODEL", mMagazineDetailActivity.mMagazineDetail as Parcelable?), false, true
        )
    }


    /**
     * Adds the current free magazine to the user's own collection, then updates the screen and the
     * activity result.
     */
    fun onAddToMyMagazineClicked(view: View) {
        val mAlerter = Alerter.create(mMagazineDetailActivity)
        if (UserModel.getUserModel().emailStatus!!) {
            if (mUtils.isOnline(mMagazineDetailActivity)) {
                mProgressLoader.showLoader(mMagazineDetailActivity)
                // The magazine id is sent as a string; a null detail or id is sent as the text
                // "null".
                mAppComponent.apiHelper.addFreeMagazineToMyMagazine(
                    UserModel.getUserModel().accessToken.toString(),
                    mMagazineDetailActivity.mMagazineDetail?.id.toString()
                ).enqueue(object : Callback<ResponseBasic> {
                    override fun onFailure(
                        call: Call<ResponseBasic>,
                        t: Throwable
                    ) {
                        mProgressLoader.dismissLoader()
                        mUtils.showAlerter(
                            mAlerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            t.localizedMessage
                        )
                    }

                    override fun onResponse(
                        call: Call<ResponseBasic>,
                        response: Response<ResponseBasic>
                    ) {
                        mProgressLoader.dismissLoader()
                        try {
                            when (response.body()?.code) {
                                HttpsURLConnection.HTTP_OK -> {
                                    // A one-item list holding this magazine is set as the result
                                    // under KEY_MAGAZINE_LIST, so the caller receives it as
                                    // Serializable once this screen finishes.
                                    val mList: ArrayList<ResponseMagazineList.DataItem> =
                                        ArrayList()
                                    // The !! throws if the detail is null; the catch below then
                                    // shows the generic error, and no result is set and no buttons
                                    // change.
                                    mList.add(mMagazineDetailActivity.mMagazineDetail!!)
                                    mMagazineDetailActivity.setResult(
                                        Activity.RESULT_OK,
                                        Intent().putExtra("KEY_MAGAZINE_LIST", mList as Serializable)
                                    )
                                    // Hiding the pay container and the add button and showing the
                                    // read button makes the screen reflect the new ownership
                                    // without reloading the magazine.
                                    mMagazineDetailActivity.findViewById<LinearLayoutCompat>(R.id.llPayContaianer).visibility =
                                        View.GONE
                                    mMagazineDetailActivity.findViewById<ButtonBold>(R.id.btnAddToMyMagazine).visibility =
                                        View.GONE
                                    mMagazineDetailActivity.findViewById<ButtonBold>(R.id.btnReadMagazine).visibility =
                                        View.VISIBLE
                                }


                                /*Session Expired*/
                                HttpsURLConnection.HTTP_UNAUTHORIZED -> sessionCleared(
                                    mAlerter,
                                    response.body()?.message.toString()
                                )

                                else -> mUtils.showAlerter(
                                    mAlerter,
                                    R.color.colorRedError,
                                    R.drawable.ic_error_white_24dp,
                                    response.body()?.message.toString()
                                )
                            }

                        } catch (e: Exception) {
                            // Any failure in the success branch, such as a null detail or a
                            // missing view, ends in the generic something-went-wrong alert.
                            e.printStackTrace()
                            mUtils.showAlerter(
                                mAlerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                mMagazineDetailActivity.resources.getString(R.string.somethingwentwrong)
                            )
                        }
                    }
                })
            } else {
                // Shown instead of starting the request, so the add button can simply be tapped
                // again once back online.
                mUtils.showAlerter(
                    mAlerter,
                    R.color.colorRedError,
                    R.drawable.ic_error_white_24dp,
                    mMagazineDetailActivity.resources.getString(R.string.networkerror)
                )
            }
        } else {
            // Unverified users get this alert and no request is sent.
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mMagazineDetailActivity.resources.getString(R.string.pleaseverifyyouremailfirst)
            )
        }
    }

    /**
     * Builds a plain-text ACTION_SEND intent whose text is the share message resource formatted
     * with the magazine id; a null id is formatted as "null".
     */
    fun onShareClicked(view: View) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND

        shareIntent.putExtra(
            Intent.EXTRA_TEXT, mMagazineDetailActivity.resources
                .getString(
                    R.string.magazinesharemessage,
                    mMagazineDetailActivity.mMagazineDetail?.id
                )
        )
        shareIntent.type = "text/plain"
        mMagazineDetailActivity.startActivity(shareIntent)

    }

    /**
     * The back button does the same as goBack, so both routes close the screen in one way.
     */
    fun onBackClicked(view: View) {
        goBack()
    }

    /**
     * Closes this screen through mUtils.finishActivity; any result set by onAddToMyMagazineClicked
     * is delivered to the caller when the activity finishes.
     */
    fun goBack() {
        mUtils.finishActivity(mMagazineDetailActivity, false)
    }
}
