/*
 * Hosts the order-creation screen, handing the order request to a CreateOrderViewModel that the
 * data-bound layout reads. The view model outlives view recreation, gets the fragment again on
 * each createView, and its polling follows the start and stop lifecycle.
 */
package com.zalritro.cars.p2p.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.zalritro.cars.R
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.databinding.FragmentCreateOrderBinding
import com.zalritro.cars.p2p.request.OrderRequest

class CreateOrderFragment : BaseFragment() {
    private lateinit var createOrderBinding: FragmentCreateOrderBinding
    private lateinit var createOrderViewModel: CreateOrderViewModel
    /**
     * Has to be set, normally by getInstance, before createView runs, or reading it throws.
     */
    lateinit var orderRequest: OrderRequest

    companion object {
        fun getInstance(order: OrderRequest): CreateOrderFragment {
            val fragmentInstance = CreateOrderFragment()
            fragmentInstance.orderRequest = order
            return fragmentInstance
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_create_order
    }

    override fun initializeView(view: View?) {}

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        createOrderBinding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, container, false) as FragmentCreateOrderBinding
        // The existing view model is kept when the view is rebuilt, so its state and polling carry
        // over.
        if (!::createOrderViewModel.isInitialized) {
            createOrderViewModel = CreateOrderViewModel(orderRequest)
        }
        createOrderViewModel.registerFragment(this)
        createOrderBinding.createOrderViewModel = createOrderViewModel
        return createOrderBinding.root
    }

    override fun onCabEvent(event: CabEvent?) {
        super.onCabEvent(event)
        // Null events stop here; only non-null ones reach the view model.
        event?.let { createOrderViewModel.onCabEvent(it) }
    }

    override fun onStart() {
        super.onStart()
        // The check runs each time the fragment becomes visible, so any polling it starts is
        // paired with the stop in onStop.
        createOrderViewModel.checkOrderCreateStatus()
    }

    override fun onStop() {
        super.onStop()
        createOrderViewModel.stopPolling()
    }
}
