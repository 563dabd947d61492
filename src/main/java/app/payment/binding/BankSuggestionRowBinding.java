/*
 * Holds the root LinearLayout of row_bank_suggestion_layout and its one TextView, bankCodeText, as
 * final references. bind checks that the child exists before building the object. The inflate
 * overloads create the layout, attach it to a parent if asked, and then hand it to bind, so both
 * routes apply the same check.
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

public final class BankSuggestionRowBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView bankCodeText;

    private BankSuggestionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView bankCodeText) {
        this.rootView = rootView;
        this.bankCodeText = bankCodeText;
    }

    @NonNull
    public static BankSuggestionRowBinding bind(@NonNull View rootView) {
        int id = R.id.txtBankcode;
        TextView txtBankcode = ViewBindings2.findChildViewById(rootView, id);
        if (txtBankcode != null) {
            // The cast requires the layout root to be a LinearLayout. Any other root type fails
            // here with a ClassCastException, even though the child was found.
            return new BankSuggestionRowBinding((LinearLayout) rootView, txtBankcode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BankSuggestionRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params for the
        // root. Attachment, when requested, is done separately by addView, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.row_bank_suggestion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankSuggestionRowBinding inflate(@NonNull LayoutInflater inflater) {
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
