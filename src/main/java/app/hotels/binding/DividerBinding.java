/*
 * Wraps the layout_divider layout, whose root LinearLayout is the only view it exposes; inflate
 * builds the layout and bind casts the root without looking up any children.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import java.util.Objects;

public final class DividerBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private DividerBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is rootView; a root that is not a
    // LinearLayout then fails at the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new DividerBinding((LinearLayout) rootView);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
