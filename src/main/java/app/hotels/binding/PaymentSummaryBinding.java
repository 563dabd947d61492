/*
 * Binds the payment_summary_hotel_confirmation_screen layout: a CardView root with three
 * LinearLayout frames, a title TextView, a fare breakup LinearLayout and a tax TextView. bind
 * resolves six ids in order and throws NullPointerException naming the first one missing. It casts
 * the root between lookups and passes it for two constructor slots. The inflate overloads inflate
 * the card detached, optionally attach it, and then bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class PaymentSummaryBinding {

    /**
     * This is the same object as cardRoot, because bind passes the cast root for both slots.
     */
    @NonNull
    private final CardView rootCard;

    /**
     * card_content_frame, card_frame and card_title_frame are all LinearLayouts and sit next to
     * each other in the constructor. Swapping them in bind would compile yet bind the wrong
     * frames.
     */
    @NonNull
    public final LinearLayout cardContentFrame;

    @NonNull
    public final LinearLayout cardFrame;

    @NonNull
    public final TextView cardTitleText;

    @NonNull
    public final LinearLayout cardTitleFrame;

    @NonNull
    public final CardView cardRoot;

    /**
     * This is a LinearLayout rather than an adapter-backed list. bind only checks that
     * detailed_fare_breakup_list exists.
     */
    @NonNull
    public final LinearLayout fareBreakupList;

    @NonNull
    public final TextView taxIncludedText;

    private PaymentSummaryBinding(
            @NonNull CardView rootCard,
            @NonNull LinearLayout cardContentFrame,
            @NonNull LinearLayout cardFrame,
            @NonNull TextView cardTitleText,
            @NonNull LinearLayout cardTitleFrame,
            @NonNull CardView cardRoot,
            @NonNull LinearLayout fareBreakupList,
            @NonNull TextView taxIncludedText
    ) {
        this.rootCard = rootCard;
        this.cardContentFrame = cardContentFrame;
        this.cardFrame = cardFrame;
        this.cardTitleText = cardTitleText;
        this.cardTitleFrame = cardTitleFrame;
        this.cardRoot = cardRoot;
        this.fareBreakupList = fareBreakupList;
        this.taxIncludedText = taxIncludedText;
    }

    @NonNull
    public View getRoot() {
        return getRootCardView();
    }

    @NonNull
    public CardView getRootCardView() {
        return rootCard;
    }

    @NonNull
    public static PaymentSummaryBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so bind gets the card, not the parent. attachToParent true with
        // a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.payment_summary_hotel_confirmation_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentSummaryBinding bind(@NonNull View root) {
        int viewId;
        viewId = R.id.card_content_frame;
        LinearLayout cardContentFrame = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        // card_content_frame is checked first. If several ids are missing, its name is the one
        // reported.
        if (cardContentFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.card_frame;
        LinearLayout cardFrame = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        if (cardFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.card_title;
        TextView cardTitleText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (cardTitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.card_title_frame;
        LinearLayout cardTitleFrame = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        if (cardTitleFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        // The root cast happens after the four frame and title lookups but before the last two. A
        // non-CardView root therefore fails only once those four exist.
        CardView cardRoot = (CardView) root;
        viewId = R.id.detailed_fare_breakup_list;
        LinearLayout fareBreakupList = (LinearLayout) ViewBindings2.findChildViewById(root, viewId);
        if (fareBreakupList == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        viewId = R.id.tax_included;
        TextView taxIncludedText = (TextView) ViewBindings2.findChildViewById(root, viewId);
        if (taxIncludedText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
        }

        return new PaymentSummaryBinding(
                cardRoot,
                cardContentFrame,
                cardFrame,
                cardTitleText,
                cardTitleFrame,
                cardRoot,
                fareBreakupList,
                taxIncludedText
                );
    }

    @NonNull
    public static PaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the card has no parent-derived layout params until a caller adds it.
        return inflate(inflater, null, false);
    }
}
