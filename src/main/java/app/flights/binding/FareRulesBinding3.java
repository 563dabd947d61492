/*
 * Wraps the fare-rules layout's LinearLayout root together with its single ListView, so callers
 * reach the list without an id lookup. The inflate overloads build the layout from
 * R.layout.fragment_fare_rules and pass the root to bind. bind looks up
 * R.id.list_view_in_frag_fare_rules and returns a binding only when that view is present.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FareRulesBinding3 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listView;

    private FareRulesBinding3(@NonNull LinearLayout rootView, @NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @NonNull
    public static FareRulesBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_view_in_frag_fare_rules;
            // The cast happens before the null check, so a view of another class under this id
            // throws ClassCastException rather than the missing-view error.
            ListView listView = (ListView) ViewBindings2.findChildViewById(rootView, id);
            if (listView != null) {
                // The root is cast to LinearLayout only once the list is found, so a root of
                // another class fails here with ClassCastException.
                return new FareRulesBinding3((LinearLayout) rootView, listView);
            }
            break missingId;
        }
        // Reached only when the lookup returned null; id still holds the list's id, which is
        // turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FareRulesBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FareRulesBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false makes inflate
        // return the layout's own root, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_fare_rules, parent, false);
        if (attachToParent) {
            // addView is called on parent, so parent must be non-null whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
