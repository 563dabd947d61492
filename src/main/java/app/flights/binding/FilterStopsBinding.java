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
 * Binding class for filter_stops.xml layout
 *
 * This class provides type-safe access to the views in the stops filter layout:
 * - TextView for stops
 * - TextViews for filter options (Non Stop, 1 Stop, 1+ Stops)
 */
public final class FilterStopsBinding {
  /**
   * The same object as container, because bind passes the root view for both fields.
   */
  @NonNull
  private final LinearLayout root;

  /** Main container layout */
  @NonNull
  public final LinearLayout container;

  /** TextView for "1+ Stops" filter option */
  @NonNull
  public final TextView onePlusStopText;

  /** TextView for "Non Stop" filter option */
  @NonNull
  public final TextView nonStopText;

  /** TextView for "1 Stop" filter option */
  @NonNull
  public final TextView oneStopText;

  /** TextView for stops */
  @NonNull
  public final TextView stopsText;

  /**
   * Private, so instances come only from bind once all four text views are found.
   */
  private FilterStopsBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView onePlusStopText, @NonNull TextView nonStopText,
      @NonNull TextView oneStopText, @NonNull TextView stopsText) {
    this.root = root;
    this.container = container;
    this.onePlusStopText = onePlusStopText;
    this.nonStopText = nonStopText;
    this.oneStopText = oneStopText;
    this.stopsText = stopsText;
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
   * Inflates FilterStopsBinding from layout inflater.
   *
   * @param inflater LayoutInflater to inflate the layout
   * @param parent Optional parent ViewGroup
   * @param attachToParent Whether to attach inflated layout to parent
   * @return Inflated FilterStopsBinding instance
   */
  @NonNull
  public static FilterStopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned. Attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.filter_stops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates FilterStopsBinding from layout inflater without parent.
   *
   * @param inflater LayoutInflater to inflate the layout
   * @return Inflated FilterStopsBinding instance
   */
  @NonNull
  public static FilterStopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds FilterStopsBinding to an existing view hierarchy.
   * Validates all required views are present.
   *
   * @param rootView Root LinearLayout view
   * @return Bound FilterStopsBinding instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static FilterStopsBinding bind(@NonNull View rootView) {
    // The root IS the container in this layout
    LinearLayout container = (LinearLayout) rootView;

    // The root is cast before the labeled block. A root that is not a LinearLayout therefore
    // throws ClassCastException before any child lookup runs.
    int id;

    // Lookups run in the order 1+ stop, non stop, one stop, then stops. The first missing one ends
    // the block and is the only ID reported.
    missingId: {
      // === FILTER OPTION VIEWS ===
      id = R.id.tv_1_plus_stop;
      TextView onePlusStopText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (onePlusStopText == null) {
        break missingId;
      }

      id = R.id.tv_non_stop;
      TextView nonStopText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (nonStopText == null) {
        break missingId;
      }

      id = R.id.tv_one_stop;
      TextView oneStopText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (oneStopText == null) {
        break missingId;
      }

      id = R.id.tvStops;
      TextView stopsText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (stopsText == null) {
        break missingId;
      }

      // container is passed twice, so getRootLayout() and the container field always refer to the
      // same LinearLayout.
      return new FilterStopsBinding(container, container, onePlusStopText, nonStopText, 
          oneStopText, stopsText);
    }

    // id names the lookup that failed, so the message identifies the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
