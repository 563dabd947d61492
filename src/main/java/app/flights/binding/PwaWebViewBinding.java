/*
 * Binds the PWA web view layout: either inflate overload builds
 * R.layout.pwa_flight_web_view_activity and passes its root to bind. bind looks up the single
 * WebView under R.id.web_view and returns a binding only if it is present, otherwise throwing
 * NullPointerException with the id's resource name.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class PwaWebViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only holds this WebView; it configures no settings and loads nothing, leaving
     * both to callers.
     */
    @NonNull
    public final WebView webView;

    private PwaWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    public static PwaWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.web_view;
            // The cast runs before the null check, so a non-WebView under this id throws
            // ClassCastException instead of the missing-view error.
            WebView webView = (WebView) ViewBindings2.findChildViewById(rootView, id);
            if (webView != null) {
                return new PwaWebViewBinding((LinearLayout) rootView, webView);
            }
            break missingId;
        }
        // Reached only when the lookup returned null; id still holds R.id.web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PwaWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PwaWebViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false keeps inflate
        // returning the layout root bind needs.
        View root = inflater.inflate(R.layout.pwa_flight_web_view_activity, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
