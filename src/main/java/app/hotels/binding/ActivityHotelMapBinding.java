/*
 * Connects the views of the activity_hotel_map layout to typed final fields. inflate builds the
 * tree from that layout and passes its root to bind, which checks three required children in a
 * fixed order before calling the private constructor. If any one is absent, bind throws with that
 * view's resource name, so a constructed binding never holds null.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class ActivityHotelMapBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds the root view itself, not a child, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FloatingActionButton directionFabButton;

  /**
   * This field is kept as a plain View, so whatever view type sits under error_msg_include is
   * accepted without a cast.
   */
  @NonNull
  public final View errorMsgInclude;

  @NonNull
  public final LinearLayout layoutHotelMap;

  private ActivityHotelMapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull FloatingActionButton directionFabButton,
      @NonNull View errorMsgInclude, @NonNull LinearLayout layoutHotelMap) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.directionFabButton = directionFabButton;
    this.errorMsgInclude = errorMsgInclude;
    this.layoutHotelMap = layoutHotelMap;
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
  public static ActivityHotelMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotelMapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only shapes layout params.
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_hotel_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotelMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast needs no lookup and cannot trigger the missing-id path, but it throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The field directionFabButton is bound to direction_fab_btn, whose name differs from the
      // field's.
      id = R.id.direction_fab_btn;
      FloatingActionButton directionFabButton =
          (FloatingActionButton) ViewBindings2.findChildViewById(rootView, id);
      if (directionFabButton == null) {
        break missingId;
      }

      id = R.id.error_msg_include;
      View errorMsgInclude = ViewBindings2.findChildViewById(rootView, id);
      if (errorMsgInclude == null) {
        break missingId;
      }

      id = R.id.layout_hotel_map;
      LinearLayout layoutHotelMap = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutHotelMap == null) {
        break missingId;
      }

      return new ActivityHotelMapBinding((RelativeLayout) rootView, rootLayout, directionFabButton,
          errorMsgInclude, layoutHotelMap);
    }
    // id still holds the value from the failed step. For example, if only layout_hotel_map is
    // absent, the message names layout_hotel_map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
