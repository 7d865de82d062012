package com.velvovio

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app as a user would: starts the backend stand-in, launches an activity through the
 * manifest, lets its handlers and network calls run, and follows every activity it starts.
 */
object AppRunner {

    fun startBackend() {
        Backend.start(3030)
    }

    /** Launches [intent] and returns the activity in front once nothing new has started for a while. */
    fun launch(intent: Intent): Activity {
        startBackend()
        val app = shadowOf(ApplicationProvider.getApplicationContext<MyApp>())
        var front: Activity = start(intent)
        var quiet = 0
        while (quiet < 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
            val next = app.nextStartedActivity
            if (next == null) {
                quiet++
            } else {
                front = start(next)
                quiet = 0
            }
        }
        return front
    }

    fun launch(activity: Class<out Activity>): Activity =
        launch(Intent(ApplicationProvider.getApplicationContext(), activity))

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
