/*
 * Displays the page whose address comes in the "url" intent extra, inside a WebView with
 * JavaScript enabled.
 */
package com.zalritro.flights.activity

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.zalritro.flights.R

class PwaFlightWebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private lateinit var url: String

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
    }

    private fun initViews() {
        webView = findViewById(R.id.web_view)
        // The "url" extra is required; if it is absent, this throws during onCreate.
        url = intent.getStringExtra("url")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pwa_flight_web_view_activity)
        // initViews must run first because setupWebView reads both lateinit fields.
        initViews()
        setupWebView()
    }
}
