/*
 * Wraps the double_divider layout. inflate builds the view tree and hands its root to bind, and
 * bind is the single place where child views are looked up. bind needs a RelativeLayout root and
 * one required text child, and returns a holder exposing both. The same root object is exposed
 * twice, privately as rootLayout and publicly as contentLayout. Callers may also call bind
 * directly on a tree inflated elsewhere.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

/**
 * This class contains static functions to bind a {@code double_divider} layout file into the
 * specific properties and views.
 */
public final class DoubleDividerBinding {
    /**
     * Root of the tree; getRoot and getRootLayout both return this object.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Same object as rootLayout, taken from the cast of rootView in bind rather than from a child
     * lookup.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView messageText;

    private DoubleDividerBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout contentLayout, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DoubleDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return DoubleDividerBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static DoubleDividerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // Passing parent with attach forced to false lets the inflater build the root's layout
        // params from parent, and still returns the layout's own root rather than parent. The add
        // is done just below, so attachToRoot true needs a non-null parent.
        View root = inflater.inflate(R.layout.double_divider, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return DoubleDividerBinding.bind(root);
    }

    @NonNull
    public static DoubleDividerBinding bind(@NonNull View rootView) {
        int id;
        // Throws ClassCastException before any lookup if rootView is not a RelativeLayout.
        RelativeLayout contentLayout = (RelativeLayout) rootView;
        id = R.id.tvText;
        TextView messageText = ViewBindings2.findChildViewById(rootView, id);
        if (messageText != null) {
            return new DoubleDividerBinding((RelativeLayout) rootView, contentLayout, messageText);
        }
        // A required child view was not found; id holds the one that was missing
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message ends with the tvText entry.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
