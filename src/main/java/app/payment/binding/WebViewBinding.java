/*
 * Binds the activity_web_view layout to a ProgressBar and a WebView under a LinearLayout root.
 * bind requires both children, checks the progress bar before the web view, and names the first
 * one missing in a NullPointerException. The inflate overloads create the layout, optionally
 * attach it to a parent, and then call bind.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class WebViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    private WebViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // If progress_bar is absent, webview is never looked up and the error names progress_bar.
        // If only webview is absent, id was reassigned, so the error names webview.
        int id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings2.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.webview;
            WebView webView = ViewBindings2.findChildViewById(rootView, id);
            if (webView != null) {
                // The root must be a LinearLayout. Otherwise this cast throws a ClassCastException
                // after both children were found.
                return new WebViewBinding((LinearLayout) rootView, progressBar, webView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
    
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
