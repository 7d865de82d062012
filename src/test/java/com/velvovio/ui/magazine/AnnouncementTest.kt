package com.velvovio.ui.magazine

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.velvovio.AppRunner
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.announcementdetail.AnnouncementDetailActivity
import com.velvovio.ui.gallery.GalleryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {

    @Before
    fun reset() {
        UserModel.setMInstance(null)
    }

    @Test
    fun announcementTabListsFeaturedAndAll() {
        signIn()
        val landing = tab(R.id.navAnnouncement)
        val featured = landing.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements)
        assertEquals(listOf("Spring adoption days", "New featured plans"), featured.texts(R.id.tvAnnouncementTitle))
        assertEquals(3, landing.findViewById<RecyclerView>(R.id.recyclerviewAllAnnouncements).adapter!!.itemCount)
    }

    @Test
    fun detailShowsTheAnnouncementAndSharesIt() {
        signIn()
        val landing = tab(R.id.navAnnouncement)
        landing.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements).tap(0)
        val detail = AppRunner.settle(landing)
        assertTrue(detail is AnnouncementDetailActivity)
        assertEquals("Spring adoption days", detail.findViewById<TextView>(R.id.tvAnnouncementTitle).text.toString())
        assertEquals(2, detail.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        click(detail, R.id.ivShare)
        val shared = AppRunner.external.last()
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals(detail.getString(R.string.announcementsharemessage, "ann1"), shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun pagerPictureOpensTheGallery() {
        signIn()
        val landing = tab(R.id.navAnnouncement)
        landing.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements).tap(0)
        val detail = AppRunner.settle(landing)
        val pager = detail.findViewById<ViewPager>(R.id.pager)
        pager.getChildAt(0).performClick()
        assertTrue(AppRunner.settle(detail) is GalleryActivity)
    }
}
