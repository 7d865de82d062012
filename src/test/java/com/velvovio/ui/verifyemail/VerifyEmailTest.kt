/*
 * Exercises VerifyEmailActivity for a user who has just signed up and whose email is unverified.
 * Setup starts the backend, watches outgoing mail through AuthScreens, signs up, and saves a
 * UserModel holding the new access token. Codes are then read from the watched mail. emailVerified
 * asks the backend through accessTokenLogin whether the flag has changed.
 */
package com.velvovio.ui.verifyemail

import android.app.Activity
import android.view.View
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.login.AuthScreens
import com.velvovio.ui.login.AuthScreens.alertAfter
import com.velvovio.ui.login.AuthScreens.type
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerifyEmailTest {

    /**
     * JUnit 4 makes a new instance for each test, so every test gets its own address.
     */
    private val email = AuthScreens.newEmail("verify")
    private lateinit var token: String

    @Before
    fun signedIn() {
        UserModel.setMInstance(null)
        AppRunner.startBackend()
        AuthScreens.watchMail()
        token = AuthScreens.signUp(email, "secret1").data!!.accessToken!!
        UserModel.saveUserModel(UserModel(accessToken = token, email = email, emailStatus = false))
    }

    /**
     * Reads the flag the backend holds, apart from anything the screen reports.
     */
    private fun emailVerified() =
        MyApp.mMyApp.appComponents.apiHelper.accessTokenLogin(token).execute().body()!!.data!!.emailStatus

    @Test
    fun mailedCodeVerifiesTheEmail() {
        val verify = AppRunner.launch(VerifyEmailActivity::class.java)
        verify.type(R.id.etCode, AuthScreens.mailedCode(email, "verification"))
        verify.findViewById<View>(R.id.btnVerifyEmail).performClick()
        AppRunner.settle(verify)
        assertEquals(true, verify.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        // The success message goes back to the caller in the result intent under
        // KEY_PASSED_SUCCESS_MESSAGE.
        assertEquals("Your email has been verified", shadowOf(verify).resultIntent.getStringExtra("KEY_PASSED_SUCCESS_MESSAGE"))
        assertEquals(true, emailVerified())
    }

    @Test
    fun wrongCodeIsRefusedAndResendReplacesTheCode() {
        val verify = AppRunner.launch(VerifyEmailActivity::class.java)
        val first = AuthScreens.mailedCode(email, "verification")
        // Chooses a six-digit code certain to differ from the mailed one: "000000", or "000001"
        // when the mail held "000000".
        verify.type(R.id.etCode, if (first == "000000") "000001" else "000000")
        assertEquals("The code is not valid", verify.alertAfter(verify.findViewById(R.id.btnVerifyEmail)))
        AuthScreens.waitForResend()
        // The resend status view is tapped as the resend control; its alert is read but not
        // checked.
        verify.alertAfter(verify.findViewById(R.id.tvResendStatus))
        // A second mailed code shows that a new one was sent; the latest one is then the code that
        // must verify.
        assertEquals(2, AuthScreens.mailedCodes(email, "verification").size)
        assertEquals(false, emailVerified())
        verify.type(R.id.etCode, AuthScreens.mailedCode(email, "verification"))
        verify.findViewById<View>(R.id.btnVerifyEmail).performClick()
        AppRunner.settle(verify)
        assertEquals(true, emailVerified())
    }
}
