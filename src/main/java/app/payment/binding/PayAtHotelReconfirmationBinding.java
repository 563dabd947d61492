/*
 * Holds the confirmation button, description and title of the payathotel_reconfirmation_dialogue
 * layout, under a RelativeLayout root. Callers inflate the layout or bind an existing view. bind
 * resolves all three children by id and builds the instance only when each one is found; otherwise
 * it throws a NullPointerException naming the missing resource.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class PayAtHotelReconfirmationBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No click handling is set here; the binding only holds the reference.
   */
  @NonNull
  public final Button confirmationButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  private PayAtHotelReconfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmationButton, @NonNull TextView descriptionTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.confirmationButton = confirmationButton;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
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
  public static PayAtHotelReconfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAtHotelReconfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payathotel_reconfirmation_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAtHotelReconfirmationBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.payathotel_confirmation_button;
      Button confirmationButton = ViewBindings2.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.payathotel_description_textview;
      TextView descriptionTextView = ViewBindings2.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.payathotel_title_textview;
      TextView titleTextView = ViewBindings2.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PayAtHotelReconfirmationBinding((RelativeLayout) rootView, confirmationButton,
          descriptionTextView, titleTextView);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
