/*
 * Stand-in for the Places SDK's Place (Places is a remote service, not run here): the fields of a
 * place that a fetch asked for; the others are null.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, PLUS_CODE, LAT_LNG }

    private final String address;
    private final AddressComponents addressComponents;
    private final LatLng latLng;

    public Place(String address, AddressComponents addressComponents, LatLng latLng) {
        this.address = address;
        this.addressComponents = addressComponents;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
