/*
 * Binds the views of layout p2p1_confirmation_inner_2 to typed fields. inflate builds the view
 * tree from the layout resource, optionally adds it to a parent, and hands its root to bind. bind
 * looks up nineteen child views by id in a fixed order. Once all of them are found, it passes them
 * and the root, cast to ScrollView, to the private constructor. Every field is final and set once,
 * so one binding describes exactly one inflated tree.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;
import com.zalritro.cars.widgets.RoundedImageView;

import util.ViewBindings2;

public final class P2p1ConfirmationInner2Binding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and reached only through getRoot. bind casts it to
   * ScrollView, so the layout's outermost element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is a child view that bind found under the matching id. None is null
   * once an instance exists, because bind throws instead of constructing when any lookup fails.
   */
  @NonNull
  public final TextView cabDetailsText;

  @NonNull
  public final CardView driverDetailsTile;

  /**
   * Typed as the app's RoundedImageView rather than a plain ImageView, so the view with id
   * driverImage must be of that class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView driverImage;

  @NonNull
  public final TextView driverNameTextView;

  @NonNull
  public final TextView driverRatingText;

  @NonNull
  public final LinearLayout dropLayout;

  @NonNull
  public final TextView dropoffLocationDetailText;

  @NonNull
  public final FrameLayout fareBreakupView;

  @NonNull
  public final CardView fareDetailsTile;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView pickupLocationDetailText;

  @NonNull
  public final TextView tripStartTimeText;

  @NonNull
  public final TextView vehicleClassTextView;

  @NonNull
  public final TextView vehicleModelTextView;

  @NonNull
  public final TextView vehicleNumberTextView;

  @NonNull
  public final ImageView vendorLogo;

  @NonNull
  public final TextView vendorNameTextView;

  @NonNull
  public final CardView vendorVehicleClassDetailsTile;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores each reference.
   */
  private P2p1ConfirmationInner2Binding(@NonNull ScrollView rootView,
      @NonNull TextView cabDetailsText, @NonNull CardView driverDetailsTile,
      @NonNull RoundedImageView driverImage, @NonNull TextView driverNameTextView,
      @NonNull TextView driverRatingText, @NonNull LinearLayout dropLayout,
      @NonNull TextView dropoffLocationDetailText, @NonNull FrameLayout fareBreakupView,
      @NonNull CardView fareDetailsTile, @NonNull LinearLayout mainLayout,
      @NonNull TextView orderStatusText, @NonNull TextView pickupLocationDetailText,
      @NonNull TextView tripStartTimeText, @NonNull TextView vehicleClassTextView,
      @NonNull TextView vehicleModelTextView, @NonNull TextView vehicleNumberTextView,
      @NonNull ImageView vendorLogo, @NonNull TextView vendorNameTextView,
      @NonNull CardView vendorVehicleClassDetailsTile) {
    this.rootView = rootView;
    this.cabDetailsText = cabDetailsText;
    this.driverDetailsTile = driverDetailsTile;
    this.driverImage = driverImage;
    this.driverNameTextView = driverNameTextView;
    this.driverRatingText = driverRatingText;
    this.dropLayout = dropLayout;
    this.dropoffLocationDetailText = dropoffLocationDetailText;
    this.fareBreakupView = fareBreakupView;
    this.fareDetailsTile = fareDetailsTile;
    this.mainLayout = mainLayout;
    this.orderStatusText = orderStatusText;
    this.pickupLocationDetailText = pickupLocationDetailText;
    this.tripStartTimeText = tripStartTimeText;
    this.vehicleClassTextView = vehicleClassTextView;
    this.vehicleModelTextView = vehicleModelTextView;
    this.vehicleNumberTextView = vehicleNumberTextView;
    this.vendorLogo = vendorLogo;
    this.vendorNameTextView = vendorNameTextView;
    this.vendorVehicleClassDetailsTile = vendorVehicleClassDetailsTile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static P2p1ConfirmationInner2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // attached nowhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2p1ConfirmationInner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for the root, but passes false for
    // attaching. That makes the call return the inflated root itself rather than parent, which is
    // what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.p2p1_confirmation_inner_2, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null because addView
      // is called on it. The root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2p1ConfirmationInner2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves it at that id,
    // so the message after the block names the first missing view.
    int id;
    // Labeled block used as a single failure exit: each null check breaks past the return and
    // falls through to the exception, so one error path serves all nineteen lookups.
    missingId: {
      id = R.id.cabDetailsText;
      // A null result is treated as the id being absent under rootView. Lookups run in declaration
      // order and stop at the first miss, so later views are not checked.
      TextView cabDetailsText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cabDetailsText == null) {
        break missingId;
      }

      id = R.id.driverDetailsTile;
      CardView driverDetailsTile = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (driverDetailsTile == null) {
        break missingId;
      }

      id = R.id.driverImage;
      RoundedImageView driverImage = (RoundedImageView) ViewBindings2.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.driverNameTextView;
      TextView driverNameTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (driverNameTextView == null) {
        break missingId;
      }

      id = R.id.driverRatingText;
      TextView driverRatingText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (driverRatingText == null) {
        break missingId;
      }

      id = R.id.dropLayout;
      LinearLayout dropLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (dropLayout == null) {
        break missingId;
      }

      id = R.id.dropoffLocationDetailText;
      TextView dropoffLocationDetailText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (dropoffLocationDetailText == null) {
        break missingId;
      }

      id = R.id.fareBreakupView;
      FrameLayout fareBreakupView = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (fareBreakupView == null) {
        break missingId;
      }

      id = R.id.fareDetailsTile;
      CardView fareDetailsTile = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (fareDetailsTile == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.orderStatusText;
      TextView orderStatusText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.pickupLocationDetailText;
      TextView pickupLocationDetailText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (pickupLocationDetailText == null) {
        break missingId;
      }

      id = R.id.tripStartTimeText;
      TextView tripStartTimeText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tripStartTimeText == null) {
        break missingId;
      }

      id = R.id.vehicleClassTextView;
      TextView vehicleClassTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleClassTextView == null) {
        break missingId;
      }

      id = R.id.vehicleModelTextView;
      TextView vehicleModelTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleModelTextView == null) {
        break missingId;
      }

      id = R.id.vehicleNumberTextView;
      TextView vehicleNumberTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vehicleNumberTextView == null) {
        break missingId;
      }

      id = R.id.vendorLogo;
      ImageView vendorLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorLogo == null) {
        break missingId;
      }

      id = R.id.vendorNameTextView;
      TextView vendorNameTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorNameTextView == null) {
        break missingId;
      }

      id = R.id.vendorVehicleClassDetailsTile;
      CardView vendorVehicleClassDetailsTile = (CardView) ViewBindings2.findChildViewById(rootView, id);
      if (vendorVehicleClassDetailsTile == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root is cast to ScrollView
      // only here, so a missing child is reported before a root of the wrong type could raise
      // ClassCastException.
      return new P2p1ConfirmationInner2Binding((ScrollView) rootView, cabDetailsText,
          driverDetailsTile, driverImage, driverNameTextView, driverRatingText, dropLayout,
          dropoffLocationDetailText, fareBreakupView, fareDetailsTile, mainLayout, orderStatusText,
          pickupLocationDetailText, tripStartTimeText, vehicleClassTextView, vehicleModelTextView,
          vehicleNumberTextView, vendorLogo, vendorNameTextView, vendorVehicleClassDetailsTile);
    }
    // getResourceName turns the numeric id into its full name, such as one ending in
    // id/driverImage when that is the first view absent, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: it either builds a binding above or throws here, with the
    // resource name joined to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
