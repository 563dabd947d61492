/*
 * View binding for a promo validity row: it inflates the layout, looks up its two text views by id
 * and wraps them together with the root LinearLayout.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterPromoValidityDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expiryDetailsText;

  @NonNull
  public final TextView validityDetailsText;

  private AdapterPromoValidityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expiryDetailsText, @NonNull TextView validityDetailsText) {
    this.rootView = rootView;
    this.expiryDetailsText = expiryDetailsText;
    this.validityDetailsText = validityDetailsText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPromoValidityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPromoValidityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.adapter_promo_validity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPromoValidityDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break, id names the view that was not found.
    missingId: {
      id = R.id.expiryDetailsText;
      TextView expiryDetailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expiryDetailsText == null) {
        break missingId;
      }

      id = R.id.validityDetailsText;
      TextView validityDetailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityDetailsText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails if bind is handed a view of another type.
      return new AdapterPromoValidityDetailsBinding((LinearLayout) rootView, expiryDetailsText,
          validityDetailsText);
    }
    // The resource name of the missing id makes the exception message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
