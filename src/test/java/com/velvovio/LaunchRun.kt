package com.velvovio

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.velvovio.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Not a test: the README's start command runs it (mvn test -Dtest=LaunchRun [-Dlaunch=<activity class>]).
 * It starts the app from its launcher, or from the named activity, and prints the activity that ends up
 * in front with its view tree.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchRun {

    @Test
    fun launch() {
        val name = System.getProperty("launch")
        val intent = if (name.isNullOrEmpty()) {
            Intent(ApplicationProvider.getApplicationContext(), SplashActivity::class.java)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        } else {
            Intent().setClassName(ApplicationProvider.getApplicationContext<MyApp>(), name)
        }
        val front: Activity = AppRunner.launch(intent)
        println("In front: " + front.javaClass.name)
        dump(front.window.decorView, "")
    }

    private fun dump(view: View, indent: String) {
        val id = if (view.id > 0) " #" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()) else ""
        val text = if (view is TextView) " \"" + view.text + "\"" else ""
        val visibility = when (view.visibility) { View.VISIBLE -> ""; View.INVISIBLE -> " (invisible)"; else -> " (gone)" }
        println(indent + view.javaClass.simpleName + id + text + visibility)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
