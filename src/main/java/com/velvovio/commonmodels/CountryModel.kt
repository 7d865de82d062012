package com.velvovio.commonmodels

/**
 * A country of the nationality list: its name, ISO code and dial code.
 */
data class CountryModel(
    val countryName: String,
    val countryCode: String,
    val countryDialcode: String
)
