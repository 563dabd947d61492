/*
 * Binds the multi-select filter layout: a RecyclerView list, a select-all CheckBox inside its row,
 * and a name TextView. inflate creates the LinearLayout-rooted view and bind resolves the children
 * by ID. The root itself doubles as the container field, so container and rootView are one object.
 * bind returns a holder only when all four looked-up children exist.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import androidx.viewbinding.ViewBindings;

public final class MultiselectFilterLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView airlinesLv;

  @NonNull
  public final CheckBox ctvSelectAll;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final TextView tvFlightName;

  private MultiselectFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView airlinesLv, @NonNull CheckBox ctvSelectAll,
      @NonNull LinearLayout container, @NonNull RelativeLayout rlSelectAll,
      @NonNull TextView tvFlightName) {
    this.rootView = rootView;
    this.airlinesLv = airlinesLv;
    this.ctvSelectAll = ctvSelectAll;
    this.container = container;
    this.rlSelectAll = rlSelectAll;
    this.tvFlightName = tvFlightName;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static MultiselectFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false produce a view not attached to anything and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiselectFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The separate addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.multiselect_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiselectFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it on the first missing child. For
    // example, a layout lacking ctv_select_all reports that ID even if rl_select_all is also gone.
    missingId: {
      id = R.id.airlines_lv;
      RecyclerView airlinesLv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (airlinesLv == null) {
        break missingId;
      }

      id = R.id.ctv_select_all;
      CheckBox ctvSelectAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ctvSelectAll == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after airlines_lv and ctv_select_all were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_flight_name;
      TextView tvFlightName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlightName == null) {
        break missingId;
      }

      return new MultiselectFilterLayoutBinding((LinearLayout) rootView, airlinesLv, ctvSelectAll,
          container, rlSelectAll, tvFlightName);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
