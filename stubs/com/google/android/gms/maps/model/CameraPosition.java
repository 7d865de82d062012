/*
 * Stand-in for Play services' maps CameraPosition (the map is a remote service, not run here):
 * where the map's camera points.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
