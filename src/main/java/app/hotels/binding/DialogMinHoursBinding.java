/*
 * Binds the views of the fragment_dialog layout to typed final fields, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind, and a
 * caller with an already inflated root can call bind directly. bind looks up eight children by id
 * in a fixed order and passes them, with the root, to the private constructor. If any child is
 * missing, binding stops with a NullPointerException that names that id. So an instance exists
 * only when every child and a RelativeLayout root were resolved, and it stays tied to that one
 * view tree.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import util.ViewBindings2;

import com.zalritro.hotels.R;

public final class DialogMinHoursBinding {
    @NonNull
    private final RelativeLayout rootView;


    @NonNull
    public final TextView gotItButton;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final LinearLayout minHoursMsgLayout;

    @NonNull
    public final RecyclerView bulletRecyclerView;

    @NonNull
    public final RelativeLayout imageHeaderLayout;

    @NonNull
    public final RelativeLayout textHeaderLayout;

    @NonNull
    public final TextView headerText;

    private DialogMinHoursBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView gotItButton, @NonNull ImageView primaryImage,
            @NonNull ImageView secondaryImage, @NonNull LinearLayout minHoursMsgLayout,
            @NonNull RecyclerView bulletRecyclerView, @NonNull RelativeLayout imageHeaderLayout,
            @NonNull RelativeLayout textHeaderLayout, @NonNull TextView headerText) {
        this.rootView = rootView;
        this.gotItButton = gotItButton;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.minHoursMsgLayout = minHoursMsgLayout;
        this.bulletRecyclerView = bulletRecyclerView;
        this.imageHeaderLayout = imageHeaderLayout;
        this.textHeaderLayout = textHeaderLayout;
        this.headerText = headerText;
    }

    @NonNull
    public View getRootView() {
        // Delegates to getRoot, so both accessors return the same object; this one only widens the
        // static type to View.
        return getRoot();
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMinHoursBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the inflated root gets no layout params from
        // a parent, and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMinHoursBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that root is the inflated layout itself and
        // not the parent, which bind needs. The parent is still passed so the inflater can build
        // layout params from it.
        View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMinHoursBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id whose
        // lookup failed, for the error message below.
        int id;
        // Leaving this block means the view with the current id was not found
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null, so only the first missing
            // view is reported. For example, if btn_got_it resolves but img_view_primary does not,
            // id is left at R.id.img_view_primary.
            id = R.id.btn_got_it;
            // Casting a null result succeeds, so the null check that follows is what catches a
            // missing view; a view of the wrong type throws ClassCastException here instead.
            TextView gotItButton = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (gotItButton == null) {
                break missingId;
            }

            id = R.id.img_view_primary;
            ImageView primaryImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (primaryImage == null) {
                break missingId;
            }

            id = R.id.img_view_secondary;
            ImageView secondaryImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (secondaryImage == null) {
                break missingId;
            }

            id = R.id.ll_lay_min_hours_msg;
            LinearLayout minHoursMsgLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (minHoursMsgLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view_bullet;
            RecyclerView bulletRecyclerView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
            if (bulletRecyclerView == null) {
                break missingId;
            }

            id = R.id.rel_lay_image_header;
            RelativeLayout imageHeaderLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (imageHeaderLayout == null) {
                break missingId;
            }

            id = R.id.rel_lay_txt_header;
            RelativeLayout textHeaderLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (textHeaderLayout == null) {
                break missingId;
            }

            id = R.id.txt_view_header;
            TextView headerText = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The root is cast only after all children were found, so a root that is not a
            // RelativeLayout throws ClassCastException at this point.
            return new DialogMinHoursBinding((RelativeLayout) rootView, gotItButton, primaryImage,
                    secondaryImage, minHoursMsgLayout, bulletRecyclerView, imageHeaderLayout,
                    textHeaderLayout, headerText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
