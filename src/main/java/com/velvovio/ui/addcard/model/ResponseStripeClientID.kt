/*
 * Gson model of the backend's client-secret reply, with a status code, a message and a nested data
 * object holding the Stripe client secret.
 */
package com.velvovio.ui.addcard.model

import com.google.gson.annotations.SerializedName

data class ResponseStripeClientID(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val `data`: Data? = null,
    @SerializedName("message")
    val message: String? = null
){
    data class Data(
        @SerializedName("clientSecret")
        val clientSecret: String? = null
    )
}
