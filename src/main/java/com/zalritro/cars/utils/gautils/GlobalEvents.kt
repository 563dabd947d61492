/*
 * Builds category, action and label triples for home screen analytics, passes them to a callback
 * and also returns them.
 */
package com.zalritro.cars.utils.gautils

import androidx.fragment.app.Fragment

// This class holds keys for ga events for common events.
object GlobalEvents {

    private const val HOME_SCREEN_TAB_CLICK_ACT = "Tab Click-from_%s-to_%s"
    private const val HOME_SCREEN_TAB_CLICK_CAT = "Cabs %s %s"
    private const val HOME_SCREEN_LAUNCH_CAT = "App Home screen"
    private const val HOME_SCREEN_LAUNCH_ACT = "cabs_"


    /**
     * With the default screen name the triple is App Home screen, cabs_Cabs/Rides and the login
     * summary; the callback runs with these values before the triple is returned.
     */
    fun getGAValuesForCabHome(screenName: String = "Cabs/Rides",
                              loginLatGps: CommonGAKeys.LoginLatGps,
                              then: (String, String, String) -> Unit): Triple<String, String, String> {
        return Triple(
                HOME_SCREEN_LAUNCH_CAT,
                HOME_SCREEN_LAUNCH_ACT + screenName,
                CommonGAKeys.getLoginGpsLatlngString(loginLatGps)
        ).apply { then(first, second, third) }
    }


    fun getGAValuesForTabClick(fromScreen: Class<out Fragment>,
                               toScreen: Class<out Fragment>,
                               isFromHome: Boolean,
                               loginLatGps: CommonGAKeys.LoginLatGps,
                               then: (String, String, String) -> Unit): Triple<String, String, String> {
        // The category joins the origin tab's label with Home or Review, and the action names both
        // tabs. For example, going from P2PHomeFragment to RentalHomeFragment from home gives Cabs
        // P2P Home and Tab Click-from_P2P-to_Rentals, while unmapped fragments show as null.
        return Triple(
                String.format(HOME_SCREEN_TAB_CLICK_CAT,
                        CommonGAKeys.classNameMap[fromScreen],
                        if (isFromHome) CommonGAKeys.HOME else CommonGAKeys.REVIEW),
                String.format(HOME_SCREEN_TAB_CLICK_ACT,
                        CommonGAKeys.classNameMap[fromScreen],
                        CommonGAKeys.classNameMap[toScreen]),
                CommonGAKeys.getLoginGpsLatlngString(loginLatGps)

        ).apply { then(first, second, third) }
    }
}
