/*
 * Stand-in for Crashlytics' crash-reporting kit (not served here): it keeps the app's uncaught
 * exceptions in a list and hands them on to the handler that was there before.
 */
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.List;

public class Crashlytics {
    static final List<Throwable> reported = new ArrayList<>();

    /** Called by Fabric.with: starts catching the uncaught exceptions. */
    public void start() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            synchronized (reported) {
                reported.add(error);
            }
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }
}
