/*
 * Carries one picked address and its coordinates, all as strings, between activities as a
 * Parcelable; writeToParcel and createFromParcel must agree on the order of the nine fields.
 */
package com.velvovio.ui.addressfromplaces.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A picked address. It is built with postalCode and latitude, which are kept (and read) as pincode
 * and latitide.
 */
class LocationResultModel(
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var state: String? = null,
    var city: String? = null,
    var subLocality: String? = null,
    postalCode: String? = null,
    latitude: String? = null,
    var longitude: String? = null,
    var country: String? = null
) : Parcelable {

    var pincode: String? = postalCode
    var latitide: String? = latitude

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match the positions read back in createFromParcel; pincode and latitide
        // go into the postalCode and latitude slots.
        for (s in arrayOf(addressLine1, addressLine2, state, city, subLocality, pincode, latitide, longitude, country))
            parcel.writeString(s)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationResultModel> {
        override fun createFromParcel(parcel: Parcel): LocationResultModel {
            // Reads nine strings in the order written; a null that was written comes back as null.
            val s = Array(9) { parcel.readString() }
            return LocationResultModel(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8])
        }

        override fun newArray(size: Int): Array<LocationResultModel?> = arrayOfNulls(size)
    }
}
