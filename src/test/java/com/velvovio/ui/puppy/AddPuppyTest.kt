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
        UserModel.setMInstance(null)
    }

    /** Types [text] into the search field and taps the first suggestion. */
    private fun pickPlace(a: Activity, text: String): Activity {
        a.view<EditText>(R.id.etPlaces).setText(text)
        AppRunner.settle(a)
        return Puppies.tapRow(a, a.view(R.id.recyclerviewPlacesList), 0)
    }

    @Test
    fun placeSuggestionReturnsItsAddress() {
        Puppies.signIn()
        Puppies.allowLocation()
        val a = AppRunner.launch(AddressFromPlacesAPIActivity::class.java)
        pickPlace(a, "Austin")
        assertTrue(a.isFinishing)
        val r = shadowOf(a).resultIntent.getParcelableExtra<LocationResultModel>("KEY_LOCATION_RESULT")!!
        assertEquals("Austin", r.city)
        assertEquals("30.2686", r.latitide.toString())
    }
}
