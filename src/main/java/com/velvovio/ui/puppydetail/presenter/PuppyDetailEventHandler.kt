/*
 * Handles clicks on the puppy detail screen, reading the activity's current puppy model, image
 * URL, chat head and confirm dialog at the moment of each click. Navigation handlers build intents
 * for the gallery, the YouTube player, the editor, chat, maps and the system share sheet.
 * Mark-as-sold and delete first ask through the activity's confirm dialog. They then check
 * connectivity, show the shared loader and enqueue a Retrofit call with the user's access token
 * and the puppy id. Both calls branch on the code inside the response body: 200 returns RESULT_OK
 * and finishes, 401 logs out and later opens the welcome screen, and anything else shows an error
 * alert.
 */
package com.velvovio.ui.puppydetail.presenter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.ResponseBasic
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Constants
import com.velvovio.helperutils.Utils
import com.velvovio.ui.addnewpuppy.AddNewPuppyActivity
import com.velvovio.ui.chat.ChatActivity
import com.velvovio.ui.gallery.GalleryActivity
import com.velvovio.ui.puppydetail.PuppyDetailActivity
import com.velvovio.ui.welcome.WelcomeActivity
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.tapadoo.alerter.Alerter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no puppy data of its own; every handler reads the activity's fields when called, so
 * changes the activity makes to them are picked up on the next click.
 */
class PuppyDetailEventHandler(private val mPuppyDetailActivity: PuppyDetailActivity) {
    /**
     * Shared helper for the connectivity checks, alerts, logout and activity launches used below.
     */
    val mUtils: Utils = Utils.getUtils()
    /**
     * Supplies apiHelper, which builds the mark-as-sold and delete calls.
     */
    var mAppComponent: AppComponents = MyApp.get(mPuppyDetailActivity).appComponents
    /**
     * One loader serves both requests; each callback dismisses it first, so it closes whatever the
     * outcome.
     */
    private val mProgressLoader: LoadingDialog = LoadingDialog.getLoader()
    /**
     * Fade-in and fade-out options built once and passed with every gallery launch.
     */
    var bundle: Bundle ? = ActivityOptionsCompat.makeCustomAnimation(
        mPuppyDetailActivity,
        R.anim.fade_in,
        R.anim.fade_out
    ).toBundle()!!

    /**
     * Finishes without calling setResult, so the caller receives the activity's default result of
     * RESULT_CANCELED.
     */
    fun onBackClicked(view: View) {
        mPuppyDetailActivity.finish()
    }

    fun onShareClicked(view: View) {
        // ACTION_SEND with a plain-text type lets the system offer any app that accepts shared
        // text; the text is postsharemessage formatted with the puppy id.
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        val message = mPuppyDetailActivity.resources.getString(R.string.postsharemessage, mPuppyDetailActivity.mPuppyModel?.id)
        share.putExtra(
            Intent.EXTRA_TEXT,message )
        mPuppyDetailActivity.startActivity(share)

    }

    /**
     * The four image handlers differ only in KEY_CURRENTPOSITION, the tapped image's index sent as
     * a string from 0 to 3; all pass the same mImageUrl and RESOURCETYPE_URL.
     */
    fun onImageOneClicked(view: View) {
        mPuppyDetailActivity.startActivity(
            Intent(mPuppyDetailActivity, GalleryActivity::class.java)
                .putExtra("KEY_IMAGEURL", mPuppyDetailActivity.mImageUrl)
            .putExtra("KEY_RESOURCE_TYPE", GalleryActivity.RESOURCETYPE_URL)
            .putExtra("KEY_CURRENTPOSITION","0"),bundle
        )


    }

    /**
     * Same launch as onImageOneClicked, opening at position 1.
     */
    fun onImageTwoClicked(view: View) {
        mPuppyDetailActivity.startActivity(
            Intent(mPuppyDetailActivity, GalleryActivity::class.java)
                .putExtra("KEY_IMAGEURL", mPuppyDetailActivity.mImageUrl)
            .putExtra("KEY_RESOURCE_TYPE", GalleryActivity.RESOURCETYPE_URL)
            .putExtra("KEY_CURRENTPOSITION","1"),bundle
        )
    }

    /**
     * Position 2, the third image.
     */
    fun onImageThreeClicked(view: View) {
        mPuppyDetailActivity.startActivity(

            Intent(mPuppyDetailActivity, GalleryActivity::class.java)
                .putExtra("KEY_IMAGEURL", mPuppyDetailActivity.mImageUrl)
            .putExtra("KEY_RESOURCE_TYPE", GalleryActivity.RESOURCETYPE_URL)
            .putExtra("KEY_CURRENTPOSITION","2"),bundle
        )
    }

    /**
     * Position 3; these positions are string extras, so the receiver reads them with
     * getStringExtra.
     */
    fun onImageFourClicked(view: View) {
        mPuppyDetailActivity.startActivity(

            Intent(mPuppyDetailActivity, GalleryActivity::class.java)
                .putExtra("KEY_IMAGEURL", mPuppyDetailActivity.mImageUrl)
            .putExtra("KEY_RESOURCE_TYPE", GalleryActivity.RESOURCETYPE_URL)
            .putExtra("KEY_CURRENTPOSITION","3"),bundle
        )
    }

    fun onVideoClicked(view: View) {


        // After the video id come start time 0 ms, autoplay true and lightbox mode false, so the
        // video opens full screen and starts playing. A null videoUrl becomes the text null before
        // the id is extracted.
        val myIntent = YouTubeStandalonePlayer.createVideoIntent(
            mPuppyDetailActivity, mPuppyDetailActivity.resources.getString(
                R.string.GOOGLE_API_KEY
            ), mPuppyDetailActivity.getYoutubeVideoIdFromUrl(mPuppyDetailActivity.mPuppyModel?.videoUrl.toString()), 0, true, false
        )
        mPuppyDetailActivity.startActivity(myIntent)
    }

    fun onEditPuppyClicked(view: View){
       // REQUESTCODE_EDIT_PUPPY identifies the edit result when control returns to the activity.
       mPuppyDetailActivity.startActivityForResult(Intent(mPuppyDetailActivity, AddNewPuppyActivity::class.java)
           .putExtra("KEY_ACTIVITY_TYPE", "KEY_EDIT_PUPPY").putExtra("KEY_PUPPY_MODEL",mPuppyDetailActivity.mPuppyModel), Constants.REQUESTCODE_EDIT_PUPPY)

    }

    /**
     * mConfirmDialog is one builder owned by the activity; this handler and onDeleteClicked
     * overwrite its icon, title, message and buttons before each show. Nothing is sent until Yes
     * is tapped.
     */
    fun onMarkAsSoldClicked(view: View){
        mPuppyDetailActivity.mConfirmDialog.setIcon(R.drawable.ic_puppies_active).setTitle(
            mPuppyDetailActivity.resources.getString(R.string.markassold)
        ).setMessage(mPuppyDetailActivity.resources.getString(R.string.confirmmarkassold))
            .setNegativeButton(mPuppyDetailActivity.resources.getString(R.string.no)
            ) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(MyApp.getContext().resources.getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                // Yes dismisses the dialog and then starts the request; No only dismisses.
                markAsSoldAPIImpl()

            }
        mPuppyDetailActivity.mConfirmDialog.show()
    }

    private fun markAsSoldAPIImpl(){

        // Created up front so both callbacks reuse one alerter bound to this activity.
        val mAlerter: Alerter = Alerter.create(mPuppyDetailActivity)
        // When offline, the loader and the request are both skipped and only the network error
        // alert appears.
        if (mUtils.isOnline(mPuppyDetailActivity)) {
            mProgressLoader.showLoader(mPuppyDetailActivity)
            // toString turns a null token or id into the text null, which is then sent as is.
            mAppComponent.apiHelper.markAsSold(UserModel.getUserModel().accessToken.toString()
                , mPuppyDetailActivity.mPuppyModel?.id.toString()
            ).enqueue(object : Callback<ResponseBasic> {
                // Reached on transport errors such as a lost connection or a timeout; the
                // throwable's localized message is shown directly.
                override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        mAlerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp, t.localizedMessage
                    )
                }

                override fun onResponse(
                    call: Call<ResponseBasic>,
                    response: Response<ResponseBasic>
                ) {
                    mProgressLoader.dismissLoader()
                    try {
                        // The code inside the body decides the branch, not the HTTP status. A
                        // missing body gives a null code, which falls through to the last branch
                        // and shows the text null.
                        val code = response.body()?.code
                        if (code != null && code == 200) {
                            // Hands the server message back to the screen that started this one
                            // for a result, then closes.
                            mPuppyDetailActivity.setResult(Activity.RESULT_OK,Intent().putExtra("KEY_MARK_AS_SOLD",response.body()?.message))
                            mPuppyDetailActivity.finish()
                        }else if (code != null && code == 401) {
                            // A 401 is treated as an expired session.
                            sessionExpire(response.body()?.message)
                        }else {
                            mUtils.showAlerter(
                                mAlerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                response.body()?.message.toString()
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception thrown while handling the response falls back to the
                        // generic error alert.
                        e.printStackTrace()
                        mUtils.showAlerter(
                            mAlerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mPuppyDetailActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })
        } else {
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mPuppyDetailActivity.resources.getString(R.string.networkerror)
            )
        }
    }

    /**
     * Called only from the two response handlers; a null message is shown as the text null.
     */
    private fun sessionExpire(message: String ? ) {
        val mAlerter: Alerter = Alerter.create(mPuppyDetailActivity)
        mUtils.logoutWork()
        mUtils.showAlerter(mAlerter, R.color.colorRedError, R.drawable.ic_error_white_24dp, message.toString())
        // The ALERTERTIME delay leaves the alert on screen before the welcome screen replaces it.
        // Logout runs first, so the session is already cleared by the time the delay ends.
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to this screen.
        Handler().postDelayed({
            mUtils.fireActivityIntent(
                mPuppyDetailActivity, Intent(mPuppyDetailActivity, WelcomeActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                ), true, false
            )
        }, Constants.ALERTERTIME)
    }

    /**
     * Mirrors onMarkAsSoldClicked with the delete icon and texts, reconfiguring the same shared
     * dialog before showing it.
     */
    fun onDeleteClicked(view: View){
        mPuppyDetailActivity.mConfirmDialog.setIcon(R.drawable.ic_delete_red_24).setTitle(
            mPuppyDetailActivity.resources.getString(R.string.deletepost)
        ).setMessage(mPuppyDetailActivity.resources.getString(R.string.confirmdeletepost))
            .setNegativeButton(mPuppyDetailActivity.resources.getString(R.string.no)
            ) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(MyApp.getContext().resources.getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                deleteAPIImpl()

            }
        mPuppyDetailActivity.mConfirmDialog.show()

    }

    /**
     * Opens chat with the activity's current mChatHead passed as SELECTED_HEAD.
     */
    fun onChatClicked(view: View){
        mUtils.fireActivityIntent(mPuppyDetailActivity,Intent(mPuppyDetailActivity,ChatActivity::class.java).putExtra("SELECTED_HEAD",mPuppyDetailActivity.mChatHead),false,true)
    }
    fun onMapNavigationClicked(view: View){

        // Coordinates are stored as [longitude, latitude]
        val uri:Uri = Uri.parse("http://maps.google.com/maps?daddr=" + mPuppyDetailActivity.mPuppyModel?.location?.coordinates?.get(1) + "," + mPuppyDetailActivity.mPuppyModel?.location?.coordinates?.get(0))

        // For coordinates [77.59, 12.97], the URI ends in daddr=12.97,77.59. A missing model,
        // location or coordinates list puts null into that text instead. ACTION_VIEW lets the
        // system choose the app that opens it.
        val navigation = Intent(Intent.ACTION_VIEW, uri)
        mPuppyDetailActivity.startActivity(navigation)
    }

    /**
     * Same flow as markAsSoldAPIImpl, except that it calls deletePost.
     */
    private fun deleteAPIImpl(){

        val mAlerter: Alerter = Alerter.create(mPuppyDetailActivity)
        if (mUtils.isOnline(mPuppyDetailActivity)) {

            mProgressLoader.showLoader(mPuppyDetailActivity)
            mAppComponent.apiHelper.deletePost(UserModel.getUserModel().accessToken.toString()
                , mPuppyDetailActivity.mPuppyModel?.id.toString()
            ).enqueue(object : Callback<ResponseBasic> {
                override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                    mProgressLoader.dismissLoader()
                    mUtils.showAlerter(
                        mAlerter,
                        R.color.colorRedError,
                        R.drawable.ic_error_white_24dp, t.localizedMessage
                    )
                }

                override fun onResponse(
                    call: Call<ResponseBasic>,
                    response: Response<ResponseBasic>
                ) {
                    // The loader is dismissed before parsing, so an exception in the branches
                    // below cannot leave it showing.
                    mProgressLoader.dismissLoader()
                    try {
                        val code = response.body()?.code
                        // On success the activity finishes with RESULT_OK and carries the server
                        // message, the same shape as the mark-as-sold result.
                        if (code != null && code == 200) {
                            mPuppyDetailActivity.setResult(Activity.RESULT_OK,Intent().putExtra("KEY_MARK_AS_SOLD",response.body()?.message))
                            mPuppyDetailActivity.finish()
                        }else if (code != null && code == 401) {
                            sessionExpire(response.body()?.message)
                        }else {
                            mUtils.showAlerter(
                                mAlerter,
                                R.color.colorRedError,
                                R.drawable.ic_error_white_24dp,
                                response.body()?.message.toString()
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mUtils.showAlerter(
                            mAlerter,
                            R.color.colorRedError,
                            R.drawable.ic_error_white_24dp,
                            mPuppyDetailActivity.resources.getString(R.string.somethingwentwrong)
                        )
                    }
                }
            })
        } else {
            // When offline, no loader and no request, only the network error alert.
            mUtils.showAlerter(
                mAlerter,
                R.color.colorRedError,
                R.drawable.ic_error_white_24dp,
                mPuppyDetailActivity.resources.getString(R.string.networkerror)
            )
        }
    }

}
