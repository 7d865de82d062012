/*
 * Stand-in for Play services' LocationSettingsStates (Play services don't run here).
 */
package com.google.android.gms.location;

public final class LocationSettingsStates {
    LocationSettingsStates() {
    }
}
