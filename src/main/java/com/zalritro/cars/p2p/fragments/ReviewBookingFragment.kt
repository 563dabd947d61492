/*
 * Hosts the booking review screen, whose logic lives in P2PReviewViewModel. getInstance sets the
 * order and estimate as fields, and createView hands them to a new view model, binds it and
 * initializes it. Cab events received by the base class are forwarded to that view model. Back
 * handling never lets the default proceed: the fragment pops the parent's child back stack or
 * removes itself, then posts PollP2PProductsEvent. The parent fragment must implement
 * OnFragmentChangeListener, because onResume reports this fragment to it.
 */
package com.zalritro.cars.p2p.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.zalritro.cars.R
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.fragments.CabBaseFragment
import com.zalritro.cars.commons.task.RestCallError
import com.zalritro.cars.constants.ErrorCodes
import com.zalritro.cars.databinding.P2pReviewFragmentBinding
import com.zalritro.cars.home.viewmodels.P2PReviewViewModel
import com.zalritro.cars.interfaces.OnFragmentChangeListener
import com.zalritro.cars.p2p.models.FareDetailsResponse
import com.zalritro.cars.p2p.models.ProductEstimateSuggestionResponse
import com.zalritro.cars.p2p.request.OrderRequest

import org.greenrobot.eventbus.EventBus

class ReviewBookingFragment : CabBaseFragment() {
    companion object {

        /**
         * Values are set as plain fields, not arguments; orderRequest is lateinit, so it must be
         * set before createView runs.
         */
        fun getInstance(orderRequest: OrderRequest, productEstimateSuggestionResponse: ProductEstimateSuggestionResponse?): ReviewBookingFragment {
            val reviewBookingFragment = ReviewBookingFragment()
            reviewBookingFragment.orderRequest = orderRequest
            reviewBookingFragment.productEstimateSuggestionResponse = productEstimateSuggestionResponse
            return reviewBookingFragment
        }

        /**
         * Both checks must match: for example, status 404 with a different code gives false.
         */
        fun isVendorFaresNotFound(apiError: RestCallError): Boolean {
            return apiError.status == 404 && apiError.code == ErrorCodes.VENDOR_FARE_NOT_AVAILABLE
        }
    }

    private lateinit var reviewDataBinding: P2pReviewFragmentBinding

    private lateinit var reviewViewModel: P2PReviewViewModel
    private var productEstimateSuggestionResponse: ProductEstimateSuggestionResponse? = null
    private lateinit var fragmentChangeListener: OnFragmentChangeListener

    var fareDetailsResponse: FareDetailsResponse? = null
    lateinit var orderRequest: OrderRequest

    override fun getLayout(): Int {
        return R.layout.p2p_review_fragment
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        reviewDataBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        reviewViewModel = P2PReviewViewModel(orderRequest, productEstimateSuggestionResponse)
        // Registration and binding happen before initialize(), so the fragment and binding already
        // exist when initialize() runs.
        reviewViewModel.registerFragment(this)
        reviewDataBinding.p2pReviewViewModel = reviewViewModel
        reviewViewModel.initialize()
        return reviewDataBinding.root
    }

    override fun isBackAllowed(): Boolean {
        val parentFragmentManager = parentFragment?.childFragmentManager
        // With entries on the parent's child back stack the top one is popped; otherwise this
        // fragment removes itself directly.
        if (parentFragmentManager != null && parentFragmentManager.backStackEntryCount > 0) {
            parentFragment?.childFragmentManager?.popBackStack()
        } else {
            parentFragment?.childFragmentManager?.beginTransaction()?.let {
                it.remove(this)?.commit()
            }
        }
        // The poll event is posted in both branches, and false is returned every time.
        EventBus.getDefault().post(PollP2PProductsEvent())
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is swallowed, leaving fragmentChangeListener uninitialized, so onResume
        // would then throw UninitializedPropertyAccessException.
        if (context is Activity) {
            try {
                fragmentChangeListener = parentFragment as OnFragmentChangeListener
            } catch (e: Exception) {
            }
        }

    }

    override fun onCabEvent(onCabEventName: CabEvent?) {
        super.onCabEvent(onCabEventName)
        // The base handling runs first, then the view model sees the same event.
        reviewViewModel.onEvent(onCabEventName)
    }

    override fun onResume() {
        super.onResume()
        fragmentChangeListener.setCurrentFragment(this)
    }

    fun removeCurrentFragment() {

        // Unlike isBackAllowed, this has no removal fallback when the back stack is empty.
        parentFragment?.childFragmentManager?.popBackStack()
    }


}
