/*
 * Holds the views of one flight-group list row: an airline logo, the airline name, a group count
 * and price texts, one of which is a struck-through starting price. inflate creates the row from
 * its layout and bind resolves the children by id in the order the fields are declared, returning
 * a binding only when all of them are found. The fields are final and set once, so a binding stays
 * tied to the view tree it was built from. Calling bind again on the same root repeats every
 * lookup and yields a separate binding over the same views.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightGroupListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView airlineLogo;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final TextView flightGroupCount;

  @NonNull
  public final TextView onwardText;

  @NonNull
  public final TextView rupeeSymbolText;

  @NonNull
  public final TextView startingPrice;

  @NonNull
  public final TextView strikedStartingPrice;

  /**
   * Private, so bind is the only way to build a binding, and it calls this only after each lookup
   * has returned non-null.
   */
  private FlightGroupListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView airlineLogo, @NonNull TextView airlineName,
      @NonNull TextView flightGroupCount, @NonNull TextView onwardText,
      @NonNull TextView rupeeSymbolText, @NonNull TextView startingPrice,
      @NonNull TextView strikedStartingPrice) {
    this.rootView = rootView;
    this.airlineLogo = airlineLogo;
    this.airlineName = airlineName;
    this.flightGroupCount = flightGroupCount;
    this.onwardText = onwardText;
    this.rupeeSymbolText = rupeeSymbolText;
    this.startingPrice = startingPrice;
    this.strikedStartingPrice = strikedStartingPrice;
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
  public static FlightGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML width and height are not applied as layout params; pass
    // the parent to the three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.flight_group_listitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightGroupListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.airline_logo_imageview;
      // The cast assumes the view under this id is a CircularImageView or a subclass; any other
      // type throws ClassCastException here rather than the missing-view exception.
      CircularImageView airlineLogo = (CircularImageView) ViewBindings2.findView(rootView, id);
      if (airlineLogo == null) {
        break missingId;
      }

      id = R.id.airline_name_textview;
      TextView airlineName = (TextView) ViewBindings2.findView(rootView, id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.flight_groupcount_textview;
      TextView flightGroupCount = (TextView) ViewBindings2.findView(rootView, id);
      if (flightGroupCount == null) {
        break missingId;
      }

      id = R.id.flight_onward_textview;
      TextView onwardText = (TextView) ViewBindings2.findView(rootView, id);
      if (onwardText == null) {
        break missingId;
      }

      id = R.id.flight_rupeesymbol_textview;
      TextView rupeeSymbolText = (TextView) ViewBindings2.findView(rootView, id);
      if (rupeeSymbolText == null) {
        break missingId;
      }

      id = R.id.flight_startingprice_textview;
      TextView startingPrice = (TextView) ViewBindings2.findView(rootView, id);
      if (startingPrice == null) {
        break missingId;
      }

      id = R.id.striked_flightstartingprice_textview;
      TextView strikedStartingPrice = (TextView) ViewBindings2.findView(rootView, id);
      if (strikedStartingPrice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to LinearLayout, so a
      // different root type fails at this point.
      return new FlightGroupListItemBinding((LinearLayout) rootView, airlineLogo, airlineName,
          flightGroupCount, onwardText, rupeeSymbolText, startingPrice, strikedStartingPrice);
    }
    // id holds the value set just before the failed lookup, so if several children are absent only
    // the first in the order above is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
