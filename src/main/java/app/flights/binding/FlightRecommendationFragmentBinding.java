/*
 * Gives typed access to the recommendation screen's views, including a one-way results ListView,
 * message texts and a button back to search results. inflate creates the LinearLayout-rooted tree
 * and passes its root to bind. bind resolves the nine required children by ID in a fixed order and
 * returns a holder only when every one is found. Otherwise it throws an exception naming the first
 * absent ID.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import androidx.viewbinding.ViewBindings;

public final class FlightRecommendationFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backToSearchResult;

  @NonNull
  public final ImageView imgViewPrimary;

  @NonNull
  public final ImageView imgViewSecondary;

  @NonNull
  public final RelativeLayout layoutLp;

  @NonNull
  public final LinearLayout llParentMessage;

  @NonNull
  public final ListView onewayResultsListview;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubMessage;

  private FlightRecommendationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button backToSearchResult, @NonNull ImageView imgViewPrimary,
      @NonNull ImageView imgViewSecondary, @NonNull RelativeLayout layoutLp,
      @NonNull LinearLayout llParentMessage, @NonNull ListView onewayResultsListview,
      @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvSubMessage) {
    this.rootView = rootView;
    this.backToSearchResult = backToSearchResult;
    this.imgViewPrimary = imgViewPrimary;
    this.imgViewSecondary = imgViewSecondary;
    this.layoutLp = layoutLp;
    this.llParentMessage = llParentMessage;
    this.onewayResultsListview = onewayResultsListview;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvSubMessage = tvSubMessage;
  }

  @NonNull
  public View getRoot() {
    // getRoot and getRootView return the same object; getRoot only widens its type to View.
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FlightRecommendationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached view that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightRecommendationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so attaching only happens through the explicit addView.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.flight_recommendation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightRecommendationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so breaking out leaves id on the first missing
    // child. For example, if both tv_cancel and tv_message are absent, the check for tv_cancel
    // breaks first and only that ID is reported.
    missingId: {
      id = R.id.back_to_search_result;
      // A view found under this ID but of another type fails the cast with ClassCastException, not
      // the missing-view exception below.
      Button backToSearchResult = (Button) ViewBindings.findChildViewById(rootView, id);
      if (backToSearchResult == null) {
        break missingId;
      }

      id = R.id.img_view_primary;
      ImageView imgViewPrimary = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgViewPrimary == null) {
        break missingId;
      }

      id = R.id.img_view_secondary;
      ImageView imgViewSecondary = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgViewSecondary == null) {
        break missingId;
      }

      id = R.id.layout_lp;
      RelativeLayout layoutLp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLp == null) {
        break missingId;
      }

      id = R.id.ll_parent_message;
      LinearLayout llParentMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llParentMessage == null) {
        break missingId;
      }

      id = R.id.oneway_results_listview;
      ListView onewayResultsListview = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (onewayResultsListview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sub_message;
      TextView tvSubMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed.
      return new FlightRecommendationFragmentBinding((LinearLayout) rootView, backToSearchResult,
          imgViewPrimary, imgViewSecondary, layoutLp, llParentMessage, onewayResultsListview,
          tvCancel, tvMessage, tvSubMessage);
    }
    // getResourceName maps the numeric ID back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
