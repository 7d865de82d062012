/*
 * Gson fills these properties from a JSON reply by the key in each @field:SerializedName, which
 * puts the annotation on the backing field that Gson reads and writes. Every property is nullable
 * and defaults to null, so a key absent from the JSON leaves its property null, and callers must
 * check before use.
 */
package com.velvovio.commonmodels

import com.google.gson.annotations.SerializedName

/**
 * The server's answer that carries the user's profile and session.
 */
data class ResponseUser(

    @field:SerializedName("code")
    val code: Int? = null,

    @field:SerializedName("data")
    val data: Data? = null,

    @field:SerializedName("message")
    val message: String? = null
) {
    /**
     * phoneNumber is typed Any?, so Gson stores whatever JSON value arrives in its own default
     * type: a string as String, a number as Double, an object as a map. The JSON key "_id" lands
     * in id, and "AndroidLatestVersion", with a capital A, lands in androidLatestVersion; keys
     * must match the server's spelling exactly.
     */
    data class Data(

        @field:SerializedName("country")
        val country: String? = null,

        @field:SerializedName("emailStatus")
        val emailStatus: Boolean? = null,

        @field:SerializedName("phoneNumber")
        val phoneNumber: Any? = null,

        @field:SerializedName("profilePicUrl")
        val profilePicUrl: String? = null,

        @field:SerializedName("city")
        val city: String? = null,

        @field:SerializedName("state")
        val state: String? = null,

        @field:SerializedName("postalCode")
        val postalCode: String? = null,

        @field:SerializedName("addressLine1")
        val addressLine1: String? = null,

        @field:SerializedName("addressLine2")
        val addressLine2: String? = null,

        @field:SerializedName("countryCode")
        val countryCode: String? = null,

        @field:SerializedName("profileStatus")
        val profileStatus: Boolean? = null,

        @field:SerializedName("name")
        val name: String? = null,

        @field:SerializedName("_id")
        val id: String? = null,

        @field:SerializedName("accessToken")
        val accessToken: String? = null,

        @field:SerializedName("isNotificationEnable")
        val isNotificationEnable: Boolean? = null,

        @field:SerializedName("email")
        val email: String? = null,

        @field:SerializedName("AndroidLatestVersion")
        val androidLatestVersion: String? = null,

        @field:SerializedName("iosLatestVersion")
        val iosLatestVersion: String? = null,

        @field:SerializedName("forceUpdate")
        val forceUpdate: Boolean? = null
    )
}
