/*
 * Wraps the vehicle-list layout in a binding of typed, final view fields. The inflate overloads
 * build the view tree and hand its root to bind. bind resolves each of the eight required children
 * and either returns a binding over all of them or throws. Fields are set once in the private
 * constructor, so a binding either holds every view or is never created.
 */
package com.zalritro.cars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;

import util.ViewBindings2;

public final class FragmentVehicleListBinding {
  /**
   * The layout's top view, exposed only through getRoot. bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout cabsLayout;

  @NonNull
  public final ImageView compressIcon;

  @NonNull
  public final TextView moreCabText;

  @NonNull
  public final LinearLayout moreCabsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout refreshLayout;

  private FragmentVehicleListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull RelativeLayout cabsLayout,
      @NonNull ImageView compressIcon, @NonNull TextView moreCabText,
      @NonNull LinearLayout moreCabsLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout refreshLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cabsLayout = cabsLayout;
    this.compressIcon = compressIcon;
    this.moreCabText = moreCabText;
    this.moreCabsLayout = moreCabsLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own top view rather than the
    // parent, which bind needs. The parent is still passed so the root takes layout params from
    // it. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this labeled block therefore
    // leaves id naming the first view that came back null, and every later lookup is skipped.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cabsLayout;
      RelativeLayout cabsLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (cabsLayout == null) {
        break missingId;
      }

      id = R.id.compressIcon;
      ImageView compressIcon = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (compressIcon == null) {
        break missingId;
      }

      id = R.id.moreCabText;
      TextView moreCabText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (moreCabText == null) {
        break missingId;
      }

      id = R.id.moreCabsLayout;
      LinearLayout moreCabsLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (moreCabsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings2.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      LinearLayout refreshLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the view is not a RelativeLayout, even when
      // all eight children were found.
      return new FragmentVehicleListBinding((RelativeLayout) rootView, bottomLayout, cabsLayout,
          compressIcon, moreCabText, moreCabsLayout, progressBar, recyclerView, refreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if only the
    // last lookup fails, the message names the refreshLayout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
