/*
 * Shows the terms-of-use or privacy-policy page in a WebView, chosen by the title extra of the
 * launching intent. onCreate binds the layout and a WebviewEventHandler, then initUI sets up the
 * WebView and picks the URL. The page loads only when the handler's mUtils.isOnline returns true;
 * otherwise an Alerter error is shown. Back presses step through the WebView history before the
 * activity closes.
 */
package com.velvovio.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvovio.R
import com.velvovio.databinding.ActivityWebviewBinding
import com.velvovio.helperutils.Utils
import com.velvovio.ui.webview.presenter.WebviewEventHandler
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_webview.*

class WebviewActivity : AppCompatActivity() {

    var mBinding: ActivityWebviewBinding? = null
    // Lazy, so getString runs on first use in initUI, after the activity has its resources; the
    // path is appended straight to admin_base_url.
    val mPrivacyPolicyLink by lazy { getString(R.string.admin_base_url) + "privacyPolicy" }
    val mTermsOfUseLink by lazy { getString(R.string.admin_base_url) + "termsAndConditions" }
    // Stays null when the title extra matches neither string resource, and then an empty string is
    // passed to loadUrl.
    var mUrlToLoad: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        mBinding?.mWebviewEventHandler = WebviewEventHandler(this)
        initUI()
    }

    private fun initUI() {
        // Splits on single spaces and capitalizes each word, so "terms of use" becomes "Terms Of
        // Use".
        tvTitle.text = this.intent?.extras?.getString("KEY_WEBVIEW_TITLE")?.split(" ")?.toTypedArray()
                ?.joinToString(" ") { it -> it.capitalize() }

        tvTitle.visibility = View.GONE
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webview.settings.javaScriptCanOpenWindowsAutomatically = true
        webview.settings.pluginState = WebSettings.PluginState.ON
        webview.settings.domStorageEnabled = true
        webview.settings.allowFileAccess = false
        webview.settings.allowContentAccess = true
        webview.settings.loadWithOverviewMode = true
        webview.settings.loadsImagesAutomatically = true
        webview.settings.builtInZoomControls = true
        webview.settings.displayZoomControls = false
        webview.settings.allowFileAccessFromFileURLs = false
        webview.settings.allowUniversalAccessFromFileURLs = false
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webview.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                // Paired with onPageStarted, so the spinner shows for each page load, including
                // in-page navigation.
                progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
                Utils.utils.isOnline(this@WebviewActivity)
            }

            // Returning the default result lets the WebView open the link itself instead of
            // handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Log.e("TAG", "here")
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                Log.e("TAG", "here")
            }
        }

        when {
            // Compares the raw, uncapitalized extra with the resource strings, so only the exact
            // text sent by the caller matches.
            this.intent?.extras?.getString("KEY_WEBVIEW_TITLE") == resources.getString(R.string.termofuse) -> {
                mUrlToLoad = mTermsOfUseLink
            }
            this.intent?.extras?.getString("KEY_WEBVIEW_TITLE") == resources.getString(R.string.privacypolicy) -> {
                mUrlToLoad = mPrivacyPolicyLink
            }
        }
        // The !! throws a NullPointerException if the binding, handler or mUtils is null, so the
        // handler must be set in onCreate before initUI runs.
        when (mBinding?.mWebviewEventHandler?.mUtils?.isOnline(this)!!) {
            true -> webview.loadUrl(mUrlToLoad ?: "")
            else -> {
                mBinding?.mWebviewEventHandler?.mUtils?.showAlerter(Alerter.create(this), R.color.colorRedError, R.drawable.ic_error_white_24dp, resources.getString(R.string.networkerror))
                // No load starts on this branch, so onPageFinished never hides the spinner and it
                // is hidden here.
                progressBar.visibility = View.GONE
            }
        }

    }

    override fun onBackPressed() {
        when {
            webview.canGoBack() -> {
                webview.goBack()
            }
            else -> {
                // Once the history is used up, the default back handling runs and the handler's
                // goBack then calls finish.
                super.onBackPressed()
                mBinding?.mWebviewEventHandler?.goBack()
            }
        }
    }
}
