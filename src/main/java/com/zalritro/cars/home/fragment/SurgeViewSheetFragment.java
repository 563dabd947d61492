/*
 * Bottom sheet that loads the surge URL from its arguments in a WebView with JavaScript enabled.
 * The web view client checks every page start for the confirmation marker in the URL. When the
 * marker is found, the text after it is stored as surgeId and the sheet is dismissed. On dismissal
 * a SurgeAcknowledgedEvent with that id is posted, so closing the sheet without reaching a
 * confirmation URL posts nothing.
 */
package com.zalritro.cars.home.fragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.events.SurgeAcknowledgedEvent;
import com.zalritro.cars.commons.fragments.BottomSheetDialogBaseFragment;

import app.logging.DebugLog;
import org.greenrobot.eventbus.EventBus;

public class SurgeViewSheetFragment extends BottomSheetDialogBaseFragment {
    private WebView surgeWebView;
    private String surgeUrl;
    /**
     * Marker that a confirmation URL contains; the id is the text after it.
     */
    private String redirectUrl = "surge_confirmation_id=";
    /**
     * Stays null until a confirmation URL is seen, and onDismiss checks it to decide whether to
     * post.
     */
    private String surgeId;

    /**
     * @param surgeUrl is the url which is shown in the web view
     */

    public static SurgeViewSheetFragment newInstance( String surgeUrl) {
        SurgeViewSheetFragment fragment = new SurgeViewSheetFragment();
        Bundle args = new Bundle();
        args.putString("surgeUrl", surgeUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeView(View view) {
        surgeWebView = (WebView) view.findViewById(R.id.surgeWebView);
        surgeWebView.getSettings().setJavaScriptEnabled(true);
        surgeWebView.setWebViewClient(new MyWebViewClient());
        surgeWebView.loadUrl(surgeUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments that newInstance sets.
        surgeUrl = getArguments().getString("surgeUrl");
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_surge_view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A sheet closed without confirmation posts no event.
        if (surgeId != null) {
            EventBus.getDefault().post(new SurgeAcknowledgedEvent(surgeId));
        }

    }

    private boolean isSurgeConfirmationUrl(String url) {
        return url.contains(redirectUrl);
    }

    /**
     * For example, "…/done?surge_confirmation_id=abc" splits into "…/done?" and "abc", giving
     * "abc"; if the marker ends the URL, the trailing empty part is dropped, so this dismisses and
     * returns null.
     */
    private String getSurgeCOnfirmationId(String url) {
        String[] rediectUrlParts = url.split(redirectUrl);
        if (rediectUrlParts.length > 1) {
            return rediectUrlParts[1];
        } else {
            dismiss();
            return null;
        }

    }

    /**
     * Stores the id before dismissing, because onDismiss reads surgeId to build the event.
     */
    private void onSurgeAcknowledged(String confirmationId) {
        this.surgeId = confirmationId;
        dismiss();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            DebugLog.infoTagged("surge_url" , url);
            if (isSurgeConfirmationUrl(url)) {
                onSurgeAcknowledged(getSurgeCOnfirmationId(url));
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }
}
