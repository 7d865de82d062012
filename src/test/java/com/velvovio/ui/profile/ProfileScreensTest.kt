/*
 * Robolectric tests that drive the profile tab of the landing screen into the change-password and
 * edit-profile screens, then check the result against the backend through the app's ApiHelper.
 * Each test signs in first, reaches the profile tab with profileTab, and moves between screens
 * with open. open returns whichever activity is in front after the app settles. Tests compare that
 * activity with the screen they expect, so they can tell whether a tap moved on or stayed put.
 * reset runs before every test so no stored user carries over from an earlier one.
 */
package com.velvovio.ui.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.helperutils.Utils
import com.velvovio.ui.changepassword.ChangePasswordActivity
import com.velvovio.ui.editprofile.EditProfileActivity
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.location
import com.velvovio.ui.landing.server
import com.velvovio.ui.landing.shown
import com.velvovio.ui.landing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    @Before
    fun reset() {
        // Clears the saved user singleton, so each test is signed out until its own signIn call.
        UserModel.setMInstance(null)
    }

    private fun profileTab(): Activity {
        location(true, true)
        val landing = AppRunner.launch(LandingActivity::class.java)
        // Choosing the profile item on the bottom bar switches tabs, and settle lets that work run
        // before the activity is returned.
        landing.findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = R.id.navProfile
        return AppRunner.settle(landing)
    }

    private fun open(from: Activity, id: Int): Activity {
        // After the click, settle hands back the activity now in front. That is the same one when
        // the tap did not navigate, or a new or earlier one when it did.
        from.findViewById<View>(id).performClick()
        return AppRunner.settle(from)
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun changedPasswordIsTheOneThatLogsIn() {
        // nanoTime makes the email unique, so each run signs up a fresh account on a backend that
        // keeps data between tests.
        val email = "cp" + System.nanoTime() + "@example.com"
        signIn(email, "oldpass")
        val landing = profileTab()
        val screen = open(landing, R.id.tvChangePassword)
        assertEquals(ChangePasswordActivity::class.java, screen.javaClass)
        screen.type(R.id.etOldPassword, "oldpass")
        screen.type(R.id.etNewPassword, "newpass")
        screen.type(R.id.etReEnterNewPassword, "other")
        // With a mismatched re-entry, the change screen stays in front, so the request was refused
        // without leaving.
        assertEquals(screen, open(screen, R.id.btnChangePassword))
        screen.type(R.id.etReEnterNewPassword, "newpass")
        // Thread.sleep waits in wall-clock time, not Robolectric's looper time, before the second
        // tap on the same button.
        Thread.sleep(2100)
        // With matching passwords the screen finishes and the landing activity is in front again.
        assertEquals(landing, open(screen, R.id.btnChangePassword))
        val api = MyApp.mMyApp.appComponents.apiHelper
        // Login takes the SHA-1 of the password, as the app sends it. A 200 for the new password
        // and a 400 for the old one show the server replaced it.
        assertEquals(200, api.login(email, Utils.utils.getSHA1String("newpass"), "t", "android").execute().body()!!.code)
        assertEquals(400, api.login(email, Utils.utils.getSHA1String("oldpass"), "t", "android").execute().body()!!.code)
    }

    @Test
    fun editedProfileIsSavedAndShown() {
        val token = signIn()
        val landing = profileTab()
        val screen = open(landing, R.id.tvEcditProfile)
        assertEquals(EditProfileActivity::class.java, screen.javaClass)
        screen.type(R.id.etName, "Bea")
        screen.type(R.id.etCountry, "Spain")
        screen.type(R.id.etState, "Madrid")
        screen.type(R.id.etCity, "Madrid")
        screen.type(R.id.etPostalCode, "28001")
        // Saving closes the edit screen and returns to landing.
        assertEquals(landing, open(screen, R.id.btnSave))
        assertTrue(shown(landing).contains("Bea"))
        // The country is read back from the server for this token, so the check covers storage and
        // not just the screen.
        assertEquals("Spain", server(token).data!!.country)
    }

    @Test
    fun newProfilePictureIsStoredOnTheBackend() {
        val token = signIn()
        val screen = open(profileTab(), R.id.tvEcditProfile)
        screen.findViewById<View>(R.id.ivAvatar).performClick()
        // The avatar tap shows a dialog, and its update-picture option starts the pick flow.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUpdatePicture).performClick()
        AppRunner.settle(screen)
        // answerPick answers the pending pick and returns the next activity, which the test then
        // treats as the crop screen.
        val crop = AppRunner.answerPick(screen)
        // Pressing done on the crop screen brings the edit screen back to the front.
        assertEquals(screen, open(crop, com.soundcloud.android.crop.R.id.btn_done))
        listOf(R.id.etCountry to "Spain", R.id.etState to "Madrid", R.id.etCity to "Madrid", R.id.etPostalCode to "28001")
            .forEach { screen.type(it.first, it.second) }
        open(screen, R.id.btnSave)
        val url = server(token).data!!.profilePicUrl!!
        // Fetches the stored picture over the network; a non-empty body shows a file exists at
        // that URL.
        assertTrue(URL(url).readBytes().isNotEmpty())
    }
}
