/*
 * Activity extension properties for the card-selection layout, looked up at every read.
 */
package kotlinx.android.synthetic.main.activity_select_card

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R

val Activity.recyclerviewCards: RecyclerView get() = findViewById(R.id.recyclerviewCards)
val Activity.btnAddNewCard: View get() = findViewById(R.id.btnAddNewCard)
