/*
 * View extension properties for a magazine grid cell; each read searches the receiver's subtree.
 */
package kotlinx.android.synthetic.main.item_magazine_grid.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velvovio.R

val View.tvMagazineTitle: TextView get() = findViewById(R.id.tvMagazineTitle)
val View.tvPrice: TextView get() = findViewById(R.id.tvPrice)
val View.ivMagazinePicture: ImageView get() = findViewById(R.id.ivMagazinePicture)
val View.ivFreeTag: View get() = findViewById(R.id.ivFreeTag)
