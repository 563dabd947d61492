/*
 * Binds the RelativeLayout root of star_rating_layout to a RatingBar and a TextView, and exposes
 * the root a second time as container. inflate builds the tree and hands it to bind, which checks
 * the two children.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class StarRatingLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Same reference as rootView, taken from the root rather than looked up.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView starTopicText;

  private StarRatingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout container, @NonNull TextView starTopicText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.container = container;
    this.starTopicText = starTopicText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static StarRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. addView then attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.star_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarRatingLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    // The first lookup that returns null ends the block. For example, a missing hotel_rating is
    // reported even if tv_star_topic is also missing.
    missingId: {
      id = R.id.hotel_rating;
      RatingBar ratingBar = (RatingBar) ViewBindings2.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // A cast, not a lookup, so id keeps hotel_rating and no break is possible here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_star_topic;
      TextView starTopicText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (starTopicText == null) {
        break missingId;
      }

      return new StarRatingLayoutBinding((RelativeLayout) rootView, ratingBar, container,
          starTopicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
