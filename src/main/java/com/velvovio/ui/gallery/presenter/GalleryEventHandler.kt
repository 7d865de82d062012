/*
 * Handles back navigation for the gallery screen and exposes the Utils helper and the app
 * component that GalleryActivity reads through data binding.
 */
package com.velvovio.ui.gallery.presenter

import android.view.View
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.gallery.GalleryActivity

class GalleryEventHandler(private val mGalleryActivity: GalleryActivity) {
    val mUtils = Utils.getUtils()
    var mAppComponent: AppComponents

    init {
        mAppComponent = MyApp.get(mGalleryActivity).getAppComponents()
    }

    fun onBackClicked(view: View) {
        goBack()
    }

    /**
     * The transition override follows finish so that it applies to this closing animation.
     */
    fun goBack() {
        mGalleryActivity.finish()
        mGalleryActivity.overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
    }
}
