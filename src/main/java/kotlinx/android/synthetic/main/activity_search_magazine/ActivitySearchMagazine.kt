/*
 * Activity extension properties for the magazine-search layout, each looked up by id at every
 * read.
 */
package kotlinx.android.synthetic.main.activity_search_magazine

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R

val Activity.llHeader: View get() = findViewById(R.id.llHeader)
val Activity.etSearchMagazine: EditText get() = findViewById(R.id.etSearchMagazine)
val Activity.recyclerviewSearchMagazines: RecyclerView get() = findViewById(R.id.recyclerviewSearchMagazines)
val Activity.tvNoMagazineFound: View get() = findViewById(R.id.tvNoMagazineFound)
