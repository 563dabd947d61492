/*
 * Binds the flight_round_trip_fragment_shimmer_dummy_screen layout, exposing its arrow image and
 * four containers as typed fields under a FrameLayout root. inflate creates the layout and passes
 * its root to bind. bind checks each id in turn and throws a NullPointerException naming the first
 * one that is absent.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;
import util.ViewBindings2;

/**
 * The constructor is private, so instances come only from bind or inflate.
 */
public final class FlightRoundTripShimmerBinding2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Filled from R.id.flight_details_relativelayout, though it is typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout flightDetailsLayout;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final LinearLayout roundTripFrontLayout;

  /**
   * Filled from R.id.time_relativelayout and typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout timeLayout;

  private FlightRoundTripShimmerBinding2(@NonNull FrameLayout rootView,
      @NonNull ImageView arrowImage, @NonNull LinearLayout flightDetailsLayout,
      @NonNull LinearLayout logoLayout, @NonNull LinearLayout roundTripFrontLayout,
      @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.flightDetailsLayout = flightDetailsLayout;
    this.logoLayout = logoLayout;
    this.roundTripFrontLayout = roundTripFrontLayout;
    this.timeLayout = timeLayout;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightRoundTripShimmerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FlightRoundTripShimmerBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind; attaching happens
    // below.
    View root = inflater.inflate(R.layout.flight_round_trip_fragment_shimmer_dummy_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightRoundTripShimmerBinding2 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding the missing view's id; the message after
    // the block is built from it.
    missingId: {
      id = R.id.arrow_imageview;
      ImageView arrowImage = ViewBindings2.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.flight_details_relativelayout;
      LinearLayout flightDetailsLayout = ViewBindings2.findChildViewById(rootView, id);
      if (flightDetailsLayout == null) {
        break missingId;
      }

      id = R.id.logo_linearlayout;
      LinearLayout logoLayout = ViewBindings2.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.roundtrip_front_linearlayout;
      LinearLayout roundTripFrontLayout = ViewBindings2.findChildViewById(rootView, id);
      if (roundTripFrontLayout == null) {
        break missingId;
      }

      id = R.id.time_relativelayout;
      LinearLayout timeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // pass.
      return new FlightRoundTripShimmerBinding2((FrameLayout) rootView, arrowImage,
          flightDetailsLayout, logoLayout, roundTripFrontLayout, timeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
