/*
 * Binds the additional_details_disclaimer layout: both inflate overloads create it and pass the
 * root to bind, which requires a TextView under disclaimer_text and a LinearLayout root before
 * building the binding.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class AdditionalDetailsDisclaimerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimerText;

  private AdditionalDetailsDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclaimerText) {
    this.rootView = rootView;
    this.disclaimerText = disclaimerText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AdditionalDetailsDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDetailsDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; when attachToParent is true, parent
    // must be non-null and gets the root through addView.
    View root = inflater.inflate(R.layout.additional_details_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDetailsDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disclaimer_text;
      // A view here that is not a TextView throws ClassCastException rather than the missing-view
      // error.
      TextView disclaimerText = (TextView) ViewBindings2.findView(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      return new AdditionalDetailsDisclaimerBinding((LinearLayout) rootView, disclaimerText);
    }
    // disclaimer_text is the only id checked, so any break lands here with id naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
