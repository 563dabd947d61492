/*
 * Inflates the activity_netbanking layout, or binds a view that is already inflated, and exposes
 * its LinearLayout root plus eleven looked-up child views as final public fields. Control runs
 * from either inflate overload to bind. bind searches the root for each required child by resource
 * ID and calls the private constructor only when all of them are present. A missing child stops
 * binding with a NullPointerException that names the resource, so a caller never receives an
 * instance with a null field. The contentLayout field is the root itself, not a separate child.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;
import com.zalritro.payment.views.PromoCodeView;

public final class ActivityNetbankingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView anotherBanksList;

  @NonNull
  public final LinearLayout favNetBankingStubLayout;

  @NonNull
  public final ImageView bankLogoImage;

  /**
   * This is the same object as rootView. bind casts the root into this field instead of looking it
   * up, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView processingFeeText;

  @NonNull
  public final PromoCodeView promoCodeView;

  @NonNull
  public final TextView termsConditionText;

  @NonNull
  public final TextView otherNetBankingText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView selectFavNetBankingText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView userCovid19Text;

  private ActivityNetbankingBinding(@NonNull LinearLayout rootView,
      @NonNull ListView anotherBanksList, @NonNull LinearLayout favNetBankingStubLayout,
      @NonNull ImageView bankLogoImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView processingFeeText, @NonNull PromoCodeView promoCodeView,
      @NonNull TextView termsConditionText, @NonNull TextView otherNetBankingText,
      @NonNull TextView privacyPolicyText, @NonNull TextView selectFavNetBankingText,
      @NonNull TextView userAgreementText, @NonNull TextView userCovid19Text) {
    this.rootView = rootView;
    this.anotherBanksList = anotherBanksList;
    this.favNetBankingStubLayout = favNetBankingStubLayout;
    this.bankLogoImage = bankLogoImage;
    this.contentLayout = contentLayout;
    this.processingFeeText = processingFeeText;
    this.promoCodeView = promoCodeView;
    this.termsConditionText = termsConditionText;
    this.otherNetBankingText = otherNetBankingText;
    this.privacyPolicyText = privacyPolicyText;
    this.selectFavNetBankingText = selectFavNetBankingText;
    this.userAgreementText = userAgreementText;
    this.userCovid19Text = userCovid19Text;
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
  public static ActivityNetbankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent by hand. Passing parent still lets
   * the inflater build layout parameters for the root. With attachToParent true, a null parent
   * fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityNetbankingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_netbanking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is typed by its declared local variable. If a view with the ID exists but is a
   * different class, the assignment throws ClassCastException instead of reporting the view as
   * missing. The root itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ActivityNetbankingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block leaves id holding the ID that was not found, and the code
    // after the block turns that ID into the error message.
    missingId: {
      id = R.id.another_banks_list;
      ListView anotherBanksList = ViewBindings.findChildViewById(rootView, id);
      if (anotherBanksList == null) {
        break missingId;
      }

      id = R.id.fav_net_banking_stub_layout;
      LinearLayout favNetBankingStubLayout = ViewBindings.findChildViewById(rootView, id);
      if (favNetBankingStubLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView bankLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (bankLogoImage == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is cast and reused here
      // instead of being looked up.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.processing_fee_textview;
      TextView processingFeeText = ViewBindings.findChildViewById(rootView, id);
      if (processingFeeText == null) {
        break missingId;
      }

      id = R.id.promoCodeView;
      PromoCodeView promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.terrmscondition_textview;
      TextView termsConditionText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionText == null) {
        break missingId;
      }

      id = R.id.tv_other_net_banking;
      TextView otherNetBankingText = ViewBindings.findChildViewById(rootView, id);
      if (otherNetBankingText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.tv_select_fav_nb;
      TextView selectFavNetBankingText = ViewBindings.findChildViewById(rootView, id);
      if (selectFavNetBankingText == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_user_covid_19;
      TextView userCovid19Text = ViewBindings.findChildViewById(rootView, id);
      if (userCovid19Text == null) {
        break missingId;
      }

      return new ActivityNetbankingBinding((LinearLayout) rootView, anotherBanksList,
          favNetBankingStubLayout, bankLogoImage, contentLayout, processingFeeText, promoCodeView,
          termsConditionText, otherNetBankingText, privacyPolicyText, selectFavNetBankingText,
          userAgreementText, userCovid19Text);
    }
    // getResourceName returns the full package:type/entry form. For example, when the last child
    // is absent the message ends in id/tv_user_covid_19.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
