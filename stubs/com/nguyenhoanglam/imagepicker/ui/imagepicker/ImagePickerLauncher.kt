// Stand-in for nguyenhoanglam's ImagePicker (not served here): picks images through the system's
// pick intent (Activity Result API) and hands their Uris to the callback as Images, with request code 0
// (launch(config) carries none).
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig

typealias ImagePickerCallback = (ArrayList<Image>, Int) -> Unit

class ImagePickerLauncher internal constructor(private val activity: ComponentActivity) {
    internal lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var config: ImagePickerConfig? = null

    fun launch(config: ImagePickerConfig) {
        this.config = config
        resultLauncher.launch(
            Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultipleMode)
        )
    }

    /** The picked images, or none when the pick was cancelled; at most maxSize of them. */
    internal fun imagesOf(result: ActivityResult): ArrayList<Image> {
        val images = ArrayList<Image>()
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return images
        val clip = data.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { images.add(Image(it)) }
        } else {
            data.data?.let { images.add(Image(it)) }
        }
        val max = config?.maxSize ?: images.size
        if (images.size > max) {
            Toast.makeText(activity, config?.limitMessage, Toast.LENGTH_SHORT).show()
            images.subList(max, images.size).clear()
        }
        return images
    }
}

fun ComponentActivity.registerImagePicker(callback: ImagePickerCallback): ImagePickerLauncher {
    val launcher = ImagePickerLauncher(this)
    launcher.resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback(launcher.imagesOf(it), 0) }
    return launcher
}
