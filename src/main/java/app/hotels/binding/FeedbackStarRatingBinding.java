/*
 * Binds the ScrollView root of feedback_star_rating_layout to a RecyclerView and two TextViews.
 * inflate builds the tree and calls bind. bind looks up the three children in a fixed order and
 * either returns a complete binding or throws, never a partly filled one.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class FeedbackStarRatingBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView starRatingQuestions;

  @NonNull
  public final TextView ecashAmount;

  @NonNull
  public final TextView starRatingQuestion;

  private FeedbackStarRatingBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView starRatingQuestions, @NonNull TextView ecashAmount,
      @NonNull TextView starRatingQuestion) {
    this.rootView = rootView;
    this.starRatingQuestions = starRatingQuestions;
    this.ecashAmount = ecashAmount;
    this.starRatingQuestion = starRatingQuestion;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static FeedbackStarRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackStarRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_star_rating_layout, parent, false);
    // When attachToParent is false the view is returned unattached and the caller must add it.
    // When it is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackStarRatingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message.
    int id;
    missingId: {
      id = R.id.ll_star_rating_questions;
      // The layout must declare ll_star_rating_questions as a RecyclerView, or this cast throws
      // ClassCastException.
      RecyclerView starRatingQuestions = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (starRatingQuestions == null) {
        break missingId;
      }

      id = R.id.tv_ecash_amount;
      TextView ecashAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (ecashAmount == null) {
        break missingId;
      }

      id = R.id.tv_star_rating_question;
      TextView starRatingQuestion = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (starRatingQuestion == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the root must be a ScrollView for
      // this cast to succeed.
      return new FeedbackStarRatingBinding((ScrollView) rootView, starRatingQuestions, ecashAmount,
          starRatingQuestion);
    }
    // id here is the first lookup that failed, and its resource name, not the integer, goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
