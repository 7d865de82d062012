/*
 * View extension properties for a plan row; each read searches the receiver's subtree anew.
 */
package kotlinx.android.synthetic.main.item_featured_puppy_plan.view

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.velvovio.R

val View.tvAmount: TextView get() = findViewById(R.id.tvAmount)
val View.tvDays: TextView get() = findViewById(R.id.tvDays)
val View.tvFor: TextView get() = findViewById(R.id.tvFor)
val View.cardContainer: CardView get() = findViewById(R.id.cardContainer)
