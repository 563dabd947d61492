/*
 * Binds the main_payment_page_bottom_view layout to a footer LinearLayout and a TextView for the
 * super PNR text. bind checks both children in order and builds the object only when both exist.
 * The inflate overloads create the layout, optionally attach it to a parent, and then pass it to
 * bind, so a missing child always ends in the same exception.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class PaymentBottomBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout secureFooterLayout;
    @NonNull
    public final TextView superPnrText;

    private PaymentBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout secureFooterLayout, @NonNull TextView superPnrText) {
        this.rootView = rootView;
        this.secureFooterLayout = secureFooterLayout;
        this.superPnrText = superPnrText;
    }

    @NonNull
    public static PaymentBottomBinding bind(@NonNull View rootView) {
        // The footer is checked first. If secure_footer_linear_layout is missing, super_pnr_text
        // is never looked up and the error names the footer. If only super_pnr_text is missing,
        // the error names super_pnr_text.
        int id = R.id.secure_footer_linear_layout;
        LinearLayout secureFooterLinearLayout = ViewBindings2.findChildViewById(rootView, id);
        if (secureFooterLinearLayout != null) {
            id = R.id.super_pnr_text;
            TextView superPnrText = ViewBindings2.findChildViewById(rootView, id);
            if (superPnrText != null) {
                return new PaymentBottomBinding((LinearLayout) rootView, secureFooterLinearLayout, superPnrText);
            }
        }
        // getResourceName turns the numeric ID back into its full resource name, so the error
        // message shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaymentBottomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_payment_page_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentBottomBinding inflate(@NonNull LayoutInflater inflater) {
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
