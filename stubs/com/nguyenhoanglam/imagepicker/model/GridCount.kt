// Stand-in for nguyenhoanglam's ImagePicker (not served here): grid columns in portrait and landscape.
package com.nguyenhoanglam.imagepicker.model

data class GridCount(val portrait: Int, val landscape: Int)
