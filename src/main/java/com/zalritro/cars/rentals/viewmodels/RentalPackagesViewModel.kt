/*
 * Fetches hourly rental packages through RentalRestCallHandler and exposes loading and error state
 * as bindable flags. fetchHourlyRentalPackages raises the loading flag. The anonymous callback
 * then clears it on every outcome, sets the error flag only on error or exception, and passes
 * either the response or null to the caller's lambda.
 */
package com.zalritro.cars.rentals.viewmodels

import androidx.databinding.ObservableBoolean
import com.zalritro.cars.cabs.models.Package
import com.zalritro.cars.cabs.task.response.RentalPackagesResponse
import com.zalritro.cars.commontask.CabsErrorResponse
import com.zalritro.cars.commontask.CabsExceptionResponse
import com.zalritro.cars.commontask.CabsSuccessResponse
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.rentals.fragment.RentalPackagesBottomSheetFragment
import com.zalritro.cars.rentals.task.request.RentalRestCallHandler
import java.lang.ref.WeakReference

class RentalPackagesViewModel(fragment: RentalPackagesBottomSheetFragment?) {

    /**
     * These flags are changed only by fetchHourlyRentalPackages and the private handlers below, so
     * once a callback arrives loading is false and error is true only on failure.
     */
    val shouldShowError = ObservableBoolean(false)
    val shouldShowLoading = ObservableBoolean(false)

    /**
     * The weak reference keeps this view model from holding the bottom sheet alive, so get() may
     * return null.
     */
    var fragmentReference: WeakReference<RentalPackagesBottomSheetFragment>? =
        WeakReference<RentalPackagesBottomSheetFragment>(fragment)


    private fun mockRentalPackages(): RentalPackagesResponse {
        val packages = (0..10).asSequence().map { Package(it.toString(), "$it hour / 10kms") }.toList()
        return RentalPackagesResponse(packages)
    }

    private fun onError() {
        shouldShowLoading.set(false)
        shouldShowError.set(true)
    }

    private fun onSuccess() {
        shouldShowLoading.set(false)
        shouldShowError.set(false)
    }

    /**
     * Errors and exceptions both hand null to the lambda, so callers should treat null as failure;
     * the flags are already updated when the lambda runs.
     */
    fun fetchHourlyRentalPackages(rentalPackagesObtained: (RentalPackagesResponse?) -> Unit) {
        shouldShowLoading.set(true)
        RentalRestCallHandler.getRentalPackages(
            object : CarsCallbackInterfaceImpl() {
                override fun onError(errorResponse: CabsErrorResponse) {
                    super.onError(errorResponse)
                    // Qualified so the call reaches the view model's private onError rather than
                    // the callback's own onError.
                    this@RentalPackagesViewModel.onError()
                    rentalPackagesObtained(null)
                }

                override fun onException(exceptionResponse: CabsExceptionResponse) {
                    super.onException(exceptionResponse)
                    this@RentalPackagesViewModel.onError()
                    rentalPackagesObtained(null)
                }

                override fun onResponse(successResponse: CabsSuccessResponse) {
                    super.onResponse(successResponse)
                    onSuccess()
                    // The cast expects the handler to have stored a RentalPackagesResponse in
                    // pojObject.
                    rentalPackagesObtained(successResponse.pojObject as RentalPackagesResponse)
                }
            }
        )
    }
}
