/*
 * Holds the description and detail text views of the payathotel_childlayout layout, under a
 * LinearLayout root. It can be used on its own through inflate or bind. PayAtHotelHeaderBinding
 * also calls bind on the included child view in its own layout. bind requires both text views and
 * reports the first missing one by resource name.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class PayAtHotelChildBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paylaterDescriptionTextView;

  @NonNull
  public final TextView paylaterDetailTextView;

  /**
   * Private; the final fields are set once, from bind's results.
   */
  private PayAtHotelChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paylaterDescriptionTextView, @NonNull TextView paylaterDetailTextView) {
    this.rootView = rootView;
    this.paylaterDescriptionTextView = paylaterDescriptionTextView;
    this.paylaterDetailTextView = paylaterDetailTextView;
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
  public static PayAtHotelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAtHotelChildBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payathotel_childlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAtHotelChildBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.paylater_description;
      TextView paylaterDescriptionTextView = ViewBindings2.findChildViewById(rootView, id);
      if (paylaterDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.paylater_detail;
      TextView paylaterDetailTextView = ViewBindings2.findChildViewById(rootView, id);
      if (paylaterDetailTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new PayAtHotelChildBinding((LinearLayout) rootView, paylaterDescriptionTextView,
          paylaterDetailTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
