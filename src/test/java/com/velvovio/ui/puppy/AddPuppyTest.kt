/*
 * Robolectric tests of the place-search picker and of adding a puppy from the landing screen.
 * pickPlace types a query, settles so suggestions fill the list, and taps row 0 through
 * Puppies.tapRow. One test reads the LocationResultModel the picker returns when it finishes. The
 * other fills every field of the add screen: two cropped pictures, name, breed from a dialog
 * sheet, price, place and description. It then submits and checks both the My Puppies list and the
 * backend.
 */
package com.velvovio.ui.puppy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.addnewpuppy.AddNewPuppyActivity
import com.velvovio.ui.addressfromplaces.AddressFromPlacesAPIActivity
import com.velvovio.ui.addressfromplaces.model.LocationResultModel
import com.velvovio.ui.puppy.Puppies.click
import com.velvovio.ui.puppy.Puppies.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddPuppyTest {

    @Before
    fun reset() {
        // Clears the saved user so each test signs in on its own.
        UserModel.setMInstance(null)
    }

    /** Types [text] into the search field and taps the first suggestion. */
    private fun pickPlace(a: Activity, text: String): Activity {
        a.view<EditText>(R.id.etPlaces).setText(text)
        // Settling after typing lets the search results load before a row is tapped.
        AppRunner.settle(a)
        return Puppies.tapRow(a, a.view(R.id.recyclerviewPlacesList), 0)
    }

    @Test
    fun placeSuggestionReturnsItsAddress() {
        Puppies.signIn()
        Puppies.allowLocation()
        val a = AppRunner.launch(AddressFromPlacesAPIActivity::class.java)
        pickPlace(a, "Austin")
        // Picking a suggestion finishes the picker, and its result intent carries the chosen
        // place.
        assertTrue(a.isFinishing)
        val r = shadowOf(a).resultIntent.getParcelableExtra<LocationResultModel>("KEY_LOCATION_RESULT")!!
        assertEquals("Austin", r.city)
        // The latitude is compared as text, so 30.2686 must come back exactly. latitide is the
        // model's field name.
        assertEquals("30.2686", r.latitide.toString())
    }

    @Test
    fun addPuppyWithTwoPicturesPostsIt() {
        val me = Puppies.signIn()
        val land = Puppies.landing()
        val a = click(land, land.view(R.id.ivAddNewPuppy)) as AddNewPuppyActivity
        // Each round taps add-image, answers the pick with the crop screen and presses done,
        // adding one image. Two rounds give the size of 2 checked below.
        repeat(2) {
            click(a, a.view(R.id.tvAddPuppyImage))
            val crop = AppRunner.answerPick(a)
            click(crop, crop.findViewById(com.soundcloud.android.crop.R.id.btn_done))
        }
        assertEquals(2, a.mPuppyImages.size)
        // The unique name lets the new post be found in a backend list that other tests also fill.
        val name = "Nala" + System.nanoTime()
        a.view<EditText>(R.id.etPuppyName).setText(name)
        click(a, a.view(R.id.etPuppyBreed))
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview)
        // Taps row 1 of the breed sheet; the backend check below expects that row to be Boxer.
        Puppies.tapRow(a, sheet, 1)
        a.view<EditText>(R.id.etPuppyPrice).setText("1200")
        // Tapping the location field opens the picker, pickPlace chooses Austin there, and the
        // picker finishes back into this screen.
        pickPlace(click(a, a.view(R.id.etPuppyLocation)), "Austin")
        // Five copies of the 26-character sentence give a 130-character description.
        a.view<EditText>(R.id.etDescription).setText("A calm and playful puppy. ".repeat(5))
        click(a, a.view(R.id.btnAddMyPuppy))
        // The add screen finishing means the post was accepted.
        assertTrue(a.isFinishing)
        Puppies.click(land, land.view(R.id.tvMyPuppies))
        // The newest post is row 0 of My Puppies.
        assertEquals(name, Puppies.rows(land.view(R.id.recyclerviewMyPuppies), R.id.tvPuppyName)[0])
        // Page 1 of this user's posts from the API; entry 0 is the post just made.
        val mine = MyApp.mMyApp.appComponents.apiHelper.getMyPuppies(me.token, 1).execute().body()!!.data!!
        assertEquals("Boxer", mine[0]!!.breed)
        assertEquals(2, mine[0]!!.pictureUrl!!.size)
    }
}
