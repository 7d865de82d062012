/*
 * Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-process tree.
 * setValue turns the object into plain values (through Gson, as the real SDK maps bean properties),
 * with ServerValue.TIMESTAMP resolved to the current time as a Long; null removes the location.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int[] lastRandom = new int[12];
    private static long lastPushTime;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, Collections.<String>emptyList(), false, null);
    }

    /**
     * Keys are not validated here, whereas the SDK's child throws on keys containing . # $ [ or ].
     */
    public DatabaseReference child(String path) {
        return new DatabaseReference(db, split(this.path, path));
    }

    /** A new child whose key sorts after every key pushed before it (time, then a random tail). */
    public DatabaseReference push() {
        return child(pushKey());
    }

    private static synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = lastRandom.length - 1;
            for (; i >= 0 && lastRandom[i] == 63; i--) lastRandom[i] = 0;
            if (i >= 0) lastRandom[i]++;
        } else {
            for (int i = 0; i < lastRandom.length; i++) lastRandom[i] = RANDOM.nextInt(64);
        }
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) key[i] = PUSH_CHARS.charAt((int) (now % 64));
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }

    public String getKey() {
        return getKeyOrNull();
    }

    /**
     * Returns void, where the SDK's setValue returns a Task<Void>.
     */
    public void setValue(Object value) {
        db.write(path, plain(DataSnapshot.GSON.toJsonTree(value), System.currentTimeMillis()));
    }

    public void setValue(Object value, CompletionListener listener) {
        setValue(value);
        FirebaseDatabase.post(() -> listener.onComplete(null, this));
    }

    private static Object plain(JsonElement e, long now) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            JsonElement sv = o.get(".sv");
            if (o.size() == 1 && sv != null && sv.isJsonPrimitive() && "timestamp".equals(sv.getAsString())) return now;
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, JsonElement> c : o.entrySet()) {
                Object v = plain(c.getValue(), now);
                if (v != null) map.put(c.getKey(), v);
            }
            return map.isEmpty() ? null : map;
        }
        // Arrays stay Java lists, so at and children find no children in them, unlike the SDK,
        // which stores an array as children keyed 0, 1, 2 and so on.
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement c : e.getAsJsonArray()) list.add(plain(c, now));
            return list;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isString()) return p.getAsString();
        Number n = p.getAsNumber();
        double d = n.doubleValue();
        return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) n.longValue() : (Object) d;
    }
}
