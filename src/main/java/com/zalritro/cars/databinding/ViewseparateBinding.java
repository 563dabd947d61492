/*
 * Binds the viewseparate layout, a LinearLayout root holding an ImageView with the id minus_btn,
 * exposed as minusBtn. inflate creates the layout, attaching it when asked, then calls bind. bind
 * returns a binding only if that id is found; otherwise it throws a NullPointerException carrying
 * the resource name of minus_btn.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ViewseparateBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView minusBtn;

  private ViewseparateBinding(@NonNull LinearLayout rootView, @NonNull ImageView minusBtn) {
    this.rootView = rootView;
    this.minusBtn = minusBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewseparateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewseparateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewseparate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewseparateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id keeps its underscore form while the field is camel case; renaming the id
      // in the layout breaks compilation here until this reference changes too.
      id = R.id.minus_btn;
      ImageView minusBtn = ViewBindings2.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ViewseparateBinding((LinearLayout) rootView, minusBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
