/*
 * Binds the room-selection row layout, whose root is a CardView holding one required RecyclerView.
 * bind resolves that single child and throws if it is missing; inflate inflates the layout,
 * optionally adds it to the parent, and passes it to bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import util.ViewBindings2;

public final class RowHotelSelectRoomBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView roomsRecyclerView;

  private RowHotelSelectRoomBinding(@NonNull CardView rootView,
      @NonNull RecyclerView roomsRecyclerView) {
    this.rootView = rootView;
    this.roomsRecyclerView = roomsRecyclerView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHotelSelectRoomBinding bind(@NonNull View rootView) {
    // With only one required child no labeled block is needed; the null check throws directly,
    // naming roomsRecyclerView's resource ID.
    int id = R.id.roomsRecyclerView;
    RecyclerView roomsRecyclerView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
    if (roomsRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root is cast only after the child check, so a missing RecyclerView is reported before a
    // wrong root type would be.
    return new RowHotelSelectRoomBinding((CardView) rootView, roomsRecyclerView);
  }

  @NonNull
  public static RowHotelSelectRoomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_hotel_select_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHotelSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
