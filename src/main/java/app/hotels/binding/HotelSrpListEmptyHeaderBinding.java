/*
 * Inflates or wraps the empty-list header of a hotel search results list, whose root is a
 * LinearLayout. It exposes a FrameLayout and a nested pay-per-use card binding. Both inflate
 * overloads route through bind, which finds the two children by ID in order and throws naming the
 * first that is missing.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelSrpListEmptyHeaderBinding {
  @NonNull
  public final FrameLayout weekendGatewayLayout;

  @NonNull
  public final CardViewPayPerUseBinding payPerUseHeader;

  @NonNull
  private final LinearLayout rootView;

  private HotelSrpListEmptyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout weekendGatewayLayout, @NonNull CardViewPayPerUseBinding payPerUseHeader) {
    this.rootView = rootView;
    this.weekendGatewayLayout = weekendGatewayLayout;
    this.payPerUseHeader = payPerUseHeader;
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
  public static HotelSrpListEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelSrpListEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; it is attached afterwards by addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hotel_srp_list_empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelSrpListEmptyHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    // id tracks the lookup in progress, so a break leaves the ID of the absent view for the
    // message below.
    missingId: {
      id = R.id.layout_weekend_gateway;
      FrameLayout weekendGatewayLayout = ViewBindings2.findChildViewById(rootView, id);
      if (weekendGatewayLayout == null) {
        break missingId;
      }

      id = R.id.ll_lay_pay_per_use_header;
      View payPerUseHeader = ViewBindings2.findChildViewById(rootView, id);
      if (payPerUseHeader == null) {
        break missingId;
      }
      // The header is found as a plain View and then wrapped by the nested binding's bind, so the
      // field exposes that binding instead of the raw view.
      CardViewPayPerUseBinding binding_payPerUseHeader = CardViewPayPerUseBinding.bind(payPerUseHeader);

      return new HotelSrpListEmptyHeaderBinding((LinearLayout) rootView, weekendGatewayLayout,
          binding_payPerUseHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
