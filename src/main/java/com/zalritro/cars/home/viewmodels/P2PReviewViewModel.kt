/*
 * Drives the ride review screen: it fills the seat count, promo, payment type and price detail
 * child fragments, obtains a fare, and on request posts a ride request built from a copy of the
 * order. Fare details come either from the suggestion response given at construction or from a
 * REST call. Both paths end in onFareObtained, which rebuilds the price fragment and the surge and
 * offer texts. EventBus events delivered to onEvent change the shared orderRequest in place;
 * createOrder later clones it. initialize must run once a fragment reference exists, because every
 * fragment transaction goes through that reference.
 */
package com.zalritro.cars.home.viewmodels

import android.view.View
import androidx.databinding.ObservableField
import appconfig.ClientInfo
import com.zalritro.cars.R
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.events.SurgeAcknowledgedEvent
import com.zalritro.cars.commons.events.VendorAuthStatusEvent
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.commons.models.PaymentMode
import com.zalritro.cars.commons.task.RestCallError
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.commontask.CabsErrorResponse
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.constants.OrderStatusHelper
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.home.fragment.SurgeViewSheetFragment
import com.zalritro.cars.home.models.Product
import com.zalritro.cars.p2p.dialogs.ECashApplicationEvent
import com.zalritro.cars.p2p.dialogs.SurgeDialogFragment
import com.zalritro.cars.p2p.fragments.DefaultPriceFragment
import com.zalritro.cars.p2p.fragments.EstimatedFareFragment
import com.zalritro.cars.p2p.fragments.FareResponseObtainedEvent
import com.zalritro.cars.p2p.fragments.PaymentMethodSelectedEvent
import com.zalritro.cars.p2p.fragments.PaymentTypeFragment
import com.zalritro.cars.p2p.fragments.PriceDetailsBaseFragment
import com.zalritro.cars.p2p.fragments.PromoAppliedEvent
import com.zalritro.cars.p2p.fragments.PromoFragment
import com.zalritro.cars.p2p.fragments.PromoValidationData
import com.zalritro.cars.p2p.fragments.ReviewBookingFragment
import com.zalritro.cars.p2p.fragments.SeatCountFragment
import com.zalritro.cars.p2p.fragments.SeatCountSelectedEvent
import com.zalritro.cars.p2p.fragments.UpfrontFareFragment
import com.zalritro.cars.p2p.models.ECash
import com.zalritro.cars.p2p.models.FareDetailsResponse
import com.zalritro.cars.p2p.models.ProductEstimateSuggestionResponse
import com.zalritro.cars.p2p.models.PromoCodeResponse
import com.zalritro.cars.p2p.models.response.PaymentMethodResponse
import com.zalritro.cars.p2p.pollers.OrderStatusChangeEvent
import com.zalritro.cars.p2p.request.OrderRequest
import com.zalritro.cars.p2p.task.P2PRestCallHandler
import com.zalritro.cars.utils.AndroidVersionUtils
import com.zalritro.cars.utils.gautils.GACommonObjects
import com.zalritro.cars.utils.gautils.P2PReviewBookActionEvent
import com.zalritro.cars.utils.gautils.P2PReviewScreenFareActionEvent
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * orderRequest is changed in place by events and fare responses; productEstimateSuggestionResponse
 * may carry an already fetched fare and the payment methods.
 */
class P2PReviewViewModel( val orderRequest: OrderRequest, private val productEstimateSuggestionResponse: ProductEstimateSuggestionResponse?) : BaseFragmentViewModel<ReviewBookingFragment>() {

    /**
     * Set to false when a fare fetch starts and to true in onFareObtained; an error response
     * leaves it false.
     */
    val fareResponseObtained: ObservableField<Boolean> = ObservableField(false)

    val isProductShared: ObservableField<Boolean> = ObservableField(false)
    val offerText: ObservableField<CharSequence> = ObservableField()
    var buttonTitle: ObservableField<String> = ObservableField()
    var buttonSubTitle: ObservableField<String> = ObservableField()
    /**
     * Latest fare, null until the first fare arrives; createFragments and the surge methods read
     * it.
     */
    var fareDetailsResponse: FareDetailsResponse? = null

    var surgeText: ObservableField<CharSequence> = ObservableField()
    /**
     * Holds a View visibility constant; it becomes VISIBLE only for a surge that has no
     * confirmation URL.
     */
    var isDisplaySurgeAvailable: ObservableField<Int> = ObservableField(View.GONE)

    init {
        buttonTitle.set("REQUEST ${orderRequest.vehicleClass?.displayName?.uppercase(Locale.getDefault())}")
        // Empty when the vehicle class or its ETA is null, so the subtitle never shows a bare
        // "ETA".
        buttonSubTitle.set(orderRequest.vehicleClass?.eta?.let { "ETA ${it.displayText}" } ?: "")
    }

    private fun createDefaultFragments() {

//        we are choosing default seat count as one
        orderRequest.vehicleClass?.seatCount = 1;

//        if pool show pool selection
        if (orderRequest.vehicleClass?.shared == true) {

            // Falls back to a capacity of 2 when the vehicle class or its seat capacity is null.
            val seatCount: Int = orderRequest.vehicleClass?.seatCapacity?.toInt() ?: 2;
            fragmentReference?.get()?.childFragmentManager?.beginTransaction()
                    ?.replace(R.id.seatCountFragmentLayout, SeatCountFragment.getInstance(seatCount))
                    ?.commit()
            isProductShared.set(true)
        } else {
            isProductShared.set(false)
        }
        // Requires the vehicle class id, provider id, start and end to be non-null; otherwise the
        // !! operators throw a NullPointerException before any promo or payment fragment is added.
        val promoValidationData = PromoValidationData(orderRequest?.vehicleClass?.id!!,orderRequest?.vehicleClass?.providerId!! , null,orderRequest.start!!,orderRequest.end!!)
        val promoFragment = PromoFragment.getInstance(promoValidationData,true)
        fragmentReference?.get()?.childFragmentManager?.beginTransaction()
                ?.add(R.id.promoFragment,promoFragment)?.commit()
//        Payment Type
        fragmentReference?.get()?.childFragmentManager?.beginTransaction()
                ?.add(R.id.paymentTypeFragment, PaymentTypeFragment.getInstance(orderRequest?.vehicleClass?.providerId,
                        productEstimateSuggestionResponse?.paymentMethodsResponse?.let { PaymentMethodResponse(it) }))?.commit()
    }

    private fun createFragments() {

        // upfront fare when the vendor gave a fare id, else the estimated fare
        var priceDetailsFragment: PriceDetailsBaseFragment = (if ((fareDetailsResponse?.vendorFareId != null)) UpfrontFareFragment.getInstance(fareDetailsResponse!!) else null)
    ?: EstimatedFareFragment.getInstance(fareDetailsResponse!!)
        fragmentReference?.get()?.childFragmentManager?.beginTransaction()
            ?.replace(R.id.priceDetailsFragment,priceDetailsFragment)?.commit()
//        if there is ecash
        fareDetailsResponse?.ecash?.redeemableAmount?.let {
            // Redeemable e-cash is applied automatically: an ECash carrying the fare id and the
            // redeemable value is stored on the order, and the offer text is refreshed.
            onECashApplied(true, ECash(
                null,
                null,
                null,
                fareDetailsResponse?.fareId,
                it.value, false
            ))
        }

    }

    private fun createOrder() {
        // The order sent out is a clone, so later changes on this screen don't alter the posted
        // request.
        val clonedOrderRequest: OrderRequest = orderRequest.clone()
        clonedOrderRequest.vendorId = orderRequest.vehicleClass?.providerId
        clonedOrderRequest.vehicleClass = Product(orderRequest.vehicleClass)

    // The original order gets new PaymentMode and PromoCodeResponse objects built from the
    // clone's, so it doesn't share those objects with the posted clone.
    clonedOrderRequest.paymentMethod?.let { orderRequest.paymentMethod = PaymentMode(it) }

    clonedOrderRequest.appliedPromo?.let {
        orderRequest.appliedPromo = PromoCodeResponse(it)
    }

    val fareDetailsResponse = fareDetailsResponse
    publishGAEvent(fareDetailsResponse, eventTypeCreateOrder)
    EventBus.getDefault()
        .post(RequestRideEvent(clonedOrderRequest))
    }

    /**
     * Besides answering, this shows the surge confirmation sheet when the fare carries a
     * confirmation URL. Returning true stops onRequestRideClicked from creating the order; a
     * SurgeAcknowledgedEvent creates it instead.
     */
    private fun isSurgeApplicable(): Boolean {
        val surgeConfirmationUrl =
            fareDetailsResponse?.surge?.surgeConfirmationUrl
        if (surgeConfirmationUrl != null) {
            val surgeViewSheetFragment =
                SurgeViewSheetFragment.newInstance(surgeConfirmationUrl)
            surgeViewSheetFragment.show(
                fragmentReference?.get()?.childFragmentManager!!,
                ""
            )
            return true
        }
        return false
    }

    private fun isValidRequest(): Boolean {
        // A payment method is the only field checked before a ride can be requested.
        if (orderRequest.paymentMethod == null) {
            BaseActivity.showErrorMessage(fragmentReference?.get()?.activity, "Please choose a payment method")
            return false
        }
        return true
    }

    private fun onECashApplied(isApplied: Boolean?, eCash: ECash?) {
        // A null flag leaves the order's e-cash unchanged, but the offer text is still refreshed.
        if (isApplied != null) {
            if (isApplied) {
                orderRequest.eCash = eCash
            } else {
                orderRequest.eCash = null
            }
        }
        updateOfferText()
    }

    private fun onFareResponseError(restCallError: RestCallError) {
        // Missing vendor fares swap in the default price fragment. A vendor auth error gets no
        // action in this method, and any other error shows a dialog with the error description.
        if (ReviewBookingFragment.isVendorFaresNotFound(restCallError)) {
            onVendorFaresNotFound()
        } else if (restCallError.isVendorAuthError) {
        } else {
            showErrorDialog(restCallError)
        }
    }

    private fun onVendorFaresNotFound() {
        val defaultPriceFragment = DefaultPriceFragment.getInstance(orderRequest.vehicleClass)
        fragmentReference?.get()?.childFragmentManager?.beginTransaction()
            ?.replace(R.id.priceDetailsFragment, defaultPriceFragment)?.commit()
    }

    /**
     * Picks the analytics event by type string; strings other than the two constants post nothing.
     * Both events carry the supplier, whether e-cash and surge are present, the display name and
     * the login GPS latitude.
     */
    private fun publishGAEvent(response: FareDetailsResponse?, eventType: String) {
        if (eventType == eventTypeFareResponse) {
            EventBus.getDefault().post(P2PReviewScreenFareActionEvent(Product.ProductUtils.getSupplier(orderRequest.vehicleClass), response?.ecash != null, orderRequest.vehicleClass?.displayName, response?.surge != null, GACommonObjects.loginLatGps))
        } else if (eventType == eventTypeCreateOrder) {
            EventBus.getDefault().post(P2PReviewBookActionEvent(Product.ProductUtils.getSupplier(orderRequest.vehicleClass), response?.ecash != null, orderRequest.vehicleClass?.displayName, response?.surge != null, GACommonObjects.loginLatGps))
        }
    }

    private fun showErrorDialog(restCallError: RestCallError) {
        CabAlertDialog(fragmentReference?.get()?.activity,
                object : CabAlertDialog.OnDialogCallback {
                    override fun onPositiveSelected() {
                        fragmentReference?.get()?.isBackAllowed()
                    }

                    override fun onNegativeSelected() {}

                }).createDialog(null, restCallError.description,
                "OK", null, false
        ).show()
    }

    private fun showSurgeDialog() {
        val surgeDialogFragment = SurgeDialogFragment()
        surgeDialogFragment.surge = fareDetailsResponse?.surge
        surgeDialogFragment.show(fragmentReference?.get()?.childFragmentManager!!, "")
    }

    private fun updateOfferText() {
        // Precedence: when the fare has messages, the secondary message is shown, or an empty text
        // if there is none. Without messages the promo message is used; if that is also absent, or
        // no fare exists yet, the text keeps its old value.
        fareDetailsResponse?.let { fareDetailsResponse ->
            fareDetailsResponse.messages?.let {
                it.getDisplaySecondaryMessage(fareDetailsResponse)?.let { message ->
                    AndroidVersionUtils.parseHtmlText(offerText, message)
                } ?: offerText.set("")
            } ?: fareDetailsResponse.promoCodeResponseNew?.message?.let {
                AndroidVersionUtils.parseHtmlText(offerText, it)
            }
        }

    }

    fun getFareDetails() {
        // Cleared before the call so the screen treats the fare as pending until onFareObtained
        // sets it again.
        fareResponseObtained.set(false)
        P2PRestCallHandler.getFareDetails(fragmentReference?.get()?.activity, this.orderRequest, object : CarsCallbackInterfaceImpl() {
            override fun onError(errorResponse: CabsErrorResponse) {
                super.onError(errorResponse)
                onFareResponseError(errorResponse.restCallError)
            }

            override fun onResponse(successResponse: CabsSuccessResponse) {
                super.onResponse(successResponse)
                // The cast throws a ClassCastException if the success payload is not a
                // FareDetailsResponse.
                val fareDetailsResponse = successResponse.pojObject as FareDetailsResponse
                onFareObtained(fareDetailsResponse)
                EventBus.getDefault().post(FareResponseObtainedEvent(fareDetailsResponse))
                // The literal equals eventTypeFareResponse, so the fare analytics event is posted.
                publishGAEvent(fareDetailsResponse, "fare_response")
            }
        }, ClientInfo.getSensorData())
    }

    fun initialize() {
        // Default fragments come first. also returns the prefetched fare, so run, and the network
        // fetch with it, happens only when no fare was prefetched.
        createDefaultFragments()
            productEstimateSuggestionResponse?.fareDetailsResponse?.also {
                onFareObtained(it)
            } ?: run { getFareDetails() }
    }

    fun onEvent(event: CabEvent?) {
        if (event is VendorAuthStatusEvent) {
            // The sticky event is removed right away so it is not delivered again to a later
            // subscriber.
            EventBus.getDefault().removeStickyEvent(VendorAuthStatusEvent::class.java)
            if (event.isAuthenticated()) {
                getFareDetails()
            } else {
                // close the fragment
                onBackPressed()
            }
        } else if (event is PaymentMethodSelectedEvent) {
            val paymentMethod = event.paymentMode
            updatePaymentMethodSelection(paymentMethod)
        } else if (event is PromoAppliedEvent) {
            val promoCodeResponse: PromoCodeResponse? = event.promoCodeResponse
            // promoBookingId is set only for this kind of promo; otherwise any earlier booking id
            // stays on the order.
            if (promoCodeResponse != null && promoCodeResponse.isYatraPromoCode()) {
                orderRequest.promoBookingId = promoCodeResponse.promoBookingId
            }
            // The order stores a clone with fareComponents cleared, so the event's own response is
            // left untouched; a null promo clears the applied promo.
            val response = promoCodeResponse?.clone()
            response?.fareComponents = null
            orderRequest.appliedPromo = response
            updateOfferText()
        } else if (event is ECashApplicationEvent) {
            onECashApplied(event.isECashEnabled, event.ecash)
        } else if (event is SurgeAcknowledgedEvent) {
            // After the surge is acknowledged, the order is created directly, without calling
            // isValidRequest or isSurgeApplicable again.
            orderRequest.surgeConfirmationId = event.surgeId
            createOrder()
        } else if (event is SeatCountSelectedEvent) {
            updateSeatCountSelected( event.seatCount)
        } else if (event is OrderStatusChangeEvent) {
            when (event.status) {
                // The screen closes only if the fragment is in the STARTED state; other statuses
                // are ignored.
                OrderStatusHelper.OrderStatus.DRIVER_ARRIVING, OrderStatusHelper.OrderStatus.DRIVER_ASSIGNED ->                 // close the fragment
                    if (fragmentReference?.get()?.fragmentState === BaseFragment.FragmentState.STARTED) {
                        onBackPressed()
                    }
                else -> {}
            }
        }
    }

    fun onFareObtained(fareDetailsResponse: FareDetailsResponse) {
        // Carries the earlier response's promo into the new one, so an applied promo survives a
        // fare refetch, for example after a seat count change.
        this.fareDetailsResponse?.let { fareDetailsResponse.promoCodeResponseNew = it.promoCodeResponseNew }
        this.fareDetailsResponse = fareDetailsResponse
        updateOfferText()
        orderRequest.fareId = fareDetailsResponse.fareId
        orderRequest.vendorFareId = fareDetailsResponse.vendorFareId
        createFragments()
        fareResponseObtained.set(true)
        val surge = fareDetailsResponse.surge
        // A surge with a confirmation URL is handled when the ride is requested; only one without
        // a URL gets the inline banner.
        if (surge != null && surge.surgeConfirmationUrl == null) {
            isDisplaySurgeAvailable.set(View.VISIBLE)
            // The appended HTML adds a colored "Know more" after the surge text; tapping it calls
            // onSurgeClick.
            val surgeStringText = surge.surgeText + " <font color='#0da8ae'>Know more</font>"
            AndroidVersionUtils.parseHtmlText(surgeText, surgeStringText)
        } else {
            isDisplaySurgeAvailable.set(View.GONE)
        }

    }

    fun onRequestRideClicked(){
        // && short-circuits, so without a payment method the surge sheet is never shown.
        if( isValidRequest() && !isSurgeApplicable())
            createOrder()
    }

    fun updateSeatCountSelected(seatCount:Int) {
        orderRequest.vehicleClass?.let { vehicleClass->
            if(vehicleClass.seatCount != null && vehicleClass.seatCount!!.toInt()!=seatCount) {
                vehicleClass.seatCount = seatCount
                getFareDetails()

        }
            // Stores the count in every case, including when none was set before.
            vehicleClass.seatCount = seatCount
        }

    }

    private fun onBackPressed() {
        fragmentReference?.get()?.removeCurrentFragment()
    }

    fun onSurgeClick(){
        showSurgeDialog()
    }
    /**
     * A null mode clears the selection, and isValidRequest then blocks the request.
     */
    fun updatePaymentMethodSelection(paymentMethod: PaymentMode?) {
        orderRequest.paymentMethod = paymentMethod
    }

    companion object{
        /**
         * Compared against the eventType argument in publishGAEvent.
         */
        const val eventTypeFareResponse = "fare_response"
        const val eventTypeCreateOrder = "create_order"
    }
}
