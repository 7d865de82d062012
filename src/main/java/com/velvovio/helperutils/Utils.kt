package com.velvovio.helperutils

import com.velvovio.MyApp

/**
 * Helpers shared by the screens: stored settings and the rest. Reached as Utils.getUtils() and as
 * Utils.utils.
 */
class Utils private constructor() {

    /**
     * Reads a stored value; an unset key reads as the text "null".
     */
    fun getString(key: String): String? {
        return MyApp.mSharedPref.getString(key, "null")
    }

    fun setString(key: String, value: String) {
        MyApp.mSharedPref.edit().putString(key, value).apply()
    }

    companion object {
        @get:JvmName("utils")
        val utils: Utils by lazy { Utils() }

        fun getUtils(): Utils = utils
    }
}
