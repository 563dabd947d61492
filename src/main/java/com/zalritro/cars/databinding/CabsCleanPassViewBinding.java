/*
 * Binds the cabs_clean_pass_view layout to typed fields: a RelativeLayout root holding a header, a
 * list container and a view-more text. The inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id in a fixed order, then either builds the binding or throws,
 * naming the first absent id.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.cars.R;

public final class CabsCleanPassViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLl;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final TextView tvViewMore;

  private CabsCleanPassViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLl,
      @NonNull LinearLayout layoutList, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.headerLl = headerLl;
    this.layoutList = layoutList;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CabsCleanPassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabsCleanPassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters are applied to root, and attaching is
    // left to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cabs_clean_pass_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabsCleanPassViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that comes back null breaks out of this block with id still set, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.header_ll;
      LinearLayout headerLl = ViewBindings.findChildViewById(rootView, id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new CabsCleanPassViewBinding((RelativeLayout) rootView, headerLl, layoutList,
          tvViewMore);
    }
    // For example, if header_ll is found but layout_list is not, id is R.id.layout_list here and
    // the message ends in its full resource name, such as package:id/layout_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
