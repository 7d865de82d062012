/*
 * Robolectric test that the new-password screen refuses three cases in turn: a password that is
 * too short, a reset that has not been verified, and a device with no network. The screen is
 * opened for a freshly registered email without any reset code having been verified. Afterwards,
 * logging in with the original password still works, which shows that none of the refused attempts
 * changed it.
 */
package com.velvovio.ui.newpassword

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.velvovio.AppRunner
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
class NewPasswordTest {

    @Before
    fun signedOut() {
        UserModel.setMInstance(null)
    }

    @Test
    fun shortPasswordUnverifiedResetAndOfflineAreRefused() {
        val email = AuthScreens.newEmail("newpw")
        // The backend is started here because this test's @Before only clears the saved user.
        AppRunner.startBackend()
        AuthScreens.signUp(email, "secret1")
        // The email reaches the screen only through the KEY_EMAIL extra. No reset code step runs
        // first.
        val screen = AppRunner.launch(Intent(ApplicationProvider.getApplicationContext(), NewPasswordActivity::class.java).putExtra("KEY_EMAIL", email))
        val arrow = screen.findViewById<View>(R.id.fabProceedArrow)
        screen.type(R.id.etNewPassword, "abc")
        assertEquals(screen.getString(R.string.error_passwordtooshort), screen.alertAfter(arrow))
        screen.type(R.id.etNewPassword, "better2")
        screen.type(R.id.etReEnterNewPassword, "better2")
        // Matching, long-enough passwords pass the local checks, and the backend refuses them
        // because no reset code was verified.
        assertEquals("Please verify the reset code first", screen.alertAfter(arrow))
        shadowOf(screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertEquals(screen.getString(R.string.networkerror), screen.alertAfter(arrow))
        // code here is a field of the response body returned by login, and 200 shows the original
        // password still signs in.
        assertEquals(200, AuthScreens.login(email, "secret1").code)
    }
}
