/*
 * Shows payment types for one provider through a PaymentTypesViewModel. That model is built in
 * createView from the provider id and the response that getInstance or parseBundleData placed in
 * fields. The model is initialized on every onStart. Cab events then drive it: a selected mode is
 * passed on, and vendor authorization triggers a fresh payment-type load.
 */
package com.zalritro.cars.p2p.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalritro.cars.R
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.events.UserVendorAuthorizedEvent
import com.zalritro.cars.commons.events.VendorAuthStatusEvent
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.commons.fragments.CabBaseFragment
import com.zalritro.cars.databinding.FragmentPaymentTypeBinding
import com.zalritro.cars.p2p.models.response.PaymentMethodResponse
import org.greenrobot.eventbus.EventBus

class PaymentTypeFragment : CabBaseFragment() {
    private var providerId: String? = null
    private var fragmentPaymentTypeBinding: FragmentPaymentTypeBinding? = null
    private var paymentMethodsResponse: PaymentMethodResponse? = null
    private var paymentTypesViewModel: PaymentTypesViewModel? = null

    override fun getLayout(): Int {
        return R.layout.fragment_payment_type
    }

    /**
     * The view model captures providerId and paymentMethodsResponse at this point, so both must be
     * set before the view is created.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentPaymentTypeBinding = DataBindingUtil.inflate<FragmentPaymentTypeBinding>(inflater, getLayout(), container, false)
        paymentTypesViewModel = PaymentTypesViewModel(providerId, paymentMethodsResponse)
        paymentTypesViewModel?.registerFragment(this)
        fragmentPaymentTypeBinding?.setPaymentTypesViewModel(paymentTypesViewModel)
        return fragmentPaymentTypeBinding?.root!!
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, not only the first, so returning to the screen initializes the view
        // model again.
        paymentTypesViewModel?.initialize()
    }

    override fun parseBundleData(data: Bundle?) {
        super.parseBundleData(data)
        // A fragment rebuilt by the system gets its provider back; the response, which a Bundle
        // cannot hold, is then fetched again for it.
        providerId = data?.getString("providerId")
    }

    override fun messageReceived(cabEvent: CabEvent?) {
        super.messageReceived(cabEvent)
        // A chosen mode goes to the view model. An authorized-user event always reloads the types,
        // while an auth-status event reloads them only when it reports success.
        if (cabEvent is PaymentMethodSelectedEvent) {
            paymentTypesViewModel?.onPaymentModeSelected(cabEvent.paymentMode)
        } else if (cabEvent is UserVendorAuthorizedEvent) {
            paymentTypesViewModel?.getPaymentTypes()
        } else if (cabEvent is VendorAuthStatusEvent) {
            // The sticky status event is cleared whatever its result, so a later registration does
            // not receive the same status again.
            EventBus.getDefault().removeStickyEvent(VendorAuthStatusEvent::class.java)
            if (cabEvent.isAuthenticated()) {
                paymentTypesViewModel?.getPaymentTypes()
            }
        }
    }

    companion object {
        /**
         * Provider id and response are stored in plain fields before createView, which hands them
         * to the view model. The provider id is also kept in the arguments for a rebuilt fragment.
         */
        fun getInstance(providerId: String?, paymentMethodResponse: PaymentMethodResponse?): BaseFragment {
            val fragment = PaymentTypeFragment()
            fragment.arguments = Bundle().apply { putString("providerId", providerId) }
            fragment.providerId = providerId
            fragment.paymentMethodsResponse = paymentMethodResponse
            return fragment
        }
    }
}
