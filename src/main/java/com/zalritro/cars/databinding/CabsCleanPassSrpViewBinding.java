/*
 * Binds the views of the cabs_clean_pass_srp_view layout: a LinearLayout root holding a guidelines
 * block, a header, a list container and a view-more row with its label. inflate passes the new
 * tree to bind, which resolves five children by id and takes the root itself as llParentView. The
 * first id not found aborts the bind with a NullPointerException naming it.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class CabsCleanPassSrpViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultGuidelinesCleanPass;

  @NonNull
  public final LinearLayout headerLl;

  @NonNull
  public final LinearLayout layoutList;

  /**
   * The root LinearLayout, set from the root view rather than looked up, so it is always the same
   * object as getRoot().
   */
  @NonNull
  public final LinearLayout llParentView;

  @NonNull
  public final LinearLayout llViewMoreParent;

  @NonNull
  public final TextView tvViewMore;

  private CabsCleanPassSrpViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultGuidelinesCleanPass, @NonNull LinearLayout headerLl,
      @NonNull LinearLayout layoutList, @NonNull LinearLayout llParentView,
      @NonNull LinearLayout llViewMoreParent, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.defaultGuidelinesCleanPass = defaultGuidelinesCleanPass;
    this.headerLl = headerLl;
    this.layoutList = layoutList;
    this.llParentView = llParentView;
    this.llViewMoreParent = llViewMoreParent;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CabsCleanPassSrpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabsCleanPassSrpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root rather than the parent; addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cabs_clean_pass_srp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabsCleanPassSrpViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.default_guidelines_clean_pass;
      LinearLayout defaultGuidelinesCleanPass = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (defaultGuidelinesCleanPass == null) {
        break missingId;
      }

      id = R.id.header_ll;
      LinearLayout headerLl = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (headerLl == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayout layoutList = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      // No id lookup or null check here; if the root is not a LinearLayout, the cast throws
      // ClassCastException after three lookups have already run.
      LinearLayout llParentView = (LinearLayout) rootView;

      id = R.id.ll_view_more_parent;
      LinearLayout llViewMoreParent = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llViewMoreParent == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new CabsCleanPassSrpViewBinding((LinearLayout) rootView, defaultGuidelinesCleanPass,
          headerLl, layoutList, llParentView, llViewMoreParent, tvViewMore);
    }
    // Example: a layout without tv_view_more passes the first four lookups and breaks with id
    // equal to R.id.tv_view_more, so the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
