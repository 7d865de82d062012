/*
 * Exposes the edit-profile layout's views as read-only Activity extension properties; every read
 * calls findViewById again, and a missing id or a view of another class makes the getter throw.
 */
package kotlinx.android.synthetic.main.activity_edit_profile

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import com.velvovio.R

/**
 * The til properties and the et properties are separate lookups by separate ids; a TextInputLayout
 * is a LinearLayout subclass with no text of its own.
 */
val Activity.tilName: TextInputLayout get() = findViewById(R.id.tilName)
val Activity.tilAddressLine1: TextInputLayout get() = findViewById(R.id.tilAddressLine1)
val Activity.tilAddressLine2: TextInputLayout get() = findViewById(R.id.tilAddressLine2)
val Activity.tilState: TextInputLayout get() = findViewById(R.id.tilState)
val Activity.tilPostalCode: TextInputLayout get() = findViewById(R.id.tilPostalCode)
val Activity.tilCountry: TextInputLayout get() = findViewById(R.id.tilCountry)
val Activity.tilCity: TextInputLayout get() = findViewById(R.id.tilCity)
val Activity.etName: EditText get() = findViewById(R.id.etName)
val Activity.etAddressLine1: EditText get() = findViewById(R.id.etAddressLine1)
val Activity.etAddressLine2: EditText get() = findViewById(R.id.etAddressLine2)
val Activity.etState: EditText get() = findViewById(R.id.etState)
val Activity.etCountry: EditText get() = findViewById(R.id.etCountry)
val Activity.etCity: EditText get() = findViewById(R.id.etCity)
val Activity.etPostalCode: EditText get() = findViewById(R.id.etPostalCode)
/**
 * Typed ImageView, so the view with this id must be an ImageView or a subclass.
 */
val Activity.ivAvatar: ImageView get() = findViewById(R.id.ivAvatar)
