/*
 * Wraps hotel_filter_container, whose root FrameLayout is the only view; inflate builds it and
 * bind wraps the root with no child lookups.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import java.util.Objects;

public final class HotelFilterContainerBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  private HotelFilterContainerBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout frameLayout) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static HotelFilterContainerBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message rootView before either cast runs.
    Objects.requireNonNull(rootView, "rootView");
    // frameLayout is the root itself, not a child, so rootLayout and frameLayout refer to the same
    // object and changes through either field affect that one view.
    FrameLayout frameLayout = (FrameLayout) rootView;
    return new HotelFilterContainerBinding((FrameLayout) rootView, frameLayout);
  }

  @NonNull
  public static HotelFilterContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_filter_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelFilterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
