/*
 * Wraps the shimmer placeholder layout
 * R.layout.international_flight_result_round_fetcher_fragment_shimmer and exposes only its
 * LinearLayout root. No child views are looked up, so bind cannot fail on a missing id; it only
 * rejects a null root and casts the root.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

public final class FlightResultShimmerBinding {
  @NonNull
  private final LinearLayout rootView;

  private FlightResultShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FlightResultShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightResultShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.international_flight_result_round_fetcher_fragment_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightResultShimmerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null never throws, and
    // would produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FlightResultShimmerBinding((LinearLayout) rootView);
  }
}
