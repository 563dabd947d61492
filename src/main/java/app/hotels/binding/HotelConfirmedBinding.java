/*
 * Binds the activity_hotel_confirmed layout, whose root is a ScrollView, to typed fields. bind
 * looks up four children: an included status view, a frame layout, a linear layout and a text
 * view. The scrollView field is not looked up; it is the root itself. A missing child makes bind
 * throw with that child's resource name, and the inflate overloads route through bind.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.hotels.R;

import util.ViewBindings2;

public final class HotelConfirmedBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so whatever view class carries booking_status_include_layout passes the
   * lookup.
   */
  @NonNull
  public final View statusInclude;

  @NonNull
  public final FrameLayout rateUsFrame;

  /**
   * The same object as the root, so getRoot() and scrollView can be used interchangeably.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final TextView poweredByText;

  private HotelConfirmedBinding(@NonNull ScrollView rootView, @NonNull View statusInclude,
      @NonNull FrameLayout rateUsFrame, @NonNull ScrollView scrollView,
      @NonNull LinearLayout scrollContainer, @NonNull TextView poweredByText) {
    this.rootView = rootView;
    this.statusInclude = statusInclude;
    this.rateUsFrame = rateUsFrame;
    this.scrollView = scrollView;
    this.scrollContainer = scrollContainer;
    this.poweredByText = poweredByText;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the attach below is the only one, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hotel_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotelConfirmedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in written order; id keeps the last ID tried, so only the first missing child is
    // named.
    missingId: {
      id = R.id.booking_status_include_layout;
      View statusInclude = ViewBindings2.findChildViewById(rootView, id);
      if (statusInclude == null) {
        break missingId;
      }

      id = R.id.fr_rate_us_hotel;
      FrameLayout rateUsFrame = ViewBindings2.findChildViewById(rootView, id);
      if (rateUsFrame == null) {
        break missingId;
      }

      // Taken from the root, so it has no missing-ID case. The cast runs after the first two
      // lookups: a non-ScrollView root throws ClassCastException here, even if scroll_container or
      // tv_powered_by is also absent.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings2.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_powered_by;
      TextView poweredByText = ViewBindings2.findChildViewById(rootView, id);
      if (poweredByText == null) {
        break missingId;
      }

      // The root is cast again here; this yields the same object that scrollView already holds.
      return new HotelConfirmedBinding((ScrollView) rootView, statusInclude, rateUsFrame,
          scrollView, scrollContainer, poweredByText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
