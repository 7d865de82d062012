/*
 * Robolectric tests on the application built from the manifest: its static instance, API helper,
 * font and animation are set before the test runs, and getCurrentLanguage maps the saved KEY_LANG
 * value to a language code.
 */
package com.velvovio

import androidx.test.core.app.ApplicationProvider
import com.velvovio.helperutils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MyAppTest {

    @Test
    fun applicationStartsThroughTheManifest() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        assertSame(app, MyApp.mMyApp)
        assertNotNull(app.getAppComponents().getApiHelper())
        assertNotNull(MyApp.fontFuturaBold)
        assertNotNull(app.layoutanimator_downtoup)
        // With nothing saved, getString returns the text "null", and the language still resolves
        // to "en".
        assertEquals("null", Utils.getUtils().getString("KEY_LANG"))
        assertEquals("en", app.getCurrentLanguage())
    }

    @Test
    fun languageFollowsTheSavedKey() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        // The key stores the app's german_fix string, not a code; getCurrentLanguage turns it into
        // "de".
        Utils.utils.setString("KEY_LANG", app.getString(R.string.german_fix))
        assertEquals("de", app.getCurrentLanguage())
        app.updateLanguage(app)
        // updateLanguage changes the resources' configuration locale, which is read here through
        // Configuration.locale.
        assertEquals(Locale("de"), app.resources.configuration.locale)
        // An unrecognised value falls back to "en".
        Utils.utils.setString("KEY_LANG", "unknown")
        assertEquals("en", app.getCurrentLanguage())
    }
}
