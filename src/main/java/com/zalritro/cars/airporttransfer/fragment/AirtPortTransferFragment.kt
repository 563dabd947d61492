/*
 * Runs the airport-transfer search screen. It inflates a data-bound layout, gives the binding this
 * fragment's AirportTransferHomeViewModel, and forwards date and place picks from the base
 * fragment to that view model. When the view is created, it registers with the view model,
 * initializes dates, and then uses a remote config flag to decide whether to embed an
 * OfferWidgetFragment. The widget reports back through ShowOrHideOfferView, which shows or hides
 * the offers container. Whenever the fragment becomes visible, it registers again and reports
 * itself to the host activity as the current fragment.
 */
package com.zalritro.cars.airporttransfer.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.zalritro.appcommons.fragments.OfferWidgetFragment
import com.zalritro.cars.R
import com.zalritro.cars.airporttransfer.viewmodel.AirportTransferHomeViewModel
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.databinding.FragmentAirportTransferBinding
import com.zalritro.cars.interfaces.OnFragmentChangeListener
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton

class AirtPortTransferFragment : BaseFragment(), OfferWidgetFragment.OfferVisibilityListener {

    private var fragmentAirportTransferBinding: FragmentAirportTransferBinding? = null
    private val TAG = "AirtPortTransferFragment"
    /**
     * Created with the fragment and shared by the binding and by every callback below that
     * forwards to it.
     */
    private val airportTransferHomeViewModel: AirportTransferHomeViewModel = AirportTransferHomeViewModel()
    private var fragmentChangeListener: OnFragmentChangeListener? = null
    private var offerWidgetFragment: OfferWidgetFragment? = null

    /**
     * Remote config key whose value decides whether the offer widget is embedded.
     */
    private val KEY_CABS_BOOKING_ENGIN_OFFER = "cabs_Booking_Engine_offer"
    private var offerMainLinearLayout: LinearLayout? = null


    private fun showCabOffers() {
        // A null flag falls through and shows the widget; only a non-null value other than "1"
        // (case-insensitive) hides the container, so "1" shows it and "0" hides it.
        val flag = FirebaseRemoteConfigSingleton.getTag(KEY_CABS_BOOKING_ENGIN_OFFER)
        if (flag != null) {
            if (!flag.equals("1", ignoreCase = true)) {
                offerMainLinearLayout?.setVisibility(View.GONE)
                return
            }
        }
        val fragmentManager = childFragmentManager
        offerWidgetFragment = OfferWidgetFragment.newInstance()
        offerWidgetFragment!!.setVisibilityListener(this)

        val args = Bundle()
        args.putString("Lob_Name", "cabs")
        offerWidgetFragment?.setArguments(args)

        // Uses the child fragment manager so the widget lives inside this fragment's container and
        // replaces any widget already there instead of stacking.
        fragmentManager.beginTransaction()
            ?.replace(R.id.fragment_container_offers_widget, offerWidgetFragment!!)
            ?.commit()
    }

    override fun ShowOrHideOfferView(value: Boolean) {
        if (value) {
            offerMainLinearLayout?.setVisibility(View.VISIBLE)
        } else {
            offerMainLinearLayout?.setVisibility(View.GONE)
        }
    }

    override fun getLayout():Int {
        return R.layout.fragment_airport_transfer
    }

    override fun initializeView(view: View?) {
        airportTransferHomeViewModel.initializeDateTimeView(R.id.startTimeView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentAirportTransferBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        fragmentAirportTransferBinding?.airportTransferHomeViewModel = airportTransferHomeViewModel
        // The binding was just inflated, so root is expected to be present here.
        return fragmentAirportTransferBinding?.root!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // The host activity must implement OnFragmentChangeListener, otherwise this cast
            // throws.
            fragmentChangeListener = context as OnFragmentChangeListener
        }
    }

    override fun onDateSelect(data: Intent?, isFromDate: Boolean) {
        super.onDateSelect(data, isFromDate)
        airportTransferHomeViewModel.onDateSelect(data)
    }

    override fun onDropPlaceObtained(city: GTLocation?) {
        super.onDropPlaceObtained(city);
        airportTransferHomeViewModel.onDropPlaceObtained(city)
    }

    override fun onPlaceObtained(city: GTLocation?) {
        super.onPlaceObtained(city)
        airportTransferHomeViewModel.onPlaceObtained(city)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        airportTransferHomeViewModel.registerFragment(this)
        super.onViewCreated(view, savedInstanceState)
        airportTransferHomeViewModel.initializeDates()
        // Looked up before showCabOffers runs, because that call may hide this container straight
        // away.
        offerMainLinearLayout = view.findViewById<View>(R.id.offers_main_linear_layout) as LinearLayout
        showCabOffers()
    }

    /**
     * Each time the page becomes visible, it registers with the view model again and tells the
     * host it is the current fragment.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            airportTransferHomeViewModel.registerFragment(this)
            fragmentChangeListener?.setCurrentFragment(this)
        }
    }
}
