/*
 * Each property calls findViewById on the activity's content view at every read, with no caching;
 * ivCross is also declared on View in the puppy-image row package, which searches a row instead.
 */
package kotlinx.android.synthetic.main.activity_address_from_places_api

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R

val Activity.tvCurrentAddress: TextView get() = findViewById(R.id.tvCurrentAddress)
val Activity.ivCross: View get() = findViewById(R.id.ivCross)
val Activity.etPlaces: EditText get() = findViewById(R.id.etPlaces)
val Activity.recyclerviewPlacesList: RecyclerView get() = findViewById(R.id.recyclerviewPlacesList)
val Activity.card_search: View get() = findViewById(R.id.card_search)
val Activity.cardMoveMarker: View get() = findViewById(R.id.cardMoveMarker)
