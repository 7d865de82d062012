package com.velvovio.ui.createProfile.model

import com.google.gson.annotations.SerializedName

/**
 * The server's list of countries, or of a country's cities.
 */
data class ResponseCountryCity(

    @field:SerializedName("code")
    val code: Int? = null,

    @field:SerializedName("data")
    val data: ArrayList<DataItem>? = null,

    @field:SerializedName("message")
    val message: String? = null
) {
    data class DataItem(

        @field:SerializedName("name")
        val name: String? = null
    )
}
