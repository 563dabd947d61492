/*
 * Binds the additional_details_special_request layout, which holds a CustomEditText under
 * pickupAddressDetail and a TextInputLayout under pickupAddressInputLayout. inflate creates the
 * layout without the inflater attaching it and passes its root to bind. bind requires both views,
 * in that order, and a LinearLayout root before building the binding.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.zalritro.cars.R;
import com.zalritro.cars.widgets.CustomEditText;

import util.ViewBindings2;

public final class AdditionalDetailsSpecialRequestBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomEditText, so bind's cast fails with ClassCastException if the view under this
   * id is not a CustomEditText.
   */
  @NonNull
  public final CustomEditText pickupAddressDetail;

  @NonNull
  public final TextInputLayout pickupAddressInputLayout;

  private AdditionalDetailsSpecialRequestBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText pickupAddressDetail,
      @NonNull TextInputLayout pickupAddressInputLayout) {
    this.rootView = rootView;
    this.pickupAddressDetail = pickupAddressDetail;
    this.pickupAddressInputLayout = pickupAddressInputLayout;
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
  public static AdditionalDetailsSpecialRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDetailsSpecialRequestBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment, when asked for, happens here by hand so that bind still receives the layout
    // root; parent must then be non-null.
    View root = inflater.inflate(R.layout.additional_details_special_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDetailsSpecialRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pickupAddressDetail;
      // Checked first: if both views are missing, the message names pickupAddressDetail.
      CustomEditText pickupAddressDetail = (CustomEditText) ViewBindings2.findView(rootView, id);
      if (pickupAddressDetail == null) {
        break missingId;
      }

      id = R.id.pickupAddressInputLayout;
      TextInputLayout pickupAddressInputLayout = (TextInputLayout) ViewBindings2.findView(rootView, id);
      if (pickupAddressInputLayout == null) {
        break missingId;
      }

      return new AdditionalDetailsSpecialRequestBinding((LinearLayout) rootView,
          pickupAddressDetail, pickupAddressInputLayout);
    }
    // The only way here is a break, so id always holds a missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
