/*
 * Gives typed, non-null references to the child views of the activity_yatra_categories layout,
 * held together with its CoordinatorLayout root. Both inflate overloads build the layout and pass
 * the root to bind, and bind is the only caller of the private constructor. bind looks up every
 * required child by id and either returns a fully populated instance or throws, so callers never
 * get a partly bound object. The toolbar child is wrapped in its own P2pToolbarBinding instead of
 * being kept as a raw view.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class ActivityYatraCategoriesBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final LinearLayout fareDetailsLayout;

  @NonNull
  public final Button proceedButton;

  @NonNull
  public final LinearLayout refundPolicyLayout;

  @NonNull
  public final TextView termsAndConditionsText;

  @NonNull
  public final P2pToolbarBinding toolbarlayout;

  @NonNull
  public final ListView yatraCategoriesList;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityYatraCategoriesBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull LinearLayout fareDetailsLayout, @NonNull Button proceedButton,
      @NonNull LinearLayout refundPolicyLayout, @NonNull TextView termsAndConditionsText,
      @NonNull P2pToolbarBinding toolbarlayout, @NonNull ListView yatraCategoriesList) {
    this.rootView_ = rootView_;
    this.fareDetailsLayout = fareDetailsLayout;
    this.proceedButton = proceedButton;
    this.refundPolicyLayout = refundPolicyLayout;
    this.termsAndConditionsText = termsAndConditionsText;
    this.toolbarlayout = toolbarlayout;
    this.yatraCategoriesList = yatraCategoriesList;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityYatraCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built with no container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYatraCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added by hand below; the parent still informs
    // inflation. If attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_yatra_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYatraCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in `id` before the lookup, so a break out of this labeled block
    // leaves `id` naming the first view that was not found. The code after the block turns that id
    // into a readable resource name.
    missingId: {
      id = R.id.fareDetailsLayout;
      LinearLayout fareDetailsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (fareDetailsLayout == null) {
        break missingId;
      }

      id = R.id.proceedButton;
      Button proceedButton = (Button) ViewBindings2.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.refundPolicyLayout;
      LinearLayout refundPolicyLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (refundPolicyLayout == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsText;
      TextView termsAndConditionsText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      // Kept as a plain View and handed to P2pToolbarBinding.bind, which resolves the toolbar's
      // own children from it.
      View toolbarlayout = ViewBindings2.findChildViewById(rootView, id);
      if (toolbarlayout == null) {
        break missingId;
      }
      P2pToolbarBinding binding_toolbarlayout = P2pToolbarBinding.bind(toolbarlayout);

      id = R.id.yatraCategoriesList;
      ListView yatraCategoriesList = (ListView) ViewBindings2.findChildViewById(rootView, id);
      if (yatraCategoriesList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityYatraCategoriesBinding((CoordinatorLayout) rootView, fareDetailsLayout,
          proceedButton, refundPolicyLayout, termsAndConditionsText, binding_toolbarlayout,
          yatraCategoriesList);
    }
    // Reached only through a break. For example, if proceedButton is absent, `id` holds
    // R.id.proceedButton and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
