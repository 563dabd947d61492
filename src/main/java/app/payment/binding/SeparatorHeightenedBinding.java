/*
 * Wraps the separator_heightened layout by its LinearLayout root only. There are no child
 * references, so bind only checks the view for null and casts it.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

public final class SeparatorHeightenedBinding {
  @NonNull
  private final LinearLayout rootView;

  private SeparatorHeightenedBinding(@NonNull LinearLayout rootView) {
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
  public static SeparatorHeightenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorHeightenedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; the addView below is the only way it gets attached, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.separator_heightened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorHeightenedBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message rootView instead of failing in the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SeparatorHeightenedBinding((LinearLayout) rootView);
  }
}
