// Stand-in for nguyenhoanglam's ImagePicker (not served here): one picked image.
package com.nguyenhoanglam.imagepicker.model

import android.net.Uri

data class Image(val uri: Uri)
