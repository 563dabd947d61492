/*
 * Binds the RelativeLayout root of hotel_description_view to its single RecyclerView child.
 * inflate builds the tree and delegates to bind, which either returns a binding with that child or
 * throws.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelDescriptionViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView hotelDescRecyclerView;

  private HotelDescriptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView hotelDescRecyclerView) {
    this.rootView = rootView;
    this.hotelDescRecyclerView = hotelDescRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static HotelDescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelDescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching, if requested, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.hotel_description_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelDescriptionViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    // With one lookup, the only possible failure is hotel_desc_recycler_view, and id still holds
    // it when the block is left.
    missingId: {
      id = R.id.hotel_desc_recycler_view;
      RecyclerView hotelDescRecyclerView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelDescRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout and the child a RecyclerView, else a ClassCastException
      // arises instead of the missing-view error.
      return new HotelDescriptionViewBinding((RelativeLayout) rootView, hotelDescRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
