/*
 * Stand-in for Play services' LocationCallback (Play services don't run here): receives the fixes
 * the fused client passes on from Android's LocationManager.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
