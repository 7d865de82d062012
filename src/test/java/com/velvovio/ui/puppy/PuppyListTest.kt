/*
 * Robolectric tests of the puppy lists on the landing screen, the filter screen and the breed
 * search screen, plus a direct check of row binding in three list adapters. Posts come from
 * Puppies against a backend other tests also fill. Names carry nanoTime, and checks look at row 0,
 * set membership or an exact list of the user's own posts. FilterActivity keeps the applied filter
 * in static fields, so reset clears them before each test. Filter tests change the range bar,
 * radio buttons and breed boxes, save, and then read the landing list again.
 */
package com.velvovio.ui.puppy

import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.puppy.Puppies.rows
import com.velvovio.ui.puppy.Puppies.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.appyvet.materialrangebar.RangeBar
import com.velvovio.ui.filter.FilterActivity
import com.velvovio.ui.login.AuthScreens.byText
import com.velvovio.ui.puppyfilter.PuppyFilterActivity
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import android.net.ConnectivityManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.ui.addnewpuppy.model.ResponseBreedsAndFeaturedPlans
import android.widget.ImageView
import com.google.gson.Gson
import com.velvovio.helperutils.Utils
import com.velvovio.ui.landing.fragment.puppy.adapter.AllPuppyRecyclerAdapter
import com.velvovio.ui.landing.fragment.puppy.adapter.FeaturedPuppyRecyclerAdapter
import com.velvovio.ui.landing.fragment.puppy.adapter.MyPuppyRecyclerAdapter
import com.velvovio.ui.landing.fragment.puppy.model.ResponsePuppyList
import org.junit.Assert.assertNotEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PuppyListTest {

    @Before
    fun reset() {
        // Clears the saved user and the static filter state, which would otherwise carry over
        // between tests in the same process.
        UserModel.setMInstance(null)
        FilterActivity.shouldApplyFilter = false
        FilterActivity.mSelectedBreed = ArrayList()
    }

    @Test
    fun browseAllPuppies() {
        val owner = Puppies.signUp()
        Puppies.post(owner, "Rex" + System.nanoTime())
        val name = "Bella" + System.nanoTime()
        // Posted second, so it is the newest and fills row 0, priced 750 to show as "$750".
        Puppies.post(owner, name, breed = "Pug", price = 750)
        Puppies.signIn()
        val a = Puppies.landing()
        val list = a.view<RecyclerView>(R.id.recyclerviewAllPuppy)
        val names = rows(list, R.id.tvPuppyName)
        assertEquals(name, names[0])
        assertEquals("$750", rows(list, R.id.tvPuppyPrice)[0])
    }

    @Test
    fun myPuppiesTabShowsOnlyMine() {
        val other = Puppies.signUp()
        // Another user's post, which the My Puppies tab must leave out.
        Puppies.post(other, "NotMine")
        val me = Puppies.signIn()
        Puppies.post(me, "Mine1")
        Puppies.post(me, "Mine2")
        val a = Puppies.landing()
        Puppies.click(a, a.view(R.id.tvMyPuppies))
        // The exact list shows newest first and that no other user's post is included.
        assertEquals(listOf("Mine2", "Mine1"), rows(a.view(R.id.recyclerviewMyPuppies), R.id.tvPuppyName))
    }

    @Test
    fun filterByPriceNarrowsTheList() {
        val owner = Puppies.signUp()
        val cheap = "Cheap" + System.nanoTime()
        val dear = "Dear" + System.nanoTime()
        Puppies.post(owner, cheap, price = 100)
        // The prices 100 and 3000 fall on either side of the 500 upper pin set below.
        Puppies.post(owner, dear, price = 3000)
        Puppies.signIn()
        val a = Puppies.landing()
        val f = Puppies.click(a, a.view(R.id.ivFilterPuppy))
        assertTrue(f is FilterActivity)
        f.view<RangeBar>(R.id.rangebar).setRangePinsByValue(0f, 500f)
        Puppies.click(f, f.view(R.id.btnSave))
        // Saving closes the filter, and the landing list is read again with the filter applied.
        val names = rows(a.view(R.id.recyclerviewAllPuppy), R.id.tvPuppyName)
        assertTrue(cheap in names)
        assertFalse(dear in names)
    }

    @Test
    fun resetPutsBackTheStartingFilter() {
        val owner = Puppies.signUp()
        val dear = "Dear" + System.nanoTime()
        Puppies.post(owner, dear, price = 3000)
        Puppies.signIn()
        val a = Puppies.landing()
        var f = Puppies.click(a, a.view(R.id.ivFilterPuppy))
        f.view<RangeBar>(R.id.rangebar).setRangePinsByValue(0f, 500f)
        // Changes the radio choice and ticks breed row 0 as well as the price range, so reset
        // below must undo three settings.
        Puppies.click(f, f.view(R.id.rb50))
        // Lays out the breed list so its row 0 exists to tick.
        Puppies.lay(f.view(R.id.recyclerviewBreed))
        f.view<RecyclerView>(R.id.recyclerviewBreed).getChildAt(0).findViewById<CheckBox>(R.id.cbBreed).performClick()
        Puppies.click(f, f.view(R.id.btnSave))
        assertFalse(dear in rows(a.view(R.id.recyclerviewAllPuppy), R.id.tvPuppyName))
        f = Puppies.click(a, a.view(R.id.ivFilterPuppy))
        // byText finds the Reset control by its label.
        Puppies.click(f, f.byText("Reset"))
        assertTrue(dear in rows(a.view(R.id.recyclerviewAllPuppy), R.id.tvPuppyName))
        f = Puppies.click(a, a.view(R.id.ivFilterPuppy))
        // The location label comes from the Austin fix that allowLocation set.
        assertEquals("Downtown, Austin", f.view<TextView>(R.id.tvLocation).text.toString())
        // After reset the pins are back to 0 and 9999, shown as "$0" and "$9,999+". The rb500
        // radio is checked again and the all-breeds box is ticked.
        assertEquals(listOf("0", "9999"), f.view<RangeBar>(R.id.rangebar).run { listOf(leftPinValue, rightPinValue) })
        assertEquals(listOf("$0", "$9,999+"), listOf(f.view<TextView>(R.id.tvMin).text.toString(), f.view<TextView>(R.id.tvMax).text.toString()))
        assertTrue(f.view<RadioButton>(R.id.rb500).isChecked)
        assertFalse(f.view<RadioButton>(R.id.rb50).isChecked)
        assertTrue(f.view<CheckBox>(R.id.cbAllBreeds).isChecked)
    }

    @Test
    fun saveBeforeTheBreedListHasLoadedKeepsTheFilter() {
        Puppies.signIn()
        // Clearing the cached breeds and removing the active network leaves the filter screen
        // without a breed list.
        ResponseBreedsAndFeaturedPlans.mInstance = null
        shadowOf(ApplicationProvider.getApplicationContext<MyApp>().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val f = AppRunner.launch(FilterActivity::class.java)
        Puppies.click(f, f.view(R.id.btnSave))
        assertTrue(f.isFinishing)
        // Saving still finishes and leaves the breed selection empty.
        assertEquals(listOf<String>(), FilterActivity.mSelectedBreed)
    }

    @Test
    fun untickingAnAppliedBreedAfterScrollingDropsIt() {
        Puppies.signIn()
        var f = AppRunner.launch(FilterActivity::class.java)
        var list = f.view<RecyclerView>(R.id.recyclerviewBreed)
        Puppies.lay(list)
        // Ticks the last laid-out breed, which the assertion below expects to be Yorkshire
        // Terrier.
        list.getChildAt(list.childCount - 1).findViewById<CheckBox>(R.id.cbBreed).performClick()
        Puppies.click(f, f.view(R.id.btnSave))
        assertEquals(listOf("Yorkshire Terrier"), FilterActivity.mSelectedBreed)
        // The relaunched screen must show the applied breed as ticked.
        f = AppRunner.launch(FilterActivity::class.java)
        list = f.view(R.id.recyclerviewBreed)
        // A short list, so scrolling to its end binds rows that went off the top to other breeds
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 200)
        // Scrolling far past the end moves the list to its last rows, recycling the ones that went
        // off the top.
        list.scrollBy(0, 20000)
        // The row is found by its label because recycling changes which child holds which breed;
        // first throws if it is not bound.
        val yorkie = (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.cbBreed) }
            .first { it.text.toString() == "Yorkshire Terrier" }
        assertTrue(yorkie.isChecked)
        yorkie.performClick()
        Puppies.click(f, f.view(R.id.btnSave))
        // Unticking the applied breed empties the selection once saved.
        assertEquals(listOf<String>(), FilterActivity.mSelectedBreed)
    }

    @Test
    fun breedSearchShowsAPuppyWithNoPictures() {
        val owner = Puppies.signUp()
        val name = "Bare" + System.nanoTime()
        // The post's pictures are removed for the block and the post is deleted afterwards.
        Puppies.withNoPictures(owner, Puppies.post(owner, name, breed = "Poodle", price = 1500)) {
            Puppies.signIn()
            val s = AppRunner.launch(PuppyFilterActivity::class.java)
            Puppies.click(s, s.byText("Poodle"))
            val list = s.view<RecyclerView>(R.id.recyclerviewPuppy)
            // Reads name, breed and price from row 0; 1500 shows with a thousands separator as
            // "$1,500".
            assertEquals(listOf(name, "Poodle", "$1,500"), listOf(R.id.tvPuppyName, R.id.tvPuppybreed, R.id.tvPuppyPrice).map { rows(list, it)[0] })
        }
    }

    @Test
    fun searchByBreedFromThePuppyTab() {
        val owner = Puppies.signUp()
        val pug = "Pug" + System.nanoTime()
        Puppies.post(owner, pug, breed = "Pug")
        Puppies.post(owner, "Rex" + System.nanoTime(), breed = "Beagle")
        Puppies.signIn()
        val a = Puppies.landing()
        val s = Puppies.click(a, a.view(R.id.ivSearchPuppy))
        assertTrue(s is PuppyFilterActivity)
        Puppies.click(s, s.byText("Pug"))
        val list = s.view<RecyclerView>(R.id.recyclerviewPuppy)
        assertEquals(pug, rows(list, R.id.tvPuppyName)[0])
        // Every breed label in the results is Pug, so the Beagle post is left out.
        assertEquals(setOf("Pug"), rows(list, R.id.tvPuppybreed).toSet())
    }

    @Test
    fun puppyWithoutPicturesStillLists() {
        val me = Puppies.signIn()
        val name = "Bare" + System.nanoTime()
        val id = Puppies.post(me, name)
        val api = MyApp.mMyApp.appComponents.apiHelper
        val u = Utils.utils
        // The id of the post's only picture, from the single image that post sends.
        val pic = api.getPostById(me.token, id).execute().body()!!.data!!.pictureUrl!![0]!!.id!!
        api.editPuppy(me.token, u.stringToRequestBody(id), u.stringToRequestBody(name), u.stringToRequestBody("Beagle"),
            u.stringToRequestBody("500"), null, u.stringToRequestBody("30.2686"), u.stringToRequestBody("-97.7426"),
            u.stringToRequestBody("No pictures left"), u.stringToRequestBody("false"), null, null, u.stringToRequestBody(pic)).execute()
        val a = Puppies.landing()
        // The post still shows in both lists with no pictures.
        assertEquals(name, rows(a.view(R.id.recyclerviewAllPuppy), R.id.tvPuppyName)[0])
        Puppies.click(a, a.view(R.id.tvMyPuppies))
        assertEquals(listOf(name), rows(a.view(R.id.recyclerviewMyPuppies), R.id.tvPuppyName))
    }

    @Test
    fun recycledPuppyRowsShowTheirOwnBadgeAndPicture() {
        Puppies.signIn()
        val a = Puppies.landing()
        val pic = "http://127.0.0.1:3030/files/mag1Thumbnail.png"
        // A sold puppy with a picture, then an unsold one with an empty thumbnail; the server leaves "deleted" out.
        val list = Gson().fromJson("{\"data\":[{\"name\":\"A\",\"sold\":true,\"pictureUrl\":[{\"url\":\"$pic\",\"thumbnailUrl\":\"$pic\"}]}," +
            "{\"name\":\"B\",\"sold\":false,\"pictureUrl\":[{\"url\":\"\",\"thumbnailUrl\":\"\"}]}]}", ResponsePuppyList::class.java)
        // Binds row 0 and then row 1 into one holder, as recycling does. The sold row with a
        // picture must load a non-placeholder image. The unsold row with an empty thumbnail must
        // fall back to the placeholder, not keep the earlier picture.
        fun recycle(adapter: RecyclerView.Adapter<*>, picture: Int): View {
            @Suppress("UNCHECKED_CAST") val ad = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // The holder is created with the all-puppies list as parent, and view type 0.
            val row = ad.onCreateViewHolder(a.view(R.id.recyclerviewAllPuppy), 0)
            // Gives the row a fixed 1080 by 600 size before binding.
            row.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            row.itemView.layout(0, 0, 1080, 600)
            ad.onBindViewHolder(row, 0)
            // Settling lets any image loading started by the bind finish before the drawable is
            // checked.
            AppRunner.settle(a)
            // createdFromResId tells whether the shown drawable came from the placeholder
            // resource.
            assertNotEquals(R.mipmap.ic_puppy_placeholder, shadowOf(row.itemView.findViewById<ImageView>(picture).drawable).createdFromResId)
            ad.onBindViewHolder(row, 1)
            AppRunner.settle(a)
            assertEquals(R.mipmap.ic_puppy_placeholder, shadowOf(row.itemView.findViewById<ImageView>(picture).drawable).createdFromResId)
            return row.itemView
        }
        // After binding unsold row B, the sold badge left from row A must be hidden.
        assertEquals(View.GONE, recycle(MyPuppyRecyclerAdapter(a, list), R.id.ivPuppyImage).findViewById<View>(R.id.ivSold).visibility)
        recycle(AllPuppyRecyclerAdapter(a, list), R.id.ivPuppyImage)
        // The featured adapter's row shows its picture in ivPuppyPicture, not ivPuppyImage.
        recycle(FeaturedPuppyRecyclerAdapter(a, list), R.id.ivPuppyPicture)
    }
}
