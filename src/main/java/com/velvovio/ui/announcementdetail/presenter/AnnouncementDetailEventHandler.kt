/*
 * Handles taps on the announcement detail screen, reading the announcement that
 * AnnouncementDetailActivity holds in mAnnouncementModel. Back passes the activity to
 * Utils.finishActivity. Share sends a message built from the announcement id as plain text through
 * ACTION_SEND. An image tap opens GalleryActivity on one full-size image whose URL is derived from
 * the thumbnail URL.
 */
package com.velvovio.ui.announcementdetail.presenter

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.announcementdetail.AnnouncementDetailActivity
import com.velvovio.ui.gallery.GalleryActivity

class AnnouncementDetailEventHandler(private val mAnnouncementDetailActivity: AnnouncementDetailActivity) {

    val mUtils: Utils = Utils.getUtils()
    var mAppComponent: AppComponents = MyApp.get(mAnnouncementDetailActivity).appComponents

    fun onBackClicked(view: View) {
        goBack()
    }

    fun onShareClicked(view: View) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // The text is the announcementsharemessage string formatted with the announcement id. No
        // chooser wraps the intent, so the system resolves ACTION_SEND directly.
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, mAnnouncementDetailActivity.resources.getString(
                R.string.announcementsharemessage, mAnnouncementDetailActivity.mAnnouncementModel?.id
            )
        )

        sendIntent.type = "text/plain"
        mAnnouncementDetailActivity.startActivity(sendIntent)

    }

    fun goBack() {
        mUtils.finishActivity(mAnnouncementDetailActivity, false)
    }

    fun onImageClicked(view: View) {

        // Calling toString on a null thumbnailUrl yields "null", so this check rules out both a
        // missing URL and one holding the literal text "null". The next check also drops empty or
        // blank URLs.
        if (mAnnouncementDetailActivity.mAnnouncementModel != null && mAnnouncementDetailActivity.mAnnouncementModel?.thumbnailUrl.toString() != "null") {
            if (!mAnnouncementDetailActivity.mAnnouncementModel?.thumbnailUrl.isNullOrBlank()) {
                // A list of its own: the activity's mImageArray backs the pager adapter, which
                // must not change size without a change notice.
                val galleryImages = arrayListOf<String>()
                // The full image URL is the thumbnail URL with every "Thumbnail" replaced by
                // "announcementPic", so .../Thumbnail/a.jpg becomes .../announcementPic/a.jpg.
                galleryImages.add(
                    mAnnouncementDetailActivity.mAnnouncementModel?.thumbnailUrl?.replace(
                        "Thumbnail", "announcementPic"
                    ).toString()
                )

                val bundle = ActivityOptionsCompat.makeCustomAnimation(
                    mAnnouncementDetailActivity, R.anim.fade_in, R.anim.fade_out
                ).toBundle()!!
                // The list holds one image, and no KEY_CURRENTPOSITION is sent, unlike a tap on a
                // pager page.
                mAnnouncementDetailActivity.startActivity(
                    Intent(
                        mAnnouncementDetailActivity, GalleryActivity::class.java
                    ).putExtra("KEY_IMAGEURL", galleryImages).putExtra(
                        "KEY_RESOURCE_TYPE", 1
                    ), bundle
                )
            }
        }

    }

}
