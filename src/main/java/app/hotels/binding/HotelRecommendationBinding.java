/*
 * Binds a recommendation layout with a ConstraintLayout root and one ListView. inflate creates the
 * view, adds it to a parent if asked, and passes it to bind. bind requires the ListView and throws
 * with its resource name if it is absent.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelRecommendationBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Handed over with no adapter set here; the caller supplies one before rows appear.
   */
  @NonNull
  public final ListView recommendationListView;

  private HotelRecommendationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ListView recommendationListView) {
    this.rootLayout = rootLayout;
    this.recommendationListView = recommendationListView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static HotelRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attaching. bind runs after addView, so a failure leaves the root
   * in parent.
   */
  @NonNull
  public static HotelRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hotel_recommendation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the labeled block either returns at once or breaks with id still holding the
   * list view's id, which becomes the message.
   */
  @NonNull
  public static HotelRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lv_recommendation;
      ListView recommendationListView = ViewBindings2.findView(rootView, id);
      if (recommendationListView == null) {
        break missingId;
      }

      return new HotelRecommendationBinding((ConstraintLayout) rootView, recommendationListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
