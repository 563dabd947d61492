/*
 * Wraps the flight_overview_layout root, a LinearLayout, with no child view references; inflate
 * and bind produce only the root, and the binding holds nothing else.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class FlightOverviewBinding2 {
  @NonNull
  private final LinearLayout rootView;

  private FlightOverviewBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightOverviewBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightOverviewBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_overview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightOverviewBinding2 bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException naming rootView before the cast, since there are no
    // child ids whose lookup would report a problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FlightOverviewBinding2((LinearLayout) rootView);
  }
}
