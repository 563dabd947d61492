/*
 * Shows a bottom sheet dialog whose content is driven by an OngoingTripListSheetViewModel.
 * newInstance stores the OngoingTripResponse on the new fragment, and createView binds the view
 * model into the inflated layout. initializeView registers this fragment with the view model and
 * hands it the response and the ongoingTripsList RecyclerView. onViewCreated then calls
 * initiateView on the same view model instance.
 */
package com.zalritro.cars.home.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.cars.R
import com.zalritro.cars.commons.fragments.BottomSheetDialogBaseFragment
import com.zalritro.cars.databinding.BottomSheetOngoingTripsBinding
import com.zalritro.cars.home.task.response.OngoingTripResponse
import com.zalritro.cars.home.viewmodels.OngoingTripListSheetViewModel

class OngoingTripsBottomSheet : BottomSheetDialogBaseFragment() {
    var ongoingTripResponse: OngoingTripResponse? = null

    lateinit private var ongoingTripsList: RecyclerView
    var ongoingTripListSheetViewModel = OngoingTripListSheetViewModel()

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_ongoing_trips
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent set to false, so the returned root is attached by the
        // fragment framework rather than here.
        var binding = DataBindingUtil.inflate<BottomSheetOngoingTripsBinding>(inflater, layout, container, false)
        binding?.ongoingTripListSheetViewModel = ongoingTripListSheetViewModel
        return binding?.root!!
    }

    override fun initializeView(view: View?) {
        // The non-null cast throws if view is null or holds no ongoingTripsList view.
        ongoingTripsList = view?.findViewById<View>(R.id.ongoingTripsList) as RecyclerView
        ongoingTripListSheetViewModel.registerFragment(this@OngoingTripsBottomSheet)
        ongoingTripListSheetViewModel?.ongoingTripResponse = ongoingTripResponse
        ongoingTripListSheetViewModel.ongoingTripsList = ongoingTripsList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ongoingTripListSheetViewModel?.initiateView()
    }

    companion object {
        /**
         * The response is kept in a plain field, not in the fragment arguments.
         */
        fun newInstance(ongoingTripResponse: OngoingTripResponse): OngoingTripsBottomSheet {
            val bottomSheet: OngoingTripsBottomSheet = OngoingTripsBottomSheet()
            bottomSheet.ongoingTripResponse = ongoingTripResponse
            return bottomSheet
        }
    }
}
