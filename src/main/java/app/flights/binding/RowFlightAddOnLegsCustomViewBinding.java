/*
 * Binds the row_flight_add_on_legs_custom_view layout to its LinearLayout root and two text views,
 * tv_leg_sector and tv_leg_sector_name. inflate builds the row and passes it to bind. bind fetches
 * both children and throws a NullPointerException naming the first id that returns null. It casts
 * the root to LinearLayout only after both are found.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class RowFlightAddOnLegsCustomViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView sectorText;

    @NonNull
    public final TextView sectorNameText;

    /**
     * Both text parameters are TextView, so only the argument order in bind keeps sectorText and
     * sectorNameText apart.
     */
    private RowFlightAddOnLegsCustomViewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView sectorText,
            @NonNull TextView sectorNameText
    ) {

        this.rootLayout = rootLayout;
        this.sectorText = sectorText;
        this.sectorNameText = sectorNameText;
    }

    @NonNull
    public static RowFlightAddOnLegsCustomViewBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            // Checked first, so it is the one reported when both ids are missing.
            id = R.id.tv_leg_sector;
            TextView sectorText = ViewBindings2.findChildViewById(rootView, id);
            if (sectorText == null) {
                break missingId;
            }

            id = R.id.tv_leg_sector_name;
            TextView sectorNameText = ViewBindings2.findChildViewById(rootView, id);
            if (sectorNameText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, after both
            // lookups have passed.
            return new RowFlightAddOnLegsCustomViewBinding((LinearLayout) rootView, sectorText, sectorNameText
            );
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static RowFlightAddOnLegsCustomViewBinding inflate(@NonNull LayoutInflater inflater) {

        // Builds an unattached row with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowFlightAddOnLegsCustomViewBinding inflate(@NonNull LayoutInflater inflater,
                                                              ViewGroup parent,
                                                              boolean attachToParent) {

        View root = inflater.inflate(R.layout.row_flight_add_on_legs_custom_view, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public View getRoot() {

        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
