/*
 * Activity extension properties for the magazine-detail layout, each doing a fresh findViewById at
 * every read.
 */
package kotlinx.android.synthetic.main.activity_magazine_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velvovio.R

val Activity.ivMagazineImage: ImageView get() = findViewById(R.id.ivMagazineImage)
/**
 * Also declared in the puppy-detail package under the same id.
 */
val Activity.tvToolbarTitle: TextView get() = findViewById(R.id.tvToolbarTitle)
val Activity.tvMagazineTitle: TextView get() = findViewById(R.id.tvMagazineTitle)
val Activity.tvAmountInBody: TextView get() = findViewById(R.id.tvAmountInBody)
val Activity.tvDescription: TextView get() = findViewById(R.id.tvDescription)
val Activity.tvAmount: TextView get() = findViewById(R.id.tvAmount)
val Activity.llPayContaianer: View get() = findViewById(R.id.llPayContaianer)
/**
 * The buttons and containers are typed View, so callers get only View methods without a further
 * cast.
 */
val Activity.btnAddToMyMagazine: View get() = findViewById(R.id.btnAddToMyMagazine)
val Activity.btnReadMagazine: View get() = findViewById(R.id.btnReadMagazine)
val Activity.nestedScrollView: View get() = findViewById(R.id.nestedScrollView)
