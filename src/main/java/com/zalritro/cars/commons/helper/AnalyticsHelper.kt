/*
 * Builds a screen-view analytics record from Android string resources and the stored login user,
 * then hands it to CommonUtils.trackOmnitureData. The shorter addOmnitureScreenEvent overloads all
 * funnel into the six-argument one and fill the missing subsection levels with null. Each nullable
 * resource id resolves to a null string through getString, so absent levels are sent as null.
 * getPageType reads the lob string to choose between two page-type resources. Any exception while
 * building or sending is logged and swallowed, so callers never see a failure.
 */
package com.zalritro.cars.commons.helper

import com.zalritro.cars.R
import com.zalritro.cars.utils.CabApplication
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import com.zalritro.googleanalytics.utils.CommonUtils
import com.zalritro.googleanalytics.utils.OmniturePOJO
import com.zalritro.login.utils.SharedPreferenceForLogin
import app.logging.DebugLog

/**
 * Helper class for event tracking
 */

class AnalyticsHelper {
    companion object {

        /**
         * The overloads differ only in how many subsection levels they take and pass null for the
         * rest, so a call with only page, lob and site section sends three null subsection values.
         */
        fun addOmnitureScreenEvent(pageNameRes: Int, lobRes: Int?, siteSectionRes: Int) =
            addOmnitureScreenEvent(pageNameRes, lobRes, siteSectionRes, null, null, null)

        fun addOmnitureScreenEvent(pageNameRes: Int, lobRes: Int?, siteSectionRes: Int, subsectionLevel1Res: Int) =
            addOmnitureScreenEvent(pageNameRes, lobRes, siteSectionRes, subsectionLevel1Res, null, null)

        fun addOmnitureScreenEvent(pageNameRes: Int, lobRes: Int?, siteSectionRes: Int, subsectionLevel1Res: Int, subsectionLevel2Res: Int) =
            addOmnitureScreenEvent(pageNameRes, lobRes, siteSectionRes, subsectionLevel1Res, subsectionLevel2Res, null)

        fun addOmnitureScreenEvent(pageNameRes: Int, lobRes: Int?, siteSectionRes: Int, subsectionLevel1Res: Int?, subsectionLevel2Res: Int?, subsectionLevel3Res: Int?) {
            try {
                val omniturePOJO = OmniturePOJO()
                omniturePOJO.setPageName(getString(pageNameRes))
                omniturePOJO.setLob(getString(lobRes))
                // The current user is read from shared preferences; an id equal to "guest" in any
                // letter case, such as "GUEST", sets the status to guest.
                omniturePOJO.setLoginStatus(
                    if (SharedPreferenceForLogin.getCurrentUser(CabApplication.getAppContext()).getUserId().equals("guest", ignoreCase = true))
                        "guest"
                    else
                        "loggedin"
                )
                omniturePOJO.setPlatform("app android")
                // With a null lobRes, getPageType returns null and getString turns that into null,
                // so the page type is sent as null.
                omniturePOJO.setPageType(getString(getPageType(lobRes)))
                omniturePOJO.setSessionId(ServiceRequest.getSessionId())
                omniturePOJO.setScreenload("1")
                omniturePOJO.setScreenloadTime(" ")
                // Guest users send an empty user id instead of the guest marker, and everyone else
                // sends their stored id; the user is fetched again here rather than reused from
                // the login status check.
                omniturePOJO.setUserId(
                    if (SharedPreferenceForLogin.getCurrentUser(CabApplication.getAppContext()).getUserId().equals("guest", ignoreCase = true))
                        ""
                    else
                        SharedPreferenceForLogin.getCurrentUser(CabApplication.getAppContext()).getUserId()
                )
                omniturePOJO.setSiteSection(getString(siteSectionRes))
                omniturePOJO.setSiteSubsectionLevel1(getString(subsectionLevel1Res))
                omniturePOJO.setSiteSubsectionLevel2(getString(subsectionLevel2Res))
                omniturePOJO.setSiteSubsectionLevel3(getString(subsectionLevel3Res))
                omniturePOJO.setMcvid(OmniturePOJO.getMCVID())
                CommonUtils.trackOmnitureData(omniturePOJO, CabApplication.getAppContext())
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }

        }

        /**
         * Only a lob whose string is exactly "home", case-sensitive, gives page_type_home; any
         * other string, for example "Home", gives page_type_business.
         */
        private fun getPageType(integer: Int?): Int? {
            return when (integer) {
                null -> {
                    null
                }
                else -> {
                    if (getString(integer) == "home") {
                        R.string.page_type_home
                    } else {
                        R.string.page_type_business
                    }
                }
            }
        }

        /**
         * Resolves a resource id through the application context and maps null to null instead of
         * calling getString, which lets the optional lob and subsection ids pass through.
         */
        private fun getString(res: Int?): String? {
            return when (res) {
                null -> {
                    null
                }
                else -> {
                    CabApplication.getAppContext().getString(res)
                }
            }
        }
    }
}
