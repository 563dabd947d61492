/*
 * Binds the row_cab_clean_pass_srp layout. It uses the same child IDs and types as
 * RowCabCleanPassBinding, an ImageView and a TextView under a LinearLayout root, but inflates a
 * different layout resource. bind checks both children and throws on the first one absent.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import androidx.viewbinding.ViewBindings;

public final class RowCabCleanPassSrpBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCleanpassGuidelines;

  @NonNull
  public final TextView tvCleanpassGuidelines;

  private RowCabCleanPassSrpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCleanpassGuidelines, @NonNull TextView tvCleanpassGuidelines) {
    this.rootView = rootView;
    this.ivCleanpassGuidelines = ivCleanpassGuidelines;
    this.tvCleanpassGuidelines = tvCleanpassGuidelines;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCabCleanPassSrpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCabCleanPassSrpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from RowCabCleanPassBinding. The detached inflate followed
    // by an optional addView keeps the returned root as this layout's top view.
    View root = inflater.inflate(R.layout.row_cab_clean_pass_srp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCabCleanPassSrpBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID being sought into the exception path. A null lookup breaks out, and
    // getResourceName turns that ID into its full name for the message.
    missingId: {
      id = R.id.iv_cleanpass_guidelines;
      ImageView ivCleanpassGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanpassGuidelines == null) {
        break missingId;
      }

      id = R.id.tv_cleanpass_guidelines;
      TextView tvCleanpassGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanpassGuidelines == null) {
        break missingId;
      }

      return new RowCabCleanPassSrpBinding((LinearLayout) rootView, ivCleanpassGuidelines,
          tvCleanpassGuidelines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
