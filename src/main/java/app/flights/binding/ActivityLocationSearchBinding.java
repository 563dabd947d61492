/*
 * Binds the views of the location search screen layout to typed, final fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order and stops at the first one
 * that is absent, throwing an exception that names that id's resource. On success the private
 * constructor stores the root and every view found. contentLayout is not looked up; it is the root
 * itself cast to ConstraintLayout, and the object holds no state beyond these references.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ActivityLocationSearchBinding {
  /**
   * Kept private and reached only through getRoot and getRootLayout, so callers cannot swap the
   * root after binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView currentLocationImage;

  @NonNull
  public final RelativeLayout currentLocationLayout;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final ListView locationListView;

  /**
   * Holds the same object as rootView, because bind assigns it from a cast of the root rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final RecyclerView recentSearchesList;

  @NonNull
  public final TextView popularCitiesText;

  @NonNull
  public final TextView recentSearchText;

  @NonNull
  public final TextView errorText;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null; the constructor does no checks of its own and only stores the references.
   */
  private ActivityLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView currentLocationImage, @NonNull RelativeLayout currentLocationLayout,
      @NonNull LinearLayout noResultLayout, @NonNull Guideline leftGuideline,
      @NonNull ListView locationListView, @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull Guideline rightGuideline,
      @NonNull RecyclerView recentSearchesList, @NonNull TextView popularCitiesText,
      @NonNull TextView recentSearchText, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.currentLocationImage = currentLocationImage;
    this.currentLocationLayout = currentLocationLayout;
    this.noResultLayout = noResultLayout;
    this.leftGuideline = leftGuideline;
    this.locationListView = locationListView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.rightGuideline = rightGuideline;
    this.recentSearchesList = recentSearchesList;
    this.popularCitiesText = popularCitiesText;
    this.recentSearchText = recentSearchText;
    this.errorText = errorText;
  }

  /**
   * Returns the same object as getRootLayout, widened to View for callers that need only the
   * generic type.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters for the root, and attaching is done separately with addView. When attachToParent is
   * true, parent must be non-null because addView is called on it. When it is false, parent may be
   * null, which is what the one-argument overload passes.
   */
  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout that lacks a required view throws with its root
    // already added to parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the ConstraintLayout root of this layout; the casts throw
   * ClassCastException otherwise, but only after the first five lookups have succeeded.
   */
  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its id below.
    int id;
    // id is set before each lookup, so when several views are absent, only the first missing one
    // in this order is named in the exception.
    missingId: {
      id = R.id.cur_location_img_view;
      ImageView currentLocationImage = ViewBindings2.findChildViewById(rootView, id);
      if (currentLocationImage == null) {
        break missingId;
      }

      id = R.id.cur_location_layout;
      RelativeLayout currentLocationLayout = ViewBindings2.findChildViewById(rootView, id);
      if (currentLocationLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_result_found;
      LinearLayout noResultLayout = ViewBindings2.findChildViewById(rootView, id);
      if (noResultLayout == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings2.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.location_listview;
      ListView locationListView = ViewBindings2.findChildViewById(rootView, id);
      if (locationListView == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged; if a later lookup fails, the exception
      // still names the later id that was just assigned.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings2.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings2.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.rvRecentSearches;
      RecyclerView recentSearchesList = ViewBindings2.findChildViewById(rootView, id);
      if (recentSearchesList == null) {
        break missingId;
      }

      id = R.id.tvPopularCities;
      TextView popularCitiesText = ViewBindings2.findChildViewById(rootView, id);
      if (popularCitiesText == null) {
        break missingId;
      }

      id = R.id.tvRecentSearch;
      TextView recentSearchText = ViewBindings2.findChildViewById(rootView, id);
      if (recentSearchText == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView errorText = ViewBindings2.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast again here for the
      // private field, and it was already cast for contentLayout.
      return new ActivityLocationSearchBinding((ConstraintLayout) rootView, currentLocationImage,
          currentLocationLayout, noResultLayout, leftGuideline, locationListView, contentLayout,
          progressBar, rightGuideline, recentSearchesList, popularCitiesText, recentSearchText,
          errorText);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName itself
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception needs no handling at call sites and carries the name of the first
    // view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
