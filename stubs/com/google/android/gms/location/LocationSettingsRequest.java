/*
 * Stand-in for Play services' LocationSettingsRequest (Play services don't run here): the requests
 * whose settings are checked.
 */
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static final class Builder {
        /** Any enabled provider serves the balanced-power requests made here. */
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        /** The settings screen is always what a resolution shows here. */
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
