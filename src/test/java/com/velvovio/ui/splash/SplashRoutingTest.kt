/*
 * Checks which screen SplashActivity opens for four saved states. The states are: no language, a
 * saved language, a valid access token whose profile is unfinished, and a token the backend
 * refuses. Each case is set up by writing KEY_LANG or a UserModel before launch, after the
 * UserModel instance is cleared.
 */
package com.velvovio.ui.splash

import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.commonmodels.UserModel
import com.velvovio.helperutils.Utils
import com.velvovio.ui.createProfile.CreateProfileActivity
import com.velvovio.ui.login.LoginActivity
import com.velvovio.ui.selectlanguage.SelectLanguageActivity
import com.velvovio.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @Before
    fun freshInstall() {
        UserModel.setMInstance(null)
    }

    @Test
    fun freshInstallAsksForTheLanguage() {
        assertEquals(SelectLanguageActivity::class.java, AppRunner.launch(SplashActivity::class.java).javaClass)
    }

    @Test
    fun savedLanguageOpensWelcome() {
        Utils.utils.setString("KEY_LANG", "English")
        assertEquals(WelcomeActivity::class.java, AppRunner.launch(SplashActivity::class.java).javaClass)
    }

    @Test
    fun acceptedTokenWithoutProfileOpensCreateProfile() {
        AppRunner.startBackend()
        val api = MyApp.mMyApp.appComponents.apiHelper
        val email = "splash" + System.nanoTime() + "@example.com"
        // The account is made through the API helper, with the password passed through
        // getSHA1String, so the test holds a real access token without using the screens.
        val user = api.signUp(email, Utils.utils.getSHA1String("secret1"), "token").execute().body()!!.data!!
        // profileStatus false is the condition that must route the launch to
        // CreateProfileActivity.
        UserModel.saveUserModel(UserModel(accessToken = user.accessToken, email = email, profileStatus = false))
        assertEquals(CreateProfileActivity::class.java, AppRunner.launch(SplashActivity::class.java).javaClass)
    }

    @Test
    fun refusedTokenLogsOutToLogin() {
        UserModel.saveUserModel(UserModel(accessToken = "not-a-token"))
        assertEquals(LoginActivity::class.java, AppRunner.launch(SplashActivity::class.java).javaClass)
        // After the refusal, KEY_USERMODEL must hold the literal text "null".
        assertEquals("null", Utils.utils.getString("KEY_USERMODEL"))
    }
}
