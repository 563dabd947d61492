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

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentPaymentTypeBinding = DataBindingUtil.inflate<FragmentPaymentTypeBinding>(inflater, getLayout(), container, false)
        paymentTypesViewModel = PaymentTypesViewModel(providerId, paymentMethodsResponse)
        paymentTypesViewModel?.registerFragment(this)
        fragmentPaymentTypeBinding?.setPaymentTypesViewModel(paymentTypesViewModel)
        return fragmentPaymentTypeBinding?.root!!
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen initialises the view model again.
        paymentTypesViewModel?.initialize()
    }

    override fun messageReceived(cabEvent: CabEvent?) {
        super.messageReceived(cabEvent)
        if (cabEvent is PaymentMethodSelectedEvent) {
            paymentTypesViewModel?.onPaymentModeSelected(cabEvent.paymentMode)
        } else if (cabEvent is UserVendorAuthorizedEvent) {
            // An authorised vendor triggers a fresh load of payment types.
            paymentTypesViewModel?.getPaymentTypes()
        } else if (cabEvent is VendorAuthStatusEvent) {
            // The sticky status is removed once handled so it is not delivered again. Payment
            // types are fetched only when it reports authenticated.
            EventBus.getDefault().removeStickyEvent(VendorAuthStatusEvent::class.java)
            if (cabEvent.isAuthenticated()) {
                paymentTypesViewModel?.getPaymentTypes()
            }
        }
    }

    companion object {
        /**
         * Provider id and response are stored in plain fields, not an arguments bundle. They must
         * be set before createView, which hands them to the view model.
         */
        fun getInstance(providerId: String?, paymentMethodResponse: PaymentMethodResponse?): BaseFragment {
            val fragment = PaymentTypeFragment()
            fragment.providerId = providerId
            fragment.paymentMethodsResponse = paymentMethodResponse
            return fragment
        }
    }
}
