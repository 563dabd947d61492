/*
 * Hosts the payment options screen. It shows the convenience fee note and the fare-breakup icon,
 * places the all-options fragment, and asks the activity to show or hide the e-cash and saved-card
 * sections. initialiseData must run first because the e-cash, saved-card and fee-visibility steps
 * read the card, e-cash and visibility data it loads. newInstance keeps the last created instance
 * in a static field that oldInstance returns.
 */
package com.zalritro.toolkit.payment.fragments;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.toolkit.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.domains.CardsAndECashResponse;
import com.zalritro.toolkit.payment.domains.PaymentScreenVisibility;
import com.zalritro.toolkit.payment.domains.QBCards;
import com.zalritro.toolkit.payment.paymentutils.PaymentMethodsContainer;
import com.zalritro.toolkit.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.toolkit.payment.utils.PaymentUtils;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;

import java.util.Iterator;

public class PaymentOptionFragment extends PaymentBaseFragment {

    protected AllPaymentOptionsFragment allPaymentOptionsFragment;
    /**
     * Set only by newInstance, so oldInstance returns null until newInstance has been called.
     */
    private static PaymentOptionFragment paymentOptionFragment;
    private TextView convenienceFeeTv;
    private CardsAndECashResponse cardsAndECashData;
    private PaymentScreenVisibility paymentScreenVisibility;
    /**
     * Time of the last accepted fare-breakup tap, in elapsedRealtime milliseconds.
     */
    private long mLastClickTime = 0;

    public PaymentOptionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_payment_centralpg, container, false);
        // Registers this fragment with the host. paymentActivity is already set here because
        // onAttach runs before onCreateView.
        paymentActivity.paymentFragment = this;

        int convenienceFee = 0;
        // The stored fee is rounded to the nearest whole number, for example 179.6 becomes 180. A
        // result of 0, such as from a stored 0.3, is shown as 180.
        convenienceFee = Math.round(AppCommonsSharedPreference.getPricingDatafloat("convenience_fee_key", getActivity()));
        convenienceFee = (convenienceFee == 0) ? 180 : convenienceFee;
        convenienceFeeTv = (TextView) view.findViewById(R.id.tv_convenience_fee_info);
        convenienceFeeTv.setText("(Convenience fee of Rs " + convenienceFee + " is added)");

        iFareBreakUpIV = (ImageView) view.findViewById(R.id.iv_fare_details);

        // The icon is made invisible, while keeping its space, when the activity reports the
        // fare-breakup icon as enabled.
        if (paymentActivity.isFareBreakupIconEnabled()) {
            iFareBreakUpIV.setVisibility(View.INVISIBLE);
        }
        iFareBreakUpIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore repeated taps within 1.5 seconds
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1500) {
                    return;
                }
                // The time is updated only for accepted taps. After an accepted tap at 10000 ms, a
                // tap at 11000 ms is ignored and a tap at 11600 ms goes through.
                mLastClickTime = SystemClock.elapsedRealtime();
                paymentActivity.inflateReviewAndPaxInfoLayout();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialiseData();

        inflateAllPaymentOptionsFragment();
        inflateEcash();
        inflateStoreCard();
        // Any exception here is swallowed, and the fee note stays as inflated.
        try {
            setVisibilityOfConvenienceFeeBasedOnServiceResponse();
        } catch (Exception e) {
        }

    }

    private void initialiseData() {
        cardsAndECashData = PaymentUtils.getCardsAndECash(getActivity());
        paymentScreenVisibility = SharedPreferenceForPayment.getPaymentScreenVisibityInformation(getActivity());
    }

    private void setVisibilityOfConvenienceFeeBasedOnServiceResponse() {
        // The note stays only when the fee applies and the visibility data allows it; otherwise it
        // is removed from the layout.
        if (paymentActivity.isConvenienceFeeApplicable()) {
            if (!paymentScreenVisibility.isShowConvenienceFee()) {
                convenienceFeeTv.setVisibility(View.GONE);
            }
        } else {
            convenienceFeeTv.setVisibility(View.GONE);
        }
    }

    public void inflateAllPaymentOptionsFragment() {

        allPaymentOptionsFragment = new AllPaymentOptionsFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace puts a new AllPaymentOptionsFragment into the options container and drops any
        // fragment already there. commit is asynchronous, so the change is applied after this
        // method returns.
        fragmentTransaction.replace(R.id.fragment_container_payment_options, allPaymentOptionsFragment);
        fragmentTransaction.commit();


    }

    /**
     * Calls inflateSavedCardsFragment(true) only when the user is not "guest", card data exists,
     * the "qb" option is offered, quick-book card data is present, PaymentUtils.isLoginExpiryCase
     * holds and the card list is non-empty. Every other path passes false.
     */
    private void inflateStoreCard() {
        //Dont show store cards if not logged in.
        if (!SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equals("guest")
                && cardsAndECashData != null && isInflateFragment("qb")) {
            if (cardsAndECashData != null) {
                QBCards qbCards = cardsAndECashData.getQbCards();
                if(qbCards!=null) {
                    if (PaymentUtils.isLoginExpiryCase(qbCards)) {
                        if (qbCards.getQuickBookCards().size() > 0) {
                            paymentActivity.inflateSavedCardsFragment(true);
                        } else {
                            paymentActivity.inflateSavedCardsFragment(false);
                        }
                    } else {
                        paymentActivity.inflateSavedCardsFragment(false);
                    }
                }else{
                    paymentActivity.inflateSavedCardsFragment(false);
                }
            } else {
                paymentActivity.inflateSavedCardsFragment(false);
            }
        } else {
            paymentActivity.inflateSavedCardsFragment(false);
        }
    }

    /**
     * Calls inflateEcashFragment(true) only for a non-guest user with card data, a positive e-cash
     * balance and an "ew" option on offer; otherwise it passes false.
     */
    private void inflateEcash() {

        if (!SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equals("guest") && cardsAndECashData != null) {
            int ecash = 0;
            try{
                // If reading the balance throws, ecash stays 0 and false is passed.
                ecash = cardsAndECashData.getEcash();
            }catch (Exception e){
                e.printStackTrace();
            }
            if (ecash > 0) {
                if (isInflateFragment("ew")) {
                    paymentActivity.inflateEcashFragment(true);
                } else {
                    paymentActivity.inflateEcashFragment(false);
                }
            } else {
                paymentActivity.inflateEcashFragment(false);
            }
        } else {
            paymentActivity.inflateEcashFragment(false);
        }
    }

    /**
     * Searches the activity's other payment options for the given code, ignoring case, so "QB"
     * matches a "qb" option. Any exception, such as a null list, yields false.
     */
    protected boolean isInflateFragment(String code) {
        PaymentOptionsCompleteContainer paymentOptionsContainer = paymentActivity.paymentOptionsCompleteContainer;
        try {
            Iterator<PaymentMethodsContainer> iterator = paymentOptionsContainer.getOtherPaymentOptionsList().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getCode().equalsIgnoreCase(code)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public void paymentHandler() {
        // This screen holds no bank or card selection of its own, so pressing pay here only
        // prompts the user to choose an option.
        AppCommonUtils.displayErrorMessage(getActivity(), "Please select any payment option", false);
    }

    @Override
    public void onPromoApplied(String promoCode) {
    }



    /**
     * Each call replaces the static instance, so oldInstance returns the most recently created
     * fragment. The isNew flag is stored in the arguments.
     */
    public static PaymentOptionFragment newInstance(boolean isNew) {
        paymentOptionFragment = new PaymentOptionFragment();
        Bundle args = new Bundle();
        args.putBoolean("isNew", isNew);
        paymentOptionFragment.setArguments(args);
        return paymentOptionFragment;
    }

    public static PaymentOptionFragment oldInstance() {
        return paymentOptionFragment;
    }
}
