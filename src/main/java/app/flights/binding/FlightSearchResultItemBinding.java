/*
 * Binds the views of the one-way flight search result list item layout to typed fields, one per
 * required view. inflate creates the view tree from the layout and hands its root to bind, and
 * bind can also be called directly on an existing tree. bind looks each child up by id in a fixed
 * order and stops at the first one that is absent, throwing with that id's name. Otherwise it
 * builds the instance through the private constructor. One field wraps an included layout in its
 * own FlightOverviewBinding, and llReschedule is not looked up at all but is the root view itself.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;
import util.ViewBindings2;

public final class FlightSearchResultItemBinding {
  /**
   * Top view of the inflated layout; it is private, so callers reach it through getRoot, which
   * returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView airlineLogo;

  @NonNull
  public final BaseTextView arrivalTime;

  /**
   * Declared as plain View, like bottomMarginView and viewDetails, so bind stores the found view
   * without a cast and callers only get the View API.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View bottomMarginView;

  @NonNull
  public final TextView carbonEmissions;

  @NonNull
  public final ConstraintLayout cardItem;

  @NonNull
  public final TextView classType;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final BaseTextView departTime;

  @NonNull
  public final BaseTextView flightCode;

  /**
   * A nested binding rather than a view. bind finds the included layout's root by id and passes it
   * to FlightOverviewBinding.bind, and the result is stored here.
   */
  @NonNull
  public final FlightOverviewBinding flightOverview;

  @NonNull
  public final LinearLayout flightSpecificDeal;

  @NonNull
  public final LinearLayout flightTimeTaken;

  @NonNull
  public final LinearLayout frontLayout;

  @NonNull
  public final ImageView expandOverviewIcon;

  @NonNull
  public final ImageView flightBanner;

  @NonNull
  public final ImageView cancelAvailableIcon;

  @NonNull
  public final LinearLayout arrivalLayout;

  @NonNull
  public final LinearLayout flightDetailsLayout;

  @NonNull
  public final LinearLayout flightNameLayout;

  @NonNull
  public final LinearLayout flightPriceLayout;

  @NonNull
  public final LinearLayout flightTimingsLayout;

  @NonNull
  public final BaseTextView layoverDetails;

  @NonNull
  public final LinearLayout currentPriceLayout;

  @NonNull
  public final LinearLayout freeMealBtocLayout;

  /**
   * These snake-case field names match their view ids as written. They are public fields, so
   * renaming them breaks every caller that reads them.
   */
  @NonNull
  public final LinearLayout ll_lay_free_meal_n_cancellation;

  @NonNull
  public final LinearLayout ll_lay_profile_fare1;

  /**
   * Holds the root view itself rather than a child. bind passes the cast root in this position, so
   * this is the same object getRoot returns, and it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llReschedule;

  @NonNull
  public final LinearLayout llTodaysOffers;

  /**
   * A ConstraintLayout Guideline, which draws nothing. It is still found by id and stored like the
   * visible children.
   */
  @NonNull
  public final Guideline midGuideline;

  @NonNull
  public final RadioButton radioBtnCorporateFare;

  @NonNull
  public final RadioButton radioBtnRegularFare;

  @NonNull
  public final RadioGroup radioGroupFare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewBrandedFare;

  @NonNull
  public final LinearLayout rlExpandFlightOverview;

  @NonNull
  public final TextView textDestination;

  @NonNull
  public final BaseTextView tvDuration;

  @NonNull
  public final BaseTextView tvFlightFareType;

  @NonNull
  public final BaseTextView tvFlightNumber;

  @NonNull
  public final TextView tvFlightSpecificDeal;

  @NonNull
  public final TextView tvSeatLeft;

  @NonNull
  public final TextView txtCorporateFare;

  @NonNull
  public final TextView txtFreeBaggage;

  @NonNull
  public final TextView txtFreeCancellation;

  @NonNull
  public final TextView txtFreeMeal;

  @NonNull
  public final TextView txtFreeMealFront;

  @NonNull
  public final TextView txtRegularFare;

  @NonNull
  public final View viewDetails;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private FlightSearchResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView airlineLogo, @NonNull BaseTextView arrivalTime, @NonNull View border,
      @NonNull View bottomMarginView, @NonNull TextView carbonEmissions,
      @NonNull ConstraintLayout cardItem, @NonNull TextView classType,
      @NonNull TextView currentPrice, @NonNull BaseTextView departTime,
      @NonNull BaseTextView flightCode, @NonNull FlightOverviewBinding flightOverview,
      @NonNull LinearLayout flightSpecificDeal, @NonNull LinearLayout flightTimeTaken,
      @NonNull LinearLayout frontLayout, @NonNull ImageView expandOverviewIcon,
      @NonNull ImageView flightBanner, @NonNull ImageView cancelAvailableIcon,
      @NonNull LinearLayout arrivalLayout, @NonNull LinearLayout flightDetailsLayout,
      @NonNull LinearLayout flightNameLayout, @NonNull LinearLayout flightPriceLayout,
      @NonNull LinearLayout flightTimingsLayout, @NonNull BaseTextView layoverDetails,
      @NonNull LinearLayout currentPriceLayout, @NonNull LinearLayout freeMealBtocLayout,
      @NonNull LinearLayout ll_lay_free_meal_n_cancellation,
      @NonNull LinearLayout ll_lay_profile_fare1, @NonNull LinearLayout llReschedule,
      @NonNull LinearLayout llTodaysOffers, @NonNull Guideline midGuideline,
      @NonNull RadioButton radioBtnCorporateFare, @NonNull RadioButton radioBtnRegularFare,
      @NonNull RadioGroup radioGroupFare, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewBrandedFare, @NonNull LinearLayout rlExpandFlightOverview,
      @NonNull TextView textDestination, @NonNull BaseTextView tvDuration,
      @NonNull BaseTextView tvFlightFareType, @NonNull BaseTextView tvFlightNumber,
      @NonNull TextView tvFlightSpecificDeal, @NonNull TextView tvSeatLeft,
      @NonNull TextView txtCorporateFare, @NonNull TextView txtFreeBaggage,
      @NonNull TextView txtFreeCancellation, @NonNull TextView txtFreeMeal,
      @NonNull TextView txtFreeMealFront, @NonNull TextView txtRegularFare, @NonNull View viewDetails) {
    // The constructor only assigns fields and changes no view, so building a binding over a tree
    // leaves its current content as it was.
    this.rootView = rootView;
    this.airlineLogo = airlineLogo;
    this.arrivalTime = arrivalTime;
    this.border = border;
    this.bottomMarginView = bottomMarginView;
    this.carbonEmissions = carbonEmissions;
    this.cardItem = cardItem;
    this.classType = classType;
    this.currentPrice = currentPrice;
    this.departTime = departTime;
    this.flightCode = flightCode;
    this.flightOverview = flightOverview;
    this.flightSpecificDeal = flightSpecificDeal;
    this.flightTimeTaken = flightTimeTaken;
    this.frontLayout = frontLayout;
    this.expandOverviewIcon = expandOverviewIcon;
    this.flightBanner = flightBanner;
    this.cancelAvailableIcon = cancelAvailableIcon;
    this.arrivalLayout = arrivalLayout;
    this.flightDetailsLayout = flightDetailsLayout;
    this.flightNameLayout = flightNameLayout;
    this.flightPriceLayout = flightPriceLayout;
    this.flightTimingsLayout = flightTimingsLayout;
    this.layoverDetails = layoverDetails;
    this.currentPriceLayout = currentPriceLayout;
    this.freeMealBtocLayout = freeMealBtocLayout;
    this.ll_lay_free_meal_n_cancellation = ll_lay_free_meal_n_cancellation;
    this.ll_lay_profile_fare1 = ll_lay_profile_fare1;
    this.llReschedule = llReschedule;
    this.llTodaysOffers = llTodaysOffers;
    this.midGuideline = midGuideline;
    this.radioBtnCorporateFare = radioBtnCorporateFare;
    this.radioBtnRegularFare = radioBtnRegularFare;
    this.radioGroupFare = radioGroupFare;
    this.recyclerView = recyclerView;
    this.recyclerViewBrandedFare = recyclerViewBrandedFare;
    this.rlExpandFlightOverview = rlExpandFlightOverview;
    this.textDestination = textDestination;
    this.tvDuration = tvDuration;
    this.tvFlightFareType = tvFlightFareType;
    this.tvFlightNumber = tvFlightNumber;
    this.tvFlightSpecificDeal = tvFlightSpecificDeal;
    this.tvSeatLeft = tvSeatLeft;
    this.txtCorporateFare = txtCorporateFare;
    this.txtFreeBaggage = txtFreeBaggage;
    this.txtFreeCancellation = txtFreeCancellation;
    this.txtFreeMeal = txtFreeMeal;
    this.txtFreeMealFront = txtFreeMealFront;
    this.txtRegularFare = txtRegularFare;
    this.viewDetails = viewDetails;
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, widened to View.
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the inflater derive the root's layout
    // parameters from parent, while attaching is left to the check below. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.flight_oneway_searchresult_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step. If a lookup fails, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FlightSearchResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block is the single exit for every failed lookup. Each step assigns id before
    // searching, so after a break id names the view that was not found. Control cannot fall out of
    // the bottom of the block, because it ends in a return.
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported. If both border
      // and tv_seat_left were absent, the message would name border and say nothing of the other.
      id = R.id.airline_logo_imageview;
      ImageView airlineLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogo == null) {
        break missingId;
      }

      id = R.id.arrival_time_textview;
      BaseTextView arrivalTime = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.border;
      // No cast is needed here, because the field is typed View.
      View border = ViewBindings2.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.bottom_margin_view;
      View bottomMarginView = ViewBindings2.findChildViewById(rootView, id);
      if (bottomMarginView == null) {
        break missingId;
      }

      id = R.id.carbon_emissions_text_view;
      TextView carbonEmissions = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (carbonEmissions == null) {
        break missingId;
      }

      id = R.id.cardItem;
      // Each cast assumes the layout declares the matching widget type under this id. A view of
      // another type throws ClassCastException here instead of producing the missing-view message.
      ConstraintLayout cardItem = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.classTypeTV;
      TextView classType = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (classType == null) {
        break missingId;
      }

      id = R.id.current_price_textview;
      TextView currentPrice = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.depart_time_textview;
      BaseTextView departTime = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTime == null) {
        break missingId;
      }

      id = R.id.flight_code_textview;
      BaseTextView flightCode = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (flightCode == null) {
        break missingId;
      }

      // The included layout's root is checked for presence first, so a missing include is reported
      // through this binding's own message before anything is handed on.
      id = R.id.flight_overview_layout;
      View flightOverviewView = ViewBindings2.findChildViewById(rootView, id);
      if (flightOverviewView == null) {
        break missingId;
      }
      // Runs only after the null check above, so FlightOverviewBinding.bind is never given null.
      FlightOverviewBinding flightOverview = FlightOverviewBinding.bind(flightOverviewView);

      id = R.id.flight_specific_deal_layout;
      LinearLayout flightSpecificDeal = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightSpecificDeal == null) {
        break missingId;
      }

      id = R.id.flightTimeTaken;
      LinearLayout flightTimeTaken = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightTimeTaken == null) {
        break missingId;
      }

      id = R.id.front_linearlayout;
      LinearLayout frontLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.im_expand_flight_overview;
      ImageView expandOverviewIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (expandOverviewIcon == null) {
        break missingId;
      }

      id = R.id.iv_flight_banner;
      ImageView flightBanner = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (flightBanner == null) {
        break missingId;
      }

      id = R.id.iv_yatra_cancel_avlbl;
      ImageView cancelAvailableIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (cancelAvailableIcon == null) {
        break missingId;
      }

      id = R.id.layoutFlightArrival;
      LinearLayout arrivalLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R.id.layoutFlightDetails;
      LinearLayout flightDetailsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightDetailsLayout == null) {
        break missingId;
      }

      id = R.id.layoutFlightName;
      LinearLayout flightNameLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightNameLayout == null) {
        break missingId;
      }

      id = R.id.layoutFlightPrice;
      LinearLayout flightPriceLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightPriceLayout == null) {
        break missingId;
      }

      id = R.id.layoutFlightTimings;
      LinearLayout flightTimingsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightTimingsLayout == null) {
        break missingId;
      }

      id = R.id.layover_details_textview;
      BaseTextView layoverDetails = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (layoverDetails == null) {
        break missingId;
      }

      id = R.id.ll_lay_current_price;
      LinearLayout currentPriceLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (currentPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_lay_free_meal_btoc;
      LinearLayout freeMealBtocLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (freeMealBtocLayout == null) {
        break missingId;
      }

      id = R.id.ll_lay_free_meal_n_cancellation;
      LinearLayout ll_lay_free_meal_n_cancellation =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (ll_lay_free_meal_n_cancellation == null) {
        break missingId;
      }

      id = R.id.ll_lay_profile_fare1;
      LinearLayout ll_lay_profile_fare1 = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (ll_lay_profile_fare1 == null) {
        break missingId;
      }

      // There is no lookup for the llReschedule slot: the root itself is cast and later passed in
      // that position. This step cannot take the break and leaves id unchanged. A root that is not
      // a LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.ll_todays_offers;
      LinearLayout llTodaysOffers = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llTodaysOffers == null) {
        break missingId;
      }

      id = R.id.midGuideline;
      Guideline midGuideline = (Guideline) ViewBindings2.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.id.radio_btn_corporate_fare;
      RadioButton radioBtnCorporateFare = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (radioBtnCorporateFare == null) {
        break missingId;
      }

      id = R.id.radio_btn_regular_fare;
      RadioButton radioBtnRegularFare = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (radioBtnRegularFare == null) {
        break missingId;
      }

      // The group and both radio buttons are bound as separate fields. bind does not check that
      // the buttons sit inside the group.
      id = R.id.radio_group_fare;
      RadioGroup radioGroupFare = (RadioGroup) ViewBindings2.findChildViewById(rootView, id);
      if (radioGroupFare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewBrandedFare;
      RecyclerView recyclerViewBrandedFare =
          (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (recyclerViewBrandedFare == null) {
        break missingId;
      }

      id = R.id.rl_expand_flight_overview;
      LinearLayout rlExpandFlightOverview =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rlExpandFlightOverview == null) {
        break missingId;
      }

      id = R.id.textDestination;
      TextView textDestination = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textDestination == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      BaseTextView tvDuration = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_flight_fare_type;
      BaseTextView tvFlightFareType = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFlightFareType == null) {
        break missingId;
      }

      id = R.id.tv_flight_number;
      BaseTextView tvFlightNumber = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFlightNumber == null) {
        break missingId;
      }

      id = R.id.tv_flight_specific_deal;
      TextView tvFlightSpecificDeal = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFlightSpecificDeal == null) {
        break missingId;
      }

      id = R.id.tv_seat_left;
      TextView tvSeatLeft = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvSeatLeft == null) {
        break missingId;
      }

      id = R.id.txt_corporate_fare;
      TextView txtCorporateFare = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtCorporateFare == null) {
        break missingId;
      }

      id = R.id.txt_free_baggage;
      TextView txtFreeBaggage = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtFreeBaggage == null) {
        break missingId;
      }

      id = R.id.txt_free_cancellation;
      TextView txtFreeCancellation = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtFreeCancellation == null) {
        break missingId;
      }

      id = R.id.txt_free_meal;
      TextView txtFreeMeal = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtFreeMeal == null) {
        break missingId;
      }

      id = R.id.txt_free_meal_front;
      TextView txtFreeMealFront = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtFreeMealFront == null) {
        break missingId;
      }

      id = R.id.txt_regular_fare;
      TextView txtRegularFare = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtRegularFare == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required child, and the
      // included overview root, was found.
      id = R.id.viewDetails;
      View viewDetails = ViewBindings2.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. rootView1 fills the llReschedule
      // position, and the root is cast a second time for rootView.
      return new FlightSearchResultItemBinding((LinearLayout) rootView, airlineLogo, arrivalTime,
          border, bottomMarginView, carbonEmissions, cardItem, classType, currentPrice, departTime,
          flightCode, flightOverview, flightSpecificDeal, flightTimeTaken, frontLayout,
          expandOverviewIcon, flightBanner, cancelAvailableIcon, arrivalLayout, flightDetailsLayout,
          flightNameLayout, flightPriceLayout, flightTimingsLayout, layoverDetails,
          currentPriceLayout, freeMealBtocLayout, ll_lay_free_meal_n_cancellation,
          ll_lay_profile_fare1, rootView1, llTodaysOffers, midGuideline, radioBtnCorporateFare,
          radioBtnRegularFare, radioGroupFare, recyclerView, recyclerViewBrandedFare,
          rlExpandFlightOverview, textDestination, tvDuration, tvFlightFareType, tvFlightNumber,
          tvFlightSpecificDeal, tvSeatLeft, txtCorporateFare, txtFreeBaggage, txtFreeCancellation,
          txtFreeMeal, txtFreeMealFront, txtRegularFare, viewDetails);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the exception text shows which view the layout lacks. Every
    // missing view, including the included overview root, ends in this same NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
