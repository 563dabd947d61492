/*
 * Binds the views of R.layout.international_flight_round_trip_result_list_layout to typed final
 * fields so callers can reach each view without looking it up again. The two inflate overloads
 * inflate that layout and hand its root to bind. bind looks up every required id in a fixed order,
 * casts each result and passes them all to the private constructor. If any lookup returns null,
 * bind stops at that id and throws a NullPointerException naming its resource, so an instance only
 * exists once every view has been found. An instance holds nothing beyond these references, each
 * set once in the constructor.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

import util.ViewBindings2;

/**
 * Every public field is final and assigned only in the private constructor, so inflate and bind
 * are the only ways to get an instance, and both go through bind's checks.
 */
public final class InternationalRoundTripResultItemBinding {
  /**
   * The root stays private and is exposed through getRoot and getRootView; it is the view bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout airlineLogoFrameLayout;

  @NonNull
  public final CircularImageView airlineLogoImageview;

  @NonNull
  public final BaseTextView arrivalCityTextview;

  @NonNull
  public final BaseTextView arrivalTimeTextview;

  @NonNull
  public final TextView currentPriceTextview;

  @NonNull
  public final BaseTextView departArrivalCityTextview;

  @NonNull
  public final BaseTextView departArrivalTimeTextview;

  @NonNull
  public final ImageView departBullet;

  @NonNull
  public final BaseTextView departCityTextview;

  @NonNull
  public final LinearLayout departFlightDetailsRelativelayout;

  @NonNull
  public final RelativeLayout departOriginDestinationStopsLayout;

  @NonNull
  public final LinearLayout departTimeRelativelayout;

  @NonNull
  public final BaseTextView departTimeTextview;

  @NonNull
  public final BaseTextView departTotalStops;

  @NonNull
  public final BaseTextView departTotalTravelTime;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView ecashDescription;

  @NonNull
  public final RelativeLayout equalFareFlightCount;

  @NonNull
  public final TextView equalPriceFlightCountText;

  @NonNull
  public final BaseTextView flightCodeTextview;

  @NonNull
  public final LinearLayout flightDetailsDepartLayout;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout logoLinearlayout;

  @NonNull
  public final LinearLayout mainLinearLayoutId;

  @NonNull
  public final ImageView returnBullet;

  @NonNull
  public final BaseTextView returnCityTextview;

  /**
   * Declared as plain View because bind looks it up without a cast, so any View subclass under
   * this id is accepted.
   */
  @NonNull
  public final View returnDepartViewSeperator;

  @NonNull
  public final LinearLayout returnFlightDetailsRelativelayout;

  @NonNull
  public final BaseTextView returnTimeTextview;

  @NonNull
  public final BaseTextView returnTotalStops;

  @NonNull
  public final BaseTextView totalTravelTime;

  /**
   * Like returnDepartViewSeperator, this is held as a plain View because its lookup is not cast.
   */
  @NonNull
  public final View careLayout;

  /**
   * Only stores references and does no checks of its own; it relies on bind to pass non-null views
   * in parameter order. Many parameters share a type (BaseTextView, LinearLayout), so swapping two
   * of them in bind's call would still compile but wire the wrong views.
   */
  private InternationalRoundTripResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout airlineLogoFrameLayout, @NonNull CircularImageView airlineLogoImageview,
      @NonNull BaseTextView arrivalCityTextview, @NonNull BaseTextView arrivalTimeTextview,
      @NonNull TextView currentPriceTextview, @NonNull BaseTextView departArrivalCityTextview,
      @NonNull BaseTextView departArrivalTimeTextview, @NonNull ImageView departBullet,
      @NonNull BaseTextView departCityTextview,
      @NonNull LinearLayout departFlightDetailsRelativelayout,
      @NonNull RelativeLayout departOriginDestinationStopsLayout,
      @NonNull LinearLayout departTimeRelativelayout, @NonNull BaseTextView departTimeTextview,
      @NonNull BaseTextView departTotalStops, @NonNull BaseTextView departTotalTravelTime,
      @NonNull TextView description, @NonNull TextView ecashDescription,
      @NonNull RelativeLayout equalFareFlightCount, @NonNull TextView equalPriceFlightCountText,
      @NonNull BaseTextView flightCodeTextview,
      @NonNull LinearLayout flightDetailsDepartLayout, @NonNull ImageView ivArrowRight,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout logoLinearlayout,
      @NonNull LinearLayout mainLinearLayoutId, @NonNull ImageView returnBullet,
      @NonNull BaseTextView returnCityTextview, @NonNull View returnDepartViewSeperator,
      @NonNull LinearLayout returnFlightDetailsRelativelayout,
      @NonNull BaseTextView returnTimeTextview, @NonNull BaseTextView returnTotalStops,
      @NonNull BaseTextView totalTravelTime, @NonNull View careLayout) {
    this.rootView = rootView;
    this.airlineLogoFrameLayout = airlineLogoFrameLayout;
    this.airlineLogoImageview = airlineLogoImageview;
    this.arrivalCityTextview = arrivalCityTextview;
    this.arrivalTimeTextview = arrivalTimeTextview;
    this.currentPriceTextview = currentPriceTextview;
    this.departArrivalCityTextview = departArrivalCityTextview;
    this.departArrivalTimeTextview = departArrivalTimeTextview;
    this.departBullet = departBullet;
    this.departCityTextview = departCityTextview;
    this.departFlightDetailsRelativelayout = departFlightDetailsRelativelayout;
    this.departOriginDestinationStopsLayout = departOriginDestinationStopsLayout;
    this.departTimeRelativelayout = departTimeRelativelayout;
    this.departTimeTextview = departTimeTextview;
    this.departTotalStops = departTotalStops;
    this.departTotalTravelTime = departTotalTravelTime;
    this.description = description;
    this.ecashDescription = ecashDescription;
    this.equalFareFlightCount = equalFareFlightCount;
    this.equalPriceFlightCountText = equalPriceFlightCountText;
    this.flightCodeTextview = flightCodeTextview;
    this.flightDetailsDepartLayout = flightDetailsDepartLayout;
    this.ivArrowRight = ivArrowRight;
    this.llDescription = llDescription;
    this.logoLinearlayout = logoLinearlayout;
    this.mainLinearLayoutId = mainLinearLayoutId;
    this.returnBullet = returnBullet;
    this.returnCityTextview = returnCityTextview;
    this.returnDepartViewSeperator = returnDepartViewSeperator;
    this.returnFlightDetailsRelativelayout = returnFlightDetailsRelativelayout;
    this.returnTimeTextview = returnTimeTextview;
    this.returnTotalStops = returnTotalStops;
    this.totalTravelTime = totalTravelTime;
    this.careLayout = careLayout;
  }

  /**
   * Returns the same object as getRoot, typed as View for callers that need only the base type.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent the root gets no layout params
   * from a container and is never attached.
   */
  @NonNull
  public static InternationalRoundTripResultItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalRoundTripResultItemBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that container, while
    // attachToRoot stays false so that this method, not the inflater, decides whether to attach.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.international_flight_round_trip_result_list_layout, parent, false);
    if (attachToParent) {
      // Adding the root here, rather than having inflate attach it, keeps root as the item layout
      // itself, since LayoutInflater.inflate returns the parent when it attaches.
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Also works on an already inflated root, for example a recycled item view. Each result is cast
   * to the field's declared type, so a view of another class under a matching id throws
   * ClassCastException rather than counting as missing.
   */
  @NonNull
  public static InternationalRoundTripResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups follow a fixed order, so when several ids are missing the error names only the
    // earliest. For example, if depart_bullet and return_bullet were both absent, id would hold
    // R.id.depart_bullet when the block exits, and return_bullet would never be looked up.
    missingId: {
      // Each step writes the target id into id before the lookup, so after a break id always
      // matches the lookup that failed.
      id = R.id.airline_logo_frame_layout;
      FrameLayout airlineLogoFrameLayout = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogoFrameLayout == null) {
        break missingId;
      }

      id = R.id.airline_logo_imageview;
      CircularImageView airlineLogoImageview = (CircularImageView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineLogoImageview == null) {
        break missingId;
      }

      id = R.id.arrival_city_textview;
      BaseTextView arrivalCityTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalCityTextview == null) {
        break missingId;
      }

      id = R.id.arrival_time_textview;
      BaseTextView arrivalTimeTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTimeTextview == null) {
        break missingId;
      }

      id = R.id.current_price_textview;
      TextView currentPriceTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (currentPriceTextview == null) {
        break missingId;
      }

      id = R.id.depart_arrival_city_textview;
      BaseTextView departArrivalCityTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departArrivalCityTextview == null) {
        break missingId;
      }

      id = R.id.depart_arrival_time_textview;
      BaseTextView departArrivalTimeTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departArrivalTimeTextview == null) {
        break missingId;
      }

      id = R.id.depart_bullet;
      ImageView departBullet = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (departBullet == null) {
        break missingId;
      }

      id = R.id.depart_city_textview;
      BaseTextView departCityTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departCityTextview == null) {
        break missingId;
      }

      id = R.id.depart_flight_details_relativelayout;
      LinearLayout departFlightDetailsRelativelayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (departFlightDetailsRelativelayout == null) {
        break missingId;
      }

      id = R.id.depart_origin_destination_stops_layout;
      RelativeLayout departOriginDestinationStopsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (departOriginDestinationStopsLayout == null) {
        break missingId;
      }

      id = R.id.depart_time_relativelayout;
      LinearLayout departTimeRelativelayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (departTimeRelativelayout == null) {
        break missingId;
      }

      id = R.id.depart_time_textview;
      BaseTextView departTimeTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTimeTextview == null) {
        break missingId;
      }

      id = R.id.depart_total_stops;
      BaseTextView departTotalStops = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTotalStops == null) {
        break missingId;
      }

      id = R.id.depart_total_travel_time;
      BaseTextView departTotalTravelTime = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTotalTravelTime == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ecash_description;
      TextView ecashDescription = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (ecashDescription == null) {
        break missingId;
      }

      id = R.id.equal_fare_flight_count;
      RelativeLayout equalFareFlightCount = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (equalFareFlightCount == null) {
        break missingId;
      }

      id = R.id.equal_price_flight_count_text;
      TextView equalPriceFlightCountText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (equalPriceFlightCountText == null) {
        break missingId;
      }

      id = R.id.flight_code_textview;
      BaseTextView flightCodeTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (flightCodeTextview == null) {
        break missingId;
      }

      id = R.id.flight_details_depart_layout;
      LinearLayout flightDetailsDepartLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightDetailsDepartLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.logo_linearlayout;
      LinearLayout logoLinearlayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (logoLinearlayout == null) {
        break missingId;
      }

      id = R.id.main_linear_layout_id;
      LinearLayout mainLinearLayoutId = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainLinearLayoutId == null) {
        break missingId;
      }

      id = R.id.return_bullet;
      ImageView returnBullet = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (returnBullet == null) {
        break missingId;
      }

      id = R.id.return_city_textview;
      BaseTextView returnCityTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnCityTextview == null) {
        break missingId;
      }

      id = R.id.return_depart_view_seperator;
      // No cast on this lookup, so only a null result stops binding here.
      View returnDepartViewSeperator = ViewBindings2.findChildViewById(rootView, id);
      if (returnDepartViewSeperator == null) {
        break missingId;
      }

      id = R.id.return_flight_details_relativelayout;
      LinearLayout returnFlightDetailsRelativelayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (returnFlightDetailsRelativelayout == null) {
        break missingId;
      }

      id = R.id.return_time_textview;
      BaseTextView returnTimeTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnTimeTextview == null) {
        break missingId;
      }

      id = R.id.return_total_stops;
      BaseTextView returnTotalStops = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (returnTotalStops == null) {
        break missingId;
      }

      id = R.id.total_travel_time;
      BaseTextView totalTravelTime = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (totalTravelTime == null) {
        break missingId;
      }

      id = R.id.yatra_care_layout;
      // The last of the lookups; it is uncast like the separator above.
      View careLayout = ViewBindings2.findChildViewById(rootView, id);
      if (careLayout == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. Casting the root to LinearLayout
      // throws ClassCastException if the layout's root is of another type.
      return new InternationalRoundTripResultItemBinding((LinearLayout) rootView,
          airlineLogoFrameLayout, airlineLogoImageview, arrivalCityTextview, arrivalTimeTextview,
          currentPriceTextview, departArrivalCityTextview, departArrivalTimeTextview, departBullet,
          departCityTextview, departFlightDetailsRelativelayout, departOriginDestinationStopsLayout,
          departTimeRelativelayout, departTimeTextview, departTotalStops, departTotalTravelTime,
          description, ecashDescription, equalFareFlightCount, equalPriceFlightCountText,
          flightCodeTextview, flightDetailsDepartLayout, ivArrowRight, llDescription, logoLinearlayout,
          mainLinearLayoutId, returnBullet, returnCityTextview, returnDepartViewSeperator,
          returnFlightDetailsRelativelayout, returnTimeTextview, returnTotalStops, totalTravelTime,
          careLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no partial result: one missing view fails the whole bind, so callers cannot treat
    // any of these views as optional.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
