/*
 * Holds shared analytics label pieces and builds formatted labels from them, covering error codes
 * and messages and a summary of login, location and GPS flags.
 */
package com.zalritro.cars.utils.gautils

import com.zalritro.cars.p2p.fragments.P2PHomeFragment
import com.zalritro.cars.rentals.fragment.RentalHomeFragment
import com.zalritro.cars.selfdrive.fragment.SearchSelfDriveFragment

object CommonGAKeys {

    private const val SD = "SD"
    private const val P2P = "P2P"
    private const val RENTALS = "Rentals"
    private const val LATLNG = "latlong_%d"
    private const val LOGGED_IN = "Loggedin_%d"
    private const val GPS = "GPS_%d"
    private const val ERROR = "Error_%s-message^(%s)"
    private const val LOGIN_LATLNG_GPS = "Loggedin_%d-latlong_%d-GPS_%d"
    const val HOME = "Home"
    const val REVIEW = "Review"

    data class LoginLatGps(val isUserLoggedIn: Boolean,
                           val isLatLngAvailable: Boolean,
                           val isGpsOn: Boolean)

    data class Error(val errorCode: Int?,
                     val errorMessage: String?)

    enum class BookingStatus(val message: String) {
        SUCCESS("success"),
        FAIL("fail"),
        WAITING("waiting")
    }

    /**
     * Maps each home fragment class to its short label. A class not listed looks up to null, which
     * prints as "null" in formatted labels.
     */
    val classNameMap = HashMap<Class<out Any>, String>().apply {
        this.put(P2PHomeFragment::class.java, P2P)
        this.put(RentalHomeFragment::class.java, RENTALS)
        this.put(SearchSelfDriveFragment::class.java, SD)
    }

    fun formatError(error: Error): String {
        // A missing code or message prints as NA, so Error(404, null) gives
        // Error_404-message^(NA).
        return String.format(ERROR, error.errorCode?.toString() ?: "NA",
                error.errorMessage ?: "NA")
    }

    fun getInt(bool: Boolean): Int {
        return if (bool) 1 else 0
    }

    fun getLoginGpsLatlngString(loginLatGps: LoginLatGps): String {
        // Each flag becomes 1 or 0, so a user who is logged in, with no location and GPS on, gives
        // Loggedin_1-latlong_0-GPS_1.
        return String.format(LOGIN_LATLNG_GPS, getInt(loginLatGps.isUserLoggedIn),
                getInt(loginLatGps.isLatLngAvailable),
                getInt(loginLatGps.isGpsOn))
    }
}
