/*
 * Binds the flight_header_round_trip layout, whose LinearLayout root holds one required TextView,
 * tvAirlineInfo. The inflate overloads create the view and delegate to bind, which either returns
 * a binding holding that TextView or throws an exception naming its missing ID.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class FlightHeaderRoundTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAirlineInfo;

  private FlightHeaderRoundTripBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAirlineInfo) {
    this.rootView = rootView;
    this.tvAirlineInfo = tvAirlineInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightHeaderRoundTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightHeaderRoundTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params. When attachToParent is true,
    // addView then adds the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.flight_header_round_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightHeaderRoundTripBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_airline_info;
      TextView tvAirlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAirlineInfo == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout but does hold the
      // TextView throws ClassCastException.
      return new FlightHeaderRoundTripBinding((LinearLayout) rootView, tvAirlineInfo);
    }
    // Reached only when tv_airline_info is absent, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
