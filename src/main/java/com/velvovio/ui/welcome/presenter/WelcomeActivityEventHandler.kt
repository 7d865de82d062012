package com.velvovio.ui.welcome.presenter

import android.content.Intent
import android.view.View
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.dagger.component.AppComponents
import com.velvovio.helperutils.Utils
import com.velvovio.ui.login.LoginActivity
import com.velvovio.ui.signup.SignUpActivity
import com.velvovio.ui.webview.WebviewActivity
import com.velvovio.ui.welcome.WelcomeActivity

/**
 * Handles clicks from the welcome layout: it opens the legal pages in WebviewActivity and moves on
 * to sign-up or login.
 */
class WelcomeActivityEventHandler(mWelcomeActivity: WelcomeActivity) {

    private val mWelcomeActivity: WelcomeActivity
    val mUtils = Utils.utils
    private var mAppComponent: AppComponents

    init {
        this.mWelcomeActivity = mWelcomeActivity
        mAppComponent = MyApp.get(this.mWelcomeActivity).getAppComponents()
    }

    /**
     * This is used to handle the on click event on the Terms of Use
     */
    fun onTermOfUseClicked(view: View) {
        // The title extra must be exactly the string resource that WebviewActivity compares to
        // pick the URL. Any other title leaves it with no address to load.
        val intent = Intent(mWelcomeActivity, WebviewActivity::class.java).putExtra("KEY_WEBVIEW_TITLE", mWelcomeActivity.resources.getString(R.string.termofuse))
        mWelcomeActivity.startActivity(intent)
    }

    /**
     * This is used to handle the on click event on the Privacy Policy
     */
    fun onPrivacyPolicyClicked(view: View) {

        // This uses the same title rule as the terms-of-use link, here with the privacy-policy
        // string.
        val intent = Intent(mWelcomeActivity, WebviewActivity::class.java).putExtra("KEY_WEBVIEW_TITLE", mWelcomeActivity.resources.getString(R.string.privacypolicy))
        mWelcomeActivity.startActivity(intent)
    }

    /**
     * This is used to handle the on click event on the Get Started button
     */
    fun onGetStartedClicked(view: View) {
        mUtils.fireActivityIntent(mWelcomeActivity, Intent(mWelcomeActivity, SignUpActivity::class.java), true, true)
    }

    /**
     * This is used to handle the on click event on the Login button
     */
    fun onLoginClicked(view: View) {
        mUtils.fireActivityIntent(mWelcomeActivity, Intent(mWelcomeActivity, LoginActivity::class.java), true, true)
    }

}
