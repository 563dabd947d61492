/*
 * Binds the row_cab_clean_pass layout: a LinearLayout root with an ImageView and a TextView.
 * inflate builds the tree and passes it to bind, which requires both children and throws, naming
 * the first one missing.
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

public final class RowCabCleanPassBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCleanpassGuidelines;

  @NonNull
  public final TextView tvCleanpassGuidelines;

  private RowCabCleanPassBinding(@NonNull LinearLayout rootView,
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
  public static RowCabCleanPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCabCleanPassBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned root as the inflated layout
    // itself. Calling the three-argument form with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.row_cab_clean_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCabCleanPassBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up before the text, so if both IDs are absent only
    // iv_cleanpass_guidelines appears in the exception message.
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

      // The cast assumes the layout's root is a LinearLayout.
      return new RowCabCleanPassBinding((LinearLayout) rootView, ivCleanpassGuidelines,
          tvCleanpassGuidelines);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
