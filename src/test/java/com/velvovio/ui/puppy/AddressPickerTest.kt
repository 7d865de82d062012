/*
 * Robolectric tests of the address picker. One clears a search with the cross and searches again.
 * The other picks the current location from the filter screen twice, with the shadow
 * LocationManager fix moved from Austin to New York between picks. Each pick reads the
 * LocationResultModel from the picker's result intent. It also checks the label the filter screen
 * shows for it, so a stale first address would fail the second pick.
 */
package com.velvovio.ui.puppy

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velvovio.AppRunner
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.addressfromplaces.AddressFromPlacesAPIActivity
import com.velvovio.ui.addressfromplaces.model.LocationResultModel
import com.velvovio.ui.filter.FilterActivity
import com.velvovio.ui.puppy.Puppies.rows
import com.velvovio.ui.puppy.Puppies.view
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AddressPickerTest {

    @Before
    fun reset() {
        // Clears the saved user before each test.
        UserModel.setMInstance(null)
    }

    @Test
    fun searchAgainAfterClearingShowsTheNewResults() {
        Puppies.signIn()
        Puppies.allowLocation()
        val a = AppRunner.launch(AddressFromPlacesAPIActivity::class.java)
        a.view<EditText>(R.id.etPlaces).setText("street")
        // Settling lets the "street" results arrive before the cross clears them.
        AppRunner.settle(a)
        Puppies.click(a, a.view(R.id.ivCross))
        a.view<EditText>(R.id.etPlaces).setText("Toronto")
        AppRunner.settle(a)
        // Exactly one Toronto row is expected, so any row left over from "street" makes the list
        // longer and fails.
        assertEquals(listOf("Queen Street West, Toronto, ON M5H 2M9, Canada"), rows(a.view(R.id.recyclerviewPlacesList), R.id.tvAddress))
    }

    @Test
    fun currentLocationReturnsTheAddressOfTheFix() {
        Puppies.signIn()
        Puppies.allowLocation()
        val f = AppRunner.launch(FilterActivity::class.java)
        /** Opens the picker from the filter, takes the current location and returns what the picker handed back. */
        fun pickCurrent(): LocationResultModel {
            val p = Puppies.click(f, f.view(R.id.tvLocation))
            Puppies.click(p, p.view(R.id.tvCurrentAddress))
            // The result is read from the picker's own shadow, since the picker finishes after
            // choosing the current address.
            return shadowOf(p).resultIntent.getParcelableExtra("KEY_LOCATION_RESULT")!!
        }
        val austin = pickCurrent()
        assertEquals(listOf("Austin", "Texas", "78701", "United States"), listOf(austin.city, austin.state, austin.pincode, austin.country))
        // The filter label shows area and city, not the full address.
        assertEquals("Downtown, Austin", f.view<TextView>(R.id.tvLocation).text.toString())
        val lm = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Replaces the last known GPS fix. The second pick must use this fix rather than the
        // Austin address it returned before.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.7415; longitude = -73.9890; time = System.currentTimeMillis()
        })
        val newYork = pickCurrent()
        assertEquals(listOf("New York", "New York", "10010", "United States"), listOf(newYork.city, newYork.state, newYork.pincode, newYork.country))
        assertEquals("Manhattan, New York", f.view<TextView>(R.id.tvLocation).text.toString())
    }
}
