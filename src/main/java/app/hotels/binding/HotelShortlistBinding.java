/*
 * Binds the hotel_shortlist_fragment layout: a RelativeLayout root holding a ListView for results
 * and a LinearLayout for the empty state. bind requires both ids and throws NullPointerException
 * naming the first one missing. The inflate overloads inflate the layout detached, optionally add
 * it to the parent, and then bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class HotelShortlistBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The binding sets no adapter, so the ListView is empty until a caller supplies one.
     */
    @NonNull
    public final ListView shortlistListView;

    @NonNull
    public final LinearLayout emptyShortlistLayout;

    private HotelShortlistBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ListView shortlistListView,
            @NonNull LinearLayout emptyShortlistLayout
    ) {
        this.rootLayout = rootLayout;
        this.shortlistListView = shortlistListView;
        this.emptyShortlistLayout = emptyShortlistLayout;
    }

    @NonNull
    public View getRoot() {
        return getRootRelativeLayout();
    }

    @NonNull
    public RelativeLayout getRootRelativeLayout() {
        return rootLayout;
    }

    @NonNull
    public static HotelShortlistBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated detached so bind gets the fragment root rather than the parent. A
        // null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.hotel_shortlist_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotelShortlistBinding bind(@NonNull View root) {
        int viewId;
        viewId = R.id.hotel_shortlist_result_list_view;
        ListView shortlistListView = (ListView) ViewBindings2.findChildViewById(root, viewId);
        // The result list is checked first. If both ids are missing, the message names
        // hotel_shortlist_result_list_view.
        if (shortlistListView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.layout_no_shortlist_hotel_found;
        LinearLayout emptyShortlistLayout = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        if (emptyShortlistLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        return new HotelShortlistBinding(
                (RelativeLayout) root,
                shortlistListView,
                emptyShortlistLayout
                );
    }

    @NonNull
    public static HotelShortlistBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the view gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }
}
