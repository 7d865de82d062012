/*
 * Walks the sign-up path on Robolectric with a backend started before each test. The user enters
 * an email on SignUpActivity, then a password and the policy checkbox on CreatePasswordActivity,
 * and ends on CreateProfileActivity. The account itself is checked by logging in. The login must
 * succeed with 200 once sign-up finishes, and must fail with 400 when the password screen refused
 * to proceed.
 */
package com.velvovio.ui.signup

import android.view.View
import com.velvovio.AppRunner
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.createProfile.CreateProfileActivity
import com.velvovio.ui.createpassword.CreatePasswordActivity
import com.velvovio.ui.login.AuthScreens
import com.velvovio.ui.login.AuthScreens.alertAfter
import com.velvovio.ui.login.AuthScreens.byText
import com.velvovio.ui.login.AuthScreens.type
import com.velvovio.ui.welcome.WelcomeActivity
import androidx.appcompat.widget.AppCompatCheckBox
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @Before
    fun signedOut() {
        UserModel.setMInstance(null)
        AppRunner.startBackend()
    }

    @Test
    fun getStartedCreatesTheAccountAndOpensCreateProfile() {
        val email = AuthScreens.newEmail("signup")
        val welcome = AppRunner.launch(WelcomeActivity::class.java)
        welcome.byText("Get started").performClick()
        val signUp = AppRunner.settle(welcome)
        signUp.type(R.id.etEmail, email)
        signUp.findViewById<View>(R.id.fabProceedArrow).performClick()
        val password = AppRunner.settle(signUp)
        assertEquals(CreatePasswordActivity::class.java, password.javaClass)
        password.type(R.id.etPassword, "secret1")
        password.type(R.id.etReEnterPassword, "secret1")
        // The policy box is set directly rather than clicked; the last test shows the screen
        // refuses to continue without it.
        password.findViewById<AppCompatCheckBox>(R.id.cbPolicy).isChecked = true
        password.findViewById<View>(R.id.fabProceedArrow).performClick()
        assertEquals(CreateProfileActivity::class.java, AppRunner.settle(password).javaClass)
        // Finishing sign-up also leaves the new address in the shared UserModel.
        assertEquals(email, UserModel.getUserModel().email)
        assertEquals(200, AuthScreens.login(email, "secret1").code)
    }

    @Test
    fun badOrTakenEmailStaysOnSignUp() {
        val email = AuthScreens.newEmail("taken")
        // The address is registered first, so entering it below hits the taken-email case.
        AuthScreens.signUp(email, "secret1")
        val signUp = AppRunner.launch(SignUpActivity::class.java)
        val arrow = signUp.findViewById<View>(R.id.fabProceedArrow)
        signUp.type(R.id.etEmail, "nobody@")
        // "nobody@" has nothing after the @, so the app's own error_email text is expected.
        assertEquals(signUp.getString(R.string.error_email), signUp.alertAfter(arrow))
        signUp.type(R.id.etEmail, email)
        // This text is the same one Api.checkNewEmail gives when a user with that email already
        // exists.
        assertEquals("This email is already registered", signUp.alertAfter(arrow))
        assertEquals(SignUpActivity::class.java, AppRunner.settle(signUp).javaClass)
    }

    @Test
    fun passwordNeedsAMatchAndThePolicyBeforeAnAccountIsMade() {
        val email = AuthScreens.newEmail("policy")
        // Launched directly, the password screen gets its email through the KEY_EMAIL extra.
        val password = AppRunner.launch(Intent(ApplicationProvider.getApplicationContext(), CreatePasswordActivity::class.java).putExtra("KEY_EMAIL", email))
        val arrow = password.findViewById<View>(R.id.fabProceedArrow)
        password.type(R.id.etPassword, "secret1")
        password.type(R.id.etReEnterPassword, "secret2")
        assertEquals(password.getString(R.string.error_passwordmismatched), password.alertAfter(arrow))
        password.type(R.id.etReEnterPassword, "secret1")
        assertEquals(password.getString(R.string.error_please_agree_to_privacy_policy), password.alertAfter(arrow))
        // A 400 on login shows that neither refused attempt created the account.
        assertEquals(400, AuthScreens.login(email, "secret1").code)
    }
}
