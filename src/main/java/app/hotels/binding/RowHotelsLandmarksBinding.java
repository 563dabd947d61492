/*
 * Binds row_hotels_landmarks, a LinearLayout root holding two required text views. Either inflate
 * overload builds the tree and passes its root to bind. bind finds txt_landmarks_distance and then
 * txt_landmarks_place by id, and it constructs the binding only if both exist. Otherwise it throws
 * a NullPointerException naming the first missing one.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class RowHotelsLandmarksBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLandmarksDistance;

  @NonNull
  public final TextView txtLandmarksPlace;

  private RowHotelsLandmarksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtLandmarksDistance, @NonNull TextView txtLandmarksPlace) {
    this.rootView = rootView;
    this.txtLandmarksDistance = txtLandmarksDistance;
    this.txtLandmarksPlace = txtLandmarksPlace;
  }

  // Same root, typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHotelsLandmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHotelsLandmarksBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_hotels_landmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHotelsLandmarksBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error text; if both views are missing, the break after
    // txt_landmarks_distance leaves the block, so only that id is reported.
    missingId: {
      id = R.id.txt_landmarks_distance;
      TextView txtLandmarksDistance = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtLandmarksDistance == null) {
        break missingId;
      }

      id = R.id.txt_landmarks_place;
      TextView txtLandmarksPlace = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (txtLandmarksPlace == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and otherwise throws ClassCastException after both
      // lookups have succeeded.
      return new RowHotelsLandmarksBinding((LinearLayout) rootView, txtLandmarksDistance,
          txtLandmarksPlace);
    }
    // Resolving the name only on failure keeps resource access off the successful path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
