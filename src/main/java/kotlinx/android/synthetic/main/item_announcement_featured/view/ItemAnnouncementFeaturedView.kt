/*
 * View extension properties that search the receiver and its descendants by id at every read.
 */
package kotlinx.android.synthetic.main.item_announcement_featured.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velvovio.R

val View.tvAnnouncementTitle: TextView get() = findViewById(R.id.tvAnnouncementTitle)
val View.tvPublishedOn: TextView get() = findViewById(R.id.tvPublishedOn)
val View.ivAnnouncementImage: ImageView get() = findViewById(R.id.ivAnnouncementImage)
