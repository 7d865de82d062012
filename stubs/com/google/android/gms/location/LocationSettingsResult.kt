// Stand-in for Play services' LocationSettingsResult (Play services don't run here): the outcome
// of a settings check.
package com.google.android.gms.location

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.Status

class LocationSettingsResult internal constructor(private val status: Status) : Result {
    override fun getStatus(): Status = status

    val locationSettingsStates: LocationSettingsStates get() = LocationSettingsStates()
}
