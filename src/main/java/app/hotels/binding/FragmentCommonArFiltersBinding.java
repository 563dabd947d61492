/*
 * Wraps the fragment_common_ar_filters layout, whose root FrameLayout is the only view held; no
 * child is looked up by id.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

public final class FragmentCommonArFiltersBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCommonArFiltersBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FragmentCommonArFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonArFiltersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_ar_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonArFiltersBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is a FrameLayout binds, whatever its children; another root type throws
    // ClassCastException.
    return new FragmentCommonArFiltersBinding((FrameLayout) rootView);
  }
}
