/*
 * Wraps the international_branded_fare_fragment layout in an object with a ConstraintLayout root
 * and 37 required child views, each held in a public final field. inflate builds the view tree and
 * passes it to bind, and bind can also be called directly on a tree that already exists. bind
 * looks up every child by resource id in one fixed order and casts it to its field type. It then
 * passes all of them to the private constructor or throws, naming the first id it could not find.
 * The fields are final, so the references cannot change after construction.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

import util.ViewBindings2;

/**
 * The constructor is private, so instances come only from bind, and every instance has all 37
 * children present and typed.
 */
public final class InternationalBrandedFareBinding {
  /**
   * Kept private and exposed through getRoot, so the root reference stays fixed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalCode;

  @NonNull
  public final TextView arrivalDate;

  /**
   * Typed as BaseTextView from the shared customviews package, so the layout must declare that
   * class or a subclass here; a plain TextView would be found but fail the cast.
   */
  @NonNull
  public final BaseTextView arrivalTimeTextView;

  /**
   * Here this is a Button, so bind casts to Button; a layout that uses a plain TextView under
   * btn_book_now throws ClassCastException.
   */
  @NonNull
  public final Button btnBookNow;

  /**
   * Comes from androidx cardview, so that library must be on the classpath for bind to load.
   */
  @NonNull
  public final CardView cardView;

  /**
   * A nested ConstraintLayout, separate from rootView, although both have the same class.
   */
  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final TextView classTypeTV;

  @NonNull
  public final RelativeLayout dateLayout;

  /**
   * Like arrivalTimeTextView, this must be a BaseTextView in the layout, or the cast in bind
   * fails.
   */
  @NonNull
  public final BaseTextView departTimeTextView;

  @NonNull
  public final TextView departureDate;

  @NonNull
  public final TextView destCode;

  /**
   * Held as plain View with no cast in bind, so any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout flightTimeTaken;

  @NonNull
  public final LinearLayout frontLinearLayout;

  @NonNull
  public final ImageView ivAirlineLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutFlightArrival;

  @NonNull
  public final LinearLayout layoutFlightDetails;

  /**
   * Also a BaseTextView, with the same cast requirement as the other BaseTextView fields.
   */
  @NonNull
  public final BaseTextView layoverDetailsTextView;

  @NonNull
  public final LinearLayout llBrandedFareParent;

  @NonNull
  public final LinearLayout llBrandedServices;

  @NonNull
  public final LinearLayout llFlightName;

  @NonNull
  public final LinearLayout llLocationLayout;

  @NonNull
  public final RelativeLayout rlCardView;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvFarePackage;

  /**
   * An androidx NestedScrollView, so the cast in bind needs that exact class or a subclass, not
   * the framework ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A Material components TabLayout; this class adds no tabs or listeners to it.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textDestination;

  @NonNull
  public final TextView tvCarbonEmissions;

  /**
   * Another BaseTextView field; tv_duration must be declared with that class.
   */
  @NonNull
  public final BaseTextView tvDuration;

  @NonNull
  public final TextView tvEcash;

  @NonNull
  public final TextView tvFlightName;

  @NonNull
  public final TextView tvFlightNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTravellers;

  /**
   * All 38 arguments are positional, and many share a type, so swapping two TextViews compiles but
   * silently mislabels fields. The call at the end of bind must follow exactly this order.
   */
  private InternationalBrandedFareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalCode, @NonNull TextView arrivalDate,
      @NonNull BaseTextView arrivalTimeTextView, @NonNull Button btnBookNow,
      @NonNull CardView cardView, @NonNull ConstraintLayout clFooter,
      @NonNull TextView classTypeTV, @NonNull RelativeLayout dateLayout,
      @NonNull BaseTextView departTimeTextView, @NonNull TextView departureDate,
      @NonNull TextView destCode, @NonNull View divider, @NonNull LinearLayout flightTimeTaken,
      @NonNull LinearLayout frontLinearLayout, @NonNull ImageView ivAirlineLogo,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutFlightArrival,
      @NonNull LinearLayout layoutFlightDetails, @NonNull BaseTextView layoverDetailsTextView,
      @NonNull LinearLayout llBrandedFareParent, @NonNull LinearLayout llBrandedServices,
      @NonNull LinearLayout llFlightName, @NonNull LinearLayout llLocationLayout,
      @NonNull RelativeLayout rlCardView, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvFarePackage, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabLayout, @NonNull TextView textDestination,
      @NonNull TextView tvCarbonEmissions, @NonNull BaseTextView tvDuration,
      @NonNull TextView tvEcash, @NonNull TextView tvFlightName, @NonNull TextView tvFlightNumber,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount, @NonNull TextView tvTravellers) {
    // Each assignment copies a reference and nothing more; no view is changed or configured here.
    this.rootView = rootView;
    this.arrivalCode = arrivalCode;
    this.arrivalDate = arrivalDate;
    this.arrivalTimeTextView = arrivalTimeTextView;
    this.btnBookNow = btnBookNow;
    this.cardView = cardView;
    this.clFooter = clFooter;
    this.classTypeTV = classTypeTV;
    this.dateLayout = dateLayout;
    this.departTimeTextView = departTimeTextView;
    this.departureDate = departureDate;
    this.destCode = destCode;
    this.divider = divider;
    this.flightTimeTaken = flightTimeTaken;
    this.frontLinearLayout = frontLinearLayout;
    this.ivAirlineLogo = ivAirlineLogo;
    this.ivClose = ivClose;
    this.layoutFlightArrival = layoutFlightArrival;
    this.layoutFlightDetails = layoutFlightDetails;
    this.layoverDetailsTextView = layoverDetailsTextView;
    this.llBrandedFareParent = llBrandedFareParent;
    this.llBrandedServices = llBrandedServices;
    this.llFlightName = llFlightName;
    this.llLocationLayout = llLocationLayout;
    this.rlCardView = rlCardView;
    this.rlHeader = rlHeader;
    this.rvFarePackage = rvFarePackage;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.textDestination = textDestination;
    this.tvCarbonEmissions = tvCarbonEmissions;
    this.tvDuration = tvDuration;
    this.tvEcash = tvEcash;
    this.tvFlightName = tvFlightName;
    this.tvFlightNumber = tvFlightNumber;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTravellers = tvTravellers;
  }

  /**
   * Returns the same object as getRoot, typed as View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalBrandedFareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static InternationalBrandedFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without attaching it. The addView below then attaches the view only when the
    // caller asks.
    View root = inflater.inflate(R.layout.international_branded_fare_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalBrandedFareBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so breaking out leaves id holding the first missing
    // view in this sequence. For example, if arrivalCode and arrivalDate are found but
    // arrival_time_textview is not, id equals R.id.arrival_time_textview, and no later ids are
    // checked.
    missingId: {
      id = R.id.arrivalCode;
      TextView arrivalCode = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalCode == null) {
        break missingId;
      }

      id = R.id.arrivalDate;
      TextView arrivalDate = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalDate == null) {
        break missingId;
      }

      id = R.id.arrival_time_textview;
      // The lookup can succeed and the cast still throw ClassCastException if the view under this
      // id is not a BaseTextView.
      BaseTextView arrivalTimeTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (arrivalTimeTextView == null) {
        break missingId;
      }

      id = R.id.btn_book_now;
      // The cast here is to Button, while other bindings hold their book-now view as TextView; the
      // two layouts are checked separately.
      Button btnBookNow = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.classTypeTV;
      TextView classTypeTV = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (classTypeTV == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      RelativeLayout dateLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.depart_time_textview;
      BaseTextView departTimeTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (departTimeTextView == null) {
        break missingId;
      }

      id = R.id.departureDate;
      TextView departureDate = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (departureDate == null) {
        break missingId;
      }

      id = R.id.destCode;
      TextView destCode = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (destCode == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast follows, so the null check is the only requirement for divider.
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flightTimeTaken;
      LinearLayout flightTimeTaken = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (flightTimeTaken == null) {
        break missingId;
      }

      id = R.id.front_linear_layout;
      LinearLayout frontLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (frontLinearLayout == null) {
        break missingId;
      }

      id = R.id.iv_airline_logo;
      ImageView ivAirlineLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivAirlineLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutFlightArrival;
      LinearLayout layoutFlightArrival = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightArrival == null) {
        break missingId;
      }

      id = R.id.layoutFlightDetails;
      LinearLayout layoutFlightDetails = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutFlightDetails == null) {
        break missingId;
      }

      id = R.id.layover_details_textview;
      BaseTextView layoverDetailsTextView = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (layoverDetailsTextView == null) {
        break missingId;
      }

      id = R.id.ll_branded_fare_parent;
      LinearLayout llBrandedFareParent = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llBrandedFareParent == null) {
        break missingId;
      }

      id = R.id.ll_branded_services;
      LinearLayout llBrandedServices = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llBrandedServices == null) {
        break missingId;
      }

      id = R.id.ll_flight_name;
      LinearLayout llFlightName = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFlightName == null) {
        break missingId;
      }

      id = R.id.ll_location_layout;
      LinearLayout llLocationLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llLocationLayout == null) {
        break missingId;
      }

      id = R.id.rl_card_view;
      RelativeLayout rlCardView = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rlCardView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_fare_package;
      // The lookups from here on run only if all earlier children were found, so a missing view
      // near the top hides any later missing ones from the message.
      RecyclerView rvFarePackage = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (rvFarePackage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings2.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A TabLayout lookup with the same null-then-break pattern; a view of another class under
      // tabLayout throws ClassCastException instead.
      TabLayout tabLayout = (TabLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textDestination;
      TextView textDestination = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (textDestination == null) {
        break missingId;
      }

      id = R.id.tv_carbon_emissions;
      TextView tvCarbonEmissions = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvCarbonEmissions == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      BaseTextView tvDuration = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_ecash;
      TextView tvEcash = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvEcash == null) {
        break missingId;
      }

      id = R.id.tv_flight_name;
      TextView tvFlightName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFlightName == null) {
        break missingId;
      }

      id = R.id.tv_flight_number;
      TextView tvFlightNumber = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFlightNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_travellers;
      TextView tvTravellers = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvTravellers == null) {
        break missingId;
      }

      // The root cast runs only after all 37 children are found; a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new InternationalBrandedFareBinding((ConstraintLayout) rootView, arrivalCode,
          arrivalDate, arrivalTimeTextView, btnBookNow, cardView, clFooter, classTypeTV, dateLayout,
          departTimeTextView, departureDate, destCode, divider, flightTimeTaken, frontLinearLayout,
          ivAirlineLogo, ivClose, layoutFlightArrival, layoutFlightDetails, layoverDetailsTextView,
          llBrandedFareParent, llBrandedServices, llFlightName, llLocationLayout, rlCardView,
          rlHeader, rvFarePackage, scrollView, tabLayout, textDestination, tvCarbonEmissions,
          tvDuration, tvEcash, tvFlightName, tvFlightNumber, tvTitle, tvTotalAmount, tvTravellers);
    }
    // getResourceName turns the last id set in the block into its full resource name, so the
    // message reads as a name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
