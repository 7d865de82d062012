/*
 * Stand-in for Fabric's kit loader (not served here): starts each crash-reporting kit it is given.
 */
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            if (kit instanceof Crashlytics) ((Crashlytics) kit).start();
        }
    }
}
