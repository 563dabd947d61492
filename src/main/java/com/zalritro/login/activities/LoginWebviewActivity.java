/*
 * Shows the web page named by the "url" extra in a WebView, with the "title" extra as the toolbar
 * header and a progress bar that follows page loading. onCreate reads the extras, tints the
 * progress bar and reports a notification click event. It then calls loadPage, which configures
 * the WebView and its clients before loading. The back key walks back through the WebView history
 * and closes the activity once there is none.
 */
package com.zalritro.login.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.R;
import com.zalritro.utilities.activity.YatraBaseActivity;

public class LoginWebviewActivity extends YatraBaseActivity {
    String url;
    private WebView webView;
    private ProgressBar progressBar;
    private String title;

    private void loadPage(String linkUrl) {
        // Sets UTF-8 as the default encoding and enables JavaScript, script-opened windows, a wide
        // viewport with overview mode, and built-in zoom before loading.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Shows the bar again whenever a new load reports less than 100 and hides it at
                // 100, so each navigation shows its own progress.
                if (progress < 100 && progressBar.getVisibility() == ProgressBar.GONE) {
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                }
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(ProgressBar.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps these links loading inside this WebView.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webView.loadUrl(linkUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_web_view_layout, false);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        setToolbarHeaderText(title);
        progressBar = findViewById(R.id.progress_bar);

        progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(this, R.color.buzz_primary),
                android.graphics.PorterDuff.Mode.SRC_IN);
        progressBar.getProgressDrawable().setColorFilter(
                ContextCompat.getColor(this, R.color.buzz_primary),
                android.graphics.PorterDuff.Mode.SRC_IN);

        // The WebView must be found before loadPage runs, since loadPage configures it directly.
        webView = (WebView) findViewById(R.id.webview);

        if (getIntent() != null) {
            // Reports the launch extras as a notification click event.
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(), "notification_event_click");
        }

        loadPage(url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the page history first and closes the activity only when there is
        // nothing to go back to; the key event is consumed either way.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
