/*
 * Wraps the views of the row_add_or_remove_service layout in typed final fields, so callers reach
 * the check box, the RelativeLayout and the two text views without their own lookups. The static
 * inflate overloads build the view tree and hand its root to bind, which finds each child by id
 * and is the only path to the private constructor. Each field is set once, so a binding stays tied
 * to the one tree it was made from.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class AddOrRemoveServiceBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout layoutSelected;

  @NonNull
  public final TextView paxName;

  @NonNull
  public final TextView serviceDesc;

  private AddOrRemoveServiceBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull FrameLayout container, @NonNull RelativeLayout layoutSelected,
      @NonNull TextView paxName, @NonNull TextView serviceDesc) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.layoutSelected = layoutSelected;
    this.paxName = paxName;
    this.serviceDesc = serviceDesc;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return this.rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is created standalone, without layout
   * params from any parent.
   */
  @NonNull
  public static AddOrRemoveServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOrRemoveServiceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so its layout params apply; attaching is
    // done by hand below. With attachToParent true the parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.row_add_or_remove_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required children in a fixed order, and the first null result stops the search, so
   * when several ids are missing only the earliest one checked is reported. Example: the check box
   * is found but layout_selected is not, so id still holds R.id.layout_selected at the break and
   * the message names that resource.
   */
  @NonNull
  public static AddOrRemoveServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_box_id;
      CheckBox checkBox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // No id lookup is needed because the container is the root; this cast throws
      // ClassCastException if the root passed in is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.layout_selected;
      RelativeLayout layoutSelected = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.txt_pax_name;
      TextView paxName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (paxName == null) {
        break missingId;
      }

      id = R.id.txt_service_desc;
      TextView serviceDesc = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (serviceDesc == null) {
        break missingId;
      }

      return new AddOrRemoveServiceBinding((FrameLayout) rootView, checkBox, container,
          layoutSelected, paxName, serviceDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
