/*
 * Wraps toolbar_hotel_feedback, exposing its RelativeLayout root, a back ImageView and a toolbar
 * TextView. inflate builds the layout and bind looks up iv_back, then tv_toolbar_text,
 * constructing the object only when both exist and otherwise throwing with the missing resource's
 * name.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelFeedbackToolbarBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView toolbarText;

  private HotelFeedbackToolbarBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView backIcon, @NonNull TextView toolbarText) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.toolbarText = toolbarText;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static HotelFeedbackToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If iv_back is missing the block exits before tv_toolbar_text is checked, so id still holds
    // R.id.iv_back and only that name appears in the message.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = (ImageView) ViewBindings2.findOptionalView(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_text;
      TextView toolbarText = (TextView) ViewBindings2.findOptionalView(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type throws ClassCastException
      // only after both children are found.
      return new HotelFeedbackToolbarBinding((RelativeLayout) rootView, backIcon, toolbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HotelFeedbackToolbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_hotel_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelFeedbackToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }
}
