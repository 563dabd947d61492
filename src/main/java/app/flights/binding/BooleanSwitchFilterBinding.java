/*
 * Wraps the switch filter layout, whose root view is itself the switch. There are no child
 * lookups, and switchWidget and rootView hold the same SwitchCompat. inflate builds the view and
 * passes its root to bind.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.zalritro.flights.R;

public final class BooleanSwitchFilterBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat switchWidget;

  private BooleanSwitchFilterBinding(@NonNull SwitchCompat rootView,
      @NonNull SwitchCompat switchWidget) {
    this.rootView = rootView;
    this.switchWidget = switchWidget;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public SwitchCompat getRootView() {
    return rootView;
  }

  @NonNull
  public static BooleanSwitchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooleanSwitchFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only lends layout params. The addView below
    // therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.boolean_switch_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooleanSwitchFilterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SwitchCompat fails this cast with ClassCastException.
    SwitchCompat switchWidget = (SwitchCompat) rootView;

    return new BooleanSwitchFilterBinding((SwitchCompat) rootView, switchWidget);
  }
}
