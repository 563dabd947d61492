/*
 * Binds one passenger row: three text views, for title, first name and last name, plus a divider,
 * under a LinearLayout root. inflate creates R.layout.passenger_list_view and passes its root to
 * bind. bind finds each child by id in a fixed order. Only when all four are present does it build
 * the holder; otherwise it throws naming the first missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class PassengerListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so whatever view type the layout uses under R.id.view_divider is
   * accepted here.
   */
  @NonNull
  public final View divider;

  private PassengerListBinding(@NonNull LinearLayout rootView, @NonNull TextView firstName,
      @NonNull TextView lastName, @NonNull TextView title, @NonNull View divider) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.lastName = lastName;
    this.title = title;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static PassengerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the explicit add below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.passenger_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order of checks is first name, last name, title, divider; the first null breaks out, and
    // that view's id is reported.
    missingId: {
      id = R.id.tv_first_name;
      TextView firstName = ViewBindings2.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView lastName = ViewBindings2.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings2.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The constructor argument order differs from the lookup order, and the cast requires the
      // root to be a LinearLayout.
      return new PassengerListBinding((LinearLayout) rootView, firstName, lastName, title,
          divider);
    }
    // Reached only after a break, so id identifies the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
