/*
 * Activity extension properties for the purchase layout, each doing a findViewById at every read.
 */
package kotlinx.android.synthetic.main.activity_purchase

import android.app.Activity
import android.widget.TextView
import com.velvovio.R
import com.velvovio.customviews.gifplayer.GifPlayer

val Activity.gifPlayer: GifPlayer get() = findViewById(R.id.gifPlayer)
val Activity.tvMessage: TextView get() = findViewById(R.id.tvMessage)
val Activity.tvErrorMessage: TextView get() = findViewById(R.id.tvErrorMessage)
