/*
 * Collects typed references to the views of the check-in/check-out row layout so callers can reach
 * them without repeated lookups. bind is the single entry point: it resolves every child by ID in
 * a fixed order and builds the instance through the private constructor. Both inflate overloads
 * inflate the row layout and then hand its root to bind. Lookups stop at the first absent ID,
 * which is reported by name in a NullPointerException. The root is kept privately and exposed
 * through getRoot and getRootView, which return the same object.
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

public final class CheckInOutRowBinding {
  /**
   * The bound view itself, cast to LinearLayout in bind; kept private so it is reached only
   * through the two getters below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkInLayout;

  @NonNull
  public final LinearLayout checkOutLayout;

  @NonNull
  public final LinearLayout noRoomFoundLayout;

  @NonNull
  public final LinearLayout roomPaxDetailsLayout;

  @NonNull
  public final TextView checkInDateText;

  @NonNull
  public final TextView checkOutDateText;

  @NonNull
  public final TextView paxDetailsText;

  @NonNull
  public final TextView roomDetailsText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View noRoomFoundDivider;

  @NonNull
  public final View secondNoRoomFoundDivider;

  @NonNull
  public final View topDivider;

  /**
   * Private, so bind is the only caller; every instance therefore holds non-null references for
   * the root and all twelve child views.
   */
  private CheckInOutRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkInLayout, @NonNull LinearLayout checkOutLayout,
      @NonNull LinearLayout noRoomFoundLayout, @NonNull LinearLayout roomPaxDetailsLayout,
      @NonNull TextView checkInDateText, @NonNull TextView checkOutDateText,
      @NonNull TextView paxDetailsText, @NonNull TextView roomDetailsText,
      @NonNull View bottomDivider, @NonNull View noRoomFoundDivider,
      @NonNull View secondNoRoomFoundDivider, @NonNull View topDivider) {
    this.rootView = rootView;
    this.checkInLayout = checkInLayout;
    this.checkOutLayout = checkOutLayout;
    this.noRoomFoundLayout = noRoomFoundLayout;
    this.roomPaxDetailsLayout = roomPaxDetailsLayout;
    this.checkInDateText = checkInDateText;
    this.checkOutDateText = checkOutDateText;
    this.paxDetailsText = paxDetailsText;
    this.roomDetailsText = roomDetailsText;
    this.bottomDivider = bottomDivider;
    this.noRoomFoundDivider = noRoomFoundDivider;
    this.secondNoRoomFoundDivider = secondNoRoomFoundDivider;
    this.topDivider = topDivider;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootView, typed as View for callers that need only the general
    // type.
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CheckInOutRowBinding bind(@NonNull View view) {
    // Holds the resource ID of the lookup in progress; when a break leaves the labeled block it
    // still names the view that was not found, and the error code after the block reports that
    // value.
    int id;
    // Each break jumps past the return to the error code below, so the first missing view aborts
    // binding and later lookups never run. For example, if layout_check_in is found but
    // layout_check_out is not, id is left at R.id.layout_check_out and that is the name thrown.
    missingId: {
      id = R.id.layout_check_in;
      LinearLayout checkInLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (checkInLayout == null) {
        break missingId;
      }

      id = R.id.layout_check_out;
      LinearLayout checkOutLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (checkOutLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_room_found;
      LinearLayout noRoomFoundLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (noRoomFoundLayout == null) {
        break missingId;
      }

      id = R.id.layout_room_pax_details;
      LinearLayout roomPaxDetailsLayout = (LinearLayout) ViewBindings2.findChildViewById(view, id);
      if (roomPaxDetailsLayout == null) {
        break missingId;
      }

      id = R.id.txt_check_in_date;
      TextView checkInDateText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (checkInDateText == null) {
        break missingId;
      }

      id = R.id.txt_check_out_date;
      TextView checkOutDateText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (checkOutDateText == null) {
        break missingId;
      }

      id = R.id.txt_pax_details;
      TextView paxDetailsText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (paxDetailsText == null) {
        break missingId;
      }

      id = R.id.txt_room_details;
      TextView roomDetailsText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (roomDetailsText == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View bottomDivider = ViewBindings2.findChildViewById(view, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_no_room_found;
      View noRoomFoundDivider = ViewBindings2.findChildViewById(view, id);
      if (noRoomFoundDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_no_room_found1;
      View secondNoRoomFoundDivider = ViewBindings2.findChildViewById(view, id);
      if (secondNoRoomFoundDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_top;
      View topDivider = ViewBindings2.findChildViewById(view, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast needs the bound view itself to be
      // a LinearLayout, and it runs after the ID checks, so a wrong root type fails with
      // ClassCastException only once every child was found.
      return new CheckInOutRowBinding((LinearLayout) view, checkInLayout, checkOutLayout,
          noRoomFoundLayout, roomPaxDetailsLayout, checkInDateText, checkOutDateText,
          paxDetailsText, roomDetailsText, bottomDivider, noRoomFoundDivider,
          secondNoRoomFoundDivider, topDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view readably.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckInOutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInOutRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the inflater returns the row root itself rather than
    // the parent, which is what bind must receive; attaching is done separately below, and passing
    // attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.row_hotel_detail_check_in_and_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
