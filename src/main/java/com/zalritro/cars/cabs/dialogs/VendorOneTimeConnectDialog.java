/*
 * Non-cancellable dialog that asks the user to link with a vendor once, sign up, or cancel, filled
 * from an AuthorizationStatus. onCreate sets the layout, looks up the views in initializeView and
 * then fills them in setUIData, which needs those view fields already assigned. Button taps go
 * either to the VendorAuthHandler or to the host activity cast to BaseActivity. The terms line
 * gets two clickable links placed by character offsets in the plain text.
 */
package com.zalritro.cars.cabs.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.cabs.views.VendorLinkUserOfferView;
import com.zalritro.cars.commons.models.Vendor;
import com.zalritro.cars.handler.VendorAuthHandler;
import com.zalritro.cars.home.models.AuthorizationDialog;
import com.zalritro.cars.home.models.Offer;
import com.zalritro.cars.models.DialogInfo;
import com.zalritro.cars.models.p2p.AuthorizationStatus;

import java.util.List;

public class VendorOneTimeConnectDialog extends Dialog implements View.OnClickListener {

  /**
   * Used to build offer views and cast to BaseActivity to open web views and report a cancel, so
   * it must be a BaseActivity.
   */
  private final FragmentActivity activity;
  private VendorAuthHandler vendorAuthHandler;
  private AuthorizationStatus authorizationStatus;

  private LinearLayout offerDetailLayout;
  private TextView oneTimeLinkText;
  private TextView messageText;
  private TextView signupText;
  private TextView termsText;

  /**
   * Stores the host, the handler that receives the user's choice, and the status that supplies the
   * dialog text, offers and vendor.
   */
  public VendorOneTimeConnectDialog(@NonNull FragmentActivity activity, VendorAuthHandler vendorAuthHandler, AuthorizationStatus authorizationStatus) {
    super(activity);
    this.vendorAuthHandler = vendorAuthHandler;
    this.activity = activity;
    this.authorizationStatus = authorizationStatus;
  }

  private void setUIData() {
    AuthorizationDialog authDialog = authorizationStatus.getAuthorizationDialog();
    DialogInfo dialogInfo = authDialog.getDialogInfo();
    oneTimeLinkText.setText(dialogInfo.getPrimaryActionTitle());
    signupText.setText(dialogInfo.getSecondaryActionTitle());
    // When the dialog has no content, the message view is hidden instead of left empty.
    if (dialogInfo.getContent() != null) {
      messageText.setText(Html.fromHtml(dialogInfo.getContent()));
    } else {
      messageText.setVisibility(View.GONE);
    }
    // One weight-1 params object is shared by all offer views, so they split the layout's space
    // equally.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
    // Adds one offer view, with its badge and description, per offer in the list.
    for (Offer offer : authDialog.getOffers()) {
      VendorLinkUserOfferView vendorLinkUserOfferView = new VendorLinkUserOfferView(getActivity());
      vendorLinkUserOfferView.setDetails(offer.getBadge(), offer.getDescription());
      vendorLinkUserOfferView.setLayoutParams(layoutParams);
      offerDetailLayout.addView(vendorLinkUserOfferView);
    }

    updateTermsText();
  }

  private void updateTermsText() {
    final Vendor vendor = authorizationStatus.getVendor();
    String updatedText = "By clicking on signup, you agree to " + getVendorDisplayName() +
            " <font color='#0da8ae'>Terms and Conditions</font> and <font color='#0da8ae'>Privacy Policy.</font>";
    // fromHtml removes the font tags but keeps their color, so the offsets below count only
    // visible characters.
    CharSequence sequence = Html.fromHtml(updatedText);
    SpannableString spannableStringBuilder = new SpannableString(sequence);
    String text = spannableStringBuilder.toString();
    int length = text.length();

    String[] splittedText = text.split("Terms and Conditions");
    ClickableSpan clickableSpan1 = new ClickableSpan() {
      @Override
      public void onClick(View textView) {
        ((BaseActivity) getActivity()).showWebView(vendor.getTermsUrl());
      }
    };

    ClickableSpan clickableSpan2 = new ClickableSpan() {
      @Override
      public void onClick(View textView) {
        ((BaseActivity) getActivity()).showWebView(vendor.getPrivacyPolicyUrl());
      }
    };

    // The terms link starts right after the text before the first "Terms and Conditions". The +1
    // here and the -1 in setSpan cancel out. With the six-character display name, the prefix is 43
    // characters, so the span covers 43 to 63, which is exactly the 20-character phrase.
    int startTermsIndex = splittedText[0].length() + 1;
    int stopTermsIndex = splittedText[0].length() + 20;

    // The privacy link depends on "Privacy Policy." being the last 15 characters. In the
    // 83-character text, the span runs from 68 to 83.
    int startPrivacyIndex = length - 14;
    int stopPrivacyIndex = length ;

    spannableStringBuilder.setSpan(clickableSpan1, startTermsIndex - 1, stopTermsIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableStringBuilder.setSpan(clickableSpan2, startPrivacyIndex - 1, stopPrivacyIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    termsText.setText(spannableStringBuilder);
    // Without LinkMovementMethod the ClickableSpans would not respond to taps.
    termsText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  protected void initializeView() {
    offerDetailLayout = (LinearLayout) findViewById(R.id.offerDetailLayout);
    oneTimeLinkText = (TextView) findViewById(R.id.oneTimeLinkText);
    oneTimeLinkText.setOnClickListener(this);
    messageText = (TextView) findViewById(R.id.messageText);
    signupText = (TextView) findViewById(R.id.signupText);
    signupText.setOnClickListener(this);
    termsText = (TextView) findViewById(R.id.termsText);
    findViewById(R.id.cancelLayout).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (R.id.oneTimeLinkText == id) {
      // Choosing the one-time link reports the user as unauthorized for the vendor and closes the
      // dialog.
      vendorAuthHandler.userUnauthorizedForVendor();
      this.dismiss();
    } else if (R.id.signupText == id) {
      // Sign-up hands off to the auth flow but leaves the dialog open.
      vendorAuthHandler.moveToAuthActivity(true);
    } else if (R.id.cancelLayout == id) {
      ((BaseActivity) getActivity()).onVendorAuthCancelled(authorizationStatus.getVendor().getId());
      this.dismiss();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature must come before setContentView, or the platform throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_vendor_auth_link);
    // Back and outside taps cannot close the dialog, so only the three buttons can dismiss it.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
    initializeView();
    setUIData();
  }

  public FragmentActivity getActivity() {
    return activity;
  }

  public VendorAuthHandler getVendorAuthHandler() {
    return vendorAuthHandler;
  }

  public String getVendorDisplayName() {
    // Fixed display name inserted into the terms sentence. Only the terms offset depends on its
    // length, and that offset is measured from the split text.
    return "Uber's";
  }

  @Override
  public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
  }

  public void setVendorAuthHandler(VendorAuthHandler vendorAuthHandler) {
    this.vendorAuthHandler = vendorAuthHandler;
  }
}
