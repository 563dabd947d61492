/*
 * Wraps the card_view_pay_per_use layout. It holds typed references to the root CardView and to
 * the five child views that bind requires. Both inflate overloads end in bind, and callers can
 * also pass an already-inflated view straight to bind. bind resolves every child once and throws
 * if any is absent, so a constructed instance holds all seven references and never looks them up
 * again.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class CardViewPayPerUseBinding {

    /**
     * This is the same object as cardView, because bind passes the cast root for both. It stays
     * private and is reached only through getRoot and getRootCardView.
     */
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView hourImage;

    @NonNull
    public final RelativeLayout hoursLayout;

    @NonNull
    public final TextView hoursCountText;

    @NonNull
    public final TextView checkInText;

    @NonNull
    public final TextView checkOutText;

    private CardViewPayPerUseBinding(
            @NonNull CardView rootCard,
            @NonNull CardView cardView,
            @NonNull ImageView hourImage,
            @NonNull RelativeLayout hoursLayout,
            @NonNull TextView hoursCountText,
            @NonNull TextView checkInText,
            @NonNull TextView checkOutText
    ) {
        this.rootCard = rootCard;
        this.cardView = cardView;
        this.hourImage = hourImage;
        this.hoursLayout = hoursLayout;
        this.hoursCountText = hoursCountText;
        this.checkInText = checkInText;
        this.checkOutText = checkOutText;
    }

    @NonNull
    public View getRoot() {
        // Returns the root as a plain View for callers that need nothing more specific. It
        // delegates to the typed getter, so both getters return the same object.
        return getRootCardView();
    }

    @NonNull
    public CardView getRootCardView() {
        return rootCard;
    }

    @NonNull
    public static CardViewPayPerUseBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout is inflated with attachToRoot false even when attachToParent is true. The
        // parent then only supplies layout params, and the view is added explicitly below. This
        // also means bind receives the card itself rather than the parent.
        View root = inflater.inflate(R.layout.card_view_pay_per_use, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException
            // before any binding happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardViewPayPerUseBinding bind(@NonNull View root) {
        int viewId;
        // The root must itself be a CardView. Any other root type fails here with
        // ClassCastException before any child is checked.
        CardView cardView = (CardView) root;
        viewId = R.id.img_view_hour;
        ImageView hourImage = (ImageView) ViewBindings2.findChildViewById(root, viewId);
        // Children are checked in this order, and the first missing one aborts with its resource
        // name. For example, a layout lacking img_view_hour fails here even if the other four ids
        // exist.
        if (hourImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.ll_lay_hours;
        RelativeLayout hoursLayout = (RelativeLayout) ViewBindings2.findChildViewById(root, viewId);
        if (hoursLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.txt_hours_count;
        TextView hoursCountText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (hoursCountText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.txt_view_check_in;
        TextView checkInText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (checkInText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.txt_view_check_out;
        TextView checkOutText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (checkOutText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        return new CardViewPayPerUseBinding(
                cardView,
                cardView,
                hourImage,
                hoursLayout,
                hoursCountText,
                checkInText,
                checkOutText
                );
    }

    @NonNull
    public static CardViewPayPerUseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the card gets no parent-derived layout
        // params until a caller adds it to a container.
        return inflate(inflater, null, false);
    }
}
