/*
 * Holds the inflated default list sheet: a LinearLayout root with one required RecyclerView child,
 * found by id once in bind and kept in a final field. Both inflate overloads end in bind.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class SheetFragmentListDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView paymentOptionsList;

  private SheetFragmentListDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView paymentOptionsList) {
    this.rootView = rootView;
    this.paymentOptionsList = paymentOptionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetFragmentListDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetFragmentListDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent; addView does it only when asked, so the root of the
    // returned binding is always the inflated layout. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.sheet_fragment_list_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetFragmentListDefaultBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of the labeled block to an exception naming that id; a root of
    // any type other than LinearLayout makes the cast throw ClassCastException.
    missingId: {
      id = R.id.paymentOptionsList;
      RecyclerView paymentOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsList == null) {
        break missingId;
      }

      return new SheetFragmentListDefaultBinding((LinearLayout) rootView, paymentOptionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
