/*
 * Shows a tile for ongoing trips through an OngoingTripTileViewModel bound into the layout, or
 * hides itself when there is nothing to show. getInstance stores the response in a field.
 * createView registers the fragment with the view model and binds the view model into the layout.
 * onViewCreated then either sets the view to GONE or passes the stored response to initRequest.
 */
package com.zalritro.cars.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalritro.cars.R
import com.zalritro.cars.commons.fragments.BaseFragment
import com.zalritro.cars.databinding.FragmentOngoingTripMultipleBinding
import com.zalritro.cars.home.task.response.OngoingTripResponse
import com.zalritro.cars.home.viewmodels.OngoingTripTileViewModel

class OngoingTripsFragment : BaseFragment() {
    private var ongoingTripResponse: OngoingTripResponse? = null
    private var ongoingTripViewModel: OngoingTripTileViewModel = OngoingTripTileViewModel()

    override fun getLayout(): Int {
        return R.layout.fragment_ongoing_trip_multiple
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        var binding = DataBindingUtil.inflate<FragmentOngoingTripMultipleBinding>(inflater, layout, container, false)
        // Registration runs before the binding receives the view model.
        ongoingTripViewModel.registerFragment(this@OngoingTripsFragment)
        binding?.ongoingTripViewModel = ongoingTripViewModel
        return binding?.root!!
    }

    /**
     * Left empty; all view work here goes through the binding and the view model.
     */
    override fun initializeView(view: View?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A response with no orders hides the whole view and sends no request; a null response or
        // orders list is treated the same way.
        if (ongoingTripResponse?.orders?.isEmpty() != false) {
            view.visibility = View.GONE
        } else {
            // Reached only when orders is non-null and has at least one entry, so initRequest
            // always gets a non-null response.
            ongoingTripViewModel.initRequest(ongoingTripResponse)
        }
    }

    companion object {
        fun getInstance(ongoingTripResponse: OngoingTripResponse): OngoingTripsFragment {
            val ongoingTripsFragment = OngoingTripsFragment()
            // Held in a field rather than in arguments; onViewCreated reads it to choose between
            // hiding the view and calling initRequest.
            ongoingTripsFragment.ongoingTripResponse = ongoingTripResponse
            return ongoingTripsFragment
        }
    }
}
