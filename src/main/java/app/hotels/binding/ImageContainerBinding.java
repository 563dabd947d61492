/*
 * Binds the image_view_container layout, whose root is a RelativeLayout. bind looks up a progress
 * bar and two image views under the root. The container field is not looked up; it is the root
 * itself. The inflate overloads inflate the layout and pass the root to bind, which throws with
 * the resource name of the first missing child.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class ImageContainerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewCancel;

  /**
   * Same object as the root, so container and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout container;

  private ImageContainerBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull ImageView imageView, @NonNull ImageView imageViewCancel,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.imageViewCancel = imageViewCancel;
    this.container = container;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is left to the branch below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.image_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Three lookups in order: image_loader, image_view, image_view_cancel. The reported ID is the
    // first of these that is absent.
    missingId: {
      id = R.id.image_loader;
      ProgressBar progressBar = ViewBindings2.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings2.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_cancel;
      ImageView imageViewCancel = ViewBindings2.findChildViewById(rootView, id);
      if (imageViewCancel == null) {
        break missingId;
      }

      // Taken from the root, so it never causes a missing-ID failure. A non-RelativeLayout root
      // throws ClassCastException here, after all three children were found.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ImageContainerBinding((RelativeLayout) rootView, progressBar, imageView,
          imageViewCancel, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
