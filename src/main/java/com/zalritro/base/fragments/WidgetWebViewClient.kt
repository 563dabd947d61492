package com.zalritro.base.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalritro.appcommons.activity.WebViewActivity

/**
 * The home screen's widget web view: the widget page shows in place once it has loaded and stays
 * hidden when it fails; a link tapped inside the widget opens in the app's full web view screen.
 */
class WidgetWebViewClient(private val widget: WebView) : WebViewClient() {

    private var failed = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        failed = false
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        widget.visibility = if (failed) View.GONE else View.VISIBLE
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only the widget page itself hides the widget; a failed image or script inside it does not.
        if (request.isForMainFrame) {
            failed = true
            widget.visibility = View.GONE
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (!request.hasGesture()) return false
        val intent = Intent(view.context, WebViewActivity::class.java)
        intent.putExtra("url", request.url.toString())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        view.context.startActivity(intent)
        return true
    }
}
