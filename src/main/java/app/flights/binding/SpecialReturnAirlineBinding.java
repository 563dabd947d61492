/*
 * Binds the specialreturn_airlines_listitem layout, a LinearLayout root, together with two
 * TextViews found under it. Both inflate overloads call bind, which looks up the two ids in order
 * and throws NullPointerException naming the first one missing.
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

public final class SpecialReturnAirlineBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both, so changes
   * made through airlineLayout act on the root itself.
   */
  @NonNull
  public final LinearLayout airlineLayout;

  @NonNull
  public final TextView airlineNameView;

  @NonNull
  public final TextView priceView;

  private SpecialReturnAirlineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout airlineLayout, @NonNull TextView airlineNameView,
      @NonNull TextView priceView) {
    this.rootView = rootView;
    this.airlineLayout = airlineLayout;
    this.airlineNameView = airlineNameView;
    this.priceView = priceView;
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
  public static SpecialReturnAirlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialReturnAirlineBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the list item's own root, which bind needs to
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.specialreturn_airlines_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialReturnAirlineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;

    // The root itself doubles as the airline layout.
    LinearLayout airlineLayout = (LinearLayout) rootView;

    // The root was cast before this block, so a root that is not a LinearLayout throws
    // ClassCastException before either text view is searched. If
    // special_return_airline_name_textview is missing, the price view is never looked up.
    missingId: {
      id = R.id.special_return_airline_name_textview;
      TextView airlineNameView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (airlineNameView == null) {
        break missingId;
      }

      id = R.id.special_returnprice_textview;
      TextView priceView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      return new SpecialReturnAirlineBinding(airlineLayout, airlineLayout, airlineNameView,
          priceView);
    }
    // Reached only through a break, so id is the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
