/*
 * Drives the language picker through Robolectric in its two roles: the first-run screen reached
 * from SplashActivity, and the change-language screen opened directly or from the profile tab.
 * Before each test the saved UserModel is cleared and the default locale reset to English. Each
 * test picks a language by its row and presses the proceed button. It then checks where the app
 * goes, what is stored under KEY_LANG, and which locale and texts the next screen uses. Changing a
 * saved language goes through a confirmation dialog before the app moves on, while saving the
 * current language only finishes the screen.
 */
package com.velvovio.ui.selectlanguage

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.helperutils.Utils
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.ui.landing.location
import com.velvovio.ui.landing.shown
import com.velvovio.ui.landing.signIn
import com.velvovio.ui.splash.SplashActivity
import com.velvovio.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SelectLanguageTest {

    @Before
    fun freshInstall() {
        UserModel.setMInstance(null)
        // The default locale is global to the JVM, so resetting it here lets every test start from
        // English whatever an earlier one applied.
        Locale.setDefault(Locale.ENGLISH)
    }

    @Test
    fun firstPickIsSavedAppliedAndGoesOnToWelcome() {
        val select = AppRunner.launch(SplashActivity::class.java)
        // Reached through SplashActivity with nothing saved, the picker shows no back arrow.
        assertEquals(View.GONE, select.findViewById<View>(R.id.ivBack).visibility)
        select.findViewById<View>(R.id.llSpanish).performClick()
        select.findViewById<View>(R.id.btnProceed).performClick()
        val welcome = AppRunner.settle(select)
        assertEquals(WelcomeActivity::class.java, welcome.javaClass)
        // KEY_LANG holds the display name ("Español") while the applied configuration carries the
        // two-letter code ("es"), so both are checked.
        assertEquals("Español", Utils.utils.getString("KEY_LANG"))
        assertEquals("es", welcome.resources.configuration.locale.language)
    }

    @Test
    fun changingTheLanguageAsksThenRestartsThroughSplash() {
        Utils.utils.setString("KEY_LANG", "English")
        val select = AppRunner.launch(SelectLanguageActivity::class.java)
        // With a language already saved, the proceed button is labelled Save.
        assertEquals("Save", (select.findViewById<View>(R.id.btnProceed) as android.widget.TextView).text.toString())
        select.findViewById<View>(R.id.llGerman).performClick()
        select.findViewById<View>(R.id.btnProceed).performClick()
        // Picking a different language raises a confirmation; the newest dialog is taken from
        // Robolectric's shadow and accepted, after which the app must land on WelcomeActivity.
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val welcome = AppRunner.settle(select)
        assertEquals(WelcomeActivity::class.java, welcome.javaClass)
        assertEquals("Deutsch", Utils.utils.getString("KEY_LANG"))
        assertEquals("de", welcome.resources.configuration.locale.language)
    }

    @Test
    fun savingTheSameLanguageJustCloses() {
        Utils.utils.setString("KEY_LANG", "English")
        val select = AppRunner.launch(SelectLanguageActivity::class.java)
        select.findViewById<View>(R.id.btnProceed).performClick()
        // With the saved language left unchanged, proceed finishes the screen and KEY_LANG keeps
        // English.
        assertEquals(true, select.isFinishing)
        assertEquals("English", Utils.utils.getString("KEY_LANG"))
    }

    @Test
    fun chosenLanguageShowsItsTextsOnWelcomeAndProfile() {
        val select = AppRunner.launch(SplashActivity::class.java)
        select.findViewById<View>(R.id.llSpanish).performClick()
        select.findViewById<View>(R.id.btnProceed).performClick()
        val welcome = AppRunner.settle(select)
        // The welcome screen must show exactly these Spanish texts, in this order.
        assertEquals(listOf("Bienvenido", "Empezar", "Iniciar sesión", "Condiciones de uso", "Política de privacidad"), shown(welcome))

        val u = Utils.utils
        // The profile is created by calling createProfile on the API helper directly rather than
        // through the screens, with signIn() supplying its first argument.
        MyApp.mMyApp.appComponents.apiHelper.createProfile(signIn(), u.stringToRequestBody("Ann"), u.stringToRequestBody("Spain"),
            u.stringToRequestBody("Madrid"), u.stringToRequestBody("Madrid"), postalCode = u.stringToRequestBody("28001"),
            countryCode = u.stringToRequestBody(""), phoneNumber = u.stringToRequestBody("")).execute()
        location(true, true)
        val landing = AppRunner.launch(LandingActivity::class.java)
        // Selecting the profile item and settling puts the profile tab, with its change-language
        // entry, on screen.
        landing.findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = R.id.navProfile
        AppRunner.settle(landing)
        landing.findViewById<View>(R.id.tvChangeLanguage).performClick()
        val change = AppRunner.settle(landing)
        change.findViewById<View>(R.id.llGerman).performClick()
        change.findViewById<View>(R.id.btnProceed).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the dialog is accepted a new activity comes back, and its profile tab must be
        // selected again before its labels can be read.
        val restarted = AppRunner.settle(change)
        restarted.findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = R.id.navProfile
        AppRunner.settle(restarted)
        // containsAll lets the tab show other texts besides these German labels.
        assertEquals(true, shown(restarted).containsAll(listOf("Profil bearbeiten", "Karten verwalten", "Benachrichtigungen",
            "Passwort ändern", "Sprache ändern", "Kontakt", "Abmelden")))
    }
}
