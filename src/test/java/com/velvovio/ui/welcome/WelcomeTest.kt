/*
 * Opens each legal link on WelcomeActivity and checks that WebviewActivity loads the admin base
 * URL joined with that page's path. It also checks that pressing back returns to the same welcome
 * instance.
 */
package com.velvovio.ui.welcome

import android.webkit.WebView
import com.velvovio.AppRunner
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.login.AuthScreens.byText
import com.velvovio.ui.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    @Before
    fun signedOut() {
        UserModel.setMInstance(null)
    }

    @Test
    fun termsAndPrivacyOpenTheAdminPagesInTheWebview() {
        val welcome = AppRunner.launch(WelcomeActivity::class.java)
        // The base comes from the admin_base_url resource, so the expected addresses follow
        // whatever that resource holds.
        val admin = welcome.getString(R.string.admin_base_url)
        for ((link, page) in listOf("Terms of use" to "termsAndConditions", "Privacy policy" to "privacyPolicy")) {
            welcome.byText(link).performClick()
            val web = AppRunner.settle(welcome)
            assertEquals(WebviewActivity::class.java, web.javaClass)
            assertEquals(admin + page, shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
            web.onBackPressed()
            // Comparing the activity itself, not its class, checks that the original welcome
            // instance is back rather than a new one.
            assertEquals(welcome, AppRunner.settle(web))
        }
    }
}
