/*
 * Gives typed access to the two text views of the bus_seat_price_item layout and to its root
 * LinearLayout. inflate builds the view tree from that layout, optionally adds it to a parent, and
 * passes it to bind. bind finds each child by id and hands the results to the private constructor,
 * which only stores them. A missing child makes bind throw a NullPointerException naming that
 * child's id.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.bus.R;

public final class BusSeatPriceItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final YTextView tvSelectedBus;

  @NonNull
  public final YTextView tvSelectedPrice;

  private BusSeatPriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull YTextView tvSelectedBus,
      @NonNull YTextView tvSelectedPrice) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tvSelectedBus = tvSelectedBus;
    this.tvSelectedPrice = tvSelectedPrice;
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
  public static BusSeatPriceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both text views exist.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_selected_bus;
      YTextView tvSelectedBus = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBus == null) {
        break missingId;
      }

      id = R.id.tv_selected_price;
      YTextView tvSelectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPrice == null) {
        break missingId;
      }

      return new BusSeatPriceItemBinding((LinearLayout) rootView, rootContainer, tvSelectedBus,
          tvSelectedPrice);
    }
    // id still holds the first id that failed. For example, when both children are absent it is
    // R.id.tv_selected_bus, and getResourceName turns it into a name of the form
    // package:id/tv_selected_bus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BusSeatPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusSeatPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout parameters from parent.
    // A true attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.bus_seat_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
