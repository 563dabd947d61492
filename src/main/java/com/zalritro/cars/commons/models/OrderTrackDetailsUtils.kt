/*
 * Turns a trip status into the UI pieces a tracking screen needs: the text of an end-of-trip
 * dialog, a check on whether the status ends the trip, and a map marker image chosen by vehicle
 * type.
 */
package com.zalritro.cars.commons.models

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.zalritro.cars.R
import com.zalritro.cars.constants.OrderStatusHelper.OrderStatus
import com.zalritro.cars.utils.CabApplication

object OrderTrackDetailsUtils {
    /**
     * Starts from the cancelled text and replaces it only for driver-cancelled, no-drivers and
     * completed, so CANCELLED, RIDER_CANCELLED, null and any unknown status all get the cancelled
     * message.
     */
    fun getDialogMessage(status: String?, productName: String?): String {
        var message = "Your trip has been cancelled."
        val isCancelled = status == OrderStatus.CANCELLED.status ||
                status == OrderStatus.RIDER_CANCELLED.status
        if (isCancelled) {
            // keep the default cancelled message
        } else if (status == OrderStatus.DRIVER_CANCELLED.status) {
            message = "Driver has cancelled your trip. Please try again."
        } else if (status == OrderStatus.NO_DRIVERS_AVAILABLE.status) {
            message = "No drivers available for your trip. Please try again later."
        } else if (status == OrderStatus.COMPLETED.status) {
            // A null productName is interpolated as the literal text "null".
            message = "Your trip is complete. Thank you for booking $productName on Yatra"
        }
        return message
    }

    fun getMarkerBitmap(vehicleType: String?): Bitmap {
        var bitmap: Bitmap
        // Lowercasing lets "AUTO" or "Moto" match; a null or unrecognised type falls through to
        // the cab icon.
        val type = vehicleType?.lowercase()
        bitmap = if (type == "auto") {
            getBitmap(R.drawable.auto_track_icon)
        } else if (type == "moto") {
            getBitmap(R.drawable.moto_track_icon)
        } else {
            getBitmap(R.drawable.cab_track_icon)
        }
        return bitmap
    }

    /**
     * These are the same five statuses for which getDialogMessage has a meaning, so callers can
     * check this first and then show that message.
     */
    fun isEndTrip(status: String?): Boolean {
        return status == OrderStatus.CANCELLED.status ||
                status == OrderStatus.DRIVER_CANCELLED.status ||
                status == OrderStatus.RIDER_CANCELLED.status ||
                status == OrderStatus.NO_DRIVERS_AVAILABLE.status ||
                status == OrderStatus.COMPLETED.status
    }

    private fun getBitmap(resId: Int): Bitmap {
        // Decodes a new Bitmap on every call through the application context, with no caching.
        return BitmapFactory.decodeResource(CabApplication.getAppContext().resources, resId)
    }
}
