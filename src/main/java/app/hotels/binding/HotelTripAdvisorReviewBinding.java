/*
 * Binds the user review layout, whose root is a ScrollView, to ten typed child references: one
 * RatingBar, two ImageViews, four LinearLayouts and three TextViews. inflate builds the tree from
 * the layout resource and hands its root to bind; bind may also be called directly on a tree
 * inflated elsewhere. Lookups run top to bottom, each recording its id before searching, so the
 * shared error path after the labeled block can report which view is missing. An instance exists
 * only after all ten lookups succeed.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class HotelTripAdvisorReviewBinding {
  /**
   * The ScrollView that the other fields sit beneath; because of the cast in bind, only a
   * ScrollView root can be bound.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RatingBar hotelTripadvisorRatingBar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout layoutTripAdvisorLocalized;

  @NonNull
  public final LinearLayout layoutTripAdvisorLocalizedMain;

  @NonNull
  public final LinearLayout layoutTripAdvisorReviews;

  @NonNull
  public final LinearLayout layoutTripAdvisorReviewsMain;

  @NonNull
  public final TextView txtReviewsNumberOutOfFive;

  @NonNull
  public final TextView txtTripAdvisorNoOfReviews;

  @NonNull
  public final TextView txtTripAdvisorTotalReview;

  /**
   * Stores views that have already been verified; it performs no checks of its own and is
   * reachable only from bind.
   */
  private HotelTripAdvisorReviewBinding(@NonNull ScrollView rootView,
      @NonNull RatingBar hotelTripadvisorRatingBar, @NonNull ImageView imageView2,
      @NonNull ImageView imageView7, @NonNull LinearLayout layoutTripAdvisorLocalized,
      @NonNull LinearLayout layoutTripAdvisorLocalizedMain,
      @NonNull LinearLayout layoutTripAdvisorReviews,
      @NonNull LinearLayout layoutTripAdvisorReviewsMain,
      @NonNull TextView txtReviewsNumberOutOfFive,
      @NonNull TextView txtTripAdvisorNoOfReviews,
      @NonNull TextView txtTripAdvisorTotalReview) {
    this.rootView = rootView;
    this.hotelTripadvisorRatingBar = hotelTripadvisorRatingBar;
    this.imageView2 = imageView2;
    this.imageView7 = imageView7;
    this.layoutTripAdvisorLocalized = layoutTripAdvisorLocalized;
    this.layoutTripAdvisorLocalizedMain = layoutTripAdvisorLocalizedMain;
    this.layoutTripAdvisorReviews = layoutTripAdvisorReviews;
    this.layoutTripAdvisorReviewsMain = layoutTripAdvisorReviewsMain;
    this.txtReviewsNumberOutOfFive = txtReviewsNumberOutOfFive;
    this.txtTripAdvisorNoOfReviews = txtTripAdvisorNoOfReviews;
    this.txtTripAdvisorTotalReview = txtTripAdvisorTotalReview;
  }

  /**
   * Same object as getRoot, widened to View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelTripAdvisorReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching, which leaves the root
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelTripAdvisorReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ScrollView root itself, which bind needs; with true the
    // inflater would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.hotel_trip_advisor_user_review_activity, parent, false);
    // parent must be non-null on this branch because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelTripAdvisorReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If only the rating bar were missing, the search would stop here and none of the nine later
      // lookups would run.
      id = R.id.hotel_tripadvisor_rating_bar;
      RatingBar hotelTripadvisorRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (hotelTripadvisorRatingBar == null) {
        break missingId;
      }

      // imageView2 and imageView7 are found by ids of the same names, so both ids must exist in
      // the layout for bind to succeed.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.layout_trip_advisor_localized;
      LinearLayout layoutTripAdvisorLocalized = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripAdvisorLocalized == null) {
        break missingId;
      }

      id = R.id.layout_trip_advisor_localized_main;
      LinearLayout layoutTripAdvisorLocalizedMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripAdvisorLocalizedMain == null) {
        break missingId;
      }

      id = R.id.layout_trip_advisor_reviews;
      LinearLayout layoutTripAdvisorReviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripAdvisorReviews == null) {
        break missingId;
      }

      id = R.id.layout_trip_advisor_reviews_main;
      LinearLayout layoutTripAdvisorReviewsMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripAdvisorReviewsMain == null) {
        break missingId;
      }

      id = R.id.txt_reviews_number_out_of_five;
      TextView txtReviewsNumberOutOfFive = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewsNumberOutOfFive == null) {
        break missingId;
      }

      id = R.id.txt_trip_advisor_no_of_reviews;
      TextView txtTripAdvisorNoOfReviews = ViewBindings.findChildViewById(rootView, id);
      if (txtTripAdvisorNoOfReviews == null) {
        break missingId;
      }

      id = R.id.txt_trip_advisor_total_review;
      TextView txtTripAdvisorTotalReview = ViewBindings.findChildViewById(rootView, id);
      if (txtTripAdvisorTotalReview == null) {
        break missingId;
      }

      return new HotelTripAdvisorReviewBinding((ScrollView) rootView, hotelTripadvisorRatingBar,
          imageView2, imageView7, layoutTripAdvisorLocalized, layoutTripAdvisorLocalizedMain,
          layoutTripAdvisorReviews, layoutTripAdvisorReviewsMain, txtReviewsNumberOutOfFive,
          txtTripAdvisorNoOfReviews, txtTripAdvisorTotalReview);
    }
    // getResourceName turns the int into the full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
