/*
 * Inflates or wraps a banner layout whose root is a FrameLayout and exposes only that root, with
 * no child views bound by ID. Both inflate overloads end in bind, which rejects a null view and
 * casts it to FrameLayout.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

public final class ConfirmationBannerBinding {
  @NonNull
  private final FrameLayout rootView;

  private ConfirmationBannerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without attaching. Attaching is done just below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.confirmation_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConfirmationBannerBinding((FrameLayout) rootView);
  }
}
