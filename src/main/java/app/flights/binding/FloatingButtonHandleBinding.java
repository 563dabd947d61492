/*
 * Binds the floating-button layout, whose root is a FrameLayout: inflate creates it and bind looks
 * up the movable action button and the remove icon by id. The container field is not looked up;
 * bind takes it from the root itself, so container and getRoot() return the same object. Only the
 * two child ids can therefore be reported missing.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.utils.MovableFloatingActionButton;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FloatingButtonHandleBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MovableFloatingActionButton floatingButton;

  @NonNull
  public final ImageView removeFabIcon;

  private FloatingButtonHandleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull MovableFloatingActionButton floatingButton, @NonNull ImageView removeFabIcon) {
    this.rootView = rootView;
    this.container = container;
    this.floatingButton = floatingButton;
    this.removeFabIcon = removeFabIcon;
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
  public static FloatingButtonHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingButtonHandleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_button_handle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingButtonHandleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Assigned before any lookup and cast without a check; a root that is not a FrameLayout
      // throws ClassCastException here, before either id is tried.
      FrameLayout container = (FrameLayout) rootView;

      // Checked first, so if both children are absent the message names mfab_btn.
      id = R.id.mfab_btn;
      MovableFloatingActionButton floatingButton =
          (MovableFloatingActionButton) ViewBindings2.findView(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.remove_fab_icon;
      ImageView removeFabIcon = (ImageView) ViewBindings2.findView(rootView, id);
      if (removeFabIcon == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts give the same instance
      // that was stored as container.
      return new FloatingButtonHandleBinding((FrameLayout) rootView, container, floatingButton,
          removeFabIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
