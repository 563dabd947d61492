/*
 * Shows a rental booking's confirmation or details screen, driven by a
 * FragmentBookingDetailsViewModel. parseBundleData reads the order JSON and the confirmation flag
 * from the fragment arguments, and they are handed to the view model when the view is created.
 * Order status polling runs only between onStart and onStop. The public methods here add a fare
 * breakup, an NPS view, and the vendor and payment icons to the screen.
 */
package com.zalritro.cars.rentals.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.gson.Gson
import com.zalritro.appcommons.nps.view.NetPromoterScoreView
import com.zalritro.cars.R
import com.zalritro.cars.cabs.models.AirportTransferOrder
import com.zalritro.cars.cabs.models.HourlyOrder
import com.zalritro.cars.cabs.models.OutstationOrder
import com.zalritro.cars.cabs.viewmodels.FragmentBookingDetailsViewModel
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.commons.models.Charge
import com.zalritro.cars.databinding.FragmentRentalBookingConfirmationBinding
import com.zalritro.cars.handler.OrderValidationHelper
import com.zalritro.cars.rentals.models.CabOrder
import com.zalritro.cars.shuttle.fragments.FareBreakupFragment
import com.zalritro.cars.utils.ImageDownloadUtils

class RentalBookingConfirmationFragment : BaseFragment() {

    private var fragmentBookingConfirmationBinding: FragmentRentalBookingConfirmationBinding? = null
    private var order: com.zalritro.cars.rentals.models.CabOrder? = null
    private var isOrderConfirmation : Boolean? = null
    private var fragmentBookingDetailsViewModel : FragmentBookingDetailsViewModel? = null;

    override fun getLayout(): Int {
        return R.layout.fragment_rental_booking_confirmation
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, ): View {
        fragmentBookingConfirmationBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)

        // The view model is built from order and isOrderConfirmation, so parseBundleData must have
        // set them before createView runs; otherwise the view model gets nulls.
        fragmentBookingDetailsViewModel = FragmentBookingDetailsViewModel(order,isOrderConfirmation,this)
        fragmentBookingDetailsViewModel?.registerFragment(this)
        fragmentBookingDetailsViewModel?.initializeModel()
        
        fragmentBookingConfirmationBinding?.fragmentBookingDetailsViewModel = fragmentBookingDetailsViewModel

        return fragmentBookingConfirmationBinding?.root!!
    }

    override fun onStart() {
        super.onStart()
        // Polling runs only while the fragment is started, and onStop stops it.
        fragmentBookingDetailsViewModel?.initiateOrderStatusPoller()
    }

    override fun onStop() {
        super.onStop()
        fragmentBookingDetailsViewModel?.stopOrderStatusPoller()
    }

    override fun initializeView(view: View?) {

    }

    override fun parseBundleData(data: Bundle?) {
        super.parseBundleData(data)

        val gsonBuilder = Gson()
        // This first pass reads the JSON as a plain CabOrder only to learn its travel type; the
        // same string is then parsed again as the matching subclass.
        order = gsonBuilder.fromJson(data?.getString("cabOrder"), CabOrder::class.java)

        order = if (OrderValidationHelper.isTravelTypeOutstation(order)) {
            Gson().fromJson(data?.getString("cabOrder"), OutstationOrder::class.java)
        } else if (OrderValidationHelper.isTravelTypeHourly(order)) {
            Gson().fromJson(data?.getString("cabOrder"), HourlyOrder::class.java)
        } else {
            // Any order that is neither outstation nor hourly is treated as an airport transfer.
            Gson().fromJson(data?.getString("cabOrder"), AirportTransferOrder::class.java)
        }

        // getBoolean gives false when the key is absent, while null arguments leave this null.
        isOrderConfirmation = data?.getBoolean("isOrderConfirmation")
    }

    //Fare Breakup Fragment
    fun updatePaymentData(chargeList: List<Charge?>?) {
        val fareBreakupFragment = FareBreakupFragment.getInstance(
            chargeList,
            null,
            FareBreakupFragment.ECASH_TYPE_REDEEM,
            false
        )
        // add does not remove an earlier breakup, so each call places another FareBreakupFragment
        // in fareBreakupView.
        childFragmentManager.beginTransaction().add(R.id.fareBreakupView, fareBreakupFragment).commit()
    }

    fun addNPSLayout(npsView: NetPromoterScoreView?) {
        fragmentBookingConfirmationBinding?.npsLayout?.addView(npsView)
    }

    fun downloadImages(imgUrl : String?) {
        ImageDownloadUtils.loadImage(activity, imgUrl, fragmentBookingConfirmationBinding?.vendorIcon)
    }

    fun downloadPaymentIcon(imgUrl : String) {
        ImageDownloadUtils.loadImage(activity, imgUrl, fragmentBookingConfirmationBinding?.paymentMethodIcon)
    }
}
