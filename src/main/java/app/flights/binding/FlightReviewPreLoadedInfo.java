/*
 * Collects eleven child views of the LinearLayout-rooted layout
 * R.layout.row_flight_review_pre_loaded_info into final fields: three ImageViews, one
 * CircularImageView and seven TextViews. Instances are created through bind, reached either
 * directly or from the inflate overloads after inflation and optional attachment to a parent. bind
 * performs the lookups in field order and stops at the first absent child, so a layout missing
 * several children reports only the earliest one. The private constructor only stores its
 * arguments, so every field is non-null once an instance exists.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

public final class FlightReviewPreLoadedInfo {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCentreClock;

  /**
   * Typed as CircularImageView, so the child with id iv_flight_icon must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView ivFlightIcon;

  @NonNull
  public final ImageView ivLeftDot;

  @NonNull
  public final ImageView ivRightDot;

  @NonNull
  public final TextView txtArrivalCityCode;

  @NonNull
  public final TextView txtArrivalTime;

  @NonNull
  public final TextView txtDepartCityCode;

  @NonNull
  public final TextView txtDepartTime;

  @NonNull
  public final TextView txtFlightDuration;

  @NonNull
  public final TextView txtFlightNumber;

  @NonNull
  public final TextView txtFlightType;

  /**
   * Parameter order must match the arguments in the return statement of bind; several parameters
   * share the TextView type, so a swap would still compile but bind the wrong views.
   */
  private FlightReviewPreLoadedInfo(@NonNull LinearLayout rootView, @NonNull ImageView ivCentreClock,
      @NonNull CircularImageView ivFlightIcon, @NonNull ImageView ivLeftDot,
      @NonNull ImageView ivRightDot, @NonNull TextView txtArrivalCityCode,
      @NonNull TextView txtArrivalTime, @NonNull TextView txtDepartCityCode,
      @NonNull TextView txtDepartTime, @NonNull TextView txtFlightDuration,
      @NonNull TextView txtFlightNumber, @NonNull TextView txtFlightType) {
    this.rootView = rootView;
    this.ivCentreClock = ivCentreClock;
    this.ivFlightIcon = ivFlightIcon;
    this.ivLeftDot = ivLeftDot;
    this.ivRightDot = ivRightDot;
    this.txtArrivalCityCode = txtArrivalCityCode;
    this.txtArrivalTime = txtArrivalTime;
    this.txtDepartCityCode = txtDepartCityCode;
    this.txtDepartTime = txtDepartTime;
    this.txtFlightDuration = txtFlightDuration;
    this.txtFlightNumber = txtFlightNumber;
    this.txtFlightType = txtFlightType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FlightReviewPreLoadedInfo inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightReviewPreLoadedInfo inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params at this point; attachment happens on the next
    // lines.
    View root = inflater.inflate(R.layout.row_flight_review_pre_loaded_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightReviewPreLoadedInfo bind(@NonNull View rootView) {
    int id;
    // Example: if txt_arrival_time and txt_flight_type are both absent, the lookup breaks at
    // txt_arrival_time, the sixth step, and the message names only that id.
    missingId: {
      id = R.id.iv_centre_clock;
      ImageView ivCentreClock = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCentreClock == null) {
        break missingId;
      }

      id = R.id.iv_flight_icon;
      // findChildViewById returns a plain View, so this cast relies on the layout declaring this
      // child as a CircularImageView.
      CircularImageView ivFlightIcon = (CircularImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivFlightIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_dot;
      ImageView ivLeftDot = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLeftDot == null) {
        break missingId;
      }

      id = R.id.iv_right_dot;
      ImageView ivRightDot = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRightDot == null) {
        break missingId;
      }

      id = R.id.txt_arrival_city_code;
      TextView txtArrivalCityCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalCityCode == null) {
        break missingId;
      }

      id = R.id.txt_arrival_time;
      TextView txtArrivalTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalTime == null) {
        break missingId;
      }

      id = R.id.txt_depart_city_code;
      TextView txtDepartCityCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDepartCityCode == null) {
        break missingId;
      }

      id = R.id.txt_depart_time;
      TextView txtDepartTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtDepartTime == null) {
        break missingId;
      }

      id = R.id.txt_flight_duration;
      TextView txtFlightDuration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtFlightDuration == null) {
        break missingId;
      }

      id = R.id.txt_flight_number;
      TextView txtFlightNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtFlightNumber == null) {
        break missingId;
      }

      id = R.id.txt_flight_type;
      TextView txtFlightType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtFlightType == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one, and getRoot
      // relies on that type.
      return new FlightReviewPreLoadedInfo((LinearLayout) rootView, ivCentreClock, ivFlightIcon,
          ivLeftDot, ivRightDot, txtArrivalCityCode, txtArrivalTime, txtDepartCityCode,
          txtDepartTime, txtFlightDuration, txtFlightNumber, txtFlightType);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
