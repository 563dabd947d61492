/*
 * Wraps the image picker container layout's views in final, typed fields so callers can reach them
 * without repeated lookups. Instances come only from bind, which resolves each required child by
 * ID in a fixed order and throws on the first one absent. Both inflate overloads inflate the
 * layout and then hand the result to bind. The root must be a LinearLayout, and that same object
 * is exposed through getRoot, getRootView and the pickerLayout field.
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

public final class AdapterImagePickerContainerBinding {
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

  @NonNull
  public final LinearLayout photoPickerContainer;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView galleryText;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout pickerLayout;

  private AdapterImagePickerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraImageView, @NonNull ImageView galleryImageView,
      @NonNull RelativeLayout cameraPickerContainer,
      @NonNull RelativeLayout galleryPickerContainer,
      @NonNull LinearLayout photoPickerContainer, @NonNull TextView cameraText,
      @NonNull TextView galleryText, @NonNull LinearLayout pickerLayout) {
    this.rootView = rootView;
    this.cameraImageView = cameraImageView;
    this.galleryImageView = galleryImageView;
    this.cameraPickerContainer = cameraPickerContainer;
    this.galleryPickerContainer = galleryPickerContainer;
    this.photoPickerContainer = photoPickerContainer;
    this.cameraText = cameraText;
    this.galleryText = galleryText;
    this.pickerLayout = pickerLayout;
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
  public static AdapterImagePickerContainerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read by the throw after the block, so it always
    // holds the ID that was being resolved when a lookup came back null.
    int id = R.id.adapter_image_view_camera;
    // Any break leaves this block and falls through to the throw; only a pass in which every view
    // is present reaches the return.
    missingId: {
      ImageView cameraImageView = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (cameraImageView == null) {
        break missingId;
      }

      id = R.id.adapter_image_view_gallery;
      ImageView galleryImageView = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (galleryImageView == null) {
        break missingId;
      }

      id = R.id.adapter_lay_camera_picker_container;
      RelativeLayout cameraPickerContainer =
          (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (cameraPickerContainer == null) {
        break missingId;
      }

      id = R.id.adapter_lay_gallery_picker_container;
      RelativeLayout galleryPickerContainer =
          (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (galleryPickerContainer == null) {
        break missingId;
      }

      id = R.id.adapter_photo_picker_container;
      LinearLayout photoPickerContainer =
          (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (photoPickerContainer == null) {
        break missingId;
      }

      id = R.id.adapter_txt_camera;
      TextView cameraText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.adapter_txt_galley;
      TextView galleryText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException instead of the missing-view exception.
      LinearLayout pickerLayout = (LinearLayout) rootView;

      return new AdapterImagePickerContainerBinding((LinearLayout) rootView, cameraImageView,
          galleryImageView, cameraPickerContainer, galleryPickerContainer, photoPickerContainer,
          cameraText, galleryText, pickerLayout);
    }
    // Example: if the gallery image lookup returns null, id still equals
    // adapter_image_view_gallery, and getResourceName turns it into the package:id/entry name
    // shown in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }

  @NonNull
  public static AdapterImagePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, sized with the parent's
    // layout params when a parent is given; attaching, if requested, is done separately by
    // addView.
    View root = inflater.inflate(R.layout.adapter_image_picker_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImagePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
