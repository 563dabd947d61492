/*
 * Gives screen code typed references to the views of the flight fare details layout, so it can use
 * them without repeated id lookups. A binding comes from inflate, which inflates
 * R.layout.activity_flight_fare_details and passes the root to bind, or from calling bind directly
 * on a view that is already inflated. bind resolves each child id in a fixed order against that
 * root and wraps the flight overview child in its own FlightOverviewBinding2. It calls the private
 * constructor only when every lookup succeeded. A missing id ends the chain and bind throws a
 * NullPointerException naming that id, so a returned binding has every field set.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

import util.ViewBindings2;

/**
 * Instances are created only inside bind, because the constructor is private. Every field is final
 * and is assigned exactly once, from values bind has already checked for null, so a binding never
 * holds an unset view.
 */
public final class FlightFareDetailsBinding {
    /**
     * Private root of the inflated layout, exposed through getRoot. bind casts the view it
     * receives to ConstraintLayout to fill this field, so the top-level element of the layout must
     * be a ConstraintLayout or a subclass.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.airline_logo_imageview, the first id bind checks. A layout that lacks it
     * fails with that id before any other view is examined.
     */
    @NonNull
    public final ImageView airlineLogoImageView;

    @NonNull
    public final TextView arrivalCodeTextView;

    /**
     * Resolved from R.id.arrivalDate and typed as a plain TextView. The arrival and departure time
     * fields use BaseTextView instead, so the two groups carry different type requirements in the
     * layout file.
     */
    @NonNull
    public final TextView arrivalDateTextView;

    @NonNull
    public final TextView arrivalTerminalTextView;

    /**
     * Declared as BaseTextView, so the view under R.id.arrival_time_textview must be that class or
     * a subclass for bind's assignment to hold. The depart time, flight code, layover details,
     * duration, fare type and flight number fields carry the same requirement.
     */
    @NonNull
    public final BaseTextView arrivalTimeTextView;

    /**
     * Typed as plain View, so bind accepts any widget under R.id.bottom_margin_view. The same
     * holds for dividerView and viewDetailsView; only the presence of the id matters for these
     * three.
     */
    @NonNull
    public final View bottomMarginView;

    /**
     * Resolved from R.id.btnBookNow; the view there must be a Button or a subclass of it.
     */
    @NonNull
    public final Button bookNowButton;

    /**
     * Resolved from R.id.btnSwitch. The import is android.widget.Switch, so the layout must
     * declare that platform class or a subclass under this id.
     */
    @NonNull
    public final Switch switchButton;

    @NonNull
    public final TextView carbonEmissionsTextView;

    /**
     * The CardView comes from R.id.cardItem. The similarly named cardViewLayout below comes from
     * R.id.cardView and is a RelativeLayout, so the two ids are easy to swap when the layout is
     * edited.
     */
    @NonNull
    public final CardView cardItemView;

    /**
     * Typed RelativeLayout even though its id is R.id.cardView. The actual CardView in this
     * binding is cardItemView.
     */
    @NonNull
    public final RelativeLayout cardViewLayout;

    /**
     * Resolved from R.id.classTypeTV; the field name drops the TV suffix and adds TextView.
     */
    @NonNull
    public final TextView classTypeTextView;

    /**
     * Text view from R.id.current_price_textview. Its enclosing row is held separately in
     * currentPriceLayout, which comes from a different id.
     */
    @NonNull
    public final TextView currentPriceTextView;

    @NonNull
    public final RelativeLayout dateLayout;

    /**
     * Resolved from R.id.departTerminalTV, the counterpart of arrivalTerminalTextView, which comes
     * from R.id.arrivalTerminalTV.
     */
    @NonNull
    public final TextView departTerminalTextView;

    @NonNull
    public final BaseTextView departTimeTextView;

    @NonNull
    public final TextView departureDateTextView;

    /**
     * Resolved from R.id.destCode. Do not confuse it with destinationTextView, which comes from
     * R.id.textDestination.
     */
    @NonNull
    public final TextView destCodeTextView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final BaseTextView flightCodeTextView;

    /**
     * A nested binding, not a view. bind builds it with FlightOverviewBinding2.bind from the view
     * found under R.id.flight_overview_layout. Code that works with the overview section goes
     * through this object; this class keeps no separate reference to that view.
     */
    @NonNull
    public final FlightOverviewBinding2 flightOverviewBinding;

    @NonNull
    public final LinearLayout flightSpecificDealLayout;

    /**
     * Resolved from R.id.flightTimeTaken and required to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout flightTimeTakenLayout;

    /**
     * Resolved from R.id.footer. It is a ConstraintLayout nested in the layout and is distinct
     * from the root ConstraintLayout returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final LinearLayout frontLinearLayout;

    /**
     * ConstraintLayout Guideline from R.id.guideline. bind requires it like any other view, so a
     * layout that drops the guideline fails to bind even though a guideline draws nothing.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Resolved from R.id.header and typed RelativeLayout.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Image from R.id.im_expand_flight_overview. The clickable row around it is
     * expandFlightOverviewLayout, resolved from a different id.
     */
    @NonNull
    public final ImageView expandFlightOverviewImage;

    /**
     * Resolved from R.id.ivCloseDialog; the view there must be an ImageView or a subclass.
     */
    @NonNull
    public final ImageView closeDialogImage;

    /**
     * Resolved from the id that bind checks right after R.id.ivCloseDialog. That id's name does
     * not resemble this field's name, so look in bind for the exact constant before renaming
     * either.
     */
    @NonNull
    public final ImageView cancelAvailableImage;

    /**
     * flightArrivalLayout, flightDetailsLayout, flightNameLayout and flightPriceLayout come from
     * R.id.layoutFlightArrival, R.id.layoutFlightDetails, R.id.layoutFlightName and
     * R.id.layoutFlightPrice. The layout prefix is moved to the end of each field name.
     */
    @NonNull
    public final LinearLayout flightArrivalLayout;

    @NonNull
    public final LinearLayout flightDetailsLayout;

    @NonNull
    public final LinearLayout flightNameLayout;

    @NonNull
    public final LinearLayout flightPriceLayout;

    /**
     * Resolved from R.id.layover_details_textview. It is a BaseTextView, unlike most text fields
     * in this binding.
     */
    @NonNull
    public final BaseTextView layoverDetailsTextView;

    /**
     * Resolved from R.id.ll_lay_current_price. The ll_lay_ prefix is dropped in this field and in
     * freeMealBtocLayout, freeMealCancellationLayout and profileFare1Layout, which come from
     * ll_lay_free_meal_btoc, ll_lay_free_meal_n_cancellation and ll_lay_profile_fare1.
     */
    @NonNull
    public final LinearLayout currentPriceLayout;

    @NonNull
    public final LinearLayout freeMealBtocLayout;

    @NonNull
    public final LinearLayout freeMealCancellationLayout;

    @NonNull
    public final LinearLayout profileFare1Layout;

    @NonNull
    public final LinearLayout locationLayout;

    /**
     * Resolved from R.id.radio_btn_corporate_fare. Both radio buttons and fareRadioGroup are
     * looked up from the root independently, so bind does not check that the buttons sit inside
     * the group.
     */
    @NonNull
    public final RadioButton corporateFareRadioButton;

    @NonNull
    public final RadioButton regularFareRadioButton;

    /**
     * Resolved from R.id.radio_group_fare. Which button is checked is kept by the widgets
     * themselves; this binding stores no selection state.
     */
    @NonNull
    public final RadioGroup fareRadioGroup;

    @NonNull
    public final LinearLayout expandFlightOverviewLayout;

    /**
     * Resolved from R.id.rvFarePackage, and layoverRecyclerView from R.id.rvLayover. The binding
     * only finds these lists; it sets no adapter or layout manager, so the caller must supply both
     * before they show anything.
     */
    @NonNull
    public final RecyclerView farePackageRecyclerView;

    @NonNull
    public final RecyclerView layoverRecyclerView;

    /**
     * Resolved from R.id.scrollView and typed as the androidx NestedScrollView. A platform
     * ScrollView under that id would not satisfy the assignment in bind.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView destinationTextView;

    /**
     * Resolved from R.id.titleView, whose name ends in View although the field requires a
     * TextView.
     */
    @NonNull
    public final TextView titleTextView;

    /**
     * Resolved from R.id.tvAmount. The other prices in this binding come from
     * current_price_textview.
     */
    @NonNull
    public final TextView amountTextView;

    @NonNull
    public final BaseTextView durationTextView;

    /**
     * Resolved from R.id.tvEcash and typed as a plain TextView.
     */
    @NonNull
    public final TextView ecashTextView;

    @NonNull
    public final BaseTextView flightFareTypeTextView;

    @NonNull
    public final BaseTextView flightNumberTextView;

    /**
     * Resolved from R.id.tv_flight_specific_deal. It differs from flightSpecificDealLayout, which
     * comes from R.id.flight_specific_deal_layout.
     */
    @NonNull
    public final TextView flightSpecificDealTextView;

    @NonNull
    public final TextView seatLeftTextView;

    @NonNull
    public final TextView travellersTextView;

    /**
     * Text from R.id.txt_corporate_fare, separate from the corporate fare radio button. The same
     * split applies to regularFareTextView (R.id.txt_regular_fare) and regularFareRadioButton.
     */
    @NonNull
    public final TextView corporateFareTextView;

    @NonNull
    public final TextView freeCancellationTextView;

    @NonNull
    public final TextView freeMealTextView;

    /**
     * Resolved from R.id.txt_free_meal_front. freeMealTextView comes from R.id.txt_free_meal, so
     * the two free-meal texts differ only by the _front suffix.
     */
    @NonNull
    public final TextView freeMealFrontTextView;

    @NonNull
    public final TextView regularFareTextView;

    /**
     * Resolved from R.id.viewDetails, the last id bind checks. It is typed as plain View, so any
     * widget there is accepted.
     */
    @NonNull
    public final View viewDetailsView;

    /**
     * Only stores the views it receives; it performs no checks of its own and relies on bind to
     * pass non-null values. Arguments are positional, and many share the type TextView or
     * LinearLayout. Swapping two arguments of the same type in bind's call still compiles but
     * wires the wrong widget to a field.
     */
    private FlightFareDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView airlineLogoImageView, @NonNull TextView arrivalCodeTextView,
            @NonNull TextView arrivalDateTextView, @NonNull TextView arrivalTerminalTextView,
            @NonNull BaseTextView arrivalTimeTextView, @NonNull View bottomMarginView,
            @NonNull Button bookNowButton, @NonNull Switch switchButton,
            @NonNull TextView carbonEmissionsTextView, @NonNull CardView cardItemView,
            @NonNull RelativeLayout cardViewLayout, @NonNull TextView classTypeTextView,
            @NonNull TextView currentPriceTextView, @NonNull RelativeLayout dateLayout,
            @NonNull TextView departTerminalTextView, @NonNull BaseTextView departTimeTextView,
            @NonNull TextView departureDateTextView, @NonNull TextView destCodeTextView,
            @NonNull View dividerView, @NonNull BaseTextView flightCodeTextView,
            @NonNull FlightOverviewBinding2 flightOverviewBinding,
            @NonNull LinearLayout flightSpecificDealLayout,
            @NonNull LinearLayout flightTimeTakenLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull LinearLayout frontLinearLayout, @NonNull Guideline guideline,
            @NonNull RelativeLayout headerLayout, @NonNull ImageView expandFlightOverviewImage,
            @NonNull ImageView closeDialogImage, @NonNull ImageView cancelAvailableImage,
            @NonNull LinearLayout flightArrivalLayout, @NonNull LinearLayout flightDetailsLayout,
            @NonNull LinearLayout flightNameLayout, @NonNull LinearLayout flightPriceLayout,
            @NonNull BaseTextView layoverDetailsTextView, @NonNull LinearLayout currentPriceLayout,
            @NonNull LinearLayout freeMealBtocLayout,
            @NonNull LinearLayout freeMealCancellationLayout, @NonNull LinearLayout profileFare1Layout,
            @NonNull LinearLayout locationLayout, @NonNull RadioButton corporateFareRadioButton,
            @NonNull RadioButton regularFareRadioButton, @NonNull RadioGroup fareRadioGroup,
            @NonNull LinearLayout expandFlightOverviewLayout,
            @NonNull RecyclerView farePackageRecyclerView, @NonNull RecyclerView layoverRecyclerView,
            @NonNull NestedScrollView scrollView, @NonNull TextView destinationTextView,
            @NonNull TextView titleTextView, @NonNull TextView amountTextView,
            @NonNull BaseTextView durationTextView, @NonNull TextView ecashTextView,
            @NonNull BaseTextView flightFareTypeTextView, @NonNull BaseTextView flightNumberTextView,
            @NonNull TextView flightSpecificDealTextView, @NonNull TextView seatLeftTextView,
            @NonNull TextView travellersTextView, @NonNull TextView corporateFareTextView,
            @NonNull TextView freeCancellationTextView, @NonNull TextView freeMealTextView,
            @NonNull TextView freeMealFrontTextView, @NonNull TextView regularFareTextView,
            @NonNull View viewDetailsView) {
        // rootView is assigned first, and the rest follow parameter order. Adding a view means
        // adding a field, a parameter, an assignment here, a lookup in bind and an argument at the
        // matching position in bind's constructor call.
        this.rootView = rootView;
        this.airlineLogoImageView = airlineLogoImageView;
        this.arrivalCodeTextView = arrivalCodeTextView;
        this.arrivalDateTextView = arrivalDateTextView;
        this.arrivalTerminalTextView = arrivalTerminalTextView;
        this.arrivalTimeTextView = arrivalTimeTextView;
        this.bottomMarginView = bottomMarginView;
        this.bookNowButton = bookNowButton;
        this.switchButton = switchButton;
        this.carbonEmissionsTextView = carbonEmissionsTextView;
        this.cardItemView = cardItemView;
        this.cardViewLayout = cardViewLayout;
        this.classTypeTextView = classTypeTextView;
        this.currentPriceTextView = currentPriceTextView;
        this.dateLayout = dateLayout;
        this.departTerminalTextView = departTerminalTextView;
        this.departTimeTextView = departTimeTextView;
        this.departureDateTextView = departureDateTextView;
        this.destCodeTextView = destCodeTextView;
        this.dividerView = dividerView;
        this.flightCodeTextView = flightCodeTextView;
        // Stores the nested binding produced in bind, not the raw overview view.
        this.flightOverviewBinding = flightOverviewBinding;
        this.flightSpecificDealLayout = flightSpecificDealLayout;
        this.flightTimeTakenLayout = flightTimeTakenLayout;
        this.footerLayout = footerLayout;
        this.frontLinearLayout = frontLinearLayout;
        this.guideline = guideline;
        this.headerLayout = headerLayout;
        this.expandFlightOverviewImage = expandFlightOverviewImage;
        this.closeDialogImage = closeDialogImage;
        this.cancelAvailableImage = cancelAvailableImage;
        this.flightArrivalLayout = flightArrivalLayout;
        this.flightDetailsLayout = flightDetailsLayout;
        this.flightNameLayout = flightNameLayout;
        this.flightPriceLayout = flightPriceLayout;
        this.layoverDetailsTextView = layoverDetailsTextView;
        this.currentPriceLayout = currentPriceLayout;
        this.freeMealBtocLayout = freeMealBtocLayout;
        this.freeMealCancellationLayout = freeMealCancellationLayout;
        this.profileFare1Layout = profileFare1Layout;
        this.locationLayout = locationLayout;
        // The two radio buttons and their group are stored as unrelated fields. Any link between
        // them exists only in the view hierarchy, not in this object.
        this.corporateFareRadioButton = corporateFareRadioButton;
        this.regularFareRadioButton = regularFareRadioButton;
        this.fareRadioGroup = fareRadioGroup;
        this.expandFlightOverviewLayout = expandFlightOverviewLayout;
        this.farePackageRecyclerView = farePackageRecyclerView;
        this.layoverRecyclerView = layoverRecyclerView;
        this.scrollView = scrollView;
        this.destinationTextView = destinationTextView;
        this.titleTextView = titleTextView;
        this.amountTextView = amountTextView;
        this.durationTextView = durationTextView;
        this.ecashTextView = ecashTextView;
        this.flightFareTypeTextView = flightFareTypeTextView;
        this.flightNumberTextView = flightNumberTextView;
        this.flightSpecificDealTextView = flightSpecificDealTextView;
        this.seatLeftTextView = seatLeftTextView;
        this.travellersTextView = travellersTextView;
        this.corporateFareTextView = corporateFareTextView;
        this.freeCancellationTextView = freeCancellationTextView;
        this.freeMealTextView = freeMealTextView;
        this.freeMealFrontTextView = freeMealFrontTextView;
        this.regularFareTextView = regularFareTextView;
        this.viewDetailsView = viewDetailsView;
    }

    /**
     * Returns the same object as getRoot, widened to View, for callers that only need the View
     * type.
     */
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    /**
     * Returns the ConstraintLayout that bind received, unchanged. Because getRootView delegates
     * here, both methods always yield the same instance.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment. With no parent, LayoutInflater cannot build
     * layout params for the root from its XML attributes, so the caller must supply params when
     * adding the root to a container if they matter.
     */
    @NonNull
    public static FlightFareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * addView after inflation; a null parent then throws NullPointerException. When attachToParent
     * is false, parent may be null and is used only to create layout params for the root.
     */
    @NonNull
    public static FlightFareDetailsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than parent. bind then looks up ids on that root and casts it. Passing true would hand
        // parent to bind instead, and the cast and lookups would run against the wrong view.
        View root = inflater.inflate(R.layout.activity_flight_fare_details, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so if bind then throws, the root stays added
            // to parent.
            parent.addView(root);
        }
        // A NullPointerException from a missing id, or a ClassCastException from a wrong root
        // type, propagates out of inflate unchanged.
        return bind(root);
    }

    /**
     * Accepts a view that is already inflated and resolves each required child against it. The
     * lookups are nested so that each one runs only when the previous result was non-null. The
     * first null skips all remaining lookups and falls through to the throw at the end of the
     * method. rootView must be a ConstraintLayout, or the cast in the constructor call fails after
     * all lookups succeed.
     */
    @NonNull
    public static FlightFareDetailsBinding bind(@NonNull View rootView) {
        // id is declared outside the nested chain and overwritten before each lookup. When the
        // chain falls through, id still holds the first id whose view was not found, and the error
        // message depends on that.
        int id;
        // R.id constants are shared across all layouts in the app. Deleting an id from this layout
        // file can therefore still compile when another layout declares it, and the missing view
        // is then reported only here, at run time.
        id = R.id.airline_logo_imageview;
        ImageView airlineLogoImageView = ViewBindings2.findChildViewById(rootView, id);
        if (airlineLogoImageView != null) {
            // Example: if the layout has airline_logo_imageview but this lookup yields null, every
            // later lookup is skipped. id keeps R.id.arrivalCode, and the thrown message ends in
            // id/arrivalCode.
            id = R.id.arrivalCode;
            TextView arrivalCodeTextView = ViewBindings2.findChildViewById(rootView, id);
            if (arrivalCodeTextView != null) {
                id = R.id.arrivalDate;
                TextView arrivalDateTextView = ViewBindings2.findChildViewById(rootView, id);
                if (arrivalDateTextView != null) {
                    id = R.id.arrivalTerminalTV;
                    TextView arrivalTerminalTextView = ViewBindings2.findChildViewById(rootView, id);
                    if (arrivalTerminalTextView != null) {
                        // The local variable's type must match the constructor parameter at the
                        // same position. Changing only one of them to TextView while the other
                        // stays BaseTextView breaks compilation at the constructor call.
                        id = R.id.arrival_time_textview;
                        BaseTextView arrivalTimeTextView = ViewBindings2.findChildViewById(rootView, id);
                        if (arrivalTimeTextView != null) {
                            // A plain View lookup: the null check is the only requirement, so any
                            // widget type under this id passes.
                            id = R.id.bottom_margin_view;
                            View bottomMarginView = ViewBindings2.findChildViewById(rootView, id);
                            if (bottomMarginView != null) {
                                id = R.id.btnBookNow;
                                Button bookNowButton = ViewBindings2.findChildViewById(rootView, id);
                                if (bookNowButton != null) {
                                    // The local is typed Switch, so the view under R.id.btnSwitch
                                    // must be the platform Switch or a subclass for the assignment
                                    // to hold.
                                    id = R.id.btnSwitch;
                                    Switch switchButton = ViewBindings2.findChildViewById(rootView, id);
                                    if (switchButton != null) {
                                        id = R.id.carbon_emissions_text_view;
                                        TextView carbonEmissionsTextView = ViewBindings2.findChildViewById(rootView, id);
                                        if (carbonEmissionsTextView != null) {
                                            // cardItem resolves to the CardView here; the next
                                            // lookup, R.id.cardView, resolves to a RelativeLayout.
                                            // Keep both types in step with the layout when either
                                            // changes.
                                            id = R.id.cardItem;
                                            CardView cardItemView = ViewBindings2.findChildViewById(rootView, id);
                                            if (cardItemView != null) {
                                                id = R.id.cardView;
                                                RelativeLayout cardViewLayout = ViewBindings2.findChildViewById(rootView, id);
                                                if (cardViewLayout != null) {
                                                    id = R.id.classTypeTV;
                                                    TextView classTypeTextView = ViewBindings2.findChildViewById(rootView, id);
                                                    if (classTypeTextView != null) {
                                                        id = R.id.current_price_textview;
                                                        TextView currentPriceTextView = ViewBindings2.findChildViewById(rootView, id);
                                                        if (currentPriceTextView != null) {
                                                            // The date row is required as a RelativeLayout,
                                                            // while most other rows in this chain are
                                                            // LinearLayouts.
                                                            id = R.id.dateLayout;
                                                            RelativeLayout dateLayout = ViewBindings2.findChildViewById(rootView, id);
                                                            if (dateLayout != null) {
                                                                id = R.id.departTerminalTV;
                                                                TextView departTerminalTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                if (departTerminalTextView != null) {
                                                                    id = R.id.depart_time_textview;
                                                                    BaseTextView departTimeTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                    if (departTimeTextView != null) {
                                                                        id = R.id.departureDate;
                                                                        TextView departureDateTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                        if (departureDateTextView != null) {
                                                                            id = R.id.destCode;
                                                                            TextView destCodeTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                            if (destCodeTextView != null) {
                                                                                // The divider is checked only for presence, as a
                                                                                // plain View.
                                                                                id = R.id.divider;
                                                                                View dividerView = ViewBindings2.findChildViewById(rootView, id);
                                                                                if (dividerView != null) {
                                                                                    id = R.id.flight_code_textview;
                                                                                    BaseTextView flightCodeTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                    if (flightCodeTextView != null) {
                                                                                        // The overview section is found as a plain View and
                                                                                        // then passed to FlightOverviewBinding2.bind before
                                                                                        // the chain continues. Anything that call does
                                                                                        // happens before the checks for later ids, so a
                                                                                        // failure inside it surfaces ahead of them.
                                                                                        id = R.id.flight_overview_layout;
                                                                                        View flightOverviewView = ViewBindings2.findChildViewById(rootView, id);
                                                                                        if (flightOverviewView != null) {
                                                                                            FlightOverviewBinding2 flightOverviewBinding = FlightOverviewBinding2.bind(flightOverviewView);
                                                                                            id = R.id.flight_specific_deal_layout;
                                                                                            LinearLayout flightSpecificDealLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                            if (flightSpecificDealLayout != null) {
                                                                                                id = R.id.flightTimeTaken;
                                                                                                LinearLayout flightTimeTakenLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                if (flightTimeTakenLayout != null) {
                                                                                                    // The footer must be a ConstraintLayout. This is a
                                                                                                    // separate requirement from the root cast done when
                                                                                                    // the binding is constructed.
                                                                                                    id = R.id.footer;
                                                                                                    ConstraintLayout footerLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                    if (footerLayout != null) {
                                                                                                        id = R.id.front_linearlayout;
                                                                                                        LinearLayout frontLinearLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                        if (frontLinearLayout != null) {
                                                                                                            // A Guideline is required even though it only
                                                                                                            // positions other views; removing it from the layout
                                                                                                            // makes bind throw with id/guideline.
                                                                                                            id = R.id.guideline;
                                                                                                            Guideline guideline = ViewBindings2.findChildViewById(rootView, id);
                                                                                                            if (guideline != null) {
                                                                                                                id = R.id.header;
                                                                                                                RelativeLayout headerLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                if (headerLayout != null) {
                                                                                                                    id = R.id.im_expand_flight_overview;
                                                                                                                    ImageView expandFlightOverviewImage = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                    if (expandFlightOverviewImage != null) {
                                                                                                                        id = R.id.ivCloseDialog;
                                                                                                                        ImageView closeDialogImage = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                        if (closeDialogImage != null) {
                                                                                                                            // An ImageView is required under this id; it is the
                                                                                                                            // view stored in cancelAvailableImage.
                                                                                                                            id = R.id.iv_yatra_cancel_avlbl;
                                                                                                                            ImageView cancelAvailableImage = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                            if (cancelAvailableImage != null) {
                                                                                                                                id = R.id.layoutFlightArrival;
                                                                                                                                LinearLayout flightArrivalLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                if (flightArrivalLayout != null) {
                                                                                                                                    id = R.id.layoutFlightDetails;
                                                                                                                                    LinearLayout flightDetailsLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                    if (flightDetailsLayout != null) {
                                                                                                                                        id = R.id.layoutFlightName;
                                                                                                                                        LinearLayout flightNameLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                        if (flightNameLayout != null) {
                                                                                                                                            id = R.id.layoutFlightPrice;
                                                                                                                                            LinearLayout flightPriceLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                            if (flightPriceLayout != null) {
                                                                                                                                                id = R.id.layover_details_textview;
                                                                                                                                                BaseTextView layoverDetailsTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                if (layoverDetailsTextView != null) {
                                                                                                                                                    // The four ll_lay_ lookups run consecutively. If the
                                                                                                                                                    // first one present in the layout is followed by a
                                                                                                                                                    // missing one, the message names only the missing
                                                                                                                                                    // one.
                                                                                                                                                    id = R.id.ll_lay_current_price;
                                                                                                                                                    LinearLayout currentPriceLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                    if (currentPriceLayout != null) {
                                                                                                                                                        id = R.id.ll_lay_free_meal_btoc;
                                                                                                                                                        LinearLayout freeMealBtocLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                        if (freeMealBtocLayout != null) {
                                                                                                                                                            id = R.id.ll_lay_free_meal_n_cancellation;
                                                                                                                                                            LinearLayout freeMealCancellationLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                            if (freeMealCancellationLayout != null) {
                                                                                                                                                                id = R.id.ll_lay_profile_fare1;
                                                                                                                                                                LinearLayout profileFare1Layout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                if (profileFare1Layout != null) {
                                                                                                                                                                    id = R.id.locationLayout;
                                                                                                                                                                    LinearLayout locationLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                    if (locationLayout != null) {
                                                                                                                                                                        // Each radio button is looked up from rootView
                                                                                                                                                                        // directly, not from inside fareRadioGroup. A button
                                                                                                                                                                        // moved out of the group still binds successfully.
                                                                                                                                                                        id = R.id.radio_btn_corporate_fare;
                                                                                                                                                                        RadioButton corporateFareRadioButton = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                        if (corporateFareRadioButton != null) {
                                                                                                                                                                            id = R.id.radio_btn_regular_fare;
                                                                                                                                                                            RadioButton regularFareRadioButton = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                            if (regularFareRadioButton != null) {
                                                                                                                                                                                // The group is checked after its buttons. A layout
                                                                                                                                                                                // missing both a button and the group reports the
                                                                                                                                                                                // button's id first.
                                                                                                                                                                                id = R.id.radio_group_fare;
                                                                                                                                                                                RadioGroup fareRadioGroup = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                if (fareRadioGroup != null) {
                                                                                                                                                                                    id = R.id.rl_expand_flight_overview;
                                                                                                                                                                                    LinearLayout expandFlightOverviewLayout = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                    if (expandFlightOverviewLayout != null) {
                                                                                                                                                                                        // Both RecyclerViews are only located here and are
                                                                                                                                                                                        // left with whatever configuration the layout gives
                                                                                                                                                                                        // them.
                                                                                                                                                                                        id = R.id.rvFarePackage;
                                                                                                                                                                                        RecyclerView farePackageRecyclerView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                        if (farePackageRecyclerView != null) {
                                                                                                                                                                                            id = R.id.rvLayover;
                                                                                                                                                                                            RecyclerView layoverRecyclerView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                            if (layoverRecyclerView != null) {
                                                                                                                                                                                                // The scroll container must be the androidx
                                                                                                                                                                                                // NestedScrollView class or a subclass.
                                                                                                                                                                                                id = R.id.scrollView;
                                                                                                                                                                                                NestedScrollView scrollView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                if (scrollView != null) {
                                                                                                                                                                                                    id = R.id.textDestination;
                                                                                                                                                                                                    TextView destinationTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (destinationTextView != null) {
                                                                                                                                                                                                        id = R.id.titleView;
                                                                                                                                                                                                        TextView titleTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (titleTextView != null) {
                                                                                                                                                                                                            id = R.id.tvAmount;
                                                                                                                                                                                                            TextView amountTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (amountTextView != null) {
                                                                                                                                                                                                                // Another BaseTextView lookup; tv_duration must
                                                                                                                                                                                                                // declare that class in the layout.
                                                                                                                                                                                                                id = R.id.tv_duration;
                                                                                                                                                                                                                BaseTextView durationTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (durationTextView != null) {
                                                                                                                                                                                                                    id = R.id.tvEcash;
                                                                                                                                                                                                                    TextView ecashTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (ecashTextView != null) {
                                                                                                                                                                                                                        // The fare type and flight number lookups both
                                                                                                                                                                                                                        // require BaseTextView, matching their fields.
                                                                                                                                                                                                                        id = R.id.tv_flight_fare_type;
                                                                                                                                                                                                                        BaseTextView flightFareTypeTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (flightFareTypeTextView != null) {
                                                                                                                                                                                                                            id = R.id.tv_flight_number;
                                                                                                                                                                                                                            BaseTextView flightNumberTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (flightNumberTextView != null) {
                                                                                                                                                                                                                                id = R.id.tv_flight_specific_deal;
                                                                                                                                                                                                                                TextView flightSpecificDealTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (flightSpecificDealTextView != null) {
                                                                                                                                                                                                                                    id = R.id.tv_seat_left;
                                                                                                                                                                                                                                    TextView seatLeftTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (seatLeftTextView != null) {
                                                                                                                                                                                                                                        id = R.id.tvTravellers;
                                                                                                                                                                                                                                        TextView travellersTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (travellersTextView != null) {
                                                                                                                                                                                                                                            // The txt_ lookups run in the order corporate fare,
                                                                                                                                                                                                                                            // free cancellation, free meal, free meal front,
                                                                                                                                                                                                                                            // regular fare. That order decides which id a
                                                                                                                                                                                                                                            // missing-view error names first.
                                                                                                                                                                                                                                            id = R.id.txt_corporate_fare;
                                                                                                                                                                                                                                            TextView corporateFareTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (corporateFareTextView != null) {
                                                                                                                                                                                                                                                id = R.id.txt_free_cancellation;
                                                                                                                                                                                                                                                TextView freeCancellationTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (freeCancellationTextView != null) {
                                                                                                                                                                                                                                                    id = R.id.txt_free_meal;
                                                                                                                                                                                                                                                    TextView freeMealTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (freeMealTextView != null) {
                                                                                                                                                                                                                                                        id = R.id.txt_free_meal_front;
                                                                                                                                                                                                                                                        TextView freeMealFrontTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (freeMealFrontTextView != null) {
                                                                                                                                                                                                                                                            id = R.id.txt_regular_fare;
                                                                                                                                                                                                                                                            TextView regularFareTextView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (regularFareTextView != null) {
                                                                                                                                                                                                                                                                // Last lookup. Only when it also yields a non-null
                                                                                                                                                                                                                                                                // view does bind reach the constructor call below.
                                                                                                                                                                                                                                                                id = R.id.viewDetails;
                                                                                                                                                                                                                                                                View viewDetailsView = ViewBindings2.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (viewDetailsView != null) {
                                                                                                                                                                                                                                                                    // Reached only when every lookup above produced a
                                                                                                                                                                                                                                                                    // non-null view. rootView is cast to
                                                                                                                                                                                                                                                                    // ConstraintLayout here, after all lookups, so a
                                                                                                                                                                                                                                                                    // wrong root type is reported as a
                                                                                                                                                                                                                                                                    // ClassCastException only when every id was present.
                                                                                                                                                                                                                                                                    // The arguments must stay in the constructor's
                                                                                                                                                                                                                                                                    // parameter order.
                                                                                                                                                                                                                                                                    return new FlightFareDetailsBinding((ConstraintLayout) rootView, airlineLogoImageView, arrivalCodeTextView, arrivalDateTextView, arrivalTerminalTextView, arrivalTimeTextView, bottomMarginView, bookNowButton, switchButton, carbonEmissionsTextView, cardItemView, cardViewLayout, classTypeTextView, currentPriceTextView, dateLayout, departTerminalTextView, departTimeTextView, departureDateTextView, destCodeTextView, dividerView, flightCodeTextView, flightOverviewBinding, flightSpecificDealLayout, flightTimeTakenLayout, footerLayout, frontLinearLayout, guideline, headerLayout, expandFlightOverviewImage, closeDialogImage, cancelAvailableImage, flightArrivalLayout, flightDetailsLayout, flightNameLayout, flightPriceLayout, layoverDetailsTextView, currentPriceLayout, freeMealBtocLayout, freeMealCancellationLayout, profileFare1Layout, locationLayout, corporateFareRadioButton, regularFareRadioButton, fareRadioGroup, expandFlightOverviewLayout, farePackageRecyclerView, layoverRecyclerView, scrollView, destinationTextView, titleTextView, amountTextView, durationTextView, ecashTextView, flightFareTypeTextView, flightNumberTextView, flightSpecificDealTextView, seatLeftTextView, travellersTextView, corporateFareTextView, freeCancellationTextView, freeMealTextView, freeMealFrontTextView, regularFareTextView, viewDetailsView);
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup produced null, since the one successful path returns
        // before this point. getResourceName turns the int id back into its package:type/entry
        // form, for example package:id/arrivalDate when arrivalDate was the first missing view. An
        // id unknown to these resources would make getResourceName throw
        // Resources.NotFoundException instead.
        String missingId2 = rootView.getResources().getResourceName(id);
        // The message names only the first missing id. After that view is added, binding again may
        // report the next missing one, because later ids were never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
