/*
 * Shows the review screen for a point-to-point ride booking. It hosts child fragments for payment
 * type, seat count and promo code, fetches fare details for the current order, and picks a price
 * panel based on the reply. A fare request is sent when the view is created, when a seat count is
 * chosen, and when the user is revoked or a vendor is authenticated. Each reply replaces the
 * stored fare response but carries over a promo already applied, and promo and ecash state on that
 * response drive the offer message. Tapping the request button checks the fare, may show a surge
 * sheet, and then builds an Order that is handed to the parent P2PBaseFragment.
 */
package com.zalritro.cars.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalritro.cars.R;
import com.zalritro.cars.constants.ErrorCodes;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.p2p.models.PromoCodeResponse;
import com.zalritro.cars.models.p2p.Ecash;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.home.models.Surge;
import com.zalritro.cars.task.CabRestCallHandler;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.cars.task.response.FareDetailsResponse;
import com.zalritro.cars.task.response.PromoCodeResponseNew;
import com.zalritro.retrofitnetworking.errors.RequestError;

import org.json.JSONException;
import org.json.JSONObject;

public class P2PAdditionalDetailsFragment extends BaseFragment {
    /**
     * Null until the first successful fare reply; whether it is null decides if a reply builds the
     * price panel from scratch or carries over the promo already applied.
     */
    private FareDetailsResponse fareDetailsResponse;
    /**
     * Set true only by the vendor-fare-not-available error and reset to false on every successful
     * reply; while true, the fare counts as valid and surge checks are skipped.
     */
    private boolean vendorFareNotAvailable;
    private FrameLayout seatCountFragmentLayout;
    private ProgressBar fareDetailsProgress;
    private BaseFragment seatCountFragment;
    private BaseFragment paymentTypeFragment;
    private TextView promoMessageText;
    /**
     * Holds whichever upfront or estimated panel was last placed in the priceDetailsFragment
     * container; the default panel shown on the vendor error is never stored here.
     */
    private PriceDetailsBaseFragment priceDetailsBaseFragment;
    private BaseFragment promoFragment;
    private TextView etaText;

    @Override
    protected int getLayout() {
        return R.layout.p2p_additional_details_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addScreenAnalytics("P2P Review Booking");
        // The seat count is reset to 1 each time the fragment is created, before any fare request,
        // so the first quote is for one seat.
        getOrder().setSeats(1);
        // On a fresh start the children are created and added. After a restore the framework
        // re-adds them itself, so they are only looked up by container id, which avoids adding
        // duplicates.
        if (savedInstanceState == null) {
            initializeAllFragments();
        } else {
            paymentTypeFragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.paymentTypeFragment);
            seatCountFragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.seatCountFragmentLayout);
            promoFragment = (BaseFragment) getChildFragmentManager().findFragmentById(R.id.promoFragment);
        }
    }

    /**
     * Each child is added in its own transaction; commit is asynchronous, so the children attach
     * after this method returns.
     */
    private void initializeAllFragments() {
        paymentTypeFragment = PaymentTypeFragment.getInstance();
        getChildFragmentManager().beginTransaction().add(R.id.paymentTypeFragment, paymentTypeFragment).commit();

        seatCountFragment = SeatcountFragment.getInstance();
        getChildFragmentManager().beginTransaction().add(R.id.seatCountFragmentLayout, seatCountFragment).commit();

        promoFragment = PromoFragment.getInstance();
        getChildFragmentManager().beginTransaction().add(R.id.promoFragment, promoFragment).commit();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    /**
     * The price panel stays hidden while the request is in flight. The success path and every
     * error path hide the progress bar again.
     */
    private void getFareDetails() {
        this.fareDetailsProgress.setVisibility(View.VISIBLE);
        hideFareFragment();
        CabRestCallHandler.getFareDetails(getActivity(), getOrder(), new NewYatraCallbackObject() {
            @Override
            public void onResponse(Object response, Object tag, JSONObject jsonObject) {
                super.onResponse(response, tag, jsonObject);
                P2PAdditionalDetailsFragment.this.fareDetailsProgress.setVisibility(View.GONE);
                setVendorFareNotAvailable(false);
                // On the first reply the response is stored and the panel is built, which also
                // applies any offer the server attached.
                if (P2PAdditionalDetailsFragment.this.fareDetailsResponse == null) {
                    P2PAdditionalDetailsFragment.this.fareDetailsResponse = (FareDetailsResponse) response;
                    initializeFareFragment();
                } else {
                    // On a later reply the promo is read from the previous response before it is
                    // overwritten, then reapplied to the new one, so a code the user entered
                    // survives a seat-count change. The panel is rebuilt only when there was no
                    // promo to carry over; in both cases it is made visible again.
                    PromoCodeResponseNew promoCodeResponse = fareDetailsResponse.getNewPromoCodeResponse();
                    P2PAdditionalDetailsFragment.this.fareDetailsResponse = (FareDetailsResponse) response;
                    onNewPromoCodeApplied(promoCodeResponse);
                    if(promoCodeResponse == null) {
                        initializeFareFragment();
                    }
                    displayFareFragment();
                }

            }

            @Override
            public void onError(RequestError error, boolean isOffline) {
                super.onError(error, isOffline);
                // Only the vendor-fare-not-available error switches to the default price panel.
                // Other errors restore the existing price panel, if any.
                P2PAdditionalDetailsFragment.this.fareDetailsProgress.setVisibility(View.GONE);
                // Both the 404 status and the vendor error code must match for the default price
                // panel to be used.
                if(isVendorFaresNotFound(error)) {
                    setVendorFareNotAvailable(true);
                    onVendorFaresNotFound();
                } else {
                    displayFareFragment();
                }
            }

            @Override
            public void onException() {
                super.onException();
                P2PAdditionalDetailsFragment.this.fareDetailsProgress.setVisibility(View.GONE);
                // An exception restores the panel just like a non-vendor error, and
                // vendorFareNotAvailable keeps whatever value it had before.
                displayFareFragment();
            }

        }).execute();
    }

    /**
     * Both visibility helpers do nothing until a panel exists and its view has been created.
     */
    private void displayFareFragment() {
        if (priceDetailsBaseFragment == null || priceDetailsBaseFragment.getView() == null) return;
        priceDetailsBaseFragment.getView().setVisibility(View.VISIBLE);
    }


    private void hideFareFragment() {
        if (priceDetailsBaseFragment == null || priceDetailsBaseFragment.getView() == null) return;
        priceDetailsBaseFragment.getView().setVisibility(View.GONE);
    }

    /**
     * A missing vendor fare id means the fare is only an estimate, so the estimated panel is used;
     * otherwise the upfront one. A server-side offer is applied as if it came with no JSON reply,
     * so it gets the built message "Promocode <name> applied". Finally, the offer message is
     * refreshed with ecash treated as enabled.
     */
    private void initializeFareFragment() {
        if (fareDetailsResponse.getVendorFareId() == null) showEstimatedPriceFragment();
        else showUpfrontPriceFragment();
        if (fareDetailsResponse.getYatraOffer() != null) {
            try {
                onOldPromoCodeApplied(null, fareDetailsResponse.getYatraOffer().getDisplayName());
            } catch (JSONException e) {

            }
        }
        setEcashEnabled(true);
    }

    /**
     * Null hides the message; any other value is rendered as HTML.
     */
    public void displayOfferMessage(String message) {
        if (message == null) {
            promoMessageText.setVisibility(View.GONE);
        } else {
            promoMessageText.setVisibility(View.VISIBLE);
            promoMessageText.setText(Html.fromHtml(message));
        }
    }

    @Override
    public void onResume() {
        // After the base resume, the parent P2PBaseFragment is told that this screen is now
        // showing; the parent must be a P2PBaseFragment, or the cast fails.
        super.onResume();
        ((P2PBaseFragment) getParentFragment()).onFragmentChange(this);
    }

    @Override
    protected void initializeView(View view) {
        seatCountFragmentLayout = (FrameLayout) view.findViewById(R.id.seatCountFragmentLayout);
        promoMessageText = (TextView) view.findViewById(R.id.promoMessageText);
        promoMessageText.setVisibility(View.GONE);
        fareDetailsProgress = (ProgressBar) view.findViewById(R.id.fareDetailsProgress);
        TextView requestButton = (TextView) view.findViewById(R.id.requestButtonText);
        requestButton.setOnClickListener(this);
        // The label is built from the vehicle class display name, so "Mini" becomes "REQUEST
        // MINI".
        requestButton.setText(getButtonText());
        etaText = (TextView) view.findViewById(R.id.etaText);
    }

    /**
     * Starts the fare request, then shows the seat-count picker only for shared vehicle classes
     * and fills the ETA text from the vehicle class.
     */
    private void setData() {
        getFareDetails();
        if (getOrder().getVehicleClass().isShared()) {
            seatCountFragmentLayout.setVisibility(View.VISIBLE);
        } else {
            seatCountFragmentLayout.setVisibility(View.GONE);
        }
        etaText.setText(getOrder().getVehicleClass().getEta().getDescription());
    }

    private boolean isVendorFaresNotFound(RequestError error) {
        return (error.getStatus() == 404 && error.getCode().equals(ErrorCodes.VENDOR_FARE_NOT_AVAILABLE));
    }

    /**
     * With a JSON reply, its "message" field becomes the shown message; without one, a fixed text
     * is built, so code "SAVE10" gives "Promocode SAVE10 applied". Either way the result goes
     * through onPromoCodeApplied.
     */
    public void onOldPromoCodeApplied(JSONObject response, String promoCode) throws JSONException {
        PromoCodeResponse promoCodeDetails = new PromoCodeResponse();
        if (response != null)
            promoCodeDetails.setMessage(response.getString("message"));
        else promoCodeDetails.setMessage("Promocode " + promoCode + " applied");
        promoCodeDetails.setPromoCode(promoCode);
        onPromoCodeApplied(promoCodeDetails);
    }

    /**
     * A null argument does nothing. Otherwise the promo is stored on the current fare response,
     * and ecash is switched off there when the promo carries no fare components. The promo is then
     * converted to the older PromoCodeResponse for display. A promo booking id is copied only when
     * isYatraPromoCode is true, and createOrder sends that id in place of ecash.
     */
    public void onNewPromoCodeApplied(PromoCodeResponseNew promoCodeResponse) {
        if (promoCodeResponse != null) {
            FareDetailsResponse fareDetailsResponse = this.getFareDetailsResponse();
            fareDetailsResponse.setNewPromoCodeResponse(promoCodeResponse);
            if (promoCodeResponse.getFareComponents() == null)
                fareDetailsResponse.setEcashEnabled(false);
            PromoCodeResponse promoCodeResponseOld = new PromoCodeResponse();
            promoCodeResponseOld.setMessage(promoCodeResponse.getMessage());
            promoCodeResponseOld.setPromoCode(promoCodeResponse.getPromoCode());
            if (promoCodeResponse.isYatraPromoCode())
                this.getFareDetailsResponse().setPromoBookingId(promoCodeResponse.getPromoBookingId());
            this.onPromoCodeApplied(promoCodeResponseOld);
        }
    }

    /**
     * Tags the discount charge with the code, stores the promo on the fare response, and pushes
     * the response's ecash flag to the panel if the panel is attached. The promo message is shown
     * only when the response carries no ecash data.
     */
    public void onPromoCodeApplied(PromoCodeResponse promoCodeDetails) {
        Charge discountCharge = this.fareDetailsResponse.getDiscount();
        if (discountCharge != null)
            discountCharge.setPromoCodeApplied(promoCodeDetails.getPromoCode());

        if (fareDetailsResponse != null) {
            this.fareDetailsResponse.setPromoCodeResponse(promoCodeDetails);
            if (priceDetailsBaseFragment != null && priceDetailsBaseFragment.isAdded())
                priceDetailsBaseFragment.setEcashEnabled(this.fareDetailsResponse.isEcashEnabled());
        }
        if (fareDetailsResponse.getEcash() == null)
            displayOfferMessage(promoCodeDetails.getMessage());
    }

    /**
     * Clears the promo booking id so createOrder can fall back to ecash, and tells the promo child
     * to reset. It then refreshes the offer message with the current ecash flag, drops the stored
     * promo, and pushes the ecash flag to the panel.
     */
    public void onPromoCodeRevoked() {
        this.getFareDetailsResponse().setPromoBookingId(null);
        if (promoFragment != null)
            ((PromoFragment) promoFragment).onPromoRevoked();
        setEcashEnabled(fareDetailsResponse.isEcashEnabled());
        if (fareDetailsResponse != null) {
            this.fareDetailsResponse.setPromoCodeResponse(null);
            if (priceDetailsBaseFragment != null && priceDetailsBaseFragment.isAdded())
                priceDetailsBaseFragment.setEcashEnabled(this.fareDetailsResponse.isEcashEnabled());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.requestButtonText) {
            preOrderCreationConditionsCheck();
        }
    }

    /**
     * A fare is valid when a response exists or the vendor error was seen. When a surge applies,
     * the order is not created here; onSurgeAcknowledged creates it later.
     */
    private void preOrderCreationConditionsCheck() {
        if (!isFareValid())
            getBaseActivity().showErrorMessage("Fare details not available");
        else if (!isSurgeApplicable())
            createOrder();

    }

    /**
     * The confirmation id is stored on the response's surge, so createOrder copies it into the
     * order.
     */
    public void onSurgeAcknowledged(String surgeConfirmationId) {
        getFareDetailsResponse().getSurge().setSurgeConfirmationId(surgeConfirmationId);
        createOrder();
    }

    /**
     * Builds a new Order from the current order's places, vehicle class and payment method. Fare
     * fields are added only when a response exists, so after the vendor error the order has no
     * fare id. A promo booking id takes priority; ecash is attached only when no promo booking id
     * is set, ecash is enabled and the amount is redeemable.
     */
    private void createOrder() {
        Order order = new Order();
        order.setVendorId(getOrder().getVehicleClass().getVendorId());
        order.setStartPlace(getOrder().getStartPlace());
        order.setCurrentPlace(getOrder().getCurrentPlace());
        order.setEndPlace(getOrder().getEndPlace());
        order.setVehicleClass(getOrder().getVehicleClass());
        // The seat count chosen in the seat picker is written onto the order's vehicle class,
        // since the order itself has no seat field set here.
        order.getVehicleClass().setSeatCount(getOrder().getSeats());
        order.setPaymentMethod(getOrder().getPaymentMethod());
        if (fareDetailsResponse != null) {
            order.setFareId(getFareDetailsResponse().getFareId());
            order.setVendorFareId(fareDetailsResponse.getVendorFareId());
            if (fareDetailsResponse.getPromoBookingId() != null) {
                order.setPromoBookingId(fareDetailsResponse.getPromoBookingId());
            } else if (fareDetailsResponse.isEcashEnabled() && ECashDetailsFragment.iseCashRedeemable(fareDetailsResponse)) {
                Ecash ecash = new Ecash();
                ecash.setFareId(fareDetailsResponse.getFareId());
                ecash.setValue(fareDetailsResponse.getEcash().getRedeemableAmount().getValue());
                order.setEcash(ecash);
            }

            // A surge confirmation id is copied whenever a surge exists, even if none was
            // acknowledged yet.
            if(fareDetailsResponse.getSurge() != null)
                order.setSurgeConfirmationId(fareDetailsResponse.getSurge().getSurgeConfirmationId());
        }
        ((P2PBaseFragment) getParentFragment()).createOrder(order);
    }

    /**
     * When the parent has entries on its child back stack, one entry is popped and back navigation
     * is blocked; otherwise back is allowed.
     */
    @Override
    public boolean isBackAllowed() {
        if (getParentFragment().getChildFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragment().getChildFragmentManager().popBackStack();
            return false;
        } else {
            return true;
        }
    }

    public FareDetailsResponse getFareDetailsResponse() {
        return this.fareDetailsResponse;
    }

    /**
     * A seat change changes the price, so the fare is fetched again.
     */
    public void onSeatCountChosen() {
        getFareDetails();
    }

    /**
     * Reloads all screen data, including a fresh fare request and the seat-picker visibility.
     */
    @Override
    public void onUserRevoked() {
        super.onUserRevoked();
        setData();
    }

    public String getButtonText() {
        return "REQUEST " + getOrder().getVehicleClass().getDisplayName().toUpperCase();
    }

    /**
     * The vendor error disables surge handling. When a surge is present, a sheet loaded from the
     * surge confirmation URL is shown and true is returned, so the caller does not create the
     * order.
     */
    public boolean isSurgeApplicable() {
        if(isVendorFareNotAvailable()) return false;
        Surge surge = getFareDetailsResponse().getSurge();
        if (surge != null) {
            SurgeViewSheetFragment f = SurgeViewSheetFragment.newInstance(surge.getSurgeConfirmationUrl());
            f.show(getChildFragmentManager(), "");
            return true;
        } else return false;
    }

    /**
     * replace swaps out any panel in the container, including the default one.
     */
    private void showUpfrontPriceFragment() {
        priceDetailsBaseFragment = UpfrontPriceDetailsFragment.getInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.priceDetailsFragment, priceDetailsBaseFragment).commit();
    }

    private void showEstimatedPriceFragment() {
        priceDetailsBaseFragment = EstimatedPriceDetailsFragment.getInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.priceDetailsFragment, priceDetailsBaseFragment).commit();
    }

    @Override
    public void onVendorAuthenticated() {
        super.onVendorAuthenticated();
        onUserRevoked();
    }

    /**
     * Reuses the back handling to pop the parent's back stack; its return value is ignored.
     */
    @Override
    public void onVendorAuthenticationFailed() {
        isBackAllowed();
    }

    /**
     * The default panel replaces whatever panel was showing but is not kept in
     * priceDetailsBaseFragment, so the show and hide helpers still act on the earlier reference.
     */
    private void onVendorFaresNotFound() {
        BaseFragment fragment = DefaultPriceFragment.getInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.priceDetailsFragment, fragment).commit();
    }

    public boolean isVendorFareNotAvailable() {
        return vendorFareNotAvailable;
    }

    public void setVendorFareNotAvailable(boolean vendorFareNotAvailable) {
        this.vendorFareNotAvailable = vendorFareNotAvailable;
    }

    public boolean isFareValid() {
        return isVendorFareNotAvailable() || fareDetailsResponse != null;
    }

    /**
     * With no response the message is hidden, and with no messages it is cleared. Otherwise the
     * secondary message for the given ecash state is shown.
     */
    public void setEcashEnabled(boolean ecashEnabled) {
        if (fareDetailsResponse == null)
            promoMessageText.setVisibility(View.GONE);
        else {
            if (fareDetailsResponse.getMessages() == null) {
                this.displayOfferMessage(null);
            } else {
                this.displayOfferMessage(fareDetailsResponse.getMessages().getDisplaySecondaryMessage(fareDetailsResponse, ecashEnabled));
            }
        }
    }
}
