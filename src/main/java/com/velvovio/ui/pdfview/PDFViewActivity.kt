/*
 * Shows a magazine in a WebView. onCreate binds the layout, attaches a PDFViewEventHandler and
 * reads the magazine model from the intent, then initUI sets zoom and a WebViewClient before
 * loading the model's magazineURL. Back press runs the default handling first, then the handler's
 * goBack.
 */
package com.velvovio.ui.pdfview

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvovio.R
import com.velvovio.databinding.ActivityPdfviewBinding
import com.velvovio.ui.landing.fragment.magazine.model.ResponseMagazineList.DataItem
import com.velvovio.ui.pdfview.presenter.PDFViewEventHandler

class PDFViewActivity : AppCompatActivity() {

    var mBinding: ActivityPdfviewBinding? = null
    var mMagazineModel: DataItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pdfview)
        mBinding?.setMPDFViewEventHandler(PDFViewEventHandler(this))
        // Read before initUI because the load there depends on it; with no such extra the model
        // stays null.
        mMagazineModel = intent.getParcelableExtra("KEY_MAGAZINE_MODEL")
        initUI()
    }

    private fun initUI() {
        // Without a binding, no settings, client or load are applied.
        val binding = mBinding ?: return
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        binding.webview.settings.builtInZoomControls = true
        binding.webview.settings.displayZoomControls = false
        // The progress container shows until the magazine has loaded; a failed load shows the
        // failed-to-load text in place of the page.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBarContainer.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only a main-frame failure swaps the views; a failing sub-resource such as an
                // image leaves the page shown.
                if (request?.isForMainFrame == true) {
                    binding.progressBarContainer.visibility = View.GONE
                    binding.webview.visibility = View.GONE
                    binding.tvFailedToLoadMagazine.visibility = View.VISIBLE
                }
            }
        }
        // The client is set before this call, so its callbacks apply to this load.
        binding.webview.loadUrl(mMagazineModel?.magazineURL.toString())
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed() runs first, so by default the activity is already finishing when
        // goBack() is called.
        mBinding?.getMPDFViewEventHandler()?.goBack()
    }

}
