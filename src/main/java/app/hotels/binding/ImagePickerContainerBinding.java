/*
 * Binds the LinearLayout root of image_picker_container to seven children: two ImageViews, two
 * RelativeLayouts, a nested LinearLayout and two TextViews. inflate creates the tree and defers to
 * bind. bind resolves every child by id in a fixed order and builds the binding only when all
 * seven are found.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class ImagePickerContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraImageView;

  @NonNull
  public final ImageView galleryImageView;

  @NonNull
  public final RelativeLayout cameraPickerContainer;

  @NonNull
  public final RelativeLayout galleryPickerContainer;

  /**
   * Found by the photo_picker_container id, unlike rootView, which is the inflated root itself.
   */
  @NonNull
  public final LinearLayout photoPickerContainer;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView galleryText;

  private ImagePickerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraImageView, @NonNull ImageView galleryImageView,
      @NonNull RelativeLayout cameraPickerContainer,
      @NonNull RelativeLayout galleryPickerContainer,
      @NonNull LinearLayout photoPickerContainer, @NonNull TextView cameraText,
      @NonNull TextView galleryText) {
    this.rootView = rootView;
    this.cameraImageView = cameraImageView;
    this.galleryImageView = galleryImageView;
    this.cameraPickerContainer = cameraPickerContainer;
    this.galleryPickerContainer = galleryPickerContainer;
    this.photoPickerContainer = photoPickerContainer;
    this.cameraText = cameraText;
    this.galleryText = galleryText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static ImagePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to addView
    // below, so root, not parent, is what bind receives. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.image_picker_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    // Lookups run camera image, gallery image, camera container, gallery container, photo
    // container, camera text, gallery text. The first null among them leaves the block with id
    // still set to that view's id, and later lookups are skipped.
    missingId: {
      id = R.id.image_view_camera;
      ImageView cameraImageView = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (cameraImageView == null) {
        break missingId;
      }

      id = R.id.image_view_gallery;
      ImageView galleryImageView = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (galleryImageView == null) {
        break missingId;
      }

      id = R.id.lay_camera_picker_container;
      // The cast needs the view under lay_camera_picker_container to be a RelativeLayout; a
      // mismatch throws ClassCastException rather than reaching the missing-id message.
      RelativeLayout cameraPickerContainer = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (cameraPickerContainer == null) {
        break missingId;
      }

      id = R.id.lay_gallery_picker_container;
      RelativeLayout galleryPickerContainer = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (galleryPickerContainer == null) {
        break missingId;
      }

      id = R.id.photo_picker_container;
      LinearLayout photoPickerContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (photoPickerContainer == null) {
        break missingId;
      }

      id = R.id.txt_camera;
      TextView cameraText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.txt_galley;
      TextView galleryText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      // Casting rootView requires the root of the layout to be a LinearLayout.
      return new ImagePickerContainerBinding((LinearLayout) rootView, cameraImageView,
          galleryImageView, cameraPickerContainer, galleryPickerContainer, photoPickerContainer,
          cameraText, galleryText);
    }
    // The thrown message is the fixed prefix followed by the resource name of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
