/*
 * Wraps a shimmer placeholder layout that exposes no child views, so the binding holds only its
 * LinearLayout root. inflate creates the tree and optionally attaches it, and bind just checks the
 * root and casts it.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class ShimmerDummyScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerDummyScreenBinding(@NonNull LinearLayout rootView) {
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
  public static ShimmerDummyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerDummyScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the inflated view itself reaches bind, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.international_flight_group_result_fragment_shimmer_dummy_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerDummyScreenBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. It reports the name
    // rootView because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout throws ClassCastException here.
    return new ShimmerDummyScreenBinding((LinearLayout) rootView);
  }
}
