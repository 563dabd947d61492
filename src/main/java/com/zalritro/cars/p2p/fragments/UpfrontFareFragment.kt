/*
 * Shows the upfront price-details screen by inflating a data-bound layout and handing it an
 * UpfrontFareViewModel built from the fare that getInstance sets. Creation has to go through
 * getInstance so that fareDetailsResponse is set before createView builds the view model. Later
 * events and data updates go to the base fragment first and are then forwarded to that view model,
 * which owns what the layout shows.
 */
package com.zalritro.cars.p2p.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.zalritro.cars.R
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.databinding.FragmentUpfrontPriceDetailsBinding
import com.zalritro.cars.p2p.models.FareDetailsResponse
import com.zalritro.cars.p2p.models.PromoCodeResponse

class UpfrontFareFragment : PriceDetailsBaseFragment() {

    private lateinit var upfrontPriceDetailsBinding: FragmentUpfrontPriceDetailsBinding

    private lateinit var upfrontFareViewModel: UpfrontFareViewModel

    lateinit var fareDetailsResponse: FareDetailsResponse

    var promoCodeResponseNew :PromoCodeResponse? = null

    override fun getLayout(): Int {
        return R.layout.fragment_upfront_price_details
    }

    override fun createView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false, so the returned root is not yet attached and the caller places
        // it.
        upfrontPriceDetailsBinding = DataBindingUtil.inflate(
                layoutInflater,
                layout,
                viewGroup,
                false
        )
        // fareDetailsResponse is lateinit, so this throws UninitializedPropertyAccessException
        // unless getInstance or another caller set it first.
        upfrontFareViewModel = UpfrontFareViewModel(fareDetailsResponse)
        upfrontFareViewModel.registerFragment(this)
        upfrontPriceDetailsBinding.upfrontFareViewModel = upfrontFareViewModel
        return upfrontPriceDetailsBinding.root
    }

    override fun initializeView(view: View?) {

    }

    override fun onCabEvent(cabEvent: CabEvent?) {
        super.onCabEvent(cabEvent)
        // Relies on createView having run; before that the lateinit view model is unset and this
        // call throws.
        upfrontFareViewModel.onCabEvent(cabEvent)
    }

    override fun updateData(
        fareDetailsResponse: FareDetailsResponse,
        promoCodeResponseNew: PromoCodeResponse?
    ) {
        super.updateData(fareDetailsResponse, promoCodeResponseNew)
        upfrontFareViewModel.updateData(fareDetailsResponse, promoCodeResponseNew)
    }

    companion object {
        fun getInstance(fareDetailsResponse: FareDetailsResponse): UpfrontFareFragment {
            val upfrontFareFragment = UpfrontFareFragment()
            upfrontFareFragment.fareDetailsResponse = fareDetailsResponse
            return upfrontFareFragment
        }
    }
}
