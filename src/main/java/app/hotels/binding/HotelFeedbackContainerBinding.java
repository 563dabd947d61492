/*
 * Wraps activity_hotel_feedback_container, exposing its LinearLayout root, a FrameLayout and a
 * toolbar view. inflate builds the layout and hands the root to bind, which finds both children by
 * ID and, if one is absent, throws with the name of the first one missing.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelFeedbackContainerBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Held as a plain View, so bind accepts any widget type under the toolbar ID; typed access to
   * its inner views needs a separate lookup or binding.
   */
  @NonNull
  public final View toolbar;

  private HotelFeedbackContainerBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout frameContainer, @NonNull View toolbar) {
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.toolbar = toolbar;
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
  public static HotelFeedbackContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings2.findOptionalView(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // No cast here, so unlike frame_container this lookup cannot fail with ClassCastException.
      View toolbar = ViewBindings2.findOptionalView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HotelFeedbackContainerBinding((LinearLayout) rootView, frameContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotelFeedbackContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotel_feedback_container, parent, false);
    // With attachToParent true the root is added to parent after inflation, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelFeedbackContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
