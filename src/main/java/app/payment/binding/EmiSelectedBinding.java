/*
 * Holds typed references to the views of the activity_emi_selected layout, so callers reach each
 * widget through a field instead of repeated id lookups. Callers either inflate the layout through
 * one of the inflate overloads, which pass the new root to bind, or call bind directly on a root
 * they already have. bind looks up each required id under the root in a fixed order, casts each
 * result to its field type and passes them all to the private constructor, which stores them in
 * final fields. If any id is not found, no instance is built and bind throws with the name of the
 * first missing id.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.payment.R;
import com.zalritro.payment.customviews.MaterialBoxInputText;
import com.zalritro.payment.customviews.NoChangingBackgroundTextInputLayout;
import com.zalritro.payment.views.PromoCodeView;
import com.zalritro.utilities.customviews.TitleSelectionView;
import util.ViewBindings2;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding always points at the view objects it was built with, and rebinding means
 * calling bind again on a root.
 */
public final class EmiSelectedBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot and getRootView. It is the same object as the
   * public rootLayout field, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bajajErrorMessageLayout;

  @NonNull
  public final TextView bajajErrorMessageTxt;

  @NonNull
  public final LinearLayout bankNameLl;

  @NonNull
  public final RecyclerView bankRecyclerView;

  @NonNull
  public final RelativeLayout banksSelectionLayout;

  /**
   * Plain EditText looked up by its own id and held apart from the
   * NoChangingBackgroundTextInputLayout fields below. bind requires both, so removing either id
   * from the layout makes bind throw.
   */
  @NonNull
  public final EditText cardDetailsCvv;

  @NonNull
  public final TextView cardHolderNameTv;

  @NonNull
  public final TextView cardNumberTv;

  /**
   * Bound from the id named cvv, not one ending in _tv, so searching the layout for the field name
   * will not find it.
   */
  @NonNull
  public final TextView cvvTv;

  /**
   * Typed as plain View, so bind does no cast for it and any view class under this id satisfies
   * the binding. divider2 and transparentCardView are handled the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * bind casts the found view to this custom input layout type. A layout that puts another class
   * under this id therefore fails with ClassCastException in bind, not with the missing-view
   * exception.
   */
  @NonNull
  public final NoChangingBackgroundTextInputLayout emiCardDetailsCvvEdittext;

  @NonNull
  public final NoChangingBackgroundTextInputLayout emiCardDetailsExpirymonthEdittext;

  /**
   * The MaterialBoxInputText fields (name, number and mobileNumberEdittext below) are custom input
   * views. bind requires all of them, so a layout variant that drops one cannot be bound with this
   * class.
   */
  @NonNull
  public final MaterialBoxInputText emiCardDetailsNameEdittext;

  @NonNull
  public final MaterialBoxInputText emiCardDetailsNumberEdittext;

  @NonNull
  public final LinearLayout emiOptionMain;

  @NonNull
  public final RelativeLayout emiPlanLayout;

  @NonNull
  public final ImageView emiQuickbookImageview;

  @NonNull
  public final TextView emiSavecardWarning;

  @NonNull
  public final TextView emiSpinnerMainHeading;

  @NonNull
  public final TextView emiSpinnerSubHeading;

  @NonNull
  public final RelativeLayout emiStorecardLayout;

  @NonNull
  public final TextView emiTermsAndCondition;

  @NonNull
  public final RelativeLayout emiTermsAndConditionLayout;

  @NonNull
  public final RelativeLayout emiTermsAndConditionMasterRl;

  /**
   * Custom selection view. Like every cast field, the layout must keep this exact type or a
   * subclass under the id for bind to succeed.
   */
  @NonNull
  public final TitleSelectionView emibankingSpinner;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final EditText expirydateEdittext;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final FrameLayout invisibleFrameLayout;

  @NonNull
  public final LinearLayout layoutNocostEmiInfo;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout mainExpiryDateLinearLayout;

  @NonNull
  public final MaterialBoxInputText mobileNumberEdittext;

  @NonNull
  public final TextView mobilenumber;

  @NonNull
  public final LinearLayout planNameLl;

  /**
   * Custom view bound like the others. This class only stores the reference, so any setup of it
   * happens in the code that holds the binding.
   */
  @NonNull
  public final PromoCodeView promoCodeView;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView selectedBankName;

  @NonNull
  public final TextView selectedBanksTextView;

  @NonNull
  public final TextView selectedEmi;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final LinearLayout tcLayout;

  @NonNull
  public final CheckBox termsAndConditionCheckbox;

  /**
   * Bound from the id terrmscondition_textview, spelled as it appears in R. If the id is renamed
   * in the layout, this lookup must be changed to match or bind will report it missing.
   */
  @NonNull
  public final TextView termsConditionTextView;

  @NonNull
  public final View transparentCardView;

  @NonNull
  public final TextView tvChooseYourBank;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserCovid19;

  /**
   * Takes every view by position and only assigns them; nothing here checks for null, so the
   * non-null guarantee comes from bind returning early on any missing id. Many parameters share a
   * type such as TextView, so swapping two arguments at the call in bind would still compile but
   * would wire fields to the wrong views.
   */
  private EmiSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bajajErrorMessageLayout, @NonNull TextView bajajErrorMessageTxt,
      @NonNull LinearLayout bankNameLl, @NonNull RecyclerView bankRecyclerView,
      @NonNull RelativeLayout banksSelectionLayout, @NonNull EditText cardDetailsCvv,
      @NonNull TextView cardHolderNameTv, @NonNull TextView cardNumberTv, @NonNull TextView cvvTv,
      @NonNull View divider, @NonNull View divider2,
      @NonNull NoChangingBackgroundTextInputLayout emiCardDetailsCvvEdittext,
      @NonNull NoChangingBackgroundTextInputLayout emiCardDetailsExpirymonthEdittext,
      @NonNull MaterialBoxInputText emiCardDetailsNameEdittext,
      @NonNull MaterialBoxInputText emiCardDetailsNumberEdittext, @NonNull LinearLayout emiOptionMain,
      @NonNull RelativeLayout emiPlanLayout, @NonNull ImageView emiQuickbookImageview,
      @NonNull TextView emiSavecardWarning, @NonNull TextView emiSpinnerMainHeading,
      @NonNull TextView emiSpinnerSubHeading, @NonNull RelativeLayout emiStorecardLayout,
      @NonNull TextView emiTermsAndCondition,
      @NonNull RelativeLayout emiTermsAndConditionLayout,
      @NonNull RelativeLayout emiTermsAndConditionMasterRl,
      @NonNull TitleSelectionView emibankingSpinner, @NonNull ImageView errorImg,
      @NonNull TextView expirationDate, @NonNull EditText expirydateEdittext,
      @NonNull ImageView imageView1, @NonNull FrameLayout invisibleFrameLayout,
      @NonNull LinearLayout layoutNocostEmiInfo, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout mainExpiryDateLinearLayout,
      @NonNull MaterialBoxInputText mobileNumberEdittext, @NonNull TextView mobilenumber,
      @NonNull LinearLayout planNameLl, @NonNull PromoCodeView promoCodeView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView selectedBankName,
      @NonNull TextView selectedBanksTextView, @NonNull TextView selectedEmi,
      @NonNull LinearLayout selectedLayout, @NonNull LinearLayout tcLayout,
      @NonNull CheckBox termsAndConditionCheckbox, @NonNull TextView termsConditionTextView,
      @NonNull View transparentCardView, @NonNull TextView tvChooseYourBank,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvUserCovid19) {
    // Assignment order mirrors the parameter order. It has no effect on behavior, since each line
    // only stores a reference.
    this.rootView = rootView;
    this.bajajErrorMessageLayout = bajajErrorMessageLayout;
    this.bajajErrorMessageTxt = bajajErrorMessageTxt;
    this.bankNameLl = bankNameLl;
    this.bankRecyclerView = bankRecyclerView;
    this.banksSelectionLayout = banksSelectionLayout;
    this.cardDetailsCvv = cardDetailsCvv;
    this.cardHolderNameTv = cardHolderNameTv;
    this.cardNumberTv = cardNumberTv;
    this.cvvTv = cvvTv;
    this.divider = divider;
    this.divider2 = divider2;
    this.emiCardDetailsCvvEdittext = emiCardDetailsCvvEdittext;
    this.emiCardDetailsExpirymonthEdittext = emiCardDetailsExpirymonthEdittext;
    this.emiCardDetailsNameEdittext = emiCardDetailsNameEdittext;
    this.emiCardDetailsNumberEdittext = emiCardDetailsNumberEdittext;
    this.emiOptionMain = emiOptionMain;
    this.emiPlanLayout = emiPlanLayout;
    this.emiQuickbookImageview = emiQuickbookImageview;
    this.emiSavecardWarning = emiSavecardWarning;
    this.emiSpinnerMainHeading = emiSpinnerMainHeading;
    this.emiSpinnerSubHeading = emiSpinnerSubHeading;
    this.emiStorecardLayout = emiStorecardLayout;
    this.emiTermsAndCondition = emiTermsAndCondition;
    this.emiTermsAndConditionLayout = emiTermsAndConditionLayout;
    this.emiTermsAndConditionMasterRl = emiTermsAndConditionMasterRl;
    this.emibankingSpinner = emibankingSpinner;
    this.errorImg = errorImg;
    this.expirationDate = expirationDate;
    this.expirydateEdittext = expirydateEdittext;
    this.imageView1 = imageView1;
    this.invisibleFrameLayout = invisibleFrameLayout;
    this.layoutNocostEmiInfo = layoutNocostEmiInfo;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.mainExpiryDateLinearLayout = mainExpiryDateLinearLayout;
    this.mobileNumberEdittext = mobileNumberEdittext;
    this.mobilenumber = mobilenumber;
    this.planNameLl = planNameLl;
    this.promoCodeView = promoCodeView;
    this.rootLayout = rootLayout;
    this.selectedBankName = selectedBankName;
    this.selectedBanksTextView = selectedBanksTextView;
    this.selectedEmi = selectedEmi;
    this.selectedLayout = selectedLayout;
    this.tcLayout = tcLayout;
    this.termsAndConditionCheckbox = termsAndConditionCheckbox;
    this.termsConditionTextView = termsConditionTextView;
    this.transparentCardView = transparentCardView;
    this.tvChooseYourBank = tvChooseYourBank;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserCovid19 = tvUserCovid19;
  }

  /**
   * Returns the same object as getRoot, widened to View, for callers that only need a View.
   */
  @NonNull
  public View getRootView() {
    return getRoot();
  }

  /**
   * The returned layout is the one passed to bind, so it is the view to hand to setContentView or
   * add to a parent.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent the inflated root gets no layout
   * params from a container, so whoever adds it later must supply them.
   */
  @NonNull
  public static EmiSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since parent.addView is called on it.
   * With a null parent and false, the result matches the one-argument overload.
   */
  @NonNull
  public static EmiSelectedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false even when attachment is wanted, so the returned
    // view is always the layout's own top view. The parent still supplies layout params, and the
    // attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_emi_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so when attachToParent was true the returned binding's root
    // is already in the parent.
    return bind(root);
  }

  /**
   * Works on any hierarchy that contains every required id and whose root is a RelativeLayout. The
   * root cast, placed among the lookups, throws ClassCastException if the root is some other
   * class.
   */
  @NonNull
  public static EmiSelectedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id
    // holding exactly the one that failed. For example, if emi_option_main were the only missing
    // id, every earlier lookup succeeds, the break fires there and the exception names
    // emi_option_main. Ids after a failure are never checked, so only the first missing one in
    // this order is reported.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. A null result from
      // ViewBindings2.findChildViewById is treated as the view being absent.
      id = R.id.bajaj_error_message_layout;
      RelativeLayout bajajErrorMessageLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bajajErrorMessageLayout == null) {
        break missingId;
      }

      id = R.id.bajaj_error_message_txt;
      TextView bajajErrorMessageTxt = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (bajajErrorMessageTxt == null) {
        break missingId;
      }

      id = R.id.bank_name_ll;
      LinearLayout bankNameLl = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (bankNameLl == null) {
        break missingId;
      }

      id = R.id.bank_recycler_view;
      RecyclerView bankRecyclerView = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
      if (bankRecyclerView == null) {
        break missingId;
      }

      id = R.id.banks_selection_layout;
      RelativeLayout banksSelectionLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (banksSelectionLayout == null) {
        break missingId;
      }

      id = R.id.card_details_cvv;
      EditText cardDetailsCvv = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (cardDetailsCvv == null) {
        break missingId;
      }

      id = R.id.card_holder_name_tv;
      TextView cardHolderNameTv = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cardHolderNameTv == null) {
        break missingId;
      }

      id = R.id.card_number_tv;
      TextView cardNumberTv = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cardNumberTv == null) {
        break missingId;
      }

      id = R.id.cvv;
      TextView cvvTv = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (cvvTv == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here because the field is a plain View, unlike the casts above, which can throw if
      // the view under an id has another class.
      View divider = ViewBindings2.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings2.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.emi_card_details_cvv_edittext;
      NoChangingBackgroundTextInputLayout emiCardDetailsCvvEdittext = (NoChangingBackgroundTextInputLayout) ViewBindings2.findChildViewById(rootView, id);
      if (emiCardDetailsCvvEdittext == null) {
        break missingId;
      }

      id = R.id.emi_card_details_expirymonth_edittext;
      NoChangingBackgroundTextInputLayout emiCardDetailsExpirymonthEdittext = (NoChangingBackgroundTextInputLayout) ViewBindings2.findChildViewById(rootView, id);
      if (emiCardDetailsExpirymonthEdittext == null) {
        break missingId;
      }

      id = R.id.emi_card_details_name_edittext;
      MaterialBoxInputText emiCardDetailsNameEdittext = (MaterialBoxInputText) ViewBindings2.findChildViewById(rootView, id);
      if (emiCardDetailsNameEdittext == null) {
        break missingId;
      }

      id = R.id.emi_card_details_number_edittext;
      MaterialBoxInputText emiCardDetailsNumberEdittext = (MaterialBoxInputText) ViewBindings2.findChildViewById(rootView, id);
      if (emiCardDetailsNumberEdittext == null) {
        break missingId;
      }

      id = R.id.emi_option_main;
      LinearLayout emiOptionMain = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (emiOptionMain == null) {
        break missingId;
      }

      id = R.id.emi_plan_layout;
      RelativeLayout emiPlanLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (emiPlanLayout == null) {
        break missingId;
      }

      id = R.id.emi_quickbook_imageview;
      ImageView emiQuickbookImageview = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (emiQuickbookImageview == null) {
        break missingId;
      }

      id = R.id.emi_savecard_warning;
      TextView emiSavecardWarning = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (emiSavecardWarning == null) {
        break missingId;
      }

      id = R.id.emi_spinner_main_heading;
      TextView emiSpinnerMainHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (emiSpinnerMainHeading == null) {
        break missingId;
      }

      id = R.id.emi_spinner_sub_heading;
      TextView emiSpinnerSubHeading = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (emiSpinnerSubHeading == null) {
        break missingId;
      }

      id = R.id.emi_storecard_layout;
      RelativeLayout emiStorecardLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (emiStorecardLayout == null) {
        break missingId;
      }

      id = R.id.emi_terms_and_condition;
      TextView emiTermsAndCondition = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (emiTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.emi_terms_and_condition_layout;
      RelativeLayout emiTermsAndConditionLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (emiTermsAndConditionLayout == null) {
        break missingId;
      }

      id = R.id.emi_terms_and_condition_master_rl;
      RelativeLayout emiTermsAndConditionMasterRl = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
      if (emiTermsAndConditionMasterRl == null) {
        break missingId;
      }

      id = R.id.emibanking_spinner;
      TitleSelectionView emibankingSpinner = (TitleSelectionView) ViewBindings2.findChildViewById(rootView, id);
      if (emibankingSpinner == null) {
        break missingId;
      }

      id = R.id.error_img;
      ImageView errorImg = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.expiration_date;
      TextView expirationDate = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.expirydate_edittext;
      EditText expirydateEdittext = (EditText) ViewBindings2.findChildViewById(rootView, id);
      if (expirydateEdittext == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings2.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.invisibleFrameLayout;
      FrameLayout invisibleFrameLayout = (FrameLayout) ViewBindings2.findChildViewById(rootView, id);
      if (invisibleFrameLayout == null) {
        break missingId;
      }

      id = R.id.layout_nocost_emi_info;
      LinearLayout layoutNocostEmiInfo = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (layoutNocostEmiInfo == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.main_expiry_date_linear_layout;
      LinearLayout mainExpiryDateLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (mainExpiryDateLinearLayout == null) {
        break missingId;
      }

      id = R.id.mobile_number_edittext;
      MaterialBoxInputText mobileNumberEdittext = (MaterialBoxInputText) ViewBindings2.findChildViewById(rootView, id);
      if (mobileNumberEdittext == null) {
        break missingId;
      }

      id = R.id.mobilenumber;
      TextView mobilenumber = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (mobilenumber == null) {
        break missingId;
      }

      id = R.id.plan_name_ll;
      LinearLayout planNameLl = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (planNameLl == null) {
        break missingId;
      }

      id = R.id.promoCodeView;
      PromoCodeView promoCodeView = (PromoCodeView) ViewBindings2.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      // The root is not looked up by id, so it cannot take the missing-id path: this cast either
      // succeeds or throws ClassCastException. It sits between the promoCodeView and
      // selectedBankName lookups, matching its place in the constructor's parameters.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.selectedBankName;
      TextView selectedBankName = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (selectedBankName == null) {
        break missingId;
      }

      id = R.id.selected_banks_textView;
      TextView selectedBanksTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (selectedBanksTextView == null) {
        break missingId;
      }

      id = R.id.selectedEmi;
      TextView selectedEmi = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (selectedEmi == null) {
        break missingId;
      }

      id = R.id.selected_layout;
      LinearLayout selectedLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.tc_layout;
      LinearLayout tcLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
      if (tcLayout == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_checkbox;
      CheckBox termsAndConditionCheckbox = (CheckBox) ViewBindings2.findChildViewById(rootView, id);
      if (termsAndConditionCheckbox == null) {
        break missingId;
      }

      id = R.id.terrmscondition_textview;
      TextView termsConditionTextView = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (termsConditionTextView == null) {
        break missingId;
      }

      id = R.id.transparentCardView;
      View transparentCardView = ViewBindings2.findChildViewById(rootView, id);
      if (transparentCardView == null) {
        break missingId;
      }

      id = R.id.tv_choose_your_bank;
      TextView tvChooseYourBank = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvChooseYourBank == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_covid_19;
      TextView tvUserCovid19 = (TextView) ViewBindings2.findChildViewById(rootView, id);
      if (tvUserCovid19 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the
      // constructor's first argument, so it fills both rootView and rootLayout.
      return new EmiSelectedBinding((RelativeLayout) rootView, bajajErrorMessageLayout,
          bajajErrorMessageTxt, bankNameLl, bankRecyclerView, banksSelectionLayout, cardDetailsCvv,
          cardHolderNameTv, cardNumberTv, cvvTv, divider, divider2, emiCardDetailsCvvEdittext,
          emiCardDetailsExpirymonthEdittext, emiCardDetailsNameEdittext,
          emiCardDetailsNumberEdittext, emiOptionMain, emiPlanLayout, emiQuickbookImageview,
          emiSavecardWarning, emiSpinnerMainHeading, emiSpinnerSubHeading, emiStorecardLayout,
          emiTermsAndCondition, emiTermsAndConditionLayout, emiTermsAndConditionMasterRl,
          emibankingSpinner, errorImg, expirationDate, expirydateEdittext, imageView1,
          invisibleFrameLayout, layoutNocostEmiInfo, llPrivacyPolicy, mainExpiryDateLinearLayout,
          mobileNumberEdittext, mobilenumber, planNameLl, promoCodeView, rootLayout,
          selectedBankName, selectedBanksTextView, selectedEmi, selectedLayout, tcLayout,
          termsAndConditionCheckbox, termsConditionTextView, transparentCardView, tvChooseYourBank,
          tvPrivacyPolicy, tvUserAgreement, tvUserCovid19);
    }
    // Reached only through a break, so id is the first missing one. getResourceName turns it into
    // the package-qualified name in package:type/entry form, which is easier to match against the
    // layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name in the message. Nothing in this class
    // catches it, so callers that must survive a mismatched layout have to catch it around bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
