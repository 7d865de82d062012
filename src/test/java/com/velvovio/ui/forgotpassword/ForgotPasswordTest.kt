/*
 * Tests the password reset flow: sign up through AuthScreens, request a code, enter the mailed
 * code, set a new password, then check logins against the backend. watchMail runs in setup so
 * mailedCode can read what the backend sends. The second test walks the refusals in order: an
 * unknown email, a five-digit code, a wrong six-digit code, then a resend whose newer code is
 * accepted.
 */
package com.velvovio.ui.forgotpassword

import android.view.View
import com.velvovio.AppRunner
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.login.AuthScreens
import com.velvovio.ui.login.AuthScreens.alertAfter
import com.velvovio.ui.login.AuthScreens.type
import com.velvovio.ui.login.LoginActivity
import com.velvovio.ui.newpassword.NewPasswordActivity
import com.velvovio.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @Before
    fun signedOut() {
        UserModel.setMInstance(null)
        // The backend must be running before watchMail and the sign-ups that follow.
        AppRunner.startBackend()
        AuthScreens.watchMail()
    }

    @Test
    fun mailedCodeLetsTheUserSetANewPasswordThatWorks() {
        val email = AuthScreens.newEmail("forgot")
        AuthScreens.signUp(email, "secret1")
        val login = AppRunner.launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.tvForgotPassword).performClick()
        val forgot = AppRunner.settle(login)
        forgot.type(R.id.etEmail, email)
        forgot.findViewById<View>(R.id.fabProceedArrow).performClick()
        AppRunner.settle(forgot)
        // tilCode is visible once the email step has succeeded.
        assertEquals(View.VISIBLE, forgot.findViewById<View>(R.id.tilCode).visibility)
        // mailedCode reads the reset code the backend mailed to this address.
        forgot.type(R.id.etCode, AuthScreens.mailedCode(email, "reset"))
        forgot.findViewById<View>(R.id.fabProceedArrow).performClick()
        val newPassword = AppRunner.settle(forgot)
        assertEquals(NewPasswordActivity::class.java, newPassword.javaClass)
        newPassword.type(R.id.etNewPassword, "better2")
        newPassword.type(R.id.etReEnterNewPassword, "better2")
        newPassword.findViewById<View>(R.id.fabProceedArrow).performClick()
        assertEquals(WelcomeActivity::class.java, AppRunner.settle(newPassword).javaClass)
        // The new password logs in with 200, and the old one is refused with 400.
        assertEquals(200, AuthScreens.login(email, "better2").code)
        assertEquals(400, AuthScreens.login(email, "secret1").code)
    }

    @Test
    fun unknownEmailAndWrongCodeAreRefusedAndResendSendsANewCode() {
        val email = AuthScreens.newEmail("resend")
        AuthScreens.signUp(email, "secret1")
        val forgot = AppRunner.launch(ForgotPasswordActivity::class.java)
        val arrow = forgot.findViewById<View>(R.id.fabProceedArrow)
        forgot.type(R.id.etEmail, AuthScreens.newEmail("nobody"))
        // alertAfter clicks the view and returns the alert text shown.
        assertEquals("No account is registered with this email", forgot.alertAfter(arrow))
        forgot.type(R.id.etEmail, email)
        forgot.alertAfter(arrow)
        val first = AuthScreens.mailedCode(email, "reset")
        forgot.type(R.id.etCode, "12345")
        assertEquals(forgot.getString(R.string.error_code), forgot.alertAfter(arrow))
        // Picks a six-digit code sure to differ from the mailed one: 000001 if the mailed code is
        // 000000, otherwise 000000.
        forgot.type(R.id.etCode, if (first == "000000") "000001" else "000000")
        assertEquals("The code is not valid", forgot.alertAfter(arrow))
        // Waits out the resend delay, then taps tvResendStatus; two reset codes must be on record,
        // and the latest is entered.
        AuthScreens.waitForResend()
        forgot.alertAfter(forgot.findViewById(R.id.tvResendStatus))
        assertEquals(2, AuthScreens.mailedCodes(email, "reset").size)
        forgot.type(R.id.etCode, AuthScreens.mailedCode(email, "reset"))
        arrow.performClick()
        assertEquals(NewPasswordActivity::class.java, AppRunner.settle(forgot).javaClass)
    }
}
