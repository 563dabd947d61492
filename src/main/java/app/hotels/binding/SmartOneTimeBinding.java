/*
 * Binds a one-time screen whose LinearLayout root holds a close icon and a second image view.
 * inflate builds it and calls bind, which finds both views by id, the close icon first. If one is
 * missing, bind throws with the name of the first one not found.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class SmartOneTimeBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The second image; this class sets no image or listener on either view.
   */
  @NonNull
  public final ImageView smartImage;

  private SmartOneTimeBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView closeIcon,
      @NonNull ImageView smartImage) {
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.smartImage = smartImage;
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
  public static SmartOneTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, and the root is added before bind
   * validates it.
   */
  @NonNull
  public static SmartOneTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yatra_smart_one_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both ids are absent, only iv_close is named, because its lookup runs first and ends the
   * block.
   */
  @NonNull
  public static SmartOneTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings2.findView(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.yatra_smart_layout;
      ImageView smartImage = ViewBindings2.findView(rootView, id);
      if (smartImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SmartOneTimeBinding((LinearLayout) rootView, closeIcon, smartImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
