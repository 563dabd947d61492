/*
 * Binds the spinner_dropdownlayout layout, with a LinearLayout root and one required text view.
 * inflate builds the tree and calls bind. bind looks up spinner_textview and either returns the
 * holder or throws a NullPointerException carrying that id's resource name.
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

public final class SpinnerDropdownBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView spinnerText;

    private SpinnerDropdownBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView spinnerText) {
        this.rootLayout = rootLayout;
        this.spinnerText = spinnerText;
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
    public static SpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return SpinnerDropdownBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToRoot) {
        // The layout name does not match the class name, so search by this id when tracing the
        // layout. attachToRoot true requires a non-null parent.
        View root = inflater.inflate(R.layout.spinner_dropdownlayout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return SpinnerDropdownBinding.bind(root);
    }

    @NonNull
    public static SpinnerDropdownBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.spinner_textview;
        TextView spinnerText = ViewBindings2.findChildViewById(rootView, id);
        if (spinnerText != null) {
            // The cast runs only after the text view is found, so a wrong root type surfaces as
            // ClassCastException, not as the missing-view message.
            return new SpinnerDropdownBinding((LinearLayout) rootView, spinnerText);
        }
        // A required child view was not found; id holds the one that was missing
        String resourceName = rootView.getResources().getResourceName(id);
        // Only spinner_textview can be named here, since it is the sole lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
