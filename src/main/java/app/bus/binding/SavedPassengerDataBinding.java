/*
 * Gives typed access to the activity_saved_passenger_data layout: a done button, a RecyclerView,
 * two text views, a toolbar, a ViewFlipper and the root LinearLayout. inflate builds the tree and
 * passes it to bind. bind looks the six children up in order and throws a NullPointerException
 * naming the first one missing; otherwise it casts the root and constructs the binding.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.mini.appcommon.ui.view.YButton;
import com.zalritro.mini.bus.R;

public final class SavedPassengerDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YButton btnDone;

  @NonNull
  public final RecyclerView lvPassengerList;

  /**
   * Typed as TextView, so the view declared under selectCheckBox may be a TextView or any subclass
   * of it, CheckBox included. Fields typed this way expose only TextView methods.
   */
  @NonNull
  public final TextView selectCheckBox;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  private SavedPassengerDataBinding(@NonNull LinearLayout rootView, @NonNull YButton btnDone,
      @NonNull RecyclerView lvPassengerList, @NonNull TextView selectCheckBox,
      @NonNull TextView selectCount, @NonNull Toolbar toolbar, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.lvPassengerList = lvPassengerList;
    this.selectCheckBox = selectCheckBox;
    this.selectCount = selectCount;
    this.toolbar = toolbar;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedPassengerDataBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_done;
      YButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.lv_passengerList;
      RecyclerView lvPassengerList = ViewBindings.findChildViewById(rootView, id);
      if (lvPassengerList == null) {
        break missingId;
      }

      id = R.id.selectCheckBox;
      TextView selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      // The resource id is all lowercase, selectcount, while the field is selectCount. The layout
      // must declare the lowercase form.
      id = R.id.selectcount;
      TextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // view_flipper is checked last, so it is reported only when the five earlier children all
      // exist.
      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups. A root that is not a LinearLayout
      // passes every check and then throws ClassCastException.
      return new SavedPassengerDataBinding((LinearLayout) rootView, btnDone, lvPassengerList,
          selectCheckBox, selectCount, toolbar, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SavedPassengerDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedPassengerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root and not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saved_passenger_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
