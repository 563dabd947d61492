/*
 * Builds the list of payment methods that the hosting PaymentActivity offers, one inflated row per
 * method, and routes each tap back to the activity as a method tag. The host must implement
 * OnCardClickListener and PaymentOptionsUIHandler, which onAttach checks. onViewCreated then calls
 * populatePaymentOptions. That method reads the activity's PaymentOptionsCompleteContainer, picks
 * an icon, click listener and accessibility text by each method's code, and fills each row's title
 * and subtitle. It then adds the row to a LinearLayout taken from the activity, and ends with a
 * secure-payment footer. The Google Pay row position is kept in a static field that outlives any
 * one fragment instance.
 */
package com.zalritro.payment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.logging.DebugLog;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.QuickBookCards;
import com.zalritro.payment.paymentutils.PaymentCardTypes;
import com.zalritro.payment.paymentutils.PaymentCreditCard;
import com.zalritro.payment.paymentutils.PaymentDebitCard;
import com.zalritro.payment.paymentutils.PaymentEMI;
import com.zalritro.payment.paymentutils.PaymentMethodsContainer;
import com.zalritro.payment.paymentutils.PaymentMobileWallets;
import com.zalritro.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.payment.paymentutils.PaymentWallet;
import com.zalritro.payment.utils.PaymentOptionsUIHandler;
import com.zalritro.payment.utils.TalkBackUtils;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose rows translate a tap into a string tag such as "CREDIT_CARD" or "EMI" and pass
 * it, with the tapped view, to the host through OnCardClickListener.
 */
public class PaymentOptionsFragment extends Fragment {
    private View rootView;
    private TextView titleTextView;
    private TextView subtitleTextView;
    /**
     * Remote config key read by addAmazonPayOption; only the value "0" hides the Amazon Pay row.
     */
    private final String showAmazonPaymentKey = "show_amazon_payment";
    private ImageView logoImageView;
    private TextView descriptionTextView;
    private RelativeLayout rootRelativeLayout;
    private LinearLayout containerLinearLayout;
    private LinearLayout bottomLinearLayout;
    private View headerView;
    private TextView amountTextView;
    private CheckBox saveCardCheckBox;
    private CardsAndECashResponse cardsAndECashResponse;
    /**
     * Set in onAttach from the host context, so every row listener below assumes onAttach has
     * already run.
     */
    private OnCardClickListener cardClickListener;
    private PaymentOptionsUIHandler uiHandler;

    // Position of the Google Pay entry in the payment options list
    public static int googlePayIndex = -1;


    /**
     * Callback the host activity implements; cardType is one of the fixed tags sent by the
     * listeners in this fragment, and the host decides what each tag opens.
     */
    public interface OnCardClickListener {
        void onCardClick(View view, String cardType);
    }

    /**
     * Empty public no-argument constructor, which the Android fragment framework needs to recreate
     * the fragment after a configuration change or process restart.
     */
    public PaymentOptionsFragment() {
    }

    /**
     * UPI listener that only forwards the tap while a network connection exists, and otherwise
     * shows the offline error message from resources.
     */
    View.OnClickListener upiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Checked at tap time, not when the row is built, so a connection lost after the list
            // is drawn is still caught.
            if (NetworkUtils.hasInternetConnection(getActivity())) {
                cardClickListener.onCardClick(view, "UPI");
            } else {
                String errorMsg = getActivity().getString(R.string.pay_now_offline_error_message_text);
                ValidationUtils.displayErrorMessage(getActivity(), errorMsg, false);
            }
        }
    };

    /**
     * Shared by the "cc" and "ccdc" rows, so the host gets "CREDIT_CARD" for both codes and cannot
     * tell them apart by tag.
     */
    View.OnClickListener creditCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "CREDIT_CARD");
        }
    };

    View.OnClickListener walletClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "MW");
        }
    };

    /**
     * Used only by the "dc" row, which is the one path that sends "DEBIT_CARD".
     */
    View.OnClickListener debitCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "DEBIT_CARD");
        }
    };

    View.OnClickListener netBankingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "NETBANKING");
        }
    };

    View.OnClickListener emiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "EMI");
        }
    };

    View.OnClickListener paypalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "PAYPAL");
        }
    };

    /**
     * Guards against a null listener before forwarding. The other listeners call cardClickListener
     * directly, relying on onAttach having set it.
     */
    View.OnClickListener amazonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (cardClickListener != null) {
                cardClickListener.onCardClick(view, "AMAZON");
            }
        }
    };

    View.OnClickListener giftVoucherClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "Gift_Voucher");
        }
    };

    /**
     * Bound to the row whose code is "tez"; the host receives "Google_Pay", not the code.
     */
    View.OnClickListener googlePayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "Google_Pay");
        }
    };

    View.OnClickListener phonePeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "PhonePe");
        }
    };

    View.OnClickListener zestMoneyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "ZestMoney");
        }
    };

    View.OnClickListener cashPoolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "CashPool");
        }
    };

    View.OnClickListener paytmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "Paytm");
        }
    };

    View.OnClickListener rewardsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Bound to the "twid" row and sends the tag "Twid".
            cardClickListener.onCardClick(view, "Twid");
        }
    };

    View.OnClickListener credClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "Cred");
        }
    };

    View.OnClickListener  payLaterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            cardClickListener.onCardClick(view, "PayLater");
        }
    };

    private List<QuickBookCards> quickBookCardsList = new ArrayList<>();


    /**
     * Joins card codes (PaymentCardTypes.getCode) and wallet display names
     * (PaymentWallet.getDisplayName) with ", " in list order. Any other object type is skipped.
     * Only wallets trigger the early " & more" cutoff; cards are always listed in full.
     */
    private String buildCardAndWalletNames(List<Object> cardOrWallets) {
        StringBuffer cardCodes = new StringBuffer();
        for (int i = 0; i < cardOrWallets.size(); i++) {
            Object obj = cardOrWallets.get(i);
            if (obj instanceof PaymentCardTypes) {
                PaymentCardTypes cardType = (PaymentCardTypes) obj;
                // The last element is appended without a trailing separator. If the last element
                // is neither a card nor a wallet, the ", " left by the element before it stays at
                // the end.
                if (i == cardOrWallets.size() - 1) {
                    cardCodes.append(cardType.getCode());
                } else {
                    String space = ", ";
                    cardCodes.append(cardType.getCode() + space);
                }
            } else if (obj instanceof PaymentWallet) {
                PaymentWallet paymentWallet = (PaymentWallet) obj;
                if (i == cardOrWallets.size() - 1) {
                    cardCodes.append(paymentWallet.getDisplayName());
                } else {
                    // The count splits on "," and includes the trailing piece. For example, after
                    // "A, B, C, " the split gives four pieces, so the next wallet X that is not
                    // last becomes "A, B, C, X & more" and the method returns at once.
                    if (cardCodes.toString().split(",").length > 3) {
                        String moreLabel = " & more";
                        cardCodes.append(paymentWallet.getDisplayName() + moreLabel);
                        return cardCodes.toString();
                    }
                    String space = ", ";
                    cardCodes.append(paymentWallet.getDisplayName() + space);
                }
            }
        }
        // Also reached with an empty string when the input list is empty.
        return cardCodes.toString();


    }

    /**
     * Tap counter for the footer. It is kept on the fragment and never reset, so taps add up
     * across every footer this instance adds.
     */
    private int superPnrClickCount = 0;
    /**
     * Inflates the bottom view, gives its secure-logo strip a spoken description, and appends it
     * to the given container after the option rows.
     */
    private void addSecureFooter(LinearLayout containerLinearLayout) {
        // Inflated with a null parent, so layout_ attributes on the root of
        // main_payment_page_bottom_view are not applied until addView gives it default parameters.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.main_payment_page_bottom_view, null);
        LinearLayout secureFooterLayout = (LinearLayout) v.findViewById(R.id.secure_footer_linear_layout);
        secureFooterLayout.setContentDescription("Logo of Master Secure Code, Verified by VISA, etc.");
        TextView superPnrTextView = (TextView) v.findViewById(R.id.super_pnr_text);
        secureFooterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The super PNR is revealed after the footer has been tapped ten times
                if (superPnrClickCount >= 10) {
                    superPnrTextView.setVisibility(View.VISIBLE);
                    // Casts the host to PaymentActivity to read the super PNR, so this footer only
                    // works inside that activity.
                    superPnrTextView.setText("Super Pnr : "+((PaymentActivity) getActivity()).getSuperPNR());
                } else {
                    superPnrTextView.setVisibility(View.GONE);
                }
                // The count rises after the check. Taps 1 to 10 see counts 0 to 9 and keep the
                // text hidden, and from tap 11 onward the PNR is shown.
                superPnrClickCount++;
            }
        });
        // Added last, so the footer sits below every row added before this call.
        containerLinearLayout.addView(v);
    }

    /**
     * Builds one row per entry of getAllPaymentOptionsList, in that order, and finishes with the
     * secure footer. It must run after the host has filled paymentOptionsCompleteContainer. Each
     * call adds new rows without clearing the container.
     */
    public void populatePaymentOptions() {
        // Looked up in the activity's view hierarchy, not in rootView, so the activity layout must
        // contain payment_options_linearlayout.
        LinearLayout ll = (LinearLayout) getActivity().findViewById(R.id.payment_options_linearlayout);
        LayoutInflater inflater = (LayoutInflater) getActivity().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reads the activity's public field directly; a null container here throws on the next
        // line, and onViewCreated catches and logs it.
        PaymentOptionsCompleteContainer paymentOptionsCompleteContainer = ((PaymentActivity) getActivity()).paymentOptionsCompleteContainer;
        PaymentCreditCard paymentCreditCard = paymentOptionsCompleteContainer.getCreditCard();
        // Credit and debit card data are only logged here; null sections are skipped rather than
        // dereferenced.
        if (paymentCreditCard != null) {
            DebugLog.debug("paymentCardTypesCreditList" + paymentCreditCard.getPaymentCardTypesList());
        }
        PaymentDebitCard paymentDebitCard = paymentOptionsCompleteContainer.getDebitCard();
        if (paymentDebitCard != null) {
            DebugLog.debug("paymentCardTypesDebitList" + paymentDebitCard.getPaymentCardTypesList());
        }
        PaymentEMI paymentEMI = paymentOptionsCompleteContainer.getEmi();
        if (paymentEMI != null) {
            paymentEMI.getEmiBankList();
        }
        PaymentMobileWallets paymentMobileWallets = paymentOptionsCompleteContainer.getMobilewallets();
        if (paymentMobileWallets != null) {
            paymentMobileWallets.getWalletlist();
        }
        // The list must be non-null. Its index i becomes the Google Pay position when the code is
        // "tez".
        List<PaymentMethodsContainer> paymentOptionsList = paymentOptionsCompleteContainer.getAllPaymentOptionsList();
        for (int i = 0; i < paymentOptionsList.size(); i++) {
            // Each row comes from the same item layout, and the branches below only change which
            // icon, listener and descriptions it gets.
            LinearLayout ll2 = (LinearLayout) inflater.inflate(R.layout.payment_options_listitem,
                    null);

            // Codes are matched case-insensitively. A code matching no branch still gets a row
            // with its display text but no icon or click listener.
            if ("cc".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(creditCardClickListener);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_debit_and_credit_card));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setContentDescription("Debit & Credit Cards, button");
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of Debit & Credit card");
                TalkBackUtils.setupAccessibility(ll2.findViewById(R.id.payment_options_item_relativelayout), "to Select Debit and Credit Card");
            } else if ("dc".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(debitCardClickListener);
                ll2.findViewById(R.id.payment_options_item_relativelayout).setContentDescription("Debit & Credit Cards, button");
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of Debit & Credit card");
                TalkBackUtils.setupAccessibility(ll2.findViewById(R.id.payment_options_item_relativelayout), "to Select Debit and Credit Card");
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_debit_and_credit_card));
            } else if ("ccdc".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(creditCardClickListener);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_debit_and_credit_card));
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of Debit & Credit card");
                ll2.findViewById(R.id.payment_options_item_relativelayout).setContentDescription("Debit & Credit Cards, button");
                TalkBackUtils.setupAccessibility(ll2.findViewById(R.id.payment_options_item_relativelayout), "to Select Debit and Credit Card");
            } else if ("nb".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_net_banking));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setContentDescription("Net Banking, button");
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of Net Banking");
                TalkBackUtils.setupAccessibility(ll2.findViewById(R.id.payment_options_item_relativelayout), "to Select Net Banking");
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(netBankingClickListener);
            } else if ("emi".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_cost_emi));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setContentDescription("No Cost E, M, I, button");
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of No Cost E, M, I");
                TalkBackUtils.setupAccessibility(ll2.findViewById(R.id.payment_options_item_relativelayout), "to E, M, I");
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(emiClickListener);
                // The divider is made visible only for EMI rows.
                ll2.findViewById(R.id.payment_option_devider).setVisibility(View.VISIBLE);
            } else if ("mw".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_wallet_payment));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setContentDescription("Wallet, button");
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of Wallet");
                TalkBackUtils.setupAccessibility(ll2.findViewById(R.id.payment_options_item_relativelayout), "to Select Wallet");
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(walletClickListener);
            } else if ("paypal".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_paypal_icon));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setContentDescription("Paypal, button");
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of Paypal");
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(paypalClickListener);
            } else if ("gv".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_gift_voucher_payment));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(giftVoucherClickListener);
                ll2.findViewById(R.id.payment_options_item_relativelayout).setContentDescription("Gift Voucher, button");
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of Gift Voucher");
                TalkBackUtils.setupAccessibility(ll2.findViewById(R.id.payment_options_item_relativelayout), "to Select Gift Voucher");
            } else if ("tez".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_google_pay_payment));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(googlePayClickListener);
                ll2.findViewById(R.id.payment_options_item_relativelayout).setContentDescription("Google pay Voucher, button");
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of Google pay");
                // i counts entries in the options list, including PhonePe or CRED entries that are
                // later left out. So it can differ from the row's child index in the container
                // when such an entry comes earlier.
                setGooglePayIndex(i);
            } else if ("phonePe".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_phonepe));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setContentDescription("Phone Pay Voucher, button");
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of Phone Pay");
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(phonePeClickListener);
            } else if ("zestMoney".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_zest_money));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setContentDescription("Zest Money, button");
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of Zest Money");
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(zestMoneyClickListener);
            } else if ("cashPool".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_cash_pool_logo));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(cashPoolClickListener);
            } else if ("paytm".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_paytm_icon_payment_list));
                ll2.findViewById(R.id.imageView_parent).setContentDescription("Logo of PayTm");
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(paytmClickListener);
            } else if ("twid".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_pay_with_rewards));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(rewardsClickListener);
            } else if ("cred".equalsIgnoreCase(paymentOptionsList.get(i).getCode())){
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_cred_logo));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(credClickListener);
            } else if ("payltr".equalsIgnoreCase(paymentOptionsList.get(i).getCode())){
                setSubText(paymentOptionsList.get(i).getSubText(), ll2);
                ll2.findViewById(R.id.payment_option_imageview).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_pay_later));
                ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(payLaterClickListener);
            }
            // Title and subtitle text are set in a second pass, after the branch above has chosen
            // icon and listener. EMI and twid text therefore override what their branches set.
            if ("emi".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                // The EMI display text holds the title and the subtitle separated by a comma
                String split = paymentOptionsList.get(i).getDisplayText();
                // split never returns null and drops trailing empty pieces. For example, "No Cost
                // EMI, 3 months" gives title "No Cost EMI" and subtitle "3 months", while "No Cost
                // EMI," gives one piece and only a title.
                String[] daysCount = split.split(",");
                // With two or more pieces the subtitle is forced visible, even if setSubText hid
                // it for an empty subText; pieces after the second are ignored.
                if (daysCount != null && daysCount.length > 1) {
                    ((TextView) ll2.findViewById(R.id.sub_title_payment_option_textview)).setVisibility(View.VISIBLE);
                    ((TextView) ll2.findViewById(R.id.payment_option_textview)).setText(daysCount[0]);
                    // A piece of only spaces, as in "EMI, ", passes this check and sets an empty
                    // subtitle after trim.
                    if (!TextUtils.isEmpty(daysCount[1])) {
                        ((TextView) ll2.findViewById(R.id.sub_title_payment_option_textview)).setText(daysCount[1].trim());
                    }
                } else {
                    ((TextView) ll2.findViewById(R.id.payment_option_textview)).setText(daysCount[0]);

                }
            } else if ("twid".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                // setSubText runs a second time here, after the "twid" branch above already called
                // it with the same value.
                String subText = paymentOptionsList.get(i).getSubText();
                String balance = paymentOptionsList.get(i).getBalance();
                setSubText(subText, ll2);
                // The balance is hidden when empty, null, or the literal text "null" in any case;
                // otherwise it is shown as given.
                if (!TextUtils.isEmpty(balance) && !balance.equalsIgnoreCase("null")) {
                    ((TextView) ll2.findViewById(R.id.balance_tv)).setVisibility(View.VISIBLE);
                    ((TextView) ll2.findViewById(R.id.balance_tv)).setText(balance);
                } else {
                    ((TextView) ll2.findViewById(R.id.balance_tv)).setVisibility(View.GONE);
                }
                ((TextView) ll2.findViewById(R.id.payment_option_textview)).setText(paymentOptionsList.get(i).getDisplayText());
            } else {
                ((TextView) ll2.findViewById(R.id.payment_option_textview)).setText(paymentOptionsList.get(i).getDisplayText());
            }
            // PhonePe and CRED are only listed when their apps are installed
            if("phonePe".equalsIgnoreCase(paymentOptionsList.get(i).getCode()) && (PaymentActivity) getActivity()!=null && !((PaymentActivity) getActivity()).isPhonePeAppInstalled() || "cred".equalsIgnoreCase(paymentOptionsList.get(i).getCode())&&(PaymentActivity) getActivity()!=null&&!((PaymentActivity) getActivity()).isCredPayAppInstalled()){
            }else {
                // Reached unless the row is PhonePe without the PhonePe app installed, or CRED
                // without the CRED app installed. For those two, the row is built but never added.
                ll.addView(ll2);

            }
        }
        // Adds the footer to the same container as the rows, so a second call adds a second
        // footer.
        addSecureFooter(ll);
    }

    /**
     * Appends an Amazon Pay row to the given container unless remote config says "0". It is not
     * called from populatePaymentOptions, so the caller decides where it lands.
     */
    public void addAmazonPayOption(LinearLayout ll){
        // A missing or null tag is not "0", so the row is shown by default.
        if (!"0".equalsIgnoreCase(FirebaseRemoteConfigSingleton.getTag(showAmazonPaymentKey))) {
            LinearLayout ll2 = (LinearLayout) LayoutInflater.from(getActivity())
                    .inflate(R.layout.payment_options_listitem, null);

            ((ImageView) ll2.findViewById(R.id.payment_option_imageview)).setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.ic_amazon_pay));
            ((TextView) ll2.findViewById(R.id.payment_option_textview)).setText("Amazon Pay");
            // Uses the null-checked Amazon listener, so a tap before onAttach does nothing instead
            // of throwing.
            ll2.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(amazonClickListener);
            ll.addView(ll2);
        }
    }


    /**
     * Shows subText as the row's subtitle, or hides the subtitle view entirely when subText is
     * null or empty, so no blank line takes space.
     */
    public void setSubText(String subText, LinearLayout ll2) {
        // Logs every call at error level, including "null" when subText is null.
        Log.e("subText", String.valueOf(subText));
        if (!TextUtils.isEmpty(subText)) {
            ((TextView) ll2.findViewById(R.id.sub_title_payment_option_textview)).setVisibility(View.VISIBLE);
            ((TextView) ll2.findViewById(R.id.sub_title_payment_option_textview)).setText(subText);
        } else {
            ((TextView) ll2.findViewById(R.id.sub_title_payment_option_textview)).setVisibility(View.GONE);
        }
    }

    /**
     * Binds both host interfaces before any view exists, so later row taps have a target. A host
     * missing either one fails here with a ClassCastException naming the context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            cardClickListener = (OnCardClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnCardClickListener");
        }
        // Checked after the card listener, so a host missing both interfaces is reported for
        // OnCardClickListener first.
        try {
            uiHandler = (PaymentOptionsUIHandler) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement paymentOptionsUIHandler");
        }
    }

    /**
     * Builds the rows once the fragment view exists. Any exception from populatePaymentOptions is
     * logged and swallowed, which can leave a partly filled list on screen.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Runs on every view creation, so a recreated view appends a fresh set of rows to the
            // activity's container.
            populatePaymentOptions();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * Static, so it returns the last "tez" position written by any instance, or -1 if no instance
     * has seen one.
     */
    public static int getGooglePayIndex() {
        return googlePayIndex;
    }

    /**
     * Instance setter that writes the static field, so every instance shares the value.
     */
    public void setGooglePayIndex(int index) {
        googlePayIndex = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * The fragment's own layout is only inflated and returned; the option rows go into the
     * activity's payment_options_linearlayout instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.all_payment_options_layout, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
