/*
 * Wraps the seat_detail_item_view layout and exposes its ConstraintLayout root twice, as the
 * private root and as the public rootLayout field, alongside eight required child views. The
 * inflate overloads pass the new root to bind. bind casts the root first and then checks each
 * child in a fixed order, throwing at the first one missing, so a built binding has no null field.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class SeatDetailItemViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and as getRoot's result, because bind passes the root for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView flightCode;

  @NonNull
  public final TextView flightToFrom;

  @NonNull
  public final CircularImageView icFlightSymbol;

  /**
   * Found by id lookup inside the root, unlike rootLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final LinearLayout llSeat;

  @NonNull
  public final ImageView seatImg;

  @NonNull
  public final TextView seatTxtCount;

  @NonNull
  public final TextView txtOnwards;

  private SeatDetailItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView flightCode,
      @NonNull TextView flightToFrom, @NonNull CircularImageView icFlightSymbol,
      @NonNull ConstraintLayout llMain, @NonNull LinearLayout llSeat,
      @NonNull ImageView seatImg, @NonNull TextView seatTxtCount, @NonNull TextView txtOnwards) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.flightCode = flightCode;
    this.flightToFrom = flightToFrom;
    this.icFlightSymbol = icFlightSymbol;
    this.llMain = llMain;
    this.llSeat = llSeat;
    this.seatImg = seatImg;
    this.seatTxtCount = seatTxtCount;
    this.txtOnwards = txtOnwards;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item's own root is returned. parent only lends layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.seat_detail_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatDetailItemViewBinding bind(@NonNull View rootView) {
    // Reports the id of the first required child view that is missing.
    int id;
    missingId: {
      // The root is not searched for but cast directly, so it needs no null check, and a root of
      // another class throws ClassCastException before any child lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // From here each lookup stores its id in id, so a break leaves id on the missing view. With
      // both ll_seat and txt_onwards absent, the report names ll_seat, the fifth lookup.
      TextView flightCode = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.flight_code);
      if (flightCode == null) {
        break missingId;
      }

      TextView flightToFrom = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.flight_to_from);
      if (flightToFrom == null) {
        break missingId;
      }

      CircularImageView icFlightSymbol = (CircularImageView) ViewBindings2.findChildViewById(rootView, id = R.id.ic_flight_symbol);
      if (icFlightSymbol == null) {
        break missingId;
      }

      ConstraintLayout llMain = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id = R.id.ll_main);
      if (llMain == null) {
        break missingId;
      }

      LinearLayout llSeat = (LinearLayout) ViewBindings2.findChildViewById(rootView, id = R.id.ll_seat);
      if (llSeat == null) {
        break missingId;
      }

      ImageView seatImg = (ImageView) ViewBindings2.findChildViewById(rootView, id = R.id.seatImg);
      if (seatImg == null) {
        break missingId;
      }

      TextView seatTxtCount = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.seat_txt_count);
      if (seatTxtCount == null) {
        break missingId;
      }

      TextView txtOnwards = (TextView) ViewBindings2.findChildViewById(rootView, id = R.id.txt_onwards);
      if (txtOnwards == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; rootLayout is given twice, once as the root.
      return new SeatDetailItemViewBinding(rootLayout, rootLayout, flightCode,
          flightToFrom, icFlightSymbol, llMain, llSeat, seatImg, seatTxtCount, txtOnwards);
    }
    // Maps the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
