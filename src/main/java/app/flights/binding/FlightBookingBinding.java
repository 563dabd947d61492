/*
 * Binds the views of the activity_flight_booking layout to typed, final fields, so screen code can
 * reach each view without its own lookups. Either inflate overload inflates the layout and passes
 * the root to bind. bind finds each required id under that root in a fixed order, hands the nested
 * header view to HeaderBinding.bind, and only then calls the private constructor with all results.
 * The first lookup that comes back null ends the search and becomes a NullPointerException naming
 * that id, so a binding object is built only after every lookup has found its view. The fields are
 * set once, and the root LinearLayout is reached through getRoot or getRootView.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.AutoResizeTextView;
import com.zalritro.flights.R;
import com.zalritro.utilities.customviews.TitleSelectionView;

import util.ViewBindings2;

/**
 * The class has no setters and every field is final, so binding a different view tree means
 * calling bind or inflate again for a new object; an existing instance keeps pointing at the views
 * it was built with.
 */
public final class FlightBookingBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot and getRootView; it is
   * the very object passed to bind, cast to LinearLayout, and it is not looked up by id like the
   * other fields.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Filled from id add_city_rv, not from an id matching this field's name, and typed as
   * RelativeLayout; renaming the id in the layout means changing the lookup in bind, not this
   * field.
   */
  @NonNull
  public final RelativeLayout addCityContainer;

  @NonNull
  public final ImageView cancelReturnIcon;

  @NonNull
  public final ConstraintLayout containerSpecialFares;

  @NonNull
  public final CardView cvOff;

  /**
   * One of four TextViews for the depart date (date, day, month and year), each filled from its
   * own id in bind; the return date has a matching set of four, so writing a date usually touches
   * all four fields of the same group.
   */
  @NonNull
  public final TextView departDateTextview;

  @NonNull
  public final TextView departDayTextview;

  @NonNull
  public final TextView departMonthTextview;

  @NonNull
  public final TextView departYearTextview;

  @NonNull
  public final RelativeLayout departuredateLinearlayout;

  @NonNull
  public final TextView destCitycodeTextview;

  @NonNull
  public final TextView destCitynameTextview;

  @NonNull
  public final CheckBox directOnlyCb;

  /**
   * A NestedScrollView found by id under the root; it is a descendant of the root, not the root
   * itself, which getRoot returns instead.
   */
  @NonNull
  public final NestedScrollView flightBookingEngineLayout;

  @NonNull
  public final TextView flightBookingReturnText;

  @NonNull
  public final FrameLayout frBookingEngineOffer;

  @NonNull
  public final TextView fromTextview;

  /**
   * Holds a HeaderBinding rather than a View: bind finds the view with id includedLayout and
   * passes it to HeaderBinding.bind, so views inside that header are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final HeaderBinding includedLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrival;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivFlight;

  @NonNull
  public final ImageView ivReturnDate;

  @NonNull
  public final ImageView ivTravellerClass;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final RelativeLayout layoutArrival;

  @NonNull
  public final RelativeLayout layoutDeparture;

  @NonNull
  public final ConstraintLayout layoutDestination;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutOrigin;

  @NonNull
  public final LinearLayout layoutOuter;

  @NonNull
  public final RelativeLayout layoutTravellerClass;

  @NonNull
  public final LinearLayout llBookingEngine;

  @NonNull
  public final LinearLayout llMultiCityOuter;

  /**
   * The RadioGroup and the four RadioButton fields below are found by separate ids; bind does not
   * check that the buttons are children of this group, so that depends on the layout alone.
   */
  @NonNull
  public final RadioGroup multiCityRadioGroup;

  @NonNull
  public final RecyclerView multicityRv;

  @NonNull
  public final TextView orgCitycodeTextview;

  @NonNull
  public final TextView orgCitynameTextview;

  @NonNull
  public final ConstraintLayout paxLinearlayout;

  /**
   * rbDiscover, rbMultiCity, rbOneWay and rbRoundTrip are four separate fields, each null-checked
   * in bind; a layout without any one of them makes bind throw instead of leaving that field null.
   */
  @NonNull
  public final RadioButton rbDiscover;

  @NonNull
  public final RadioButton rbMultiCity;

  @NonNull
  public final RadioButton rbOneWay;

  @NonNull
  public final RadioButton rbRoundTrip;

  @NonNull
  public final ConstraintLayout recentSearchFlightsLayoutBookingEngine;

  @NonNull
  public final RecyclerView recentSearchFlightsList;

  @NonNull
  public final RelativeLayout refundableOnlyLinearlayout;

  @NonNull
  public final RelativeLayout returnDateSelectionLayout;

  @NonNull
  public final TextView returnDateTextview;

  @NonNull
  public final TextView returnDayTextview;

  @NonNull
  public final TextView returnMonthTextview;

  @NonNull
  public final TextView returnYearTextview;

  @NonNull
  public final LinearLayout returndateLinearlayout;

  @NonNull
  public final RecyclerView rvSpecialFares;

  /**
   * Typed as TextView, not Button, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ImageView switchOndButton;

  @NonNull
  public final TextView textViewTravellerClass;

  /**
   * Not the same view as textViewTravellerClass: this one comes from its own id with three s at
   * the end and is an AutoResizeTextView, while the other is a plain TextView, so mixing up the
   * two names writes to a different view.
   */
  @NonNull
  public final AutoResizeTextView textViewTravellerClasss;

  @NonNull
  public final TextView toTextview;

  @NonNull
  public final Spinner travelclassSpinner;

  @NonNull
  public final AutoResizeTextView tvBooking;

  @NonNull
  public final TextView tvHeadingDepart;

  @NonNull
  public final TextView tvHeadingTravellers;

  @NonNull
  public final TextView tvOptional;

  @NonNull
  public final TextView tvSpecialFares;

  /**
   * A TitleSelectionView from the utilities library, found by id tv_title_selection_travel_class
   * like the plain views; bind only checks that it exists, not how it is set up.
   */
  @NonNull
  public final TitleSelectionView tvTitleSelectionTravelClass;

  @NonNull
  public final TextView tvTravellersClassText;

  @NonNull
  public final TextView tvTravellersCountTextview;

  @NonNull
  public final TextView tvTravellersText;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate; bind
   * passes arguments only after checking each lookup, so none of them is null, and the order here
   * must match the argument order in the call at the end of bind.
   */
  private FlightBookingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addCityContainer, @NonNull ImageView cancelReturnIcon,
      @NonNull ConstraintLayout containerSpecialFares, @NonNull CardView cvOff,
      @NonNull TextView departDateTextview, @NonNull TextView departDayTextview,
      @NonNull TextView departMonthTextview, @NonNull TextView departYearTextview,
      @NonNull RelativeLayout departuredateLinearlayout, @NonNull TextView destCitycodeTextview,
      @NonNull TextView destCitynameTextview, @NonNull CheckBox directOnlyCb,
      @NonNull NestedScrollView flightBookingEngineLayout,
      @NonNull TextView flightBookingReturnText, @NonNull FrameLayout frBookingEngineOffer,
      @NonNull TextView fromTextview, @NonNull HeaderBinding includedLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivArrival, @NonNull ImageView ivDate,
      @NonNull ImageView ivFlight, @NonNull ImageView ivReturnDate,
      @NonNull ImageView ivTravellerClass, @NonNull LinearLayout layout3,
      @NonNull RelativeLayout layoutArrival, @NonNull RelativeLayout layoutDeparture,
      @NonNull ConstraintLayout layoutDestination, @NonNull RelativeLayout layoutMain,
      @NonNull ConstraintLayout layoutOrigin, @NonNull LinearLayout layoutOuter,
      @NonNull RelativeLayout layoutTravellerClass, @NonNull LinearLayout llBookingEngine,
      @NonNull LinearLayout llMultiCityOuter, @NonNull RadioGroup multiCityRadioGroup,
      @NonNull RecyclerView multicityRv, @NonNull TextView orgCitycodeTextview,
      @NonNull TextView orgCitynameTextview, @NonNull ConstraintLayout paxLinearlayout,
      @NonNull RadioButton rbDiscover, @NonNull RadioButton rbMultiCity,
      @NonNull RadioButton rbOneWay, @NonNull RadioButton rbRoundTrip,
      @NonNull ConstraintLayout recentSearchFlightsLayoutBookingEngine,
      @NonNull RecyclerView recentSearchFlightsList,
      @NonNull RelativeLayout refundableOnlyLinearlayout,
      @NonNull RelativeLayout returnDateSelectionLayout, @NonNull TextView returnDateTextview,
      @NonNull TextView returnDayTextview, @NonNull TextView returnMonthTextview,
      @NonNull TextView returnYearTextview, @NonNull LinearLayout returndateLinearlayout,
      @NonNull RecyclerView rvSpecialFares, @NonNull TextView searchButton,
      @NonNull ImageView switchOndButton, @NonNull TextView textViewTravellerClass,
      @NonNull AutoResizeTextView textViewTravellerClasss, @NonNull TextView toTextview,
      @NonNull Spinner travelclassSpinner, @NonNull AutoResizeTextView tvBooking,
      @NonNull TextView tvHeadingDepart, @NonNull TextView tvHeadingTravellers,
      @NonNull TextView tvOptional, @NonNull TextView tvSpecialFares,
      @NonNull TitleSelectionView tvTitleSelectionTravelClass,
      @NonNull TextView tvTravellersClassText, @NonNull TextView tvTravellersCountTextview,
      @NonNull TextView tvTravellersText) {
    // The parameter is named rootView but is stored as rootLayout; getRoot and getRootView both
    // return this same reference unchanged.
    this.rootLayout = rootView;
    this.addCityContainer = addCityContainer;
    this.cancelReturnIcon = cancelReturnIcon;
    this.containerSpecialFares = containerSpecialFares;
    this.cvOff = cvOff;
    this.departDateTextview = departDateTextview;
    this.departDayTextview = departDayTextview;
    this.departMonthTextview = departMonthTextview;
    this.departYearTextview = departYearTextview;
    this.departuredateLinearlayout = departuredateLinearlayout;
    this.destCitycodeTextview = destCitycodeTextview;
    this.destCitynameTextview = destCitynameTextview;
    this.directOnlyCb = directOnlyCb;
    this.flightBookingEngineLayout = flightBookingEngineLayout;
    this.flightBookingReturnText = flightBookingReturnText;
    this.frBookingEngineOffer = frBookingEngineOffer;
    this.fromTextview = fromTextview;
    this.includedLayout = includedLayout;
    this.ivAdd = ivAdd;
    this.ivArrival = ivArrival;
    this.ivDate = ivDate;
    this.ivFlight = ivFlight;
    this.ivReturnDate = ivReturnDate;
    this.ivTravellerClass = ivTravellerClass;
    this.layout3 = layout3;
    this.layoutArrival = layoutArrival;
    this.layoutDeparture = layoutDeparture;
    this.layoutDestination = layoutDestination;
    this.layoutMain = layoutMain;
    this.layoutOrigin = layoutOrigin;
    this.layoutOuter = layoutOuter;
    this.layoutTravellerClass = layoutTravellerClass;
    this.llBookingEngine = llBookingEngine;
    this.llMultiCityOuter = llMultiCityOuter;
    this.multiCityRadioGroup = multiCityRadioGroup;
    this.multicityRv = multicityRv;
    this.orgCitycodeTextview = orgCitycodeTextview;
    this.orgCitynameTextview = orgCitynameTextview;
    this.paxLinearlayout = paxLinearlayout;
    this.rbDiscover = rbDiscover;
    this.rbMultiCity = rbMultiCity;
    this.rbOneWay = rbOneWay;
    this.rbRoundTrip = rbRoundTrip;
    this.recentSearchFlightsLayoutBookingEngine = recentSearchFlightsLayoutBookingEngine;
    this.recentSearchFlightsList = recentSearchFlightsList;
    this.refundableOnlyLinearlayout = refundableOnlyLinearlayout;
    this.returnDateSelectionLayout = returnDateSelectionLayout;
    this.returnDateTextview = returnDateTextview;
    this.returnDayTextview = returnDayTextview;
    this.returnMonthTextview = returnMonthTextview;
    this.returnYearTextview = returnYearTextview;
    this.returndateLinearlayout = returndateLinearlayout;
    this.rvSpecialFares = rvSpecialFares;
    this.searchButton = searchButton;
    this.switchOndButton = switchOndButton;
    this.textViewTravellerClass = textViewTravellerClass;
    this.textViewTravellerClasss = textViewTravellerClasss;
    this.toTextview = toTextview;
    this.travelclassSpinner = travelclassSpinner;
    this.tvBooking = tvBooking;
    this.tvHeadingDepart = tvHeadingDepart;
    this.tvHeadingTravellers = tvHeadingTravellers;
    this.tvOptional = tvOptional;
    this.tvSpecialFares = tvSpecialFares;
    this.tvTitleSelectionTravelClass = tvTitleSelectionTravelClass;
    this.tvTravellersClassText = tvTravellersClassText;
    this.tvTravellersCountTextview = tvTravellersCountTextview;
    this.tvTravellersText = tvTravellersText;
  }

  /**
   * Returns the same object as getRoot, widened to View, for callers that need only a plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * Returns the root typed as LinearLayout, the type bind cast it to; callers use it, for example,
   * as the content view of a screen once inflate has built the binding.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for inflating with no parent and no attach; the caller must then place the returned
   * root in a hierarchy, for example as a screen's content, because nothing here adds it anywhere.
   */
  @NonNull
  public static FlightBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; when it
   * is false, parent may be null and is only handed to the inflater.
   */
  @NonNull
  public static FlightBookingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root instead of parent, while still passing parent so its layout params apply; attaching
    // is done by hand right below, and bind therefore always receives the layout root.
    View root = inflater.inflate(R.layout.activity_flight_booking, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the last child of parent, so with attachToParent true the view
      // is part of the parent before bind runs and before the binding is returned.
      parent.addView(root);
    }
    // Any missing view makes bind throw from here, so inflate either returns a complete binding or
    // propagates the NullPointerException; with attachToParent true the root has already been
    // added to parent at that point.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every required id in its tree, otherwise the cast at
   * the end throws ClassCastException or a missing id throws NullPointerException; it also works
   * on a view inflated elsewhere, not only through inflate.
   */
  @NonNull
  public static FlightBookingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the error path below can name it.
    int id;
    // Each lookup sets id, fetches the view and breaks out of this block on null, skipping the
    // constructor call; reaching the return at the end of the block means every lookup found its
    // view.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported: if a tree
      // lacks both cvOff and tvOptional, the first four lookups succeed, the fifth breaks with id
      // set to R.id.cvOff, and tvOptional is never checked.
      id = R.id.add_city_rv;
      // A null from ViewBindings2.findView is treated as a missing view, and the result is
      // assigned straight to a RelativeLayout variable without an explicit cast at this call.
      RelativeLayout addCityContainer = ViewBindings2.findView(rootView, id);
      if (addCityContainer == null) {
        break missingId;
      }

      id = R.id.cancel_return_icon;
      ImageView cancelReturnIcon = ViewBindings2.findView(rootView, id);
      if (cancelReturnIcon == null) {
        break missingId;
      }

      id = R.id.containerSpecialFares;
      ConstraintLayout containerSpecialFares = ViewBindings2.findView(rootView, id);
      if (containerSpecialFares == null) {
        break missingId;
      }

      id = R.id.cvOff;
      CardView cvOff = ViewBindings2.findView(rootView, id);
      if (cvOff == null) {
        break missingId;
      }

      id = R.id.depart_date_textview;
      TextView departDateTextview = ViewBindings2.findView(rootView, id);
      if (departDateTextview == null) {
        break missingId;
      }

      id = R.id.depart_day_textview;
      TextView departDayTextview = ViewBindings2.findView(rootView, id);
      if (departDayTextview == null) {
        break missingId;
      }

      id = R.id.depart_month_textview;
      TextView departMonthTextview = ViewBindings2.findView(rootView, id);
      if (departMonthTextview == null) {
        break missingId;
      }

      id = R.id.depart_year_textview;
      TextView departYearTextview = ViewBindings2.findView(rootView, id);
      if (departYearTextview == null) {
        break missingId;
      }

      id = R.id.departuredate_linearlayout;
      RelativeLayout departuredateLinearlayout = ViewBindings2.findView(rootView, id);
      if (departuredateLinearlayout == null) {
        break missingId;
      }

      id = R.id.dest_citycode_textview;
      TextView destCitycodeTextview = ViewBindings2.findView(rootView, id);
      if (destCitycodeTextview == null) {
        break missingId;
      }

      id = R.id.dest_cityname_textview;
      TextView destCitynameTextview = ViewBindings2.findView(rootView, id);
      if (destCitynameTextview == null) {
        break missingId;
      }

      id = R.id.direct_only_cb;
      CheckBox directOnlyCb = ViewBindings2.findView(rootView, id);
      if (directOnlyCb == null) {
        break missingId;
      }

      id = R.id.flight_booking_engine_layout;
      NestedScrollView flightBookingEngineLayout = ViewBindings2.findView(rootView, id);
      if (flightBookingEngineLayout == null) {
        break missingId;
      }

      id = R.id.flight_booking_return_text;
      TextView flightBookingReturnText = ViewBindings2.findView(rootView, id);
      if (flightBookingReturnText == null) {
        break missingId;
      }

      id = R.id.fr_booking_engine_offer;
      FrameLayout frBookingEngineOffer = ViewBindings2.findView(rootView, id);
      if (frBookingEngineOffer == null) {
        break missingId;
      }

      id = R.id.from_textview;
      TextView fromTextview = ViewBindings2.findView(rootView, id);
      if (fromTextview == null) {
        break missingId;
      }

      // The include's id is looked up under this root like any other view, and its root is kept as
      // a plain View because it is only passed on to HeaderBinding.bind.
      id = R.id.includedLayout;
      // Only the presence of the include's root is checked here; its children are left to
      // HeaderBinding.bind on the next step.
      View includedLayout = ViewBindings2.findView(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is created even when a later id
      // is missing and bind ends up throwing; the result is passed to the constructor in place of
      // the raw view.
      HeaderBinding binding_includedLayout = HeaderBinding.bind(includedLayout);

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings2.findView(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivArrival;
      ImageView ivArrival = ViewBindings2.findView(rootView, id);
      if (ivArrival == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings2.findView(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivFlight;
      ImageView ivFlight = ViewBindings2.findView(rootView, id);
      if (ivFlight == null) {
        break missingId;
      }

      id = R.id.ivReturnDate;
      ImageView ivReturnDate = ViewBindings2.findView(rootView, id);
      if (ivReturnDate == null) {
        break missingId;
      }

      id = R.id.ivTravellerClass;
      ImageView ivTravellerClass = ViewBindings2.findView(rootView, id);
      if (ivTravellerClass == null) {
        break missingId;
      }

      // A lookup by the id layout3 like all the others; a missing layout3 ends bind with its name
      // in the exception message.
      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings2.findView(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layoutArrival;
      RelativeLayout layoutArrival = ViewBindings2.findView(rootView, id);
      if (layoutArrival == null) {
        break missingId;
      }

      id = R.id.layoutDeparture;
      RelativeLayout layoutDeparture = ViewBindings2.findView(rootView, id);
      if (layoutDeparture == null) {
        break missingId;
      }

      id = R.id.layout_destination;
      ConstraintLayout layoutDestination = ViewBindings2.findView(rootView, id);
      if (layoutDestination == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings2.findView(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_origin;
      ConstraintLayout layoutOrigin = ViewBindings2.findView(rootView, id);
      if (layoutOrigin == null) {
        break missingId;
      }

      id = R.id.layout_outer;
      LinearLayout layoutOuter = ViewBindings2.findView(rootView, id);
      if (layoutOuter == null) {
        break missingId;
      }

      id = R.id.layoutTravellerClass;
      RelativeLayout layoutTravellerClass = ViewBindings2.findView(rootView, id);
      if (layoutTravellerClass == null) {
        break missingId;
      }

      id = R.id.ll_booking_engine;
      LinearLayout llBookingEngine = ViewBindings2.findView(rootView, id);
      if (llBookingEngine == null) {
        break missingId;
      }

      id = R.id.ll_multi_city_outer;
      LinearLayout llMultiCityOuter = ViewBindings2.findView(rootView, id);
      if (llMultiCityOuter == null) {
        break missingId;
      }

      id = R.id.multi_city_radio_group;
      RadioGroup multiCityRadioGroup = ViewBindings2.findView(rootView, id);
      if (multiCityRadioGroup == null) {
        break missingId;
      }

      id = R.id.multicity_rv;
      RecyclerView multicityRv = ViewBindings2.findView(rootView, id);
      if (multicityRv == null) {
        break missingId;
      }

      id = R.id.org_citycode_textview;
      TextView orgCitycodeTextview = ViewBindings2.findView(rootView, id);
      if (orgCitycodeTextview == null) {
        break missingId;
      }

      id = R.id.org_cityname_textview;
      TextView orgCitynameTextview = ViewBindings2.findView(rootView, id);
      if (orgCitynameTextview == null) {
        break missingId;
      }

      id = R.id.pax_linearlayout;
      ConstraintLayout paxLinearlayout = ViewBindings2.findView(rootView, id);
      if (paxLinearlayout == null) {
        break missingId;
      }

      id = R.id.rb_discover;
      RadioButton rbDiscover = ViewBindings2.findView(rootView, id);
      if (rbDiscover == null) {
        break missingId;
      }

      id = R.id.rb_multi_city;
      RadioButton rbMultiCity = ViewBindings2.findView(rootView, id);
      if (rbMultiCity == null) {
        break missingId;
      }

      id = R.id.rb_one_way;
      RadioButton rbOneWay = ViewBindings2.findView(rootView, id);
      if (rbOneWay == null) {
        break missingId;
      }

      id = R.id.rb_round_trip;
      RadioButton rbRoundTrip = ViewBindings2.findView(rootView, id);
      if (rbRoundTrip == null) {
        break missingId;
      }

      id = R.id.recent_search_flights_layout_booking_engine;
      ConstraintLayout recentSearchFlightsLayoutBookingEngine = ViewBindings2.findView(rootView, id);
      if (recentSearchFlightsLayoutBookingEngine == null) {
        break missingId;
      }

      id = R.id.recent_search_flights_list;
      RecyclerView recentSearchFlightsList = ViewBindings2.findView(rootView, id);
      if (recentSearchFlightsList == null) {
        break missingId;
      }

      id = R.id.refundable_only_linearlayout;
      RelativeLayout refundableOnlyLinearlayout = ViewBindings2.findView(rootView, id);
      if (refundableOnlyLinearlayout == null) {
        break missingId;
      }

      id = R.id.return_date_selection_layout;
      RelativeLayout returnDateSelectionLayout = ViewBindings2.findView(rootView, id);
      if (returnDateSelectionLayout == null) {
        break missingId;
      }

      id = R.id.return_date_textview;
      TextView returnDateTextview = ViewBindings2.findView(rootView, id);
      if (returnDateTextview == null) {
        break missingId;
      }

      id = R.id.return_day_textview;
      TextView returnDayTextview = ViewBindings2.findView(rootView, id);
      if (returnDayTextview == null) {
        break missingId;
      }

      id = R.id.return_month_textview;
      TextView returnMonthTextview = ViewBindings2.findView(rootView, id);
      if (returnMonthTextview == null) {
        break missingId;
      }

      id = R.id.return_year_textview;
      TextView returnYearTextview = ViewBindings2.findView(rootView, id);
      if (returnYearTextview == null) {
        break missingId;
      }

      id = R.id.returndate_linearlayout;
      LinearLayout returndateLinearlayout = ViewBindings2.findView(rootView, id);
      if (returndateLinearlayout == null) {
        break missingId;
      }

      id = R.id.rvSpecialFares;
      RecyclerView rvSpecialFares = ViewBindings2.findView(rootView, id);
      if (rvSpecialFares == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings2.findView(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.switch_ond_button;
      ImageView switchOndButton = ViewBindings2.findView(rootView, id);
      if (switchOndButton == null) {
        break missingId;
      }

      id = R.id.textViewTravellerClass;
      TextView textViewTravellerClass = ViewBindings2.findView(rootView, id);
      if (textViewTravellerClass == null) {
        break missingId;
      }

      // Looks up textViewTravellerClasss, a different id from textViewTravellerClass a few lines
      // up, and assigns it to an AutoResizeTextView variable.
      id = R.id.textViewTravellerClasss;
      AutoResizeTextView textViewTravellerClasss = ViewBindings2.findView(rootView, id);
      if (textViewTravellerClasss == null) {
        break missingId;
      }

      id = R.id.to_textview;
      TextView toTextview = ViewBindings2.findView(rootView, id);
      if (toTextview == null) {
        break missingId;
      }

      id = R.id.travelclass_spinner;
      Spinner travelclassSpinner = ViewBindings2.findView(rootView, id);
      if (travelclassSpinner == null) {
        break missingId;
      }

      id = R.id.tvBooking;
      AutoResizeTextView tvBooking = ViewBindings2.findView(rootView, id);
      if (tvBooking == null) {
        break missingId;
      }

      id = R.id.tv_heading_depart;
      TextView tvHeadingDepart = ViewBindings2.findView(rootView, id);
      if (tvHeadingDepart == null) {
        break missingId;
      }

      id = R.id.tv_heading_travellers;
      TextView tvHeadingTravellers = ViewBindings2.findView(rootView, id);
      if (tvHeadingTravellers == null) {
        break missingId;
      }

      id = R.id.tvOptional;
      TextView tvOptional = ViewBindings2.findView(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tvSpecialFares;
      TextView tvSpecialFares = ViewBindings2.findView(rootView, id);
      if (tvSpecialFares == null) {
        break missingId;
      }

      id = R.id.tv_title_selection_travel_class;
      TitleSelectionView tvTitleSelectionTravelClass = ViewBindings2.findView(rootView, id);
      if (tvTitleSelectionTravelClass == null) {
        break missingId;
      }

      id = R.id.tv_travellers_class_text;
      TextView tvTravellersClassText = ViewBindings2.findView(rootView, id);
      if (tvTravellersClassText == null) {
        break missingId;
      }

      id = R.id.tv_travellers_count_textview;
      TextView tvTravellersCountTextview = ViewBindings2.findView(rootView, id);
      if (tvTravellersCountTextview == null) {
        break missingId;
      }

      // Last lookup in the chain; only when it also succeeds does control fall through to the
      // constructor call below.
      id = R.id.tv_travellers_text;
      TextView tvTravellersText = ViewBindings2.findView(rootView, id);
      if (tvTravellersText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast to LinearLayout is the one check
      // on the root's own type, and the argument order must match the constructor's parameter list
      // one for one.
      return new FlightBookingBinding((LinearLayout) rootView, addCityContainer, cancelReturnIcon,
          containerSpecialFares, cvOff, departDateTextview, departDayTextview,
          departMonthTextview, departYearTextview, departuredateLinearlayout, destCitycodeTextview,
          destCitynameTextview, directOnlyCb, flightBookingEngineLayout, flightBookingReturnText,
          frBookingEngineOffer, fromTextview, binding_includedLayout, ivAdd, ivArrival, ivDate,
          ivFlight, ivReturnDate, ivTravellerClass, layout3, layoutArrival, layoutDeparture,
          layoutDestination, layoutMain, layoutOrigin, layoutOuter, layoutTravellerClass,
          llBookingEngine, llMultiCityOuter, multiCityRadioGroup, multicityRv, orgCitycodeTextview,
          orgCitynameTextview, paxLinearlayout, rbDiscover, rbMultiCity, rbOneWay, rbRoundTrip,
          recentSearchFlightsLayoutBookingEngine, recentSearchFlightsList,
          refundableOnlyLinearlayout, returnDateSelectionLayout, returnDateTextview,
          returnDayTextview, returnMonthTextview, returnYearTextview, returndateLinearlayout,
          rvSpecialFares, searchButton, switchOndButton, textViewTravellerClass,
          textViewTravellerClasss, toTextview, travelclassSpinner, tvBooking, tvHeadingDepart,
          tvHeadingTravellers, tvOptional, tvSpecialFares, tvTitleSelectionTravelClass,
          tvTravellersClassText, tvTravellersCountTextview, tvTravellersText);
    }
    // Reached only through a break, with id holding the failing lookup; getResourceName turns the
    // int into a full name of the form package:type/entry, so a missing cvOff is reported by its
    // id name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, for example "Missing
    // required view with ID: " followed by the id name of cvOff, so the message points straight to
    // the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
