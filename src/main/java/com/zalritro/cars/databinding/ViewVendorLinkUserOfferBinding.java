/*
 * Binds the view_vendor_link_user_offer layout, whose root is a CardView, to two TextView fields,
 * userOfferText and userTypeText. inflate optionally attaches the new root to a parent and then
 * calls bind, which finds both ids and builds the object, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ViewVendorLinkUserOfferBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView userOfferText;

  @NonNull
  public final TextView userTypeText;

  private ViewVendorLinkUserOfferBinding(@NonNull CardView rootView,
      @NonNull TextView userOfferText, @NonNull TextView userTypeText) {
    this.rootView = rootView;
    this.userOfferText = userOfferText;
    this.userTypeText = userTypeText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVendorLinkUserOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVendorLinkUserOfferBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the card itself, which bind and
    // getRoot need; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.view_vendor_link_user_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVendorLinkUserOfferBinding bind(@NonNull View rootView) {
    int id;
    // userOfferText is looked up first, so if both ids are missing only userOfferText appears in
    // the message.
    missingId: {
      id = R.id.userOfferText;
      TextView userOfferText = ViewBindings2.findChildViewById(rootView, id);
      if (userOfferText == null) {
        break missingId;
      }

      id = R.id.userTypeText;
      TextView userTypeText = ViewBindings2.findChildViewById(rootView, id);
      if (userTypeText == null) {
        break missingId;
      }

      // A view whose root is not a CardView fails here with ClassCastException, after both lookups
      // have succeeded.
      return new ViewVendorLinkUserOfferBinding((CardView) rootView, userOfferText, userTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
