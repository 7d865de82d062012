/*
 * Follows the Terms of use and Privacy policy links from WelcomeActivity into the web view and
 * checks the exact address each one loads, pressing back between the two.
 */
package com.velvovio.ui.webview

import android.webkit.WebView
import com.velvovio.AppRunner
import com.velvovio.R
import com.velvovio.ui.landing.clickText
import com.velvovio.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebviewTest {

    @Test
    fun termsAndPrivacyLoadFromTheAdminSetting() {
        val welcome = AppRunner.launch(WelcomeActivity::class.java)
        clickText(welcome, welcome.getString(R.string.termofuse))
        val terms = AppRunner.settle(welcome)
        // The full expected address also fixes the local admin host and port these tests use.
        assertEquals("http://127.0.0.1:3030/admin/termsAndConditions", shadowOf(terms.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        terms.onBackPressed()
        AppRunner.settle(welcome)
        clickText(welcome, welcome.getString(R.string.privacypolicy))
        val policy = AppRunner.settle(welcome)
        assertEquals("http://127.0.0.1:3030/admin/privacyPolicy", shadowOf(policy.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
