/*
 * Binds the yatra_cancellation_terms_n_condition layout, rooted in a LinearLayout, to a
 * LinearLayout container and three text views. inflate creates the tree and passes its root to
 * bind. bind casts the root first, then looks up layout_disclaimer_list, tv_disclaimer_header,
 * tv_view_tnc_ex and txt_view_more in that order, throwing a NullPointerException that names the
 * first id found missing. The root is stored twice, privately as rootLayout and publicly as root,
 * and both point at the same object.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class YatraCancellationTermsNConditionBinding {

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Public alias of rootLayout; both hold the same LinearLayout instance.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The LinearLayout under layout_disclaimer_list; this class only holds the reference and adds
     * no children to it.
     */
    @NonNull
    public final LinearLayout disclaimerList;

    @NonNull
    public final TextView disclaimerHeaderText;

    @NonNull
    public final TextView tncExText;

    @NonNull
    public final TextView viewMoreText;

    /**
     * Three TextView parameters sit side by side, so their order must match the call in bind.
     */
    private YatraCancellationTermsNConditionBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout root,
            @NonNull LinearLayout disclaimerList,
            @NonNull TextView disclaimerHeaderText,
            @NonNull TextView tncExText,
            @NonNull TextView viewMoreText
    ) {

        this.rootLayout = rootLayout;
        this.root = root;
        this.disclaimerList = disclaimerList;
        this.disclaimerHeaderText = disclaimerHeaderText;
        this.tncExText = tncExText;
        this.viewMoreText = viewMoreText;
    }

    @NonNull
    public static YatraCancellationTermsNConditionBinding bind(@NonNull View rootView) {

        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException even if all four children exist.
        LinearLayout viewRoot = (LinearLayout) rootView;
        int id;
        missingId:
        {
            // First of four lookups; when several ids are missing, the earliest in this order is
            // the one reported.
            id = R.id.layout_disclaimer_list;
            LinearLayout disclaimerList = ViewBindings2.findChildViewById(rootView, id);
            if (disclaimerList == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer_header;
            TextView disclaimerHeaderText = ViewBindings2.findChildViewById(rootView, id);
            if (disclaimerHeaderText == null) {
                break missingId;
            }

            id = R.id.tv_view_tnc_ex;
            TextView tncExText = ViewBindings2.findChildViewById(rootView, id);
            if (tncExText == null) {
                break missingId;
            }

            id = R.id.txt_view_more;
            TextView viewMoreText = ViewBindings2.findChildViewById(rootView, id);
            if (viewMoreText == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, which gives rootLayout and root the
            // same object.
            return new YatraCancellationTermsNConditionBinding(
                    (LinearLayout) rootView,
                    viewRoot,
                    disclaimerList,
                    disclaimerHeaderText,
                    tncExText,
                    viewMoreText
            );
        }
        // Reached only by a break, with id still set to the failed lookup.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static YatraCancellationTermsNConditionBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static YatraCancellationTermsNConditionBinding inflate(@NonNull LayoutInflater inflater,
                                                                  ViewGroup parent,
                                                                  boolean attachToParent) {

        // Attach set to false keeps the returned view the inflated LinearLayout rather than
        // parent, which the cast in bind needs; addView below attaches it when asked and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.yatra_cancellation_terms_n_condition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public View getRoot() {

        // Returns rootLayout, the same object as the public root field.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
