/*
 * Inflates or wraps a sub-rating row with a LinearLayout root and binds its rating bar, its rating
 * text and a localized name label. Both inflate overloads hand the inflated root to bind. bind
 * looks up the three children by ID in order and throws naming the first absent one, so a returned
 * binding always has all three fields set.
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

public final class RowTripAdvisorSubRatingBinding {
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView localizedName;

  @NonNull
  private final LinearLayout rootView;

  private RowTripAdvisorSubRatingBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingText, @NonNull TextView localizedName) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.localizedName = localizedName;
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
  public static RowTripAdvisorSubRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTripAdvisorSubRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_trip_advisor_sub_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTripAdvisorSubRatingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // Each lookup assigns id first, so a break leaves the failing ID for the message. Example: if
    // the rating bar and rating text are found but txt_trip_advisor_localized_name is not, the
    // exception names that ID.
    missingId: {
      id = R.id.hotel_tripadvisor_rating_bar;
      RatingBar ratingBar = ViewBindings2.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.hotel_tripadvisor_rating_txt;
      TextView ratingText = ViewBindings2.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.txt_trip_advisor_localized_name;
      TextView localizedName = ViewBindings2.findChildViewById(rootView, id);
      if (localizedName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new RowTripAdvisorSubRatingBinding((LinearLayout) rootView, ratingBar, ratingText,
          localizedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
