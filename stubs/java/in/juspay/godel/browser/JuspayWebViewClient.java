// Stand-in for Juspay's WebView client base (in.juspay.godel.browser.JuspayWebViewClient),
// which no package registry serves: a plain WebViewClient tied to the browser fragment's WebView.
package in.juspay.godel.browser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.juspay.godel.ui.JuspayBrowserFragment;

public class JuspayWebViewClient extends WebViewClient {

    private final WebView webView;
    private final JuspayBrowserFragment browserFragment;

    public JuspayWebViewClient(WebView webView, JuspayBrowserFragment browserFragment) {
        this.webView = webView;
        this.browserFragment = browserFragment;
    }

    public WebView getWebView() {
        return webView;
    }

    public JuspayBrowserFragment getBrowserFragment() {
        return browserFragment;
    }
}
