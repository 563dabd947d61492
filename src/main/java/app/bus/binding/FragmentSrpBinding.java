/*
 * Holds typed references to the children of the fragment_srp layout, whose root is a LinearLayout.
 * Either inflate method inflates the layout and passes the root to bind. bind looks up six
 * children by ID, in the same order the fields are declared, and builds the binding through the
 * private constructor. A child that is not found ends binding with an exception naming its ID.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.zalritro.mini.appcommon.ui.view.NonScrollableRV;
import com.zalritro.mini.bus.R;

import util.ViewBindings2;

public final class FragmentSrpBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from bus_list_recycler_view. Its declared type is NonScrollableRV, so a change of that
   * class in the layout must also change here and in bind.
   */
  @NonNull
  public final NonScrollableRV busListRecyclerView;

  @NonNull
  public final LinearLayout busContentContainer;

  @NonNull
  public final LinearLayout progressBarContainer;

  /**
   * Bound from view_flipper_srp.
   */
  @NonNull
  public final ViewFlipper srpViewFlipper;

  /**
   * Plain View fields bound from view_margin_left and view_margin_right. bind checks only that
   * they exist, not what class they are.
   */
  @NonNull
  public final View marginLeftView;

  @NonNull
  public final View marginRightView;

  private FragmentSrpBinding(@NonNull LinearLayout rootView,
      @NonNull NonScrollableRV busListRecyclerView, @NonNull LinearLayout busContentContainer,
      @NonNull LinearLayout progressBarContainer, @NonNull ViewFlipper srpViewFlipper,
      @NonNull View marginLeftView, @NonNull View marginRightView) {
    this.rootView = rootView;
    this.busListRecyclerView = busListRecyclerView;
    this.busContentContainer = busContentContainer;
    this.progressBarContainer = progressBarContainer;
    this.srpViewFlipper = srpViewFlipper;
    this.marginLeftView = marginLeftView;
    this.marginRightView = marginRightView;
  }

  // Same root, typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentSrpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root itself. Attaching to
    // parent, when asked for, is done by hand just after.
    View root = inflater.inflate(R.layout.fragment_srp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried. Example: a
    // layout lacking view_margin_right passes the first five checks, and the exception names
    // view_margin_right.
    missingId: {
      id = R.id.bus_list_recycler_view;
      NonScrollableRV busListRecyclerView = ViewBindings2.findChildViewById(rootView, id);
      if (busListRecyclerView == null) {
        break missingId;
      }

      id = R.id.lin_bus_content_container;
      LinearLayout busContentContainer = ViewBindings2.findChildViewById(rootView, id);
      if (busContentContainer == null) {
        break missingId;
      }

      id = R.id.lin_progress_bar_container;
      LinearLayout progressBarContainer = ViewBindings2.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.view_flipper_srp;
      ViewFlipper srpViewFlipper = ViewBindings2.findChildViewById(rootView, id);
      if (srpViewFlipper == null) {
        break missingId;
      }

      id = R.id.view_margin_left;
      View marginLeftView = ViewBindings2.findChildViewById(rootView, id);
      if (marginLeftView == null) {
        break missingId;
      }

      id = R.id.view_margin_right;
      View marginRightView = ViewBindings2.findChildViewById(rootView, id);
      if (marginRightView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six lookups succeed.
      return new FragmentSrpBinding((LinearLayout) rootView, busListRecyclerView,
          busContentContainer, progressBarContainer, srpViewFlipper, marginLeftView,
          marginRightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
