/*
 * Activity extension properties returning the new-password layout's input containers and fields,
 * looked up by id at every read.
 */
package kotlinx.android.synthetic.main.activity_new_password

import android.app.Activity
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.velvovio.R

val Activity.tilNewPassword: TextInputLayout get() = findViewById(R.id.tilNewPassword)
val Activity.tilReEnterNewPassword: TextInputLayout get() = findViewById(R.id.tilReEnterNewPassword)
val Activity.etNewPassword: EditText get() = findViewById(R.id.etNewPassword)
val Activity.etReEnterNewPassword: EditText get() = findViewById(R.id.etReEnterNewPassword)
