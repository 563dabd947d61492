/*
 * Binds the payment screen layout, rooted in a CoordinatorLayout, to typed references for its
 * cards, containers, header, scroll view, text views and two included sub-layouts. The inflate
 * overloads inflate the layout and hand the root to bind. bind resolves each child by id in a
 * fixed order and stops at the first absent one, throwing a NullPointerException that names it.
 * The two included sub-layouts are stored not as raw views but as nested bindings from
 * PaymentOptionsListItemBinding.bind and UpiOptionBinding.bind, so their own children are reached
 * through those objects. Every reference is final and assigned once in the private constructor.
 */
package app.payment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalritro.payment.R;

import util.ViewBindings2;

public final class PaymentCentralpgBinding {
  /**
   * Private; getRoot returns it with its CoordinatorLayout type, and getRootView returns the same
   * object as a View.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final CardView commonMessageCard;

  @NonNull
  public final CardView credCashBackCard;

  @NonNull
  public final LinearLayout fragmentContainerEcash;

  @NonNull
  public final LinearLayout fragmentContainerPaymentOptions;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivFareDetails;

  /**
   * Holds a nested binding, not a view: it is built from the child found under
   * payAtHotelHeaderLayout, and that child's inner views are reached through the nested binding's
   * own members.
   */
  @NonNull
  public final PaymentOptionsListItemBinding payAtHotelHeader;

  @NonNull
  public final ScrollView paymentModeScroll;

  @NonNull
  public final CardView primeSavingCard;

  /**
   * Typed as plain View, so bind accepts whatever view class sits under redeemed_ecash_divider
   * without a narrower type.
   */
  @NonNull
  public final View redeemedEcashDivider;

  @NonNull
  public final RelativeLayout reviewInfoContainer;

  @NonNull
  public final RelativeLayout rlRedeemEcashInfo;

  @NonNull
  public final RelativeLayout rlTotalPrice;

  @NonNull
  public final TextView terrmsConditionText;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView tvCommonMessage;

  @NonNull
  public final TextView tvConvenienceFeeInfo;

  @NonNull
  public final TextView tvPrimeConvenienceSaving;

  @NonNull
  public final TextView tvPrimeConvenienceSavingAmount;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRedeemedExpirableEcash;

  @NonNull
  public final TextView tvSelectPaymentOption;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmountLabel;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserCovid19;

  /**
   * Nested binding built from the child found under upi_option_view, in the same way as
   * payAtHotelHeader.
   */
  @NonNull
  public final UpiOptionBinding upiOptionView;

  /**
   * Parameters follow the field order; for payAtHotelHeader and upiOptionView, bind passes the
   * nested bindings, not the raw included views.
   */
  private PaymentCentralpgBinding(@NonNull CoordinatorLayout root,
      @NonNull CardView commonMessageCard, @NonNull CardView credCashBackCard,
      @NonNull LinearLayout fragmentContainerEcash,
      @NonNull LinearLayout fragmentContainerPaymentOptions, @NonNull RelativeLayout header,
      @NonNull ImageView ivFareDetails, @NonNull PaymentOptionsListItemBinding payAtHotelHeader,
      @NonNull ScrollView paymentModeScroll, @NonNull CardView primeSavingCard,
      @NonNull View redeemedEcashDivider, @NonNull RelativeLayout reviewInfoContainer,
      @NonNull RelativeLayout rlRedeemEcashInfo, @NonNull RelativeLayout rlTotalPrice,
      @NonNull TextView terrmsConditionText, @NonNull TextView totalAmount,
      @NonNull TextView tvCommonMessage, @NonNull TextView tvConvenienceFeeInfo,
      @NonNull TextView tvPrimeConvenienceSaving, @NonNull TextView tvPrimeConvenienceSavingAmount,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRedeemedExpirableEcash,
      @NonNull TextView tvSelectPaymentOption, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmountLabel,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvUserCovid19,
      @NonNull UpiOptionBinding upiOptionView) {
    this.root = root;
    this.commonMessageCard = commonMessageCard;
    this.credCashBackCard = credCashBackCard;
    this.fragmentContainerEcash = fragmentContainerEcash;
    this.fragmentContainerPaymentOptions = fragmentContainerPaymentOptions;
    this.header = header;
    this.ivFareDetails = ivFareDetails;
    this.payAtHotelHeader = payAtHotelHeader;
    this.paymentModeScroll = paymentModeScroll;
    this.primeSavingCard = primeSavingCard;
    this.redeemedEcashDivider = redeemedEcashDivider;
    this.reviewInfoContainer = reviewInfoContainer;
    this.rlRedeemEcashInfo = rlRedeemEcashInfo;
    this.rlTotalPrice = rlTotalPrice;
    this.terrmsConditionText = terrmsConditionText;
    this.totalAmount = totalAmount;
    this.tvCommonMessage = tvCommonMessage;
    this.tvConvenienceFeeInfo = tvConvenienceFeeInfo;
    this.tvPrimeConvenienceSaving = tvPrimeConvenienceSaving;
    this.tvPrimeConvenienceSavingAmount = tvPrimeConvenienceSavingAmount;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRedeemedExpirableEcash = tvRedeemedExpirableEcash;
    this.tvSelectPaymentOption = tvSelectPaymentOption;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserCovid19 = tvUserCovid19;
    this.upiOptionView = upiOptionView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentCentralpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCentralpgBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the inflated CoordinatorLayout itself and
    // parent contributes only layout params; attaching is done by hand below. Passing
    // attachToParent true with a null parent makes parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_centralpg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout's own root, whether or not it was attached, so the lookups
    // start from the same view either way.
    return bind(root);
  }

  @NonNull
  public static PaymentCentralpgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // All 28 lookups run in this order and the first absent id is the only one reported; for
    // example, a layout lacking both header and tv_title fails naming header, because header is
    // checked earlier.
    missingId: {
      id = R.id.common_message_card_view;
      CardView commonMessageCard = ViewBindings2.findChildViewById(rootView, id);
      if (commonMessageCard == null) {
        break missingId;
      }

      id = R.id.cred_cash_back_cardview;
      CardView credCashBackCard = ViewBindings2.findChildViewById(rootView, id);
      if (credCashBackCard == null) {
        break missingId;
      }

      id = R.id.fragment_container_ecash;
      LinearLayout fragmentContainerEcash = ViewBindings2.findChildViewById(rootView, id);
      if (fragmentContainerEcash == null) {
        break missingId;
      }

      id = R.id.fragment_container_payment_options;
      LinearLayout fragmentContainerPaymentOptions = ViewBindings2.findChildViewById(rootView, id);
      if (fragmentContainerPaymentOptions == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings2.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_fare_details;
      ImageView ivFareDetails = ViewBindings2.findChildViewById(rootView, id);
      if (ivFareDetails == null) {
        break missingId;
      }

      id = R.id.payAtHotelHeaderLayout;
      // Kept as a plain View because here it is only the root of an included layout; its typed
      // binding is built after the null check.
      View payAtHotelHeader = ViewBindings2.findChildViewById(rootView, id);
      if (payAtHotelHeader == null) {
        break missingId;
      }
      // The null check comes first, so an absent include is reported under payAtHotelHeaderLayout
      // by this method. The nested bind then runs before the remaining lookups below.
      PaymentOptionsListItemBinding binding_payAtHotelHeader = PaymentOptionsListItemBinding.bind(payAtHotelHeader);

      id = R.id.paymentmode_scrollview;
      ScrollView paymentModeScroll = ViewBindings2.findChildViewById(rootView, id);
      if (paymentModeScroll == null) {
        break missingId;
      }

      id = R.id.prime_saving_cardview;
      CardView primeSavingCard = ViewBindings2.findChildViewById(rootView, id);
      if (primeSavingCard == null) {
        break missingId;
      }

      id = R.id.redeemed_ecash_divider;
      // No narrower type is required for the divider, so any view under this id passes.
      View redeemedEcashDivider = ViewBindings2.findChildViewById(rootView, id);
      if (redeemedEcashDivider == null) {
        break missingId;
      }

      id = R.id.review_info_container;
      RelativeLayout reviewInfoContainer = ViewBindings2.findChildViewById(rootView, id);
      if (reviewInfoContainer == null) {
        break missingId;
      }

      id = R.id.rl_redeem_ecash_info;
      RelativeLayout rlRedeemEcashInfo = ViewBindings2.findChildViewById(rootView, id);
      if (rlRedeemEcashInfo == null) {
        break missingId;
      }

      id = R.id.rl_total_price;
      RelativeLayout rlTotalPrice = ViewBindings2.findChildViewById(rootView, id);
      if (rlTotalPrice == null) {
        break missingId;
      }

      // This id and the other underscore-suffixed ids used below (tv_privacy_policy_,
      // tv_user_agreement_, tv_user_covid_19_) are separate resource ids from the unsuffixed ones
      // LazyPayFragmentBinding looks up, even though the fields share names.
      id = R.id.terrmscondition_textview_;
      TextView terrmsConditionText = ViewBindings2.findChildViewById(rootView, id);
      if (terrmsConditionText == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmount = ViewBindings2.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tv_common_message;
      TextView tvCommonMessage = ViewBindings2.findChildViewById(rootView, id);
      if (tvCommonMessage == null) {
        break missingId;
      }

      id = R.id.tv_convenience_fee_info;
      TextView tvConvenienceFeeInfo = ViewBindings2.findChildViewById(rootView, id);
      if (tvConvenienceFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_prime_convenience_saving;
      TextView tvPrimeConvenienceSaving = ViewBindings2.findChildViewById(rootView, id);
      if (tvPrimeConvenienceSaving == null) {
        break missingId;
      }

      id = R.id.tv_prime_convenience_saving_amount;
      TextView tvPrimeConvenienceSavingAmount = ViewBindings2.findChildViewById(rootView, id);
      if (tvPrimeConvenienceSavingAmount == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_;
      TextView tvPrivacyPolicy = ViewBindings2.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_redeemed_expirable_ecash;
      TextView tvRedeemedExpirableEcash = ViewBindings2.findChildViewById(rootView, id);
      if (tvRedeemedExpirableEcash == null) {
        break missingId;
      }

      id = R.id.tv_select_payment_option;
      TextView tvSelectPaymentOption = ViewBindings2.findChildViewById(rootView, id);
      if (tvSelectPaymentOption == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings2.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings2.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_label;
      TextView tvTotalAmountLabel = ViewBindings2.findChildViewById(rootView, id);
      if (tvTotalAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement_;
      TextView tvUserAgreement = ViewBindings2.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_covid_19_;
      TextView tvUserCovid19 = ViewBindings2.findChildViewById(rootView, id);
      if (tvUserCovid19 == null) {
        break missingId;
      }

      id = R.id.upi_option_view;
      View upiOptionView = ViewBindings2.findChildViewById(rootView, id);
      if (upiOptionView == null) {
        break missingId;
      }
      // Same order as the pay-at-hotel include: the raw view is null-checked first, then wrapped
      // in its nested binding.
      UpiOptionBinding binding_upiOptionView = UpiOptionBinding.bind(upiOptionView);

      // Reached only after all 28 lookups succeed; the cast throws ClassCastException if rootView
      // is not a CoordinatorLayout, the type getRoot promises.
      return new PaymentCentralpgBinding((CoordinatorLayout) rootView, commonMessageCard,
          credCashBackCard, fragmentContainerEcash, fragmentContainerPaymentOptions, header,
          ivFareDetails, binding_payAtHotelHeader, paymentModeScroll, primeSavingCard,
          redeemedEcashDivider, reviewInfoContainer, rlRedeemEcashInfo, rlTotalPrice,
          terrmsConditionText, totalAmount, tvCommonMessage, tvConvenienceFeeInfo,
          tvPrimeConvenienceSaving, tvPrimeConvenienceSavingAmount, tvPrivacyPolicy,
          tvRedeemedExpirableEcash, tvSelectPaymentOption, tvSubTitle, tvTitle, tvTotalAmountLabel,
          tvUserAgreement, tvUserCovid19, binding_upiOptionView);
    }
    // id still holds the failing lookup's id, so the message names that resource; because the
    // method throws, no partly built binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
