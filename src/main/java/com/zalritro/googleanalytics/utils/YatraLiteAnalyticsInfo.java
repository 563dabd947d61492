/*
 * Gathers, in one interface, the string constants for an analytics layer. The three KEYS_ names
 * and KEY_LANGUAGE hold key names. The other constants hold values naming bus, train and app
 * pages, clicks, e-commerce steps, booking outcomes and form fields. The interface has no methods
 * and no state. Every field is implicitly public, static and final, so any class can read a
 * constant by name or by implementing the interface. Values are exact, case-sensitive text, and a
 * few constants share one value, so two names can give the same string.
 */
package com.zalritro.googleanalytics.utils;

/**
 *This Class will be used for holding graph value for Yatra_lite
 */
public interface YatraLiteAnalyticsInfo {

    /*
      Key value for Bus conversion tracking.
     */
    String KEYS_PAGE = "activity_name";
    /**
     * KEYS_ACTION and KEYS_LOB, like KEYS_PAGE just above, hold snake_case names rather than
     * readable phrases. Editing one changes the key name for every class that reads that constant.
     */
    String KEYS_ACTION = "method_name";
    String KEYS_LOB = "prodcut_name";

    /**
     * These lower-case values name single bus clicks or popups, while BUS_SELECTED_FROM_SRP and
     * BUS_REVIEW_DONE below start with a capital 'Bus', so case is not uniform within this group.
     */
    String BUS_BUS_REVIEW_PROCEED_BTN_CLICK = "bus review proceed to pay";
    String BUS_TRAVELER_DETAILS_PROCEED_BTN_CLICK = "bus traveler details proceed to pay";
    String BUS_SEATMAP_PROCEED_BTN_CLICK = "bus seat map proceed btn click";
    String BUS_SEAT_ERROR_POPUP = "bus seat error popup";
    String BUS_PROMOCODE_APPLY_BTN_CLICK = "bus promo code apply btn click";
    /**
     * Holds the same text as BUS_SELECTED further down, so either name yields 'Bus Selected from
     * srp'. Editing only one of them would make the two differ.
     */
    String BUS_SELECTED_FROM_SRP = "Bus Selected from srp";
    /**
     * Equal in value to BUS_BOOKING_REVIEW, so both names yield 'Bus review done'.
     */
    String BUS_REVIEW_DONE = "Bus review done";

    /**
     * From here to BUS_DESTINATION the values switch to snake_case, the same style as the KEYS_
     * names above, so they read as field names rather than event phrases.
     */
    String BUS_SEARCH_BUTTON_CLICK = "bus_search_button_click";
    String BUS_FINAL_AMOUNT = "bus_final_amount";
    String BUS_PAYMENT_METHOD = "bus_payment_method";
    String BUS_SUPER_PNR = "super_pnr";
    /**
     * DEPARTURE_DATE and DEPARTURE_DATE_EPOCH are two separate names, one ending in _epoch. Only
     * the names are fixed here, and nothing in this interface ties a value type to either.
     */
    String DEPARTURE_DATE = "bus_departure_date";
    String DEPARTURE_DATE_EPOCH = "bus_departure_date_epoch";
    String IS_LUXURY_BUS = "is_luxury_bus";
    String NO_OF_SEATS = "no_of_seats";
    String BUS_ARRIVAL_TIME = "bus_arrival_time";
    String BUS_DEP_TIME = "bus_departure_time";
    String BUS_ORIGIN = "bus_origin";
    String BUS_DESTINATION = "bus_destination";

    /**
     * KEY_LANGUAGE uses the singular KEY_ prefix and a capitalised value, 'Language', so it does
     * not follow the lower-case snake_case style of the KEYS_ names.
     */
    String KEY_LANGUAGE = "Language";

    String BUS_CONFIRM_PAGE_TRACKING = "Bus Confirm Page Tracking";
    /**
     * 'Bus confirmed booking page' here and 'Bus confirm booking page' in BUS_CONFIRM_BOOKING_PAGE
     * below differ only by 'ed', so they are two distinct strings and must not be swapped.
     */
    String BUS_CONFIRMED_BOOKING_PAGE = "Bus confirmed booking page";
    String BUS_FAILED_BOOKING_PAGE = "Bus Failed booking page";
    String BUS_UNCONFIRMED_BOOKING_PAGE = "Bus Unconfirmed booking page";
    /**
     * Each *_EVENT value pairs with a *_PAGE value above but is its own string. For example, 'Bus
     * Failed booking page' and 'bus booking failed event' differ in case and word order.
     */
    String BUS_FAILED_BOOKING_EVENT = "bus booking failed event";
    String BUS_UNCONFIRMED_BOOKING_EVENT = "bus booking unconfirmed event";

    String BUS_BOOKING_REVIEW = "Bus review done";
    String BUS_BOOKING_DONE = "Bus Booking Done";
    String BUS_CONFIRM_BOOKING_PAGE = "Bus confirm booking page";

    /*

      Below constant used for Bus GTM events for language changes Listener
     */

    String APP_MENU_ITEM_CLICK = "app menu item click";
    String APP_LANGUAGE_CLICK = "app language click";
    String APP_SIDE_DRAWER_PAGE = "app side drawer page";

    /*
         Below constant used for Bus GTM events for language selection
     */
    String APP_LANGUAGE_SELECTION_CLICK = "app language selection click";
    String APP_LANGUAGE_SELECTION_PAGE = "app language selection click";
    /**
     * The value is only 'home page', with no app or product word in it, unlike the 'app ...'
     * values around it.
     */
    String APP_HOME_PAGE = "home page";

    /*
         Below constants used for app home and side drawer GTM events
     */

    String APP_TRAIN_RUNNING_CLICK = "app train running click";
    String APP_PNR_STATUS_CLICK = "app pnr status click";
    String APP_BUS_ITEM_CLICK = "app bus item click";
    String APP_BUDGET_HOTEL_ITEM_CLICK = "app budget hotel item click";
    String APP_OFFER_DISCOUNT_CLICK = "app offer discount click";
    String APP_REFER_EARN_CLICK = "app refer earn click";
    String APP_DRAWER_MY_BOOKINGS_CLICK = "app drawer my bookings click";
    String APP_DRAWER_MY_ECASH_CLICK = "app drawer my ecash click";
    String APP_DRAWER_REFER_EARN_CLICK = "app drawer refer earn click";
    String APP_DRAWER_NOTIFICATIONS_CLICK = "app drawer notifications click";
    String APP_DRAWER_UPLOADE_PHOTO_CLICK = "app drawer upload photo click";
    String APP_DRAWER_OFFER_DISCOUNT_CLICK = "app drawer offer discount click";
    String APP_DRAWER_HELP_SUPPORT_CLICK = "app drawer help support click";
    String APP_DRAWER_SHARE_CLICK = "app drawer share click";
    String APP_DRAWER_RATE_APP_CLICK = "app drawer rate app click";
    String APP_DRAWER_LANGUAGE_CLICK = "app drawer language click";
    String APP_DRAWER_LOGOUT_CLICK = "app drawer logout click";
    String APP_HOME_BUTTOM_CLICK = "app home button click";
    String APP_BOOKING_BUTTON_CLICK = "app booking button click";
    String APP_TRAIN_ITEM_CLICK = "app train item click";

    //Bus Ecommerce tracking
    String BUS_ECOMMERCE_TRACK_PRODUCT = "Bus Ecommerce Track Product";
    /**
     * This mirrors BUS_ECOMMERCE_TRACK_PRODUCT with 'Transaction', and
     * TRAIN_ECOMMERCE_TRACK_PRODUCT and TRAIN_ECOMMERCE_TRACK_TRANSACTION repeat the same pair for
     * trains.
     */
    String BUS_ECOMMERCE_TRACK_TRANSACTION = "Bus Ecommerce Track Transaction";

    //GTM Event for bus
    String BUS_MENU_ITEM_CLICK = "bus menu item click";
    String BUS_BOARDING_POINT_CHANGE_BTN = "bus boarding point change btn click";
    String BUS_BOARDING_AND_DROPPING_POINT = "Bus Dropping Point";
    String BUS_DROPPING_POINT = "Bus Dropping Point";
    /**
     * BUS_BOARDING_POINT and BUS_DROPPING_POINT hold title-case phrases, unlike the lower-case
     * click values around them.
     */
    String BUS_BOARDING_POINT = "Bus Boarding Point";
    String BUS_SEAT_DECK_OPTIONS_CLICK = "bus seat deck option click";
    String BUS_TERMS_AND_CONDITIONS = "bus terms and conditions";
    /**
     * Two separate values record opening the cancellation policy, one from the review screen and
     * one from the seat map, so the screen stays distinguishable.
     */
    String BUS_CANCELLATION_POLICY_REVIEW_CLICK = "bus cancellation policy review screen click";
    String BUS_CANCELLATION_POLICY_SEATMAP_CLICK = "bus cancellation policy seat map click";
    String BUS_DETAILS_SORTING = "bus sorting bus details";
    String BUS_DROPPING_PROCEED_BTN_CLICK = "bus dropping proceed";

    //Tracking Bus selected
    String BUS_SELECTED = "Bus Selected from srp";

    //Tracking errors in bus
    String BUS_ERROR_PAGE = "Bus Error page";

    String BUS_PAYMENT_STATUS = "Bus Payment Status";

    //Constant for Passing value in key
    String PRODUCT_BUS = "Bus";
    /**
     * The three PRODUCT_ values differ in case and number: 'Bus' is capitalised and singular,
     * while 'trains' is lower case and plural. Each must be used exactly as it stands.
     */
    String PRODUCT_YATRACOMMON = "YatraCommon";
    String PRODUCT_TRAINS = "trains";
    /**
     * The page names that follow each end in 'page', except this one and BUS_SEARCHED.
     */
    String BUS_PAYMENT_DONE = "Bus Payment Done";
    String BUS_PAYMENT_PAGE = "Bus Payment Page";
    String BUS_TRAVELER_DETAILS_PAGE = "Bus Travelers details page";
    String BUS_REVIEW_PAGE = "Bus Review page";
    String BUS_SRP_PAGE = "Bus SRP page";
    String BUS_FILTER_PAGE = "Bus Filter page";
    String BUS_SEATMAP_PAGE = "Bus SeatMap page";
    String BUS_LEAVINGFROM_GOINGTO_PAGE = "Bus LeavingFrom - GoingTo page";
    String BUS_BOOKING_ENGINE_PAGE = "Bus booking engine page";
    String BUS_SEARCHED = "Bus Searched";

    //GTM Event for Train
    //Train Connections Tracking  KEY
    String TRAIN_CONFIRMED_BOOKING_PAGE = "Train Confirm Booking details page";
    /**
     * The train outcome values follow the bus pattern, with a page and an event string for each
     * unconfirmed or failed booking. TRAIN_CONFIRMED_BOOKING_PAGE, however, reads 'Confirm Booking
     * details page'.
     */
    String TRAIN_UNCONFIRMED_BOOKING_PAGE = "Train unconfirmed booking page";
    String TRAIN_FAILED_BOOKING_PAGE = "Train failed booking page";
    String TRAIN_FAILED_BOOKING_EVENT = "train booking failed event";
    String TRAIN_UNCONFIRMED_BOOKING_EVENT = "train booking unconfirmed event";

    /**
     * The retry and back-to-home values pair with each failed or unconfirmed outcome, as the bus
     * constants of the same shape do further down.
     */
    String TRAIN_FAILED_BOOKING_RETRY_BTN="train failed booking retry btn click";
    String TRAIN_BACK_TO_HOME_FAILED_BOOKING="train back to home failed booking";
    String TRAIN_UNCONFIRMED_BOOKING_RETRY_BTN="train unconfirmed booking retry btn click";
    String TRAIN_BACK_TO_HOME_UNCONFIRMED_BOOKING="train back to home unconfirmed booking";

    String TRAIN_TRAVELER_DETAILS_PAGE = "Train traveler details page";
    String TRAIN_LEAVINGFROM_GOINGTO_PAGE = "Train LeavingFrom - GoingTo page";
    String TRAIN_REVIEW_BOOKING_PAGE = "Train review booking page";
    String TRAIN_CONFIRM_PAGE_TRACKING = "Train Confirm Page Tracking";
    String TRAIN_ECOMMERCE_TRACK_PRODUCT = "Train Ecommerce Track Product";
    String TRAIN_ECOMMERCE_TRACK_TRANSACTION = "Train Ecommerce Track Transaction";
    //GTM Event for Train
    String TRAIN_PAGE = "Train page";
    String TRAIN_MENU_ITEM_CLICK = "Train options menu click";
    String TRAIN_FIND_TRAIN_CLICK = "Find train click";
    String TRAIN_CITY_SWAP = "Train city swap";
    String TRAIN_SELECT_ORIGIN = "Train select origin city";
    String TRAIN_SELECT_DESTINATION = "Train select destination city";
    String TRAIN_DEPARTURE_DATE = "Train departure date";
    String TRAIN_RESULT_STATION_CHANGE_POPUP = "Train result station change popup";
    String TRAIN_PREFERRED_CLASS = "Train preferred class";
    String TRAIN_ROUTE_BTN_CLICK = "Train route btn click";
    String TRAIN_SELECT_JOURNEY_DATE_SRP_CLICK = "Train select journey date SRP click";
    String TRAIN_DETAILS_SORTING_SRP = "Train sorting details srp";
    String TRAIN_RESULT_DETAILS_SRP = "Train result details srp";
    String TRAIN_CLASS_SELECTION_SRP_CLICK = "Train class selection SRP click";
    String TRAIN_AVAILABILITY_CLICK = "Train availability btn click";
    String TRAIN_CLASS_SELECTION_AVAILABILITY_CLICK = "Train class selection availability click";
    String TRAIN_BOARDING_STN_RESERVATION_PREF = "Train boarding stn reservation pref";

    //Train SRP Sort Event
    String TRAIN_SRP_SORT_RELEVANCE = "Relevance";
    String TRAIN_SRP_SORT_PRICE = "Price";
    String TRAIN_SRP_SORT_DEPARTURE = "Departure";
    String TRAIN_SRP_SORT_DURATION = "Duration";
    /**
     * The two dialog values are the plain button words 'Cancel' and 'Ok'.
     */
    String TRAIN_SRP_ALERT_DIALOG_CANCEL = "Cancel";
    String TRAIN_SRP_ALERT_DIALOG_OK = "Ok";

    // Train Traveler Details Event
    String TRAIN_TRAVELER_DETAIL_MENU = "Train traveler detail menu option";
    String TRAIN_TRAVELER_DETAIL_CHECKBOX_ADD_CHILD = "Train traveler detail checkbox add child";
    String TRAIN_TRAVELER_DETAIL_CHECKBOXNAME = "Train traveler detail checkBox name";
    String TRAIN_TRAVELER_DETAIL_CHECKBOX = "Train traveler detail checkbox click";
    String TRAIN_TRAVELER_DETAIL_RESET_BTN = "Train traveler detail reset btn click";
    String TRAIN_TRAVELER_DETAIL_ADD_ANOTHER_BTN = "Train traveler detail add another btn click";
    String TRAIN_TRAVELER_DETAIL_REMOVE_BTN = "Train traveler detail remove btn click";
    String TRAIN_TRAVELER_DETAIL_PROCEED = "Train traveler detail proceed click";
    String TRAIN_TRAVELER_DETAIL_APPLY_PROMOCODE = "Train traveler detail apply promo code";
    //Train Traveler Detail Menu
    String TRAIN_RESET_TRAVELLER = "Reset";
    String TRAIN_ADD_ANOTHER_TRAVELLER = "Add another traveller";
    String TRAIN_REMOVE_TRAVELLER = "Remove";
    // Train Traveler Details checkBox
    String TRAIN_CHECKBOX_NAME_COACH_PREFERENCES = "I have a Coach preferences";
    String TRAIN_CHECKBOX_NAME_AUTO_UPGRADATION = "Consider for Auto Upgradation";
    String TRAIN_CHECKBOX_NAME_RESERVATION_CHOICE_BOOK_ONLY = "Book, only if all the birth are available in same coach";
    String TRAIN_CHECKBOX_NAME_RESERVATION_CHOICE_NONE = "None";

    // Reset Password Event
    String TRAIN_RESET_PASSWORD_HOME = "train_reset_password_home";
    String TRAIN_RESET_PASSWORD_MOBILE = "train_reset_password_mobile";
    String TRAIN_RESET_PASSWORD_EMAIL = "train_reset_password_email";
    String TRAIN_RESET_PASSWORD_TRAVELER_DETAILS = "train_reset_password_traveler_details";
    String TRAIN_RESET_PASSWORD_PROCEED = "train_reset_password_proceed";

    //Train Review Booking Page
    String TRAIN_REVIEW_BOOKING_POLICY ="train review page booking policy";
    String TRAIN_REVIEW_EDIT_TRAVELER = "train review page traveler edit";
    String TRAIN_REVIEW_PROCEED_TOPAY_BTN = "train review page proceed to pay btn";
    /**
     * The value contains an ampersand, 'terms & conditions', so any consumer must keep that
     * character as it is.
     */
    String TRAIN_REVIEW_TERMS_CONDITIONS = "train review page terms & conditions";

    // Train Reservation Pref
    String TRAIN_LINK_TO_IRCTC = "Link to irctc account";
    String TRAIN_CHECKBOX_RESERVATION_PREF ="Train checkbox reservation pref";

    //Below TraveLer List is Used for Reservation and Main List
    String TRAIN_OPTION_BAR_TRAVELLER_LIST = "Train option bar traveller list";
    /**
     * The checkbox, proceed and done values below share the 'traveller list' wording except
     * TRAIN_PROCEED_BTN_TRAVELLER_LIST, whose value ends in 'reservation pref'.
     */
    String TRAIN_CHECKBOX_TRAVELLER_LIST = "Train checkbox traveller list";
    String TRAIN_PROCEED_BTN_TRAVELLER_LIST = "Train proceed button reservation pref";
    String TRAIN_DONE_BTN_TRAVELLER_LIST = "Train done button traveller list";

    /**
     * BUS_FIND_BUS_CLICK and BUS_CITY_SWAP start with a capital 'Bus', while the rest of this run
     * is lower case.
     */
    String BUS_FIND_BUS_CLICK = "Bus find bus click";
    String BUS_CITY_SWAP = "Bus City Swap";
    String BUS_SELECT_ORIGIN = "bus select origin city";
    String BUS_SELECT_DESTINATION = "bus select destination city";
    String BUS_SELECT_JOURNEY_DATE = "bus select journey date";
    String BUS_BACK_TO_HOME_FAILED_BOOKING = "bus back to home failed booking";
    String BUS_BACK_TO_HOME_UNCONFIRMED_BOOKING = "bus back to home unconfirmed booking";
    String BUS_FILTER_RESET_BTN_CLICK = "bus filter reset btn click";
    String BUS_FILTER_APPLY_BTN_CLICK = "bus filter apply btn click";
    String BUS_FILTER_IMG_CLICK = "bus filter bus click";
    String BUS_TRAVELERS_COUNT = "bus travelers count";
    String BUS_BOARDING_PROCEED_BTN_CLICK = "bus boarding proceed";
    /**
     * BUS_PREMIUM_BUS_CLICK ('bus premium only check') and BUS_PREMIUM_BUS_ONLY ('bus filter
     * premium bus check') are two distinct values despite their similar names.
     */
    String BUS_PREMIUM_BUS_CLICK = "bus premium only check";
    String BUS_GET_BUS_DETAIL_RESULTS = "bus bus details results";
    String BUS_FILTER_BUS_M_TICKET = "bus filter bus with m ticket";
    String BUS_TRAVELER_DETAIL_RESET_BTN = "bus traveler detail reset btn click";
    String BUS_TRAVELER_DETAIL_MENU = "bus traveler detail menu option";
    String BUS_FEATURE_SELECTED = "bus feature selected";
    String BUS_FAILED_BOOKING_RETRY_BTN = "bus failed booking retry btn click";
    String BUS_UNCONFIRMED_BOOKING_RETRY_BTN = "bus unconfirmed booking retry btn click";
    String BUS_FILTER_BUS_OPERATOR_CHECK = "bus filter bus operator select";
    String BUS_FILTER_BUS_OPERATOR_SEARCH = "bus filter bus operator search";
    String BUS_FILTER_SORT_TYPE = "bus filter sort type";
    String BUS_FILTER_PICKUP_POINT_CHECK = "bus filter pickup point check";
    String BUS_FILTER_DROPOFF_POINT_CHECK = "bus filter dropOff point check";
    String BUS_PREMIUM_BUS_ONLY = "bus filter premium bus check";
    String BUS_FILTER_PICKUP_POINT_NAME = "bus filter pickup point name";
    String BUS_FILTER_DROPOFF_POINT_NAME = "bus filter dropoff point name";

    //Bus GTM Tracking Event
    String BUS_BCK_NAV_BTN_FILTER_CLICK = "bus back nav btn Filter click";
    String BUS_BCK_NAV_BTN_ORG_CLICK = "bus back nav btn origin click";
    String BUS_BCK_NAV_BTN_TRAVELER_CLICK = "bus back nav btn traveler details click";
    String BUS_BCK_NAV_BTN_DEST_CLICK = "bus back nav btn destination click";
    String BUS_BCK_NAV_BTN_SRP_CLICK = "bus back nav btn SRP click";
    String BUS_BCK_NAV_BTN_SEATMAP_CLICK = "bus back nav btn seat map click";
    String BUS_BCK_NAV_BTN_REVIEW_CLICK = "bus back nav btn review click";

    /**
     * 'bus departure date' differs from DEPARTURE_DATE's 'bus_departure_date' only in spaces
     * versus underscores, so the two are unrelated strings.
     */
    String BUS_DEPARTURE_DATE = "bus departure date";

    //Train GTM Event
    String TRAIN_BCK_NAV_BTN_ORG_CLICK = "Train back nav btn origin click";
    String TRAIN_BCK_NAV_BTN_AVAILABILITY_CLICK = "Train back nav btn availability click";
    String TRAIN_BCK_NAV_BTN_TRAVELLER_DETAIL_CLICK = "Train back nav btn traveller detail";
    String TRAIN_BCK_NAV_BTN_TRAVELLER_LIST = "Train back nav btn traveller list";
    String TRAIN_BCK_NAV_BTN_RESERVATION_PREF = "Train back nav btn reservation pref";
    /**
     * Unlike its siblings, this value does not follow the 'Train back nav btn' pattern and reads
     * 'train review page navigation back', matching the review page values above.
     */
    String TRAIN_BCK_NAV_BTN_REVIEW_CLICK = "train review page navigation back";
    String TRAIN_BCK_NAV_BTN_DEST_CLICK = "Train back nav btn destination click";
    String TRAIN_BCK_NAV_BTN_SRP_CLICK = "Train back nav btn SRP click";
}
