/*
 * Wraps the LinearLayout-rooted layout R.layout.flight_overview_item, exposing its ImageView and
 * TextView children as final fields. Instances come only from bind, called either directly on an
 * existing view or after inflate. bind needs both children present below the root, otherwise it
 * throws NullPointerException naming the missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class FlightOverviewItem2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imFlightOverviewImage;

  @NonNull
  public final TextView tvFlightOverviewName;

  private FlightOverviewItem2(@NonNull LinearLayout rootView,
      @NonNull ImageView imFlightOverviewImage, @NonNull TextView tvFlightOverviewName) {
    this.rootView = rootView;
    this.imFlightOverviewImage = imFlightOverviewImage;
    this.tvFlightOverviewName = tvFlightOverviewName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as a plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FlightOverviewItem2 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightOverviewItem2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_overview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightOverviewItem2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a failure names this image id when it is absent, or
      // the text id when only the image was found.
      id = R.id.im_flight_overview_image;
      ImageView imFlightOverviewImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imFlightOverviewImage == null) {
        break missingId;
      }

      id = R.id.tv_flight_overview_name;
      TextView tvFlightOverviewName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFlightOverviewName == null) {
        break missingId;
      }

      return new FlightOverviewItem2((LinearLayout) rootView, imFlightOverviewImage,
          tvFlightOverviewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
