/*
 * Reads login state, whether a current location is stored and whether device location is on. A new
 * snapshot is built on each access of loginLatGps, so events get the state at that moment.
 */
package com.zalritro.cars.utils.gautils

import com.zalritro.cars.location.DeviceSettingsHelper
import com.zalritro.cars.utils.Globals
import com.zalritro.cars.utils.modules.LoginUtils

class GACommonObjects {

    companion object {
        val loginLatGps: CommonGAKeys.LoginLatGps
            get() = CommonGAKeys.LoginLatGps(
                    isUserLoggedIn = LoginUtils.isUserLoggedIn(),
                    isLatLngAvailable = Globals.getInstance().currentLocation != null,
                    isGpsOn = DeviceSettingsHelper.isLocationEnabled()
            )
    }
}
