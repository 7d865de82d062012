/*
 * View extension properties for a puppy row; each read searches the receiver and its descendants
 * by id, with no caching.
 */
package kotlinx.android.synthetic.main.item_puppy_all.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velvovio.R

val View.ivPuppyImage: ImageView get() = findViewById(R.id.ivPuppyImage)
val View.tvPuppyName: TextView get() = findViewById(R.id.tvPuppyName)
val View.tvPuppybreed: TextView get() = findViewById(R.id.tvPuppybreed)
val View.tvPuppyPrice: TextView get() = findViewById(R.id.tvPuppyPrice)
val View.tvPuppyDescription: TextView get() = findViewById(R.id.tvPuppyDescription)
