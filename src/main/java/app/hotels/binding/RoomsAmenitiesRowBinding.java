/*
 * Binds the row_entire_property_rooms_amenities layout, whose root is a LinearLayout, and its one
 * txt_amenities text view. The inflate overloads inflate the layout and pass the root to bind.
 * bind throws with the ID's name when that child is missing.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class RoomsAmenitiesRowBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound; bind refuses to build the row without it.
   */
  @NonNull
  public final TextView amenitiesText;

  private RoomsAmenitiesRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amenitiesText) {
    this.rootView = rootView;
    this.amenitiesText = amenitiesText;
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
  public static RoomsAmenitiesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsAmenitiesRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.row_entire_property_rooms_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsAmenitiesRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // One lookup, so any exception raised here names txt_amenities.
    missingId: {
      id = R.id.txt_amenities;
      TextView amenitiesText = ViewBindings2.findChildViewById(rootView, id);
      if (amenitiesText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new RoomsAmenitiesRowBinding((LinearLayout) rootView, amenitiesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
