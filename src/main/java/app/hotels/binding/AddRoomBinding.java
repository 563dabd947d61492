/*
 * Binds the views of the activity_hotel_add_room layout to typed final fields. Both inflate
 * overloads inflate that layout and pass the root to bind. bind looks up a button, two linear
 * layouts and a scroll view under the root, and builds the instance only when all four are found;
 * otherwise it throws with the missing ID's name. Each field is set once, so a binding always
 * points into the view tree it was built from.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class AddRoomBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout addRoomsLayout;

  @NonNull
  public final LinearLayout roomParentLayout;

  @NonNull
  public final ScrollView scrollView;

  private AddRoomBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull LinearLayout addRoomsLayout, @NonNull LinearLayout roomParentLayout,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.addRoomsLayout = addRoomsLayout;
    this.roomParentLayout = roomParentLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public View getRootView() {
    // Returns the same object as getRoot, typed as plain View.
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRoomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; adding happens below, so the root is added once.
    // Passing the parent still lets its layout params be applied to the root.
    View root = inflater.inflate(R.layout.activity_hotel_add_room, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves this block with id still holding the ID just tried. For example, if
    // done_button is found but lyt_add_rooms is not, the message names lyt_add_rooms.
    missingId: {
      id = R.id.done_button;
      Button doneButton = ViewBindings2.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.lyt_add_rooms;
      LinearLayout addRoomsLayout = ViewBindings2.findChildViewById(rootView, id);
      if (addRoomsLayout == null) {
        break missingId;
      }

      id = R.id.lyt_room_parent;
      LinearLayout roomParentLayout = ViewBindings2.findChildViewById(rootView, id);
      if (roomParentLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings2.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AddRoomBinding((RelativeLayout) rootView, doneButton, addRoomsLayout,
          roomParentLayout, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
