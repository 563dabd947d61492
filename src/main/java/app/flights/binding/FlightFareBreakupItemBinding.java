/*
 * Holds typed references to the views of one fare-breakup row built from
 * R.layout.flight_fare_breakup_item_view_layout. inflate creates the row and passes its root to
 * bind, which resolves each child id in order and constructs the object only when all of them are
 * present; otherwise it throws a NullPointerException naming the first missing id. The root
 * RelativeLayout is stored twice, as the private root behind getRoot and as the public
 * fareBreakupRoot.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;
import util.ViewBindings2;

public final class FlightFareBreakupItemBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivDropdownIcon;

  @NonNull
  public final ImageView ivRemoveIcon;

  @NonNull
  public final LinearLayout llExpandedFareBreakup;

  @NonNull
  public final LinearLayout llFareBreakupLabel;

  /**
   * Same object as the private root; bind passes the cast root into both constructor slots.
   */
  @NonNull
  public final RelativeLayout fareBreakupRoot;

  @NonNull
  public final TextView tvFareBreakupAmount;

  @NonNull
  public final TextView tvFareBreakupLabel;

  /**
   * Typed as plain View, so bind applies no cast here and accepts any widget at this id.
   */
  @NonNull
  public final View viewFareBreakupDivider;

  private FlightFareBreakupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDropdownIcon, @NonNull ImageView ivRemoveIcon,
      @NonNull LinearLayout llExpandedFareBreakup, @NonNull LinearLayout llFareBreakupLabel,
      @NonNull RelativeLayout fareBreakupRoot, @NonNull TextView tvFareBreakupAmount,
      @NonNull TextView tvFareBreakupLabel, @NonNull View viewFareBreakupDivider) {
    this.rootLayout = rootView;
    this.ivDropdownIcon = ivDropdownIcon;
    this.ivRemoveIcon = ivRemoveIcon;
    this.llExpandedFareBreakup = llExpandedFareBreakup;
    this.llFareBreakupLabel = llFareBreakupLabel;
    this.fareBreakupRoot = fareBreakupRoot;
    this.tvFareBreakupAmount = tvFareBreakupAmount;
    this.tvFareBreakupLabel = tvFareBreakupLabel;
    this.viewFareBreakupDivider = viewFareBreakupDivider;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FlightFareBreakupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it; inflating
   * with attachToRoot false keeps the returned view the row's own root, which bind expects.
   */
  @NonNull
  public static FlightFareBreakupItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flight_fare_breakup_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightFareBreakupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dropdown_icon;
      ImageView ivDropdownIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivDropdownIcon == null) {
        break missingId;
      }

      id = R.id.iv_remove_icon;
      ImageView ivRemoveIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (ivRemoveIcon == null) {
        break missingId;
      }

      id = R.id.ll_expanded_fare_breakup;
      LinearLayout llExpandedFareBreakup =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llExpandedFareBreakup == null) {
        break missingId;
      }

      id = R.id.ll_fare_breakup_label;
      LinearLayout llFareBreakupLabel =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llFareBreakupLabel == null) {
        break missingId;
      }

      // This step cannot trigger the break; if the root is not a RelativeLayout, a
      // ClassCastException is thrown here, after the four lookups above have succeeded.
      RelativeLayout fareBreakupRoot = (RelativeLayout) rootView;

      id = R.id.tv_fare_breakup_amount;
      TextView tvFareBreakupAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFareBreakupAmount == null) {
        break missingId;
      }

      id = R.id.tv_fare_breakup_label;
      TextView tvFareBreakupLabel = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvFareBreakupLabel == null) {
        break missingId;
      }

      id = R.id.view_fare_breakup_divider;
      // With no cast, only a null result can end the binding at this id.
      View viewFareBreakupDivider = ViewBindings2.findChildViewById(rootView, id);
      if (viewFareBreakupDivider == null) {
        break missingId;
      }

      // fareBreakupRoot fills both the root slot and the public field, so getRoot() ==
      // fareBreakupRoot holds for every instance.
      return new FlightFareBreakupItemBinding(fareBreakupRoot, ivDropdownIcon,
          ivRemoveIcon, llExpandedFareBreakup, llFareBreakupLabel, fareBreakupRoot,
          tvFareBreakupAmount, tvFareBreakupLabel, viewFareBreakupDivider);
    }
    // Example: a row missing tv_fare_breakup_label leaves id at R.id.tv_fare_breakup_label, and
    // the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
