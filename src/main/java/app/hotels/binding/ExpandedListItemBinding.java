/*
 * Binds the single TextView of the list_item layout, under a LinearLayout root, to a final field.
 * Both inflate overloads end in bind, which finds that child by id or throws a
 * NullPointerException naming the missing id.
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

public final class ExpandedListItemBinding {
    @NonNull
    private final LinearLayout rootView;


    @NonNull
    public final TextView expandedListItem;

    private ExpandedListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView expandedListItem) {
        this.rootView = rootView;
        this.expandedListItem = expandedListItem;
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
    public static ExpandedListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandedListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be built; attachToRoot stays false so
        // that root is the inflated layout. Attaching happens below only when asked, and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandedListItemBinding bind(@NonNull View rootView) {
        // Keeps the attempted id after the break so the exception message can name it.
        int id;
        // Leaving this block means the view with the current id was not found
        missingId:
        {
            id = R.id.expandedListItem;
            TextView expandedListItem = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (expandedListItem == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even though the
            // child was found.
            return new ExpandedListItemBinding((LinearLayout) rootView, expandedListItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
