/*
 * Binds the travel type layout, a RelativeLayout holding an image and a name label, into typed
 * fields. bind looks up the two children in order and throws a NullPointerException naming the
 * first ID it cannot find; both inflate overloads inflate the layout detached, optionally add it
 * to the parent, then delegate to bind.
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

public final class TravelTypeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView travelImage;

  @NonNull
  public final TextView travelTypeNameText;

  private TravelTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView travelImage,
      @NonNull TextView travelTypeNameText) {
    this.rootView = rootView;
    this.travelImage = travelImage;
    this.travelTypeNameText = travelTypeNameText;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TravelTypeBinding bind(@NonNull View view) {
    // If travel_image is missing, the second lookup never runs and the message names travel_image;
    // if only tv_travel_type_name is missing, id has already moved on to that ID.
    int id;
    missingId: {
      id = R.id.travel_image;
      ImageView travelImage = (ImageView) ViewBindings2.findChildViewById(view, id);
      if (travelImage == null) {
        break missingId;
      }

      id = R.id.tv_travel_type_name;
      TextView travelTypeNameText = (TextView) ViewBindings2.findChildViewById(view, id);
      if (travelTypeNameText == null) {
        break missingId;
      }

      return new TravelTypeBinding((RelativeLayout) view, travelImage, travelTypeNameText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TravelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with the attach flag false so bind receives the layout root; passing attachToParent
    // as true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.travel_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
