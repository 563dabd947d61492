// Stand-in for Juspay's payment browser (in.juspay.godel.ui.JuspayBrowserFragment), which no
// package registry serves. A plain WebView fragment: it opens "url" from its arguments (posting
// "postData" when given), tells the host when the WebView is ready, and treats back as the user
// cancelling the payment. None of the SDK's OTP or bank-page assistance is offered.
package in.juspay.godel.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class JuspayBrowserFragment extends Fragment {

    /** Told once the fragment's WebView exists, so the host can install its own client. */
    public interface JuspayWebviewCallback {
        void webviewReady();
    }

    /** Told when the user leaves the payment with back. */
    public interface JuspayBackButtonCallback {
        void transactionCancelled();

        /** The cancellation with its details; by default the same as transactionCancelled(). */
        default void transactionCancelled(JSONObject cancelledResponse) throws JSONException {
            transactionCancelled();
        }
    }

    private WebView webView;
    private JuspayWebviewCallback webviewCallback;
    private JuspayBackButtonCallback backButtonCallback;

    public void setupJuspayWebviewCallbackInterface(JuspayWebviewCallback callback) {
        this.webviewCallback = callback;
    }

    public void setupJuspayBackButtonCallbackInterface(JuspayBackButtonCallback callback) {
        this.backButtonCallback = callback;
    }

    public WebView getWebView() {
        return webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (webviewCallback != null) {
            webviewCallback.webviewReady();
        }
        Bundle args = getArguments();
        String url = args == null ? null : args.getString("url");
        if (url != null) {
            String postData = args.getString("postData");
            if (postData != null) {
                webView.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
            } else {
                webView.loadUrl(url);
            }
        }
        return webView;
    }

    /** Back leaves the payment: the host hears of the cancellation (or the screen closes). */
    public void juspayBackPressedHandler(boolean backPressed) {
        if (backButtonCallback != null) {
            backButtonCallback.transactionCancelled();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.stopLoading();
        }
        webView = null;
        super.onDestroyView();
    }
}
