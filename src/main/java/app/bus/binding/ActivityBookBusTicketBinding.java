/*
 * Holds typed references to the views of the activity_book_bus_ticket layout so callers can reach
 * them without repeating id lookups. An instance comes from inflate, which inflates the layout,
 * optionally adds it to a parent and always ends in bind, or from bind directly when the view tree
 * already exists. bind looks up each required id in a fixed order. It either passes every found
 * view to the private constructor or throws, naming the first id it could not find. Every field is
 * final and set once in the constructor, so a finished binding never changes which views it points
 * to.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.zalritro.mini.appcommon.ui.view.YButton;
import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.customview.RequiredSeatCountView;

import util.ViewBindings2;

public final class ActivityBookBusTicketBinding {
    /**
     * Top view of the inflated layout. bind casts the supplied root to LinearLayout before any id
     * lookup, so a layout whose top element is another type fails with ClassCastException straight
     * away.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the view that bind found under its matching id. None is null
     * once construction finishes, because bind throws instead of constructing when any lookup
     * comes back null.
     */
    @NonNull
    public final YButton btnFindBuses;

    @NonNull
    public final AppCompatImageButton btnSwitchPlace;

    @NonNull
    public final CheckBox chkPremiumOnly;

    @NonNull
    public final View divSourceDestination;

    @NonNull
    public final ImageView imgDayAfter;

    @NonNull
    public final ImageView imgError;

    @NonNull
    public final ImageView imgTomorrow;

    @NonNull
    public final LinearLayout linContainerSeatRequired;

    @NonNull
    public final LinearLayout linDateSeatContainer;

    @NonNull
    public final LinearLayout linDayAfter;

    @NonNull
    public final LinearLayout linTomorrow;

    @NonNull
    public final RelativeLayout relGoingTo;

    @NonNull
    public final RelativeLayout relLeavingFrom;

    @NonNull
    public final RelativeLayout relPremiumCheckboxContainer;

    @NonNull
    public final RelativeLayout relTvTodayContainer;

    @NonNull
    public final RequiredSeatCountView seatCountView;

    @NonNull
    public final YTextView tvDayAfter;

    @NonNull
    public final YTextView tvDeparture;

    @NonNull
    public final YTextView tvDestination;

    @NonNull
    public final TextView tvErrorCitiesSame;

    @NonNull
    public final YTextView tvGoingTo;

    @NonNull
    public final YTextView tvLeavingFrom;

    @NonNull
    public final YTextView tvPremiumOnly;

    @NonNull
    public final YTextView tvSeatRequired;

    @NonNull
    public final YTextView tvSource;

    @NonNull
    public final YTextView tvToday;

    @NonNull
    public final YTextView tvTomorrow;

    @NonNull
    public final YTextView tvVolvo;

    /**
     * Refers to the same LinearLayout as rootView, because bind passes its single cast root for
     * both constructor arguments.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Called only from bind, after every view has been found. Most parameters share a type with
     * their neighbours (a long run of YTextView, several LinearLayout and RelativeLayout), so the
     * compiler cannot catch an argument passed in the wrong position. Any change to this list must
     * be matched exactly in the call at the end of bind.
     */
    private ActivityBookBusTicketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
            @NonNull YButton btnFindBuses, @NonNull AppCompatImageButton btnSwitchPlace,
            @NonNull CheckBox chkPremiumOnly, @NonNull View divSourceDestination, @NonNull ImageView imgDayAfter,
            @NonNull ImageView imgError, @NonNull ImageView imgTomorrow,
            @NonNull LinearLayout linContainerSeatRequired, @NonNull LinearLayout linDateSeatContainer,
            @NonNull LinearLayout linDayAfter, @NonNull LinearLayout linTomorrow, @NonNull RelativeLayout relGoingTo,
            @NonNull RelativeLayout relLeavingFrom, @NonNull RelativeLayout relPremiumCheckboxContainer,
            @NonNull RelativeLayout relTvTodayContainer, @NonNull RequiredSeatCountView seatCountView,
            @NonNull YTextView tvDayAfter, @NonNull YTextView tvDeparture, @NonNull YTextView tvDestination,
            @NonNull TextView tvErrorCitiesSame, @NonNull YTextView tvGoingTo, @NonNull YTextView tvLeavingFrom,
            @NonNull YTextView tvPremiumOnly, @NonNull YTextView tvSeatRequired, @NonNull YTextView tvSource,
            @NonNull YTextView tvToday, @NonNull YTextView tvTomorrow, @NonNull YTextView tvVolvo) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.btnFindBuses = btnFindBuses;
        this.btnSwitchPlace = btnSwitchPlace;
        this.chkPremiumOnly = chkPremiumOnly;
        this.divSourceDestination = divSourceDestination;
        this.imgDayAfter = imgDayAfter;
        this.imgError = imgError;
        this.imgTomorrow = imgTomorrow;
        this.linContainerSeatRequired = linContainerSeatRequired;
        this.linDateSeatContainer = linDateSeatContainer;
        this.linDayAfter = linDayAfter;
        this.linTomorrow = linTomorrow;
        this.relGoingTo = relGoingTo;
        this.relLeavingFrom = relLeavingFrom;
        this.relPremiumCheckboxContainer = relPremiumCheckboxContainer;
        this.relTvTodayContainer = relTvTodayContainer;
        this.seatCountView = seatCountView;
        this.tvDayAfter = tvDayAfter;
        this.tvDeparture = tvDeparture;
        this.tvDestination = tvDestination;
        this.tvErrorCitiesSame = tvErrorCitiesSame;
        this.tvGoingTo = tvGoingTo;
        this.tvLeavingFrom = tvLeavingFrom;
        this.tvPremiumOnly = tvPremiumOnly;
        this.tvSeatRequired = tvSeatRequired;
        this.tvSource = tvSource;
        this.tvToday = tvToday;
        this.tvTomorrow = tvTomorrow;
        this.tvVolvo = tvVolvo;
    }

    /**
     * Returns the same object as getRootView, typed as a plain View for callers that only need the
     * root.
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
     * With a null parent the inflater has no container to build layout params from, so the root's
     * own layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static ActivityBookBusTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookBusTicketBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asked to. A non-null
        // parent still supplies the layout params for the root. Attaching is done by hand below,
        // so bind always receives the layout's own root rather than the parent, which inflate
        // returns when it attaches itself.
        View root = inflater.inflate(R.layout.activity_book_bus_ticket, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookBusTicketBinding bind(@NonNull View rootView) {
        // Holds the most recent id looked up, so when the labeled block is left early it names the
        // view that was missing.
        int id;
        // A failed lookup leaves this block with break, skipping the return and reaching the
        // exception below. The block never ends normally except by returning the finished binding.
        missingId: {
            LinearLayout rootLayout = (LinearLayout) rootView;

            // Lookups run in this fixed order and stop at the first null, so only one id is ever
            // reported. For example, if both btn_find_buses and tv_volvo were absent, the message
            // would name btn_find_buses alone.
            id = R.id.btn_find_buses;
            // A null result is treated as the view being missing. A view found under the id but of
            // another class fails the cast with ClassCastException instead of reaching the null
            // check.
            YButton btnFindBuses = (YButton) ViewBindings2.findChildViewById(rootView, id);
            if (btnFindBuses == null) {
                break missingId;
            }

            id = R.id.btn_switch_place;
            AppCompatImageButton btnSwitchPlace = (AppCompatImageButton) ViewBindings2.findChildViewById(rootView,
                    id);
            if (btnSwitchPlace == null) {
                break missingId;
            }

            id = R.id.chk_premium_only;
            CheckBox chkPremiumOnly = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
            if (chkPremiumOnly == null) {
                break missingId;
            }

            id = R.id.div_source_destination;
            // Kept as a plain View with no cast, so any view class under this id is accepted.
            View divSourceDestination = ViewBindings2.findChildViewById(rootView, id);
            if (divSourceDestination == null) {
                break missingId;
            }

            id = R.id.img_day_after;
            ImageView imgDayAfter = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (imgDayAfter == null) {
                break missingId;
            }

            id = R.id.img_error;
            ImageView imgError = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (imgError == null) {
                break missingId;
            }

            id = R.id.img_tomorrow;
            ImageView imgTomorrow = (ImageView) ViewBindings2.findChildViewById(rootView, id);
            if (imgTomorrow == null) {
                break missingId;
            }

            id = R.id.lin_container_seat_required;
            LinearLayout linContainerSeatRequired = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (linContainerSeatRequired == null) {
                break missingId;
            }

            id = R.id.lin_date_seat_container;
            LinearLayout linDateSeatContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (linDateSeatContainer == null) {
                break missingId;
            }

            id = R.id.lin_day_after;
            LinearLayout linDayAfter = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (linDayAfter == null) {
                break missingId;
            }

            id = R.id.lin_tomorrow;
            LinearLayout linTomorrow = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
            if (linTomorrow == null) {
                break missingId;
            }

            id = R.id.rel_going_to;
            RelativeLayout relGoingTo = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (relGoingTo == null) {
                break missingId;
            }

            id = R.id.rel_leaving_from;
            RelativeLayout relLeavingFrom = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (relLeavingFrom == null) {
                break missingId;
            }

            id = R.id.rel_premium_checkbox_container;
            RelativeLayout relPremiumCheckboxContainer = (RelativeLayout) ViewBindings2.findChildViewById(rootView,
                    id);
            if (relPremiumCheckboxContainer == null) {
                break missingId;
            }

            id = R.id.rel_tv_today_container;
            RelativeLayout relTvTodayContainer = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
            if (relTvTodayContainer == null) {
                break missingId;
            }

            id = R.id.seat_count_view;
            // Cast to the screen's own seat-count view class, so this id must point at that exact
            // class or one extending it.
            RequiredSeatCountView seatCountView = (RequiredSeatCountView) ViewBindings2.findChildViewById(rootView,
                    id);
            if (seatCountView == null) {
                break missingId;
            }

            id = R.id.tv_day_after;
            YTextView tvDayAfter = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvDayAfter == null) {
                break missingId;
            }

            id = R.id.tv_departure;
            YTextView tvDeparture = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvDeparture == null) {
                break missingId;
            }

            id = R.id.tv_destination;
            YTextView tvDestination = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvDestination == null) {
                break missingId;
            }

            id = R.id.tv_error_cities_same;
            // Looked up as a plain TextView rather than YTextView, so any TextView or subclass of
            // it under this id passes the cast.
            TextView tvErrorCitiesSame = (TextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvErrorCitiesSame == null) {
                break missingId;
            }

            id = R.id.tv_going_to;
            YTextView tvGoingTo = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvGoingTo == null) {
                break missingId;
            }

            id = R.id.tv_leaving_from;
            YTextView tvLeavingFrom = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvLeavingFrom == null) {
                break missingId;
            }

            id = R.id.tv_premium_only;
            YTextView tvPremiumOnly = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvPremiumOnly == null) {
                break missingId;
            }

            id = R.id.tv_seat_required;
            YTextView tvSeatRequired = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvSeatRequired == null) {
                break missingId;
            }

            id = R.id.tv_source;
            YTextView tvSource = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = R.id.tv_today;
            YTextView tvToday = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvToday == null) {
                break missingId;
            }

            id = R.id.tv_tomorrow;
            YTextView tvTomorrow = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvTomorrow == null) {
                break missingId;
            }

            id = R.id.tv_volvo;
            YTextView tvVolvo = (YTextView) ViewBindings2.findChildViewById(rootView, id);
            if (tvVolvo == null) {
                break missingId;
            }

            // Reached only when all 28 lookups above returned non-null views, which is what backs
            // the NonNull marking on every field.
            return new ActivityBookBusTicketBinding(rootLayout, rootLayout, btnFindBuses, btnSwitchPlace,
                    chkPremiumOnly, divSourceDestination, imgDayAfter, imgError, imgTomorrow, linContainerSeatRequired,
                    linDateSeatContainer, linDayAfter, linTomorrow, relGoingTo, relLeavingFrom,
                    relPremiumCheckboxContainer, relTvTodayContainer, seatCountView, tvDayAfter, tvDeparture,
                    tvDestination, tvErrorCitiesSame, tvGoingTo, tvLeavingFrom, tvPremiumOnly, tvSeatRequired,
                    tvSource, tvToday, tvTomorrow, tvVolvo);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing-view path ends here, so bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
