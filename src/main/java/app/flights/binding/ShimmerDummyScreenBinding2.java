/*
 * Wraps the inflated one-way flight placeholder screen, a FrameLayout root with an arrow image,
 * three LinearLayouts and a struck-price text, as typed fields. The inflate overloads inflate the
 * layout and pass its root to bind, which finds the five children by ID in order. A missing child
 * ends bind with a NullPointerException naming its resource.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ShimmerDummyScreenBinding2 {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout flightDetailsLayout;

  @NonNull
  public final LinearLayout frontLayout;

  @NonNull
  public final TextView strikedPriceText;

  /**
   * Bound to the time_relativelayout ID but typed as LinearLayout, so that view must be a
   * LinearLayout or a subclass of one.
   */
  @NonNull
  public final LinearLayout timeLayout;

  private ShimmerDummyScreenBinding2(@NonNull FrameLayout root, @NonNull ImageView arrowImage,
      @NonNull LinearLayout flightDetailsLayout, @NonNull LinearLayout frontLayout,
      @NonNull TextView strikedPriceText, @NonNull LinearLayout timeLayout) {
    this.root = root;
    this.arrowImage = arrowImage;
    this.flightDetailsLayout = flightDetailsLayout;
    this.frontLayout = frontLayout;
    this.strikedPriceText = strikedPriceText;
    this.timeLayout = timeLayout;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerDummyScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView rather than by the inflater, and only when attachToParent is
   * true; a null parent with true fails at addView.
   */
  @NonNull
  public static ShimmerDummyScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_one_way_fragment_shimmer_dummy_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from the arrow image to the time layout, and the first null result decides which
   * ID is reported.
   */
  @NonNull
  public static ShimmerDummyScreenBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_imageview;
      ImageView arrowImage = ViewBindings2.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.flight_details_relativelayout;
      // Like timeLayout, this ID names a relative layout but the field is a LinearLayout.
      LinearLayout flightDetailsLayout = ViewBindings2.findChildViewById(rootView, id);
      if (flightDetailsLayout == null) {
        break missingId;
      }

      id = R.id.front_linearlayout;
      LinearLayout frontLayout = ViewBindings2.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.striked_price_textview;
      TextView strikedPriceText = ViewBindings2.findChildViewById(rootView, id);
      if (strikedPriceText == null) {
        break missingId;
      }

      id = R.id.time_relativelayout;
      LinearLayout timeLayout = ViewBindings2.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found; a root of another type
      // throws a ClassCastException here.
      return new ShimmerDummyScreenBinding2((FrameLayout) rootView, arrowImage, flightDetailsLayout,
          frontLayout, strikedPriceText, timeLayout);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
