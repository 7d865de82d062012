/*
 * Robolectric tests of the landing screen, plus top-level helpers that other test files import.
 * The helpers create a signed-in session through the app's own API, set the location permission
 * and GPS switch, find and click views by text, and read the account back from the server by
 * token. Tests cover the permission gate, tab switching (also across recreate and view rebuilds),
 * the notification switch, logout as seen by the server, and landing started with no session.
 * Tests that build the activity with Robolectric directly call idle to run its handlers and
 * network calls.
 */
package com.velvovio.ui.landing

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.helperutils.Utils
import com.velvovio.ui.landing.fragment.puppy.PuppyFragment
import com.velvovio.ui.permissionrequired.PermissionRequiredActivity
import com.velvovio.ui.puppy.Puppies
import com.velvovio.ui.puppy.Puppies.rows
import com.velvovio.ui.splash.SplashActivity
import com.velvovio.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Signs a user up through the app's ApiHelper and stores the session; returns the token. */
fun signIn(email: String = "p" + System.nanoTime() + "@example.com", pw: String = "secret1"): String {
    // The backend must be up before the sign-up call. The saved session has emailStatus false,
    // profileStatus true, notifications on and name Ann, which the profile tab test looks for.
    AppRunner.startBackend()
    // The password is hashed with getSHA1String before sending, and the !! calls fail the test if
    // sign-up returns no data.
    val d = MyApp.mMyApp.appComponents.apiHelper.signUp(email, Utils.utils.getSHA1String(pw), "token").execute().body()!!.data!!
    UserModel.saveUserModel(UserModel(accessToken = d.accessToken, email = email, name = "Ann", emailStatus = false,
        profileStatus = true, notificationEnable = true))
    return d.accessToken!!
}

fun location(granted: Boolean, gps: Boolean) {
    val app = ApplicationProvider.getApplicationContext<MyApp>()
    // Only ACCESS_FINE_LOCATION is granted or denied, and GPS is set on its own, so each condition
    // can be tested apart.
    if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    else shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
}

/**
 * Collects every TextView's text under v depth-first in child order; other leaf views add nothing.
 */
fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else if (v is TextView) listOf(v.text.toString()) else emptyList()

fun shown(a: Activity) = texts(a.window.decorView)

/** Opens the link in a shared text as a browser would: a VIEW intent, to the activity the manifest names for it. */
fun openLink(text: String): Activity {
    // Takes the first run of non-space characters starting with http from the text; the !! fails
    // if the text has none.
    val view = Intent(Intent.ACTION_VIEW, Uri.parse(Regex("http\\S+").find(text)!!.value)).addCategory(Intent.CATEGORY_BROWSABLE)
    // Resolution goes through the package manager, so the manifest's intent filters pick the
    // target, which must be LandingActivity.
    val to = ApplicationProvider.getApplicationContext<MyApp>().packageManager.resolveActivity(view, 0)!!.activityInfo
    assertEquals(LandingActivity::class.java.name, to.name)
    return AppRunner.launch(view.setClassName(to.packageName, to.name))
}

/**
 * Returns the body of an access-token login: data holds the server's view of the user and code
 * holds the status it reports.
 */
fun server(token: String) = MyApp.mMyApp.appComponents.apiHelper.accessTokenLogin(token).execute().body()!!

@RunWith(RobolectricTestRunner::class)
class LandingTest {

    @Before
    fun reset() {
        UserModel.setMInstance(null)
    }

    private fun tab(a: Activity, id: Int) {
        a.findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = id
        // Selecting a bottom navigation item swaps the fragment, and settle runs the work that
        // follows.
        AppRunner.settle(a)
    }

    @Test
    fun deniedPermissionOrGpsOffLeadsToPermissionRequired() {
        signIn()
        location(false, true)
        val landing = AppRunner.launch(LandingActivity::class.java)
        // Landing asks for fine location first; answering request code 105 with DENIED must move
        // to PermissionRequiredActivity.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(landing).lastRequestedPermission.requestedPermissions[0])
        landing.onRequestPermissionsResult(105, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(PermissionRequiredActivity::class.java, AppRunner.settle(landing).javaClass)

        // With permission granted but GPS off, launching landing must end on
        // PermissionRequiredActivity directly.
        location(true, false)
        val gate = AppRunner.launch(LandingActivity::class.java)
        assertEquals(PermissionRequiredActivity::class.java, gate.javaClass)
    }

    @Test
    fun tabsSwitchFragmentsAndProfileShowsUser() {
        signIn()
        location(true, true)
        val landing = AppRunner.launch(LandingActivity::class.java) as LandingActivity
        assertTrue(landing.mPuppyFragment.isVisible)
        tab(landing, R.id.navProfile)
        assertTrue(landing.mProfileFragment.isVisible)
        assertFalse(landing.mPuppyFragment.isVisible)
        assertTrue(shown(landing).contains("Ann"))
        tab(landing, R.id.navPuppy)
        assertTrue(landing.mPuppyFragment.isVisible)
        assertFalse(landing.mProfileFragment.isVisible)
    }

    @Test
    fun notificationToggleIsStoredOnTheServer() {
        val token = signIn()
        location(true, true)
        val landing = AppRunner.launch(LandingActivity::class.java) as LandingActivity
        tab(landing, R.id.navProfile)
        // Notifications start on from sign-up, so one click on the switch must turn them off on
        // the server.
        assertTrue(server(token).data!!.isNotificationEnable!!)
        landing.findViewById<SwitchCompat>(R.id.swNotification).performClick()
        AppRunner.settle(landing)
        assertFalse(server(token).data!!.isNotificationEnable!!)
    }

    @Test
    fun logoutClearsSessionKeepsLanguageAndOpensWelcome() {
        val token = signIn()
        Utils.utils.setString("KEY_LANG", "English")
        location(true, true)
        val landing = AppRunner.launch(LandingActivity::class.java) as LandingActivity
        tab(landing, R.id.navProfile)
        landing.findViewById<View>(R.id.tvLogOut).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(WelcomeActivity::class.java, AppRunner.settle(landing).javaClass)
        // After logout the stored user model reads back as the string null, KEY_LANG is kept, and
        // the old token gets 401.
        assertEquals("null", Utils.utils.getString("KEY_USERMODEL"))
        assertEquals("English", Utils.utils.getString("KEY_LANG"))
        assertEquals(401, server(token).code)
    }

    /** Lets a landing built here (not through AppRunner) run its handlers and network calls. */
    private fun idle() = repeat(30) {
        // Thirty rounds of 100 ms looper time plus 25 ms of real sleep give about 3 s simulated
        // and 0.75 s real, so background calls can post back to the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(25)
    }

    @Test
    fun withoutSessionLandingOnlyRestartsAtSplash() {
        AppRunner.startBackend()
        location(false, true)
        // Built directly with no saved session: landing must finish, start SplashActivity and
        // never request a permission.
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        assertTrue(landing.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(landing).nextStartedActivity.component!!.className)
        assertNull(shadowOf(landing).lastRequestedPermission)
    }

    @Test
    fun chatPushWhileAskingForLocationKeepsTheScreen() {
        signIn()
        location(false, true)
        val c = Robolectric.buildActivity(LandingActivity::class.java).setup()
        // A type 5 intent with a head id arrives while the location request is pending, and the
        // screen must not finish.
        c.newIntent(Intent(c.get(), LandingActivity::class.java).putExtra("type", "5").putExtra("KEY_NOTIFICATION_DATA_ID", "head1"))
        idle()
        assertFalse(c.get().isFinishing)
    }

    @Test
    fun rotatedLandingKeepsOnePuppyTabAndSwitchesTabs() {
        signIn()
        location(true, true)
        val c = Robolectric.buildActivity(LandingActivity::class.java).setup()
        fun select(id: Int) {
            c.get().findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = id
            idle()
        }
        idle()
        select(R.id.navProfile)
        select(R.id.navPuppy)
        // After recreate, the fragment manager must hold exactly one PuppyFragment and tab
        // switching must still work.
        c.recreate()
        idle()
        select(R.id.navProfile)
        val a = c.get()
        assertEquals(1, a.supportFragmentManager.fragments.count { it is PuppyFragment })
        assertTrue(a.mProfileFragment.isVisible)
        assertFalse(a.mPuppyFragment.isVisible)
    }

    /** Destroys and rebuilds the view of tab [f], as the fragment manager does for a detached fragment. */
    private fun rebuild(a: LandingActivity, f: Fragment) {
        // commitNow runs each transaction at once, so the view is destroyed before it is
        // re-created.
        a.supportFragmentManager.beginTransaction().detach(f).commitNow()
        a.supportFragmentManager.beginTransaction().attach(f).commitNow()
        AppRunner.settle(a)
    }

    @Test
    fun tabListsComeBackWhenTheirViewIsRebuilt() {
        // Posts a puppy with a unique name through Puppies, then signs in and opens landing so the
        // all-puppy list has rows.
        Puppies.post(Puppies.signUp(), "Rex" + System.nanoTime())
        Puppies.signIn()
        val a = Puppies.landing()
        val before = rows(a.mPuppyFragment.mView.findViewById(R.id.recyclerviewAllPuppy), R.id.tvPuppyName)
        rebuild(a, a.mPuppyFragment)
        // The puppy names listed after the rebuild must equal those before; the announcement and
        // magazine tabs need only get an adapter back.
        assertEquals(before, rows(a.mPuppyFragment.mView.findViewById(R.id.recyclerviewAllPuppy), R.id.tvPuppyName))
        tab(a, R.id.navAnnouncement)
        rebuild(a, a.mAnnouncementFragment)
        assertNotNull(a.mAnnouncementFragment.mView.findViewById<RecyclerView>(R.id.recyclerviewAllAnnouncements).adapter)
        tab(a, R.id.navMagazine)
        rebuild(a, a.mMagazineFragment)
        assertNotNull(a.mMagazineFragment.mView.findViewById<RecyclerView>(R.id.recyclerviewAllMagazines).adapter)
    }
}

/** Clicks the view of [a] that shows [text] (for views the layout leaves unnamed). */
fun clickText(a: Activity, text: String) {
    // Compares text ignoring case, searching depth-first and returning the first match.
    fun find(v: View): View? = if (v is TextView && v.text.toString().equals(text, true)) v
        else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
    // The !! fails the test if no view shows the text.
    find(a.window.decorView)!!.performClick()
}
