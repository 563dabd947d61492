/*
 * Holds references to a LinearLayout, an ImageButton, an ExpandableListView and a TextView inside
 * the fragment_arlog layout, whose root is a RelativeLayout. inflate builds the tree from that
 * layout and passes it to bind. bind looks up the four child IDs in turn and throws on the first
 * one not found.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class FragmentArlogBinding {
    @NonNull
    public final LinearLayout filterTopLogsView;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ExpandableListView logsListView;
    @NonNull
    public final TextView titleText;

    /**
     * The root comes first, then the children in the order bind looks them up; assignment is by
     * position.
     */
    private FragmentArlogBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull ImageButton imageButton,
        @NonNull ExpandableListView expandableListView, @NonNull TextView textView) {
        this.root = relativeLayout;
        this.filterTopLogsView = linearLayout;
        this.backButton = imageButton;
        this.logsListView = expandableListView;
        this.titleText = textView;
    }

    @NonNull
    public static FragmentArlogBinding bind(@NonNull View view) {
        // Each step updates id before its lookup, so the exception below names the ID that failed;
        // if the ImageButton is missing, the message carries the full resource name of
        // btn_arnavigate_back_logs.
        int id = R.id.arfiltertoplogsview;
        LinearLayout linearLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.btn_arnavigate_back_logs;
            ImageButton imageButton = (ImageButton) ViewBindings2.findChildViewById(view, id);
            if (imageButton != null) {
                id = R.id.expandableListView;
                ExpandableListView expandableListView = (ExpandableListView) ViewBindings2.findChildViewById(view, id);
                if (expandableListView != null) {
                    id = R.id.tv_title_arlist_log;
                    TextView textView = (TextView) ViewBindings2.findChildViewById(view, id);
                    if (textView != null) {
                        // The root is cast to RelativeLayout only after all four lookups succeed;
                        // any other root type throws ClassCastException here.
                        return new FragmentArlogBinding((RelativeLayout) view, linearLayout, imageButton, expandableListView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentArlogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentArlogBinding inflate(@NonNull LayoutInflater layoutInflater,
        ViewGroup viewGroup,
        boolean attachToParent) {
        // attachToRoot is false in this call, and attachment, when asked for, happens through
        // addView, so bind still gets the inflated root. A null parent with attachToParent true
        // throws at addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_arlog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
