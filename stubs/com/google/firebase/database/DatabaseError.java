/*
 * Stand-in for Firebase Realtime Database's DatabaseError. The in-process tree has no network or
 * rules that could refuse a read, so none is ever raised; callers only name the type.
 */
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
