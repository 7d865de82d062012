package com.velvovio.ui.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velvovio.MyApp
import com.velvovio.ui.splash.presenter.SplashActivityEventHandler

class SplashActivity : AppCompatActivity() {

    var mSplashActivityEventHandler: SplashActivityEventHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language is applied here, before the handler routes to the next screen.
        MyApp.get(this).updateLanguage(this)
        mSplashActivityEventHandler = SplashActivityEventHandler(this)
    }

}
