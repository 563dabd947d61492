/*
 * Binds one round-trip search-result card from R.layout.flight_roundtrip_searchresult_listitem to
 * typed fields, with a CardView as the root. inflate builds the card and calls bind. bind resolves
 * each child id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming it, and otherwise constructs the object with every field set. The
 * child flight_overview_layout is wrapped in its own FlightOverviewBinding, so callers reach that
 * section's views through a nested binding instead of a raw View.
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
import androidx.cardview.widget.CardView;

import com.zalritro.appcommons.utils.AutoResizeTextView;
import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;
import util.ViewBindings2;

/**
 * The constructor is private, so instances exist only through bind or inflate, and each one is
 * tied to the views of one card.
 */
public final class FlightRoundtripSearchResultItemBinding {
  /**
   * Private root returned by getRoot; no public field refers to the card itself.
   */
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final ImageView airlineLogoImageview;

  /**
   * The BaseTextView fields are cast to that class in bind, so the layout must place that widget,
   * or a subclass of it, at each of these ids.
   */
  @NonNull
  public final BaseTextView arrivalTimeTextview;

  @NonNull
  public final LinearLayout carbonEmissionsLayout;

  @NonNull
  public final TextView carbonEmissionsText;

  @NonNull
  public final BaseTextView currentPriceTextview;

  @NonNull
  public final BaseTextView departTimeTextview;

  @NonNull
  public final TextView flightCodeTextview;

  /**
   * Holds a nested binding rather than a View; bind creates it from the view found at
   * flight_overview_layout, and that section's widgets are reached through it.
   */
  @NonNull
  public final FlightOverviewBinding flightOverviewLayout;

  @NonNull
  public final LinearLayout flightSpecificDealLayout;

  @NonNull
  public final ImageView imExpandFlightOverview;

  @NonNull
  public final ImageView ivCare;

  @NonNull
  public final BaseTextView layoverDetailsTextview;

  @NonNull
  public final BaseTextView layoverDetailsTextviewDuration;

  @NonNull
  public final LinearLayout llLayFreeMealBtoc;

  @NonNull
  public final LinearLayout llLayProfileFare;

  @NonNull
  public final BaseTextView nimbleSeeOfferTextview;

  @NonNull
  public final RadioButton radioBtnNormalFare;

  @NonNull
  public final RadioButton radioBtnSmeFare;

  @NonNull
  public final RadioGroup radioGroupFare;

  @NonNull
  public final LinearLayout rlExpandFlightOverview;

  @NonNull
  public final LinearLayout roundtripFrontLayout;

  @NonNull
  public final BaseTextView strikedPriceTextview;

  @NonNull
  public final BaseTextView tvFlightFareType;

  @NonNull
  public final TextView tvFlightNumber;

  @NonNull
  public final TextView tvFlightSpecificDeal;

  @NonNull
  public final TextView tvSeatLeft;

  @NonNull
  public final TextView txtCorporateFare;

  @NonNull
  public final AutoResizeTextView txtFreeMeal;

  @NonNull
  public final TextView txtRegularFare;

  /**
   * Only stores its arguments; several parameters share a type, so a swapped argument in bind's
   * final call would still compile but attach the wrong views.
   */
  private FlightRoundtripSearchResultItemBinding(@NonNull CardView rootView,
      @NonNull ImageView airlineLogoImageview, @NonNull BaseTextView arrivalTimeTextview,
      @NonNull LinearLayout carbonEmissionsLayout, @NonNull TextView carbonEmissionsText,
      @NonNull BaseTextView currentPriceTextview, @NonNull BaseTextView departTimeTextview,
      @NonNull TextView flightCodeTextview, @NonNull FlightOverviewBinding flightOverviewLayout,
      @NonNull LinearLayout flightSpecificDealLayout, @NonNull ImageView imExpandFlightOverview,
      @NonNull ImageView ivCare, @NonNull BaseTextView layoverDetailsTextview,
      @NonNull BaseTextView layoverDetailsTextviewDuration, @NonNull LinearLayout llLayFreeMealBtoc,
      @NonNull LinearLayout llLayProfileFare, @NonNull BaseTextView nimbleSeeOfferTextview,
      @NonNull RadioButton radioBtnNormalFare, @NonNull RadioButton radioBtnSmeFare,
      @NonNull RadioGroup radioGroupFare, @NonNull LinearLayout rlExpandFlightOverview,
      @NonNull LinearLayout roundtripFrontLayout, @NonNull BaseTextView strikedPriceTextview,
      @NonNull BaseTextView tvFlightFareType, @NonNull TextView tvFlightNumber,
      @NonNull TextView tvFlightSpecificDeal, @NonNull TextView tvSeatLeft,
      @NonNull TextView txtCorporateFare, @NonNull AutoResizeTextView txtFreeMeal,
      @NonNull TextView txtRegularFare) {
    this.rootCard = rootView;
    this.airlineLogoImageview = airlineLogoImageview;
    this.arrivalTimeTextview = arrivalTimeTextview;
    this.carbonEmissionsLayout = carbonEmissionsLayout;
    this.carbonEmissionsText = carbonEmissionsText;
    this.currentPriceTextview = currentPriceTextview;
    this.departTimeTextview = departTimeTextview;
    this.flightCodeTextview = flightCodeTextview;
    this.flightOverviewLayout = flightOverviewLayout;
    this.flightSpecificDealLayout = flightSpecificDealLayout;
    this.imExpandFlightOverview = imExpandFlightOverview;
    this.ivCare = ivCare;
    this.layoverDetailsTextview = layoverDetailsTextview;
    this.layoverDetailsTextviewDuration = layoverDetailsTextviewDuration;
    this.llLayFreeMealBtoc = llLayFreeMealBtoc;
    this.llLayProfileFare = llLayProfileFare;
    this.nimbleSeeOfferTextview = nimbleSeeOfferTextview;
    this.radioBtnNormalFare = radioBtnNormalFare;
    this.radioBtnSmeFare = radioBtnSmeFare;
    this.radioGroupFare = radioGroupFare;
    this.rlExpandFlightOverview = rlExpandFlightOverview;
    this.roundtripFrontLayout = roundtripFrontLayout;
    this.strikedPriceTextview = strikedPriceTextview;
    this.tvFlightFareType = tvFlightFareType;
    this.tvFlightNumber = tvFlightNumber;
    this.tvFlightSpecificDeal = tvFlightSpecificDeal;
    this.tvSeatLeft = tvSeatLeft;
    this.txtCorporateFare = txtCorporateFare;
    this.txtFreeMeal = txtFreeMeal;
    this.txtRegularFare = txtRegularFare;
  }

  /**
   * Same CardView as getRoot, returned as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  /**
   * Passes no parent, so the card's root gets no layout parameters from a container; to get those
   * without attaching, pass the container with attachToParent false.
   */
  @NonNull
  public static FlightRoundtripSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls parent.addView only when attachToParent is true, and then parent must be non-null; the
   * attach happens before bind, so a failed binding can leave the card already added.
   */
  @NonNull
  public static FlightRoundtripSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the card root that bind later casts to
    // CardView.
    View root = inflater.inflate(R.layout.flight_roundtrip_searchresult_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView, but that cast happens only in the final return, so a root of
   * another type goes through every lookup before failing.
   */
  @NonNull
  public static FlightRoundtripSearchResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each search and read by the statement after this block, so a new
    // lookup must set id first, or a failure would report the previous id.
    missingId: {
      id = R.id.airline_logo_imageview;
      ImageView airlineLogoImageview = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogoImageview == null) {
        break missingId;
      }

      id = R.id.arrival_time_textview;
      BaseTextView arrivalTimeTextview =
          (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTimeTextview == null) {
        break missingId;
      }

      id = R.id.carbon_emissions_LinearLayout;
      LinearLayout carbonEmissionsLayout =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (carbonEmissionsLayout == null) {
        break missingId;
      }

      id = R.id.carbon_emissions_text_view;
      TextView carbonEmissionsText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (carbonEmissionsText == null) {
        break missingId;
      }

      id = R.id.current_price_textview;
      BaseTextView currentPriceTextview =
          (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (currentPriceTextview == null) {
        break missingId;
      }

      id = R.id.depart_time_textview;
      BaseTextView departTimeTextview =
          (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTimeTextview == null) {
        break missingId;
      }

      id = R.id.flight_code_textview;
      TextView flightCodeTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (flightCodeTextview == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, so its presence is checked like any
      // other id before it is bound.
      id = R.id.flight_overview_layout;
      View flightOverviewLayout = ViewBindings2.findChildViewById(rootView, id);
      if (flightOverviewLayout == null) {
        break missingId;
      }
      // FlightOverviewBinding.bind runs in the middle of the sequence, before later ids such as
      // flight_specific_deal_layout are checked, and any exception it throws leaves this method
      // unchanged because nothing here catches it.
      FlightOverviewBinding binding_flightOverviewLayout = FlightOverviewBinding.bind(flightOverviewLayout);

      id = R.id.flight_specific_deal_layout;
      LinearLayout flightSpecificDealLayout =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightSpecificDealLayout == null) {
        break missingId;
      }

      id = R.id.im_expand_flight_overview;
      ImageView imExpandFlightOverview = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (imExpandFlightOverview == null) {
        break missingId;
      }

      id = R.id.iv_yatra_care;
      ImageView ivCare = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivCare == null) {
        break missingId;
      }

      id = R.id.layover_details_textview;
      BaseTextView layoverDetailsTextview =
          (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (layoverDetailsTextview == null) {
        break missingId;
      }

      id = R.id.layover_details_textview_duration;
      BaseTextView layoverDetailsTextviewDuration =
          (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (layoverDetailsTextviewDuration == null) {
        break missingId;
      }

      id = R.id.ll_lay_free_meal_btoc;
      LinearLayout llLayFreeMealBtoc = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llLayFreeMealBtoc == null) {
        break missingId;
      }

      id = R.id.ll_lay_profile_fare;
      LinearLayout llLayProfileFare = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llLayProfileFare == null) {
        break missingId;
      }

      id = R.id.nimble_see_offer_textview;
      BaseTextView nimbleSeeOfferTextview =
          (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (nimbleSeeOfferTextview == null) {
        break missingId;
      }

      // Example: if every earlier view is present but radio_btn_normal_fare is absent, id is
      // R.id.radio_btn_normal_fare at the break, and radio_btn_sme_fare, radio_group_fare and all
      // later ids are never searched.
      id = R.id.radio_btn_normal_fare;
      RadioButton radioBtnNormalFare = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (radioBtnNormalFare == null) {
        break missingId;
      }

      id = R.id.radio_btn_sme_fare;
      RadioButton radioBtnSmeFare = (RadioButton) ViewBindings2.findChildViewById(rootView, id);
      if (radioBtnSmeFare == null) {
        break missingId;
      }

      id = R.id.radio_group_fare;
      RadioGroup radioGroupFare = (RadioGroup) ViewBindings2.findChildViewById(rootView, id);
      if (radioGroupFare == null) {
        break missingId;
      }

      id = R.id.rl_expand_flight_overview;
      LinearLayout rlExpandFlightOverview =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rlExpandFlightOverview == null) {
        break missingId;
      }

      id = R.id.roundtrip_front_linearlayout;
      LinearLayout roundtripFrontLayout =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (roundtripFrontLayout == null) {
        break missingId;
      }

      id = R.id.striked_price_textview;
      BaseTextView strikedPriceTextview =
          (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (strikedPriceTextview == null) {
        break missingId;
      }

      id = R.id.tv_flight_fare_type;
      BaseTextView tvFlightFareType = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFlightFareType == null) {
        break missingId;
      }

      id = R.id.tv_flight_number;
      TextView tvFlightNumber = (TextView) ViewBindings2.findChildViewById(rootView, id);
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

      // The result is cast to AutoResizeTextView, so a plain TextView at txt_free_meal would throw
      // ClassCastException rather than break out.
      id = R.id.txt_free_meal;
      AutoResizeTextView txtFreeMeal =
          (AutoResizeTextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtFreeMeal == null) {
        break missingId;
      }

      id = R.id.txt_regular_fare;
      TextView txtRegularFare = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtRegularFare == null) {
        break missingId;
      }

      // The CardView cast happens here, after all lookups, and binding_flightOverviewLayout fills
      // the overview slot in place of the View found earlier.
      return new FlightRoundtripSearchResultItemBinding((CardView) rootView, airlineLogoImageview,
          arrivalTimeTextview, carbonEmissionsLayout, carbonEmissionsText, currentPriceTextview,
          departTimeTextview, flightCodeTextview, binding_flightOverviewLayout,
          flightSpecificDealLayout, imExpandFlightOverview, ivCare, layoverDetailsTextview,
          layoverDetailsTextviewDuration, llLayFreeMealBtoc, llLayProfileFare, nimbleSeeOfferTextview,
          radioBtnNormalFare, radioBtnSmeFare, radioGroupFare, rlExpandFlightOverview,
          roundtripFrontLayout, strikedPriceTextview, tvFlightFareType, tvFlightNumber,
          tvFlightSpecificDeal, tvSeatLeft, txtCorporateFare, txtFreeMeal, txtRegularFare);
    }
    // Reached only through a break; id then holds the failed lookup's id, which getResourceName
    // turns into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the method never returns null, in line with its @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
