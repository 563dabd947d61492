/*
 * Event carrying a request code and whether the permission was granted.
 */
package com.zalritro.cars.commons.events

class DeviceSettingsPermissionChangedEvent(val code: Int?, val isPermissionGranted: Boolean) : CabEvent()
