/*
 * Stand-in for Firebase Realtime Database's Query: a path in the in-process tree, optionally
 * narrowed to the children whose value at orderByChild's path equals equalTo's value.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final List<String> orderBy;
    private final boolean filtered;
    private final Object equal;

    Query(FirebaseDatabase db, List<String> path, List<String> orderBy, boolean filtered, Object equal) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equal = equal;
    }

    static List<String> split(List<String> base, String path) {
        List<String> out = new ArrayList<>(base);
        for (String key : path.split("/")) if (!key.isEmpty()) out.add(key);
        return Collections.unmodifiableList(out);
    }

    String getKeyOrNull() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    Object view(Object root) {
        Object node = FirebaseDatabase.at(root, path);
        // Without equalTo, the orderBy path is ignored and children stay in key order, whereas the
        // SDK sorts them by that child's value.
        if (!filtered) return node;
        TreeMap<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, Object> e : FirebaseDatabase.children(node).entrySet()) {
            if (Objects.equals(FirebaseDatabase.at(e.getValue(), orderBy), equal)) out.put(e.getKey(), e.getValue());
        }
        return out.isEmpty() ? null : out;
    }

    public Query orderByChild(String path) {
        // A second orderBy call just replaces the path, whereas the SDK throws
        // IllegalArgumentException.
        return new Query(db, this.path, split(Collections.<String>emptyList(), path), filtered, equal);
    }

    public Query equalTo(boolean value) {
        return new Query(db, path, orderBy, true, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.watch(this, listener, null);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.once(this, listener);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.watch(this, null, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unwatch(this, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.unwatch(this, listener);
    }
}
