package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

import util.ViewBindings2;

/**
 * Binding class for flight_review_fragment_preloader_screen.xml layout
 *
 * This class provides type-safe access to preloader views for flight review:
 * - Layout shimmer container for loading animation
 * - Selected flights container
 */
public final class FlightReviewPreloaderBinding {
  @NonNull
  private final LinearLayout root;

  /** Shimmer layout container for loading animation */
  @NonNull
  public final LinearLayout shimmerLayout;

  /** Container for selected flights */
  @NonNull
  public final LinearLayout selectedFlightsLayout;

  /**
   * Private, so instances come only from bind after both containers are found.
   */
  private FlightReviewPreloaderBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout shimmerLayout, @NonNull LinearLayout selectedFlightsLayout) {
    this.root = root;
    this.shimmerLayout = shimmerLayout;
    this.selectedFlightsLayout = selectedFlightsLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Gets the root layout of this binding.
   * @return The root LinearLayout
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  /**
   * Inflates FlightReviewPreloaderBinding from layout inflater.
   *
   * @param inflater LayoutInflater to inflate the layout
   * @param parent Optional parent ViewGroup
   * @param attachToParent Whether to attach inflated layout to parent
   * @return Inflated FlightReviewPreloaderBinding instance
   */
  @NonNull
  public static FlightReviewPreloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned. When attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.flight_review_fragment_preloader_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates FlightReviewPreloaderBinding from layout inflater without parent.
   *
   * @param inflater LayoutInflater to inflate the layout
   * @return Inflated FlightReviewPreloaderBinding instance
   */
  @NonNull
  public static FlightReviewPreloaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  /**
   * Binds FlightReviewPreloaderBinding to an existing view hierarchy.
   * Validates all required views are present.
   *
   * @param rootView Root view of the layout
   * @return Bound FlightReviewPreloaderBinding instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static FlightReviewPreloaderBinding bind(@NonNull View rootView) {
    int id;

    // The shimmer container is checked before the selected-flights container. If both are missing,
    // only the shimmer ID is reported.
    missingId: {
      // === SHIMMER LAYOUT CONTAINER ===
      id = R.id.layout_flight_review_shimmer;
      LinearLayout shimmerLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // === SELECTED FLIGHTS LAYOUT ===
      id = R.id.layout_selected_flights;
      LinearLayout selectedFlightsLayout =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (selectedFlightsLayout == null) {
        break missingId;
      }

      // The root cast runs after both lookups. A root that is not a LinearLayout throws
      // ClassCastException, not the missing-view exception.
      return new FlightReviewPreloaderBinding((LinearLayout) rootView, shimmerLayout, 
          selectedFlightsLayout);
    }

    // id keeps the value from the failed lookup, so the message names that view's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
