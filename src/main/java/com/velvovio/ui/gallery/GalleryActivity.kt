/*
 * Shows a full-screen, swipeable gallery of images passed in through intent extras, either remote
 * URLs loaded with Glide or local URI strings. onCreate binds the layout, attaches a
 * GalleryEventHandler and reads both string lists. initUI then links the dot tabs to the pager,
 * installs SamplePagerAdapter with the requested resource type and jumps to the starting page.
 * Back navigation goes through the handler, which applies fade animations on close.
 */
package com.velvovio.ui.gallery

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.HackyViewPager
import com.velvovio.dagger.component.AppComponents
import com.velvovio.databinding.ActivityGalleryBinding
import com.velvovio.ui.gallery.presenter.GalleryEventHandler
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.tabs.TabLayout

class GalleryActivity : AppCompatActivity() {
    var mBinding: ActivityGalleryBinding? = null
    /**
     * Both lists stay empty when their extra is absent; the adapter shows only one of them, chosen
     * by KEY_RESOURCE_TYPE.
     */
    private var mArrayImageUrl: ArrayList<String> = ArrayList()
    private var mArrayURI: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery)
        mBinding?.mGalleryEventHandler = GalleryEventHandler(this)

        if (intent.extras?.containsKey("KEY_IMAGEURL")!!) {
            mArrayImageUrl = intent.getStringArrayListExtra("KEY_IMAGEURL")!!
            // A single image needs no page indicator, so the dot row is hidden; the same check
            // repeats for the URI list.
            if (mArrayImageUrl.size == 1) {
                findViewById<TabLayout>(R.id.tabDots).visibility = View.GONE
            }
        }

        if (intent.extras?.containsKey("KEY_IMAGE_URI_LIST")!!) {
            mArrayURI = intent.getStringArrayListExtra("KEY_IMAGE_URI_LIST")!!
            if (mArrayURI.size == 1) {
                findViewById<TabLayout>(R.id.tabDots).visibility = View.GONE
            }
        }

        initUI()
    }

    private fun initUI() {
        // Running inside post defers the margin change until the view is attached, and the top
        // margin adds the status bar height so the back button sits below the status bar.
        findViewById<AppCompatImageView>(R.id.iv_back).post {
            mBinding?.mGalleryEventHandler?.mUtils?.setMargins(
                findViewById<AppCompatImageView>(R.id.iv_back),
                resources.getDimension(R.dimen._10sdp).toInt(),
                UserModel.mUtils.getStatusBarHeight(this) + resources.getDimension(R.dimen._25sdp).toInt(),
                0,
                0
            )
        }
        // Passing true makes the tabs listen for adapter changes, so the dots are rebuilt when the
        // adapter is assigned just below.
        findViewById<TabLayout>(R.id.tabDots).setupWithViewPager(
            findViewById<HackyViewPager>(R.id.view_pager),
            true
        )
        // KEY_RESOURCE_TYPE defaults to 0 when missing, which the adapter treats like any non-URL
        // type and serves from the URI list.
        findViewById<HackyViewPager>(R.id.view_pager).adapter =
            SamplePagerAdapter(
                mBinding?.mGalleryEventHandler?.mAppComponent!!, mArrayImageUrl, mArrayURI,
                intent.getIntExtra("KEY_RESOURCE_TYPE", 0)
            )
        // The extra is parsed from its text form, so an Int 2 and a String "2" both open page 2.
        if (intent.hasExtra("KEY_CURRENTPOSITION")) {
            findViewById<HackyViewPager>(R.id.view_pager)
                .currentItem = Integer.parseInt(intent?.extras?.get("KEY_CURRENTPOSITION").toString())
        }
    }

    /**
     * Each page is created on demand and is its own key object, so the pager matches pages by
     * identity.
     */
    class SamplePagerAdapter(
        private val mAppComponent: AppComponents,
        private val mArrayImageUrl: ArrayList<String>,
        private val mArrayUri: ArrayList<String>,
        private val mResourceType: Int,
    ) : PagerAdapter() {
        override fun getCount(): Int {
            return if (mResourceType == RESOURCETYPE_URL) {
                mArrayImageUrl.size
            } else {
                mArrayUri.size
            }
        }

        /**
         * A loading error is only printed, and the PhotoView is still added, so the pager's page
         * count stays consistent.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val photoView = PhotoView(container.context)
            try {
                if (mResourceType == RESOURCETYPE_URL) {
                    Glide.with(MyApp.appContext)
                        .load(mArrayImageUrl[position])
                        .into(photoView)
                } else {
                    photoView.setImageURI(Uri.parse(mArrayUri[position]))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the view itself as the key, so reference equality identifies
            // the page.
            return view === `object`
        }
    }

    /**
     * After the default back handling, goBack also calls finish and sets the fade transition for
     * the close.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mBinding?.mGalleryEventHandler?.goBack()
    }

    /**
     * Values expected in KEY_RESOURCE_TYPE; only RESOURCETYPE_URL is compared directly.
     */
    companion object {
        const val RESOURCETYPE_URL = 1;
        const val RESOURCETYPE_URI = 2;
    }
}
