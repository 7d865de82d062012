/*
 * Activity extension properties for the web-view layout; progressBar is typed View, so callers get
 * only View methods.
 */
package kotlinx.android.synthetic.main.activity_webview

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.velvovio.R

val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.webview: WebView get() = findViewById(R.id.webview)
val Activity.progressBar: View get() = findViewById(R.id.progressBar)
