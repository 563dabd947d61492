/*
 * Binds the row_hotel_fare_break_up layout to final fields under a LinearLayout root: one uncast
 * View and three TextViews. Both inflate overloads create the tree and forward it to bind. bind
 * resolves the four children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. As a result, a constructed instance always holds all four children and the
 * root it was bound from.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.ViewBindings2;

import com.zalritro.hotels.R;

public final class FareBreakUpRowBinding {
    @NonNull
    private final LinearLayout rootView;


    @NonNull
    public final View emptyView;

    @NonNull
    public final TextView fareBreakAmount;

    @NonNull
    public final TextView fareBreakDesc;

    @NonNull
    public final TextView fareBreakSubDesc;

    private FareBreakUpRowBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
            @NonNull TextView fareBreakAmount, @NonNull TextView fareBreakDesc,
            @NonNull TextView fareBreakSubDesc) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.fareBreakAmount = fareBreakAmount;
        this.fareBreakDesc = fareBreakDesc;
        this.fareBreakSubDesc = fareBreakSubDesc;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FareBreakUpRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FareBreakUpRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned root is the row layout; parent, when given, only
        // supplies layout params unless attachToParent adds the row to it.
        View root = inflater.inflate(R.layout.row_hotel_fare_break_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FareBreakUpRowBinding bind(@NonNull View rootView) {
        // Still holds the failed id after a break, which the message below relies on.
        int id;
        // Leaving this block means the view with the current id was not found
        missingId:
        {
            id = R.id.empty_view;
            // There is no cast here, so absence is the only failure for this lookup; the three
            // later lookups can also throw ClassCastException on a wrong view type.
            View emptyView = ViewBindings2.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.txt_fare_break_amount;
            TextView fareBreakAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (fareBreakAmount == null) {
                break missingId;
            }

            id = R.id.txt_fare_break_desc;
            TextView fareBreakDesc = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (fareBreakDesc == null) {
                break missingId;
            }

            id = R.id.txt_fare_break_sub_desc;
            TextView fareBreakSubDesc = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (fareBreakSubDesc == null) {
                break missingId;
            }

            // The root cast comes last, so a non-LinearLayout root fails here with
            // ClassCastException after every child was found.
            return new FareBreakUpRowBinding((LinearLayout) rootView, emptyView, fareBreakAmount,
                    fareBreakDesc, fareBreakSubDesc);
        }
        // Reached only through a break; getResourceName converts the numeric id into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
