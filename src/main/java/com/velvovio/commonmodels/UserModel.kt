/*
 * Keeps one user record, mapped to JSON field names through Gson, in a static cache that is backed
 * by a string stored through Utils under "KEY_USERMODEL". getUserModel reads the cache first, then
 * the stored JSON, and otherwise falls back to an empty model. saveUserModel updates both the
 * cache and storage. setMInstance changes only the cache, so storage keeps the older value.
 */
package com.velvovio.commonmodels

import com.velvovio.helperutils.Utils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class UserModel(

    @field:SerializedName("country")
    val country: String? = null,

    @field:SerializedName("emailStatus")
    var emailStatus: Boolean? = null,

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
    val notificationEnable: Boolean? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("AndroidLatestVersion")
    val androidLatestVersion: String? = null,

    @field:SerializedName("iosLatestVersion")
    val iosLatestVersion: String? = null,

    @field:SerializedName("forceUpdate")
    val forceUpdate: Boolean? = null,

    )  {
    /**
     * The properties already produce JVM getters such as getAccessToken, so these functions take
     * other JVM names to avoid a signature clash; Kotlin callers still call getAccessToken().
     */
    @JvmName("accessTokenOf") fun getAccessToken() = accessToken
    @JvmName("profileStatusOf") fun getProfileStatus() = profileStatus
    @JvmName("emailStatusOf") fun getEmailStatus() = emailStatus
    @JvmName("emailOf") fun getEmail() = email
    @JvmName("nameOf") fun getName() = name
    @JvmName("profilePicUrlOf") fun getProfilePicUrl() = profilePicUrl
    /**
     * No rename is needed here because the property's own getter is getNotificationEnable.
     */
    fun isNotificationEnable() = notificationEnable

    companion object {
        /**
         * This getter runs getUserModel on every access, so the first read may load from storage.
         */
        @get:JvmName("userModel") val userModel get() = getUserModel()
        val mUtils: Utils = Utils.getUtils()

        private var mInstance: UserModel? = null

        fun getMInstance(): UserModel? {
            return mInstance
        }

        fun setMInstance(mInstance: UserModel?) {
            this.mInstance = mInstance
        }

        fun getUserModel(): UserModel {
            // A cached instance always wins, so stored data that changes later is not seen until
            // the cache is cleared with setMInstance(null).
            if (mInstance != null) return mInstance!!
            val userJson: String? = mUtils.getString("KEY_USERMODEL")
            // A missing stored value turns into the text "null" here
            return if (userJson.toString() != "null") {
                mInstance = Gson().fromJson(userJson, UserModel::class.java)
                mInstance!!
            } else {
                // This all-null model is cached but not written to storage.
                mInstance = UserModel()
                mInstance!!
            }
        }

        fun saveUserModel(userModel: UserModel) {
            mInstance = userModel
            // Gson writes the whole model, and reading the same string back later rebuilds it.
            val json: String =Gson().toJson(userModel)
            mUtils.setString("KEY_USERMODEL",json)
        }

    }

}
