/*
 * Runs the cab booking screen for hourly rentals and outstation trips, passing picked places,
 * dates, trip-type changes and the chosen hourly package to a RentalHomeViewModel that it creates
 * itself. After onViewCreated it starts a package fetch, applies any cross-sell pickup already
 * received, and loads the offer widget unless a remote flag turns it off. Cross-sell addresses can
 * come in before or after the view exists, so they are stored first and applied whenever the
 * fragment is added. The swap animation helper is made in onViewCreated, so swapLocationsUI relies
 * on that having run.
 */
package com.zalritro.cars.rentals.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import app.logging.DebugLog
import com.zalritro.appcommons.fragments.OfferWidgetFragment
import com.zalritro.cars.R
import com.zalritro.cars.cabs.helpers.CitySwapAnimationHelper
import com.zalritro.cars.commons.enums.CabProduct
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.events.NotifyCrossSellAddresses
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.databinding.FragmentOutstationNewBinding
import com.zalritro.cars.home.activity.CrossSellAddresses
import com.zalritro.cars.interfaces.OnFragmentChangeListener
import com.zalritro.cars.rentals.Event
import com.zalritro.cars.rentals.HourlyPackageSelectedEvent
import com.zalritro.cars.rentals.enums.RentalTripType
import com.zalritro.cars.rentals.viewmodels.RentalHomeViewModel
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton

class RentalHomeFragment() : BaseFragment(), OfferWidgetFragment.OfferVisibilityListener {

    private val TAG = "RentalHomeFragment"
    private var fragmentOutstationNewBinding: FragmentOutstationNewBinding? = null
    /**
     * Each fragment instance builds its own view model in init, so the view model lives and dies
     * with the fragment.
     */
    private val rentalHomeViewModel: RentalHomeViewModel
    private var offerWidgetFragment: OfferWidgetFragment? = null
    private var offerMainLinearLayout: LinearLayout? = null
    private var fragmentChangeListener: OnFragmentChangeListener? = null
    private var crossSellAddress: CrossSellAddresses? = null
    private lateinit var citySwapAnimationHelper: CitySwapAnimationHelper


    init {
        rentalHomeViewModel = RentalHomeViewModel()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_outstation_new
    }

    override fun getScreenTitle(): String {
        return "Book a Cab"
    }

    private fun checkForCrossSellAddress() {
        // Only the source address is used, fed in as a pickup place; any other address in the
        // cross-sell data is ignored here.
        crossSellAddress?.let {
            it.source?.let { thePlace ->
                onPlaceObtained(thePlace)
            }
        }
    }

    private fun rotateTripTypeIndicator() {
        rotateView(fragmentOutstationNewBinding?.tripTypeIcon, 360f, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * The pivot is the view's centre in pixels at call time; for a 48x48 icon it is (24, 24), so a
     * 360 degree, 300 ms turn spins it in place and it ends upright.
     */
    private fun rotateView(toBeAnimated: View?, degrees: Float, listener: Animation.AnimationListener) {
        val centerX = (toBeAnimated!!.width / 2).toFloat()
        val centerY = (toBeAnimated.height / 2).toFloat()
        val anim: Animation = RotateAnimation(0f, degrees, centerX, centerY)
        anim.duration = 300
        anim.repeatCount = 0
        anim.fillAfter = false
        anim.isFillEnabled = true
        anim.setAnimationListener(listener)
        toBeAnimated.startAnimation(anim)
    }

    private fun showCabOffers() {
        // Offers are shown only when the remote flag is absent or set to "1"
        val cabs_offer: String? = FirebaseRemoteConfigSingleton.getTag(KEY_CABS_BOOKING_ENGIN_OFFER)
        if (cabs_offer != null) {
            if (!cabs_offer.equals("1", ignoreCase = true)) {
                offerMainLinearLayout?.visibility = View.GONE
                return
            }
        }
        // A new widget is built on each call, and replace swaps out any widget already in the
        // container instead of stacking another.
        offerWidgetFragment = OfferWidgetFragment.newInstance()
        offerWidgetFragment!!.setVisibilityListener(this)
        val args = Bundle()
        args.putString("Lob_Name", "cabs")
        offerWidgetFragment?.setArguments(args)
        childFragmentManager.beginTransaction()?.replace(R.id.fragment_container_offers_widget, offerWidgetFragment!!)
            ?.commit()
    }

    /**
     * Called back by the offer widget, so the offers block is shown only once the widget reports
     * that it has something to display.
     */
    override fun ShowOrHideOfferView(visibility: Boolean) {
        if (visibility)
            offerMainLinearLayout?.visibility = View.VISIBLE
        else
            offerMainLinearLayout?.visibility = View.GONE
    }

    private val KEY_CABS_BOOKING_ENGIN_OFFER = "cabs_Booking_Engine_offer"

    /**
     * The binding is inflated without attaching it to the container, and the view model is
     * registered and bound before the root is returned.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentOutstationNewBinding =
            DataBindingUtil.inflate(inflater, layout, container, false)
        rentalHomeViewModel.registerFragment(this)
        fragmentOutstationNewBinding?.rentalHomeViewModel = rentalHomeViewModel
        return fragmentOutstationNewBinding?.root!!
    }

    override fun getProductCode(): String? {

        // The product code follows the trip type: null before a type is chosen, the hourly code
        // for LOCAL, and the outstation code for both ONE_WAY and ROUND_TRIP.
        return when (rentalHomeViewModel.rentalTripType) {
            null -> {
                null
            }
            RentalTripType.LOCAL -> {
                CabProduct.getProductCodeForHourly()
            }
            // Both outstation trips either oneway or roundtrip map to outstation product code;
            RentalTripType.ONE_WAY, RentalTripType.ROUND_TRIP -> {
               CabProduct.getProductCodeForOutstation()
            }
        }

    }

    /**
     * Date views are wired by id first, then the trip-type radio group sends its changes straight
     * to the view model.
     */
    override fun initializeView(view: View?) {
        rentalHomeViewModel.initializeDateTimeView(R.id.startTimeView, R.id.endTimeView)
        initializeCityView(view)
    }

    override fun messageReceived(o: CabEvent?) {
        super.messageReceived(o)
        if (o is NotifyCrossSellAddresses) {
            // The addresses are kept even when the fragment is not added yet, so the
            // checkForCrossSellAddress call in onViewCreated can apply them later.
            crossSellAddress = o.addresses
            if (isAdded) {
                checkForCrossSellAddress()
            }

        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Activity) {
            // The host Activity must implement OnFragmentChangeListener, or this cast throws
            // ClassCastException; a host that is not an Activity leaves the listener null.
            fragmentChangeListener = context as OnFragmentChangeListener
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate follows onAttach, so the listener is already set when the host is an Activity.
        // Only the tab shown is current: behind the P2P tab (made first) it waits for its hint.
        if (userVisibleHint) {
            fragmentChangeListener?.setCurrentFragment(this)
        }
    }

    override fun onDateSelect(intent: Intent?, calendorFlag: Boolean) {
        super.onDateSelect(intent, calendorFlag)
        rentalHomeViewModel.onDateSelect(intent)
    }

    override fun onDropPlaceObtained(thePlace: GTLocation?) {
        super.onDropPlaceObtained(thePlace)
        rentalHomeViewModel.onDropPlaceObtained(thePlace)
    }

    override fun onPlaceObtained(thePlace: GTLocation?) {
        super.onPlaceObtained(thePlace)
        rentalHomeViewModel.onPlaceObtained(thePlace)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rentalHomeViewModel.setFragment(this)
        super.onViewCreated(view, savedInstanceState)
        // Dates are set up before the offer and cross-sell steps, right after the view model gets
        // the fragment.
        rentalHomeViewModel.initializeDates()
        // The lateinit helper gets its bound views here, so swapLocationsUI must not run before
        // this line.
        citySwapAnimationHelper = CitySwapAnimationHelper(
            fragmentOutstationNewBinding?.pickupCity, fragmentOutstationNewBinding?.pickupDetailedAddress,
            fragmentOutstationNewBinding?.dropCity, fragmentOutstationNewBinding?.dropDetailedAddress
        )

        // The boolean result is only logged and changes nothing else here.
        val hitApi: Boolean = rentalHomeViewModel.fetchRentalPackages()
        DebugLog.debugTagged(TAG, "was call to fetch rental packages made $hitApi")
        checkForCrossSellAddress()
        // The layout must be looked up before showCabOffers, which may hide it when the remote
        // flag turns offers off.
        offerMainLinearLayout = view.findViewById<View>(R.id.offers_main_linear_layout) as LinearLayout
        showCabOffers()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Every time this tab becomes visible it registers itself as the current fragment again
        // and logs a screen event.
        if (isVisibleToUser) {
            fragmentChangeListener?.setCurrentFragment(this)
            rentalHomeViewModel.addOmnitureScreenEvent()
        }
    }

    fun swapLocationsUI() {
        // Does nothing until the view model reports both pickup and drop chosen.
        if (!rentalHomeViewModel.havePickUpDropLocationsBeenSelected()) {
            return
        }

        citySwapAnimationHelper.handleAnimation()
        rotateTripTypeIndicator()
    }

    private fun initializeCityView(view: View?) {
        // Casting a null view to RadioGroup throws, so the view passed in must be non-null and
        // hold this id.
        val tripTypeRadioGroup: RadioGroup = view?.findViewById<View>(R.id.tripTypeRadioGroup) as RadioGroup
        tripTypeRadioGroup.setOnCheckedChangeListener(rentalHomeViewModel)
    }


    override fun onEvent(event: Event?) {
        // Only HourlyPackageSelectedEvent is handled, the type the packages bottom sheet posts
        // when Done is tapped; other events are dropped.
        if (event is HourlyPackageSelectedEvent) {
            rentalHomeViewModel.hourlyPackageSelected(event.pack)
        }
    }

}
