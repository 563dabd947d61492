/*
 * Binds the RecyclerView, LinearLayout and FrameLayout of the
 * new_international_flight_search_resultfetcher_activity layout, under a RelativeLayout root, to
 * typed final fields. Callers either get an instance from inflate, which builds the tree and
 * passes its root to bind, or call bind on a tree they already hold. bind succeeds only when all
 * three children are present, so each field is non-null.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightResultsListBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the id int_flight_result_list; the field name differs from the id, so search the
   * layout by id rather than by field name.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final FrameLayout resultSeekbar;

  private FlightResultsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView resultList, @NonNull LinearLayout progressLayout,
      @NonNull FrameLayout resultSeekbar) {
    this.rootView = rootView;
    this.resultList = resultList;
    this.progressLayout = progressLayout;
    this.resultSeekbar = resultSeekbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return this.rootView;
  }

  @NonNull
  public static FlightResultsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied only after inflating: the root is inflated detached and then added
   * with addView if requested, so passing a null parent with true throws a NullPointerException.
   */
  @NonNull
  public static FlightResultsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_international_flight_search_resultfetcher_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightResultsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in list, progress, seekbar order; if progress_layout and result_seekbar are both
    // missing, the error names progress_layout only.
    missingId: {
      id = R.id.int_flight_result_list;
      RecyclerView resultList = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.result_seekbar;
      FrameLayout resultSeekbar = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (resultSeekbar == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout throws ClassCastException on any other root type.
      return new FlightResultsListBinding((RelativeLayout) rootView, resultList, progressLayout,
          resultSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
