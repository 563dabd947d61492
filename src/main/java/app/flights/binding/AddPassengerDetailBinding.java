/*
 * Gives typed, final references to the widgets of the add-passenger-detail fragment layout. Both
 * inflate overloads inflate that layout and hand its root to bind, which callers can also call
 * directly on a tree they inflated themselves. bind looks up each required child by ID in a fixed
 * order and builds an instance only when all of them are present; otherwise it throws naming the
 * first missing ID.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.flights.R;

public final class AddPassengerDetailBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so a layout with a different root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final View errorMsgInnerLayout;

  @NonNull
  public final TextView errorMsgText;

  @NonNull
  public final RelativeLayout errorPhoneLayout;

  @NonNull
  public final LinearLayout passengerListLayout;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AddPassengerDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull View errorMsgInnerLayout, @NonNull TextView errorMsgText,
      @NonNull RelativeLayout errorPhoneLayout, @NonNull LinearLayout passengerListLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.errorMsgInnerLayout = errorMsgInnerLayout;
    this.errorMsgText = errorMsgText;
    this.errorPhoneLayout = errorPhoneLayout;
    this.passengerListLayout = passengerListLayout;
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
  public static AddPassengerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself, so bind gets the layout's root rather than the
    // parent, while the parent still supplies layout params. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.add_passenger_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPassengerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id at the failed
    // lookup. If the button and inner layout are found but the error text is not, the message
    // names the error text's ID.
    missingId: {
      id = R.id.btn_done_in_frag_add_pass_detail;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.error_msg_inner_layout_in_act_passs;
      View errorMsgInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgInnerLayout == null) {
        break missingId;
      }

      id = R.id.error_msg_textview_in_act_pass;
      TextView errorMsgText = ViewBindings.findChildViewById(rootView, id);
      if (errorMsgText == null) {
        break missingId;
      }

      id = R.id.layout_error_msg_for_phone;
      RelativeLayout errorPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorPhoneLayout == null) {
        break missingId;
      }

      id = R.id.layout_list_in_frag_add_pass_detail;
      LinearLayout passengerListLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerListLayout == null) {
        break missingId;
      }

      return new AddPassengerDetailBinding((RelativeLayout) rootView, doneButton,
          errorMsgInnerLayout, errorMsgText, errorPhoneLayout, passengerListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
