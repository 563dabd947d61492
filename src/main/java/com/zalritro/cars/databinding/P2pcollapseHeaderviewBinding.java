/*
 * Binds a header layout whose LinearLayout root contains one included toolbar layout. bind finds
 * the include by id and wraps it with that layout's own binding class, so callers reach the
 * toolbar views through the tbl field. inflate creates the tree and then delegates to bind.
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

public final class P2pcollapseHeaderviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShuttleMatchedRoutesToolbarTransparentBinding tbl;

  private P2pcollapseHeaderviewBinding(@NonNull LinearLayout rootView,
      @NonNull ShuttleMatchedRoutesToolbarTransparentBinding tbl) {
    this.rootView = rootView;
    this.tbl = tbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P2pcollapseHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P2pcollapseHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p2pcollapse_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P2pcollapseHeaderviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tbl;
      // A null lookup jumps past the block and leaves id set to the tbl id for the error message.
      View tbl = ViewBindings2.findChildViewById(rootView, id);
      if (tbl == null) {
        break missingId;
      }
      // The nested bind runs only after the include was found, and any exception it throws
      // propagates out of this method unchanged.
      ShuttleMatchedRoutesToolbarTransparentBinding binding_tbl = ShuttleMatchedRoutesToolbarTransparentBinding.bind(tbl);

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new P2pcollapseHeaderviewBinding((LinearLayout) rootView, binding_tbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
