/*
 * Holds typed references to the row_searched_city layout, a LinearLayout row with a divider and
 * city and state text views. The inflate methods inflate the layout and delegate to bind. bind
 * looks up three children by ID and reuses the root itself as the container field. A missing child
 * stops binding with an exception naming its ID.
 */
package app.bus.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.mini.bus.R;

import util.ViewBindings2;

public final class RowSearchedCityBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View bound from divider. bind checks only that it exists.
   */
  @NonNull
  public final View dividerView;

  /**
   * Always the same object as the root, since it has no ID lookup of its own.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView stateTextView;

  private RowSearchedCityBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull LinearLayout container, @NonNull TextView cityTextView,
      @NonNull TextView stateTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.container = container;
    this.cityTextView = cityTextView;
    this.stateTextView = stateTextView;
  }

  // Same root, typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchedCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchedCityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, and attached by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_searched_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchedCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // Example: if divider is missing, the block is left at the first check, before the root is
    // cast, and the message names divider.
    missingId: {
      id = R.id.divider;
      View dividerView = ViewBindings2.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root layout itself doubles as the container.
      LinearLayout container = (LinearLayout) rootView;

      // The cast above runs between lookups. A root that is not a LinearLayout therefore fails
      // with ClassCastException there, but only once divider has been found.
      id = R.id.tv_city;
      TextView cityTextView = ViewBindings2.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateTextView = ViewBindings2.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as container.
      return new RowSearchedCityBinding((LinearLayout) rootView, dividerView, container,
          cityTextView, stateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
