/*
 * Wraps the pay_at_hotel_xml layout by its RelativeLayout root alone. inflate creates the view and
 * optionally adds it to the parent, and bind checks the view for null and casts it.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

public final class PayAtHotelBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PayAtHotelBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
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
  public static PayAtHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAtHotelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params; adding the view is left to
    // the attachToParent branch.
    View root = inflater.inflate(R.layout.pay_at_hotel_xml, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAtHotelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new PayAtHotelBinding((RelativeLayout) rootView);
  }
}
