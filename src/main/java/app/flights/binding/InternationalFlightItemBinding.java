/*
 * Holds typed references to the views of the layout
 * R.layout.international_one_way_round_adapter_item, so adapter or screen code can reach each
 * widget without repeated id lookups. The inflate methods build the view tree, optionally add it
 * to a parent, and pass the root to bind. bind looks up each required id under the root in a fixed
 * order and binds the included overview layout through FlightOverviewBinding2. Only when every
 * lookup succeeds does it call the private constructor, which stores the results in final public
 * fields. The first id that cannot be found stops binding with a NullPointerException naming that
 * id, so a partly filled instance is never returned.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

/**
 * Instances never change after construction: every field is final and set once by the private
 * constructor, and bind is the only caller of that constructor. A holder can therefore keep one
 * binding for as long as it keeps the root view, without querying ids again.
 */
public final class InternationalFlightItemBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to LinearLayout before storing it
     * here, and callers reach it only through getRoot or getRootView.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.border and typed only as View. Any widget class with that id satisfies the
     * lookup, so changing its element type in the layout does not affect bind.
     */
    @NonNull
    public final View border;

    @NonNull
    public final View bottomMarginView;

    @NonNull
    public final TextView carbonEmissionsTextView;

    @NonNull
    public final LinearLayout cardViewMoreInfo;

    /**
     * A nested binding, not a view. It is the result of FlightOverviewBinding2.bind on the view
     * with R.id.flight_overview_layout, so the views of the included layout are reached through
     * this object's own fields.
     */
    @NonNull
    public final FlightOverviewBinding2 flightOverviewLayout;

    @NonNull
    public final LinearLayout flightSpecificDealLayout;

    /**
     * Filled from R.id.flightTimeTaken. Its counterpart flightTimeTakenIrt comes from
     * R.id.flightTimeTakeniRt, and those two ids differ only in letter case and suffix.
     */
    @NonNull
    public final LinearLayout flightTimeTaken;

    /**
     * Filled from R.id.flightTimeTakeniRt. Note the lowercase i in the id, unlike the field name.
     */
    @NonNull
    public final LinearLayout flightTimeTakenIrt;

    @NonNull
    public final LinearLayout frontLinearLayout;

    @NonNull
    public final RecyclerView hashTagRecyclerView;

    /**
     * Holds an ImageView despite the tv prefix. It is filled from R.id.im_expand_flight_overview,
     * so search by that id when tracing it in the layout.
     */
    @NonNull
    public final ImageView tvExpandFlightOverview;

    /**
     * Also an ImageView despite its prefix. It is filled from R.id.im_expand_icon_iow.
     */
    @NonNull
    public final ImageView tvExpandIconIow;

    /**
     * Filled from R.id.iv_enterianment_icon. The field and the id are spelled differently, so a
     * text search for one will not find the other.
     */
    @NonNull
    public final ImageView ivEntertianmentIcon;

    @NonNull
    public final ImageView ivFlightBanner;

    @NonNull
    public final ImageView ivFlightIconIow;

    @NonNull
    public final ImageView ivMealIcon;

    @NonNull
    public final ImageView ivPowerIcon;

    @NonNull
    public final ImageView ivSeatIcon;

    @NonNull
    public final ImageView ivWifiIcon;

    @NonNull
    public final ImageView yatraCancelableIconIow;

    @NonNull
    public final FrameLayout layoutAirlineIcon;

    /**
     * FrameLayout filled from R.id.layout_baggage_info. It sits alongside baggageProgressBar and
     * baggageTextView, which are separate required ids.
     */
    @NonNull
    public final FrameLayout baggageInfoLayout;

    /**
     * FrameLayout filled from R.id.layout_cancellation_charges. The matching
     * cancellationProgressBar and cancellationTextView are bound on their own.
     */
    @NonNull
    public final FrameLayout cancellationChargesLayout;

    @NonNull
    public final LinearLayout layDealsIow;

    @NonNull
    public final LinearLayout layoutExpandViewIow;

    @NonNull
    public final LinearLayout layoutFlightArrival;

    /**
     * Filled from R.id.layoutFlightDetails. The field name reverses the word order of the id.
     */
    @NonNull
    public final LinearLayout flightDetailsLayout;

    @NonNull
    public final LinearLayout layoutFlightName;

    @NonNull
    public final LinearLayout layoutFlightPrice;

    @NonNull
    public final LinearLayout layoutFlightTimings;

    /**
     * A ConstraintLayout below the LinearLayout root, not the root itself. midGuideline is found
     * by the same kind of lookup, not through this view.
     */
    @NonNull
    public final ConstraintLayout layoutParentInternationalFlightItem;

    @NonNull
    public final LinearLayout layoutReturnSectorIrt;

    @NonNull
    public final FrameLayout tvYatraAssureIcon;

    @NonNull
    public final LinearLayout llLayCurrentPrice;

    /**
     * Filled from R.id.ll_lay_free_meal_btoc. The id carries an ll prefix, but the field type and
     * the lookup require a ConstraintLayout, so changing the element class in the layout means
     * changing this type too.
     */
    @NonNull
    public final ConstraintLayout freeMealLayBtoc;

    @NonNull
    public final LinearLayout freeMealNCancellationLayout;

    @NonNull
    public final LinearLayout llLayProfileFare1;

    /**
     * A CardView filled from R.id.ll_todays_offers. As with freeMealLayBtoc, the id prefix does
     * not reflect the class the lookup expects.
     */
    @NonNull
    public final CardView inTodaysOfferingsCardLay;

    /**
     * A Guideline is a View that draws nothing. It is still a required id, so removing it from the
     * layout makes bind throw.
     */
    @NonNull
    public final Guideline midGuideline;

    /**
     * Filled from R.id.progress_bar_baggage. It is independent of baggageInfoLayout as far as this
     * class is concerned.
     */
    @NonNull
    public final ProgressBar baggageProgressBar;

    /**
     * Filled from R.id.progress_bar_cancellation.
     */
    @NonNull
    public final ProgressBar cancellationProgressBar;

    @NonNull
    public final RadioButton radioBtnCorporateFare;

    @NonNull
    public final RadioButton radioBtnRegularFare;

    /**
     * Filled from R.id.radio_group_fare. The two RadioButton fields above are bound by their own
     * ids, not obtained from this group.
     */
    @NonNull
    public final RadioGroup fareRadioButtonGroup;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A LinearLayout despite the rl prefix. It is filled from R.id.rl_expand_flight_overview.
     */
    @NonNull
    public final LinearLayout rlExpandFlightOverview;

    /**
     * A RelativeLayout filled from R.id.rl_more_number_iow. It is paired in naming with
     * tvMoreNumIow.
     */
    @NonNull
    public final RelativeLayout layMoreNumberIow;

    /**
     * Typed as BaseTextView, not plain TextView. A plain TextView carrying
     * R.id.tv_airline_name_iow would fail the cast in bind.
     */
    @NonNull
    public final BaseTextView airlineNameTextView;

    @NonNull
    public final TextView amountIow;

    @NonNull
    public final BaseTextView arrivalTimeTextView;

    @NonNull
    public final BaseTextView arrivalTimeTextViewIrt;

    @NonNull
    public final TextView baggageTextView;

    @NonNull
    public final TextView cancellationTextView;

    @NonNull
    public final TextView tvDealTextIow;

    @NonNull
    public final BaseTextView departTimeTextView;

    @NonNull
    public final BaseTextView departTimeTextViewIrt;

    @NonNull
    public final TextView tvDestinationCityCodeIow;

    @NonNull
    public final TextView tvDestinationCityCodeIrt;

    @NonNull
    public final BaseTextView tvDurationIow;

    @NonNull
    public final BaseTextView tvDurationIrt;

    @NonNull
    public final TextView ecashIow;

    /**
     * Filled from R.id.tv_fare_type. It is separate from the corporate and regular fare texts
     * further down.
     */
    @NonNull
    public final TextView fareTypeTextView;

    @NonNull
    public final BaseTextView flightNumberTextView;

    @NonNull
    public final BaseTextView tvMoreNumIow;

    @NonNull
    public final TextView tvNoCostAmount;

    @NonNull
    public final TextView tvNoteIow;

    @NonNull
    public final TextView tvOriginCityCodeIow;

    @NonNull
    public final TextView tvOriginCityCodeIrt;

    /**
     * Filled from R.id.tv_seat_left. The Btoc suffix appears only in the field name.
     */
    @NonNull
    public final TextView tvSeatLeftBtoc;

    /**
     * Filled from R.id.tv_show_offering. It must be a BaseTextView.
     */
    @NonNull
    public final BaseTextView tvShowOfferingsTxt;

    /**
     * Filled from R.id.tv_stops_info_iow. totalStopsTextViewIrt below comes from
     * R.id.tv_stops_info_irt.
     */
    @NonNull
    public final BaseTextView totalStopsTextView;

    @NonNull
    public final BaseTextView totalStopsTextViewIrt;

    @NonNull
    public final TextView yatraAssureTextView;

    @NonNull
    public final TextView corporateFareTxt;

    @NonNull
    public final TextView freeCancellationTxt;

    @NonNull
    public final TextView freeMealFrontTxt;

    @NonNull
    public final TextView regularFareTxt;

    /**
     * Plain View filled from R.id.viewDetails. viewEmpty below uses snake case, R.id.view_empty.
     */
    @NonNull
    public final View viewDetails;

    @NonNull
    public final View viewEmpty;

    /**
     * Takes one argument per field, in declaration order, after rootView. The parameters and the
     * call at the end of bind are purely positional, so adding a view means updating the field,
     * this list, the assignments and that call together. Otherwise two views of the same type can
     * silently trade places.
     */
    private InternationalFlightItemBinding(@NonNull LinearLayout rootView, @NonNull View border,
                                           @NonNull View bottomMarginView, @NonNull TextView carbonEmissionsTextView, @NonNull LinearLayout cardViewMoreInfo,
                                           @NonNull FlightOverviewBinding2 flightOverviewLayout, @NonNull LinearLayout flightSpecificDealLayout, @NonNull LinearLayout flightTimeTaken,
                                           @NonNull LinearLayout flightTimeTakenIrt, @NonNull LinearLayout frontLinearLayout, @NonNull RecyclerView hashTagRecyclerView,
                                           @NonNull ImageView tvExpandFlightOverview, @NonNull ImageView tvExpandIconIow, @NonNull ImageView ivEntertianmentIcon,
                                           @NonNull ImageView ivFlightBanner, @NonNull ImageView ivFlightIconIow, @NonNull ImageView ivMealIcon,
                                           @NonNull ImageView ivPowerIcon, @NonNull ImageView ivSeatIcon, @NonNull ImageView ivWifiIcon,
                                           @NonNull ImageView yatraCancelableIconIow, @NonNull FrameLayout layoutAirlineIcon, @NonNull FrameLayout baggageInfoLayout,
                                           @NonNull FrameLayout cancellationChargesLayout, @NonNull LinearLayout layDealsIow, @NonNull LinearLayout layoutExpandViewIow,
                                           @NonNull LinearLayout layoutFlightArrival, @NonNull LinearLayout flightDetailsLayout, @NonNull LinearLayout layoutFlightName,
                                           @NonNull LinearLayout layoutFlightPrice, @NonNull LinearLayout layoutFlightTimings,
                                           @NonNull ConstraintLayout layoutParentInternationalFlightItem, @NonNull LinearLayout layoutReturnSectorIrt,
                                           @NonNull FrameLayout tvYatraAssureIcon, @NonNull LinearLayout llLayCurrentPrice, @NonNull ConstraintLayout freeMealLayBtoc,
                                           @NonNull LinearLayout freeMealNCancellationLayout, @NonNull LinearLayout llLayProfileFare1,
                                           @NonNull CardView inTodaysOfferingsCardLay, @NonNull Guideline midGuideline, @NonNull ProgressBar baggageProgressBar,
                                           @NonNull ProgressBar cancellationProgressBar, @NonNull RadioButton radioBtnCorporateFare,
                                           @NonNull RadioButton radioBtnRegularFare, @NonNull RadioGroup fareRadioButtonGroup, @NonNull RecyclerView recyclerView,
                                           @NonNull LinearLayout rlExpandFlightOverview, @NonNull RelativeLayout layMoreNumberIow,
                                           @NonNull BaseTextView airlineNameTextView, @NonNull TextView amountIow, @NonNull BaseTextView arrivalTimeTextView,
                                           @NonNull BaseTextView arrivalTimeTextViewIrt, @NonNull TextView baggageTextView, @NonNull TextView cancellationTextView,
                                           @NonNull TextView tvDealTextIow, @NonNull BaseTextView departTimeTextView, @NonNull BaseTextView departTimeTextViewIrt,
                                           @NonNull TextView tvDestinationCityCodeIow, @NonNull TextView tvDestinationCityCodeIrt, @NonNull BaseTextView tvDurationIow,
                                           @NonNull BaseTextView tvDurationIrt, @NonNull TextView ecashIow, @NonNull TextView fareTypeTextView,
                                           @NonNull BaseTextView flightNumberTextView, @NonNull BaseTextView tvMoreNumIow, @NonNull TextView tvNoCostAmount,
                                           @NonNull TextView tvNoteIow, @NonNull TextView tvOriginCityCodeIow, @NonNull TextView tvOriginCityCodeIrt,
                                           @NonNull TextView tvSeatLeftBtoc, @NonNull BaseTextView tvShowOfferingsTxt, @NonNull BaseTextView totalStopsTextView,
                                           @NonNull BaseTextView totalStopsTextViewIrt, @NonNull TextView yatraAssureTextView, @NonNull TextView corporateFareTxt,
                                           @NonNull TextView freeCancellationTxt, @NonNull TextView freeMealFrontTxt, @NonNull TextView regularFareTxt,
                                           @NonNull View viewDetails, @NonNull View viewEmpty) {
        // No null checks are made here because bind has already rejected every null. Once
        // construction returns, each field holds a live view, or the nested binding for
        // flightOverviewLayout.
        this.rootView = rootView;
        this.border = border;
        this.bottomMarginView = bottomMarginView;
        this.carbonEmissionsTextView = carbonEmissionsTextView;
        this.cardViewMoreInfo = cardViewMoreInfo;
        this.flightOverviewLayout = flightOverviewLayout;
        this.flightSpecificDealLayout = flightSpecificDealLayout;
        this.flightTimeTaken = flightTimeTaken;
        this.flightTimeTakenIrt = flightTimeTakenIrt;
        this.frontLinearLayout = frontLinearLayout;
        this.hashTagRecyclerView = hashTagRecyclerView;
        this.tvExpandFlightOverview = tvExpandFlightOverview;
        this.tvExpandIconIow = tvExpandIconIow;
        this.ivEntertianmentIcon = ivEntertianmentIcon;
        this.ivFlightBanner = ivFlightBanner;
        this.ivFlightIconIow = ivFlightIconIow;
        this.ivMealIcon = ivMealIcon;
        this.ivPowerIcon = ivPowerIcon;
        this.ivSeatIcon = ivSeatIcon;
        this.ivWifiIcon = ivWifiIcon;
        this.yatraCancelableIconIow = yatraCancelableIconIow;
        this.layoutAirlineIcon = layoutAirlineIcon;
        this.baggageInfoLayout = baggageInfoLayout;
        this.cancellationChargesLayout = cancellationChargesLayout;
        this.layDealsIow = layDealsIow;
        this.layoutExpandViewIow = layoutExpandViewIow;
        this.layoutFlightArrival = layoutFlightArrival;
        this.flightDetailsLayout = flightDetailsLayout;
        this.layoutFlightName = layoutFlightName;
        this.layoutFlightPrice = layoutFlightPrice;
        this.layoutFlightTimings = layoutFlightTimings;
        this.layoutParentInternationalFlightItem = layoutParentInternationalFlightItem;
        this.layoutReturnSectorIrt = layoutReturnSectorIrt;
        this.tvYatraAssureIcon = tvYatraAssureIcon;
        this.llLayCurrentPrice = llLayCurrentPrice;
        this.freeMealLayBtoc = freeMealLayBtoc;
        this.freeMealNCancellationLayout = freeMealNCancellationLayout;
        this.llLayProfileFare1 = llLayProfileFare1;
        this.inTodaysOfferingsCardLay = inTodaysOfferingsCardLay;
        this.midGuideline = midGuideline;
        this.baggageProgressBar = baggageProgressBar;
        this.cancellationProgressBar = cancellationProgressBar;
        this.radioBtnCorporateFare = radioBtnCorporateFare;
        this.radioBtnRegularFare = radioBtnRegularFare;
        this.fareRadioButtonGroup = fareRadioButtonGroup;
        this.recyclerView = recyclerView;
        this.rlExpandFlightOverview = rlExpandFlightOverview;
        this.layMoreNumberIow = layMoreNumberIow;
        this.airlineNameTextView = airlineNameTextView;
        this.amountIow = amountIow;
        this.arrivalTimeTextView = arrivalTimeTextView;
        this.arrivalTimeTextViewIrt = arrivalTimeTextViewIrt;
        this.baggageTextView = baggageTextView;
        this.cancellationTextView = cancellationTextView;
        this.tvDealTextIow = tvDealTextIow;
        this.departTimeTextView = departTimeTextView;
        this.departTimeTextViewIrt = departTimeTextViewIrt;
        this.tvDestinationCityCodeIow = tvDestinationCityCodeIow;
        this.tvDestinationCityCodeIrt = tvDestinationCityCodeIrt;
        this.tvDurationIow = tvDurationIow;
        this.tvDurationIrt = tvDurationIrt;
        this.ecashIow = ecashIow;
        this.fareTypeTextView = fareTypeTextView;
        this.flightNumberTextView = flightNumberTextView;
        this.tvMoreNumIow = tvMoreNumIow;
        this.tvNoCostAmount = tvNoCostAmount;
        this.tvNoteIow = tvNoteIow;
        this.tvOriginCityCodeIow = tvOriginCityCodeIow;
        this.tvOriginCityCodeIrt = tvOriginCityCodeIrt;
        this.tvSeatLeftBtoc = tvSeatLeftBtoc;
        this.tvShowOfferingsTxt = tvShowOfferingsTxt;
        this.totalStopsTextView = totalStopsTextView;
        this.totalStopsTextViewIrt = totalStopsTextViewIrt;
        this.yatraAssureTextView = yatraAssureTextView;
        this.corporateFareTxt = corporateFareTxt;
        this.freeCancellationTxt = freeCancellationTxt;
        this.freeMealFrontTxt = freeMealFrontTxt;
        this.regularFareTxt = regularFareTxt;
        this.viewDetails = viewDetails;
        this.viewEmpty = viewEmpty;
    }

    /**
     * Returns the same LinearLayout object that bind received, typed more narrowly than View.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same object as getRoot. It does not walk up the hierarchy, so after the item is
     * attached to a parent it still yields this item's root, not the topmost ancestor.
     */
    @NonNull
    public android.view.View getRootView() {
        return getRoot();
    }

    /**
     * Inflates with no parent and without attaching. The root's layout_ attributes therefore
     * cannot be turned into LayoutParams, and the caller gets a detached tree.
     */
    @NonNull
    public static InternationalFlightItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach branch calls
     * parent.addView without a check.
     */
    @NonNull
    public static InternationalFlightItemBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the item root rather than parent,
        // which is what bind needs. Passing parent still lets the inflater build LayoutParams for
        // the root from the parent's type.
        View root = inflater.inflate(R.layout.international_one_way_round_adapter_item, parent, false);
        // Adding after inflation keeps the LayoutParams built above. If attachToParent is true and
        // parent is null, this branch throws NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required view is missing, the root is already
        // inside parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, not only one produced by inflate. rootView must be a
     * LinearLayout that contains every required id, or this method throws.
     */
    @NonNull
    public static InternationalFlightItemBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the lookup being tried. After a break it therefore
        // names the view that was missing, and the throw below the block reads it.
        int id;

        // A labeled block used as a forward jump. Every break missingId skips the return and falls
        // through to the throw, while the success path returns from inside the block.
        missingId:
        {
            // border is the first id checked, and lookups stop at the first failure. For a root
            // missing both border and bottom_margin_view, the message names border only.
            id = R.id.border;
            // findChildViewById searches below rootView and returns null when no view there has
            // this id. A null result is the only failure the checks in this block handle.
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.bottom_margin_view;
            View bottomMarginView = ViewBindings.findChildViewById(rootView, id);
            if (bottomMarginView == null) {
                break missingId;
            }

            id = R.id.carbon_emissions_text_view;
            // The generic result is cast to TextView on assignment. A view of another class
            // carrying this id therefore throws ClassCastException here instead of taking the
            // break.
            TextView carbonEmissionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (carbonEmissionsTextView == null) {
                break missingId;
            }

            id = R.id.card_view_more_info;
            LinearLayout cardViewMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardViewMoreInfo == null) {
                break missingId;
            }

            // The included layout is found as a plain View and only then bound.
            // FlightOverviewBinding2.bind runs in the middle of these lookups, so anything it
            // throws surfaces before the remaining ids are checked.
            id = R.id.flight_overview_layout;
            View flightOverviewLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (flightOverviewLayoutView == null) {
                break missingId;
            }
            FlightOverviewBinding2 flightOverviewLayout = FlightOverviewBinding2.bind(flightOverviewLayoutView);

            id = R.id.flight_specific_deal_layout;
            LinearLayout flightSpecificDealLayout = ViewBindings.findChildViewById(rootView, id);
            if (flightSpecificDealLayout == null) {
                break missingId;
            }

            id = R.id.flightTimeTaken;
            LinearLayout flightTimeTaken = ViewBindings.findChildViewById(rootView, id);
            if (flightTimeTaken == null) {
                break missingId;
            }

            // Resource ids are case-sensitive. This id must match R.id.flightTimeTakeniRt exactly,
            // lowercase i included, or the lookup returns null.
            id = R.id.flightTimeTakeniRt;
            LinearLayout flightTimeTakenIrt = ViewBindings.findChildViewById(rootView, id);
            if (flightTimeTakenIrt == null) {
                break missingId;
            }

            id = R.id.front_linearlayout;
            LinearLayout frontLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (frontLinearLayout == null) {
                break missingId;
            }

            id = R.id.hash_tag_recycler_view;
            // Only locates the RecyclerView. No adapter or layout manager is attached here;
            // setting them is left to the caller.
            RecyclerView hashTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (hashTagRecyclerView == null) {
                break missingId;
            }

            id = R.id.im_expand_flight_overview;
            // The id uses the im prefix while the field uses tv. What the lookup enforces is the
            // ImageView type, not the name.
            ImageView tvExpandFlightOverview = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandFlightOverview == null) {
                break missingId;
            }

            id = R.id.im_expand_icon_iow;
            ImageView tvExpandIconIow = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandIconIow == null) {
                break missingId;
            }

            id = R.id.iv_enterianment_icon;
            // The id is spelled enterianment. Renaming it in the layout requires the same change
            // here, or bind fails at this point.
            ImageView ivEntertianmentIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEntertianmentIcon == null) {
                break missingId;
            }

            id = R.id.iv_flight_banner;
            ImageView ivFlightBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivFlightBanner == null) {
                break missingId;
            }

            id = R.id.iv_flight_icon_iow;
            ImageView ivFlightIconIow = ViewBindings.findChildViewById(rootView, id);
            if (ivFlightIconIow == null) {
                break missingId;
            }

            id = R.id.iv_meal_icon;
            ImageView ivMealIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMealIcon == null) {
                break missingId;
            }

            id = R.id.iv_power_icon;
            ImageView ivPowerIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPowerIcon == null) {
                break missingId;
            }

            id = R.id.iv_seat_icon;
            ImageView ivSeatIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSeatIcon == null) {
                break missingId;
            }

            id = R.id.iv_wifi_icon;
            ImageView ivWifiIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWifiIcon == null) {
                break missingId;
            }

            id = R.id.iv_yatra_cancel_avlbl;
            ImageView yatraCancelableIconIow = ViewBindings.findChildViewById(rootView, id);
            if (yatraCancelableIconIow == null) {
                break missingId;
            }

            id = R.id.layout_airline_icon;
            FrameLayout layoutAirlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirlineIcon == null) {
                break missingId;
            }

            id = R.id.layout_baggage_info;
            // FrameLayout lookups throw ClassCastException if the layout element with this id is a
            // different container class.
            FrameLayout baggageInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (baggageInfoLayout == null) {
                break missingId;
            }

            id = R.id.layout_cancellation_charges;
            FrameLayout cancellationChargesLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancellationChargesLayout == null) {
                break missingId;
            }

            id = R.id.layout_deals_iow;
            LinearLayout layDealsIow = ViewBindings.findChildViewById(rootView, id);
            if (layDealsIow == null) {
                break missingId;
            }

            id = R.id.layout_expand_view_iow;
            LinearLayout layoutExpandViewIow = ViewBindings.findChildViewById(rootView, id);
            if (layoutExpandViewIow == null) {
                break missingId;
            }

            id = R.id.layoutFlightArrival;
            LinearLayout layoutFlightArrival = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlightArrival == null) {
                break missingId;
            }

            id = R.id.layoutFlightDetails;
            // The local variable and field are named flightDetailsLayout, while the id is
            // layoutFlightDetails.
            LinearLayout flightDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (flightDetailsLayout == null) {
                break missingId;
            }

            id = R.id.layoutFlightName;
            LinearLayout layoutFlightName = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlightName == null) {
                break missingId;
            }

            id = R.id.layoutFlightPrice;
            LinearLayout layoutFlightPrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlightPrice == null) {
                break missingId;
            }

            id = R.id.layoutFlightTimings;
            LinearLayout layoutFlightTimings = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlightTimings == null) {
                break missingId;
            }

            id = R.id.layout_parent_international_flight_item;
            // This ConstraintLayout is a descendant of rootView. The class of the root itself is
            // checked only by the cast in the final constructor call.
            ConstraintLayout layoutParentInternationalFlightItem = ViewBindings.findChildViewById(rootView, id);
            if (layoutParentInternationalFlightItem == null) {
                break missingId;
            }

            id = R.id.layout_return_sector_irt;
            LinearLayout layoutReturnSectorIrt = ViewBindings.findChildViewById(rootView, id);
            if (layoutReturnSectorIrt == null) {
                break missingId;
            }

            id = R.id.layout_yatra_assure;
            FrameLayout tvYatraAssureIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvYatraAssureIcon == null) {
                break missingId;
            }

            id = R.id.ll_lay_current_price;
            LinearLayout llLayCurrentPrice = ViewBindings.findChildViewById(rootView, id);
            if (llLayCurrentPrice == null) {
                break missingId;
            }

            id = R.id.ll_lay_free_meal_btoc;
            // Requires a ConstraintLayout even though the id begins with ll, so the layout
            // element's class and this declared type must change together.
            ConstraintLayout freeMealLayBtoc = ViewBindings.findChildViewById(rootView, id);
            if (freeMealLayBtoc == null) {
                break missingId;
            }

            id = R.id.ll_lay_free_meal_n_cancellation;
            LinearLayout freeMealNCancellationLayout = ViewBindings.findChildViewById(rootView, id);
            if (freeMealNCancellationLayout == null) {
                break missingId;
            }

            id = R.id.ll_lay_profile_fare1;
            LinearLayout llLayProfileFare1 = ViewBindings.findChildViewById(rootView, id);
            if (llLayProfileFare1 == null) {
                break missingId;
            }

            id = R.id.ll_todays_offers;
            // Resolves to an androidx CardView. A platform or other card class with this id would
            // not satisfy the assignment.
            CardView inTodaysOfferingsCardLay = ViewBindings.findChildViewById(rootView, id);
            if (inTodaysOfferingsCardLay == null) {
                break missingId;
            }

            id = R.id.midGuideline;
            // A Guideline is bound like any other child and must be present, even though it has no
            // visible content.
            Guideline midGuideline = ViewBindings.findChildViewById(rootView, id);
            if (midGuideline == null) {
                break missingId;
            }

            id = R.id.progress_bar_baggage;
            ProgressBar baggageProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (baggageProgressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_cancellation;
            ProgressBar cancellationProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (cancellationProgressBar == null) {
                break missingId;
            }

            id = R.id.radio_btn_corporate_fare;
            // The two RadioButtons and their RadioGroup are three separate required ids. Dropping
            // any one of them from the layout makes bind throw.
            RadioButton radioBtnCorporateFare = ViewBindings.findChildViewById(rootView, id);
            if (radioBtnCorporateFare == null) {
                break missingId;
            }

            id = R.id.radio_btn_regular_fare;
            RadioButton radioBtnRegularFare = ViewBindings.findChildViewById(rootView, id);
            if (radioBtnRegularFare == null) {
                break missingId;
            }

            id = R.id.radio_group_fare;
            // The group is looked up after both buttons. A missing group is therefore reported
            // only when both buttons were found.
            RadioGroup fareRadioButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (fareRadioButtonGroup == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // Distinct from hashTagRecyclerView only by id. Both ids must stay distinct in the
            // layout, or both fields would resolve to whichever view the search meets first.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_expand_flight_overview;
            // A LinearLayout despite the rl_ id prefix. A RelativeLayout here would fail the cast.
            LinearLayout rlExpandFlightOverview = ViewBindings.findChildViewById(rootView, id);
            if (rlExpandFlightOverview == null) {
                break missingId;
            }

            id = R.id.rl_more_number_iow;
            // Requires a RelativeLayout. This is the only lookup of that class in the tree.
            RelativeLayout layMoreNumberIow = ViewBindings.findChildViewById(rootView, id);
            if (layMoreNumberIow == null) {
                break missingId;
            }

            id = R.id.tv_airline_name_iow;
            // Requires BaseTextView, not TextView. Each BaseTextView lookup below follows the same
            // rule, so the layout must declare that class for these ids.
            BaseTextView airlineNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (airlineNameTextView == null) {
                break missingId;
            }

            id = R.id.tv_amount_iow;
            // A plain TextView suffices here. A BaseTextView would also pass only if that class
            // extends TextView.
            TextView amountIow = ViewBindings.findChildViewById(rootView, id);
            if (amountIow == null) {
                break missingId;
            }

            id = R.id.tv_arrival_time_iow;
            BaseTextView arrivalTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTimeTextView == null) {
                break missingId;
            }

            id = R.id.tv_arrival_time_irt;
            // The Irt lookups for departure, arrival, duration, stops and city codes mirror their
            // Iow counterparts. Each side is required separately.
            BaseTextView arrivalTimeTextViewIrt = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTimeTextViewIrt == null) {
                break missingId;
            }

            id = R.id.tv_baggage;
            TextView baggageTextView = ViewBindings.findChildViewById(rootView, id);
            if (baggageTextView == null) {
                break missingId;
            }

            id = R.id.tv_cancellation_charges;
            TextView cancellationTextView = ViewBindings.findChildViewById(rootView, id);
            if (cancellationTextView == null) {
                break missingId;
            }

            id = R.id.tv_deal_text_iow;
            TextView tvDealTextIow = ViewBindings.findChildViewById(rootView, id);
            if (tvDealTextIow == null) {
                break missingId;
            }

            id = R.id.tv_depart_time_iow;
            BaseTextView departTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (departTimeTextView == null) {
                break missingId;
            }

            id = R.id.tv_depart_time_irt;
            BaseTextView departTimeTextViewIrt = ViewBindings.findChildViewById(rootView, id);
            if (departTimeTextViewIrt == null) {
                break missingId;
            }

            id = R.id.tv_destination_city_code_iow;
            TextView tvDestinationCityCodeIow = ViewBindings.findChildViewById(rootView, id);
            if (tvDestinationCityCodeIow == null) {
                break missingId;
            }

            id = R.id.tv_destination_city_code_irt;
            TextView tvDestinationCityCodeIrt = ViewBindings.findChildViewById(rootView, id);
            if (tvDestinationCityCodeIrt == null) {
                break missingId;
            }

            id = R.id.tv_duration_iow;
            BaseTextView tvDurationIow = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationIow == null) {
                break missingId;
            }

            id = R.id.tv_duration_irt;
            BaseTextView tvDurationIrt = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationIrt == null) {
                break missingId;
            }

            id = R.id.tv_ecash_iow;
            TextView ecashIow = ViewBindings.findChildViewById(rootView, id);
            if (ecashIow == null) {
                break missingId;
            }

            id = R.id.tv_fare_type;
            TextView fareTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (fareTypeTextView == null) {
                break missingId;
            }

            id = R.id.tv_flight_number;
            BaseTextView flightNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (flightNumberTextView == null) {
                break missingId;
            }

            id = R.id.tv_more_number_iow;
            BaseTextView tvMoreNumIow = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreNumIow == null) {
                break missingId;
            }

            id = R.id.tv_no_cost_amount;
            // Filled from R.id.tv_no_cost_amount. It must exist even when the caller never shows
            // it.
            TextView tvNoCostAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCostAmount == null) {
                break missingId;
            }

            id = R.id.tv_note_iow;
            TextView tvNoteIow = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteIow == null) {
                break missingId;
            }

            id = R.id.tv_origin_city_code_iow;
            TextView tvOriginCityCodeIow = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginCityCodeIow == null) {
                break missingId;
            }

            id = R.id.tv_origin_city_code_irt;
            TextView tvOriginCityCodeIrt = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginCityCodeIrt == null) {
                break missingId;
            }

            id = R.id.tv_seat_left;
            // Filled from R.id.tv_seat_left. The field name adds a Btoc suffix that the id lacks.
            TextView tvSeatLeftBtoc = ViewBindings.findChildViewById(rootView, id);
            if (tvSeatLeftBtoc == null) {
                break missingId;
            }

            id = R.id.tv_show_offering;
            BaseTextView tvShowOfferingsTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvShowOfferingsTxt == null) {
                break missingId;
            }

            id = R.id.tv_stops_info_iow;
            BaseTextView totalStopsTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalStopsTextView == null) {
                break missingId;
            }

            id = R.id.tv_stops_info_irt;
            BaseTextView totalStopsTextViewIrt = ViewBindings.findChildViewById(rootView, id);
            if (totalStopsTextViewIrt == null) {
                break missingId;
            }

            id = R.id.tv_yatra_assure;
            TextView yatraAssureTextView = ViewBindings.findChildViewById(rootView, id);
            if (yatraAssureTextView == null) {
                break missingId;
            }

            id = R.id.txt_corporate_fare;
            TextView corporateFareTxt = ViewBindings.findChildViewById(rootView, id);
            if (corporateFareTxt == null) {
                break missingId;
            }

            id = R.id.txt_free_cancellation;
            TextView freeCancellationTxt = ViewBindings.findChildViewById(rootView, id);
            if (freeCancellationTxt == null) {
                break missingId;
            }

            id = R.id.txt_free_meal_front;
            TextView freeMealFrontTxt = ViewBindings.findChildViewById(rootView, id);
            if (freeMealFrontTxt == null) {
                break missingId;
            }

            id = R.id.txt_regular_fare;
            TextView regularFareTxt = ViewBindings.findChildViewById(rootView, id);
            if (regularFareTxt == null) {
                break missingId;
            }

            id = R.id.viewDetails;
            View viewDetails = ViewBindings.findChildViewById(rootView, id);
            if (viewDetails == null) {
                break missingId;
            }

            id = R.id.view_empty;
            // This is the last lookup. Passing this check means every required id was found under
            // rootView.
            View viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // rootView is cast only here, after all child lookups. A root of the wrong class that
            // contains every id throws ClassCastException instead of the missing-view error.
            // Arguments follow the constructor's positional order.
            return new InternationalFlightItemBinding((LinearLayout) rootView, border, bottomMarginView,
                    carbonEmissionsTextView, cardViewMoreInfo, flightOverviewLayout, flightSpecificDealLayout, flightTimeTaken,
                    flightTimeTakenIrt, frontLinearLayout, hashTagRecyclerView, tvExpandFlightOverview, tvExpandIconIow,
                    ivEntertianmentIcon, ivFlightBanner, ivFlightIconIow, ivMealIcon, ivPowerIcon,
                    ivSeatIcon, ivWifiIcon, yatraCancelableIconIow, layoutAirlineIcon,
                    baggageInfoLayout, cancellationChargesLayout, layDealsIow, layoutExpandViewIow,
                    layoutFlightArrival, flightDetailsLayout, layoutFlightName, layoutFlightPrice,
                    layoutFlightTimings, layoutParentInternationalFlightItem, layoutReturnSectorIrt, tvYatraAssureIcon,
                    llLayCurrentPrice, freeMealLayBtoc, freeMealNCancellationLayout, llLayProfileFare1,
                    inTodaysOfferingsCardLay, midGuideline, baggageProgressBar, cancellationProgressBar, radioBtnCorporateFare,
                    radioBtnRegularFare, fareRadioButtonGroup, recyclerView, rlExpandFlightOverview,
                    layMoreNumberIow, airlineNameTextView, amountIow, arrivalTimeTextView,
                    arrivalTimeTextViewIrt, baggageTextView, cancellationTextView, tvDealTextIow, departTimeTextView,
                    departTimeTextViewIrt, tvDestinationCityCodeIow, tvDestinationCityCodeIrt, tvDurationIow, tvDurationIrt,
                    ecashIow, fareTypeTextView, flightNumberTextView, tvMoreNumIow, tvNoCostAmount,
                    tvNoteIow, tvOriginCityCodeIow, tvOriginCityCodeIrt, tvSeatLeftBtoc, tvShowOfferingsTxt,
                    totalStopsTextView, totalStopsTextViewIrt, yatraAssureTextView, corporateFareTxt, freeCancellationTxt,
                    freeMealFrontTxt, regularFareTxt, viewDetails, viewEmpty);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form, so the message names the layout id rather than a bare integer.
        String resourceName = rootView.getResources().getResourceName(id);
        // Callers see a missing view as a NullPointerException. For example, if every lookup up to
        // R.id.ll_todays_offers succeeds and that one returns null, the message ends with the
        // resource name of ll_todays_offers.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
