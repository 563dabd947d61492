/*
 * Binds one row_review_inclusion_and_policies row: a LinearLayout root with a title TextView and a
 * description TextView. bind checks both ids and throws NullPointerException on the first one
 * missing. The inflate overloads inflate the row detached, optionally attach it, and bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class InclusionPolicyRowBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    private InclusionPolicyRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView descText,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.descText = descText;
        this.titleText = titleText;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static InclusionPolicyRowBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false so bind receives the row itself. A null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.row_review_inclusion_and_policies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InclusionPolicyRowBinding bind(@NonNull View root) {
        int viewId;
        viewId = R.id.txt_desc;
        TextView descText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        // txt_desc is looked up before txt_title, so when both are missing the message names
        // txt_desc.
        if (descText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.txt_title;
        TextView titleText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        return new InclusionPolicyRowBinding(
                (LinearLayout) root,
                descText,
                titleText
                );
    }

    @NonNull
    public static InclusionPolicyRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the row has no parent-derived layout params until it is added
        // to a container.
        return inflate(inflater, null, false);
    }
}
