/*
 * Wraps R.layout.same_day_free_cancellation_layout, whose only bound view is its LinearLayout
 * root. bind does no child lookup and stores the root twice, so cancellationContent and getRoot
 * return the same object.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public final class SameDayCancellationBinding {
  @NonNull
  private final LinearLayout cancellationRoot;

  @NonNull
  public final LinearLayout cancellationContent;

  private SameDayCancellationBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout cancellationContent) {
    this.cancellationRoot = rootView;
    this.cancellationContent = cancellationContent;
  }

  // Same root as getRoot(), typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return cancellationRoot;
  }

  @NonNull
  public static SameDayCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SameDayCancellationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.same_day_free_cancellation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SameDayCancellationBinding bind(@NonNull View rootView) {
    // There is no lookup that can fail, so apart from a wrong root class this check is the only
    // error path; a null rootView throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself; a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout cancellationContent = (LinearLayout) rootView;

    return new SameDayCancellationBinding((LinearLayout) rootView, cancellationContent);
  }
}
