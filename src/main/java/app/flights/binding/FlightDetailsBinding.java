/*
 * Binds the views of the flight details layout to typed final fields, so callers reach each child
 * directly instead of looking up ids. Either inflate overload creates the layout and hands its
 * root to bind. bind looks up every required child in a fixed order, then passes them all to the
 * private constructor. If a child is missing, bind stops at the first gap and throws a
 * NullPointerException naming that id's resource. The flightOverview field holds a nested binding
 * built from an included layout rather than a plain view.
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

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;
import util.ViewBindings2;

/**
 * The constructor is private, so instances come only from bind or inflate; every field is set
 * once, so one binding matches one inflated view tree for its whole life.
 */
public final class FlightDetailsBinding {
  /**
   * Found under R.id.airline_logo_imageview; the first child bind checks.
   */
  @NonNull
  public final CircularImageView airlineLogo;

  @NonNull
  public final BaseTextView arrivalTimeText;

  @NonNull
  public final View bottomMarginView;

  @NonNull
  public final Button bookNowButton;

  /**
   * Filled from R.id.btnSwitch.
   */
  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextView carbonEmissionsText;

  /**
   * The CardView at R.id.cardItem; not to be confused with cardLayout below.
   */
  @NonNull
  public final CardView cardItem;

  /**
   * Filled from R.id.cardView, yet typed as a RelativeLayout; the CardView itself is cardItem.
   */
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final TextView classTypeText;

  @NonNull
  public final TextView currentPriceText;

  @NonNull
  public final BaseTextView departTimeText;

  @NonNull
  public final BaseTextView flightCodeText;

  /**
   * A nested binding produced by FlightOverviewBinding2.bind on the view at
   * R.id.flight_overview_layout; that raw view is not kept here, only its binding.
   */
  @NonNull
  public final FlightOverviewBinding2 flightOverview;

  @NonNull
  public final LinearLayout flightSpecificDealLayout;

  @NonNull
  public final LinearLayout flightTimeTakenLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout frontLayout;

  /**
   * ConstraintLayout guideline at R.id.guideline; it is still required by bind even though a
   * guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView expandOverviewIcon;

  @NonNull
  public final ImageView closeDialogIcon;

  @NonNull
  public final ImageView cancelAvailableIcon;

  @NonNull
  public final LinearLayout flightArrivalLayout;

  @NonNull
  public final LinearLayout flightDetailsLayout;

  @NonNull
  public final LinearLayout flightNameLayout;

  @NonNull
  public final LinearLayout flightPriceLayout;

  @NonNull
  public final BaseTextView layoverDetailsText;

  @NonNull
  public final LinearLayout currentPriceLayout;

  @NonNull
  public final LinearLayout freeMealBtoCLayout;

  @NonNull
  public final LinearLayout freeMealCancellationLayout;

  /**
   * Filled from R.id.ll_lay_profile_fare1.
   */
  @NonNull
  public final LinearLayout profileFare1Layout;

  @NonNull
  public final RadioButton corporateFareRadio;

  @NonNull
  public final RadioButton regularFareRadio;

  /**
   * Bound on its own from the root, separately from corporateFareRadio and regularFareRadio; bind
   * does not check that those buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup fareRadioGroup;

  /**
   * Filled from R.id.rl_expand_flight_overview and typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout expandOverviewLayout;

  @NonNull
  public final RecyclerView farePackageList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final BaseTextView durationText;

  @NonNull
  public final BaseTextView fareTypeText;

  @NonNull
  public final BaseTextView flightNumberText;

  @NonNull
  public final TextView flightSpecificDealText;

  @NonNull
  public final TextView seatsLeftText;

  @NonNull
  public final TextView corporateFareText;

  @NonNull
  public final TextView freeCancellationText;

  @NonNull
  public final TextView freeMealText;

  @NonNull
  public final TextView freeMealFrontText;

  @NonNull
  public final TextView regularFareText;

  /**
   * Filled from R.id.viewDetails, the last id bind checks.
   */
  @NonNull
  public final View detailsView;

  /**
   * The layout root after the ConstraintLayout cast in bind; exposed through getRoot and
   * getRootView, not as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each NonNull argument really is
   * non-null. The argument order in bind must match this list exactly: many neighbouring
   * parameters share a type (TextView, LinearLayout), so a swap would compile and silently bind
   * the wrong view.
   */
  private FlightDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView airlineLogo, @NonNull BaseTextView arrivalTimeText,
      @NonNull View bottomMarginView, @NonNull Button bookNowButton, @NonNull Switch toggleSwitch,
      @NonNull TextView carbonEmissionsText, @NonNull CardView cardItem,
      @NonNull RelativeLayout cardLayout, @NonNull TextView classTypeText,
      @NonNull TextView currentPriceText, @NonNull BaseTextView departTimeText,
      @NonNull BaseTextView flightCodeText, @NonNull FlightOverviewBinding2 flightOverview,
      @NonNull LinearLayout flightSpecificDealLayout, @NonNull LinearLayout flightTimeTakenLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout frontLayout,
      @NonNull Guideline guideline, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView expandOverviewIcon, @NonNull ImageView closeDialogIcon,
      @NonNull ImageView cancelAvailableIcon, @NonNull LinearLayout flightArrivalLayout,
      @NonNull LinearLayout flightDetailsLayout, @NonNull LinearLayout flightNameLayout,
      @NonNull LinearLayout flightPriceLayout, @NonNull BaseTextView layoverDetailsText,
      @NonNull LinearLayout currentPriceLayout, @NonNull LinearLayout freeMealBtoCLayout,
      @NonNull LinearLayout freeMealCancellationLayout, @NonNull LinearLayout profileFare1Layout,
      @NonNull RadioButton corporateFareRadio, @NonNull RadioButton regularFareRadio,
      @NonNull RadioGroup fareRadioGroup, @NonNull LinearLayout expandOverviewLayout,
      @NonNull RecyclerView farePackageList, @NonNull NestedScrollView scrollView,
      @NonNull TextView destinationText, @NonNull TextView amountText,
      @NonNull BaseTextView durationText, @NonNull BaseTextView fareTypeText,
      @NonNull BaseTextView flightNumberText, @NonNull TextView flightSpecificDealText,
      @NonNull TextView seatsLeftText, @NonNull TextView corporateFareText,
      @NonNull TextView freeCancellationText, @NonNull TextView freeMealText,
      @NonNull TextView freeMealFrontText, @NonNull TextView regularFareText,
      @NonNull View detailsView) {
    // Plain reference assignments; nothing in the view tree is read or changed during
    // construction.
    this.rootView = rootView;
    this.airlineLogo = airlineLogo;
    this.arrivalTimeText = arrivalTimeText;
    this.bottomMarginView = bottomMarginView;
    this.bookNowButton = bookNowButton;
    this.toggleSwitch = toggleSwitch;
    this.carbonEmissionsText = carbonEmissionsText;
    this.cardItem = cardItem;
    this.cardLayout = cardLayout;
    this.classTypeText = classTypeText;
    this.currentPriceText = currentPriceText;
    this.departTimeText = departTimeText;
    this.flightCodeText = flightCodeText;
    this.flightOverview = flightOverview;
    this.flightSpecificDealLayout = flightSpecificDealLayout;
    this.flightTimeTakenLayout = flightTimeTakenLayout;
    this.footerLayout = footerLayout;
    this.frontLayout = frontLayout;
    this.guideline = guideline;
    this.headerLayout = headerLayout;
    this.expandOverviewIcon = expandOverviewIcon;
    this.closeDialogIcon = closeDialogIcon;
    this.cancelAvailableIcon = cancelAvailableIcon;
    this.flightArrivalLayout = flightArrivalLayout;
    this.flightDetailsLayout = flightDetailsLayout;
    this.flightNameLayout = flightNameLayout;
    this.flightPriceLayout = flightPriceLayout;
    this.layoverDetailsText = layoverDetailsText;
    this.currentPriceLayout = currentPriceLayout;
    this.freeMealBtoCLayout = freeMealBtoCLayout;
    this.freeMealCancellationLayout = freeMealCancellationLayout;
    this.profileFare1Layout = profileFare1Layout;
    this.corporateFareRadio = corporateFareRadio;
    this.regularFareRadio = regularFareRadio;
    this.fareRadioGroup = fareRadioGroup;
    this.expandOverviewLayout = expandOverviewLayout;
    this.farePackageList = farePackageList;
    this.scrollView = scrollView;
    this.destinationText = destinationText;
    this.amountText = amountText;
    this.durationText = durationText;
    this.fareTypeText = fareTypeText;
    this.flightNumberText = flightNumberText;
    this.flightSpecificDealText = flightSpecificDealText;
    this.seatsLeftText = seatsLeftText;
    this.corporateFareText = corporateFareText;
    this.freeCancellationText = freeCancellationText;
    this.freeMealText = freeMealText;
    this.freeMealFrontText = freeMealFrontText;
    this.regularFareText = regularFareText;
    this.detailsView = detailsView;
  }

  /**
   * Returns the same object as getRoot, only widened to View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * The typed root, for callers that need ConstraintLayout methods.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout root's layout_ attributes get no parent to build params
   * from, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true it is dereferenced for addView
   * and must be non-null.
   */
  @NonNull
  public static FlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's own root rather than
    // parent, which is what bind needs; parent, when non-null, still shapes the layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.flight_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that carries this layout's ids. The root must be a ConstraintLayout, or
   * the cast at the end throws ClassCastException even after every lookup has passed.
   */
  @NonNull
  public static FlightDetailsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it still names the child
    // that was not found.
    int id;
    // Labelled block: each failed lookup breaks out to the error path after it, and the only
    // normal exit is the return at its end.
    missingId: {
      // Each step sets id, looks the view up and breaks on null, so the order only decides which
      // gap is reported. Example: if both btnSwitch and cardItem were absent, the message names
      // btnSwitch, because it is checked earlier.
      id = R.id.airline_logo_imageview;
      CircularImageView airlineLogo = ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogo == null) {
        break missingId;
      }

      id = R.id.arrival_time_textview;
      BaseTextView arrivalTimeText = ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTimeText == null) {
        break missingId;
      }

      id = R.id.bottom_margin_view;
      View bottomMarginView = ViewBindings2.findChildViewById(rootView, id);
      if (bottomMarginView == null) {
        break missingId;
      }

      id = R.id.btnBookNow;
      Button bookNowButton = ViewBindings2.findChildViewById(rootView, id);
      if (bookNowButton == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      Switch toggleSwitch = ViewBindings2.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.carbon_emissions_text_view;
      TextView carbonEmissionsText = ViewBindings2.findChildViewById(rootView, id);
      if (carbonEmissionsText == null) {
        break missingId;
      }

      id = R.id.cardItem;
      CardView cardItem = ViewBindings2.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.cardView;
      RelativeLayout cardLayout = ViewBindings2.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.classTypeTV;
      TextView classTypeText = ViewBindings2.findChildViewById(rootView, id);
      if (classTypeText == null) {
        break missingId;
      }

      id = R.id.current_price_textview;
      TextView currentPriceText = ViewBindings2.findChildViewById(rootView, id);
      if (currentPriceText == null) {
        break missingId;
      }

      id = R.id.depart_time_textview;
      BaseTextView departTimeText = ViewBindings2.findChildViewById(rootView, id);
      if (departTimeText == null) {
        break missingId;
      }

      id = R.id.flight_code_textview;
      BaseTextView flightCodeText = ViewBindings2.findChildViewById(rootView, id);
      if (flightCodeText == null) {
        break missingId;
      }

      id = R.id.flight_overview_layout;
      // The included layout is fetched as a plain View and only null-checked here; its own
      // children are not checked at this point.
      View flightOverview = ViewBindings2.findChildViewById(rootView, id);
      if (flightOverview == null) {
        break missingId;
      }
      // Wraps the included view in its own binding. Any exception from that bind propagates
      // straight to the caller instead of going through the missingId path below.
      FlightOverviewBinding2 binding_flightOverview = FlightOverviewBinding2.bind(flightOverview);

      id = R.id.flight_specific_deal_layout;
      LinearLayout flightSpecificDealLayout = ViewBindings2.findChildViewById(rootView, id);
      if (flightSpecificDealLayout == null) {
        break missingId;
      }

      id = R.id.flightTimeTaken;
      LinearLayout flightTimeTakenLayout = ViewBindings2.findChildViewById(rootView, id);
      if (flightTimeTakenLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footerLayout = ViewBindings2.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.front_linearlayout;
      LinearLayout frontLayout = ViewBindings2.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings2.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout headerLayout = ViewBindings2.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.im_expand_flight_overview;
      ImageView expandOverviewIcon = ViewBindings2.findChildViewById(rootView, id);
      if (expandOverviewIcon == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView closeDialogIcon = ViewBindings2.findChildViewById(rootView, id);
      if (closeDialogIcon == null) {
        break missingId;
      }

      id = R.id.iv_yatra_cancel_avlbl;
      ImageView cancelAvailableIcon = ViewBindings2.findChildViewById(rootView, id);
      if (cancelAvailableIcon == null) {
        break missingId;
      }

      id = R.id.layoutFlightArrival;
      LinearLayout flightArrivalLayout = ViewBindings2.findChildViewById(rootView, id);
      if (flightArrivalLayout == null) {
        break missingId;
      }

      id = R.id.layoutFlightDetails;
      LinearLayout flightDetailsLayout = ViewBindings2.findChildViewById(rootView, id);
      if (flightDetailsLayout == null) {
        break missingId;
      }

      id = R.id.layoutFlightName;
      LinearLayout flightNameLayout = ViewBindings2.findChildViewById(rootView, id);
      if (flightNameLayout == null) {
        break missingId;
      }

      id = R.id.layoutFlightPrice;
      LinearLayout flightPriceLayout = ViewBindings2.findChildViewById(rootView, id);
      if (flightPriceLayout == null) {
        break missingId;
      }

      id = R.id.layover_details_textview;
      BaseTextView layoverDetailsText = ViewBindings2.findChildViewById(rootView, id);
      if (layoverDetailsText == null) {
        break missingId;
      }

      id = R.id.ll_lay_current_price;
      LinearLayout currentPriceLayout = ViewBindings2.findChildViewById(rootView, id);
      if (currentPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_lay_free_meal_btoc;
      LinearLayout freeMealBtoCLayout = ViewBindings2.findChildViewById(rootView, id);
      if (freeMealBtoCLayout == null) {
        break missingId;
      }

      id = R.id.ll_lay_free_meal_n_cancellation;
      LinearLayout freeMealCancellationLayout = ViewBindings2.findChildViewById(rootView, id);
      if (freeMealCancellationLayout == null) {
        break missingId;
      }

      id = R.id.ll_lay_profile_fare1;
      LinearLayout profileFare1Layout = ViewBindings2.findChildViewById(rootView, id);
      if (profileFare1Layout == null) {
        break missingId;
      }

      id = R.id.radio_btn_corporate_fare;
      RadioButton corporateFareRadio = ViewBindings2.findChildViewById(rootView, id);
      if (corporateFareRadio == null) {
        break missingId;
      }

      id = R.id.radio_btn_regular_fare;
      RadioButton regularFareRadio = ViewBindings2.findChildViewById(rootView, id);
      if (regularFareRadio == null) {
        break missingId;
      }

      // Found from the root like the two radio buttons above, not by searching inside the buttons'
      // parent.
      id = R.id.radio_group_fare;
      RadioGroup fareRadioGroup = ViewBindings2.findChildViewById(rootView, id);
      if (fareRadioGroup == null) {
        break missingId;
      }

      id = R.id.rl_expand_flight_overview;
      LinearLayout expandOverviewLayout = ViewBindings2.findChildViewById(rootView, id);
      if (expandOverviewLayout == null) {
        break missingId;
      }

      id = R.id.rvFarePackage;
      RecyclerView farePackageList = ViewBindings2.findChildViewById(rootView, id);
      if (farePackageList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings2.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textDestination;
      TextView destinationText = ViewBindings2.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amountText = ViewBindings2.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      BaseTextView durationText = ViewBindings2.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_flight_fare_type;
      BaseTextView fareTypeText = ViewBindings2.findChildViewById(rootView, id);
      if (fareTypeText == null) {
        break missingId;
      }

      id = R.id.tv_flight_number;
      BaseTextView flightNumberText = ViewBindings2.findChildViewById(rootView, id);
      if (flightNumberText == null) {
        break missingId;
      }

      id = R.id.tv_flight_specific_deal;
      TextView flightSpecificDealText = ViewBindings2.findChildViewById(rootView, id);
      if (flightSpecificDealText == null) {
        break missingId;
      }

      id = R.id.tv_seat_left;
      TextView seatsLeftText = ViewBindings2.findChildViewById(rootView, id);
      if (seatsLeftText == null) {
        break missingId;
      }

      id = R.id.txt_corporate_fare;
      TextView corporateFareText = ViewBindings2.findChildViewById(rootView, id);
      if (corporateFareText == null) {
        break missingId;
      }

      id = R.id.txt_free_cancellation;
      TextView freeCancellationText = ViewBindings2.findChildViewById(rootView, id);
      if (freeCancellationText == null) {
        break missingId;
      }

      id = R.id.txt_free_meal;
      TextView freeMealText = ViewBindings2.findChildViewById(rootView, id);
      if (freeMealText == null) {
        break missingId;
      }

      id = R.id.txt_free_meal_front;
      TextView freeMealFrontText = ViewBindings2.findChildViewById(rootView, id);
      if (freeMealFrontText == null) {
        break missingId;
      }

      id = R.id.txt_regular_fare;
      TextView regularFareText = ViewBindings2.findChildViewById(rootView, id);
      if (regularFareText == null) {
        break missingId;
      }

      // The final required lookup; getting past it means every child was found.
      id = R.id.viewDetails;
      View detailsView = ViewBindings2.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. The flightOverview slot receives
      // binding_flightOverview, not the raw included view.
      return new FlightDetailsBinding((ConstraintLayout) rootView, airlineLogo, arrivalTimeText,
          bottomMarginView, bookNowButton, toggleSwitch, carbonEmissionsText, cardItem, cardLayout,
          classTypeText, currentPriceText, departTimeText, flightCodeText, binding_flightOverview,
          flightSpecificDealLayout, flightTimeTakenLayout, footerLayout, frontLayout, guideline,
          headerLayout, expandOverviewIcon, closeDialogIcon, cancelAvailableIcon,
          flightArrivalLayout, flightDetailsLayout, flightNameLayout, flightPriceLayout,
          layoverDetailsText, currentPriceLayout, freeMealBtoCLayout, freeMealCancellationLayout,
          profileFare1Layout, corporateFareRadio, regularFareRadio, fareRadioGroup,
          expandOverviewLayout, farePackageList, scrollView, destinationText, amountText,
          durationText, fareTypeText, flightNumberText, flightSpecificDealText, seatsLeftText,
          corporateFareText, freeCancellationText, freeMealText, freeMealFrontText, regularFareText,
          detailsView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message; it throws Resources.NotFoundException itself if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
