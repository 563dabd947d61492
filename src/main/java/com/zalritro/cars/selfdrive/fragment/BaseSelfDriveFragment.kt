/*
 * Base for self-drive fragments. It registers each fragment on the default EventBus once its view
 * exists and unregisters it in onDestroy, so subclass subscribers get events only in that span.
 * showDateSelector launches the date picker, and onActivityResult hands a chosen date to the
 * overridable onDateSelect. The host activity is cast for typed access and repository access.
 */
package com.zalritro.cars.selfdrive.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import com.zalritro.cars.selfdrive.activity.BaseSelfDriveActivity
import com.zalritro.cars.selfdrive.restapi.Repository
import com.zalritro.cars.widgets.CarDatePickerActivity

import org.greenrobot.eventbus.EventBus

abstract class BaseSelfDriveFragment<T> : Fragment() {
    val TAG: String? = javaClass.simpleName

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result code is ignored.
        if (requestCode == CarDatePickerActivity.CALENDER_PICKER_CODE && resultCode == CarDatePickerActivity.DATE_SELECTED_CODE) {
            this.onDateSelect(data, false)
        }
    }

    open fun onDateSelect(data: Intent?, isDateSelected: Boolean) {
        Log.d(TAG, "super :: onDateSelect")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "registering event bus in onViewCreated()")
        // EventBus throws if one object registers twice, so a re-created view checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun showDateSelector(currentTime: Long, pickupTime: Long, returnTime: Long, isRoundTrip: Boolean, isPickup: Boolean, isPickupDate: Boolean) {
        val intent = Intent(activity, CarDatePickerActivity::class.java)
        // Round trip takes priority for the title; isPickupDate only chooses between pickup and
        // dropoff, while isPickup goes out as a separate extra.
        if (isRoundTrip) {
            intent.putExtra("title", "Select date")
        } else if (isPickupDate) {
            intent.putExtra("title", "Pickup date")
        } else {
            intent.putExtra("title", "Dropoff date")
        }
        intent.putExtra("currentTime", currentTime)
        intent.putExtra("pickupTime", pickupTime)
        intent.putExtra("returnTime", returnTime)
        intent.putExtra("isPickup", isPickup)
        intent.putExtra("isRoundTrip", isRoundTrip)
        startActivityForResult(intent, CarDatePickerActivity.CALENDER_PICKER_CODE)
    }

    val actualActivity: T
        get() {
            // Unchecked cast, so a host of the wrong type fails only where the value is used.
            return activity as T
        }

    val repository: Repository
        get() = (actualActivity as BaseSelfDriveActivity).repository
}
