/*
 * Binds the payment_bottom_bar layout, whose root must be a LinearLayout, into a holder with a
 * BottomBarView, a session-expiry FrameLayout and its TextView. inflate creates the tree and hands
 * the root to bind. bind exposes the root twice, privately as rootLayout and publicly as
 * containerLayout. It then looks up the three children in order and throws on the first one that
 * is missing.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;
import com.zalritro.payment.customviews.BottomBarView;

import util.ViewBindings2;

/**
 * This class contains static functions to bind a {@code payment_bottom_bar} layout file into the
 * specific properties and views.
 */
public final class PaymentBottomBarBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Same object as rootLayout, so changes made through either reference affect the same view.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final BottomBarView bottomBar;

    @NonNull
    public final FrameLayout sessionExpiryLayout;

    @NonNull
    public final TextView sessionExpiryText;

    private PaymentBottomBarBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout containerLayout, @NonNull BottomBarView bottomBar,
            @NonNull FrameLayout sessionExpiryLayout, @NonNull TextView sessionExpiryText) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.bottomBar = bottomBar;
        this.sessionExpiryLayout = sessionExpiryLayout;
        this.sessionExpiryText = sessionExpiryText;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static PaymentBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return PaymentBottomBarBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToRoot) {
        // The layout's own root is returned because attach is forced to false; when attachToRoot
        // is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.payment_bottom_bar, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return PaymentBottomBarBinding.bind(root);
    }

    @NonNull
    public static PaymentBottomBarBinding bind(@NonNull View rootView) {
        int id;
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when all children exist.
        LinearLayout containerLayout = (LinearLayout) rootView;
        id = R.id.bottombar_view;
        BottomBarView bottomBar = ViewBindings2.findChildViewById(rootView, id);
        if (bottomBar != null) {
            // Looked up only after bottombar_view was found. If the bottom bar is missing, the
            // message names bottombar_view even when these two views are also absent.
            id = R.id.fl_session_expiry;
            FrameLayout sessionExpiryLayout = ViewBindings2.findChildViewById(rootView, id);
            if (sessionExpiryLayout != null) {
                id = R.id.tv_session_expiry;
                TextView sessionExpiryText = ViewBindings2.findChildViewById(rootView, id);
                if (sessionExpiryText != null) {
                    return new PaymentBottomBarBinding((LinearLayout) rootView, containerLayout, bottomBar, sessionExpiryLayout, sessionExpiryText);
                }
            }
        }
        // A required child view was not found; id holds the one that was missing
        String resourceName = rootView.getResources().getResourceName(id);
        // The message names the first missing id in the order bottombar_view, fl_session_expiry,
        // tv_session_expiry.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
