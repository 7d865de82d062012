package com.velvovio.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.velvovio.MyApp
import com.velvovio.helperutils.Utils
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration

/** Helpers for the sign-in screens' tests: find views by text, type, wait for an alert, read mailed codes. */
object AuthScreens {
    private val printed = ByteArrayOutputStream()

    init {
        val out = System.out
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) {
                out.write(b); synchronized(printed) { printed.write(b) }
            }
        }, true))
    }

    fun watchMail() = Unit

    /** The codes the backend printed for [email] ("verification" or "reset"), oldest first. */
    fun mailedCodes(email: String, kind: String): List<String> =
        Regex("$kind code for ${Regex.escape(email)}: (\\d{6})")
            .findAll(synchronized(printed) { printed.toString() }).map { it.groupValues[1] }.toList()

    fun mailedCode(email: String, kind: String) = mailedCodes(email, kind).last()

    /** Lets the 30 s resend countdown run out. */
    fun waitForResend() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))

    fun newEmail(tag: String) = tag + System.nanoTime() + "@example.com"

    fun signUp(email: String, password: String) =
        MyApp.mMyApp.appComponents.apiHelper.signUp(email, Utils.utils.getSHA1String(password), "token").execute().body()!!

    fun login(email: String, password: String) =
        MyApp.mMyApp.appComponents.apiHelper.login(email, Utils.utils.getSHA1String(password), "token").execute().body()!!

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun Activity.byText(text: String): View = find(window.decorView) { it is TextView && it.text.toString().equals(text, true) }!!

    /** Clicks [view] and returns the text of the alert it brings up (null if none within 5 s). */
    fun Activity.alertAfter(view: View): String? {
        find(window.decorView) { it.tag == "com.tapadoo.alerter" }?.let { (it.parent as ViewGroup).removeView(it) }
        view.performClick()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val alert = find(window.decorView) { it.tag == "com.tapadoo.alerter" }
            if (alert != null) return (find(alert) { it is TextView } as TextView?)?.text?.toString()
            Thread.sleep(20)
        }
        return null
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }
}
