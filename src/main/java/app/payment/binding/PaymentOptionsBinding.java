/*
 * Binds the all_payment_options_layout layout to two LinearLayouts, a header container and an
 * options container, under a LinearLayout root. bind requires both children and names the first
 * one that is missing. The inflate overloads create the layout, attach it only when asked, and
 * then delegate to bind.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class PaymentOptionsBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout headerOptionsLayout;
    @NonNull
    public final LinearLayout optionsLayout;

    private PaymentOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerOptionsLayout, @NonNull LinearLayout optionsLayout) {
        this.rootView = rootView;
        this.headerOptionsLayout = headerOptionsLayout;
        this.optionsLayout = optionsLayout;
    }

    @NonNull
    public static PaymentOptionsBinding bind(@NonNull View rootView) {
        // The header container is checked before the options container. When both are missing,
        // only payment_header_options_linearlayout is reported.
        int id = R.id.payment_header_options_linearlayout;
        LinearLayout headerOptionsLayout = ViewBindings2.findChildViewById(rootView, id);
        if (headerOptionsLayout != null) {
            id = R.id.payment_options_linearlayout;
            LinearLayout optionsLayout = ViewBindings2.findChildViewById(rootView, id);
            if (optionsLayout != null) {
                return new PaymentOptionsBinding((LinearLayout) rootView, headerOptionsLayout, optionsLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaymentOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.all_payment_options_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. With attachToParent true, a failed lookup therefore throws
        // while the root is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static PaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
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
