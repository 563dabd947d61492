/*
 * Gives typed access to the image, city name and hotel name children of the LinearLayout-rooted
 * feedback_top_layer layout. The constructor is private, so the static methods are the only way to
 * build an instance. inflate creates the views and passes the root to bind, which resolves each
 * child.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class FeedbackTopLayerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hotelImage;

  @NonNull
  public final TextView hotelCityName;

  @NonNull
  public final TextView hotelName;

  /**
   * Receives views that bind has already checked for null; bind is its only caller.
   */
  private FeedbackTopLayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView hotelImage,
      @NonNull TextView hotelCityName, @NonNull TextView hotelName) {
    this.rootView = rootView;
    this.hotelImage = hotelImage;
    this.hotelCityName = hotelCityName;
    this.hotelName = hotelName;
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
  public static FeedbackTopLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackTopLayerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_top_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackTopLayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    // Lookups run image, city name, hotel name. A null result at any step skips the remaining ones
    // and jumps to the throw with id set to that step's id.
    missingId: {
      id = R.id.iv_hotel_image;
      ImageView hotelImage = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelImage == null) {
        break missingId;
      }

      id = R.id.tv_hotel_city_name;
      TextView hotelCityName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelCityName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView hotelName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      return new FeedbackTopLayerBinding((LinearLayout) rootView, hotelImage, hotelCityName,
          hotelName);
    }
    // The message is the fixed prefix concatenated with the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
