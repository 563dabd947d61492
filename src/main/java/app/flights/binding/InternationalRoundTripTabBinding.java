/*
 * Holds typed references to the three text views of a round-trip tab layout rooted in a
 * ConstraintLayout. inflate creates the layout and hands it to bind. bind checks the date,
 * day-increment and route views in that order and builds the binding only when all three are
 * found; otherwise it throws, naming the first one that is absent.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class InternationalRoundTripTabBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateFromTo;

  @NonNull
  public final TextView dayIncrement;

  @NonNull
  public final TextView fromToText;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private InternationalRoundTripTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateFromTo, @NonNull TextView dayIncrement, @NonNull TextView fromToText) {
    this.rootView = rootView;
    this.dateFromTo = dateFromTo;
    this.dayIncrement = dayIncrement;
    this.fromToText = fromToText;
  }

  @NonNull
  public View getRootView() {
    // Same object as getRoot, returned under the wider View type.
    return getRoot();
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalRoundTripTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalRoundTripTabBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true the view is added
    // to parent afterward, so parent must not be null then.
    View root = inflater.inflate(R.layout.international_round_trip_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalRoundTripTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.int_date_from_to;
      TextView dateFromTo = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (dateFromTo == null) {
        break missingId;
      }

      id = R.id.int_day_inc;
      TextView dayIncrement = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (dayIncrement == null) {
        break missingId;
      }

      id = R.id.int_from_to_txt;
      TextView fromToText = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (fromToText == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // before a wrong root type would be.
      return new InternationalRoundTripTabBinding((ConstraintLayout) rootView, dateFromTo,
          dayIncrement, fromToText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
