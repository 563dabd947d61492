/*
 * Binds the fragment_flight_add_on_meal layout, a LinearLayout root with a single RecyclerView
 * child, to typed fields. Both inflate overloads delegate to bind, which throws if the
 * RecyclerView is absent.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightAddOnMealBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mealsRecyclerView;

  private FlightAddOnMealBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mealsRecyclerView) {
    this.rootView = rootView;
    this.mealsRecyclerView = mealsRecyclerView;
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
  public static FlightAddOnMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightAddOnMealBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_flight_add_on_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightAddOnMealBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so the error can name the missing view.
    int id;

    // With only one lookup, a break can only mean recycle_view_meals was not found, so the message
    // always names that id.
    missingId: {
      id = R.id.recycle_view_meals;
      RecyclerView mealsRecyclerView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (mealsRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FlightAddOnMealBinding((LinearLayout) rootView, mealsRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
