/*
 * Starts the ride-cancellation and favorite-location REST calls, each on a new RetrofitTask. Each
 * method builds the matching request object from the activity, its own inputs and the header. It
 * then attaches the caller's callback wrapped in a CarsCallbackObject and calls execute. Results
 * come back only through that callback. The companion keeps no state, so each call stands alone.
 */
package com.zalritro.cars.commons.task

import androidx.fragment.app.FragmentActivity
import com.zalritro.cars.commons.dialogs.FavoriteUpdateActionType
import com.zalritro.cars.commons.models.CancellationReasons
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.commons.task.request.AddFavoriteLocationsRequestObject
import com.zalritro.cars.commons.task.request.CancelRideV12RequestObject
import com.zalritro.cars.commons.task.request.CancellationReasonsRequestObject
import com.zalritro.cars.commons.task.request.FavoriteLocationsRequestObject
import com.zalritro.cars.commons.task.request.UpdateLocationRequestObject
import com.zalritro.cars.commons.task.request.favoritelocations.DeleteFavoriteLocationsRequestObject
import com.zalritro.cars.commons.task.response.FavoriteLocation
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl
import com.zalritro.cars.commontask.CarsCallbackObject
import com.zalritro.commonnetworking.implementation.retrofit.RetrofitTask
import java.util.ArrayList

class RestCallHandler {
  companion object {
    /**
     * Requests the cancellation reasons for orderId. A null activity or order id is passed to the
     * request object unchanged.
     */
    fun getCancellationReasons(
        activity: FragmentActivity?,
        orderId: String?,
        carsCallbackObject: CarsCallbackInterfaceImpl,
        akamaiHeader: String
    ) {
      val task = RetrofitTask()
      task.setRequestObj(CancellationReasonsRequestObject(activity, orderId, akamaiHeader))
      task.setCallbackObject(CarsCallbackObject(carsCallbackObject))
      task.execute()
    }

    /**
     * Sends the chosen reason, the detail options picked for it and the free-text comments for
     * orderId in a single request. Any of these may be null, and each goes to
     * CancelRideV12RequestObject as it is.
     */
    fun cancelRideV12(
        activity: FragmentActivity?,
        orderId: String?,
        selectedReasonOption: CancellationReasons?,
        selectedCancellationDetails: ArrayList<CancellationReasons.Option>?,
        comments: String?,
        carsCallbackObject: CarsCallbackInterfaceImpl,
        akamaiHeader: String
    ) {
      val task = RetrofitTask()
      task.setRequestObj(
          CancelRideV12RequestObject(
              activity, orderId, selectedReasonOption, selectedCancellationDetails, comments,
              akamaiHeader
          )
      )
      task.setCallbackObject(CarsCallbackObject(carsCallbackObject))
      task.execute()
    }

    /**
     * isForceRefresh is passed as given to FavoriteLocationsRequestObject. Building the request
     * before the task makes no difference, because neither depends on the other.
     */
    fun getFavoriteLocations(
        activity: FragmentActivity?,
        isForceRefresh: Boolean,
        carsCallbackObject: CarsCallbackInterfaceImpl,
        akamaiHeader: String
    ) {
      val favoriteLocationsRequestObject =
          FavoriteLocationsRequestObject(activity, isForceRefresh, akamaiHeader)
      val task = RetrofitTask()
      task.setRequestObj(favoriteLocationsRequestObject)
      task.setCallbackObject(CarsCallbackObject(carsCallbackObject))
      task.execute()
    }

    /**
     * location must be non-null, while action may be null. Both are handed to
     * AddFavoriteLocationsRequestObject together with the header.
     */
    fun addFavoriteLocation(
        activity: FragmentActivity?,
        action: FavoriteUpdateActionType?,
        location: FavoriteLocation,
        carsCallbackObject: CarsCallbackInterfaceImpl,
        akamaiHeader: String
    ) {
      val task = RetrofitTask()
      val updateLocationRequestObject =
          AddFavoriteLocationsRequestObject(activity, action, location, akamaiHeader)
      task.setRequestObj(updateLocationRequestObject)
      task.setCallbackObject(CarsCallbackObject(carsCallbackObject))
      task.execute()
    }

    /**
     * UpdateLocationRequestObject takes gtLocation before locationId, the reverse of this method's
     * parameter order, so keep the two apart when editing this call.
     */
    fun updateFavoriteLocation(
        activity: FragmentActivity?,
        locationId: String?,
        gtLocation: GTLocation?,
        carsCallbackObject: CarsCallbackInterfaceImpl,
        akamaiHeader: String
    ) {
      val task = RetrofitTask()
      val updateLocationRequestObject =
          UpdateLocationRequestObject(activity, gtLocation, locationId, akamaiHeader)
      task.setRequestObj(updateLocationRequestObject)
      task.setCallbackObject(CarsCallbackObject(carsCallbackObject))
      task.execute()
    }

    /**
     * Deletes the favorite identified by locationId. The id is passed to
     * DeleteFavoriteLocationsRequestObject without any null check.
     */
    fun deleteFavoriteLocation(
        activity: FragmentActivity?,
        locationId: String?,
        carsCallbackObject: CarsCallbackInterfaceImpl,
        akamaiHeader: String
    ) {
      val task = RetrofitTask()
      val deleteLocationRequestObject =
          DeleteFavoriteLocationsRequestObject(activity, locationId, akamaiHeader)
      task.setRequestObj(deleteLocationRequestObject)
      task.setCallbackObject(CarsCallbackObject(carsCallbackObject))
      task.execute()
    }
  }
}
