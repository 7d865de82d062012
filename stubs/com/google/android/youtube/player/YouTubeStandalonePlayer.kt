// Stand-in for the YouTube Android Player API (not served here): an intent that views the video's
// URL from its start time, for whatever app on the device plays it.
package com.google.android.youtube.player

import android.app.Activity
import android.content.Intent
import android.net.Uri

object YouTubeStandalonePlayer {
    @JvmStatic
    fun createVideoIntent(
        activity: Activity, developerKey: String, videoId: String?, timeMillis: Int, autoplay: Boolean, lightboxMode: Boolean
    ): Intent {
        val url = Uri.parse("https://www.youtube.com/watch").buildUpon().appendQueryParameter("v", videoId)
        if (timeMillis > 0) url.appendQueryParameter("t", "${timeMillis / 1000}s")
        return Intent(Intent.ACTION_VIEW, url.build())
    }
}
