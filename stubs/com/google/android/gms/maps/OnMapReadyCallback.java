/*
 * Stand-in for Play services' maps OnMapReadyCallback (the map is a remote service, not run here).
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
