/*
 * Bottom sheet that loads a surge URL in a JavaScript-enabled WebView and watches page loads for
 * the surge_confirmation_id= marker. When a page with the marker starts loading, the text after
 * the marker becomes the confirmation id. The sheet is then dismissed and the id is passed to the
 * parent P2PAdditionalDetailsFragment's onSurgeAcknowledged.
 */
package com.zalritro.cars.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalritro.cars.R;

public class SurgeViewSheetFragment extends BottomSheetDialogBaseFragment{

    private WebView surgeWebView;
    private String surgeUrl;
    /**
     * The marker both detects the confirmation URL and splits it; split treats it as a regex, and
     * it contains no special characters.
     */
    private String redirectUrl="surge_confirmation_id=";

    public static SurgeViewSheetFragment newInstance(String surgeUrl) {
        SurgeViewSheetFragment fragment=new SurgeViewSheetFragment();
        Bundle bundle=new Bundle();
        bundle.putString("surgeUrl",surgeUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_surge_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments set by newInstance, so the URL is still there when the fragment
        // is recreated.
        surgeUrl = getArguments().getString("surgeUrl");
    }

    @Override
    protected void initializeView(View view) {
        surgeWebView= (WebView) view.findViewById(R.id.surgeWebView);
        surgeWebView.getSettings().setJavaScriptEnabled(true);
        surgeWebView.setWebViewClient(new MyWebViewClient());
        surgeWebView.loadUrl(surgeUrl);
    }

    private String getSurgeCOnfirmationId(String url) {
        String confirmationId=null;
        // For example, "a?surge_confirmation_id=42" splits into "a?" and "42", giving the id "42".
        // If the marker ends the URL, split drops the trailing empty part, leaving one part, so
        // the sheet is dismissed and null is returned.
        String[] parts=url.split(redirectUrl);
        if(parts.length>1)
            confirmationId=parts[1];
        else
            dismiss();
        return confirmationId;
    }

    private boolean isSurgeConfirmationUrl(String url) {
        return url.contains(redirectUrl);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.v("surge_url",url);
            // Checked in onPageStarted, so the id is taken as soon as navigation to the marked URL
            // begins.
            if (isSurgeConfirmationUrl(url)) {
                onSurgeAcknowledged(getSurgeCOnfirmationId(url));
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    /**
     * The sheet is dismissed before the parent receives the id.
     */
    private void onSurgeAcknowledged(String confirmationId){
        dismiss();
        ((P2PAdditionalDetailsFragment)getParentFragment()).onSurgeAcknowledged(confirmationId);
    }
}
