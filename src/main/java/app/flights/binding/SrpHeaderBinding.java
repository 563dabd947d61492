/*
 * Wraps the row_srp_header layout, whose LinearLayout root is the only view the binding exposes.
 * bind looks up no children, so its only failures are a null root or a root of another view class.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class SrpHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  private SrpHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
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
  public static SrpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_srp_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrpHeaderBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at run time; the message names only the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SrpHeaderBinding((LinearLayout) rootView);
  }
}
