/*
 * Gives typed access to the root LinearLayout of R.layout.hotel_rooms_xml and to sixteen child
 * views in it. These include adult and child counters with increment and decrement images, room
 * heading texts and a child ages container. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up every child and either returns a fully populated instance or throws.
 * Every reference is final and set only through the private constructor, so an instance never
 * changes which views it points to.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelRoomsBinding {
  /**
   * Returned by getRoot; it is the object handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout childAgesLayout;

  @NonNull
  public final ImageView adultDecrementImage;

  @NonNull
  public final ImageView adultIncrementImage;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ImageView childDecrementImage;

  @NonNull
  public final ImageView childIncrementImage;

  @NonNull
  public final RelativeLayout roomHeadingLayout;

  @NonNull
  public final TextView roomCountText;

  @NonNull
  public final TextView roomHotelText;

  @NonNull
  public final LinearLayout roomLayoutParent;

  @NonNull
  public final TextView adultPassengerText;

  @NonNull
  public final TextView adultPassengerCountText;

  @NonNull
  public final TextView adultPassengerSubtext;

  @NonNull
  public final TextView childPassengerText;

  @NonNull
  public final TextView childPassengerCountText;

  @NonNull
  public final TextView childPassengerSubtext;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private HotelRoomsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout childAgesLayout,
      @NonNull ImageView adultDecrementImage, @NonNull ImageView adultIncrementImage,
      @NonNull ImageView cancelImage, @NonNull ImageView childDecrementImage,
      @NonNull ImageView childIncrementImage, @NonNull RelativeLayout roomHeadingLayout,
      @NonNull TextView roomCountText, @NonNull TextView roomHotelText,
      @NonNull LinearLayout roomLayoutParent, @NonNull TextView adultPassengerText,
      @NonNull TextView adultPassengerCountText, @NonNull TextView adultPassengerSubtext,
      @NonNull TextView childPassengerText, @NonNull TextView childPassengerCountText,
      @NonNull TextView childPassengerSubtext) {
    this.rootView = rootView;
    this.childAgesLayout = childAgesLayout;
    this.adultDecrementImage = adultDecrementImage;
    this.adultIncrementImage = adultIncrementImage;
    this.cancelImage = cancelImage;
    this.childDecrementImage = childDecrementImage;
    this.childIncrementImage = childIncrementImage;
    this.roomHeadingLayout = roomHeadingLayout;
    this.roomCountText = roomCountText;
    this.roomHotelText = roomHotelText;
    this.roomLayoutParent = roomLayoutParent;
    this.adultPassengerText = adultPassengerText;
    this.adultPassengerCountText = adultPassengerCountText;
    this.adultPassengerSubtext = adultPassengerSubtext;
    this.childPassengerText = childPassengerText;
    this.childPassengerCountText = childPassengerCountText;
    this.childPassengerSubtext = childPassengerSubtext;
  }

  /**
   * Same object as getRoot, typed as plain View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelRoomsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly, which lets parent supply layout params while the attach
    // is deferred. When attachToParent is true the root is added explicitly, so parent must be
    // non-null in that case or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hotel_rooms_xml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelRoomsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the statements
    // after the block run only when a view is missing. At that point id still holds the failing
    // identifier, because it is reassigned just before each lookup.
    missingId: {
      id = R.id.child_ages_linearlayout;
      LinearLayout childAgesLayout = ViewBindings2.findChildViewById(rootView, id);
      // Order decides which view is reported: only the first missing one in this sequence is
      // named. For example, if both img_cancel and txt_child_passenger are absent, the message
      // names img_cancel.
      if (childAgesLayout == null) {
        break missingId;
      }

      id = R.id.img_adult_decrement;
      ImageView adultDecrementImage = ViewBindings2.findChildViewById(rootView, id);
      if (adultDecrementImage == null) {
        break missingId;
      }

      id = R.id.img_adult_increment;
      ImageView adultIncrementImage = ViewBindings2.findChildViewById(rootView, id);
      if (adultIncrementImage == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView cancelImage = ViewBindings2.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.img_child_decrement;
      ImageView childDecrementImage = ViewBindings2.findChildViewById(rootView, id);
      if (childDecrementImage == null) {
        break missingId;
      }

      id = R.id.img_child_increment;
      ImageView childIncrementImage = ViewBindings2.findChildViewById(rootView, id);
      if (childIncrementImage == null) {
        break missingId;
      }

      id = R.id.rl_room_heading;
      RelativeLayout roomHeadingLayout = ViewBindings2.findChildViewById(rootView, id);
      if (roomHeadingLayout == null) {
        break missingId;
      }

      id = R.id.room_count_textview;
      TextView roomCountText = ViewBindings2.findChildViewById(rootView, id);
      if (roomCountText == null) {
        break missingId;
      }

      id = R.id.room_hotel_textview;
      TextView roomHotelText = ViewBindings2.findChildViewById(rootView, id);
      if (roomHotelText == null) {
        break missingId;
      }

      id = R.id.room_layout_parent;
      LinearLayout roomLayoutParent = ViewBindings2.findChildViewById(rootView, id);
      if (roomLayoutParent == null) {
        break missingId;
      }

      id = R.id.txt_adult_passenger;
      TextView adultPassengerText = ViewBindings2.findChildViewById(rootView, id);
      if (adultPassengerText == null) {
        break missingId;
      }

      id = R.id.txt_adult_passenger_count;
      TextView adultPassengerCountText = ViewBindings2.findChildViewById(rootView, id);
      if (adultPassengerCountText == null) {
        break missingId;
      }

      id = R.id.txt_adult_passenger_sutext;
      TextView adultPassengerSubtext = ViewBindings2.findChildViewById(rootView, id);
      if (adultPassengerSubtext == null) {
        break missingId;
      }

      id = R.id.txt_child_passenger;
      TextView childPassengerText = ViewBindings2.findChildViewById(rootView, id);
      if (childPassengerText == null) {
        break missingId;
      }

      id = R.id.txt_child_passenger_count;
      TextView childPassengerCountText = ViewBindings2.findChildViewById(rootView, id);
      if (childPassengerCountText == null) {
        break missingId;
      }

      id = R.id.txt_child_passenger_sutext;
      TextView childPassengerSubtext = ViewBindings2.findChildViewById(rootView, id);
      if (childPassengerSubtext == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout root to be a
      // LinearLayout; otherwise ClassCastException is thrown instead of the missing-view error.
      return new HotelRoomsBinding((LinearLayout) rootView, childAgesLayout, adultDecrementImage,
          adultIncrementImage, cancelImage, childDecrementImage, childIncrementImage,
          roomHeadingLayout, roomCountText, roomHotelText, roomLayoutParent, adultPassengerText,
          adultPassengerCountText, adultPassengerSubtext, childPassengerText,
          childPassengerCountText, childPassengerSubtext);
    }
    // getResourceName gives the full package:type/entry form, so a missing
    // txt_adult_passenger_sutext yields a message ending in id/txt_adult_passenger_sutext.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a descriptive NullPointerException rather than returning null, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
