/*
 * Shows one announcement passed in the intent: its title, formatted publish date, HTML description
 * and a header image, plus a swipeable image pager with dot indicators. onCreate binds the layout
 * and attaches AnnouncementDetailEventHandler before initUI runs, because initUI formats the date
 * through that handler's mUtils. initUI fills mImageArray once and passes it to the pager adapter.
 */
package com.velvovio.ui.announcementdetail

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.velvovio.R
import com.velvovio.customviews.textview.TextViewBold
import com.velvovio.customviews.textview.TextViewRegular
import com.velvovio.databinding.ActivityAnnouncementDetailBinding
import com.velvovio.ui.announcementdetail.adapter.ViewPagerImageScrollAdapter
import com.velvovio.ui.announcementdetail.presenter.AnnouncementDetailEventHandler
import com.velvovio.ui.landing.fragment.announcement.model.ResponseAnnouncementList
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout

class AnnouncementDetailActivity : AppCompatActivity() {

    var mAnnouncementModel: ResponseAnnouncementList.DataItem? = null
    /**
     * This list backs the pager and is only appended to, once per activity instance, inside
     * initUI.
     */
    val mImageArray: ArrayList<String> = arrayListOf()
    private var mAdapter: ViewPagerImageScrollAdapter? = null
    var mBinding: ActivityAnnouncementDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_announcement_detail
        )
        mBinding?.mAnnouncementDetailEventHandler =
            AnnouncementDetailEventHandler(this)
        initUI()
    }

    private fun initUI() {

        // get announcement details here
        // The extra is required: a null intent or missing extra throws here, before any view is
        // filled.
        mAnnouncementModel = (if (intent == null) {
            null
        } else intent.getParcelableExtra<ResponseAnnouncementList.DataItem>("KEY_ANNOUCNEMENT_MODEL"))!!
        // now show details on screen

        loadOriginalImage()

        findViewById<TextViewBold>(R.id.tvAnnouncementTitle).text = mAnnouncementModel?.title

        // createdAt goes through a string template, so a missing value reaches the formatter as
        // the text "null".
        findViewById<TextViewRegular>(R.id.tvPublishedOn).text =
            mBinding?.mAnnouncementDetailEventHandler?.mUtils?.getRequiredDateFormatForAnnouncement(
                "${mAnnouncementModel?.createdAt}"
            )

        // A null description loads an empty page rather than the text "null".
        findViewById<WebView>(R.id.tvDescription).loadDataWithBaseURL(
            null,
            "${mAnnouncementModel?.description ?: ""}" , "text/html", "utf-8"
            , null
        )

        // With no picture URLs, or no list at all, the pager gets a single image built from the thumbnail URL, e.g.
        // ".../Thumbnail/a.jpg" becomes ".../announcementPic/a.jpg", the same URL
        // loadOriginalImage loads.
        if (mAnnouncementModel?.pictureUrl.isNullOrEmpty()) {
            mImageArray.add("${mAnnouncementModel?.thumbnailUrl?.replace("Thumbnail", "announcementPic")}")
        } else {
            // Picture URLs are added in their given order. A null url becomes the string "null"
            // through the template.
            mAnnouncementModel?.pictureUrl?.forEach {
                mImageArray.add("${it.url}")
            }
        }

        mAdapter = ViewPagerImageScrollAdapter(
            this@AnnouncementDetailActivity,
            mImageArray
        )
        // With autoRefresh set to true, the dots follow adapter changes, so the adapter assigned
        // on the next statement still produces one dot per image.
        findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(
            findViewById<ViewPager?>(R.id.pager),
            true
        )

        findViewById<ViewPager>(R.id.pager).adapter = mAdapter

    }

    /**
     * Glide shows the placeholder mipmap while loading, and also when the thumbnail URL is null.
     */
    private fun loadOriginalImage() {
        Glide.with(this)
            .load(mAnnouncementModel?.thumbnailUrl?.replace("Thumbnail","announcementPic"))
            .placeholder(R.mipmap.ic_announcement_placeholder)
            .into(findViewById<AppCompatImageView>(R.id.ivAnnouncementImage))
    }

    /**
     * The default back handling runs first, and only then is the handler's goBack called.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mBinding?.mAnnouncementDetailEventHandler?.goBack()
    }

}
