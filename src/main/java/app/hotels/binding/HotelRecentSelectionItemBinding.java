/*
 * Binds one recent-selection row whose RelativeLayout root holds a check-in date, two divider
 * texts, a duration, rooms, a hotel name, a rating bar and a details layout. inflate creates the
 * row, adds it to a parent if asked, then calls bind. bind looks up the eight children by id in
 * order and throws with the first missing one's name, so a returned binding has no null fields.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelRecentSelectionItemBinding {
  /**
   * The row's root, cast from the view given to bind and returned by both getters.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView checkInDateText;

  @NonNull
  public final TextView dividerText;

  @NonNull
  public final TextView secondDividerText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final RatingBar hotelRatingBar;

  @NonNull
  public final LinearLayout hotelDetailsLayout;

  @NonNull
  public final TextView hotelNameText;

  @NonNull
  public final TextView roomsText;

  /**
   * Six of the eight children are TextViews, so the compiler cannot catch swapped arguments; the
   * order must match the call at the end of bind.
   */
  private HotelRecentSelectionItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView checkInDateText, @NonNull TextView dividerText,
      @NonNull TextView secondDividerText, @NonNull TextView durationText,
      @NonNull RatingBar hotelRatingBar, @NonNull LinearLayout hotelDetailsLayout,
      @NonNull TextView hotelNameText, @NonNull TextView roomsText) {
    this.rootLayout = rootLayout;
    this.checkInDateText = checkInDateText;
    this.dividerText = dividerText;
    this.secondDividerText = secondDividerText;
    this.durationText = durationText;
    this.hotelRatingBar = hotelRatingBar;
    this.hotelDetailsLayout = hotelDetailsLayout;
    this.hotelNameText = hotelNameText;
    this.roomsText = roomsText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static HotelRecentSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root even when attachToParent
   * is false. When it is true, parent must be non-null, and the row is added before bind checks
   * its children.
   */
  @NonNull
  public static HotelRecentSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_recentselection_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If hoteL_ratingbar is absent, the four text lookups before it succeed, id is left at
   * R.id.hoteL_ratingbar, and the thrown message names that entry.
   */
  @NonNull
  public static HotelRecentSelectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkindate_textview;
      TextView checkInDateText = ViewBindings2.findView(rootView, id);
      if (checkInDateText == null) {
        break missingId;
      }

      id = R.id.divider_textview;
      TextView dividerText = ViewBindings2.findView(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.divider_textview1;
      TextView secondDividerText = ViewBindings2.findView(rootView, id);
      if (secondDividerText == null) {
        break missingId;
      }

      id = R.id.duration_textview;
      TextView durationText = ViewBindings2.findView(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.hoteL_ratingbar;
      RatingBar hotelRatingBar = ViewBindings2.findView(rootView, id);
      if (hotelRatingBar == null) {
        break missingId;
      }

      id = R.id.hotel_details_linearlayout;
      LinearLayout hotelDetailsLayout = ViewBindings2.findView(rootView, id);
      if (hotelDetailsLayout == null) {
        break missingId;
      }

      id = R.id.hotel_name_textview;
      TextView hotelNameText = ViewBindings2.findView(rootView, id);
      if (hotelNameText == null) {
        break missingId;
      }

      id = R.id.rooms_textview;
      TextView roomsText = ViewBindings2.findView(rootView, id);
      if (roomsText == null) {
        break missingId;
      }

      // Reached only with all eight children found; the RelativeLayout cast can still throw
      // ClassCastException.
      return new HotelRecentSelectionItemBinding((RelativeLayout) rootView, checkInDateText,
          dividerText, secondDividerText, durationText, hotelRatingBar, hotelDetailsLayout,
          hotelNameText, roomsText);
    }
    // Fails with Resources.NotFoundException instead if the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
