/*
 * Inflates or wraps an amenity list-item layout with a LinearLayout root and binds its image, its
 * name label and an inner LinearLayout. Inflation always goes through bind. bind resolves the
 * three children by ID in order and builds the binding only when all of them are found.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelAmenityListitemBinding {
  @NonNull
  public final ImageView amenityImage;

  @NonNull
  public final TextView amenityName;

  @NonNull
  public final LinearLayout amenityLayout;

  @NonNull
  private final LinearLayout rootView;

  private HotelAmenityListitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView amenityImage, @NonNull TextView amenityName,
      @NonNull LinearLayout amenityLayout) {
    this.rootView = rootView;
    this.amenityImage = amenityImage;
    this.amenityName = amenityName;
    this.amenityLayout = amenityLayout;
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
  public static HotelAmenityListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelAmenityListitemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hotel_amenity_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelAmenityListitemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was not found.
    // For example, a missing hotel_amenity_name leaves id at R.id.hotel_amenity_name.
    missingId: {
      id = R.id.hotel_amenity_imageview;
      ImageView amenityImage = ViewBindings2.findChildViewById(rootView, id);
      if (amenityImage == null) {
        break missingId;
      }

      id = R.id.hotel_amenity_name;
      TextView amenityName = ViewBindings2.findChildViewById(rootView, id);
      if (amenityName == null) {
        break missingId;
      }

      id = R.id.hotel_amenity_relative_layout;
      LinearLayout amenityLayout = ViewBindings2.findChildViewById(rootView, id);
      if (amenityLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new HotelAmenityListitemBinding((LinearLayout) rootView, amenityImage, amenityName,
          amenityLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
