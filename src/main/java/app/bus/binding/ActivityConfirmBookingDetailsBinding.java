/*
 * Gives typed access to the views of the activity_confirm_booking_details layout: a toolbar, a
 * scroll container holding several detail card views, a loader with its container, and a text
 * message. inflate inflates the layout without letting the inflater attach it, adds it to the
 * parent itself when asked, and passes the root to bind. bind resolves each id in order and stops
 * at the first one it cannot find, throwing with that id's name. Otherwise it constructs the
 * binding with every field set. No separate root field exists here, and the root is cast only at
 * construction.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.zalritro.mini.appcommon.ui.view.BoardingDetailView;
import com.zalritro.mini.appcommon.ui.view.BusDetailView;
import com.zalritro.mini.appcommon.ui.view.DroppingDetailView;
import com.zalritro.mini.appcommon.ui.view.PricingDetailView;
import com.zalritro.mini.appcommon.ui.view.SourceToDestinationView;
import com.zalritro.mini.appcommon.ui.view.TravellerIDView;
import com.zalritro.mini.appcommon.ui.view.YButton;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.customview.HelpSupportView;

import util.ViewBindings2;

public final class ActivityConfirmBookingDetailsBinding {
    /**
     * Set from the root passed to bind. The cast to LinearLayout happens only at the final
     * construction step, after every lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field holds the view that bind found under the matching id and is non-null.
     * bind throws instead of constructing when any lookup comes back null.
     */
    @NonNull
    public final YButton btnBookReturnTicket;

    @NonNull
    public final LinearLayout busBookingConfirmScrollContainer;

    @NonNull
    public final BoardingDetailView cardConfirmBookingBoardingDetail;

    @NonNull
    public final BusDetailView cardConfirmBookingBusDetail;

    @NonNull
    public final DroppingDetailView cardConfirmBookingDroppingDetail;

    @NonNull
    public final HelpSupportView cardConfirmBookingHelpSupport;

    @NonNull
    public final PricingDetailView cardConfirmBookingPriceDetail;

    @NonNull
    public final SourceToDestinationView cardConfirmBookingSourceToDestination;

    @NonNull
    public final TravellerIDView cardConfirmBookingTravellerDetail;

    @NonNull
    public final ScrollView dataContainer;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final RelativeLayout loaderContainer;

    @NonNull
    public final LinearLayout parentCardBusBookingSuccess;

    @NonNull
    public final LinearLayout promoteScoreCardViewHolder;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow field order. rootView and three other LinearLayout parameters share a
     * type, so swapping them in the call in bind would compile and bind the wrong view without any
     * error.
     */
    private ActivityConfirmBookingDetailsBinding(@NonNull LinearLayout rootView, @NonNull YButton btnBookReturnTicket,
            @NonNull LinearLayout busBookingConfirmScrollContainer,
            @NonNull BoardingDetailView cardConfirmBookingBoardingDetail,
            @NonNull BusDetailView cardConfirmBookingBusDetail,
            @NonNull DroppingDetailView cardConfirmBookingDroppingDetail,
            @NonNull HelpSupportView cardConfirmBookingHelpSupport,
            @NonNull PricingDetailView cardConfirmBookingPriceDetail,
            @NonNull SourceToDestinationView cardConfirmBookingSourceToDestination,
            @NonNull TravellerIDView cardConfirmBookingTravellerDetail, @NonNull ScrollView dataContainer,
            @NonNull ProgressBar loader, @NonNull RelativeLayout loaderContainer,
            @NonNull LinearLayout parentCardBusBookingSuccess,
            @NonNull LinearLayout promoteScoreCardViewHolder, @NonNull TextView textMessage,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnBookReturnTicket = btnBookReturnTicket;
        this.busBookingConfirmScrollContainer = busBookingConfirmScrollContainer;
        this.cardConfirmBookingBoardingDetail = cardConfirmBookingBoardingDetail;
        this.cardConfirmBookingBusDetail = cardConfirmBookingBusDetail;
        this.cardConfirmBookingDroppingDetail = cardConfirmBookingDroppingDetail;
        this.cardConfirmBookingHelpSupport = cardConfirmBookingHelpSupport;
        this.cardConfirmBookingPriceDetail = cardConfirmBookingPriceDetail;
        this.cardConfirmBookingSourceToDestination = cardConfirmBookingSourceToDestination;
        this.cardConfirmBookingTravellerDetail = cardConfirmBookingTravellerDetail;
        this.dataContainer = dataContainer;
        this.loader = loader;
        this.loaderContainer = loaderContainer;
        this.parentCardBusBookingSuccess = parentCardBusBookingSuccess;
        this.promoteScoreCardViewHolder = promoteScoreCardViewHolder;
        this.textMessage = textMessage;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object as getRootView, widened to View.
     */
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes from the XML are not turned into layout params
     * until something else gives it a container.
     */
    @NonNull
    public static ActivityConfirmBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmBookingDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The false flag keeps the inflater from attaching. With a non-null parent, the root still
        // gets layout params built from its XML attributes, and bind always receives the layout's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_confirm_booking_details, parent, false);
        // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmBookingDetailsBinding bind(@NonNull View rootView) {
        // Always holds the id of the latest lookup, so after an early exit from the block it
        // identifies the missing view.
        int id;
        // Any null lookup breaks out of this block to the exception below. Only a complete set of
        // views reaches the return.
        missingId: {
            id = R.id.btn_book_return_ticket;
            // A null result is taken to mean the view is missing. A view found under the id but of
            // a different class throws ClassCastException at this cast.
            YButton btnBookReturnTicket = (YButton) ViewBindings2.findChildViewById(rootView, id);
            if (btnBookReturnTicket == null) {
                break missingId;
            }

            // Order matters only for reporting. If this and a later id were both missing, this one
            // is the id named in the message.
            id = R.id.bus_booking_confirm_scroll_container;
            LinearLayout busBookingConfirmScrollContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView,
                    id);
            if (busBookingConfirmScrollContainer == null) {
                break missingId;
            }

            id = R.id.card_confirm_booking_boardingDetail;
            BoardingDetailView cardConfirmBookingBoardingDetail =
                    (BoardingDetailView) ViewBindings2.findChildViewById(rootView, id);
            if (cardConfirmBookingBoardingDetail == null) {
                break missingId;
            }

            id = R.id.card_confirm_booking_busDetail;
            BusDetailView cardConfirmBookingBusDetail = (BusDetailView) ViewBindings2.findChildViewById(rootView, id);
            if (cardConfirmBookingBusDetail == null) {
                break missingId;
            }

            id = R.id.card_confirm_booking_droppingDetail;
            DroppingDetailView cardConfirmBookingDroppingDetail =
                    (DroppingDetailView) ViewBindings2.findChildViewById(rootView, id);
            if (cardConfirmBookingDroppingDetail == null) {
                break missingId;
            }

            id = R.id.card_confirm_booking_help_support;
            HelpSupportView cardConfirmBookingHelpSupport =
                    (HelpSupportView) ViewBindings2.findChildViewById(rootView, id);
            if (cardConfirmBookingHelpSupport == null) {
                break missingId;
            }

            id = R.id.card_confirm_booking_priceDetail;
            PricingDetailView cardConfirmBookingPriceDetail =
                    (PricingDetailView) ViewBindings2.findChildViewById(rootView, id);
            if (cardConfirmBookingPriceDetail == null) {
                break missingId;
            }

            id = R.id.card_confirm_booking_sourceToDestination;
            SourceToDestinationView cardConfirmBookingSourceToDestination =
                    (SourceToDestinationView) ViewBindings2.findChildViewById(rootView, id);
            if (cardConfirmBookingSourceToDestination == null) {
                break missingId;
            }

            id = R.id.card_confirm_booking_travellerDetail;
            TravellerIDView cardConfirmBookingTravellerDetail =
                    (TravellerIDView) ViewBindings2.findChildViewById(rootView, id);
            if (cardConfirmBookingTravellerDetail == null) {
                break missingId;
            }

            id = R.id.data_container;
            ScrollView dataContainer = (ScrollView) ViewBindings2.findChildViewById(rootView, id);
            if (dataContainer == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.loader_container;
            RelativeLayout loaderContainer = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (loaderContainer == null) {
                break missingId;
            }

            id = R.id.parent_card_bus_booking_success;
            LinearLayout parentCardBusBookingSuccess = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (parentCardBusBookingSuccess == null) {
                break missingId;
            }

            id = R.id.promote_score_card_view_holder;
            LinearLayout promoteScoreCardViewHolder = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (promoteScoreCardViewHolder == null) {
                break missingId;
            }

            id = R.id.text_message;
            // Looked up as a plain TextView, so any TextView or subclass of it under this id
            // passes the cast.
            TextView textMessage = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings2.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast only here, so a root of another type throws ClassCastException only
            // after all 16 lookups above have succeeded.
            return new ActivityConfirmBookingDetailsBinding((LinearLayout) rootView, btnBookReturnTicket,
                    busBookingConfirmScrollContainer, cardConfirmBookingBoardingDetail, cardConfirmBookingBusDetail,
                    cardConfirmBookingDroppingDetail, cardConfirmBookingHelpSupport, cardConfirmBookingPriceDetail,
                    cardConfirmBookingSourceToDestination, cardConfirmBookingTravellerDetail, dataContainer, loader,
                    loaderContainer, parentCardBusBookingSuccess, promoteScoreCardViewHolder, textMessage,
                    toolbar);
        }
        // getResourceName converts the failed numeric id into its package:type/entry name. It
        // throws Resources.NotFoundException if the id is not known to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing-view path ends in this throw, so bind never returns a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
