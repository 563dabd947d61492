/*
 * Gives typed access to a row_seat_auto_selection row: inflate creates the row, and bind requires
 * three text views under its LinearLayout root and stores them.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

/**
 * Instances come only from bind or inflate, and each holds final references to one row's views.
 */
public final class RowSeatAutoSelectionBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSeatName;

    @NonNull
    public final TextView tvSeatNo;

    @NonNull
    public final TextView tvSeatPrice;

    private RowSeatAutoSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSeatName,
            @NonNull TextView tvSeatNo,
            @NonNull TextView tvSeatPrice) {
        this.rootView = rootView;
        this.tvSeatName = tvSeatName;
        this.tvSeatNo = tvSeatNo;
        this.tvSeatPrice = tvSeatPrice;
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RowSeatAutoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSeatAutoSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row's own root is returned; attaching, which needs a
        // non-null parent, is done by addView.
        View root = inflater.inflate(R.layout.row_seat_auto_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowSeatAutoSelectionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Ids are checked in this order, so with several missing the error names the first
            // reached, e.g. tv_seat_name before tv_seat_price.
            id = R.id.tv_seat_name;
            TextView tvSeatName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSeatName == null) {
                break missingId;
            }

            id = R.id.tv_seat_no;
            TextView tvSeatNo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSeatNo == null) {
                break missingId;
            }

            id = R.id.tv_seat_price;
            TextView tvSeatPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSeatPrice == null) {
                break missingId;
            }

            // Reached only after all three views were found; the cast throws ClassCastException if
            // the row's top element is not a LinearLayout.
            return new RowSeatAutoSelectionBinding((LinearLayout) rootView, tvSeatName, tvSeatNo,
                    tvSeatPrice);
        }
        // id holds the id that failed, and its resource name is placed in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
