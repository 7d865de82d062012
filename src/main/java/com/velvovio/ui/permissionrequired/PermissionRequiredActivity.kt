/*
 * Keeps the user on this screen until fine-location permission is granted and GPS is on, then
 * hands off to LandingActivity. The action button opens the app's details settings or the location
 * settings, depending on the permission state. onRestart, which runs when the user comes back from
 * settings, checks both conditions again and either moves on or relabels the screen to ask for
 * GPS.
 */
package com.velvovio.ui.permissionrequired

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.velvovio.R
import com.velvovio.customviews.button.ButtonBold
import com.velvovio.customviews.textview.TextViewMedium
import com.velvovio.helperutils.Utils
import com.velvovio.ui.landing.LandingActivity

class PermissionRequiredActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_required)
        initUI()
    }

    private fun initUI() {
        findViewById<ButtonBold>(R.id.btnAction).setOnClickListener {
            if (!Utils.getUtils()
                    .isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                // Without the permission, the app's own settings page is opened; the package URI
                // built below picks which app's details are shown.
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                )
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    /**
     * If the permission is still missing, nothing changes here, so the screen keeps its original
     * message and button text.
     */
    override fun onRestart() {
        super.onRestart()

        if (Utils.getUtils()
                .isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            if (Utils.getUtils().isGPSEnable(this)) {
                startActivity(Intent(this, LandingActivity::class.java))
                this.finish()
            } else {
                findViewById<TextViewMedium>(R.id.tvMsg).text =
                    resources.getString(R.string.pleaseenablegps)
                findViewById<ButtonBold>(R.id.btnAction).text =
                    resources.getString(R.string.turnongps)
            }
        }
    }
}
