/*
 * Gives typed, final references to the forty child views of one item layout plus its
 * ConstraintLayout root, so code that fills in an item reads fields instead of searching the view
 * tree. Creation runs inflate(inflater), then inflate(inflater, parent, attach), then bind; a view
 * that is already inflated can go straight to bind. bind resolves every id in a fixed order inside
 * a labeled block and passes all the results to the private constructor in one call. If a lookup
 * comes back empty, it throws NullPointerException naming the first missing id. The class only
 * stores views and never sets content or listeners on them.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

import util.ViewBindings2;

public final class LayoverItemBinding {
  /**
   * Private and typed as ConstraintLayout. This is the view handed to bind itself, not one found
   * by id; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView airlineLogoImageview;

  @NonNull
  public final TextView arrivalCode;

  @NonNull
  public final TextView arrivalDate;

  @NonNull
  public final TextView arrivalTerminalTV;

  /**
   * One of seven children typed BaseTextView rather than plain TextView. Changing such a field's
   * type means changing the matching constructor parameter and the local in bind to the same type.
   */
  @NonNull
  public final BaseTextView arrivalTimeTextview;

  @NonNull
  public final TextView carbonEmissionsTextView;

  @NonNull
  public final TextView classTypeTV;

  @NonNull
  public final TextView currentPriceTextview;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView departTerminalTV;

  @NonNull
  public final BaseTextView departTimeTextview;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView destCode;

  @NonNull
  public final BaseTextView flightCodeTextview;

  @NonNull
  public final LinearLayout flightTimeTaken;

  @NonNull
  public final ImageView ivYatraCancelAvlbl;

  @NonNull
  public final LinearLayout layoutFlightArrival;

  @NonNull
  public final LinearLayout layoutFlightDetails;

  @NonNull
  public final LinearLayout layoutFlightName;

  @NonNull
  public final LinearLayout layoutFlightPrice;

  @NonNull
  public final LinearLayout layoutLayover;

  @NonNull
  public final TextView layoverCity;

  @NonNull
  public final BaseTextView layoverDetailsTextview;

  @NonNull
  public final LinearLayout llLayCurrentPrice;

  @NonNull
  public final LinearLayout llLayFreeMealBtoc;

  @NonNull
  public final LinearLayout llLayProfileFare1;

  @NonNull
  public final LinearLayout locationLayout;

  /**
   * Found by the main_layout id lookup, unlike rootView, which is whatever view bind received.
   * Both are typed ConstraintLayout, so do not use getRoot() and mainLayout interchangeably on the
   * strength of their types alone.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * The two radio buttons and radioGroupFare are bound as three independent lookups. This class
   * sets no checked state or listener on them; that is left to the caller.
   */
  @NonNull
  public final RadioButton radioBtnCorporateFare;

  @NonNull
  public final RadioButton radioBtnRegularFare;

  @NonNull
  public final RadioGroup radioGroupFare;

  @NonNull
  public final TextView textDestination;

  /**
   * Bound from R.id.tv_duration, while tvDurationLabel below comes from R.id.tvDuration. The two
   * ids differ only in underscore and case, so swapping them in bind would still compile and would
   * cross the two views.
   */
  @NonNull
  public final BaseTextView durationTextview;

  @NonNull
  public final TextView tvDurationLabel;

  /**
   * This field and the next two drop the tv_ prefix of their ids (tv_flight_fare_type,
   * tv_flight_number, tv_seat_left). Search by id, not by field name, when tracing them back to
   * the layout.
   */
  @NonNull
  public final BaseTextView flightFareType;

  @NonNull
  public final BaseTextView flightNumber;

  @NonNull
  public final TextView seatLeft;

  @NonNull
  public final TextView txtCorporateFare;

  @NonNull
  public final TextView txtFreeMeal;

  @NonNull
  public final TextView txtRegularFare;

  /**
   * Parameter order must match the argument order of the call in bind. Many neighbouring
   * parameters share a type (arrivalCode and arrivalDate are both TextView; the layoutFlight*
   * group are all LinearLayout), so swapping two of them still compiles but silently assigns each
   * view to the other field.
   */
  private LayoverItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView airlineLogoImageview, @NonNull TextView arrivalCode,
      @NonNull TextView arrivalDate, @NonNull TextView arrivalTerminalTV,
      @NonNull BaseTextView arrivalTimeTextview, @NonNull TextView carbonEmissionsTextView,
      @NonNull TextView classTypeTV, @NonNull TextView currentPriceTextview,
      @NonNull RelativeLayout dateLayout, @NonNull TextView departTerminalTV,
      @NonNull BaseTextView departTimeTextview, @NonNull TextView departureDate,
      @NonNull TextView destCode, @NonNull BaseTextView flightCodeTextview,
      @NonNull LinearLayout flightTimeTaken, @NonNull ImageView ivYatraCancelAvlbl,
      @NonNull LinearLayout layoutFlightArrival, @NonNull LinearLayout layoutFlightDetails,
      @NonNull LinearLayout layoutFlightName, @NonNull LinearLayout layoutFlightPrice,
      @NonNull LinearLayout layoutLayover, @NonNull TextView layoverCity,
      @NonNull BaseTextView layoverDetailsTextview, @NonNull LinearLayout llLayCurrentPrice,
      @NonNull LinearLayout llLayFreeMealBtoc, @NonNull LinearLayout llLayProfileFare1,
      @NonNull LinearLayout locationLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull RadioButton radioBtnCorporateFare, @NonNull RadioButton radioBtnRegularFare,
      @NonNull RadioGroup radioGroupFare, @NonNull TextView textDestination,
      @NonNull BaseTextView durationTextview, @NonNull TextView tvDurationLabel,
      @NonNull BaseTextView flightFareType, @NonNull BaseTextView flightNumber,
      @NonNull TextView seatLeft, @NonNull TextView txtCorporateFare, @NonNull TextView txtFreeMeal,
      @NonNull TextView txtRegularFare) {
    // Plain assignments with no checks. The non-null guarantee on every field rests on bind having
    // rejected each missing view before calling this constructor.
    this.rootView = rootView;
    this.airlineLogoImageview = airlineLogoImageview;
    this.arrivalCode = arrivalCode;
    this.arrivalDate = arrivalDate;
    this.arrivalTerminalTV = arrivalTerminalTV;
    this.arrivalTimeTextview = arrivalTimeTextview;
    this.carbonEmissionsTextView = carbonEmissionsTextView;
    this.classTypeTV = classTypeTV;
    this.currentPriceTextview = currentPriceTextview;
    this.dateLayout = dateLayout;
    this.departTerminalTV = departTerminalTV;
    this.departTimeTextview = departTimeTextview;
    this.departureDate = departureDate;
    this.destCode = destCode;
    this.flightCodeTextview = flightCodeTextview;
    this.flightTimeTaken = flightTimeTaken;
    this.ivYatraCancelAvlbl = ivYatraCancelAvlbl;
    this.layoutFlightArrival = layoutFlightArrival;
    this.layoutFlightDetails = layoutFlightDetails;
    this.layoutFlightName = layoutFlightName;
    this.layoutFlightPrice = layoutFlightPrice;
    this.layoutLayover = layoutLayover;
    this.layoverCity = layoverCity;
    this.layoverDetailsTextview = layoverDetailsTextview;
    this.llLayCurrentPrice = llLayCurrentPrice;
    this.llLayFreeMealBtoc = llLayFreeMealBtoc;
    this.llLayProfileFare1 = llLayProfileFare1;
    this.locationLayout = locationLayout;
    this.mainLayout = mainLayout;
    this.radioBtnCorporateFare = radioBtnCorporateFare;
    this.radioBtnRegularFare = radioBtnRegularFare;
    this.radioGroupFare = radioGroupFare;
    this.textDestination = textDestination;
    this.durationTextview = durationTextview;
    this.tvDurationLabel = tvDurationLabel;
    this.flightFareType = flightFareType;
    this.flightNumber = flightNumber;
    this.seatLeft = seatLeft;
    this.txtCorporateFare = txtCorporateFare;
    this.txtFreeMeal = txtFreeMeal;
    this.txtRegularFare = txtRegularFare;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot(), only widened to View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static LayoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoverItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root itself; passing parent
    // still lets LayoutInflater derive layout params for that root.
    View root = inflater.inflate(R.layout.layover_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoverItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the constructor call. The
    // block can only be left by a break or by the return at its end, so the code after it runs
    // only for a missing view.
    missingId: {
      // Lookups follow the field declaration order. When several views are absent, only the
      // earliest one in this sequence is named; for example, with both airline_logo_imageview and
      // arrivalCode missing, the message names airline_logo_imageview.
      id = R.id.airline_logo_imageview;
      ImageView airlineLogoImageview = ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogoImageview == null) {
        break missingId;
      }

      id = R.id.arrivalCode;
      TextView arrivalCode = ViewBindings2.findChildViewById(rootView, id);
      if (arrivalCode == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      TextView arrivalDate = ViewBindings2.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrivalTerminalTV;
      TextView arrivalTerminalTV = ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTerminalTV == null) {
        break missingId;
      }

      // The lookup result is assigned straight to a BaseTextView local, as for the other six
      // BaseTextView children below.
      id = R.id.arrival_time_textview;
      BaseTextView arrivalTimeTextview = ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTimeTextview == null) {
        break missingId;
      }

      id = R.id.carbon_emissions_text_view;
      TextView carbonEmissionsTextView = ViewBindings2.findChildViewById(rootView, id);
      if (carbonEmissionsTextView == null) {
        break missingId;
      }

      id = R.id.classTypeTV;
      TextView classTypeTV = ViewBindings2.findChildViewById(rootView, id);
      if (classTypeTV == null) {
        break missingId;
      }

      id = R.id.current_price_textview;
      TextView currentPriceTextview = ViewBindings2.findChildViewById(rootView, id);
      if (currentPriceTextview == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      RelativeLayout dateLayout = ViewBindings2.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.departTerminalTV;
      TextView departTerminalTV = ViewBindings2.findChildViewById(rootView, id);
      if (departTerminalTV == null) {
        break missingId;
      }

      id = R.id.depart_time_textview;
      BaseTextView departTimeTextview = ViewBindings2.findChildViewById(rootView, id);
      if (departTimeTextview == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = ViewBindings2.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.destCode;
      TextView destCode = ViewBindings2.findChildViewById(rootView, id);
      if (destCode == null) {
        break missingId;
      }

      id = R.id.flight_code_textview;
      BaseTextView flightCodeTextview = ViewBindings2.findChildViewById(rootView, id);
      if (flightCodeTextview == null) {
        break missingId;
      }

      // A LinearLayout whose field name matches its id exactly, unlike the snake_case ids
      // converted to camelCase elsewhere in this method.
      id = R.id.flightTimeTaken;
      LinearLayout flightTimeTaken = ViewBindings2.findChildViewById(rootView, id);
      if (flightTimeTaken == null) {
        break missingId;
      }

      id = R.id.iv_yatra_cancel_avlbl;
      ImageView ivYatraCancelAvlbl = ViewBindings2.findChildViewById(rootView, id);
      if (ivYatraCancelAvlbl == null) {
        break missingId;
      }

      id = R.id.layoutFlightArrival;
      LinearLayout layoutFlightArrival = ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightArrival == null) {
        break missingId;
      }

      id = R.id.layoutFlightDetails;
      LinearLayout layoutFlightDetails = ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightDetails == null) {
        break missingId;
      }

      id = R.id.layoutFlightName;
      LinearLayout layoutFlightName = ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightName == null) {
        break missingId;
      }

      id = R.id.layoutFlightPrice;
      LinearLayout layoutFlightPrice = ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightPrice == null) {
        break missingId;
      }

      id = R.id.layoutLayover;
      LinearLayout layoutLayover = ViewBindings2.findChildViewById(rootView, id);
      if (layoutLayover == null) {
        break missingId;
      }

      id = R.id.layoverCity;
      TextView layoverCity = ViewBindings2.findChildViewById(rootView, id);
      if (layoverCity == null) {
        break missingId;
      }

      id = R.id.layover_details_textview;
      BaseTextView layoverDetailsTextview = ViewBindings2.findChildViewById(rootView, id);
      if (layoverDetailsTextview == null) {
        break missingId;
      }

      // The ll_lay_* ids map to llLay* fields. Renaming an id in the layout means renaming the
      // R.id reference here too, or the build stops at this line.
      id = R.id.ll_lay_current_price;
      LinearLayout llLayCurrentPrice = ViewBindings2.findChildViewById(rootView, id);
      if (llLayCurrentPrice == null) {
        break missingId;
      }

      id = R.id.ll_lay_free_meal_btoc;
      LinearLayout llLayFreeMealBtoc = ViewBindings2.findChildViewById(rootView, id);
      if (llLayFreeMealBtoc == null) {
        break missingId;
      }

      id = R.id.ll_lay_profile_fare1;
      LinearLayout llLayProfileFare1 = ViewBindings2.findChildViewById(rootView, id);
      if (llLayProfileFare1 == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings2.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      // Looked up under the root like any other child; a null result here fails the whole bind
      // even though rootView itself is already a ConstraintLayout.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings2.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.radio_btn_corporate_fare;
      RadioButton radioBtnCorporateFare = ViewBindings2.findChildViewById(rootView, id);
      if (radioBtnCorporateFare == null) {
        break missingId;
      }

      id = R.id.radio_btn_regular_fare;
      RadioButton radioBtnRegularFare = ViewBindings2.findChildViewById(rootView, id);
      if (radioBtnRegularFare == null) {
        break missingId;
      }

      id = R.id.radio_group_fare;
      RadioGroup radioGroupFare = ViewBindings2.findChildViewById(rootView, id);
      if (radioGroupFare == null) {
        break missingId;
      }

      id = R.id.textDestination;
      TextView textDestination = ViewBindings2.findChildViewById(rootView, id);
      if (textDestination == null) {
        break missingId;
      }

      // tv_duration feeds durationTextview; the lookup two steps below, tvDuration, feeds
      // tvDurationLabel.
      id = R.id.tv_duration;
      BaseTextView durationTextview = ViewBindings2.findChildViewById(rootView, id);
      if (durationTextview == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDurationLabel = ViewBindings2.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_flight_fare_type;
      BaseTextView flightFareType = ViewBindings2.findChildViewById(rootView, id);
      if (flightFareType == null) {
        break missingId;
      }

      id = R.id.tv_flight_number;
      BaseTextView flightNumber = ViewBindings2.findChildViewById(rootView, id);
      if (flightNumber == null) {
        break missingId;
      }

      id = R.id.tv_seat_left;
      TextView seatLeft = ViewBindings2.findChildViewById(rootView, id);
      if (seatLeft == null) {
        break missingId;
      }

      id = R.id.txt_corporate_fare;
      TextView txtCorporateFare = ViewBindings2.findChildViewById(rootView, id);
      if (txtCorporateFare == null) {
        break missingId;
      }

      id = R.id.txt_free_meal;
      TextView txtFreeMeal = ViewBindings2.findChildViewById(rootView, id);
      if (txtFreeMeal == null) {
        break missingId;
      }

      // Last of the forty lookups. Reaching the return below means every one of them produced a
      // non-null view.
      id = R.id.txt_regular_fare;
      TextView txtRegularFare = ViewBindings2.findChildViewById(rootView, id);
      if (txtRegularFare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all forty lookups have succeeded.
      return new LayoverItemBinding((ConstraintLayout) rootView, airlineLogoImageview, arrivalCode,
          arrivalDate, arrivalTerminalTV, arrivalTimeTextview, carbonEmissionsTextView, classTypeTV,
          currentPriceTextview, dateLayout, departTerminalTV, departTimeTextview, departureDate,
          destCode, flightCodeTextview, flightTimeTaken, ivYatraCancelAvlbl, layoutFlightArrival,
          layoutFlightDetails, layoutFlightName, layoutFlightPrice, layoutLayover, layoverCity,
          layoverDetailsTextview, llLayCurrentPrice, llLayFreeMealBtoc, llLayProfileFare1,
          locationLayout, mainLayout, radioBtnCorporateFare, radioBtnRegularFare, radioGroupFare,
          textDestination, durationTextview, tvDurationLabel, flightFareType, flightNumber,
          seatLeft, txtCorporateFare, txtFreeMeal, txtRegularFare);
    }
    // id holds whichever id failed. If only txt_free_meal were absent, the message would end with
    // that id's resource name, because every earlier lookup succeeded and later ones were never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
