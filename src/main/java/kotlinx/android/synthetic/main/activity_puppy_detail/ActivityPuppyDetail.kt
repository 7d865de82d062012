/*
 * Activity extension properties for the puppy-detail layout. Each read repeats findViewById, so
 * code touching a view many times repeats the search, and a missing id or a different widget class
 * makes the getter throw.
 */
package kotlinx.android.synthetic.main.activity_puppy_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velvovio.R

/**
 * Also declared in the magazine-detail package under the same id.
 */
val Activity.tvToolbarTitle: TextView get() = findViewById(R.id.tvToolbarTitle)
val Activity.tvPuppyName: TextView get() = findViewById(R.id.tvPuppyName)
val Activity.tvPuppyBreed: TextView get() = findViewById(R.id.tvPuppyBreed)
val Activity.tvPuppyPrice: TextView get() = findViewById(R.id.tvPuppyPrice)
val Activity.tvPuppyDescription: TextView get() = findViewById(R.id.tvPuppyDescription)
val Activity.tvOwnerName: TextView get() = findViewById(R.id.tvOwnerName)
val Activity.tvOwnerCityCountry: TextView get() = findViewById(R.id.tvOwnerCityCountry)
val Activity.ivOwnerPic: ImageView get() = findViewById(R.id.ivOwnerPic)
val Activity.ivYoutubeThumbnail: ImageView get() = findViewById(R.id.ivYoutubeThumbnail)
/**
 * Four separate ImageView lookups, one per id; nothing here indexes them as a list.
 */
val Activity.ivImageOne: ImageView get() = findViewById(R.id.ivImageOne)
val Activity.ivImageTwo: ImageView get() = findViewById(R.id.ivImageTwo)
val Activity.ivImageThree: ImageView get() = findViewById(R.id.ivImageThree)
val Activity.ivImageFour: ImageView get() = findViewById(R.id.ivImageFour)
/**
 * Typed View, so any widget under these ids passes the cast and callers get only View methods.
 */
val Activity.ivShare: View get() = findViewById(R.id.ivShare)
val Activity.rlVideoContainer: View get() = findViewById(R.id.rlVideoContainer)
val Activity.btnEditPuppy: View get() = findViewById(R.id.btnEditPuppy)
val Activity.btnMarkAsSold: View get() = findViewById(R.id.btnMarkAsSold)
val Activity.ivDelete: View get() = findViewById(R.id.ivDelete)
val Activity.ivChat: View get() = findViewById(R.id.ivChat)
val Activity.ivNavigate: View get() = findViewById(R.id.ivNavigate)
val Activity.ivSoldOut: View get() = findViewById(R.id.ivSoldOut)
val Activity.llRemainingImagesContainer: View get() = findViewById(R.id.llRemainingImagesContainer)
