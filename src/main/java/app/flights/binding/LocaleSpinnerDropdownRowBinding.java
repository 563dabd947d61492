/*
 * Binds the locale_spinner_dropdown_row layout, whose root is itself the only bound view. bind
 * does no id lookups and stores the root, cast to TextView, in both rootView and textView.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import java.util.Objects;

/**
 * Binding for R.layout.locale_spinner_dropdown_row.
 */
public final class LocaleSpinnerDropdownRowBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private LocaleSpinnerDropdownRowBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public TextView getRootView() {
        return rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LocaleSpinnerDropdownRowBinding bind(@NonNull View rootView) {
        // A null rootView throws a NullPointerException with the message rootView. A root that is
        // not a TextView throws ClassCastException at the next line.
        Objects.requireNonNull(rootView, "rootView");
        TextView tv = (TextView) rootView;
        return new LocaleSpinnerDropdownRowBinding(tv, tv);
    }

    @NonNull
    public static LocaleSpinnerDropdownRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LocaleSpinnerDropdownRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds explicitly. parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.locale_spinner_dropdown_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
