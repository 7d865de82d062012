/*
 * Robolectric tests of the sign-in screen, run against a backend started before each test. Each
 * test registers its own account through the API with AuthScreens.signUp, then drives the screens:
 * it launches an activity, fills the fields with type, and clicks. AppRunner.settle returns the
 * activity that results, and the tests compare its class with the expected next screen. The saved
 * UserModel is then checked to show whether a session was kept. Refusals are read with alertAfter,
 * which returns the text of the alert a click brings up.
 */
package com.velvovio.ui.login

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.helperutils.Utils
import com.velvovio.ui.landing.LandingActivity
import com.velvovio.commonmodels.UserModel
import com.velvovio.customviews.loader.LoadingDialog
import com.velvovio.ui.createProfile.CreateProfileActivity
import com.velvovio.ui.forgotpassword.ForgotPasswordActivity
import com.velvovio.ui.login.AuthScreens.alertAfter
import com.velvovio.ui.login.AuthScreens.byText
import com.velvovio.ui.login.AuthScreens.type
import com.velvovio.ui.signup.SignUpActivity
import com.velvovio.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Clearing the saved user makes every test start signed out, so a session from an earlier test
     * cannot change where login routes.
     */
    @Before
    fun signedOut() {
        UserModel.setMInstance(null)
        AppRunner.startBackend()
    }

    @Test
    fun loginFromWelcomeOpensCreateProfileAndKeepsTheSession() {
        // newEmail appends System.nanoTime, so each run registers a fresh account and signUp never
        // meets an email already on the backend.
        val email = AuthScreens.newEmail("login")
        AuthScreens.signUp(email, "secret1")
        val welcome = AppRunner.launch(WelcomeActivity::class.java)
        // byText matches case-insensitively, and the activity that settle returns after this click
        // is used as the login screen.
        welcome.byText("Login").performClick()
        val login = AppRunner.settle(welcome)
        login.type(R.id.etEmail, email)
        login.type(R.id.etPassword, "secret1")
        login.findViewById<android.view.View>(R.id.fabProceedArrow).performClick()
        // A freshly signed-up account has no profile, so login routes to CreateProfileActivity and
        // saves the user with profileStatus false.
        assertEquals(CreateProfileActivity::class.java, AppRunner.settle(login).javaClass)
        assertEquals(email, UserModel.getUserModel().email)
        assertEquals(false, UserModel.getUserModel().profileStatus)
    }

    @Test
    fun userWithAProfileLandsOnLanding() {
        val email = AuthScreens.newEmail("landing")
        // The access token from the sign-up response lets the test create a profile directly
        // through the API before any UI login.
        val token = AuthScreens.signUp(email, "secret1").data!!.accessToken!!
        val u = Utils.utils
        // Empty country code and phone number are still sent as request bodies. Only the name
        // "Ann" is checked later.
        MyApp.mMyApp.appComponents.apiHelper.createProfile(token, u.stringToRequestBody("Ann"), u.stringToRequestBody("Spain"),
            u.stringToRequestBody("Madrid"), u.stringToRequestBody("Madrid"), postalCode = u.stringToRequestBody("28001"),
            countryCode = u.stringToRequestBody(""), phoneNumber = u.stringToRequestBody("")).execute()
        val login = AppRunner.launch(LoginActivity::class.java)
        login.type(R.id.etEmail, email)
        login.type(R.id.etPassword, "secret1")
        login.findViewById<android.view.View>(R.id.fabProceedArrow).performClick()
        // Because a profile now exists, login goes to LandingActivity, and the saved user's name
        // comes from that profile.
        assertEquals(LandingActivity::class.java, AppRunner.settle(login).javaClass)
        assertEquals("Ann", UserModel.getUserModel().name)
    }

    @Test
    fun wrongPasswordBadEmailAndOfflineAreRefusedWithAMessage() {
        val email = AuthScreens.newEmail("login")
        AuthScreens.signUp(email, "secret1")
        val login = AppRunner.launch(LoginActivity::class.java)
        val arrow = login.findViewById<android.view.View>(R.id.fabProceedArrow)
        // The three refusals run in this order on one screen. A malformed email is refused with
        // error_email, and a well-formed email with the wrong password gets the backend's message.
        // The network is removed last so the second case still reaches the backend.
        login.type(R.id.etEmail, "not-an-email")
        login.type(R.id.etPassword, "secret1")
        assertEquals(login.getString(R.string.error_email), login.alertAfter(arrow))
        login.type(R.id.etEmail, email)
        login.type(R.id.etPassword, "wrong1")
        assertEquals("Invalid email or password", login.alertAfter(arrow))
        val cm = login.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(login.getString(R.string.networkerror), login.alertAfter(arrow))
        // After all three refusals the saved token prints as "null", so no attempt stored a
        // session.
        assertEquals("null", UserModel.getUserModel().accessToken.toString())
    }

    @Test
    fun aLoaderShownAgainLeavesNoneOnScreen() {
        val login = AppRunner.launch(LoginActivity::class.java)
        // Showing the loader twice and dismissing once must leave no dialog showing, so a second
        // show must not leave an earlier dialog behind.
        LoadingDialog.loader.showLoader(login)
        LoadingDialog.loader.showLoader(login)
        LoadingDialog.loader.dismissLoader()
        assertEquals(0, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    @Test
    fun linksOpenForgotPasswordOverLoginAndSignUpInsteadOfIt() {
        val login = AppRunner.launch(LoginActivity::class.java)
        // Forgot password opens on top of login, which is not finishing. Sign up then replaces
        // login, so login.isFinishing becomes true.
        login.findViewById<android.view.View>(R.id.tvForgotPassword).performClick()
        assertEquals(ForgotPasswordActivity::class.java, AppRunner.settle(login).javaClass)
        assertEquals(false, login.isFinishing)
        login.byText("Sign up").performClick()
        assertEquals(SignUpActivity::class.java, AppRunner.settle(login).javaClass)
        assertEquals(true, login.isFinishing)
    }
}
