/*
 * Shows one page per image URL in a ViewPager. instantiateItem inflates pager_item, has Glide load
 * the URL for that position with a placeholder, and adds the page to the container. destroyItem
 * removes the page again. Tapping any page opens GalleryActivity with a fade animation. updateData
 * swaps in a new list and notifies the pager, and since getItemPosition answers POSITION_NONE,
 * every existing page is rebuilt.
 */
package com.velvovio.ui.announcementdetail.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.PagerAdapter
import com.velvovio.R
import com.velvovio.ui.announcementdetail.AnnouncementDetailActivity
import com.velvovio.ui.gallery.GalleryActivity
import com.bumptech.glide.Glide

class ViewPagerImageScrollAdapter(
    private val mContext: AnnouncementDetailActivity,
    private var mResource: ArrayList<String>
) : PagerAdapter() {

    private val mLayoutInflator: LayoutInflater = mContext.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE
    ) as LayoutInflater

    /**
     * The pager matches pages by identity, because instantiateItem returns the inflated view
     * itself as the key. The cast needs the root of pager_item to be a LinearLayout.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object` as LinearLayout

    override fun getCount() = mResource.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = mLayoutInflator.inflate(R.layout.pager_item, container, false)

        try {
            Glide.with(mContext).load(mResource[position]).placeholder(
                R.mipmap.ic_announcement_placeholder
            ).into(itemView.findViewById<ImageView>(R.id.imageView))
        } catch (e: Exception) {
            // A failure while starting the load is only logged, so the page is still added below.
            e.printStackTrace()
        }

        itemView.setOnClickListener {
            val bundle = ActivityOptionsCompat.makeCustomAnimation(
                mContext, R.anim.fade_in, R.anim.fade_out
            ).toBundle()!!
            // The gallery receives the activity's mImageArray, not this adapter's list. The tapped
            // position is sent as a String, so page 2 becomes "2".
            mContext.startActivity(
                Intent(
                    mContext, GalleryActivity::class.java
                ).putExtra("KEY_IMAGEURL", mContext.mImageArray).putExtra(
                    "KEY_CURRENTPOSITION", position.toString()
                ).putExtra(
                    "KEY_RESOURCE_TYPE", 1
                ), bundle
            )
        }
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
        container.removeView(`object` as LinearLayout)

    // Forces every page to be recreated when the data set changes
    override fun getItemPosition(_object: Any): Int {
        return POSITION_NONE
    }

    fun updateData(newData: ArrayList<String>){
        mResource = newData
        notifyDataSetChanged()
    }
}
