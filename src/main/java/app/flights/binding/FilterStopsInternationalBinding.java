/*
 * Holds typed references to the views of a stop-count filter layout: a LinearLayout root and four
 * TextViews. Both inflate overloads create the layout and hand its root to bind, and bind can also
 * be called directly on a view that is already inflated. If any of the four IDs is absent, bind
 * throws a NullPointerException that names the first one it could not find.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;
import util.ViewBindings2;

public final class FilterStopsInternationalBinding {
  /**
   * This is the same object as rootContainer, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvOnePlusStop;

  @NonNull
  public final TextView tvNonStop;

  @NonNull
  public final TextView tvOneStop;

  @NonNull
  public final TextView tvStops;

  private FilterStopsInternationalBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView tvOnePlusStop,
      @NonNull TextView tvNonStop, @NonNull TextView tvOneStop, @NonNull TextView tvStops) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.tvOnePlusStop = tvOnePlusStop;
    this.tvNonStop = tvNonStop;
    this.tvOneStop = tvOneStop;
    this.tvStops = tvStops;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FilterStopsInternationalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterStopsInternationalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root that bind needs rather
    // than parent. Attaching is done by hand below, and when attachToParent is true a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.filter_stops_international, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterStopsInternationalBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if child IDs are also absent.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id on the view that
    // failed. The label and the String declared below may share a name because Java keeps labels
    // and variables in separate namespaces.
    missingId: {
      id = R.id.tv_1_plus_stop;
      TextView tv1PlusStop = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tv1PlusStop == null) {
        break missingId;
      }

      id = R.id.tv_non_stop;
      TextView tvNonStop = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvNonStop == null) {
        break missingId;
      }

      id = R.id.tv_one_stop;
      TextView tvOneStop = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvOneStop == null) {
        break missingId;
      }

      id = R.id.tvStops;
      TextView tvStops = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvStops == null) {
        break missingId;
      }

      // The root is passed twice, filling both the private root field and the public rootContainer
      // field.
      return new FilterStopsInternationalBinding(rootLayout, rootLayout, tv1PlusStop,
          tvNonStop, tvOneStop, tvStops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
