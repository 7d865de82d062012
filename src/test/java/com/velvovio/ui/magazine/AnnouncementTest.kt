/*
 * Robolectric tests of the announcement tab, using the shared helpers in MagazineTest.kt: signIn,
 * tab, tap, click, back and texts. They check the featured and full lists, then the detail screen
 * opened from a featured row. On that screen they check its picture pager and share intent, and
 * that its pictures open the gallery. They also check that an announcement whose JSON has no
 * picture list still binds in both adapters and on the detail screen. Expected titles, counts and
 * ids come from the backend's data.
 */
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
import com.google.gson.Gson
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.fragment.announcement.adapter.AllAnnouncementRecyclerAdapter
import com.velvovio.ui.landing.fragment.announcement.adapter.FeaturedAnnouncementRecyclerAdapter
import com.velvovio.ui.landing.fragment.announcement.model.ResponseAnnouncementList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {

    /**
     * Only the saved user is cleared here, because signIn starts the backend itself.
     */
    @Before
    fun reset() {
        UserModel.setMInstance(null)
    }

    @Test
    fun announcementTabListsFeaturedAndAll() {
        signIn()
        val landing = tab(R.id.navAnnouncement)
        val featured = landing.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements)
        // texts reads only laid-out rows, while itemCount counts every adapter item. The full list
        // is therefore checked by count rather than by titles.
        assertEquals(listOf("Spring adoption days", "New featured plans"), featured.texts(R.id.tvAnnouncementTitle))
        assertEquals(3, landing.findViewById<RecyclerView>(R.id.recyclerviewAllAnnouncements).adapter!!.itemCount)
    }

    @Test
    fun detailShowsTheAnnouncementAndSharesIt() {
        signIn()
        val landing = tab(R.id.navAnnouncement)
        // tap(0) sends a touch down and up at the centre of the first visible row, and settle
        // returns the detail screen it opens.
        landing.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements).tap(0)
        val detail = AppRunner.settle(landing)
        assertTrue(detail is AnnouncementDetailActivity)
        assertEquals("Spring adoption days", detail.findViewById<TextView>(R.id.tvAnnouncementTitle).text.toString())
        // This announcement has two pictures in its pager.
        assertEquals(2, detail.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        click(detail, R.id.ivShare)
        // AppRunner.external.last() is the latest outgoing intent, and its text must be the share
        // message formatted with the announcement id "ann1".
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
        // Clicking the first page view of the pager must open GalleryActivity.
        pager.getChildAt(0).performClick()
        assertTrue(AppRunner.settle(detail) is GalleryActivity)
    }

    @Test
    fun announcementWithoutPictureListStillShows() {
        signIn()
        val landing = tab(R.id.navAnnouncement) as LandingActivity
        // The item carries only a title and a thumbnail URL, with no picture list.
        val list = Gson().fromJson("{\"data\":[{\"title\":\"No pictures\",\"thumbnailUrl\":\"http://127.0.0.1:3030/files/mag1Thumbnail.png\"}]}",
            ResponseAnnouncementList::class.java)
        val featured = FeaturedAnnouncementRecyclerAdapter(landing, list)
        // Both adapters are driven directly through onCreateViewHolder and onBindViewHolder with
        // view type 0, with no layout pass. This shows binding alone copes with the missing
        // picture list.
        val row = featured.onCreateViewHolder(landing.findViewById(R.id.recyclerviewFeaturedAnnouncements), 0)
        featured.onBindViewHolder(row, 0)
        assertEquals("No pictures", row.itemView.findViewById<TextView>(R.id.tvAnnouncementTitle).text.toString())
        val all = AllAnnouncementRecyclerAdapter(landing, list)
        val allRow = all.onCreateViewHolder(landing.findViewById(R.id.recyclerviewAllAnnouncements), 0)
        all.onBindViewHolder(allRow, 0)
        assertEquals("No pictures", allRow.itemView.findViewById<TextView>(R.id.tvAnnouncementTitle).text.toString())
        // The detail screen is built straight from an Intent that carries the same item, so the
        // test never goes through a list tap.
        val detail = Robolectric.buildActivity(AnnouncementDetailActivity::class.java,
            Intent(landing, AnnouncementDetailActivity::class.java).putExtra("KEY_ANNOUCNEMENT_MODEL", list.data!![0])).setup().get()
        assertEquals("No pictures", detail.findViewById<TextView>(R.id.tvAnnouncementTitle).text.toString())
    }

    @Test
    fun mainPictureLeavesThePagerItsPictures() {
        signIn()
        val landing = tab(R.id.navAnnouncement)
        landing.findViewById<RecyclerView>(R.id.recyclerviewFeaturedAnnouncements).tap(0)
        val detail = AppRunner.settle(landing)
        // The main picture opens the gallery with a one-URL list, and back must return to the same
        // detail activity.
        val gallery = click(detail, R.id.ivAnnouncementImage)
        assertEquals(1, gallery.intent.getStringArrayListExtra("KEY_IMAGEURL")!!.size)
        assertEquals(detail, back(gallery))
        // After the round trip the pager must still hold its second picture, so moving to page 1
        // succeeds.
        val pager = detail.findViewById<ViewPager>(R.id.pager)
        pager.currentItem = 1
        assertEquals(1, pager.currentItem)
    }
}
