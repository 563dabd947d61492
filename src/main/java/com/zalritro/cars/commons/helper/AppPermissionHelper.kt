/*
 * Checks a runtime permission and reports the result by posting a sticky
 * DeviceSettingsPermissionChangedEvent, keyed by requestCode, on the default EventBus. When the
 * permission is missing, the helper only asks the system for it, and the answer arrives through
 * the activity's permission callback, not through this helper.
 */
package com.zalritro.cars.commons.helper

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zalritro.cars.activity.BaseActivity
import com.zalritro.cars.commons.events.DeviceSettingsPermissionChangedEvent
import com.zalritro.cars.location.DeviceSettingsHelper

import org.greenrobot.eventbus.EventBus

class AppPermissionHelper {
    companion object {

        fun checkUserPermissionForAccess(permission: String, requestCode: Int, activity: BaseActivity) {

            if (DeviceSettingsHelper.isMarshmallow()) {
                val hasPermission = ContextCompat.checkSelfPermission(activity, permission)

                // The event is sticky, so subscribers that register after it is posted still
                // receive it.
                if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                    EventBus.getDefault().postSticky(
                            DeviceSettingsPermissionChangedEvent(
                                    requestCode, true))
                } else {
                    ActivityCompat.requestPermissions(activity,
                            arrayOf(permission),
                            requestCode)
                }
            } else {
                // Below Marshmallow no runtime check is made, and the event carries true.
                EventBus.getDefault().postSticky(
                        DeviceSettingsPermissionChangedEvent(requestCode, true))
            }
        }
    }
}
