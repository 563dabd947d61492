/*
 * Binds the gridview_item layout, whose LinearLayout root is also exposed as walletLayout, to a
 * radio button and two divider views. bind casts the root first and then checks three children in
 * order, reporting the first one missing. The inflate overloads create the layout, attach it only
 * when asked, and then hand it to bind.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class WalletGridItemBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * This field is the root itself, so it is never looked up by ID.
     */
    @NonNull
    public final LinearLayout walletLayout;
    @NonNull
    public final RadioButton walletRadioButton;
    @NonNull
    public final View horizontalDivider;
    @NonNull
    public final View verticalDivider;

    private WalletGridItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout walletLayout, @NonNull RadioButton walletRadioButton, @NonNull View horizontalDivider, @NonNull View verticalDivider) {
        this.rootView = rootView;
        this.walletLayout = walletLayout;
        this.walletRadioButton = walletRadioButton;
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
    }

    @NonNull
    public static WalletGridItemBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup. A root of the wrong type fails with a
        // ClassCastException even when every child exists, so no missing-view message is ever
        // produced in that case.
        LinearLayout walletLayout = (LinearLayout) rootView;
        int id = R.id.radioButton_wallet;
        RadioButton walletRadioButton = ViewBindings2.findChildViewById(rootView, id);
        if (walletRadioButton != null) {
            id = R.id.view_hori_divider;
            // If radioButton_wallet is found but view_hori_divider is not, id holds
            // view_hori_divider at the throw, and view_vert_divider is never checked.
            View horizontalDivider = ViewBindings2.findChildViewById(rootView, id);
            if (horizontalDivider != null) {
                id = R.id.view_vert_divider;
                View verticalDivider = ViewBindings2.findChildViewById(rootView, id);
                if (verticalDivider != null) {
                    // walletLayout is passed for both rootView and walletLayout, so the two fields
                    // always refer to the same object.
                    return new WalletGridItemBinding(walletLayout, walletLayout, walletRadioButton, horizontalDivider, verticalDivider);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WalletGridItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gridview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletGridItemBinding inflate(@NonNull LayoutInflater inflater) {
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
