/*
 * Wraps the help-tip layout: a RelativeLayout root holding a cancel text, a heading container with
 * a heading text, and a content text. Callers read those views from final fields instead of
 * looking them up again. Both inflate overloads end in bind, which resolves every child once and
 * then either builds the instance or throws, so a returned binding never holds a null view.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class OutstationHelpTipBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHeading;

  private OutstationHelpTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView btCancel,
      @NonNull RelativeLayout heading, @NonNull TextView tvContent, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.heading = heading;
    this.tvContent = tvContent;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, widened to View.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static OutstationHelpTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutstationHelpTipBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, while a non-null parent still supplies matching layout parameters; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.outstation_help_tip, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutstationHelpTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings2.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings2.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings2.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings2.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast runs only after all four children are found; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new OutstationHelpTipBinding((RelativeLayout) rootView, btCancel, heading, tvContent,
          tvHeading);
    }
    // id still holds the failing lookup; because lookups run in order, a layout missing both
    // tv_content and tv_heading reports tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
