/*
 * View extension properties searched within the receiver's subtree at every read.
 */
package kotlinx.android.synthetic.main.item_puppy_image.view

import android.view.View
import android.widget.ImageView
import com.velvovio.R

val View.ivImage: ImageView get() = findViewById(R.id.ivImage)
val View.ivCross: View get() = findViewById(R.id.ivCross)
