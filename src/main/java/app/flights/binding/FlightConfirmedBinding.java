/*
 * Binds the confirmed-booking screen layout, whose root is a ScrollView. inflate creates the tree
 * from R.layout.activity_flight_confirmed. bind then looks up an included status view, a frame and
 * two linear layouts. The scroll view field is not looked up; it is taken from the root itself.
 * Any missing child makes bind throw NullPointerException naming that id.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class FlightConfirmedBinding {
  @NonNull
  private final ScrollView confirmedRoot;

  /**
   * Typed only as View, so bind makes no cast for this included layout and accepts any view class
   * under that id.
   */
  @NonNull
  public final View bookingStatusInclude;

  /**
   * Refers to the same object that getRoot() returns.
   */
  @NonNull
  public final ScrollView confirmedScroll;

  @NonNull
  public final FrameLayout replaceFlightRateFrame;

  @NonNull
  public final LinearLayout resendBookingLayout;

  @NonNull
  public final LinearLayout scrollContainer;

  private FlightConfirmedBinding(@NonNull ScrollView rootView,
                                 @NonNull View bookingStatusInclude,
                                 @NonNull ScrollView confirmedScroll,
                                 @NonNull FrameLayout replaceFlightRateFrame,
                                 @NonNull LinearLayout resendBookingLayout,
                                 @NonNull LinearLayout scrollContainer) {
    this.confirmedRoot = rootView;
    this.bookingStatusInclude = bookingStatusInclude;
    this.confirmedScroll = confirmedScroll;
    this.replaceFlightRateFrame = replaceFlightRateFrame;
    this.resendBookingLayout = resendBookingLayout;
    this.scrollContainer = scrollContainer;
  }

  // Same root as getRoot(), typed as a plain View.
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ScrollView getRoot() {
    return confirmedRoot;
  }

  @NonNull
  public static FlightConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_flight_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightConfirmedBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first lookup that returned null, so only that id is reported and
    // the later children are not searched.
    missingId: {
      id = R.id.booking_status_include_layout;
      View bookingStatusInclude = ViewBindings2.findChildViewById(rootView, id);
      if (bookingStatusInclude == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly, so this step cannot break out of the
      // block, but a root that is not a ScrollView throws ClassCastException.
      ScrollView confirmedScroll = (ScrollView) rootView;

      id = R.id.fr_replace_flight_rate_us;
      FrameLayout replaceFlightRateFrame = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (replaceFlightRateFrame == null) {
        break missingId;
      }

      id = R.id.resend_booking_layout;
      LinearLayout resendBookingLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (resendBookingLayout == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      return new FlightConfirmedBinding((ScrollView) rootView, bookingStatusInclude,
          confirmedScroll, replaceFlightRateFrame, resendBookingLayout, scrollContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
