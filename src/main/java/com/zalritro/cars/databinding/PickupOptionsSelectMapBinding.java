/*
 * Binds a map-selection options row whose LinearLayout root is also exposed as llSelectMap. bind
 * needs only one child lookup, for ll_auto_complete_text, and fails with a NullPointerException
 * naming that id when it is absent. inflate builds the tree from the layout resource and hands the
 * root to bind.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class PickupOptionsSelectMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAutoCompleteText;

  @NonNull
  public final LinearLayout llSelectMap;

  private PickupOptionsSelectMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAutoCompleteText, @NonNull LinearLayout llSelectMap) {
    this.rootView = rootView;
    this.llAutoCompleteText = llAutoCompleteText;
    this.llSelectMap = llSelectMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupOptionsSelectMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupOptionsSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so parent only contributes LayoutParams; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pickup_options_select_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupOptionsSelectMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_auto_complete_text;
      LinearLayout llAutoCompleteText = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llAutoCompleteText == null) {
        break missingId;
      }

      // Reuses the root instead of searching, so llSelectMap and getRoot() are the same object and
      // only the lookup above can reach the error path.
      LinearLayout llSelectMap = (LinearLayout) rootView;

      return new PickupOptionsSelectMapBinding((LinearLayout) rootView, llAutoCompleteText,
          llSelectMap);
    }
    // Only ll_auto_complete_text can be named here, since it is the sole id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
