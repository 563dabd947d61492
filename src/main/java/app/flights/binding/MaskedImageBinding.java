/*
 * Inflates a layout holding one OverlayWithHoleImageView inside a FrameLayout root. bind builds
 * the holder if that view is found under the root and throws naming its id if it is not.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;
import com.zalritro.flights.view.OverlayWithHoleImageView;

public final class MaskedImageBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OverlayWithHoleImageView maskedImage;

  private MaskedImageBinding(@NonNull FrameLayout rootView,
      @NonNull OverlayWithHoleImageView maskedImage) {
    this.rootView = rootView;
    this.maskedImage = maskedImage;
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
  public static MaskedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the root itself. A non-null parent still supplies
    // the root's layout params, and attachToParent true with a null parent throws a
    // NullPointerException on addView.
    View root = inflater.inflate(R.layout.miniviewlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskedImageBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.maskedimage;
      OverlayWithHoleImageView maskedImage = ViewBindings.findChildViewById(rootView, id);
      if (maskedImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a FrameLayout.
      return new MaskedImageBinding((FrameLayout) rootView, maskedImage);
    }
    // With only one lookup, a failure here always reports the maskedimage id, as a name ending in
    // id/maskedimage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
