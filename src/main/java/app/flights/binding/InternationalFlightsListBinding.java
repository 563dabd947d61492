/*
 * Gives typed access to the RecyclerView, the header RelativeLayout and the ImageView of the
 * international_flights_list_layout layout, under a LinearLayout root. inflate creates the tree
 * and passes its root to bind. bind finds the three children by id and either returns an instance
 * whose fields are all non-null or throws a NullPointerException that names the first missing id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class InternationalFlightsListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView flightList;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView closeDialog;

  private InternationalFlightsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView flightList, @NonNull RelativeLayout header,
      @NonNull ImageView closeDialog) {
    this.rootView = rootView;
    this.flightList = flightList;
    this.header = header;
    this.closeDialog = closeDialog;
  }

  /**
   * Returns the root typed as LinearLayout; getRootView below returns the same object typed as
   * View.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return this.rootView;
  }

  @NonNull
  public static InternationalFlightsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalFlightsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards; with attachToParent true, a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.international_flights_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalFlightsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters only for the error: flight_list is checked first, so it is named whenever it
    // is among the missing views.
    missingId: {
      id = R.id.flight_list;
      RecyclerView flightList = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (flightList == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The field closeDialog is bound to ivCloseDialog; a view under that id of any class other
      // than ImageView fails the cast with ClassCastException.
      id = R.id.ivCloseDialog;
      ImageView closeDialog = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      return new InternationalFlightsListBinding((LinearLayout) rootView, flightList, header,
          closeDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
