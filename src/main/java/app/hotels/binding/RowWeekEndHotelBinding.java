/*
 * Binds the weekend hotel row, a RelativeLayout root with fifteen typed references: an ImageView,
 * a LinearLayout, a RatingBar, eleven TextViews, and the root itself exposed again as
 * itemClickableLayout. Callers either inflate the row or bind an existing one. bind checks
 * fourteen ids in turn and casts the root once along the way. It returns only when every lookup
 * succeeds and otherwise throws, naming the first absent id.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class RowWeekEndHotelBinding {
  /**
   * Same object as itemClickableLayout, so a listener set on either one applies to the whole row.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHotel;

  /**
   * Not looked up by id: bind assigns the root to it, so it can never be missing and is identical
   * to getRoot().
   */
  @NonNull
  public final RelativeLayout itemClickableLayout;

  @NonNull
  public final LinearLayout layoutWeekendGatewayOffer;

  @NonNull
  public final RatingBar rbHotel;

  @NonNull
  public final TextView tvBookFor;

  @NonNull
  public final TextView tvHotelAddress;

  @NonNull
  public final TextView tvHotelPrice;

  @NonNull
  public final TextView tvHotelname;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOffer1;

  @NonNull
  public final TextView tvOffer2;

  @NonNull
  public final TextView tvRoomLeft;

  @NonNull
  public final TextView tvTripRating;

  @NonNull
  public final TextView tvTripRatingDesc;

  /**
   * Receives the root twice, once as rootView and once as itemClickableLayout; both arguments are
   * the same view.
   */
  private RowWeekEndHotelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHotel,
      @NonNull RelativeLayout itemClickableLayout,
      @NonNull LinearLayout layoutWeekendGatewayOffer, @NonNull RatingBar rbHotel,
      @NonNull TextView tvBookFor, @NonNull TextView tvHotelAddress, @NonNull TextView tvHotelPrice,
      @NonNull TextView tvHotelname, @NonNull TextView tvMore, @NonNull TextView tvOffer,
      @NonNull TextView tvOffer1, @NonNull TextView tvOffer2, @NonNull TextView tvRoomLeft,
      @NonNull TextView tvTripRating, @NonNull TextView tvTripRatingDesc) {
    this.rootView = rootView;
    this.ivHotel = ivHotel;
    this.itemClickableLayout = itemClickableLayout;
    this.layoutWeekendGatewayOffer = layoutWeekendGatewayOffer;
    this.rbHotel = rbHotel;
    this.tvBookFor = tvBookFor;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelPrice = tvHotelPrice;
    this.tvHotelname = tvHotelname;
    this.tvMore = tvMore;
    this.tvOffer = tvOffer;
    this.tvOffer1 = tvOffer1;
    this.tvOffer2 = tvOffer2;
    this.tvRoomLeft = tvRoomLeft;
    this.tvTripRating = tvTripRating;
    this.tvTripRatingDesc = tvTripRatingDesc;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWeekEndHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no layout params from its layout_ attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWeekEndHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root rather than parent; attaching follows by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_week_end_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWeekEndHotelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_hotel;
      ImageView ivHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel == null) {
        break missingId;
      }

      // Taken from the root directly rather than by id, so no missing-id check applies; a root
      // that is not a RelativeLayout fails here with ClassCastException, before the remaining
      // lookups.
      RelativeLayout itemClickableLayout = (RelativeLayout) rootView;

      // Lookups continue after that cast; if this layout and tv_more were both absent, the error
      // would name only this one.
      id = R.id.layout_weekend_gateway_offer;
      LinearLayout layoutWeekendGatewayOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekendGatewayOffer == null) {
        break missingId;
      }

      id = R.id.rb_hotel;
      RatingBar rbHotel = ViewBindings.findChildViewById(rootView, id);
      if (rbHotel == null) {
        break missingId;
      }

      id = R.id.tv_book_for;
      TextView tvBookFor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookFor == null) {
        break missingId;
      }

      id = R.id.tv_hotel_address;
      TextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotel_price;
      TextView tvHotelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelPrice == null) {
        break missingId;
      }

      id = R.id.tv_hotelname;
      TextView tvHotelname = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelname == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      // tv_offer, tv_offer_1 and tv_offer_2 are three distinct ids, each required; a layout with
      // only tv_offer would fail at this step.
      id = R.id.tv_offer_1;
      TextView tvOffer1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer1 == null) {
        break missingId;
      }

      id = R.id.tv_offer_2;
      TextView tvOffer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer2 == null) {
        break missingId;
      }

      id = R.id.tv_room_left;
      TextView tvRoomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomLeft == null) {
        break missingId;
      }

      id = R.id.tv_trip_rating;
      TextView tvTripRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTripRating == null) {
        break missingId;
      }

      id = R.id.tv_trip_rating_desc;
      TextView tvTripRatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTripRatingDesc == null) {
        break missingId;
      }

      // The root is cast again here; it already passed the same cast above, so this cast cannot
      // fail.
      return new RowWeekEndHotelBinding((RelativeLayout) rootView, ivHotel, itemClickableLayout,
          layoutWeekendGatewayOffer, rbHotel, tvBookFor, tvHotelAddress, tvHotelPrice, tvHotelname,
          tvMore, tvOffer, tvOffer1, tvOffer2, tvRoomLeft, tvTripRating, tvTripRatingDesc);
    }
    // Entered only by a break; it names the id of the failed lookup, so a row missing tv_room_left
    // reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
