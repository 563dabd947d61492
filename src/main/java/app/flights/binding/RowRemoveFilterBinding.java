/*
 * Binds one removable filter row: a LinearLayout root containing a cancel ImageView, an inner
 * LinearLayout and a filter-name TextView. inflate builds the row and hands it to bind, which
 * resolves the three children by ID. bind returns a holder only when all three are present.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import androidx.viewbinding.ViewBindings;

public final class RowRemoveFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final TextView tvFilterName;

  private RowRemoveFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull LinearLayout mainLinearLayout, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.mainLinearLayout = mainLinearLayout;
    this.tvFilterName = tvFilterName;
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
  public static RowRemoveFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRemoveFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_remove_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRemoveFilterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing child. For example, if
    // iv_cancel is absent, main_linear_layout and tv_filter_name are not searched at all.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.main_linear_layout;
      LinearLayout mainLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      TextView tvFilterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a non-LinearLayout root throws
      // ClassCastException only at this point.
      return new RowRemoveFilterBinding((LinearLayout) rootView, ivCancel, mainLinearLayout,
          tvFilterName);
    }
    // getResourceName turns the failing ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
