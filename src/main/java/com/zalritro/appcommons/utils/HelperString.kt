/*
 * Singleton holding app-wide mutable state and constants. It keeps listener slots and click-type
 * strings that any caller can set and read, line-of-business display names, two fragment tags, and
 * an ordered list pairing each business name with a position number.
 */
package com.zalritro.appcommons.utils

import com.zalritro.appcommons.interfaces.OnLobClickEvent
import com.zalritro.appcommons.interfaces.OnOpenWebViewFragment

object HelperString {

    /**
     * Null until a caller assigns a listener, so readers must null-check before invoking it.
     */
    var onLobClickEvent: OnLobClickEvent? = null
    var lob_click_type: String = ""
    var onOpenWebViewFragment: OnOpenWebViewFragment? = null
    var selectDatePickerOkClickType: String = ""
    const val ADVENTURES_LOB = "Adventures"
    const val ACTIVITIES_LOB = "Activities"
    const val HOLIDAY_LOB = "Holidays"
    const val MONUMENTS_LOB = "Monuments"
    const val HOTEL_LOB = "Hotel"
    const val FLIGHT_LOB = "Flight"
    const val HOME_STAY_LOB = "Homestays"
    const val INSURANCE_LOB = "Insurance"
    const val BUS_LOB = "Buses"
    const val TRAIN_LOB = "Trains"
    const val CAB_LOB = "Cabs"
    const val METRO_LOB = "Metro"
    const val flightBookingOneWayFragment = "flightBookingOneWayFragment"
    const val hotelBookingFragment = "hotelBookingFragment"

    /**
     * Each position matches the entry's index in this list, counting 0 to 10; for example, Hotel
     * is at index 1 with position 1.
     */
    var moduleList: ArrayList<Module> = arrayListOf(Module(FLIGHT_LOB, 0), Module(HOTEL_LOB, 1), Module(HOME_STAY_LOB, 2), Module(HOLIDAY_LOB, 3), Module(MONUMENTS_LOB, 4),
            Module(INSURANCE_LOB, 5), Module(BUS_LOB, 6), Module(TRAIN_LOB, 7), Module(ADVENTURES_LOB, 8), Module(CAB_LOB, 9), Module(ACTIVITIES_LOB, 10))
}
