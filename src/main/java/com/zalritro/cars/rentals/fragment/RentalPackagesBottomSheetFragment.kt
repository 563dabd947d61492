/*
 * Shows hourly rental packages in a bottom sheet and reports the chosen one. It lists a
 * RentalPackagesResponse passed in, or else asks its view model to fetch one and lists that.
 * Tapping a row records the package and enables Done. Done posts the package on the default
 * EventBus and then closes the sheet.
 */
package com.zalritro.cars.rentals.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalritro.cars.R
import com.zalritro.cars.cabs.models.Package
import com.zalritro.cars.cabs.task.response.RentalPackagesResponse
import com.zalritro.cars.commons.fragments.BottomSheetDialogBaseFragment
import com.zalritro.cars.databinding.BottomsheetRentalPackagesBinding
import com.zalritro.cars.rentals.HourlyPackageSelectedEvent
import com.zalritro.cars.rentals.adapter.HourlyPackagesAdapter
import com.zalritro.cars.rentals.viewmodels.RentalPackagesViewModel
import com.zalritro.cars.utils.ResourcesUtils
import org.greenrobot.eventbus.EventBus

/**
 * A response passed in here skips the network fetch, and a package passed in is highlighted in the
 * list and keeps Done enabled from the start.
 */
class RentalPackagesBottomSheetFragment(
        private var rentalPackagesResponse: RentalPackagesResponse? = null,
        private var lastSelectedPackage : `Package`? = null
) : BottomSheetDialogBaseFragment() {
    var binding : BottomsheetRentalPackagesBinding? = null
    var viewModel : RentalPackagesViewModel? = null
    var adapter : HourlyPackagesAdapter? = null


    private fun disableDoneButton() {
        binding?.done?.setTextColor(ResourcesUtils.getColor(R.color.text_light))
        binding?.done?.isEnabled = false
    }

    private fun done() {
        val selectedPackage = lastSelectedPackage
        // With nothing selected the sheet stays open and only shows a toast.
        if(selectedPackage == null) {
            Toast.makeText(context, "Please select a package", Toast.LENGTH_LONG).show()
        } else {
            EventBus.getDefault().post(HourlyPackageSelectedEvent(selectedPackage))
            // Dismiss shortly after the selection has been posted
            Handler().postDelayed(Runnable {
                dismiss()
            }, 250)
        }

    }

    private fun enableDoneButton() {
        binding?.done?.setTextColor(ResourcesUtils.getColor(R.color.teal3))
        binding?.done?.isEnabled = true
    }

    override fun getLayout(): Int {
        return R.layout.bottomsheet_rental_packages
    }

    override fun initializeView(view: View?) {

    }

    /**
     * Passed to the adapter as its row callback; Done is enabled even when the package is null, in
     * which case done only shows the toast.
     */
    fun packageSelected(pack : `Package`?) {
        enableDoneButton()
        lastSelectedPackage = pack
    }

    fun rentalPackagesFetched(rentalPackagesResponse: RentalPackagesResponse?) {
        // A null response is ignored; otherwise a new adapter replaces the list and gets the
        // current selection to highlight.
        rentalPackagesResponse?.let {
            adapter = HourlyPackagesAdapter(it.packages, this::packageSelected, lastSelectedPackage)
            binding?.hourlyPackageRecyclerView?.adapter = adapter
        }

    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_rental_packages, container, false)

        // The layout manager is set before any adapter, since rentalPackagesFetched may attach one
        // straight away below.
        binding?.hourlyPackageRecyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewModel = RentalPackagesViewModel(fragment = this)
        binding?.viewModel = viewModel

            if(rentalPackagesResponse != null) {
                rentalPackagesFetched(rentalPackagesResponse)
            } else {
                viewModel?.fetchHourlyRentalPackages (this::rentalPackagesFetched)
            }




        binding?.done?.setOnClickListener {
            done()
        }

        // Done stays disabled until packageSelected is called, unless a package was passed in.
        if(lastSelectedPackage == null) {
            disableDoneButton()
        }

        return binding?.root
    }



}
