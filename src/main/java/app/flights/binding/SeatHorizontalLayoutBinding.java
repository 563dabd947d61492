/*
 * Wraps the seat row layout, whose only bound view is its LinearLayout root. That root is exposed
 * both as horizontalLayout and through getRoot and getRootLayout.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import java.util.Objects;

public final class SeatHorizontalLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout horizontalLayout;

  private SeatHorizontalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizontalLayout) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SeatHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, so parent only supplies layout parameters. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static SeatHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seathorizontallayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no child lookups, so it never fails for a missing view. A null rootView throws
   * NullPointerException with the message rootView, and a root that is not a LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  public static SeatHorizontalLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Holds the same object as the root, so horizontalLayout, getRoot and getRootLayout all refer
    // to one view.
    LinearLayout horizontalLayout = (LinearLayout) rootView;
    return new SeatHorizontalLayoutBinding((LinearLayout) rootView, horizontalLayout);
  }
}
