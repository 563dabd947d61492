/*
 * Shows estimated fare details through a data-bound layout backed by an EstimatedFareViewModel.
 * The fare response must be set before createView, as getInstance does, because createView hands
 * it to the view model; the property is lateinit, so reading it unset throws. Once the view
 * exists, cab events and fare or promo updates go first to the base fragment and then on to the
 * view model.
 */
package com.zalritro.cars.p2p.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.zalritro.cars.R
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.databinding.FragmentEstimatedPriceDetailsBinding
import com.zalritro.cars.p2p.models.FareDetailsResponse
import com.zalritro.cars.p2p.models.PromoCodeResponse

class EstimatedFareFragment : PriceDetailsBaseFragment() {

    lateinit var estimatedDateBinding: FragmentEstimatedPriceDetailsBinding
    lateinit var estimatedFareViewModel: EstimatedFareViewModel
    lateinit var fareDetailsResponse: FareDetailsResponse

    override fun getLayout(): Int {
        return R.layout.fragment_estimated_price_details
    }

    override fun initializeView(view: View?) {

    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        estimatedDateBinding = DataBindingUtil.inflate(inflater,getLayout(), container, false)
        // The view model is created only here, so onCabEvent and updateData throw if they are
        // called before the view has been created.
        estimatedFareViewModel= EstimatedFareViewModel(fareDetailsResponse)
        estimatedFareViewModel.registerFragment(this)
        // Assigning the view model to the binding lets the inflated layout read its observable
        // values.
        estimatedDateBinding.estimatedFareViewModel = estimatedFareViewModel
        return estimatedDateBinding.root
    }

    override fun onCabEvent(cabEvent: CabEvent?) {
        super.onCabEvent(cabEvent)
       estimatedFareViewModel.onCabEvent(cabEvent)
    }

    override fun updateData(fareDetailsResponse: FareDetailsResponse, promoCodeResponse: PromoCodeResponse?) {
        super.updateData(fareDetailsResponse, promoCodeResponse)
        estimatedFareViewModel.updateData(fareDetailsResponse, promoCodeResponse)
    }

    companion object {

        fun getInstance(fareDetailsResponse: FareDetailsResponse ): EstimatedFareFragment {
            val estimatedFareFragment = EstimatedFareFragment()
            // The response is stored on the instance rather than in a Bundle, and createView reads
            // it later.
            estimatedFareFragment.fareDetailsResponse = fareDetailsResponse
            return estimatedFareFragment
        }
    }
}
