package com.velvovio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.velvovio.service.MyFirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/**
 * Runs the app as a user would: starts the backend stand-in, launches an activity through the
 * manifest, lets its handlers, timers and network calls run, starts every activity they start, hands
 * a finished activity's result back to the one that asked for it, and keeps the intents meant for
 * other apps (browser, share, pickers) in [external]. Like the push service on a device, it hands the
 * app's messaging service a new push token when it starts the app.
 */
object AppRunner {

    private class Started(val activity: Activity, val intent: Intent, val caller: Activity?, val forResult: Boolean)

    private val stack = ArrayList<Started>()

    /** Intents with no component of this app, in the order they were sent. */
    val external = ArrayList<Intent>()

    /** The push token delivered to the app at the last launch. */
    var token = ""
        private set

    fun startBackend() {
        Backend.start(3030)
    }

    /** Launches [intent] and returns the activity in front once nothing new has happened for a while. */
    fun launch(intent: Intent): Activity {
        startBackend()
        stack.clear()
        external.clear()
        token = UUID.randomUUID().toString()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken(token)
        return settle(start(intent, null, false))
    }

    fun launch(activity: Class<out Activity>): Activity =
        launch(Intent(ApplicationProvider.getApplicationContext(), activity))

    /**
     * Lets [current] and the activities under it run (e.g. after a click) and returns the activity in
     * front once nothing new has happened for a while.
     */
    fun settle(current: Activity): Activity {
        val app = shadowOf(ApplicationProvider.getApplicationContext<MyApp>())
        if (stack.none { it.activity === current }) stack.add(Started(current, current.intent, null, false))
        var quiet = 0
        while (quiet < 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
            quiet++
            val forResult = shadowOf(front()).nextStartedActivityForResult
            val next = app.nextStartedActivity
            if (next != null) {
                quiet = 0
                if (next.component == null || next.component!!.packageName != ApplicationProvider.getApplicationContext<MyApp>().packageName) {
                    external.add(next)
                } else {
                    start(next, front(), forResult != null && forResult.requestCode >= 0)
                }
            }
            while (stack.size > 1 && stack.last().activity.isFinishing) {
                val done = stack.removeAt(stack.size - 1)
                if (done.forResult && done.caller != null && !done.caller.isFinishing) {
                    val result = shadowOf(done.activity)
                    shadowOf(done.caller).receiveResult(done.intent, result.resultCode, result.resultIntent)
                }
                quiet = 0
            }
        }
        return front()
    }

    /**
     * Plays the gallery app that answers the last pick intent [caller] sent: puts a picture into the
     * device's media store and answers with its content Uri, then lets the app run.
     */
    fun answerPick(caller: Activity): Activity {
        val picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val uri = MediaStore.Images.Media.insertImage(caller.contentResolver, picture, "picked", null)
        shadowOf(caller).receiveResult(external.last(), Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
        return settle(caller)
    }

    /** The activity in front: the last one started that is not finishing. */
    fun front(): Activity = stack.last { !it.activity.isFinishing || it === stack.first() }.activity

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent, caller: Activity?, forResult: Boolean): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        stack.add(Started(activity, intent, caller, forResult))
        return activity
    }
}
