/*
 * Drives the point-to-point cab home screen: one mutable OrderRequest collects pickup and dropoff
 * places, and observable fields mirror them to the bound layout as text, heart icons and
 * visibility flags. Bus events reach onCabEvent, which routes each type to a handler. Place
 * handlers fill the request, then either continue a pending one-click or request-button flow or
 * refresh the vehicle list through a VehicleClassPoller built over the same request. Booking goes
 * through data validation, login and vendor authorisation, and then swaps the bottom child
 * fragment to review or opens the shuttle activity. The one-click shortcut path shows a blocking
 * progress dialog, waits for a current-location place, fetches suggested estimates and ends
 * through onFareDetailsCallComplete.
 */
package com.zalritro.cars.home.viewmodels

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.zalritro.cars.R
import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.activity.CabBaseActivity
import com.zalritro.cars.commons.activity.FavoriteShortcutClickedEvent
import com.zalritro.cars.commons.activity.FavoritesListUpdatedEvent
import com.zalritro.cars.commons.activity.GooglePlaceSearchParameters
import com.zalritro.cars.commons.dialogs.AddEditFavoriteDialog
import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.enums.PickDropType
import com.zalritro.cars.commons.events.CabEvent
import com.zalritro.cars.commons.events.FavoriteUpdateEvent
import com.zalritro.cars.commons.events.FetchLocationEvent
import com.zalritro.cars.commons.events.FetchingCurrentLocationEvent
import com.zalritro.cars.commons.events.NotifyCrossSellAddresses
import com.zalritro.cars.commons.events.VendorAuthStatus
import com.zalritro.cars.commons.events.VendorAuthStatusEvent
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.commons.helper.AnalyticsHelper
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.commons.task.response.FavoriteLocationsResponse
import com.zalritro.cars.commons.utils.GoogleMapUtils
import com.zalritro.cars.commons.viewmodels.base.BaseFragmentViewModel
import com.zalritro.cars.commontask.CabsErrorResponse
import com.zalritro.cars.commontask.CabsExceptionResponse
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.dialogs.CabAlertDialog
import com.zalritro.cars.handler.OrderValidationHelper
import com.zalritro.cars.handler.VendorAuthHandler
import com.zalritro.cars.home.activity.CabHomeActivity
import com.zalritro.cars.home.activity.CrossSellAddresses
import com.zalritro.cars.home.fragment.OngoingTripsFragment
import com.zalritro.cars.home.fragment.ReviewDetailsEvent
import com.zalritro.cars.home.models.Product
import com.zalritro.cars.home.task.response.OngoingTripResponse
import com.zalritro.cars.home.task.response.VehicleClassesResponse
import com.zalritro.cars.location.DeviceSettingsHelper
import com.zalritro.cars.p2p.fragments.FareResponseObtainedEvent
import com.zalritro.cars.p2p.fragments.P2PHomeFragment
import com.zalritro.cars.p2p.fragments.PollP2PProductsEvent
import com.zalritro.cars.p2p.fragments.ReviewBookingFragment
import com.zalritro.cars.p2p.models.ProductEstimateSuggestionResponse
import com.zalritro.cars.p2p.pollers.VehicleClassPoller
import com.zalritro.cars.p2p.pollers.VehicleClassesObtainedEvent
import com.zalritro.cars.p2p.request.OrderRequest
import com.zalritro.cars.p2p.task.P2PRestCallHandler
import com.zalritro.cars.shuttle.activity.ShuttleHomeActivity
import com.zalritro.cars.utils.Globals
import com.zalritro.cars.utils.ResourcesUtils
import com.zalritro.cars.utils.gautils.CommonGAKeys
import com.zalritro.cars.utils.gautils.HomeToReview
import com.zalritro.cars.utils.gautils.P2PEvents
import com.zalritro.cars.utils.modules.LoginUtils
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.utils.SharedPreferenceForLogin
import appconfig.ClientInfo
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import org.apache.commons.lang3.StringUtils

public class HomeViewModel : BaseFragmentViewModel<P2PHomeFragment>() {

    /**
     * Shared with the poller, which is built over this same instance. invalidateReviewData
     * replaces it with a copy and repoints the poller, so edits made afterwards never reach an
     * instance handed out earlier.
     */
    var orderRequest = OrderRequest()
    /**
     * Set only by the one-click estimate call and passed on to the review fragment.
     * invalidateReviewData clears it.
     */
    private var productEstimateSuggestionResponse: ProductEstimateSuggestionResponse? = null
    private var vehicleClassPoller:VehicleClassPoller? = null
    /**
     * A null value means there is no ongoing trip. It decides tile visibility in
     * handleOngoingTripVisibility and supplies the trip count for analytics.
     */
    private var ongoingTripResponse: OngoingTripResponse? = null
    private var ongoingTripsFragment: OngoingTripsFragment? = null
    /**
     * Kept even when the fragment is not yet added, so onMapReady can skip its default camera move
     * when a cross-sell pickup exists.
     */
    private var crossSellAddress: CrossSellAddresses? = null
    /**
     * Set when a booking attempt finds no dropoff. The next dropoff place
     * (conditionalProceedToReview) or the next vendor authorisation then resumes validation and
     * clears it.
     */
    private var isRequestButtonClicked = false
    /**
     * Guards the home-screen analytics so they are sent once per view model, on the first non-null
     * vehicle class response.
     */
    private var isGAEventAdded = false
    /**
     * Set by a favourite shortcut click and consumed by onVendorAuthenticated, which then restarts
     * the one-click fare fetch instead of the normal paths.
     */
    private var isFromShortcut = false;


    /**
     * The same placeholder is restored by onPickupLocationNull. fetchCurrentLocationUIChanges
     * replaces it with a fetching message.
     */
    var pickupAddress: ObservableField<CharSequence> = ObservableField<CharSequence>("Select pickup location")
    var dropAddress: ObservableField<CharSequence> = ObservableField<CharSequence>("Select dropoff location")
    var isOngoingTripsAvailable:ObservableField<Boolean> = ObservableField(false)
    /**
     * Holds a filled heart for a favourite place and an outline heart for any other place. It is
     * cleared while the current location is being fetched.
     */
    public val pickupFavIcon: ObservableField<Drawable> = ObservableField<Drawable>()
    public val dropFavIcon: ObservableField<Drawable> = ObservableField<Drawable>()
    /**
     * Set to true by the vehicle-list zoom and to false by the review zoom.
     */
    public val displayDefaultLocationPin: ObservableField<Boolean> = ObservableField(true)
    /**
     * Hidden while a favourite shortcut's one-click flow runs and shown again by
     * onFareDetailsCallComplete.
     */
    public val displayBottomFragment: ObservableField<Boolean> = ObservableField(true)
    /**
     * Only ever set to true in this class, by updateVisibilityData once a start exists; nothing
     * here resets it.
     */
    public val isStartPlaceAvailable:ObservableField<Boolean> = ObservableField(false)
    public val isEndPlaceAvailable:ObservableField<Boolean> = ObservableField(false)

    /**
     * Moves the camera to a fixed wide view only when no cross-sell pickup was received; otherwise
     * the camera is left alone.
     */
    fun onMapReady() {
        if(crossSellAddress == null
            || crossSellAddress?.source == null) {
            fragmentReference?.get()?.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    22.482636603770388,
                    78.9860387519002
                ), 3.7608023F
            ))
        }
    }

    fun isMapLocationValid(map: GoogleMap?): Boolean {
        return true
    }

    /**
     * Must run before any polling: until then vehicleClassPoller is null and every poller call
     * here does nothing.
     */
    fun initialize() {
        vehicleClassPoller = VehicleClassPoller(orderRequest)
    }

    /**
     * A null event is ignored, and types not listed here fall through with no effect. The first
     * branch whose type check matches handles the event.
     */
    fun onCabEvent(cabEvent: CabEvent?) {
        cabEvent ?: return

        when {
             cabEvent is NotifyCrossSellAddresses -> {
                 onCrossSellAddressesObtained(cabEvent)
             }
             cabEvent is FavoriteUpdateEvent -> {
                 onFavoriteUpdated(cabEvent)
             }
             cabEvent is PollP2PProductsEvent -> {
                updatePollerStatus(true)
            }
            cabEvent is FavoriteShortcutClickedEvent -> {
                onShortcutClicked(cabEvent)
            }
             cabEvent is FavoritesListUpdatedEvent -> {
                 onFavoritesListUpdated(cabEvent)
             }
             cabEvent is VehicleClassesObtainedEvent -> {
                 onVehicleClassResponseObtained(cabEvent.vehicleClassesResponse)
             }
            cabEvent is ReviewDetailsEvent -> goToReviewBooking(cabEvent.product)
            cabEvent is FetchingCurrentLocationEvent -> fetchCurrentLocationUIChanges()
            cabEvent is FareResponseObtainedEvent -> handleZoomLogic()
            cabEvent is VendorAuthStatusEvent-> {
                // Removes the sticky event by class so later subscribers do not receive it again.
                // AUTHORIZED, USER_DENIED and ERROR all end the one-click UI state; any other
                // status leaves the dialog and hidden bottom fragment as they are.
                EventBus.getDefault().removeStickyEvent(VendorAuthStatusEvent::class.java)
                val vendorAuthStatus = cabEvent.vendorAuthStatus
                when(vendorAuthStatus){
                    VendorAuthStatus.AUTHORIZED,
                    VendorAuthStatus.USER_DENIED,
                    VendorAuthStatus.ERROR-> {
                        onFareDetailsCallComplete()
                    }
                    else -> {}
                }

            }
        }
    }

    /**
     * Shared end point for every one-click outcome: it dismisses the progress dialog if it is
     * showing and shows the bottom fragment again.
     */
    internal fun onFareDetailsCallComplete() {
        dismissOneClickFeatureDialog()
        displayBottomFragment.set(true)
    }

    /**
     * The sticky event is removed before the check, so it is consumed even when the vehicle list
     * is not the current fragment. In that case the used places are not refreshed.
     */
    private fun onFavoritesListUpdated(event: FavoritesListUpdatedEvent) {
        //update used Place Object if it is favourite
        EventBus.getDefault().removeStickyEvent(event)
        if (fragmentReference?.get()?.isVehicleListFragment(true) == true) {
            updateFavoriteLocationIfChanged(event.favoriteLocationsResponse)
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * The order matters. The flag lets a later vendor authorisation restart the fare fetch. The
     * poller is stopped, and the favourite is applied as the dropoff before the dialog appears, so
     * this place does not yet take the one-click branch of onPlaceObtained. The later
     * current-location place, arriving while the dialog shows, starts the fare fetch.
     */
    private fun onShortcutClicked(event: FavoriteShortcutClickedEvent?) {
        isFromShortcut = true
        updatePollerStatus(false)
        onDropPlaceObtained(event?.favoriteLocation)
        displayBottomFragment.set(false)
        //removing dialog if shown
        Globals.getInstance().authDialog?.apply {
            if (isShowing) {
                this.dismiss()
            }
        }


        //Show one click feature dialog

        oneClickProcessProgressDialog?.apply {
            if (isShowing) {
                //do nothing

            } else {
                showOneClickProcessProgressDialog()
            }
        }?:showOneClickProcessProgressDialog()
        fragmentReference?.get()?.removeReviewFragment()
    }

    /**
     * A null location skips the request and UI updates but still reaches the checks below. Both
     * checks return false for null, so the list is still refreshed and polled.
     */
    fun onPlaceObtained(location: GTLocation?) {
        location?.let {
            updateRequestData(location)
            updateLocationTypeAndDataOnUI(location)
            updateVisibilityData()
            zoomToPickupLocation()
        }
        // Checks run in priority order: the one-click fare fetch first, then a pending
        // request-button validation, and only otherwise a vehicle-list refresh. Each of the first
        // two stops the poll.
        if(updateOneClickFeatureData(location)){
            return
        }
        if(conditionalProceedToReview(location)){
            return
        }
        // The list is put into its refreshing state before the poll is issued.
        fragmentReference?.get()?.productListFragment?.onDataRefreshing()
        vehicleClassPoller?.pollOrderStatus()
    }

    private fun onFavoriteUpdated(event: FavoriteUpdateEvent) {
        // The event's location type, when present, overrides the favourite's own type, so
        // updateRequestData stores it as start or end accordingly.
        event.locationType?.let {
            event.favoriteLocation.type = it
        }
        onPlaceObtained(event.favoriteLocation)
    }

    fun onPickupLocationNull() {
        pickupAddress.set("Select pickup location")
    }

    /**
     * Rebuilds the ongoing-trip fragment from the cached response. It does nothing when there is
     * no ongoing trip.
     */
    fun updateOngoingTripsFragment() {
        ongoingTripResponse?.let {
            ongoingTripResponseExist(it)
        }
    }

    private fun checkForCrossSellAddress() {
        // The source is forced to pickup and the destination to dropoff. Each goes through the
        // full onPlaceObtained path, so each can trigger its own refresh and poll.
        crossSellAddress?.source?.let {
            it.type = PickDropType.PICKUP
            onPlaceObtained(it)
        }
        crossSellAddress?.destination?.let {
            it.type = PickDropType.DROPOFF
            onPlaceObtained(it)
        }
    }

    fun onCrossSellAddressesObtained(cabEvent: NotifyCrossSellAddresses) {
        // Stored every time, but applied only while the fragment is added. A copy stored earlier
        // is not re-applied later by this class.
        crossSellAddress = cabEvent.addresses
        fragmentReference?.get()?.apply {
            if (isAdded) {
                checkForCrossSellAddress()
            }
        }
    }

    /**
     * For start and end separately: when the stored place is a favourite, it is looked up by id in
     * the new list. If found, it is replaced by the fresh object, so a renamed tag shows; if
     * missing, it is replaced by a plain GTLocation built from it. For example, if the start
     * favourite's id is absent from the new list, the pickup tile shows the address with an
     * outline heart.
     */
    private fun updateFavoriteLocationIfChanged(response: FavoriteLocationsResponse) {
        val start = orderRequest.start
        if (start != null) {
            if (start is FavoriteLocation) {
                val newFavoriteLoc =
                    response.favourites.firstOrNull { start.id == it.id }
                if (newFavoriteLoc != null) {
                    onUsedFavoriteLocationUpdated(newFavoriteLoc)
                } else {
                    onUsedFavoriteLocationUpdated(GTLocation(start))
                }
            }
        }
        val end = orderRequest.end
        if (end != null) {
            if (end is FavoriteLocation) {
                val newFavoriteLoc =
                    response.favourites.firstOrNull { end.id == it.id }
                if (newFavoriteLoc != null) {
                    onUsedFavoriteLocationUpdated(newFavoriteLoc)
                } else {
                    onUsedFavoriteLocationUpdated(GTLocation(end))
                }
            }
        }
    }

    /**
     * Updates the request and tile only. Unlike onPlaceObtained, it neither polls nor changes
     * visibility.
     */
    private fun onUsedFavoriteLocationUpdated(location: GTLocation) {
        updateRequestData(location)
        updateLocationTypeAndDataOnUI(location)
    }

    private fun onVehicleClassResponseObtained(response: VehicleClassesResponse?) {
        response ?: return

        // Fields that are null are ignored. The fragment decides whether it needs to build the
        // vehicle-list fragment from this response.
        fragmentReference?.get()?.createFragmentIfNecessary(response)

        if (!isGAEventAdded) {
            isGAEventAdded = true
            addGAEvent(response, orderRequest.start)
            sendCabSearchGAData()
        }
    }
    /**
     * Places whose source is "current" always target the start. They fill an empty start, or
     * replace a filled one only when they are favourites, so a late location fix never overwrites
     * a pickup the user chose. Every other place, including one with a null source, is routed by
     * its type; a type that is neither pickup nor dropoff changes nothing.
     */
    fun updateRequestData(place: GTLocation) {
        place.source?.let {
            if (it == "current") {
                if (orderRequest.start != null) {
                    if (place is FavoriteLocation) {
                        orderRequest.start = place
                    }
                } else {
                    orderRequest.start = place
                }
            } else {
                when (place.type) {
                    PickDropType.PICKUP -> {
                        orderRequest.start = place
                    }
                    PickDropType.DROPOFF -> {
                        orderRequest.end = place
                    }
                    else -> {}
                }
            }
        }?:
        run {
            when (place.type) {
                PickDropType.PICKUP -> {
                    orderRequest.start = place
                }
                PickDropType.DROPOFF -> {
                    orderRequest.end = place
                }
                else -> {}
            }
        }
    }

    /**
     * A favourite shows its tag display name with a filled heart, and any other place shows its
     * address with an outline heart. Types other than pickup and dropoff leave the tiles
     * unchanged.
     */
    private fun updateLocationTypeAndDataOnUI(location: GTLocation) {
        when (location.type) {
            PickDropType.PICKUP -> {
                if (location is FavoriteLocation) {
                    pickupAddress.set(location.tagDisplayName)
                    pickupFavIcon.set(ResourcesUtils.getDrawable(R.drawable.heart_filled))

                } else {
                    pickupAddress.set(location.address)
                    pickupFavIcon.set(ResourcesUtils.getDrawable(R.drawable.heart_outline))
                }
            }
            PickDropType.DROPOFF -> {
                if (location is FavoriteLocation) {
                    dropAddress.set(location.tagDisplayName)
                    dropFavIcon.set(ResourcesUtils.getDrawable(R.drawable.heart_filled))
                } else {
                    dropAddress.set(location.address)
                    dropFavIcon.set(ResourcesUtils.getDrawable(R.drawable.heart_outline))
                }
            }
            else -> {}
        }
    }

    private fun updateVisibilityData() {
        if (orderRequest.start != null) {
            isStartPlaceAvailable.set(true)
        }
        if (orderRequest.end != null) {
            isEndPlaceAvailable.set(true)
        }
    }

    /**
     * The ongoing-trip count is 0 when there is no response. The callback casts the hosting
     * activity to BaseActivity to send each category, action and label triple.
     */
    private fun addGAEvent(response: VehicleClassesResponse?, start: GTLocation?) {
        var startCity = start?.city
        val products = getAvailableProducts(response)
        val loginLatGps = CommonGAKeys.LoginLatGps(
            LoginUtils.isUserLoggedIn(),
            true,
            DeviceSettingsHelper.isLocationEnabled()
        )
        P2PEvents.getGAValuesForP2PHome(
            startCity,
            products,
            loginLatGps,
            ongoingTripResponse?.orders?.size ?: 0
        ) { category, action, label -> (fragmentReference?.get()?.activity as BaseActivity).sendGAEvents(category, action, label) }
    }

    /**
     * Provider ids are de-duplicated in first-seen order by the LinkedHashSet. Each id becomes its
     * provider's name plus "_1", joined with "-". For example, products with providers a, b, a and
     * names X and Y give "X_1-Y_1". An id with no matching provider yields "null_1", because
     * Kotlin string concatenation renders null as "null".
     */
    private fun getAvailableProducts(response: VehicleClassesResponse?): String {
        val providerIdList = response?.products?.map { it.providerId }
        val distinctProviders = LinkedHashSet<String?>(providerIdList!!)
        val buffer = StringBuffer()

        distinctProviders.forEachIndexed { index, providerId->
            var vendorName = response?.providers?.firstOrNull{
                it.id == providerId
            }?.name
            buffer.append(vendorName+"_1")
            if(index < distinctProviders.size-1)
                buffer.append("-")
        }
        return buffer.toString()
    }

    /**
     * The response is kept for the review fragment. When there is no suggested product, no
     * navigation happens.
     */
    private fun onSuggestedProductEstimatesObtained(response: ProductEstimateSuggestionResponse) {
        this.productEstimateSuggestionResponse = response
        response.suggestedProduct?.let {
            goToReviewBooking(it)
        }
    }

    /**
     * The chosen product is stored on the request first, so both the shuttle and validation paths
     * see it.
     */
    private fun goToReviewBooking(product: Product) {
        orderRequest.vehicleClass = product
        if(product.isShuttle){
            moveToShuttleActivity()
        }else if(!product.isShuttle) {
            validateBookingData()
        }
    }

    /**
     * Opens the pickup search, which does nothing unless the vehicle list is current, and then
     * logs the screen event even if no search opened.
     */
    fun onPickupTileClicked() {
        searchLocation(PickDropType.PICKUP)
        AnalyticsHelper.addOmnitureScreenEvent(
            R.string.page_name_p2p_book_ride_pickup,
            R.string.lob_cab,
            R.string.primary_category_cab_book,
            R.string.sub_category_1_pickup
        )
    }

    fun onDropTileClicked() {
        searchLocation(PickDropType.DROPOFF)
        AnalyticsHelper.addOmnitureScreenEvent(
            R.string.page_name_p2p_book_ride_dropoff,
            R.string.lob_cab,
            R.string.primary_category_cab_book,
            R.string.sub_category_1_drop
        )
    }

    fun onZoomClicked() {
       // The check against false means both a vehicle-list fragment and a missing fragment ask for
       // a new location fix. Only an explicit false uses the review zoom.
       if(fragmentReference?.get()?.isVehicleListFragment(true) != false){
           EventBus.getDefault().post(FetchLocationEvent())
       }else{
           zoomLogicForReviewFragment()
       }
    }

    /**
     * Runs only on the vehicle list. A logged-out user is sent to login and must tap again
     * afterwards.
     */
    fun setAsFavorite(locationType: PickDropType) {
        if (fragmentReference?.get()?.isVehicleListFragment(
                true
            ) != true
        ) {
            return
        }
        if (!LoginUtils.isUserLoggedIn()) {
            LoginUtils.login(fragmentReference?.get()?.getActivity())
            return
        }
        val addEditFavoriteDialog = AddEditFavoriteDialog()

        var place  = when (locationType) {
            PickDropType.PICKUP -> orderRequest.start
            PickDropType.DROPOFF -> orderRequest.end
        }

        // This parses as (place ?: return) is FavoriteLocation. It returns when no place is set
        // for that side, or when the place is already a favourite, so only plain places can be
        // added.
        if(place?:return is FavoriteLocation)return

        addEditFavoriteDialog.location  = place
        addEditFavoriteDialog.pickDropType = locationType
        addEditFavoriteDialog.favoriteUpdateActionType = (
            FavoriteUpdateActionType.ADD
        )
        // The dialog is added to the activity's fragment manager, not to the child manager used
        // for the bottom fragments.
        val fm: FragmentManager = fragmentReference?.get()?.activity?.supportFragmentManager!!
        addEditFavoriteDialog.show(fm, "")

    }

    /**
     * A shortcut flow takes priority and restarts the progress dialog and fare fetch. A pending
     * request-button press comes next and re-runs validation. Otherwise the current child fragment
     * is told directly.
     */
    fun onVendorAuthenticated() {
        if(isFromShortcut) {
            isFromShortcut = false
            showOneClickProcessProgressDialog() //show progress dialog
            getFareDetailsForOneClickBooking()

        }else {
            if (isRequestButtonClicked) {
                isRequestButtonClicked = false
                validateBookingData()
            } else {
                fragmentReference?.get()?.homeCurrentFragment?.onVendorAuthenticated()

            }
        }
    }

    /**
     * The response is cached even when it is null, and the tile is then rebuilt from it.
     */
    fun ongoingTripResponseExist(ongoingTripResponse: OngoingTripResponse?) {
        this.ongoingTripResponse = ongoingTripResponse
        createOngoingTripFragment()
    }

    private fun createOngoingTripFragment() {
        // With a null response no fragment is placed, but visibility is still recomputed below.
        // That step can also override the true set here, for example while review is current.
        ongoingTripResponse?.apply {
            isOngoingTripsAvailable.set(true)
            ongoingTripsFragment = OngoingTripsFragment.getInstance(this)
            // commitAllowingStateLoss lets this run from network callbacks after the host state
            // may have been saved.
            fragmentReference?.get()?.childFragmentManager?.beginTransaction()?.replace(
                R.id.ongoingTripFragment,
                ongoingTripsFragment!!
            )?.commitAllowingStateLoss()
        }

        handleOngoingTripVisibility()
    }

    fun removeOngoingTile() {
        // The response is cleared first, so a later handleOngoingTripVisibility treats the trip as
        // gone.
        ongoingTripResponse = null
        ongoingTripsFragment?.apply {

            fragmentReference?.get()?.
            childFragmentManager?.beginTransaction()?.
            remove(ongoingTripsFragment!!)?.
            commitAllowingStateLoss()
        }
        isOngoingTripsAvailable.set(false)
    }

    /**
     * Without a dropoff, the user sees a message, the request flag is set and the dropoff search
     * opens. The next dropoff place then resumes validation through conditionalProceedToReview.
     */
    private fun validateBookingData() {
        if(orderRequest.end  == null) {
            Toast.makeText(fragmentReference?.get()?.activity, "Please choose a dropoff location", Toast.LENGTH_SHORT).show()
            isRequestButtonClicked = true
            onDropTileClicked()
            return
        }
        val isDataValid: Boolean =
            OrderValidationHelper.isP2PHomeScreenDataValid(
                orderRequest,
                fragmentReference?.get()?.activity as BaseActivity
            )
        // When the helper rejects the data, this returns silently and nothing here changes state.
        if (!isDataValid) {
            return
        }
        // Only a logged-in user reaches vendor authorisation. On success it announces the move to
        // review, swaps in the review fragment and stops polling. An interrupted authorisation
        // leaves the screen as it was.
        if (LoginUtils.isUserLoggedIn()) {

            (fragmentReference?.get()?.activity as CabBaseActivity).handleVendorAuth(orderRequest.vehicleClass?.providerId,object: VendorAuthHandler.VendorAuthListener{
                override fun onVendorAuthSuccess() {
                    EventBus.getDefault().post(HomeToReview())
                    changeBottomFragment(ReviewBookingFragment.getInstance(orderRequest,productEstimateSuggestionResponse))
                    vehicleClassPoller?.stopPolling()
                }

                override fun onVendorAuthInterrupted() {
                    //Do nothing
                }
            })

        } else {
            AnalyticsHelper.addOmnitureScreenEvent(
                R.string.page_name_p2p_home_login,
                R.string.lob_cab,
                R.string.primary_category_cab_checkout,
                R.string.sub_category_1_login
            )
            // A logged-out user is handled as an expired session after the login screen event is
            // logged.
            BaseActivity.onSessionExpired(fragmentReference?.get()?.getActivity())
        }
    }

    /**
     * Start and end go across as JSON strings, and either can be null. The result comes back to
     * the activity under request code 1014.
     */
    private fun moveToShuttleActivity() {
        val intent = Intent(fragmentReference?.get()?.getActivity(), ShuttleHomeActivity::class.java)
        intent.putExtra("startPlace",Gson().toJson(orderRequest.start))
        intent.putExtra("endPlace",Gson().toJson(orderRequest.end))
        fragmentReference?.get()?.getActivity()?.startActivityForResult(intent, 1014)
    }

    /**
     * The animated swap is placed on the back stack, so Back returns to the previous bottom
     * fragment.
     */
    private fun changeBottomFragment(mFragment: BaseFragment) {
        val transaction = fragmentReference?.get()?.childFragmentManager?.beginTransaction()
        transaction?.setCustomAnimations(
            R.anim.anim_right_to_left, R.anim
                .anim_left_to_right
        )
        transaction?.replace(R.id.vehicleListFragment, mFragment)
        // Commit the transaction and add it to the fragment stack
        transaction?.addToBackStack(null)
        transaction?.commit()
    }

    private fun searchLocation(type: PickDropType?) {
        // Only an explicit false stops the search. The cast just below assumes the host is a
        // CabHomeActivity.
        if (fragmentReference?.get()?.isVehicleListFragment(
                true
            ) == false
        ) {
            return
        }
        val activity: CabHomeActivity =
            fragmentReference?.get()?.activity as CabHomeActivity
        when (type) {
            PickDropType.PICKUP -> {
                // Pickup search passes the device location when the activity has one, and null
                // coordinates otherwise.
                val currentLocation: Location? = activity.currentLocation
                if (currentLocation != null) {
                    activity.searchLocation(
                        GooglePlaceSearchParameters(
                            "Search pickup location",
                            currentLocation.latitude,
                            currentLocation.longitude,
                            false,
                            false,
                            false,
                            false, PickDropType.PICKUP,
                            false
                        )
                    )
                } else {
                    activity.searchLocation(
                        GooglePlaceSearchParameters(
                            "Search pickup location", null,
                            null,
                            false,
                            false,
                            false,
                            false,
                            PickDropType.PICKUP, false
                        )
                    )
                }
            }
            PickDropType.DROPOFF -> {
                // Both dropoff branches build the same parameters whether or not a start is set.
                if (orderRequest.start != null) {
                    activity.searchLocation(
                        GooglePlaceSearchParameters(
                            "Search dropoff location",
                            null,
                            null,
                            false,
                            false,
                            false,
                            false,
                            PickDropType.DROPOFF,
                            false
                        )
                    )
                } else {
                    activity.searchLocation(
                        GooglePlaceSearchParameters(
                            "Search dropoff location", null,
                            null,
                            false,
                            false,
                            false,
                            false,
                            PickDropType.DROPOFF,
                            false
                        )
                    )
                }
            }
            else -> {}
        }
    }




    /**
     * Logs the search to analytics. The city values are null when the matching place is missing.
     */
    fun sendCabSearchGAData() {
        val value = Bundle()
        value.putString("origin_city",orderRequest.start?.city)
        value.putString("destination_city",orderRequest.end?.city)
        value.putString("trip_type", "P2P")
        value.putString("channel", "B2C")
        value.putString("tenant", "cabs")
        value.putString("market", "dom")
        value.putString("screen_name", "Android|B2C|Cars|cabs|Cab Booking Screen")
        value.putString("previous_screen_name", "Home Screen")
        value.putString("screen_type", "Cab Booking Screen")
        value.putString("lob", "Cars".lowercase(Locale.ROOT))
        value.putString("user_type", SharedPreferenceForLogin.getGAUserType(fragmentReference?.get()?.getActivity() as BaseActivity))
        value.putString("login_status", SharedPreferenceForLogin.getGAUserType(fragmentReference?.get()?.getActivity() as BaseActivity))
        AnalyticsTracker.getInstance()!!.logCabEvent(
            fragmentReference?.get()?.getActivity() as BaseActivity,
            "cab_lob_search_click",
            value)
    }

    fun onDropPlaceObtained(homeFav: GTLocation?) {
        onPlaceObtained(homeFav)
    }

    /**
     * Its showing state doubles as the signal that the one-click flow is waiting for a
     * current-location place, as read by updateOneClickFeatureData.
     */
    var oneClickProcessProgressDialog: ProgressDialog? = null
    private fun showOneClickProcessProgressDialog() {
        // A dialog already showing stays the one shown.
        if (oneClickProcessProgressDialog?.isShowing == true) return
        // The dialog cannot be cancelled by the user, so only dismissOneClickFeatureDialog,
        // reached through onFareDetailsCallComplete, removes it.
        oneClickProcessProgressDialog = ProgressDialog(fragmentReference?.get()?.activity, ProgressDialog.THEME_HOLO_LIGHT)
        oneClickProcessProgressDialog?.setMessage("Getting your current location...")
        oneClickProcessProgressDialog?.setCancelable(false)
        oneClickProcessProgressDialog?.show()
    }

    private fun dismissOneClickFeatureDialog() {
        if (oneClickProcessProgressDialog != null && oneClickProcessProgressDialog!!.isShowing) {
            oneClickProcessProgressDialog?.dismiss()
        }
    }

    /**
     * Returns true only for a place whose source is "current" while the progress dialog is
     * showing. It then starts the fare fetch, and the caller skips its poll. Any other place,
     * including null, returns false.
     */
    private fun updateOneClickFeatureData(place: GTLocation?) :Boolean{
        if(place?.source == "current"){
            if(oneClickProcessProgressDialog!= null && oneClickProcessProgressDialog?.isShowing!!){
                getFareDetailsForOneClickBooking()
                return true
            }
        }
        return false
    }

    /**
     * The dialog text changes to mark the fare stage. Errors that are not general show an alert,
     * and the flow ends on OK. The user-auth branch is reached only for general errors: it expires
     * the session, toasts any description and ends the flow. Other general errors also end the
     * flow.
     */
    private fun getFareDetailsForOneClickBooking() {
        oneClickProcessProgressDialog?.setMessage("Calculating your fare details..")
        val response: CarsCallbackInterfaceImpl = object :
            CarsCallbackInterfaceImpl() {
            override fun onError(cabsErrorResponse: CabsErrorResponse) {
                super.onError(cabsErrorResponse)
                val restCallError = cabsErrorResponse.restCallError
                if (!restCallError.isGeneralException) {
                    // The alert is created without a cancel button, so the flow ends only once OK
                    // is pressed.
                    val dialog: CabAlertDialog = CabAlertDialog(fragmentReference?.get()?.activity, object :CabAlertDialog.OnDialogCallback{
                        override fun onPositiveSelected() {
                            onFareDetailsCallComplete()
                        }

                        override fun onNegativeSelected() {

                        }
                    })
                    dialog.createDialog(
                        null, restCallError.description, "OK",
                        null, false
                    ).show()
                } else if (restCallError.isUserAuthError) {
                    // Uses the activity carried on the failed request, not the fragment's host,
                    // for the session expiry and the message.
                    BaseActivity.onSessionExpired(cabsErrorResponse.requestObject.activity)
                    if (cabsErrorResponse.requestObject.activity != null && !StringUtils.isEmpty(restCallError.description)) {
                        Toast.makeText(cabsErrorResponse.requestObject.activity, restCallError.description, Toast.LENGTH_SHORT).show()
                    }
                    onFareDetailsCallComplete()
                    return
                } else {
                    onFareDetailsCallComplete()
                }
            }

            override fun onException(cabsExceptionResponse: CabsExceptionResponse) {
                super.onException(cabsExceptionResponse)
                onFareDetailsCallComplete()
            }

            // The poller is stopped so the vehicle list does not refresh behind review. The
            // suggestion is then applied, and the dialog and bottom fragment are restored.
            override fun onResponse(cabsSuccessResponse: CabsSuccessResponse) {
                super.onResponse(cabsSuccessResponse)
                val response: ProductEstimateSuggestionResponse? =
                    cabsSuccessResponse.pojObject as ProductEstimateSuggestionResponse
                updatePollerStatus(false)
                onSuggestedProductEstimatesObtained(response!!)
                onFareDetailsCallComplete()
            }
        }
        // The estimate request is built from the current order request and the client sensor data.
        P2PRestCallHandler.getSuggestedProductEstimates(
            fragmentReference?.get()?.activity,
            orderRequest,
            response,
            ClientInfo.getSensorData()
        )
    }


    /**
     * The response is cached whether or not the fragment is started, so updateOngoingTripsFragment
     * can show it later. The tile is changed only while the fragment is STARTED.
     */
    fun checkForOngoingTrip() {
        P2PRestCallHandler.getOngoingTripIfExist(object :
            CarsCallbackInterfaceImpl() {

            override fun onResponse(cabsSuccessResponse: CabsSuccessResponse) {
                super.onResponse(cabsSuccessResponse)
                ongoingTripResponse = cabsSuccessResponse.pojObject as OngoingTripResponse
                if (fragmentReference?.get()?.fragmentState === BaseFragment.FragmentState.STARTED) {
                    ongoingTripResponseExist(ongoingTripResponse)
                }
            }

            override fun onError(cabsErrorResponse: CabsErrorResponse) {
                super.onError(cabsErrorResponse)
                if (fragmentReference?.get()?.fragmentState === BaseFragment.FragmentState.STARTED) {
                    removeOngoingTile()
                }
                // An error always clears the cached trip, including when the tile was not touched.
                ongoingTripResponse = null
            }

        })
    }

    fun handleZoomLogic() {
        // Uses the same null rule as onZoomClicked: only an explicit false selects the review
        // zoom.
        if(fragmentReference?.get()?.isVehicleListFragment(true) != false){
            zoomLogicForVehicleListFragment()
        }else{
            zoomLogicForReviewFragment()
        }
    }

    private fun zoomLogicForReviewFragment() {
        var locations = ArrayList<Marker>()
        GoogleMapUtils.zoomMultipleLocations(locations, fragmentReference?.get()?.googleMap)
        // The centre pin is hidden while review is shown.
        displayDefaultLocationPin.set(false)
    }

    private fun zoomToPickupLocation() {
        orderRequest.start
    }

    fun fetchCurrentLocationUIChanges() {
        // Clearing the start lets the coming current-location place fill it, because
        // updateRequestData fills a "current" place only into an empty start or as a favourite.
        orderRequest.start = null
        pickupAddress.set("Fetching Current Location")
        pickupFavIcon.set(null)
    }

    fun onCurrentFragmentChanged() {
        handleOngoingTripVisibility()
    }

    /**
     * The tile is hidden when a current child fragment exists and is either the review fragment or
     * has no trip behind it. Otherwise it is shown, including when there is no current fragment at
     * all.
     */
    private fun handleOngoingTripVisibility() {
        val homeCurrentFragment = fragmentReference?.get()?.homeCurrentFragment
        if (homeCurrentFragment != null && (homeCurrentFragment is ReviewBookingFragment || ongoingTripResponse == null)) {
            isOngoingTripsAvailable.set(false)
        } else {
            isOngoingTripsAvailable.set(true)
        }
    }

    fun invalidateReviewData() {
        productEstimateSuggestionResponse = null
        // A copy replaces the request, so any instance handed out earlier no longer sees edits
        // made here. The poller is repointed so its next poll uses the copy.
        orderRequest = OrderRequest(orderRequest)
        vehicleClassPoller?.orderRequest = orderRequest
    }

    private fun zoomLogicForVehicleListFragment() {
        // Clears everything drawn on the map and shows the centre pin again.
        fragmentReference?.get()?.googleMap?.clear()
        orderRequest.start
        displayDefaultLocationPin.set(true)
    }

    /**
     * Starting always replaces the poller with a new one over the current orderRequest, so a
     * request replaced earlier is picked up. Stopping keeps the old poller, which is later reused
     * or replaced.
     */
    fun updatePollerStatus(isPoll: Boolean) {
        if(isPoll) {
            vehicleClassPoller?.stopPolling()
            vehicleClassPoller  = VehicleClassPoller(orderRequest)
            vehicleClassPoller?.startPolling()
        }else{
            vehicleClassPoller?.stopPolling()
        }

    }

    /**
     * Acts only on a dropoff while a request-button press is pending. The flag is cleared after
     * validation, and true tells onPlaceObtained to skip its poll.
     */
    public fun conditionalProceedToReview(place : GTLocation?) : Boolean{
        place?.apply {
            if(type == PickDropType.DROPOFF && isRequestButtonClicked){
                validateBookingData()
                isRequestButtonClicked= false
                return true
            }
        }
        return false
    }

}
