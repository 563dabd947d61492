/*
 * Wraps a view tree built from the cab_drop_location_row layout: a LinearLayout root and three
 * TextViews, kept in fields so callers skip repeated lookups. Both inflate overloads build the
 * tree and pass it to bind. bind looks up each required view by id and throws at the first one
 * absent. It can also be called on its own for a row that is already inflated.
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

public final class CabDropLocationRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityKilometerTextView;

  @NonNull
  public final TextView cityNameTextView;

  @NonNull
  public final TextView fareTextView;

  private CabDropLocationRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityKilometerTextView, @NonNull TextView cityNameTextView,
      @NonNull TextView fareTextView) {
    this.rootView = rootView;
    this.cityKilometerTextView = cityKilometerTextView;
    this.cityNameTextView = cityNameTextView;
    this.fareTextView = fareTextView;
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
  public static CabDropLocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is created detached and takes no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabDropLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the row itself rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.cab_drop_location_row, parent, false);
    // With attachToParent true, parent must be non-null or this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabDropLocationRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.tv_city_kilo_meter;
      TextView cityKilometerTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cityKilometerTextView == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView cityNameTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cityNameTextView == null) {
        break missingId;
      }

      id = R.id.tv_fare;
      TextView fareTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (fareTextView == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CabDropLocationRowBinding((LinearLayout) rootView, cityKilometerTextView,
          cityNameTextView, fareTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
