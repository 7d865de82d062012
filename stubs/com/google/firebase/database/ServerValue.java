/*
 * Stand-in for Firebase Realtime Database's ServerValue: TIMESTAMP is a placeholder that
 * DatabaseReference.setValue replaces with the write's time (a Long, milliseconds).
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
