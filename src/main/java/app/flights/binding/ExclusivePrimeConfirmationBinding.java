/*
 * Binds the prime confirmation card layout, whose top element is a CardView, and gathers its offer
 * list and four text views into one object. inflate creates the card and calls bind. bind casts
 * the root and looks up each child in turn. It either constructs the binding or throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

import util.ViewBindings2;

public final class ExclusivePrimeConfirmationBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so cardView and getRoot return the
   * same CardView instance.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView exclusiveOfferList;

  @NonNull
  public final TextView primeBenefitsText;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final TextView bookingWaitText;

  @NonNull
  public final TextView termsConditionText;

  private ExclusivePrimeConfirmationBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RecyclerView exclusiveOfferList, @NonNull TextView primeBenefitsText,
      @NonNull TextView subscriptionText, @NonNull TextView bookingWaitText,
      @NonNull TextView termsConditionText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.exclusiveOfferList = exclusiveOfferList;
    this.primeBenefitsText = primeBenefitsText;
    this.subscriptionText = subscriptionText;
    this.bookingWaitText = bookingWaitText;
    this.termsConditionText = termsConditionText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static ExclusivePrimeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusivePrimeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exclusive_prime_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusivePrimeConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails at once with
      // ClassCastException rather than with the missing-id message.
      CardView cardView = (CardView) rootView;

      // The RecyclerView is only located here; nothing in this class sets its adapter or layout
      // manager.
      id = R.id.exclusiveOfferRV;
      RecyclerView exclusiveOfferList = ViewBindings2.findChildViewById(rootView, id);
      if (exclusiveOfferList == null) {
        break missingId;
      }

      id = R.id.primeBenefitsTV;
      TextView primeBenefitsText = ViewBindings2.findChildViewById(rootView, id);
      if (primeBenefitsText == null) {
        break missingId;
      }

      id = R.id.subscriptionTV;
      TextView subscriptionText = ViewBindings2.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.tv_booking_wait_msg;
      TextView bookingWaitText = ViewBindings2.findChildViewById(rootView, id);
      if (bookingWaitText == null) {
        break missingId;
      }

      id = R.id.yatraPrimeTermsCondition;
      TextView termsConditionText = ViewBindings2.findChildViewById(rootView, id);
      if (termsConditionText == null) {
        break missingId;
      }

      // rootView is cast a second time rather than reusing cardView, so the first two arguments
      // refer to the same object.
      return new ExclusivePrimeConfirmationBinding((CardView) rootView, cardView,
          exclusiveOfferList, primeBenefitsText, subscriptionText, bookingWaitText,
          termsConditionText);
    }
    // id holds whichever lookup ran last, which after a break is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
