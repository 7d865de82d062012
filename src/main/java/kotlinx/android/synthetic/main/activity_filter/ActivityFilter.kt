/*
 * Activity extension properties for the filter layout, each doing a fresh findViewById at every
 * read and casting to its declared type, which throws if the layout's view differs.
 */
package kotlinx.android.synthetic.main.activity_filter

import android.app.Activity
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appyvet.materialrangebar.RangeBar
import com.velvovio.R
import com.velvovio.customviews.tableradiogroup.ToggleButtonGroupTableLayout

val Activity.tvLocation: TextView get() = findViewById(R.id.tvLocation)
/**
 * These eight RadioButton properties are independent lookups; nothing here links them to one
 * another or to rgRadius.
 */
val Activity.rb10: RadioButton get() = findViewById(R.id.rb10)
val Activity.rb25: RadioButton get() = findViewById(R.id.rb25)
val Activity.rb50: RadioButton get() = findViewById(R.id.rb50)
val Activity.rb100: RadioButton get() = findViewById(R.id.rb100)
val Activity.rb150: RadioButton get() = findViewById(R.id.rb150)
val Activity.rb200: RadioButton get() = findViewById(R.id.rb200)
val Activity.rb250: RadioButton get() = findViewById(R.id.rb250)
val Activity.rb500: RadioButton get() = findViewById(R.id.rb500)
val Activity.rgRadius: ToggleButtonGroupTableLayout get() = findViewById(R.id.rgRadius)
val Activity.recyclerviewBreed: RecyclerView get() = findViewById(R.id.recyclerviewBreed)
val Activity.tvMin: TextView get() = findViewById(R.id.tvMin)
val Activity.tvMax: TextView get() = findViewById(R.id.tvMax)
val Activity.rangebar: RangeBar get() = findViewById(R.id.rangebar)
/**
 * Typed CompoundButton, so a CheckBox, Switch or any other CompoundButton subclass under this id
 * passes the cast.
 */
val Activity.cbAllBreeds: CompoundButton get() = findViewById(R.id.cbAllBreeds)
