/*
 * Wraps an inflated series-fare card so callers reach its checkbox, heading and fare layouts, info
 * text and error text through typed fields. An inflate method builds the card from its layout and
 * hands it to bind, or bind is used on an existing view. bind looks up five children by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. It casts the
 * root to CardView only when building the holder.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.flights.R;

import util.ViewBindings2;

// Binds to: layout/series_fare_view.xml
public final class SeriesFareViewBinding {
    /**
     * The card that is the root of the layout, returned by getRoot; unlike the other rows here it
     * is a CardView, not a LinearLayout.
     */
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final CheckBox seriesFareCheckBox;

    @NonNull
    public final LinearLayout headingsLayout;

    @NonNull
    public final LinearLayout seriesFareLayout;

    @NonNull
    public final TextView importantInfoText;

    @NonNull
    public final TextView errorMessageText;

    private SeriesFareViewBinding(
            @NonNull CardView rootCard,
            @NonNull CheckBox seriesFareCheckBox,
            @NonNull LinearLayout headingsLayout,
            @NonNull LinearLayout seriesFareLayout,
            @NonNull TextView importantInfoText,
            @NonNull TextView errorMessageText
    ) {
        this.rootCard = rootCard;
        this.seriesFareCheckBox = seriesFareCheckBox;
        this.headingsLayout = headingsLayout;
        this.seriesFareLayout = seriesFareLayout;
        this.importantInfoText = importantInfoText;
        this.errorMessageText = errorMessageText;
    }

    @NonNull
    public View getRootView() {
        // Same object as getRoot, returned as plain View.
        return getRoot();
    }

    @NonNull
    public CardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static SeriesFareViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the card is built detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeriesFareViewBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params while false keeps the card unattached. It is added to
        // parent in the next step only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.series_fare_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeriesFareViewBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the exception names the view that failed.
        int id;

        // cb_series_fare is checked first; if it and tv_series_error_msg are both missing, only
        // cb_series_fare is reported.
        id = R.id.cb_series_fare;
        CheckBox seriesFareCheckBox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
        if (seriesFareCheckBox == null) {
            throw missingId(rootView, id);
        }

        id = R.id.headings_layout;
        LinearLayout headingsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (headingsLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.series_fare_ll;
        LinearLayout seriesFareLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (seriesFareLayout == null) {
            throw missingId(rootView, id);
        }

        id = R.id.tv_imp_info;
        TextView importantInfoText = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (importantInfoText == null) {
            throw missingId(rootView, id);
        }

        // Last lookup; reaching the return means all five ids resolved.
        id = R.id.tv_series_error_msg;
        TextView errorMessageText = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (errorMessageText == null) {
            throw missingId(rootView, id);
        }

        // The CardView cast happens only here, after every lookup has passed. A root of another
        // type therefore fails with ClassCastException, not a missing-id error, and only once all
        // children are found.
        return new SeriesFareViewBinding(
                (CardView) rootView,
                seriesFareCheckBox,
                headingsLayout,
                seriesFareLayout,
                importantInfoText,
                errorMessageText
        );
    }

    /**
     * Only builds the exception; bind throws it, so each failing branch visibly ends the method.
     */
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String idName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + idName);
    }
}
