// Stand-in for the geocoding service behind android.location.Geocoder, which this host lacks: a
// Robolectric shadow (named in robolectric.properties) that answers getFromLocation with the nearest
// places of the backend stand-in's data (stubs/backend/data.json).
package com.velvovio

import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

@Implements(Geocoder::class)
class PlacesGeocoder {

    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        val text = PlacesGeocoder::class.java.getResourceAsStream("/backend/data.json")!!.use { it.readBytes().toString(Charsets.UTF_8) }
        val places = JsonParser.parseString(text).asJsonObject.getAsJsonArray("places").map { it.asJsonObject }
        return places.sortedBy { distance(latitude, longitude, it) }.take(maxResults).map { address(it) }
    }

    private fun distance(latitude: Double, longitude: Double, p: JsonObject): Float {
        val d = FloatArray(1)
        Location.distanceBetween(latitude, longitude, p["lat"].asDouble, p["lng"].asDouble, d)
        return d[0]
    }

    /** The place's components as Places details name them (see AddressFromPlacesAPIEventHandler). */
    private fun address(p: JsonObject) = Address(Locale.getDefault()).apply {
        for (c in p.getAsJsonArray("components").map { it.asJsonArray }) {
            val name = c[0].asString
            when (c[1].asString) {
                "sublocality_level_1" -> subLocality = name
                "administrative_area_level_2" -> locality = name
                "administrative_area_level_1" -> adminArea = name
                "postal_code" -> postalCode = name
                "country" -> countryName = name
            }
        }
        setAddressLine(0, p["address"].asString)
    }
}
