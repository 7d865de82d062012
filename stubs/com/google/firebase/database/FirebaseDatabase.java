/*
 * Stand-in for Firebase Realtime Database (a remote service): one in-process tree per process.
 * Values are plain maps (sorted by key), Strings, Longs, Doubles and Booleans. Listeners are called
 * on the main looper, at once with the current data and again whenever the data they watch changes.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private Object root;
    private final List<Watch> watches = new ArrayList<>();

    /**
     * Needs no FirebaseApp, whereas the SDK's getInstance throws IllegalStateException when the
     * default app has not been initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static Object at(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    /** Copies the maps along the path, so earlier views of the tree never change. */
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(children(node));
        Object child = with(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) copy.remove(path.get(i));
        else copy.put(path.get(i), child);
        return copy.isEmpty() ? null : copy;
    }

    synchronized void write(List<String> path, Object value) {
        root = with(root, path, 0, value);
        for (Watch w : watches) w.refresh();
    }

    synchronized void once(Query query, ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(query.getKeyOrNull(), query.view(root));
        post(() -> listener.onDataChange(snapshot));
    }

    synchronized void watch(Query query, ValueEventListener value, ChildEventListener child) {
        Watch w = new Watch(query, value, child);
        watches.add(w);
        w.deliver(null, w.seen);
    }

    /** Stops the listener added at the query's location; it hears of no later change there. */
    synchronized void unwatch(Query query, Object listener) {
        watches.removeIf(w -> w.query.path.equals(query.path) && (w.value == listener || w.child == listener));
    }

    private final class Watch {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        Object seen;

        Watch(Query query, ValueEventListener value, ChildEventListener child) {
            this.query = query;
            this.value = value;
            this.child = child;
            seen = query.view(root);
        }

        void refresh() {
            Object now = query.view(root);
            if (Objects.equals(now, seen)) return;
            Object old = seen;
            seen = now;
            deliver(old, now);
        }

        void deliver(Object old, Object now) {
            if (value != null) {
                final DataSnapshot snapshot = new DataSnapshot(query.getKeyOrNull(), now);
                post(() -> value.onDataChange(snapshot));
                return;
            }
            final Map<String, Object> before = children(old), after = children(now);
            post(() -> {
                for (Map.Entry<String, Object> e : before.entrySet()) {
                    if (!after.containsKey(e.getKey())) child.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
                }
                String previous = null;
                // Added and changed children are reported interleaved in key order, where the SDK
                // raises every onChildAdded before any onChildChanged.
                for (Map.Entry<String, Object> e : after.entrySet()) {
                    Object was = before.get(e.getKey());
                    DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                    if (was == null) child.onChildAdded(snapshot, previous);
                    else if (!was.equals(e.getValue())) child.onChildChanged(snapshot, previous);
                    previous = e.getKey();
                }
            });
        }
    }
}
