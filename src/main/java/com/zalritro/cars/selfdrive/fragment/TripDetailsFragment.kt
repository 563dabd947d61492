/*
 * Shows the details of a self-drive trip booking and can embed a map with the pickup point.
 * onCreateView inflates the data-bound layout and reads the map flag from the arguments. A sticky
 * event then hands the booking data to the view model and registers this fragment with it. initMap
 * reads the flag, so it must run after onCreateView. It either hides the map area or embeds a map
 * whose ready callback pins the booking location. That means the booking data must already be set
 * when the map becomes ready.
 */
package com.zalritro.cars.selfdrive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso
import com.zalritro.cars.R
import com.zalritro.cars.databinding.FragmentSelfdriveTripDetailsBinding
import com.zalritro.cars.selfdrive.activity.BaseSelfDriveActivity
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel
import com.zalritro.cars.selfdrive.viewmodel.TripDetailsViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TripDetailsFragment : BaseSelfDriveFragment<BaseSelfDriveActivity>() {

    val viewModel = TripDetailsViewModel()
    var binding: FragmentSelfdriveTripDetailsBinding? = null
    var shouldShowMap = true

    fun initMap() {
        if (!shouldShowMap) {
            binding?.locationMap?.visibility = View.GONE
        } else {
            val mapFragment = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction().replace(R.id.location_map, mapFragment).commit()
            // The callback runs later, once the map is loaded, so onMapReady does not run during
            // initMap.
            mapFragment.getMapAsync { googleMap: GoogleMap? ->
                onMapReady(googleMap)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selfdrive_trip_details, container, false)
        binding?.viewModel = viewModel
        // When arguments are missing or lack the key, the map stays enabled.
        shouldShowMap = arguments?.getBoolean("shouldShowMap", true) ?: true
        return binding?.root
    }

    /**
     * Sticky delivery on the main thread hands over the last posted booking data, even if it was
     * posted before this fragment subscribed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(data: SelfDriveSearchResultViewModel.ReviewBookingData?) {
        viewModel.data = data
        viewModel.registerFragment(this)
    }

    fun onMapReady(map: GoogleMap?) {
        map?.mapType = GoogleMap.MAP_TYPE_NORMAL

        val pickupIcon = BitmapDescriptorFactory.fromResource(R.drawable.pickup_pin)
        // Booking data with a location and both coordinates is required here, since the
        // double-bang operator throws on any null in the chain.
        val latitude = viewModel.data?.location?.latitude!!
        val longitude = viewModel.data?.location?.longitude!!
        val location = LatLng(latitude, longitude)

        map?.addMarker(MarkerOptions().position(location).title("Pick up location").icon(pickupIcon))
        // Zoom level 14 centres the camera on the pickup pin.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 14f))
    }

    fun setUpLogos() {
        Picasso.get().load(
            viewModel.data?.vendor?.image_url
        ).into(binding?.providerLogo)
        Picasso.get().load(viewModel.data?.vehicleImage).into(binding?.carImage)
    }

    fun collapseLocation() {
        // Two lines is the collapsed height and four lines in expandLocation is the expanded one.
        binding?.pickDetails?.maxLines = 2
    }

    fun expandLocation() {
        binding?.pickDetails?.maxLines = 4
    }

}
