/*
 * Wraps the flightstats_listitem tree, a RelativeLayout holding a label TextView and a value
 * TextView. The inflate overloads create the tree and hand it to bind. bind alone also works on a
 * tree that already exists, finding both views by id before building the binding.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightStatsItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView valueTextView;

  private FlightStatsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightStatsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightStatsItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the row itself is returned; attachToParent separately decides whether
    // it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.flightstats_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightStatsItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The label is checked first, so when both views are missing the error names only the label
      // id.
      id = R.id.label_textview;
      TextView labelTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.value_textview;
      TextView valueTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast; the two text views are stored as found.
      return new FlightStatsItemBinding((RelativeLayout) rootView, labelTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
