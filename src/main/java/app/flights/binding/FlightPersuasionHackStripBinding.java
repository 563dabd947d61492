/*
 * Binds the image, the close container and the two text views of the flight persuasion strip
 * layout. inflate builds R.layout.flight_persuasion_hack_strip and passes its root to bind, and
 * bind can also be called on a root that is already inflated. bind stops at the first of the four
 * views that is not found and throws a NullPointerException with that view's resource name.
 * Otherwise it wraps the views and the LinearLayout root in a binding with final fields.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightPersuasionHackStripBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView persuasionImage;

  /**
   * Typed as RelativeLayout because the view at rl_close is a layout container, so a view of
   * another type at that id fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final TextView persuasionDescriptionTextview;

  @NonNull
  public final TextView persuasionTitleTextview;

  private FlightPersuasionHackStripBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView persuasionImage, @NonNull RelativeLayout closeLayout,
      @NonNull TextView persuasionDescriptionTextview, @NonNull TextView persuasionTitleTextview) {
    this.rootView = rootView;
    this.persuasionImage = persuasionImage;
    this.closeLayout = closeLayout;
    this.persuasionDescriptionTextview = persuasionDescriptionTextview;
    this.persuasionTitleTextview = persuasionTitleTextview;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FlightPersuasionHackStripBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightPersuasionHackStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the returned view is the layout root itself;
    // the parent, when given, contributes only layout params.
    View root = inflater.inflate(R.layout.flight_persuasion_hack_strip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightPersuasionHackStripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several views are missing. With both
    // title and description absent, the description id is reported because it is checked first.
    missingId: {
      id = R.id.im_persuasion_image;
      ImageView persuasionImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (persuasionImage == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout closeLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.tv_persuasion_hack_description;
      TextView persuasionDescriptionTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (persuasionDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.tv_persuasion_hack_title;
      TextView persuasionTitleTextview = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (persuasionTitleTextview == null) {
        break missingId;
      }

      return new FlightPersuasionHackStripBinding((LinearLayout) rootView, persuasionImage,
          closeLayout, persuasionDescriptionTextview, persuasionTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
