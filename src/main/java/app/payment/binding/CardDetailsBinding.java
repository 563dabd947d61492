/*
 * Holds typed references to the views of the activity_carddetails layout. The inflate overloads
 * create the layout and hand its root to bind, which is the only path to the private constructor.
 * bind resolves each child by resource ID in a fixed order and turns four included sub-layouts
 * into their own binding objects. If it cannot find an ID, it throws a NullPointerException naming
 * the first one missing. All fields are final, so a binding reflects the view tree as it was when
 * bind ran and is never refreshed.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalritro.payment.R;
import com.zalritro.payment.customviews.MaterialBoxInputText;
import com.zalritro.payment.customviews.NoChangingBackgroundTextInputLayout;
import com.zalritro.payment.views.PromoCodeView;

/**
 * Instances exist only through bind. None of the fields can be reassigned, and each holds the
 * exact view object found in the tree passed to bind.
 */
public final class CardDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Wrapper built by BillingAddressDetailsBinding.bind over the included view with ID
   * card_billing_address_include, so that layout's own children are reached through this object.
   */
  @NonNull
  public final BillingAddressDetailsBinding billingAddressInclude;

  @NonNull
  public final EditText cardDetailsCvv;

  /**
   * Typed as NoChangingBackgroundTextInputLayout, not EditText; the CVV EditText is held
   * separately in cardDetailsCvv.
   */
  @NonNull
  public final NoChangingBackgroundTextInputLayout cardDetailsCvvEdittext;

  @NonNull
  public final NoChangingBackgroundTextInputLayout cardDetailsExpirydateEdittext;

  @NonNull
  public final MaterialBoxInputText cardDetailsNameEdittext;

  @NonNull
  public final MaterialBoxInputText cardDetailsNumberEdittext;

  @NonNull
  public final TextView cardHolderNameTv;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final LinearLayout cardLayoutParent;

  @NonNull
  public final TextView cardNumberTv;

  @NonNull
  public final RadioGroup cardTypeRadioGrp;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() return the
   * same ScrollView.
   */
  @NonNull
  public final ScrollView carddetailsContainer;

  @NonNull
  public final RadioButton creditCardRb;

  @NonNull
  public final TextView cvv;

  @NonNull
  public final RadioButton debitCardRb;

  /**
   * Binding for the included excluding_layout view, built by ExcludingChargesBinding.bind, which
   * checks its own four children.
   */
  @NonNull
  public final ExcludingChargesBinding excludingLayout;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final LinearLayout expiryCvvLinearLayout;

  @NonNull
  public final EditText expirydateEdittext;

  @NonNull
  public final ImageView ivSaveInfo;

  @NonNull
  public final ListView listViewMultipay;

  @NonNull
  public final LinearLayout multipayLayout;

  @NonNull
  public final TextView multipayTextview;

  /**
   * Typed as PolicyInfoLayoutBinding and built from the included view with ID
   * payable_amount_layout_id, not a raw view.
   */
  @NonNull
  public final PolicyInfoLayoutBinding payableAmountLayoutId;

  /**
   * paymentOptionDevider and paymentOptionDivider are separate views bound to separate IDs;
   * changing one does not affect the other.
   */
  @NonNull
  public final View paymentOptionDevider;

  @NonNull
  public final View paymentOptionDivider;

  @NonNull
  public final View paymentOptionDivider2;

  @NonNull
  public final View paymentOptionDivider3;

  @NonNull
  public final PromoCodeView promoCodeView;

  @NonNull
  public final TextView saveCardsTextView;

  @NonNull
  public final CheckBox savecardCheckbox;

  @NonNull
  public final TextView savecardTextview;

  @NonNull
  public final RelativeLayout storecardLayout;

  /**
   * Binding over the view with ID stored_card_container, built by SaveStoredCardBinding.bind; the
   * raw view itself is not kept.
   */
  @NonNull
  public final SaveStoredCardBinding storedCardContainer;

  @NonNull
  public final TextView terrmsconditionTextview;

  @NonNull
  public final TextView textViewAddNewCard;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserCovid19;

  /**
   * Private and unchecked: it only stores what bind passes. The argument order in bind's call must
   * match this list exactly, because many parameters share a type and a swap would still compile.
   */
  private CardDetailsBinding(@NonNull ScrollView rootView,
      @NonNull BillingAddressDetailsBinding billingAddressInclude,
      @NonNull EditText cardDetailsCvv,
      @NonNull NoChangingBackgroundTextInputLayout cardDetailsCvvEdittext,
      @NonNull NoChangingBackgroundTextInputLayout cardDetailsExpirydateEdittext,
      @NonNull MaterialBoxInputText cardDetailsNameEdittext,
      @NonNull MaterialBoxInputText cardDetailsNumberEdittext, @NonNull TextView cardHolderNameTv,
      @NonNull RelativeLayout cardLayout, @NonNull LinearLayout cardLayoutParent,
      @NonNull TextView cardNumberTv, @NonNull RadioGroup cardTypeRadioGrp,
      @NonNull ScrollView carddetailsContainer, @NonNull RadioButton creditCardRb,
      @NonNull TextView cvv, @NonNull RadioButton debitCardRb,
      @NonNull ExcludingChargesBinding excludingLayout, @NonNull TextView expirationDate,
      @NonNull LinearLayout expiryCvvLinearLayout, @NonNull EditText expirydateEdittext,
      @NonNull ImageView ivSaveInfo, @NonNull ListView listViewMultipay,
      @NonNull LinearLayout multipayLayout, @NonNull TextView multipayTextview,
      @NonNull PolicyInfoLayoutBinding payableAmountLayoutId, @NonNull View paymentOptionDevider,
      @NonNull View paymentOptionDivider, @NonNull View paymentOptionDivider2,
      @NonNull View paymentOptionDivider3, @NonNull PromoCodeView promoCodeView,
      @NonNull TextView saveCardsTextView, @NonNull CheckBox savecardCheckbox,
      @NonNull TextView savecardTextview, @NonNull RelativeLayout storecardLayout,
      @NonNull SaveStoredCardBinding storedCardContainer,
      @NonNull TextView terrmsconditionTextview, @NonNull TextView textViewAddNewCard,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvUserCovid19) {
    this.rootView = rootView;
    this.billingAddressInclude = billingAddressInclude;
    this.cardDetailsCvv = cardDetailsCvv;
    this.cardDetailsCvvEdittext = cardDetailsCvvEdittext;
    this.cardDetailsExpirydateEdittext = cardDetailsExpirydateEdittext;
    this.cardDetailsNameEdittext = cardDetailsNameEdittext;
    this.cardDetailsNumberEdittext = cardDetailsNumberEdittext;
    this.cardHolderNameTv = cardHolderNameTv;
    this.cardLayout = cardLayout;
    this.cardLayoutParent = cardLayoutParent;
    this.cardNumberTv = cardNumberTv;
    this.cardTypeRadioGrp = cardTypeRadioGrp;
    this.carddetailsContainer = carddetailsContainer;
    this.creditCardRb = creditCardRb;
    this.cvv = cvv;
    this.debitCardRb = debitCardRb;
    this.excludingLayout = excludingLayout;
    this.expirationDate = expirationDate;
    this.expiryCvvLinearLayout = expiryCvvLinearLayout;
    this.expirydateEdittext = expirydateEdittext;
    this.ivSaveInfo = ivSaveInfo;
    this.listViewMultipay = listViewMultipay;
    this.multipayLayout = multipayLayout;
    this.multipayTextview = multipayTextview;
    this.payableAmountLayoutId = payableAmountLayoutId;
    this.paymentOptionDevider = paymentOptionDevider;
    this.paymentOptionDivider = paymentOptionDivider;
    this.paymentOptionDivider2 = paymentOptionDivider2;
    this.paymentOptionDivider3 = paymentOptionDivider3;
    this.promoCodeView = promoCodeView;
    this.saveCardsTextView = saveCardsTextView;
    this.savecardCheckbox = savecardCheckbox;
    this.savecardTextview = savecardTextview;
    this.storecardLayout = storecardLayout;
    this.storedCardContainer = storedCardContainer;
    this.terrmsconditionTextview = terrmsconditionTextview;
    this.textViewAddNewCard = textViewAddNewCard;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserCovid19 = tvUserCovid19;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows ViewBinding.getRoot() to ScrollView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent rather
    // than the layout root, and bind needs the root. Passing parent still lets the inflater build
    // layout params suited to it.
    View root = inflater.inflate(R.layout.activity_carddetails, parent, false);
    if (attachToParent) {
      // Attaching is done by hand instead. Passing attachToParent as true requires a non-null
      // parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the layout's root view, which must be a ScrollView. Any other type fails with
   * ClassCastException, but only after the first eleven lookups succeed, because the first cast
   * comes after them.
   */
  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labeled block acts as a single error exit: any break jumps past the return to the throw,
    // and id still holds the ID of the lookup that failed. For example, if card_details_cvv is
    // absent, id was set to it just before the check, so the message names that resource.
    missingId: {
      id = R.id.card_billing_address_include;
      // findChildViewById searches rootView's descendants and returns null when nothing matches,
      // which the check below turns into a break.
      View cardBillingAddressInclude = ViewBindings.findChildViewById(rootView, id);
      if (cardBillingAddressInclude == null) {
        break missingId;
      }
      // The nested bind runs at once. A child missing inside the included layout therefore throws
      // from there, naming that layout's ID, before any later lookup here runs.
      BillingAddressDetailsBinding billingAddressInclude = BillingAddressDetailsBinding.bind(cardBillingAddressInclude);

      id = R.id.card_details_cvv;
      EditText cardDetailsCvv = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsCvv == null) {
        break missingId;
      }

      id = R.id.card_details_cvv_edittext;
      NoChangingBackgroundTextInputLayout cardDetailsCvvEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsCvvEdittext == null) {
        break missingId;
      }

      id = R.id.card_details_expirydate_edittext;
      NoChangingBackgroundTextInputLayout cardDetailsExpirydateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsExpirydateEdittext == null) {
        break missingId;
      }

      id = R.id.card_details_name_edittext;
      MaterialBoxInputText cardDetailsNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsNameEdittext == null) {
        break missingId;
      }

      id = R.id.card_details_number_edittext;
      MaterialBoxInputText cardDetailsNumberEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsNumberEdittext == null) {
        break missingId;
      }

      id = R.id.card_holder_name_tv;
      TextView cardHolderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameTv == null) {
        break missingId;
      }

      id = R.id.card_layout;
      RelativeLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_layout_parent;
      LinearLayout cardLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutParent == null) {
        break missingId;
      }

      id = R.id.card_number_tv;
      TextView cardNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTv == null) {
        break missingId;
      }

      id = R.id.card_type_radio_grp;
      RadioGroup cardTypeRadioGrp = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeRadioGrp == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so there is no null check and no id
      // update. A root that is not a ScrollView throws ClassCastException at this point.
      ScrollView carddetailsContainer = (ScrollView) rootView;

      id = R.id.credit_card_rb;
      RadioButton creditCardRb = ViewBindings.findChildViewById(rootView, id);
      if (creditCardRb == null) {
        break missingId;
      }

      id = R.id.cvv;
      TextView cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.debit_card_rb;
      RadioButton debitCardRb = ViewBindings.findChildViewById(rootView, id);
      if (debitCardRb == null) {
        break missingId;
      }

      id = R.id.excluding_layout;
      // Included layouts are found as a plain View first. The wrapper goes in a separate local,
      // excludingLayout1, because the name excludingLayout is already taken by the view.
      View excludingLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludingLayout == null) {
        break missingId;
      }
      ExcludingChargesBinding excludingLayout1 = ExcludingChargesBinding.bind(excludingLayout);

      id = R.id.expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.expiry_cvv_linear_layout;
      LinearLayout expiryCvvLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryCvvLinearLayout == null) {
        break missingId;
      }

      id = R.id.expirydate_edittext;
      EditText expirydateEdittext = ViewBindings.findChildViewById(rootView, id);
      if (expirydateEdittext == null) {
        break missingId;
      }

      id = R.id.iv_save_info;
      ImageView ivSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveInfo == null) {
        break missingId;
      }

      id = R.id.listView_multipay;
      ListView listViewMultipay = ViewBindings.findChildViewById(rootView, id);
      if (listViewMultipay == null) {
        break missingId;
      }

      id = R.id.multipay_layout;
      LinearLayout multipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (multipayLayout == null) {
        break missingId;
      }

      id = R.id.multipay_textview;
      TextView multipayTextview = ViewBindings.findChildViewById(rootView, id);
      if (multipayTextview == null) {
        break missingId;
      }

      id = R.id.payable_amount_layout_id;
      View payableAmountLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (payableAmountLayoutId == null) {
        break missingId;
      }
      // Same pattern as the other includes: the raw view stays local and only the wrapper reaches
      // the binding.
      PolicyInfoLayoutBinding payableAmountLayoutId1 = PolicyInfoLayoutBinding.bind(payableAmountLayoutId);

      id = R.id.payment_option_devider;
      View paymentOptionDevider = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionDevider == null) {
        break missingId;
      }

      id = R.id.payment_option_divider;
      View paymentOptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionDivider == null) {
        break missingId;
      }

      id = R.id.payment_option_divider2;
      View paymentOptionDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionDivider2 == null) {
        break missingId;
      }

      id = R.id.payment_option_divider3;
      View paymentOptionDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionDivider3 == null) {
        break missingId;
      }

      id = R.id.promoCodeView;
      PromoCodeView promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.save_cards_text_view;
      TextView saveCardsTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveCardsTextView == null) {
        break missingId;
      }

      id = R.id.savecard_checkbox;
      CheckBox savecardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (savecardCheckbox == null) {
        break missingId;
      }

      id = R.id.savecard_textview;
      TextView savecardTextview = ViewBindings.findChildViewById(rootView, id);
      if (savecardTextview == null) {
        break missingId;
      }

      id = R.id.storecard_layout;
      RelativeLayout storecardLayout = ViewBindings.findChildViewById(rootView, id);
      if (storecardLayout == null) {
        break missingId;
      }

      id = R.id.stored_card_container;
      View storedCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (storedCardContainer == null) {
        break missingId;
      }
      // Only the wrapper is passed on; the raw stored_card_container view is not kept in any
      // field.
      SaveStoredCardBinding storedCardContainer1 = SaveStoredCardBinding.bind(storedCardContainer);

      id = R.id.terrmscondition_textview;
      TextView terrmsconditionTextview = ViewBindings.findChildViewById(rootView, id);
      if (terrmsconditionTextview == null) {
        break missingId;
      }

      id = R.id.textViewAddNewCard;
      TextView textViewAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddNewCard == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_covid_19;
      TextView tvUserCovid19 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCovid19 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the rootView field
      // and also passed as carddetailsContainer, so both fields hold one object.
      return new CardDetailsBinding((ScrollView) rootView, billingAddressInclude, cardDetailsCvv,
          cardDetailsCvvEdittext, cardDetailsExpirydateEdittext, cardDetailsNameEdittext,
          cardDetailsNumberEdittext, cardHolderNameTv, cardLayout, cardLayoutParent, cardNumberTv,
          cardTypeRadioGrp, carddetailsContainer, creditCardRb, cvv, debitCardRb, excludingLayout1,
          expirationDate, expiryCvvLinearLayout, expirydateEdittext, ivSaveInfo, listViewMultipay,
          multipayLayout, multipayTextview, payableAmountLayoutId1, paymentOptionDevider,
          paymentOptionDivider, paymentOptionDivider2, paymentOptionDivider3, promoCodeView,
          saveCardsTextView, savecardCheckbox, savecardTextview, storecardLayout, storedCardContainer1,
          terrmsconditionTextview, textViewAddNewCard, tvPrivacyPolicy, tvUserAgreement,
          tvUserCovid19);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of inflate or bind need no throws clause, and a
    // layout that lacks a view fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
