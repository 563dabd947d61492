/*
 * Binds the time picker dialog layout: a back icon, a header container with primary and secondary
 * header texts, a message text and a RecyclerView of time entries, all inside a LinearLayout root.
 * inflate builds the tree and forwards it to bind. bind resolves the six children in a fixed order
 * and throws a NullPointerException naming the first id that is absent. The private constructor
 * receives the views in that same order, and the fields never change afterwards.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class TimePickerDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgViewBack;

    @NonNull
    public final LinearLayout llLayHeader;

    /**
     * The list of time entries. The binding sets neither an adapter nor a layout manager, so the
     * caller must provide both.
     */
    @NonNull
    public final RecyclerView recyclerViewTimePicker;

    @NonNull
    public final TextView txtViewMsg;

    @NonNull
    public final TextView txtViewPrimaryHeader;

    @NonNull
    public final TextView txtViewSecondaryHeader;

    /**
     * The parameters follow bind's lookup order, so adding a view means updating the field list,
     * this signature and the call in bind together.
     */
    private TimePickerDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgViewBack,
            @NonNull LinearLayout llLayHeader, @NonNull RecyclerView recyclerViewTimePicker,
            @NonNull TextView txtViewMsg, @NonNull TextView txtViewPrimaryHeader,
            @NonNull TextView txtViewSecondaryHeader) {
        this.rootView = rootView;
        this.imgViewBack = imgViewBack;
        this.llLayHeader = llLayHeader;
        this.recyclerViewTimePicker = recyclerViewTimePicker;
        this.txtViewMsg = txtViewMsg;
        this.txtViewPrimaryHeader = txtViewPrimaryHeader;
        this.txtViewSecondaryHeader = txtViewSecondaryHeader;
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
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params; a true attachToParent then
        // calls addView on parent, which must be non-null.
        View root = inflater.inflate(R.layout.dialog_fragment_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerDialogBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block with id set to the missing view's id.
        int id;
        // Lookups run back icon, header layout, recycler, message, primary header, secondary
        // header. For example, a layout missing only both header texts fails at
        // txt_view_primary_header after four successful lookups.
        missingId: {
            id = R.id.img_view_back;
            ImageView imgViewBack = ViewBindings.findChildViewById(rootView, id);
            if (imgViewBack == null) {
                break missingId;
            }

            id = R.id.ll_lay_header;
            // Searched only below rootView, so the header container must be a descendant of the
            // root and not the root itself.
            LinearLayout llLayHeader = ViewBindings.findChildViewById(rootView, id);
            if (llLayHeader == null) {
                break missingId;
            }

            id = R.id.recycler_view_time_picker;
            // findChildViewById is generic, so a view with this id that is not a RecyclerView
            // fails with ClassCastException here rather than taking the missing-view path.
            RecyclerView recyclerViewTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTimePicker == null) {
                break missingId;
            }

            id = R.id.txt_view_msg;
            TextView txtViewMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtViewMsg == null) {
                break missingId;
            }

            id = R.id.txt_view_primary_header;
            TextView txtViewPrimaryHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtViewPrimaryHeader == null) {
                break missingId;
            }

            id = R.id.txt_view_secondary_header;
            TextView txtViewSecondaryHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtViewSecondaryHeader == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The cast requires the layout's
            // root to be a LinearLayout.
            return new TimePickerDialogBinding((LinearLayout) rootView, imgViewBack, llLayHeader,
                    recyclerViewTimePicker, txtViewMsg, txtViewPrimaryHeader,
                    txtViewSecondaryHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
