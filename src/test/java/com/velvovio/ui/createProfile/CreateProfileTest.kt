/*
 * Walks profile creation for a signed-in user. Proceeding without a picture shows an error; a
 * picked image then goes through the crop screen, a country is chosen from a filtered bottom
 * sheet, and an address comes back as an activity result. Proceeding again opens landing. The
 * account read back with the same token shows the city and a profile picture URL that serves
 * bytes.
 */
package com.velvovio.ui.createProfile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.velvovio.AppRunner
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.addressfromplaces.model.LocationResultModel
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.clickText
import com.velvovio.ui.landing.location
import com.velvovio.ui.landing.server
import com.velvovio.ui.landing.shown
import com.velvovio.ui.landing.signIn
import com.velvovio.ui.puppy.Puppies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateProfileTest {

    @Before
    fun reset() {
        UserModel.setMInstance(null)
    }

    @Test
    fun profileWithPictureCountryAndAddressIsCreatedThenLandingOpens() {
        val token = signIn()
        location(true, true)
        val cp = AppRunner.launch(CreateProfileActivity::class.java) as CreateProfileActivity
        // Proceeding with nothing filled in must report the missing profile picture.
        cp.findViewById<View>(R.id.btnProceedArrow).performClick()
        assertTrue(shown(cp).contains(cp.getString(R.string.error_profilepicture)))

        (cp.findViewById<View>(R.id.tvAddProfilePicture).parent as View).performClick()
        AppRunner.settle(cp)
        // answerPick returns the crop activity started for the picked image; its done button must
        // return to cp with the avatar shown.
        val crop = AppRunner.answerPick(cp)
        crop.findViewById<View>(com.soundcloud.android.crop.R.id.btn_done).performClick()
        assertEquals(cp, AppRunner.settle(crop))
        assertEquals(View.VISIBLE, cp.findViewById<View>(R.id.ivAvatar).visibility)

        cp.findViewById<View>(R.id.etCountry).performClick()
        val sheet = cp.mCountryBottomUpSheet
        // Typing Spa filters the sheet's list so its first row is Spain.
        sheet.findViewById<EditText>(R.id.et_search)!!.setText("Spa")
        AppRunner.settle(cp)
        Puppies.tapRow(cp, sheet.findViewById(R.id.recyclerview)!!, 0)
        assertEquals("Spain", cp.findViewById<EditText>(R.id.etCountry).text.toString())

        cp.findViewById<EditText>(R.id.etName).setText("Ann")
        val address = LocationResultModel("Calle 1", "Centro", "Madrid", "Madrid", "Sol", "28001", "40.4", "-3.7", "Spain")
        clickText(cp, "Locate me")
        // Answers the activity that Locate me started with RESULT_OK and a LocationResultModel
        // under KEY_LOCATION_RESULT, whose postal code 28001 lands in etPostalCode.
        shadowOf(cp).receiveResult(shadowOf(cp).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("KEY_LOCATION_RESULT", address))
        assertEquals("28001", cp.findViewById<EditText>(R.id.etPostalCode).text.toString())
        // Lets 2.1 s of real time pass, then runs pending main-looper work, before the final
        // proceed.
        Thread.sleep(2100)
        AppRunner.settle(cp)
        cp.findViewById<View>(R.id.btnProceedArrow).performClick()
        assertEquals(LandingActivity::class.java, AppRunner.settle(cp).javaClass)
        val user = server(token).data!!
        assertEquals("Madrid", user.city)
        // profileStatus must be true, and fetching the picture URL must return a non-empty body.
        assertTrue(user.profileStatus!! && java.net.URL(user.profilePicUrl).readBytes().isNotEmpty())
    }
}
