// Stand-in for nguyenhoanglam's ImagePicker (not served here): the picker's settings. The system's
// picker draws its own screen, so only the selection settings (multiple mode, maxSize with its
// limitMessage) take effect; the rest are kept as given.
package com.nguyenhoanglam.imagepicker.model

data class ImagePickerConfig(
    val statusBarColor: String,
    val isLightStatusBar: Boolean,
    val toolbarColor: String,
    val toolbarTextColor: String,
    val toolbarIconColor: String,
    val backgroundColor: String,
    val progressIndicatorColor: String,
    val isCameraOnly: Boolean,
    val isMultipleMode: Boolean,
    val isFolderMode: Boolean,
    val isShowCamera: Boolean,
    val maxSize: Int,
    val folderGridCount: GridCount,
    val imageGridCount: GridCount,
    val doneTitle: String,
    val folderTitle: String,
    val imageTitle: String,
    val limitMessage: String,
    val isAlwaysShowDoneButton: Boolean
)
