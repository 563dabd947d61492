/*
 * Typed holder for the two views of the boolean_filter_layout layout under its RelativeLayout
 * root, built either through inflate or directly by bind; bind fails with a NullPointerException
 * naming the first required ID it cannot find.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

/**
 * View binding for the boolean_filter_layout layout.
 */
public final class FilterCheckboxBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final CheckBox filterCheckbox;

    @NonNull
    public final TextView filterTextview;

    private FilterCheckboxBinding(@NonNull RelativeLayout root,
            @NonNull CheckBox filterCheckbox,
            @NonNull TextView filterTextview) {
        this.root = root;
        this.filterCheckbox = filterCheckbox;
        this.filterTextview = filterTextview;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static FilterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root to container only when asked, so
     * attachToParent true needs a non-null container.
     */
    @NonNull
    public static FilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        View root = inflater.inflate(R.layout.boolean_filter_layout, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterCheckboxBinding bind(@NonNull View view) {
        // The checkbox is looked up first; if it is absent the text view is never looked up, and
        // the error names boolean_filter_checkbox.
        int i = R.id.boolean_filter_checkbox;
        CheckBox checkbox = ViewBindings.findChildViewById(view, i);
        if (checkbox != null) {
            i = R.id.boolean_filter_textview;
            TextView textview = ViewBindings.findChildViewById(view, i);
            if (textview != null) {
                // The root must itself be a RelativeLayout, since it is cast before being stored.
                return new FilterCheckboxBinding((RelativeLayout) view, checkbox, textview);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
