/*
 * Supplies the host and the relative endpoint paths that the cab screens join into API requests,
 * plus a few login and session lookups. Each host is chosen on every read by a getter: production
 * builds take the production host, other builds take a stored override from CabPreference when one
 * is set, and only then a fixed fallback. Endpoint paths are compile-time constants, or small
 * builder functions that put an id into the path, and callers add them to one of the hosts. Every
 * value here is a val, and every getter queries its source again on each access.
 */
package com.zalritro.cars.constants

import com.zalritro.cars.utils.CabCommonUtils
import com.zalritro.cars.utils.CabPreference
import com.zalritro.cars.utils.Globals
import com.zalritro.cars.utils.modules.LoginUtils
import com.zalritro.commonnetworking.commons.domains.ServiceRequest

class APIConstants {
    companion object {
        private const val CABS_HOST_URL_PROD: String = "https://secure.cabs.example/"
        private const val CABS_HOST_URL_RFS: String = "http://172.16.6.15:2071/"
        private const val LOCAL_BASE_URL = "http://172.16.6.12:2071"
        /**
         * Evaluated on every read, so a change to the stored override takes effect at once. For
         * example, a non-production build with an override set returns that override, and with
         * none set it returns the fixed non-production host.
         */
        val cabsHostURL: String
            get() = when {
                CabCommonUtils.isProdBuild() -> CABS_HOST_URL_PROD
                CabPreference.getRfsIp() != null -> CabPreference.getRfsIp()
                else -> CABS_HOST_URL_RFS
            }

        /**
         * Follows the same order as cabsHostURL and differs only in its last fallback, the local
         * base URL, which has no trailing slash, unlike the other two hosts.
         */
        val selfDriveHostURL: String
            get() = when {
                CabCommonUtils.isProdBuild() -> CABS_HOST_URL_PROD
                CabPreference.getRfsIp() != null -> CabPreference.getRfsIp()
                else -> LOCAL_BASE_URL
            }

         /**
          * These paths are relative to one of the hosts above. Some names share one value, such as
          * the airport and rental search pairs and the two order-creation names, so either name
          * reaches the same endpoint.
          */
         const val GET_AIRPORTS_URL = "/cabs/v1.2/airports"
         const val CITY_AUTOCOMPLETE_URL = "/cabs/v1.2/cities"
         const val AVAILABLE_PROMOS_API = "/cabs/v1.2/promocodes/list"
         const val ONGOING_TRIPS_URL = "/cabs/p2p/v1/orders/ongoing"
         const val EARNED_BOOKINGS_URL = "/cabs/p2p/v1/earned_bookings"
         const val FAVORITE_LOCATIONS_URL = "/cabs/user/v2/favourite/locations"
         const val SUGGESTED_LOCATIONS_URL = "/cabs/user/v2/suggestions"
         const val FAVORITE_LOCATION_URL = "/cabs/user/v2/favourite/location"
         const val NEW_USER_REGISTERED_URL = "/cabs/p2p/v1.2/user_vendor_registrations"
         const val P2P_AUTH_USER_URL = "/cabs/p2p/v1/authorization/callback"
         const val UPDATE_ACCESS_TOKEN_URL = "/cabs/p2p/v1/authorization/link"
         const val P2P_AUTH_STATUS_URL = "/cabs/p2p/v1.3/authorization/status"
         const val OUTAGE_URL = "/cabs/v1/outage"
         const val APPLY_PROMOCODE_URL = "/cabs/p2p/v1/promo_code/apply"
         const val APPLY_PROMOCODE_V2_URL = "/cabs/p2p/v2/promo_code/apply"
         const val PAYMENT_METHODS_URL = "/cabs/p2p/v1/payment_methods"
         const val LINKED_ACCOUNTS_URL = "/cabs/v1/user/accounts"
         const val DELINK_ACCOUNT_URL = "/cabs/v1/user/accounts/revoke"
         const val RESEND_NOTIFICATION_URL = "/cabs/v1/notifications"

         const val PRODUCTS_URL = "cabs/p2p/v1/products"
         const val PRODUCTS_ESTIMATES_URL = "cabs/p2p/v1/products/estimates"
         const val FARE_ESTIMATES_URL = "/cabs/p2p/v1.2/estimates/fare"
         const val AIRPORT_SEARCH_URL = "/cabs/v1.2/search"
         const val RENTAL_SEARCH_URL = "/cabs/v1.2/search"

         const val RENTAL_PACKAGES_URL = "cabs/v1/hourly/packages"

         const val CREATE_ORDER_URL = "/cabs/v1/orders"
         const val CREATE_RENTAL_ORDER_URL = "/cabs/v1/orders"

         const val INSTALLED_PACKAGES_URL = "/cabs/v1/device_status"
         const val VALIDATE_PROMO_API = "/cabs/v1/promocodes/validate/partial"

         const val PRODUCT_SUGGESTION_ESTIMATES_API = "/cabs/p2p/v2/product/suggestion/estimate"

         /**
          * Read from LoginUtils on each access, so it reflects logins and logouts made after this
          * class loaded.
          */
         val ssoToken: String?
            get() {
                return LoginUtils.getSSOToken()
            }

        private val sessionId: String?
            get() {
                return ServiceRequest.getSessionId()
            }

         /**
          * True only when the SSO token is neither null nor empty as judged by
          * CabCommonUtils.isNullOrEmpty, so an empty token counts as logged out.
          */
         val isUserLoggedIn: Boolean
            get() = !CabCommonUtils.isNullOrEmpty(ssoToken)

        /**
         * The getter is inlined into callers. It yields null when Globals has no current activity,
         * and otherwise that activity's product code.
         */
        inline val productCode: String?
            get() = if (Globals.getInstance().activity != null) Globals.getInstance().activity.productCode else null

         private val interactionId: String? = null
         private val DEFAULT_TIMEOUT: Int = 15

         /**
          * Kotlin string templates write a null id into the path as the text null.
          */
         fun getFavoriteIdDeleteUrl(id: String?): String {
            return "/cabs/user/v2/favourite/location/$id/delete"
        }

         fun getOrderTrackURL(orderId: String): String {
            return "/cabs/v1/orders/$orderId/track"
        }

         /**
          * Builds the P2P tracking path under the versioned p2p prefix, which is separate from the
          * plain path built by getOrderTrackURL.
          */
         fun getOrderStatusTrackUrl(orderID: String): String {
            return "/cabs/p2p/v1.2/orders/$orderID/track"
        }
         /**
          * The email goes in as a query parameter. For order id 42, the path ends in
          * /orders/42?emailId= followed by the email as given.
          */
         fun getRentalOrderByIdURL(orderID: String?, emailId: String): String {
            return "/cabs/rental/v1/orders/$orderID?emailId=$emailId"
        }
         fun getP2POrderByIdUrl(orderID: String): String {
            return "/cabs/p2p/v1.1/orders/$orderID"
        }
         fun getUpdateDropLocationURL(orderId: String?): String {
            return "/cabs/v1/orders/$orderId/location/drop/update"
        }

         fun getTrackDetailsURL(orderId: String): String {
            return "/cabs/v1/orders/$orderId/track/details"
        }

         fun getUpdateFavoriteURL(favId: String?): String {
            return "/cabs/user/v2/favourite/location/$favId/update"
        }

         fun getCancellationReasonsURL(orderId: String?): String {
            return "/cabs/v1/orders/" + orderId + "/cancel/details"
        }

         /**
          * Uses the v1.2 prefix, while getCancellationReasonsURL uses v1 for the same order.
          */
         fun getOrderCancelURL(orderId: String?): String {
            return "/cabs/v1.2/orders/" + orderId + "/cancel"
        }
    }
}
