/*
 * Binds the payathotel_headerlayout layout: a group indicator image, a payment mode text view and
 * an included child section bound through PayAtHotelChildBinding. bind resolves the children in
 * order and hands the included view to PayAtHotelChildBinding.bind. It builds the header only when
 * every part is present, so callers get the references for both levels from one call.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class PayAtHotelHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupIndicatorImageView;

  /**
   * A nested binding for the included child layout rather than a raw view; its text views are
   * reached through it.
   */
  @NonNull
  public final PayAtHotelChildBinding payAtHotelChild;

  @NonNull
  public final TextView paymentModeTextView;

  private PayAtHotelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView groupIndicatorImageView, @NonNull PayAtHotelChildBinding payAtHotelChild,
      @NonNull TextView paymentModeTextView) {
    this.rootView = rootView;
    this.groupIndicatorImageView = groupIndicatorImageView;
    this.payAtHotelChild = payAtHotelChild;
    this.paymentModeTextView = paymentModeTextView;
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
  public static PayAtHotelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAtHotelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payathotel_headerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAtHotelHeaderBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.groupindicator_imageview;
      ImageView groupIndicatorImageView = ViewBindings2.findChildViewById(rootView, id);
      if (groupIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.payathotelchildlayout;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View payAtHotelChild = ViewBindings2.findChildViewById(rootView, id);
      if (payAtHotelChild == null) {
        break missingId;
      }
      // Runs before payment_mode_textview is looked up, so a broken included layout is reported
      // even if the payment mode view is also missing. The included root must be a LinearLayout
      // for the child binding's cast.
      PayAtHotelChildBinding binding_payAtHotelChild = PayAtHotelChildBinding.bind(payAtHotelChild);

      id = R.id.payment_mode_textview;
      TextView paymentModeTextView = ViewBindings2.findChildViewById(rootView, id);
      if (paymentModeTextView == null) {
        break missingId;
      }

      return new PayAtHotelHeaderBinding((LinearLayout) rootView, groupIndicatorImageView,
          binding_payAtHotelChild, paymentModeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
