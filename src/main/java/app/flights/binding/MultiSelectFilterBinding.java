/*
 * Gives typed access to the views of the multiselect_filter_layout_international layout, following
 * the same path: inflate builds the tree, bind looks up each required child, and the private
 * constructor stores them. One child is an included layout, which bind wraps in its own
 * FilterInterntaionalViewAllBinding and exposes as that nested binding instead of a plain view.
 * The root is exposed twice, as rootView and as rootLayout, and a missing child makes bind throw
 * before any instance exists.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

public final class MultiSelectFilterBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView airlinesLv;

    @NonNull
    public final CheckBox ctvSelectAll;

    /**
     * The included layout's children are reached through this nested binding, not through fields
     * of this class.
     */
    @NonNull
    public final FilterInterntaionalViewAllBinding filterInternationalLayout;

    @NonNull
    public final LinearLayout llLayAllFareFilterCaption;

    /**
     * The same object as rootView; bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView multiSelectHeader;

    @NonNull
    public final RelativeLayout rlSelectAll;

    @NonNull
    public final TextView tvFlightName;

    /**
     * Private and called only from bind once every required view and the nested binding exist.
     */
    private MultiSelectFilterBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView airlinesLv,
            @NonNull CheckBox ctvSelectAll,
            @NonNull FilterInterntaionalViewAllBinding filterInternationalLayout,
            @NonNull LinearLayout llLayAllFareFilterCaption,
            @NonNull LinearLayout rootLayout,
            @NonNull TextView multiSelectHeader,
            @NonNull RelativeLayout rlSelectAll,
            @NonNull TextView tvFlightName) {
        this.rootView = rootView;
        this.airlinesLv = airlinesLv;
        this.ctvSelectAll = ctvSelectAll;
        this.filterInternationalLayout = filterInternationalLayout;
        this.llLayAllFareFilterCaption = llLayAllFareFilterCaption;
        this.rootLayout = rootLayout;
        this.multiSelectHeader = multiSelectHeader;
        this.rlSelectAll = rlSelectAll;
        this.tvFlightName = tvFlightName;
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
    public static MultiSelectFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiSelectFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root; a given parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.multiselect_filter_layout_international, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultiSelectFilterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // Ids are checked in this order, so with several missing the error names the first one
            // reached.
            id = R.id.airlines_lv;
            RecyclerView airlinesLv = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (airlinesLv == null) {
                break missingId;
            }

            id = R.id.ctv_select_all;
            CheckBox ctvSelectAll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ctvSelectAll == null) {
                break missingId;
            }

            id = R.id.filter_interntational_layout;
            // Looked up as a plain View because only its presence is checked here; the typed
            // children come from the nested bind call below.
            View filterInternationalLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (filterInternationalLayout == null) {
                break missingId;
            }
            // Runs only after the include was found, so it receives a non-null view; any exception
            // raised inside that call comes from the nested class, not from this method's
            // missingId path.
            FilterInterntaionalViewAllBinding binding_filterInternationalLayout = FilterInterntaionalViewAllBinding.bind(filterInternationalLayout);

            id = R.id.ll_lay_all_fare_filter_caption;
            LinearLayout llLayAllFareFilterCaption = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llLayAllFareFilterCaption == null) {
                break missingId;
            }

            // Needs no lookup and leaves id unchanged; the cast throws ClassCastException if the
            // layout's top element is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.multi_select_header;
            TextView multiSelectHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (multiSelectHeader == null) {
                break missingId;
            }

            id = R.id.rl_select_all;
            RelativeLayout rlSelectAll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_flight_name;
            TextView tvFlightName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvFlightName == null) {
                break missingId;
            }

            // Casts the root again, so the rootView and rootLayout fields hold the same object.
            return new MultiSelectFilterBinding((LinearLayout) rootView, airlinesLv, ctvSelectAll,
                    binding_filterInternationalLayout, llLayAllFareFilterCaption, rootLayout,
                    multiSelectHeader, rlSelectAll, tvFlightName);
        }
        // id still holds the id that failed; its full resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
