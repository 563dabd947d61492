/*
 * Wraps the change_car_provider layout: a RelativeLayout root and a required RecyclerView with the
 * id car_provider_list. inflate creates the views and delegates to bind. bind looks up the list
 * and throws a NullPointerException that names the missing id if the lookup returns null.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ChangeCarProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView carProviderList;

  private ChangeCarProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView carProviderList) {
    this.rootView = rootView;
    this.carProviderList = carProviderList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeCarProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeCarProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; if attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.change_car_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeCarProviderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the single error path after it; on success
    // the method returns from inside the block.
    missingId: {
      id = R.id.car_provider_list;
      RecyclerView carProviderList = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      // A null result from ViewBindings2.findChildViewById is treated as the required list being
      // absent from the layout.
      if (carProviderList == null) {
        break missingId;
      }

      return new ChangeCarProviderBinding((RelativeLayout) rootView, carProviderList);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
