package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Binding class for header_flight_layout.xml layout
 *
 * This class provides type-safe access to the views in the flight header layout:
 * - Header TextViews for different flight information categories
 *
 * Note: This is a simple layout with TextView headers only, for section headers
 * like Cabin, Check-in, Meal, and Seat
 */
public final class FlightHeaderBinding {
  /**
   * The top-level view returned by both getRoot and getRootLayout. bind sets it by casting the
   * view it receives.
   */
  @NonNull
  private final LinearLayout root;

  /** Header TextView for cabin information */
  @NonNull
  public final TextView cabinHeader;

  /** Header TextView for check-in information */
  @NonNull
  public final TextView checkInHeader;

  /** Header TextView for meal information */
  @NonNull
  public final TextView mealHeader;

  /** Header TextView for seat information */
  @NonNull
  public final TextView seatHeader;

  /**
   * Private, so every instance comes from bind with all four headers already checked for null.
   */
  private FlightHeaderBinding(@NonNull LinearLayout root, @NonNull TextView cabinHeader,
      @NonNull TextView checkInHeader, @NonNull TextView mealHeader, @NonNull TextView seatHeader) {
    this.root = root;
    this.cabinHeader = cabinHeader;
    this.checkInHeader = checkInHeader;
    this.mealHeader = mealHeader;
    this.seatHeader = seatHeader;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Gets the root layout of this binding.
   * @return The root LinearLayout container
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  /**
   * Inflates FlightHeaderBinding from layout inflater.
   *
   * @param inflater LayoutInflater to inflate the layout
   * @param parent Optional parent ViewGroup
   * @param attachToParent Whether to attach inflated layout to parent
   * @return Inflated FlightHeaderBinding instance
   */
  @NonNull
  public static FlightHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root and not the parent. Passing
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_flight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates FlightHeaderBinding from layout inflater without parent.
   *
   * @param inflater LayoutInflater to inflate the layout
   * @return Inflated FlightHeaderBinding instance
   */
  @NonNull
  public static FlightHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unapplied until a caller adds the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Binds FlightHeaderBinding to an existing view hierarchy.
   * Validates all required views are present.
   *
   * @param rootView Root LinearLayout view
   * @return Bound FlightHeaderBinding instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static FlightHeaderBinding bind(@NonNull View rootView) {
    int id;

    // Headers are checked in the order cabin, check-in, meal, seat. The first missing one ends the
    // lookups and is the only ID reported.
    missingId: {
      // === HEADER TEXT VIEWS ===
      id = R.id.tvHeaderCabin;
      TextView cabinHeader = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cabinHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderCheckIn;
      TextView checkInHeader = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (checkInHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderMeal;
      TextView mealHeader = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (mealHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderSeat;
      TextView seatHeader = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (seatHeader == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups pass. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FlightHeaderBinding((LinearLayout) rootView, cabinHeader, checkInHeader, 
          mealHeader, seatHeader);
    }

    // Reached only through a break, with id holding the missing view's ID for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
