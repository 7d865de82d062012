/*
 * Stand-in for Firebase Instance ID (push tokens; a remote service). The token is the one the app
 * stored from onNewToken (shared preferences "VELVOVIO_PREF", key "KEY_DEVICETOKEN"); before there
 * is one, a random token made once per process.
 */
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private String generated;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        Application app = ActivityThread.currentApplication();
        String token = app == null ? null
                : app.getSharedPreferences("VELVOVIO_PREF", Context.MODE_PRIVATE).getString("KEY_DEVICETOKEN", null);
        if (token == null || token.isEmpty() || token.equals("null")) {
            if (generated == null) {
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                generated = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            }
            token = generated;
        }
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
