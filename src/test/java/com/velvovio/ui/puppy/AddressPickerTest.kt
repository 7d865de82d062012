package com.velvovio.ui.puppy

import android.widget.EditText
import com.velvovio.AppRunner
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.addressfromplaces.AddressFromPlacesAPIActivity
import com.velvovio.ui.puppy.Puppies.rows
import com.velvovio.ui.puppy.Puppies.view
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressPickerTest {

    @Before
    fun reset() {
        UserModel.setMInstance(null)
    }

    @Test
    fun searchAgainAfterClearingShowsTheNewResults() {
        Puppies.signIn()
        Puppies.allowLocation()
        val a = AppRunner.launch(AddressFromPlacesAPIActivity::class.java)
        a.view<EditText>(R.id.etPlaces).setText("street")
        AppRunner.settle(a)
        Puppies.click(a, a.view(R.id.ivCross))
        a.view<EditText>(R.id.etPlaces).setText("Toronto")
        AppRunner.settle(a)
        assertEquals(listOf("Queen Street West, Toronto, ON M5H 2M9, Canada"), rows(a.view(R.id.recyclerviewPlacesList), R.id.tvAddress))
    }
}
