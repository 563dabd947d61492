/*
 * Holds typed references to the views of the card_billing_address_details layout: a RelativeLayout
 * root with edit texts for address, city, state, country, pin, ISD code and mobile number, plus
 * the layouts that group them. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a view that is already inflated. bind looks
 * up each required child by resource id and builds the instance only when all twelve lookups
 * succeed. The fields are final, so the references never change after construction.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class BillingAddressDetailsBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; it is the same object as rootContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText billAddressEditText;

  @NonNull
  public final TextView billingAddressHeaderTextView;

  @NonNull
  public final EditText billingCityEditText;

  @NonNull
  public final EditText billingStateEditText;

  @NonNull
  public final EditText countryEditText;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot() refer to one
   * view.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText isdEditText;

  @NonNull
  public final LinearLayout layoutCityState;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutPinCountry;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final EditText pinEditText;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * finding it in the hierarchy.
   */
  private BillingAddressDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText billAddressEditText, @NonNull TextView billingAddressHeaderTextView,
      @NonNull EditText billingCityEditText, @NonNull EditText billingStateEditText,
      @NonNull EditText countryEditText, @NonNull RelativeLayout rootContainer,
      @NonNull View dividerLine, @NonNull EditText isdEditText,
      @NonNull LinearLayout layoutCityState, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout layoutPinCountry, @NonNull EditText mobileNumberEditText,
      @NonNull EditText pinEditText) {
    this.rootView = rootView;
    this.billAddressEditText = billAddressEditText;
    this.billingAddressHeaderTextView = billingAddressHeaderTextView;
    this.billingCityEditText = billingCityEditText;
    this.billingStateEditText = billingStateEditText;
    this.countryEditText = countryEditText;
    this.rootContainer = rootContainer;
    this.dividerLine = dividerLine;
    this.isdEditText = isdEditText;
    this.layoutCityState = layoutCityState;
    this.layoutPhone = layoutPhone;
    this.layoutPinCountry = layoutPinCountry;
    this.mobileNumberEditText = mobileNumberEditText;
    this.pinEditText = pinEditText;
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
  public static BillingAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_billing_address_details, parent, false);
    // The view is added before bind runs, so if a lookup in bind fails, the view stays attached to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingAddressDetailsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.billaddr_edittext;
      EditText billAddressEditText = ViewBindings2.findChildViewById(rootView, id);
      if (billAddressEditText == null) {
        break missingId;
      }

      id = R.id.billing_address_header_textview;
      TextView billingAddressHeaderTextView = ViewBindings2.findChildViewById(rootView, id);
      if (billingAddressHeaderTextView == null) {
        break missingId;
      }

      id = R.id.billingcity_edittext;
      EditText billingCityEditText = ViewBindings2.findChildViewById(rootView, id);
      if (billingCityEditText == null) {
        break missingId;
      }

      id = R.id.billingstate_edittext;
      EditText billingStateEditText = ViewBindings2.findChildViewById(rootView, id);
      if (billingStateEditText == null) {
        break missingId;
      }

      id = R.id.country_edittext;
      EditText countryEditText = ViewBindings2.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.dividerLine;
      View dividerLine = ViewBindings2.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.isd_edittext;
      EditText isdEditText = ViewBindings2.findChildViewById(rootView, id);
      if (isdEditText == null) {
        break missingId;
      }

      id = R.id.layout_city_state;
      LinearLayout layoutCityState = ViewBindings2.findChildViewById(rootView, id);
      if (layoutCityState == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings2.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_pin_country;
      LinearLayout layoutPinCountry = ViewBindings2.findChildViewById(rootView, id);
      if (layoutPinCountry == null) {
        break missingId;
      }

      id = R.id.mobilenumber_edittext;
      EditText mobileNumberEditText = ViewBindings2.findChildViewById(rootView, id);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.pin_edittext;
      EditText pinEditText = ViewBindings2.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      return new BillingAddressDetailsBinding((RelativeLayout) rootView, billAddressEditText,
          billingAddressHeaderTextView, billingCityEditText, billingStateEditText, countryEditText,
          rootContainer, dividerLine, isdEditText, layoutCityState, layoutPhone, layoutPinCountry,
          mobileNumberEditText, pinEditText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
