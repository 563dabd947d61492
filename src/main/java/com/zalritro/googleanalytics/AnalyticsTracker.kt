/*
 * Translates app-level analytics keys into Firebase Analytics event names and sends them, with one
 * method per product vertical, one each for sign-in and sign-up, and two pass-throughs. Callers
 * take the shared object from getInstance, choose the method for their vertical and pass a
 * companion key, a Context and a parameter Bundle. Each mapping method matches the key in a when
 * block and hands the mapped name and the same Bundle to logFirebaseEvent, the only code that
 * calls the Firebase SDK. Keys a method does not list produce no event and no error, so the method
 * chosen decides whether a key is sent.
 */
package com.zalritro.googleanalytics

import android.content.Context
import android.os.Bundle
import app.logging.DebugLog
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The private constructor leaves getInstance in the companion as the only way to obtain an object;
 * the class holds no state of its own, so each call depends only on its arguments.
 */
class AnalyticsTracker private constructor() {
    /**
     * Bus keys map onto shared commerce-style names such as view_item_list, select_item and
     * purchase, so the Firebase event name alone does not show which vertical sent it; any such
     * detail has to travel in the Bundle.
     */
    fun logBusEvent(context: Context?, events: String, bundle: Bundle) {
        // There is no else branch: a key not listed here, for example a cab or flight constant, is
        // dropped without logging.
        when (events) {
            BUS_LOB_SEARCH_CLICK -> logFirebaseEvent(context, "search_button", bundle)
            BUS_LOB_SEARCH_RESULT -> logFirebaseEvent(context, "view_item_list", bundle)
            BUS_LOB_SEARCH_RESULT_CLICK -> logFirebaseEvent(context, "select_item", bundle)
            // Bus, flight and hotel filters send filter_applied, while cab and train send
            // filterInteractions, so Firebase reports them as two separate events.
            BUS_LOB_SEARCH_FILTER -> logFirebaseEvent(context, "filter_applied", bundle)
            BUS_LOB_REVIEW_SHOW -> logFirebaseEvent(context, "view_item", bundle)
            BUS_LOB_REVIEW_CTA_CLICK -> logFirebaseEvent(context, "ctaClick", bundle)
            BUS_LOB_PAYMENT_CLICK -> logFirebaseEvent(context, "add_payment_info", bundle)
            BUS_LOB_CHECKOUT -> logFirebaseEvent(context, "begin_checkout", bundle)
            BUS_LOB_FAIL -> logFirebaseEvent(context, "purchaseFailed", bundle)
            BUS_LOB_CONFIRM -> logFirebaseEvent(context, "purchase", bundle)
        }
    }

    /**
     * Mirrors logBusEvent key for key using the cab constants, differing only in the filter event
     * name.
     */
    fun logCabEvent(context: Context?, events: String, bundle: Bundle) {
        when (events) {
            CAB_LOB_SEARCH_CLICK -> logFirebaseEvent(context, "search_button", bundle)
            CAB_LOB_SEARCH_RESULT -> logFirebaseEvent(context, "view_item_list", bundle)
            CAB_LOB_SEARCH_RESULT_CLICK -> logFirebaseEvent(context, "select_item", bundle)
            CAB_LOB_SEARCH_FILTER -> logFirebaseEvent(context, "filterInteractions", bundle)
            CAB_LOB_REVIEW_SHOW -> logFirebaseEvent(context, "view_item", bundle)
            CAB_LOB_REVIEW_CTA_CLICK -> logFirebaseEvent(context, "ctaClick", bundle)
            CAB_LOB_PAYMENT_CLICK -> logFirebaseEvent(context, "add_payment_info", bundle)
            CAB_LOB_CHECKOUT -> logFirebaseEvent(context, "begin_checkout", bundle)
            CAB_LOB_FAIL -> logFirebaseEvent(context, "purchaseFailed", bundle)
            CAB_LOB_CONFIRM -> logFirebaseEvent(context, "purchase", bundle)
        }
    }

    /**
     * Every mapped event ends here. A null Context returns before the debug line, so nothing is
     * logged or sent. The name is not validated here, so it must already satisfy Firebase's event
     * naming rules.
     */
    fun logFirebaseEvent(context: Context?, event: String, bundle: Bundle) {
        if (context == null) return
        DebugLog.debug("firebase ga data ::: $event ::: $bundle")
        // The Firebase instance is looked up from the Context on every call rather than kept in a
        // field.
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
    }

    /**
     * Besides flight keys this also routes the home-page banner, the cab fare click and the
     * affiliate confirmation, so those keys reach Firebase only through this method or, for the
     * affiliate key, through logHotelEvent.
     */
    fun logFlightEvent(context: Context?, events: String, bundle: Bundle) {
        // The first branch matches the literal uppercase text ADD_SHIPPING_INFO, which has no
        // companion constant; callers must pass exactly that string, and logHotelEvent accepts the
        // same literal.
        when (events) {
            "ADD_SHIPPING_INFO" -> logFirebaseEvent(context, "add_shipping_info", bundle)
            FLIGHT_LOB_SEARCH_CLICK -> logFirebaseEvent(context, "search_button", bundle)
            // The presto, pricing, save-review, promo-review and web-socket keys, and the seat map
            // and pay-now detail keys, send a Firebase name identical to the key itself.
            FLIGHT_PRESTO_RESULT_CALL -> logFirebaseEvent(context, "flight_presto_result_call", bundle)
            FLIGHT_PRICING_RESULT_CALL -> logFirebaseEvent(context, "flight_pricing_result_call", bundle)
            FLIGHT_SAVE_REVIEW_RESULT_CALL -> logFirebaseEvent(context, "flight_save_review_result_call", bundle)
            FLIGHT_PROMO_REVIEW_RESULT_CALL -> logFirebaseEvent(context, "flight_promo_review_result_call", bundle)
            FLIGHT_WEB_SOCKET_RESULT_CALL -> logFirebaseEvent(context, "flight_web_socket_result_call", bundle)
            FLIGHT_SEAT_MAP_DETAILS -> logFirebaseEvent(context, "flight_lob_seat_map_details", bundle)
            FLIGHT_LOB_PAY_NOW_DETAILS -> logFirebaseEvent(context, "flight_lob_pay_now_details", bundle)
            FLIGHT_LOB_SEARCH_RESULT_CLICK -> logFirebaseEvent(context, "select_item", bundle)
            FLIGHT_LOB_SEARCH_RESULT -> logFirebaseEvent(context, "view_item_list", bundle)
            FLIGHT_LOB_REVIEW_REVIEW_CTA_CLICK -> logFirebaseEvent(context, "ctaClick", bundle)
            FLIGHT_LOB_PAY_NOW_CLICK -> logFirebaseEvent(context, "add_payment_info", bundle)
            FLIGHT_LOB_CONFIRM -> logFirebaseEvent(context, "purchase", bundle)
            FLIGHT_LOB_REVIEW_SHOW -> logFirebaseEvent(context, "view_item", bundle)
            FLIGHT_LOB_SEARCH_FILTER -> logFirebaseEvent(context, "filter_applied", bundle)
            FLIGHT_LOB_PURCHASE_FAILED -> logFirebaseEvent(context, "purchaseFailed", bundle)
            FLIGHT_LOB_CHECKOUT -> logFirebaseEvent(context, "begin_checkout", bundle)
            // Banner keys gain an _android suffix, e.g. tp_banner_click_homepage is sent as
            // tp_banner_click_homepage_android.
            TP_BANNER_CLICK_HOME_PAGE -> logFirebaseEvent(context, "tp_banner_click_homepage_android", bundle)
            TP_BANNER_CLICK_DOM_FLIGHT_SRP -> logFirebaseEvent(context, "tp_banner_click_dom_flight_srp_android", bundle)
            TP_BANNER_CLICK_INT_FLIGHT_SRP -> logFirebaseEvent(context, "tp_banner_click_int_flight_srp_android", bundle)
            // Splits one confirmation key into two Firebase events by the Bundle's market value,
            // while the plain FLIGHT_LOB_CONFIRM key sends purchase.
            CUSTOM_FLIGHT_LOB_CONFIRM_GA -> {
                val firebaseMarket = bundle.getString("market")
                // Kotlin's nullable String equals is case-sensitive and returns false for null, so
                // market "int" gives international_flight_purchase, while "INT", "dom" or a
                // missing market all give domestic_flight_purchase.
                if (firebaseMarket.equals("int")) {
                    logFirebaseEvent(context, "international_flight_purchase", bundle)
                } else {
                    logFirebaseEvent(context, "domestic_flight_purchase", bundle)
                }
            }
            AFFLIATED_ACTION_ON_CONFIRMATION -> logFirebaseEvent(context, "AFFLE-Affiliate - Thank You Pixel", bundle)
            // CAB_FARE_CLICKED is handled only here, not in logCabEvent, so a cab screen must call
            // this method for it to be sent.
            CAB_FARE_CLICKED -> logFirebaseEvent(context, "cab_fare_data", bundle)
        }
    }

    /**
     * Sends the key unchanged as the Firebase event name, bypassing every mapping, so the caller's
     * string must itself be a valid Firebase event name.
     */
    fun logGenericEvent(context: Context?, events: String, bundle: Bundle) {
        logFirebaseEvent(context, events, bundle)
    }

    /**
     * Follows the bus pattern but uses HOTEL_LOB_REVIEW_DETAILS_CLICK for view_item and
     * HOTEL_LOB_REVIEW_CLICK for ctaClick, and adds trending-API status, a hotel-specific
     * purchase, a banner and the affiliate key.
     */
    fun logHotelEvent(context: Context?, events: String, bundle: Bundle) {
        when (events) {
            "ADD_SHIPPING_INFO" -> logFirebaseEvent(context, "add_shipping_info", bundle)
            HOTEL_LOB_SEARCH_CLICK -> logFirebaseEvent(context, "search_button", bundle)
            HOTEL_LOB_SEARCH_RESULT -> logFirebaseEvent(context, "view_item_list", bundle)
            HOTEL_LOB_SEARCH_RESULT_CLICK -> logFirebaseEvent(context, "select_item", bundle)
            HOTEL_LOB_SEARCH_FILTER -> logFirebaseEvent(context, "filter_applied", bundle)
            TRENDING_HOTEL_API_STATUS -> logFirebaseEvent(context, "Trending_Hotel_Api_Status", bundle)
            HOTEL_LOB_REVIEW_DETAILS_CLICK -> logFirebaseEvent(context, "view_item", bundle)
            HOTEL_LOB_REVIEW_CLICK -> logFirebaseEvent(context, "ctaClick", bundle)
            HOTEL_LOB_PAYMENT_CLICK -> logFirebaseEvent(context, "add_payment_info", bundle)
            HOTEL_LOB_CHECKOUT -> logFirebaseEvent(context, "begin_checkout", bundle)
            HOTEL_LOB_FAIL -> logFirebaseEvent(context, "purchaseFailed", bundle)
            HOTEL_LOB_CONFIRM -> logFirebaseEvent(context, "purchase", bundle)
            // Sends hotel_purchase as its own event; unlike the flight custom confirm, it does not
            // inspect the Bundle.
            CUSTOM_HOTEL_LOB_CONFIRM -> logFirebaseEvent(context, "hotel_purchase", bundle)
            TP_BANNER_CLICK_HOTEL_SRP -> logFirebaseEvent(context, "tp_banner_click_hotel_srp_android", bundle)
            AFFLIATED_ACTION_ON_CONFIRMATION -> logFirebaseEvent(context, "AFFLE-Affiliate - Thank You Pixel", bundle)
        }
    }

    /**
     * Behaves exactly like logGenericEvent: a straight pass-through with no mapping or filtering.
     */
    fun logCustomEvent(context: Context?, events: String, bundle: Bundle) {
        logFirebaseEvent(context, events, bundle)
    }

    /**
     * The sign-in constants hold the same strings as the Firebase names they map to, so this acts
     * as an allow-list: the four listed keys pass through as they are and any other string is
     * dropped.
     */
    fun logSignInEvent(context: Context?, events: String, bundle: Bundle) {
        when (events) {
            LOGIN_INITIATED -> logFirebaseEvent(context, "login_button_click", bundle)
            LOGIN_FAIL -> logFirebaseEvent(context, "sign_in_failed", bundle)
            LOGIN_WITH_SOCIAL_COMPLETE -> logFirebaseEvent(context, "sign_in_initiated", bundle)
            LOGIN_COMPLETE -> logFirebaseEvent(context, "sign_in_completed", bundle)
        }
    }

    /**
     * Same allow-list behaviour as logSignInEvent, using the four sign-up constants.
     */
    fun logSignUpEvent(context: Context?, events: String, bundle: Bundle) {
        when (events) {
            SIGNUP_INITIATED -> logFirebaseEvent(context, "sign_up_button_click", bundle)
            SIGNUP_FAIL -> logFirebaseEvent(context, "sign_up_failed", bundle)
            SIGNUP_WITH_SOCIAL_COMPLETE -> logFirebaseEvent(context, "sign_up_initiated", bundle)
            SIGNUP_COMPLETE -> logFirebaseEvent(context, "sign_up_completed", bundle)
        }
    }

    /**
     * Train keys cover the same ten steps as bus and cab in a different order; the order does not
     * change results because every value is distinct.
     */
    fun logTrainEvent(context: Context?, events: String, bundle: Bundle) {
        when (events) {
            TRAIN_LOB_SEARCH_CLICK -> logFirebaseEvent(context, "search_button", bundle)
            TRAIN_LOB_SEARCH_RESULT -> logFirebaseEvent(context, "view_item_list", bundle)
            TRAIN_LOB_SEARCH_RESULT_CLICK -> logFirebaseEvent(context, "select_item", bundle)
            TRAIN_LOB_SEARCH_FILTER -> logFirebaseEvent(context, "filterInteractions", bundle)
            TRAIN_LOB_REVIEW_SHOW -> logFirebaseEvent(context, "view_item", bundle)
            TRAIN_LOB_REVIEW_CTA_CLICK -> logFirebaseEvent(context, "ctaClick", bundle)
            TRAIN_LOB_CHECKOUT -> logFirebaseEvent(context, "begin_checkout", bundle)
            TRAIN_LOB_FAIL -> logFirebaseEvent(context, "purchaseFailed", bundle)
            TRAIN_LOB_CONFIRM -> logFirebaseEvent(context, "purchase", bundle)
            TRAIN_LOB_PAYMENT_CLICK -> logFirebaseEvent(context, "add_payment_info", bundle)
        }
    }

    /**
     * Values are the keys callers pass in, not the names Firebase receives; each when compares
     * them by string equality, so two constants sharing a value would make the later branch in the
     * same when unreachable.
     */
    companion object {
        const val HOTEL_LOB_SEARCH_RESULT = "hotel_lob_search_result"
        const val HOTEL_LOB_SEARCH_CLICK = "hotel_lob_search_click"
        const val HOTEL_LOB_SEARCH_RESULT_CLICK = "hotel_lob_search_result_item_click"
        const val HOTEL_LOB_SEARCH_FILTER = "hotel_lob_search_filter"
        const val HOTEL_LOB_REVIEW_CLICK = "hotel_lob_review_cta_events"
        const val HOTEL_LOB_REVIEW_DETAILS_CLICK = "hotel_lob_detail_show"
        const val HOTEL_LOB_CHECKOUT = "hotel_lob_checkout"
        const val HOTEL_LOB_PAYMENT_CLICK = "hotel_lob_pay_now"
        const val HOTEL_LOB_CONFIRM = "hotel_lob_confirm"
        const val LOGIN_INITIATED = "login_button_click"
        const val LOGIN_WITH_SOCIAL_COMPLETE = "sign_in_initiated"
        const val LOGIN_FAIL = "sign_in_failed"
        const val LOGIN_COMPLETE = "sign_in_completed"
        const val SIGNUP_INITIATED = "sign_up_button_click"
        const val SIGNUP_WITH_SOCIAL_COMPLETE = "sign_up_initiated"
        const val SIGNUP_FAIL = "sign_up_failed"
        const val SIGNUP_COMPLETE = "sign_up_completed"
        const val CUSTOM_HOTEL_LOB_CONFIRM = "custom_hotel_lob_confirm"
        const val TP_BANNER_CLICK_HOTEL_SRP = "tp_banner_click_hotel_srp"
        /**
         * Shared by logFlightEvent and logHotelEvent, and both send the same Firebase name for it.
         */
        const val AFFLIATED_ACTION_ON_CONFIRMATION = "affiliated_action_on_confirmation"
        const val HOTEL_LOB_FAIL = "hotel_lob_purchase_failed"
        const val CAB_FARE_CLICKED = "cab_fare_clicked"
        const val FLIGHT_LOB_SEARCH_CLICK = "flight_lob_search_click"
        const val FLIGHT_LOB_PURCHASE_FAILED = "flight_lob_purchase_failed"
        const val FLIGHT_LOB_SEARCH_RESULT = "flight_lob_search_result"
        const val FLIGHT_LOB_SEARCH_RESULT_CLICK = "flight_lob_search_result_item_click"
        const val FLIGHT_LOB_REVIEW_SHOW = "flight_lob_review_show"
        const val FLIGHT_LOB_REVIEW_REVIEW_CTA_CLICK = "flight_lob_review_cta_events"
        const val FLIGHT_LOB_PAY_NOW_CLICK = "flight_lob_pay_now"
        const val FLIGHT_LOB_SEARCH_FILTER = "flight_lob_search_filter"
        const val FLIGHT_PRESTO_RESULT_CALL = "flight_presto_result_call"
        const val FLIGHT_PRICING_RESULT_CALL = "flight_pricing_result_call"
        const val FLIGHT_SAVE_REVIEW_RESULT_CALL = "flight_save_review_result_call"
        const val FLIGHT_PROMO_REVIEW_RESULT_CALL = "flight_promo_review_result_call"
        const val FLIGHT_WEB_SOCKET_RESULT_CALL = "flight_web_socket_result_call"
        const val FLIGHT_SEAT_MAP_DETAILS = "flight_lob_seat_map_details"
        const val FLIGHT_LOB_PAY_NOW_DETAILS = "flight_lob_pay_now_details"
        const val FLIGHT_LOB_CHECKOUT = "flight_lob_checkout"
        const val FLIGHT_LOB_CONFIRM = "flight_lob_confirm"
        const val TRENDING_HOTEL_API_STATUS = "trending_hotel_api_status"
        const val CUSTOM_FLIGHT_LOB_CONFIRM_GA = "custom_flight_lob_confirm"
        const val TP_BANNER_CLICK_HOME_PAGE = "tp_banner_click_homepage"
        const val TP_BANNER_CLICK_DOM_FLIGHT_SRP = "tp_banner_click_dom_flight_srp"
        const val TP_BANNER_CLICK_INT_FLIGHT_SRP = "tp_banner_click_int_flight_srp"
        const val BUS_LOB_SEARCH_CLICK = "bus_lob_search_click"
        const val BUS_LOB_SEARCH_RESULT = "bus_lob_search_result"
        const val BUS_LOB_SEARCH_RESULT_CLICK = "bus_lob_search_result_item_click"
        const val BUS_LOB_SEARCH_FILTER = "bus_lob_search_filter"
        const val BUS_LOB_REVIEW_SHOW = "bus_lob_review_show"
        const val BUS_LOB_CHECKOUT = "bus_lob_checkout"
        const val BUS_LOB_PAYMENT_CLICK = "bus_lob_pay_now"
        const val BUS_LOB_REVIEW_CTA_CLICK = "bus_lob_review_cta_events"
        const val BUS_LOB_CONFIRM = "bus_lob_confirm"
        const val BUS_LOB_FAIL = "bus_lob_purchase_failed"
        const val CAB_LOB_SEARCH_CLICK = "cab_lob_search_click"
        const val CAB_LOB_SEARCH_RESULT = "cab_lob_search_result"
        const val CAB_LOB_SEARCH_RESULT_CLICK = "cab_lob_search_result_item_click"
        const val CAB_LOB_SEARCH_FILTER = "cab_lob_search_filter"
        const val CAB_LOB_REVIEW_SHOW = "cab_lob_review_show"
        const val CAB_LOB_CHECKOUT = "cab_lob_checkout"
        const val CAB_LOB_PAYMENT_CLICK = "cab_lob_pay_now"
        const val CAB_LOB_REVIEW_CTA_CLICK = "cab_lob_review_cta_events"
        const val CAB_LOB_CONFIRM = "cab_lob_confirm"
        const val CAB_LOB_FAIL = "cab_lob_purchase_failed"
        const val TRAIN_LOB_SEARCH_CLICK = "train_lob_search_click"
        const val TRAIN_LOB_SEARCH_RESULT = "train_lob_search_result"
        const val TRAIN_LOB_SEARCH_RESULT_CLICK = "train_lob_search_result_item_click"
        const val TRAIN_LOB_SEARCH_FILTER = "train_lob_search_filter"
        const val TRAIN_LOB_REVIEW_SHOW = "train_lob_review_show"
        const val TRAIN_LOB_CHECKOUT = "train_lob_checkout"
        const val TRAIN_LOB_PAYMENT_CLICK = "train_lob_pay_now"
        const val TRAIN_LOB_REVIEW_CTA_CLICK = "train_lob_review_cta_events"
        const val TRAIN_LOB_CONFIRM = "train_lob_confirm"
        const val TRAIN_LOB_FAIL = "train_lob_purchase_failed"

        /**
         * Volatile makes a write on one thread visible to reads on others; here all reads and
         * writes already happen inside the synchronized getInstance.
         */
        @Volatile
        private var instance: AnalyticsTracker? = null
        /**
         * Synchronized on the companion, so concurrent first calls cannot create two objects;
         * every call takes the lock, and calls after the first return the stored object.
         */
        @Synchronized
        fun getInstance(): AnalyticsTracker? {
            if (instance == null) {
                instance = AnalyticsTracker()
            }
            // Kotlin cannot smart-cast the mutable property, hence the nullable return type;
            // callers still need a null-safe call even though this path has just assigned it.
            return instance
        }
    }
}
