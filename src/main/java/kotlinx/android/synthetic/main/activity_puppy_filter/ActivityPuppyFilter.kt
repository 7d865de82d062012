/*
 * Activity extension properties for the puppy-filter layout, each looked up by id at every read
 * and cast to its declared type.
 */
package kotlinx.android.synthetic.main.activity_puppy_filter

import android.app.Activity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R

val Activity.recyclerviewPuppy: RecyclerView get() = findViewById(R.id.recyclerviewPuppy)
val Activity.rgPuppyBreed: RadioGroup get() = findViewById(R.id.rgPuppyBreed)
val Activity.hsl: HorizontalScrollView get() = findViewById(R.id.hsl)
val Activity.tvNoPuppyFound: View get() = findViewById(R.id.tvNoPuppyFound)
