/*
 * Binds the three text views of the domestic round-trip tab layout, either inflated from
 * R.layout.domestic_round_trip_custom_tab or given as an existing root. inflate creates the layout
 * and delegates to bind. bind looks the views up in order and throws a NullPointerException naming
 * the first missing id; otherwise it builds the binding around a ConstraintLayout root.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class DomesticRoundTripTabBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView domDateFromTo;

  @NonNull
  public final TextView domFromToTxt;

  @NonNull
  public final TextView intDayInc;

  private DomesticRoundTripTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView domDateFromTo, @NonNull TextView domFromToTxt,
      @NonNull TextView intDayInc) {
    this.rootView = rootView;
    this.domDateFromTo = domDateFromTo;
    this.domFromToTxt = domFromToTxt;
    this.intDayInc = intDayInc;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DomesticRoundTripTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DomesticRoundTripTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true, the root is added to the parent here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.domestic_round_trip_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DomesticRoundTripTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If dom_date_from_to is found but dom_from_to_txt is not, id still holds R.id.dom_from_to_txt
    // at the break, and that name goes into the exception message.
    missingId: {
      id = R.id.dom_date_from_to;
      TextView domDateFromTo = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (domDateFromTo == null) {
        break missingId;
      }

      id = R.id.dom_from_to_txt;
      TextView domFromToTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (domFromToTxt == null) {
        break missingId;
      }

      id = R.id.int_day_inc;
      TextView intDayInc = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (intDayInc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast after all three
      // lookups have succeeded.
      return new DomesticRoundTripTabBinding((ConstraintLayout) rootView, domDateFromTo,
          domFromToTxt, intDayInc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
