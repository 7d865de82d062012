/*
 * Activity extension properties for the verify-email layout, each looked up by id at every read.
 */
package kotlinx.android.synthetic.main.activity_verify_email

import android.app.Activity
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.velvovio.R

val Activity.tvResendStatus: TextView get() = findViewById(R.id.tvResendStatus)
val Activity.tilCode: TextInputLayout get() = findViewById(R.id.tilCode)
val Activity.tvCodeSentTo: TextView get() = findViewById(R.id.tvCodeSentTo)
