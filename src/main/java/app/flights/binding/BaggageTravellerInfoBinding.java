/*
 * Wraps the per-traveller baggage row layout. inflate builds the view and hands it to bind, which
 * looks up three text views and two divider views by id. bind then returns them with the
 * LinearLayout root in one binding object, or throws naming the first id it could not find.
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

public final class BaggageTravellerInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCabinBaggage;

  @NonNull
  public final TextView tvCheckInBaggage;

  @NonNull
  public final TextView tvTravellerNameBaggage;

  /**
   * The dividers are typed as plain View, so bind accepts any view class under these ids; only the
   * TextView fields depend on their widget type.
   */
  @NonNull
  public final View viewBaggageDivider;

  @NonNull
  public final View viewCabinDivider;

  private BaggageTravellerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCabinBaggage, @NonNull TextView tvCheckInBaggage,
      @NonNull TextView tvTravellerNameBaggage, @NonNull View viewBaggageDivider,
      @NonNull View viewCabinDivider) {
    this.rootView = rootView;
    this.tvCabinBaggage = tvCabinBaggage;
    this.tvCheckInBaggage = tvCheckInBaggage;
    this.tvTravellerNameBaggage = tvTravellerNameBaggage;
    this.viewBaggageDivider = viewBaggageDivider;
    this.viewCabinDivider = viewCabinDivider;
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
  public static BaggageTravellerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaggageTravellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching so that root is the row itself. With attachToParent
    // true, the row is then appended as the parent's last child.
    View root = inflater.inflate(R.layout.row_international_baggage_traveller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaggageTravellerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cabin, check-in, traveller name, then the two dividers. The first null result
    // breaks out with id still set to that view's id.
    missingId: {
      id = R.id.tv_cabin_baggage;
      TextView tvCabinBaggage = ViewBindings2.findChildViewById(rootView, id);
      if (tvCabinBaggage == null) {
        break missingId;
      }

      id = R.id.tv_check_in_baggage;
      TextView tvCheckInBaggage = ViewBindings2.findChildViewById(rootView, id);
      if (tvCheckInBaggage == null) {
        break missingId;
      }

      id = R.id.tv_traveller_name_baggage;
      TextView tvTravellerNameBaggage = ViewBindings2.findChildViewById(rootView, id);
      if (tvTravellerNameBaggage == null) {
        break missingId;
      }

      id = R.id.view_baggage_divider;
      View viewBaggageDivider = ViewBindings2.findChildViewById(rootView, id);
      if (viewBaggageDivider == null) {
        break missingId;
      }

      id = R.id.view_cabin_divider;
      View viewCabinDivider = ViewBindings2.findChildViewById(rootView, id);
      if (viewCabinDivider == null) {
        break missingId;
      }

      return new BaggageTravellerInfoBinding((LinearLayout) rootView, tvCabinBaggage,
          tvCheckInBaggage, tvTravellerNameBaggage, viewBaggageDivider, viewCabinDivider);
    }
    // Reached only through a break. The failing id is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
