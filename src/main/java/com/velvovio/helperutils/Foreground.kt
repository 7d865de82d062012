/*
 * Counts the app's started activities through lifecycle callbacks registered on the Application.
 * It reports the app as in the background when that count is zero. A single shared instance is
 * created and registered by init, and get returns it, so init must run before any call to get.
 * Only the start and stop callbacks change state.
 */
package com.velvovio.helperutils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks whether any of the app's activities is started, so the push code knows if the app is in
 * the foreground.
 */
class Foreground private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities. When switching screens the new activity starts before the
     * old one stops, so the count goes 1, 2, 1 and does not drop to zero in between.
     */
    private var mStarted = 0

    val isBackground: Boolean
        get() = mStarted == 0

    override fun onActivityStarted(activity: Activity) {
        mStarted++
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count at zero or above if a stop arrives without a recorded start,
        // for example for an activity started before init ran.
        if (mStarted > 0) mStarted--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private var mInstance: Foreground? = null

        /**
         * Repeated calls return the first instance and do not register the callbacks a second
         * time.
         */
        fun init(application: Application): Foreground {
            if (mInstance == null) {
                mInstance = Foreground()
                application.registerActivityLifecycleCallbacks(mInstance)
            }
            return mInstance!!
        }

        fun get(): Foreground {
            // Throws NullPointerException if init has not been called yet.
            return mInstance!!
        }
    }
}
