/*
 * Activity extension properties for the forgot-password layout, each looked up by id on every
 * read.
 */
package kotlinx.android.synthetic.main.activity_forgot_password

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.velvovio.R

/**
 * tvResendStatus and tilCode are also declared in the verify-email package with the same ids; the
 * import decides which one a caller uses.
 */
val Activity.tvResendStatus: TextView get() = findViewById(R.id.tvResendStatus)
val Activity.tilEmail: TextInputLayout get() = findViewById(R.id.tilEmail)
val Activity.tilCode: TextInputLayout get() = findViewById(R.id.tilCode)
val Activity.etEmail: EditText get() = findViewById(R.id.etEmail)
val Activity.etCode: EditText get() = findViewById(R.id.etCode)
val Activity.fabProceedArrow: View get() = findViewById(R.id.fabProceedArrow)
val Activity.llResetContainer: View get() = findViewById(R.id.llResetContainer)
