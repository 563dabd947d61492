/*
 * Wraps one inflated bottombar_layout tree and keeps typed references to its price row, proceed
 * button, rupee symbol, passenger text and price text, so callers skip repeated id lookups. Both
 * inflate overloads build the tree and hand it to bind. bind looks up each required child in turn
 * and stops with an exception at the first one that is absent. Only when all are found does it
 * call the private constructor, so a binding can only be obtained through inflate or bind, and its
 * references are fixed once built.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class BottomBarLayoutBinding {
    @NonNull
    public final LinearLayout priceLinearLayout;
    @NonNull
    public final Button proceedButton;
    @NonNull
    public final RelativeLayout rootContainer;
    @NonNull
    public final TextView rupeeSymbolTextview;
    @NonNull
    public final TextView selectedPaxTextview;
    @NonNull
    public final TextView selectedPriceTextview;
    /**
     * Root of the bound tree; bind passes the same object here and to rootContainer, so both
     * fields refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    private BottomBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout priceLinearLayout, @NonNull Button proceedButton, @NonNull RelativeLayout rootContainer, @NonNull TextView rupeeSymbolTextview, @NonNull TextView selectedPaxTextview, @NonNull TextView selectedPriceTextview) {
        this.rootView = rootView;
        this.priceLinearLayout = priceLinearLayout;
        this.proceedButton = proceedButton;
        this.rootContainer = rootContainer;
        this.rupeeSymbolTextview = rupeeSymbolTextview;
        this.selectedPaxTextview = selectedPaxTextview;
        this.selectedPriceTextview = selectedPriceTextview;
    }

    // Same root, typed as a plain View.
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach; when a parent is given, its layout params still
        // shape root, and attaching is done separately below. With attachToParent true and parent
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.bottombar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomBarLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when any lookup returns null the error below
        // names exactly that view.
        int id;
        id = R.id.price_linearLayout;
        LinearLayout priceLinearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (priceLinearLayout != null) {
            id = R.id.proceed_button;
            Button proceedButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (proceedButton != null) {
                // The root itself serves as rootContainer; the cast throws ClassCastException if
                // rootView is not a RelativeLayout.
                RelativeLayout rootContainer = (RelativeLayout) rootView;
                id = R.id.rupee_symbol_textview;
                TextView rupeeSymbolTextview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rupeeSymbolTextview != null) {
                    id = R.id.selected_pax_textview;
                    TextView selectedPaxTextview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (selectedPaxTextview != null) {
                        id = R.id.selected_price_textview;
                        TextView selectedPriceTextview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (selectedPriceTextview != null) {
                            return new BottomBarLayoutBinding(rootContainer, priceLinearLayout, proceedButton, rootContainer, rupeeSymbolTextview, selectedPaxTextview, selectedPriceTextview);
                        }
                    }
                }
            }
        }
        // Example: if price_linearLayout and proceed_button are found but rupee_symbol_textview is
        // not, id still holds rupee_symbol_textview, so the message ends with that view's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
