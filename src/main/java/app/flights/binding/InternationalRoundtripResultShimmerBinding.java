/*
 * Binds the view_international_flight_roundtrip_result_shimmer layout: four row LinearLayouts and
 * four divider views under a RelativeLayout root. bind finds all eight by id in a fixed order,
 * casts the root, and returns the binding, or throws naming the first id that is missing. The
 * inflate overloads build the layout, optionally attach it to a parent, and then call bind. Every
 * field is final and set once by the private constructor.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Binding for the {@code view_international_flight_roundtrip_result_shimmer} layout.
 */
public final class InternationalRoundtripResultShimmerBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The four dividers are kept as plain View, so their lookups need no cast and accept any view
     * class with the matching id.
     */
    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerTwo;

    /**
     * The four rows are cast to LinearLayout, so the layout must use that class or a subclass for
     * each row id.
     */
    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowTwo;

    /**
     * The parameters come in the same order as the lookups in bind: dividers four, one, three,
     * two, then rows in the same order. Arguments of the same type can be swapped without a
     * compile error, so the call in bind must keep this order.
     */
    private InternationalRoundtripResultShimmerBinding(@NonNull RelativeLayout rootView,
                                                       @NonNull View dividerFour,
                                                       @NonNull View dividerOne,
                                                       @NonNull View dividerThree,
                                                       @NonNull View dividerTwo,
                                                       @NonNull LinearLayout rowFour,
                                                       @NonNull LinearLayout rowOne,
                                                       @NonNull LinearLayout rowThree,
                                                       @NonNull LinearLayout rowTwo) {
        this.rootView = rootView;
        this.dividerFour = dividerFour;
        this.dividerOne = dividerOne;
        this.dividerThree = dividerThree;
        this.dividerTwo = dividerTwo;
        this.rowFour = rowFour;
        this.rowOne = rowOne;
        this.rowThree = rowThree;
        this.rowTwo = rowTwo;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static InternationalRoundtripResultShimmerBinding bind(@NonNull View rootView) {
        // holds the id of the view being looked up, so the error names the missing one
        int id = R.id.dummy_result_row_divider_four;
        // The lookups run in alphabetical order of the id names, not in row order. That order
        // decides which id is reported when several are missing: only the first one in this
        // sequence is named.
        View dividerFour = ViewBindings2.findChildViewById(rootView, id);
        if (dividerFour != null) {
            id = R.id.dummy_result_row_divider_one;
            View dividerOne = ViewBindings2.findChildViewById(rootView, id);
            if (dividerOne != null) {
                id = R.id.dummy_result_row_divider_three;
                View dividerThree = ViewBindings2.findChildViewById(rootView, id);
                if (dividerThree != null) {
                    id = R.id.dummy_result_row_divider_two;
                    View dividerTwo = ViewBindings2.findChildViewById(rootView, id);
                    if (dividerTwo != null) {
                        id = R.id.dummy_result_row_four;
                        LinearLayout rowFour = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
                        if (rowFour != null) {
                            id = R.id.dummy_result_row_one;
                            LinearLayout rowOne = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
                            if (rowOne != null) {
                                id = R.id.dummy_result_row_three;
                                LinearLayout rowThree = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
                                if (rowThree != null) {
                                    id = R.id.dummy_result_row_two;
                                    LinearLayout rowTwo = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
                                    if (rowTwo != null) {
                                        // The root is cast only after all eight lookups succeed,
                                        // so a missing child is reported before a wrong root
                                        // class, which throws ClassCastException.
                                        return new InternationalRoundtripResultShimmerBinding(
                                                (RelativeLayout) rootView,
                                                dividerFour,
                                                dividerOne,
                                                dividerThree,
                                                dividerTwo,
                                                rowFour,
                                                rowOne,
                                                rowThree,
                                                rowTwo
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both dummy_result_row_one and dummy_result_row_four are missing, the
        // first lookup fails, id stays R.id.dummy_result_row_divider_four, and only that id is
        // named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InternationalRoundtripResultShimmerBinding inflate(@NonNull LayoutInflater inflater,
                                                                     ViewGroup parent,
                                                                     boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies layout params; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_international_flight_roundtrip_result_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InternationalRoundtripResultShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the RelativeLayout root typed as View.
     */
    @NonNull
    public View getRoot() {
        return getRootView();
    }
}
