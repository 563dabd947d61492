/*
 * Binds the hotel_recentsearch_layout layout to final fields under a LinearLayout root: a Button,
 * a ListView, a RelativeLayout and a TextView. Callers either inflate through one of the overloads
 * or pass an existing root to bind. bind looks up the four children in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.ViewBindings2;

import com.zalritro.hotels.R;

public final class RecentSearchBinding {
    /**
     * Typed as LinearLayout because bind casts the root to that type; returned by both getRoot and
     * getRootView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button clearRecentSearchesButton;

    @NonNull
    public final ListView recentSearchListView;

    @NonNull
    public final RelativeLayout recentSearchesHeaderLayout;

    @NonNull
    public final TextView recentSearchesHeaderText;

    private RecentSearchBinding(@NonNull LinearLayout rootView,
            @NonNull Button clearRecentSearchesButton, @NonNull ListView recentSearchListView,
            @NonNull RelativeLayout recentSearchesHeaderLayout, @NonNull TextView recentSearchesHeaderText) {
        this.rootView = rootView;
        this.clearRecentSearchesButton = clearRecentSearchesButton;
        this.recentSearchListView = recentSearchListView;
        this.recentSearchesHeaderLayout = recentSearchesHeaderLayout;
        this.recentSearchesHeaderText = recentSearchesHeaderText;
    }

    @NonNull
    public View getRootView() {
        // Delegates to getRoot, so the two accessors always return the same object.
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root remains the inflated layout; the parent, when given, only
        // supplies layout params until attachToParent adds the view.
        View root = inflater.inflate(R.layout.hotel_recentsearch_layout, parent, false);
        if (attachToParent) {
            // This branch needs a non-null parent; with a null parent and attachToParent true,
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentSearchBinding bind(@NonNull View rootView) {
        // Holds the attempted id across the break so the exception can name the view that was not
        // found.
        int id;
        // Leaving this block means the view with the current id was not found
        missingId:
        {
            // Lookups stop at the first null. If clear_recent_searches_button is missing, none of
            // the other three is checked and the message names only this id.
            id = R.id.clear_recent_searches_button;
            // Casting a null result succeeds, so the null check catches absence; a non-Button view
            // with this id throws ClassCastException here.
            Button clearRecentSearchesButton = (Button) ViewBindings2.findChildViewById(rootView, id);
            if (clearRecentSearchesButton == null) {
                break missingId;
            }

            id = R.id.recent_hotel_search_listview;
            ListView recentSearchListView = (ListView) ViewBindings2.findChildViewById(rootView, id);
            if (recentSearchListView == null) {
                break missingId;
            }

            id = R.id.recent_searches_header_relativelayout;
            RelativeLayout recentSearchesHeaderLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (recentSearchesHeaderLayout == null) {
                break missingId;
            }

            id = R.id.recent_searches_header_textview;
            TextView recentSearchesHeaderText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (recentSearchesHeaderText == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a LinearLayout throws
            // ClassCastException after all four children resolved.
            return new RecentSearchBinding((LinearLayout) rootView, clearRecentSearchesButton,
                    recentSearchListView, recentSearchesHeaderLayout, recentSearchesHeaderText);
        }
        // Reached only through a break; getResourceName gives the readable name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
