/*
 * Wraps the row_banks_selection layout so callers reach its single TextView through a field
 * instead of repeated lookups. There are two ways in. An inflate overload creates the layout and
 * passes the new root to bind, or a caller can call bind directly on a root it already has. Both
 * paths end in the private constructor, so every instance holds non-null views.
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

public final class BankSelectionRowBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView rowTextView;

    private BankSelectionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView rowTextView) {
        this.rootView = rootView;
        this.rowTextView = rowTextView;
    }

    @NonNull
    public static BankSelectionRowBinding bind(@NonNull View rootView) {
        // The ID is kept in a variable so the failure path below can name the exact view that was
        // not found.
        int id = R.id.row_text_id;
        TextView rowTextView = ViewBindings2.findChildViewById(rootView, id);
        if (rowTextView != null) {
            return new BankSelectionRowBinding((LinearLayout) rootView, rowTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child stops construction with a NullPointerException, so no binding is ever
        // created with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BankSelectionRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_banks_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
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
