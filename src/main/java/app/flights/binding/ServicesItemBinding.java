/*
 * Wraps an inflated services item so callers reach its flight icon, two baggage images, content
 * layout, description text and four baggage texts through typed fields. An inflate method builds
 * the item from its layout and passes it to bind, or bind runs on an existing view. bind finds
 * each child by id in a fixed order, throws a NullPointerException that names the first missing
 * id, and only then creates the holder. Unlike the root-derived container fields in the other
 * bindings here, contentLayout is found by its own id, llRoot, while the root is taken from
 * rootView and kept private.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.utils.AutoResizeTextView;
import com.zalritro.flights.R;

import util.ViewBindings2;

// Binds to: layout/item_services.xml
public final class ServicesItemBinding {
    /**
     * Private root, exposed only through getRoot and getRootView.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView flightAssetIcon;

    @NonNull
    public final ImageView baggageImage1;

    @NonNull
    public final ImageView baggageImage2;

    /**
     * Found by the id llRoot rather than taken from the root view, which is held separately in
     * rootLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    /**
     * Only the first baggage text uses AutoResizeTextView; the other three are plain TextView, so
     * code that needs the first one's own type must use this field's declared type.
     */
    @NonNull
    public final AutoResizeTextView baggageText1;

    @NonNull
    public final TextView baggageText2;

    @NonNull
    public final TextView baggageText3;

    @NonNull
    public final TextView baggageText4;

    /**
     * Private so instances come only from bind, after every view has been checked. baggageText2 to
     * baggageText4 share the TextView type, and so do baggageImage1 and baggageImage2, so swapping
     * their order in the call would compile and cross-wire them.
     */
    private ServicesItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView flightAssetIcon,
            @NonNull ImageView baggageImage1,
            @NonNull ImageView baggageImage2,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView descriptionText,
            @NonNull AutoResizeTextView baggageText1,
            @NonNull TextView baggageText2,
            @NonNull TextView baggageText3,
            @NonNull TextView baggageText4
    ) {
        this.rootLayout = rootLayout;
        this.flightAssetIcon = flightAssetIcon;
        this.baggageImage1 = baggageImage1;
        this.baggageImage2 = baggageImage2;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
        this.baggageText1 = baggageText1;
        this.baggageText2 = baggageText2;
        this.baggageText3 = baggageText3;
        this.baggageText4 = baggageText4;
    }

    @NonNull
    public View getRootView() {
        // Returns the same LinearLayout as getRoot, typed as View.
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the item is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ServicesItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // parent is used only for layout params here. attachToParent true adds the item afterwards
        // and then requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServicesItemBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so missingId can name the failing view.
        int id;

        // Lookups run in this order. With imageViewBaggage2 and textViewBaggage4 both missing, the
        // message names imageViewBaggage2 and the later check never runs.
        id = R.id.ic_flight_asset;
        ImageView flightAssetIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (flightAssetIcon == null) {
            throw missingId(rootView, id);
        }

        id = R.id.imageViewBaggage1;
        ImageView baggageImage1 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (baggageImage1 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.imageViewBaggage2;
        ImageView baggageImage2 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (baggageImage2 == null) {
            throw missingId(rootView, id);
        }

        // The id is llRoot, but it is looked up as a child and stored as contentLayout, not as the
        // private root.
        id = R.id.llRoot;
        LinearLayout contentLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (contentLayout == null) {
            throw missingId(rootView, id);
        }

        // The id is text, the field is descriptionText.
        id = R.id.text;
        TextView descriptionText = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (descriptionText == null) {
            throw missingId(rootView, id);
        }

        id = R.id.textViewBaggage1;
        // A plain TextView under this id passes the null check but fails this cast with
        // ClassCastException.
        AutoResizeTextView baggageText1 = (AutoResizeTextView) ViewBindings2.findChildViewById(rootView, id);
        if (baggageText1 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.textViewBaggage2;
        TextView baggageText2 = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (baggageText2 == null) {
            throw missingId(rootView, id);
        }

        id = R.id.textViewBaggage3;
        TextView baggageText3 = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (baggageText3 == null) {
            throw missingId(rootView, id);
        }

        // Last check; all nine children are confirmed before construction.
        id = R.id.textViewBaggage4;
        TextView baggageText4 = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (baggageText4 == null) {
            throw missingId(rootView, id);
        }

        // Arguments match the constructor order. The root comes from rootView, cast to
        // LinearLayout here, after all lookups have passed.
        return new ServicesItemBinding(
                (LinearLayout) rootView,
                flightAssetIcon,
                baggageImage1,
                baggageImage2,
                contentLayout,
                descriptionText,
                baggageText1,
                baggageText2,
                baggageText3,
                baggageText4
        );
    }

    /**
     * Resolves the id to its resource name so the message identifies the view by name rather than
     * by number.
     */
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String idName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + idName);
    }
}
