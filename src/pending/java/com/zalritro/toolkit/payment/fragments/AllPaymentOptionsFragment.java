/*
 * Shows the list of top-level payment methods and reports taps back to the hosting activity.
 * onAttach requires the activity to implement both OnPaymentOptionClickListener and
 * PaymentOptionsUIHandler. onActivityCreated then builds one row per entry of the
 * PaymentActivity's paymentOptionsCompleteContainer inside the activity's
 * payment_options_linearlayout. Each row's clickable area gets one of five shared listeners,
 * chosen by the method code, and each listener forwards the tapped view with a fixed option string
 * such as "CREDIT_CARD" to onCardClick.
 */
package com.zalritro.toolkit.payment.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.activities.PaymentActivity;
import com.zalritro.toolkit.payment.domains.CardsAndECashResponse;
import com.zalritro.toolkit.payment.domains.QuickBookCards;
import com.zalritro.toolkit.payment.paymentutils.PaymentCardTypes;
import com.zalritro.toolkit.payment.paymentutils.PaymentCreditCard;
import com.zalritro.toolkit.payment.paymentutils.PaymentDebitCard;
import com.zalritro.toolkit.payment.paymentutils.PaymentEMI;
import com.zalritro.toolkit.payment.paymentutils.PaymentMethodsContainer;
import com.zalritro.toolkit.payment.paymentutils.PaymentMobileWallets;
import com.zalritro.toolkit.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.toolkit.payment.paymentutils.PaymentWallet;
import com.zalritro.toolkit.payment.utils.PaymentOptionsUIHandler;

import java.util.ArrayList;
import java.util.List;

public class AllPaymentOptionsFragment extends Fragment {
	private OnPaymentOptionClickListener onCardClickListener;
    private PaymentOptionsUIHandler paymentOptionsUIHandler;
	private List<QuickBookCards> qbCardsList = new ArrayList<QuickBookCards>();

	private CardsAndECashResponse mCardsAndECashResponse;
	private CheckBox cbRedeemeCash;
	private TextView redeemInfoTV;
	private TextView totalAmountTV, payableAmountTV;
	private LinearLayout eCashAmountLayout;
	private RelativeLayout payableAmountRelativeLayout;
	private TextView eCashAmountTv;
	private LinearLayout editEcashLayout;
	private ImageView ecashInfoIV;

	@Override
	public void onAttach(Activity activity) {
		// Both casts run before any view exists. A host missing either interface therefore fails
		// at attach time, with a ClassCastException naming the activity, rather than later on a
		// tap.
		super.onAttach(activity);
		try {
			onCardClickListener = (OnPaymentOptionClickListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnCardClickListener");
		}
        try {
            paymentOptionsUIHandler = (PaymentOptionsUIHandler)activity;
        }catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement paymentOptionsUIHandler");
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.all_payment_options_layout, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after the activity's view tree exists, which inflatePaymentOptionsLayout needs
		// because it finds its container through getActivity(). Any exception is caught and only
		// printed, so a missing container or a null list leaves the screen with no rows or only
		// some of them instead of crashing.
		super.onActivityCreated(savedInstanceState);
        try {
            inflatePaymentOptionsLayout();
        }catch (Exception e){
            e.printStackTrace();
        }
	}

	/**
	 * The listener fields are created along with the fragment, but they use onCardClickListener
	 * only on a click, and a click can only come after onAttach has set it.
	 */
	View.OnClickListener creditCardListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onCardClickListener.onCardClick(v, "CREDIT_CARD");

		}
	};
	View.OnClickListener mwalletListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
            onCardClickListener.onCardClick(v, "MW");
		}


	};
    View.OnClickListener debitCardListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCardClickListener.onCardClick(v, "DEBIT_CARD");

        }
    };
    View.OnClickListener netBankingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCardClickListener.onCardClick(v, "NETBANKING");

        }
    };
    View.OnClickListener emiListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCardClickListener.onCardClick(v, "EMI");
        }
    };


	/**
	 * Requires the host to be a PaymentActivity whose paymentOptionsCompleteContainer is already
	 * filled; any other host throws ClassCastException here. Rows are appended without clearing
	 * the container, so each call adds another full set. An empty getAllPaymentOptionsList adds
	 * nothing.
	 */
	public void inflatePaymentOptionsLayout(){
		LinearLayout paymentOptionsLayout = (LinearLayout)getActivity().findViewById(R.id.payment_options_linearlayout);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        PaymentOptionsCompleteContainer paymentOptionsCompleteContainer = ((PaymentActivity)getActivity()).paymentOptionsCompleteContainer;

        List<PaymentCardTypes> ccList = null;
        List<PaymentCardTypes> dcList = null;
        List<PaymentWallet> mwList = null;

        PaymentCreditCard paymentCreditCard= paymentOptionsCompleteContainer.getCreditCard();
        if(paymentCreditCard != null){
            ccList = paymentCreditCard.getPaymentCardTypesList();
        }

        PaymentDebitCard paymentDebitCard = paymentOptionsCompleteContainer.getDebitCard();
        if(paymentDebitCard != null){
            dcList = paymentDebitCard.getPaymentCardTypesList();
        }

        PaymentEMI paymentEMI = paymentOptionsCompleteContainer.getEmi();
        if(paymentEMI != null){
            paymentEMI.getEmiBankList();
        }

        PaymentMobileWallets paymentMobileWallets = paymentOptionsCompleteContainer.getMobilewallets();
        if(paymentMobileWallets != null){
             mwList= paymentMobileWallets.getWalletlist();
        }

        List<PaymentMethodsContainer> paymentMethodsList = paymentOptionsCompleteContainer.getAllPaymentOptionsList();

        // Codes are compared ignoring case, so "CC" and "cc" both take the credit-card branch. A
        // code matching none of cc, dc, nb, emi or mw still gets a row with its display text but
        // no click listener, so tapping it does nothing.
        for(int i=0;i<paymentMethodsList.size();i++){
            LinearLayout paymentOptionView = (LinearLayout) inflater.inflate(R.layout.payment_options_listitem, null);
            if("cc".equalsIgnoreCase(paymentMethodsList.get(i).getCode())){
                paymentOptionView.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(creditCardListener);
            }else if("dc".equalsIgnoreCase(paymentMethodsList.get(i).getCode())){
                paymentOptionView.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(debitCardListener);
            }else if("nb".equalsIgnoreCase(paymentMethodsList.get(i).getCode())){
                paymentOptionView.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(netBankingListener);
            }else if("emi".equalsIgnoreCase(paymentMethodsList.get(i).getCode())){
                paymentOptionView.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(emiListener);
                // Only the EMI row changes its divider's visibility; the other rows leave it as
                // the layout sets it.
                View divider = paymentOptionView.findViewById(R.id.payment_option_devider);
                divider.setVisibility(View.VISIBLE);
            } else if("mw".equalsIgnoreCase(paymentMethodsList.get(i).getCode())){
                paymentOptionView.findViewById(R.id.payment_options_item_relativelayout).setOnClickListener(mwalletListener);
            }

            TextView textView = (TextView)paymentOptionView.findViewById(R.id.payment_option_textview);
            textView.setText(paymentMethodsList.get(i).getDisplayText());
            // A fresh bottom view is inflated on every pass but attached to one row only. With
            // three methods, only the row at i = 2 receives it, and the others discard theirs.
            View bottomView = inflater.inflate(R.layout.main_payment_page_bottom_view,null);
            // Only the last payment option gets the bottom view
            if(i == paymentMethodsList.size()-1){
                paymentOptionView.addView(bottomView);
            }


            paymentOptionsLayout.addView(paymentOptionView);
        }

    }


	@Override
	public void onStart() {
		super.onStart();
    }

	/**
	 * Implemented by the host activity. paymentOption is one of "CREDIT_CARD", "DEBIT_CARD",
	 * "NETBANKING", "EMI" or "MW", and v is the tapped row area.
	 */
	public interface OnPaymentOptionClickListener {
		public void onCardClick(View v, String paymentOption);
	}

    /**
     * Joins card codes and wallet display names with ", ", leaving no separator after the last
     * element and skipping any other object type. An empty list gives "". For wallets it can stop
     * early: before appending a wallet that isn't last, it splits the text so far on commas, and
     * once that yields more than 3 pieces it appends the name plus " & more" and returns. Six
     * wallets A–F give "A, B, C, D & more", while exactly four give "A, B, C, D".
     */
    private String getSubTitleString(List<Object> mList){
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            Object o = mList.get(i);
            if(o instanceof PaymentCardTypes){
                PaymentCardTypes option = (PaymentCardTypes) o;
                if(i == mList.size() - 1){
                    stringBuffer.append(option.getCode());
                }else {
                    stringBuffer.append(option.getCode() + ", ");
                }
            } else if (o instanceof PaymentWallet) {
                PaymentWallet option = (PaymentWallet) o;
                if(i == mList.size() - 1){
                    stringBuffer.append(option.getDisplayName());
                }
                else {
                    if(stringBuffer.toString().split(",").length > 3){
                        stringBuffer.append(option.getDisplayName() + " & more");
                        return stringBuffer.toString();
                    }else{
                        stringBuffer.append(option.getDisplayName() + ", ");
                    }
                }
            }
        }
        return stringBuffer.toString();
    }
}
