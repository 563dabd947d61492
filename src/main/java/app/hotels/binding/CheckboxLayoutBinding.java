/*
 * Binds the checkbox_layout view: its LinearLayout root plus one CheckBox and one TextView found
 * by id. If either child is missing it throws before an instance exists. The inflate overloads
 * create the view and hand it to bind, which also accepts a view inflated elsewhere.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class CheckboxLayoutBinding {

    /**
     * This is the same LinearLayout as optionLayout, since bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CheckBox optionCheckBox;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final TextView optionText;

    private CheckboxLayoutBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CheckBox optionCheckBox,
            @NonNull LinearLayout optionLayout,
            @NonNull TextView optionText
    ) {
        this.rootLayout = rootLayout;
        this.optionCheckBox = optionCheckBox;
        this.optionLayout = optionLayout;
        this.optionText = optionText;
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
    public static CheckboxLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated detached and added manually, so bind always receives the row
        // itself. A null parent together with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.checkbox_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxLayoutBinding bind(@NonNull View root) {
        int viewId;
        viewId = R.id.checkbox_option;
        CheckBox optionCheckBox = (CheckBox) ViewBindings2.findChildViewById(root, viewId);
        if (optionCheckBox == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        // The root cast sits between the two lookups. A root that is not a LinearLayout is
        // therefore detected only after checkbox_option has been found.
        LinearLayout optionLayout = (LinearLayout) root;
        viewId = R.id.tv_checkbox_option;
        TextView optionText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        // A missing tv_checkbox_option throws NullPointerException naming that id. The
        // already-found checkbox is discarded.
        if (optionText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        return new CheckboxLayoutBinding(
                optionLayout,
                optionCheckBox,
                optionLayout,
                optionText
                );
    }

    @NonNull
    public static CheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row gets no parent-derived layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }
}
