/*
 * Inflates or wraps a user-review row with a LinearLayout root. It binds a divider, a rating bar,
 * an inner LinearLayout and four text views for the rating number, the author line, the
 * description and the title. Both inflate overloads delegate to bind, which performs seven lookups
 * by ID in a fixed order and throws at the first missing one. Only after all seven succeed is the
 * binding built, with the root cast to LinearLayout.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class RowTripAdvisorUserReviewsBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout tripAdvisorLayout;

  @NonNull
  public final TextView ratingNumberText;

  @NonNull
  public final TextView reviewByText;

  @NonNull
  public final TextView reviewDescText;

  @NonNull
  public final TextView reviewTitleText;

  @NonNull
  private final LinearLayout rootView;

  private RowTripAdvisorUserReviewsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout tripAdvisorLayout,
      @NonNull TextView ratingNumberText, @NonNull TextView reviewByText,
      @NonNull TextView reviewDescText, @NonNull TextView reviewTitleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.ratingBar = ratingBar;
    this.tripAdvisorLayout = tripAdvisorLayout;
    this.ratingNumberText = ratingNumberText;
    this.reviewByText = reviewByText;
    this.reviewDescText = reviewDescText;
    this.reviewTitleText = reviewTitleText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTripAdvisorUserReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTripAdvisorUserReviewsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToRoot false, so attaching happens only through the addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_trip_advisor_user_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTripAdvisorUserReviewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // The break skips the constructor with id holding the ID that was not found. For example, if
    // the first six views are found but txt_trip_advisor_user_review_title is not, id equals that
    // ID, and the exception below names it.
    missingId: {
      id = R.id.bottom_divider;
      // The divider is typed as a plain View, so any view class carrying bottom_divider satisfies
      // the lookup.
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hotel_tripadvisor_rating_bar;
      RatingBar ratingBar = ViewBindings2.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tripAdvisor_ll;
      LinearLayout tripAdvisorLayout = ViewBindings2.findChildViewById(rootView, id);
      if (tripAdvisorLayout == null) {
        break missingId;
      }

      id = R.id.txt_rating_number_out_of_five;
      TextView ratingNumberText = ViewBindings2.findChildViewById(rootView, id);
      if (ratingNumberText == null) {
        break missingId;
      }

      id = R.id.txt_trip_advisor_user_review_by_and_date;
      TextView reviewByText = ViewBindings2.findChildViewById(rootView, id);
      if (reviewByText == null) {
        break missingId;
      }

      id = R.id.txt_trip_advisor_user_review_desc;
      TextView reviewDescText = ViewBindings2.findChildViewById(rootView, id);
      if (reviewDescText == null) {
        break missingId;
      }

      id = R.id.txt_trip_advisor_user_review_title;
      TextView reviewTitleText = ViewBindings2.findChildViewById(rootView, id);
      if (reviewTitleText == null) {
        break missingId;
      }

      // All seven fields are non-null at this point; a ClassCastException is thrown instead if the
      // root is not a LinearLayout.
      return new RowTripAdvisorUserReviewsBinding((LinearLayout) rootView, divider, ratingBar,
          tripAdvisorLayout, ratingNumberText, reviewByText, reviewDescText, reviewTitleText);
    }
    // getResourceName converts the numeric ID into its resource name so that the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
