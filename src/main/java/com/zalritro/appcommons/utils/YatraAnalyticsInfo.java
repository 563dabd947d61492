/*
 * Supplies named String constants for other code to read: key names, page names, action labels,
 * category labels and product labels for hotel, home stay, flight, payment, bus, train, login,
 * activity, holidays, deals, cars and booking-history screens. The interface declares no methods
 * and holds no mutable state, so nothing here runs and no call order applies. Every field is
 * implicitly public, static and final. Each value is a compile-time constant, so Java copies it as
 * a literal into any class that reads it, and a changed value reaches that class only when that
 * class is rebuilt.
 */
package com.zalritro.appcommons.utils;

/**
 * A class that implements this interface can use every constant by its bare name; any other class
 * reads them with the interface name as qualifier. Both forms give the same String, because each
 * field has a single fixed value.
 */
public interface YatraAnalyticsInfo {
    String LOGIN_SCREEN_ACTION="Login Screen";
    String REGISTER_SCREEN_ACTION="Register Screen";

    String HOTEL_ON_SEARCH_CLICK="Hotel Search Click";
    /**
     * This constant and the five after it make up the key-name group. Their values are lower case
     * with underscores, unlike most labels further down. Only the key side of a pair is defined
     * here, and whatever is stored under a key comes from the caller. Keys are matched as exact
     * strings, so each value must stay exactly as written.
     */
    String KEYS_ACTION="method_name";
    String KEYS_EVENT_CATEGORY="event_category";
    String KEYS_EVENT_ACTION="event_action";
    String KEYS_EVENT_LABEL="event_label";
    String KEYS_LOB="prodcut_name";
    String KEYS_PAGE="activity_name";

    /**
     * Page constants such as this one hold text in the form of a class name, but they are plain
     * strings and not Class references, so renaming any class leaves them unchanged. For example,
     * HOTEL_RESULTS_MAP_PAGE is this value with Map appended. equals treats it as a separate page,
     * while startsWith with this value matches both.
     */
    String HOTEL_RESULTS_PAGE="HotelSearchResultsActivity";
    String HOTEL_RESULTS_MAP_PAGE="HotelSearchResultsActivityMap";
    String HOTEL_PAY_CLICK="Pay Hotel";
    String HOTEL_PAYMENT_CLICK="Hotel Payment Click";
    String HOTEL_RESULT_FETCH_PAGE="HotelResultFetcherActivity";
    String HOTEL_PAYMENT="Hotel Payment";
    String HOTEL_PAYMENT_PAGE="HotelPaymentOptionsActivity";
    String HOTEL_BOOKING_PAGE = "HotelBookingActivity";
    String HOTEL_PAX_PAGE = "HotelPassengerActivity";
    String HOTEL_REVIEW_PAGE = "HotelReviewActivity";
    String HOME_PAGE="HomeActivity";
    String HOTEL_SORT_CLICK="Hotel Sort Click";
    /**
     * Unlike its neighbours, this value is lower case with underscores. String.equals is
     * case-sensitive, so the text hotel_filter_page matches it, while Hotel_Filter_Page does not.
     */
    String HOTEL_FILTER_PAGE="hotel_filter_page";
    String HOTEL_FILTER_PRICE_RANGE="Hotel Filter Price Range";
    String HOTEL_FILTER_TRIPADVISOR_RATING_CLICK="Hotel Filter TripAdvisor Rating Click";
    String HOTEL_FILTER_STAR_RATING_CLICK="Hotel Filter Star Rating Click";
    String HOTEL_FILTER_HOTEL_LOCATIONS_CLICK = "Hotel Filter Hotel Locations Btn Click";
    String HOTEL_FILTER_HOTEL_AMENITIES_CLICK = "Hotel Filter Hotel Amenities Btn Click";
    String HOTEL_FILTER_HOTEL_INCLUSIONS_CLICK = "Hotel Filter Hotel Inclusions Btn Click";
    String HOTEL_FILTER_RESET_BUTTON_CLICK = "Hotel Filter Reset Btn Click";
    String HOTEL_FILTER_APPLY_BUTTON_CLICK = "Hotel Filter Apply Btn Click";
    String HOTEL_FILTER_BACK_BUTTON_CLICK = "Hotel Filter Back Btn Click";
    String HOTEL_LOGIN_TYPE_SELECT = "HotelLoginTypeSelect";
    String HOTEL_FARE_BREAKUP_ICON_CLICK = "HotelFareBreakupIconClick";
    String HOTEL_REVIEW_ITINERARY_CLICK = "HotelReviewItineraryClick";
    String HOTEL_CALL_CLICK = "HotelCallClick";
    /**
     * This value and the next are single words, Breakfast and Wifi, rather than phrases ending in
     * Click. A caller that picks out click labels by their suffix will not find these two.
     */
    String HOTEL_BREAKFAST_CLICK = "Breakfast";
    String HOTEL_WIFI_CLICK = "Wifi";

    /**
     * The home stay search-result labels follow the hotel search-result labels further down, with
     * Home Stay inserted, which keeps the two sets distinct. For example, this value is Hotels
     * Home Stay Search Nav Btn Click, while HOTEL_SEARCH_RESULT_NAV_CLICK is Hotel Search Nav Btn
     * Click, so equals never treats one as the other.
     */
    String HOTELS_HOME_STAY_SEARCH_RESULT_NAV_CLICK = "Hotels Home Stay Search Nav Btn Click";
    String HOTELS_HOME_STAY_SEARCH_RESULT_LIST_VIEW_CLICK = "Hotels Home Stay Search list View Click";
    String HOTELS_HOME_STAY_SEARCH_RESULT_MAP_VIEW_CLICK = "Hotels Home Stay Search Map View Click";
    String HOTELS_HOME_STAY_SEARCH_RESULT_HOTEL_SHORTLIST_VIEW_CLICK = "Hotels Home Stay Search Hotel Shortlist View Click";
    String HOTELS_HOME_STAY_SEARCH_RESULT_FILTER_VIEW_CLICK = "Hotels Home Stay Search filter View Click";

    String HOTELS_HOME_STAY_DETAIL_NAV_CLICK = "Hotels Home Stay Detail Nav Btn Click";
    String HOTELS_HOME_STAY_DETAIL_VIEW_ON_MAP_BTN_CLICK = "Hotels Home Stay Detail View On Map Btn Click";
    String HOTELS_HOME_STAY_DETAIL_MAP_RESULT_NAV_CLICK = "Hotels Home Stay Detail Map Nav Btn Click";
    String HOTELS_HOME_STAY_DETAIL_READ_MORE_REVIEW_BTN_CLICK = "Hotels Home Stay Detail Read More Review Btn Click";
    String HOTELS_HOME_STAY_DETAIL_SHARE_BTN_CLICK = "Hotels Home Stay Detail Share Btn Click";
    String HOTELS_HOME_STAY_DETAIL_HOTEL_OVERVIEW_BTN_CLICK = "Hotels Home Stay Detail Hotel Overview Btn Click";
    String HOTELS_HOME_STAY_DETAIL_THINGS_TO_NOTE_READ_MORE_BTN_CLICK = "Hotel Home Stay Detail Things to note Read More Btn Click";
    String HOTELS_HOME_STAY_DETAIL_NO_ROOM_FOUND = "Hotels Home Stay Detail No Room Found";
    String HOTELS_HOME_STAY_DETAIL_SELECT_ROOM_BTN_CLICK = "Hotels Home Stay Detail Select Room Btn Click";

    /**
     * These three home stay values, and the review ones after them, differ from the hotel review
     * and select labels only by the added words, so a check with contains("Review Nav Btn Click")
     * matches both HOTELS_HOME_STAY_REVIEW_NAV_CLICK and HOTEL_REVIEW_NAV_CLICK.
     */
    String HOTELS_HOME_STAY_SELECT_CLICK = "Hotels Home Stay Select Click";
    String HOTELS_HOME_STAY_SORT_CLICK = "Hotels Home Stay Sort Click";
    String HOTELS_HOME_STAY_REVIEW_NAV_CLICK = "Hotels Home Stay Review Nav Btn Click";
    String HOTELS_HOME_STAY_REVIEW_INCLSION_AND_POLICY_VIEW_CLICK = "Hotels Home Stay Review Inclusion And Policy Btn Click";
    String HOTELS_HOME_STAY_REVIEW_PROCEED_VIEW_CLICK = "Hotels Home Stay Review Proceed Btn Click";


    /**
     * The flight group mixes lower-case phrases, underscored words and camel-case names. Each is
     * compared as written, so FLIGHT_PAYMENT (flight payment) and FLIGHT_PAYMENT_STATUS (Flight
     * payment status) differ in both case and length. A case-sensitive startsWith with the first
     * does not match the second.
     */
    String FLIGHT_BASE_PAGE = "flight base page";
    String FLIGHT_RECENT_SEARCH_CLICK = "Flight_recent_search_click";
    String FLIGHT_STATUS_SEARCH_CLICK = "Flight_status_search_click";
    String FLIGHT_VOICE_SEARCH_PAGE = "SpeechToTextConvertorActivity";
    String FLIGHT_VOICE_SEARCH_SUCCESS = "Flight_Voice_search_success";
    String FLIGHT_VOICE_SEARCH_FAILURE = "Flight_Voice_search_failure";
    String FLIGHT_VOICE_SEARCH_CLICK = "Flight_Voice_search_click";
    String FLIGHT_CALL_RECENT_SEARCH_CLICK = "Flight call Recent Search click";
    String FLIGHT_RECEIVED_RESULTS = "Flight received results";
    String FLIGHT_BOOKING_PAGE = "FlightBookingActivity";
    String FLIGHT_PAX_PAGE = "PassengerActivity";
    String FLIGHT_ERROR_MESSAGE = "No flights Found";
    String FLIGHT_RESULTS_PAGE = "FlightSearchResultsActivity";
    String FLIGHT_WEB_CHECKIN_PAGE = "Flight Web Check-in";
    String FLIGHT_SHARE_WEB_CHECKIN_PAGE = "Flight Share Web Check-in";
    String FLIGHT_PAYMENT = "flight payment";
    String FLIGHT_PAYMENT_STATUS = "Flight payment status";
    String FLIGHT_LOGIN_TYPE_SELECT = "FlightLoginTypeSelect";
    String FLIGHT_PAY_CLICK = "flight pay btn click";
    /**
     * This value is the same as HOTEL_CONFIRM_PAGE and ACTIVITY_CONFIRM_PAGE. A reader comparing
     * strings cannot tell which of the three was passed, and since all three are constants with
     * equal values, Java rejects any switch that uses two of them as case labels.
     */
    String FLIGHT_CONFIRM_PAGE = "TicketConfirmedActivity";
    String FLIGHT_CONFIRM_VALUES = "flight confirm values";
    String FLIGHT_CONFIRM_PAGE_TRACKING = "FlightConfirmPageTracking";
    String FLIGHT_REVIEW_PAGE = "FlightReviewActivity";
    String FLIGHT_ONPROCEED_CLICK = "FlightProceedClick";
    String FLIGHT_STATUS_PAGE = "statusByFlightNoActivity";
    String FLIGHT_INT_RESULTS_PAGE = "InternationalFlightSearchResultsActivity";
    String FLIGHT_NAV_BTN_CLICK = "FlightNavBtnClick";
    String FLIGHT_SEARCH_CLICK = "FlightSearchClick";
    String FLIGHT_REVIEW_FARE_POP_UP="FlightReviewFareIncreaseDecrease";
    String FLIGHT_REVIEW_FARE_POP_UP_CLICK="FlightReviewFareIncreaseDecreaseClick";
    String FLIGHT_REVIEW_INSUARANCE_POP_UP_CLICK="FlightReviewInsuaranceIncreaseDecreaseClick";
    String FLIGHT_REVIEW_ITINERARY_CLICK="FlightReviewItineraryClick";
    String FLIGHT_SELECT_CLICK="FlightSelectClick";
    String FLIGHT_SELECT_CLICK_ONEWAY="FlightOneWaySelectClick";
    String FLIGHT_SORT_ITEM_CLICK="FlightSortItemClick";
    String FLIGHT_SRP_DATE_SLIDER_CLICK="flightSRPDateSliderClick";
    String FLIGHT_FB_SHARE_CLICK="FlightFBShareClick";
    String FLIGHT_STATS_CLICK="FlightStatsClick";
    String FLIGHT_PARTIAL_PAYMENT_CLICK="FlightPartialPaymentClick";
    String FLIGHT_PAYMENT_STOREDCARD_CLICK="FlightPaymentStoredcardClick";
    String FLIGHT_PAYMENT_CARD_CLICK="FlightPaymentCardClick";
    String WEB_CHECKIN_CLICK="WebCheckinClick";
    String SHARE_WEB_CHECKIN_CLICK="ShareWebCheckinClick";
    String FLIGHT_GRAPH_CLICK="flightGraphClick";
    String FLIGHT_SPECIAL_RETURN_CLICK="FlightSpecialReturnClick";
    String FLIGHT_SPECIAL_RETURN_ALL_CLICK="FlightSpecialReturnAllClick";
    String FLIGHT_FARE_BREAKUP_ICON_CLICK="FlightFareBreakupIconClick";
    String FLIGHT_DIRECT_ONLY_CLICK="flightDirectOnlyClick";
    /**
     * This value is the last part of HOTEL_PAYMENT_PAGE and ACTIVITY_PAYMENT_PAGE.
     * endsWith("PaymentOptionsActivity") therefore matches all three page values, while equals
     * matches only this one.
     */
    String PAYMENT_PAGE="PaymentOptionsActivity";
    String FLIGHT_REFUNDABLE_ONLY_CLICK="flightRefundableOnlyClick";
    String FLIGHT_ECOMMERCE_TRACK_PRODUCT = "FlightEcommerceTrackProduct";
    String FLIGHT_ECOMMERCE_TRACK_TRANSACTION = "FlightEcommerceTrackTransaction";
    String FLIGHT_RESULT_FETCH_PAGE="FlightResultFetchActivity";
    String FLIGHT_REVIEW_TRIP_DETAILS ="Flight Review Trip Details";
    String FLIGHT_CONFIRMATION_PAGE="Flight Confirmation Page";
    String FLIGHT_REDEEM_VALUES="Flight Redeem values";
    String FLIGHT_CANCEL_REDEEMPATION_VALUES="Flight Cancel Redeem values";
    String FLIGHT_FILTER_QUERY="FlightFilterQuery";
    String FLIGHT_SELECT_ROUNDTRIP_ITEM="FlightIntRoundTripFlightSelect";
    String FLIGHT_FARE_RULES="Flight Fare Rules";
    String FLIGHT_PROMOCODE="Flight PromoCode";
    String FLIGHT_ON_ACTIVITY_CREATE="Flight OnActivity Create";
    String FLIGHT_DEPART_SORT_CLICK = "Flight Depart Sort Click";
    String FLIGHT_BAGGAGE_CLICK = "FlightBaggageClick";
    String FLIGHT_LOCATION_SEARCH_ACTIVITY = "Flight Location Search Activity";
    String FLIGHT_BOOKING_CONFIRM = "Flight Booking Confirm";
    String FLIGHT_ADD_PAX = "flight add pax";
    String FLIGHT_SEARCH_DATE="FlightSearchForDate";
    String FLIGHT_SEARCH_ROUNDTRIP="FlightRoundTripSearch";

    /**
     * The three constants after this one each start with this exact value and add a suffix.
     * startsWith(PAYMENT_WEBVIEW_PAGE) is therefore true for all four, so a reader that wants just
     * the base page has to use equals.
     */
    String PAYMENT_WEBVIEW_PAGE = "Payment Webview Page";
    String PAYMENT_WEBVIEW_PAGE_OPEN = "Payment Webview Page Open";
    String PAYMENT_WEBVIEW_PAGE_CLOSE = "Payment Webview Page Close";
    String PAYMENT_WEBVIEW_PAGE_BACK_BUTTON_PRESSED = "Payment Webview Page Back Button Pressed";

    /**
     * BUS_PAGE (Bus page) and BUS_BASE_PAGE (Bus Base Page) are separate values, and equals keeps
     * them apart. Several bus labels here are lower case, while PRODUCT_BUS further down is the
     * capitalised word Bus.
     */
    String BUS_PAGE = "Bus page";
    String BUS_CALL_RECENT_SEARCH_CLICK = "bus call recent search click";
    String BUS_MENU_ITEM_CLICK = "bus menu item click";
    String BUS_NAV_BTN_CLICK = "bus nav btn click";
    String BUS_SEARCH_FLIGHT_CLICK = "Bus Search flight click";
    String BUS_CLEAR_RECENT_SEARCH = "bus clear recent search";
    String BUS_ONRESUME = "Bus OnResume";
    String BUS_BASE_PAGE = "Bus Base Page";
    String BUS_LOCATION_SEARCH_ACTIVITY = "Bus Location Search Activity";
    String BUS_WEB_VIEW_PAGE = "Bus Web View page";
    String BUS_TRIP_TYPE_CLICK = "bus trip type click";

    /**
     * This block adds the hotel result, confirmation, redeem and promo labels. HOTEL_CONFIRM_PAGE
     * inside it has the same value as the flight and activity confirm pages, so that page name
     * alone cannot separate the three lines of business.
     */
    String HOTEL_RESULTS_QUERY="Hotel Results Query";
    String HOTEL_RECEIVED_RESULTS="Hotel received results";
    String HOTEL_CONFIRM_PAGE="TicketConfirmedActivity";
    String HOTEL_CONFIRM_VALUES="Hotel Confirm values";
    String HOTEL_CONFIRM_PAGE_TRACKING="Hotel Confirm Page Tracking";
    String HOTEL_CONFIRM_PAGE_TRACKING_PRODUCT="Hotel Confirm Page Tracking product";
    String HOTEL_CONFIRM_PAGE_TRACKING_TRANSACTION="Hotel Confirm Page Tracking Transaction";
    String HOTEL_CONFIRMATION_PAGE="Hotel Confirmation Page";
    String HOTEL_BOOKING_CONFIRM="Hotel Booking Confirm";
    String HOTEL_BOOK_CLICK="HotelBookClick";
    String HOTEL_REDEEM_VALUES="Hotel Redeem values";
    String HOTEL_CANCEL_REDEEMPATION_VALUES="Hotel Cancel Redeem values";
    String HOTEL_BASE_PAGE = "Hotel base page";
    String HOTEL_ADD_PAX_CLICK="Hotel add pax click";
    String HOTEL_PROMOCODE="Hotel Promo Code";
    String HOTEL_PROMOCODE_APPLIED="Hotel Promo Code applied";
    String HOTEL_BOOK_DETAILS="Hotel Book Details";
    String HOTEL_RECENT_SEARCH_CLICK="Hotel Recent Search click";
    String HOTEL_CARD_CLICK="Hotel Card Click";
    String HOTEL_MASTER_PAX_SELECT="Hotel Master Pax Select";
    String HOTEL_SEARCH_REQUEST="Hotel Search Request";
    String HOTEL_ON_RESUME="Hotel on Resume";
    String HOTEL_ON_CREATE="HotelResultFetcherOnCreate";
    String HOTEL_SEARCH_DONE="Hotel Search Done";
    String HOTEL_LOCATION_SEARCH_ACTIVITY="Hotel Location Search Activity";
    String HOTEL_ON_NEAR_TONIGHT_CLICK="Hotels Near Me ToNight";
    String HOTEL_NAV_BTN_CLICK = "Hotel Nav Btn Click";
    String HOTEL_LIST_ITEM_CLICK = "Hotel Results list item click";
    String HOTEL_CURRENT_SORT_VIEWID="Hotel current sort view Id";
    String HOTEL_SELECT_CLICK="Hotel Select Click";



    /**
     * The runs of spaces before the equals signs in this block are outside the string literals, so
     * no value carries padding. This value is exactly Hotel Search Nav Btn Click.
     */
    String HOTEL_SEARCH_RESULT_NAV_CLICK             = "Hotel Search Nav Btn Click";
    String HOTEL_SEARCH_RESULT_LIST_VIEW_CLICK       = "Hotel Search list View Click";
    String HOTEL_SEARCH_RESULT_MAP_VIEW_CLICK        = "Hotel Search Map View Click";
    String HOTEL_SEARCH_RESULT_SEARCH_ICON_CLICK     = "Hotel Search Nav Search btn Click";
    String HOTEL_SEARCH_RESULT_SHORTLIST_ICON_CLICK  = "Hotel Search Nav Shortlist btn Click";

    String HOTEL_SEARCH_RESULT_ALL_HOTEL_CLICK           = "Hotel Search All Hotel Click";
    String HOTEL_SEARCH_RESULT_DEAL_VIEW_CLICK           = "Hotel Search Deal View Click";
    String HOTEL_SEARCH_RESULT_HOME_STAY_CLICK           = "Hotel Search Home Stay Click";
    String HOTEL_SEARCH_RESULT_HOTEL_SHORTLIST_VIEW_CLICK= "Hotel Search Hotel Shortlist View Click";
    String HOTEL_SEARCH_RESULT_FILTER_VIEW_CLICK         = "Hotel Search filter View Click";

    /**
     * The hotel detail labels all begin with Hotel Detail, so startsWith("Hotel Detail") matches
     * every one of them, including HOTEL_DETAIL_PAGE's neighbours. It does not match
     * HOTEL_DETAIL_PAGE itself, whose value is HotelDetailActivity without a space.
     */
    String HOTEL_DETAIL_NAV_CLICK                        = "Hotel Detail Nav Btn Click";
    String HOTEL_DETAIL_VIEW_ON_MAP_BTN_CLICK            = "Hotel Detail View On Map Btn Click";
    String HOTEL_DETAIL_MAP_RESULT_NAV_CLICK             = "Hotel Detail Map Nav Btn Click";
    String HOTEL_DETAIL_READ_MORE_REVIEW_BTN_CLICK       = "Hotel Detail Read More Review Btn Click";
    String HOTEL_DETAIL_SHARE_BTN_CLICK                  = "Hotel Detail Share Btn Click";
    String HOTEL_DETAIL_HOTEL_OVERVIEW_BTN_CLICK         = "Hotel Detail Hotel Overview Btn Click";
    String HOTEL_DETAIL_NO_ROOM_FOUND                    = "Hotel Detail No Room Found";
    String HOTEL_DETAIL_SELECT_ROOM_BTN_CLICK            = "Hotel Detail Select Room Btn Click";
    String HOTEL_DETAIL_AMENITIES_VIEW_ALL_BTN_CLICK     = "Hotel Detail Amenities View All Btn Click";
    String HOTEL_DETAIL_LANDMARKS_VIEW_MORE_BTN_CLICK    = "Hotel Detail Landmark View More Btn Click";
    String HOTEL_DETAIL_HOTEL_POLICIES_READ_MORE_BTN_CLICK    = "Hotel Detail Hotel Policies Read More Btn Click";
    String HOTEL_DETAIL_MODIFY_CHECK_IN_AND_CHECK_OUT_BTN_CLICK = "Hotel Detail Modify Check In And Check Out Btn Click";
    String HOTEL_SHORTLIST_PAGE = "HotelShortlistFragment";

    String HOTEL_DETAIL_PAGE= "HotelDetailActivity";
    String HOTEL_SHORTLIST_RESULT_NAV_CLICK = "Hotel Shortlist Nav Btn Click";
    String HOTEL_SHORTLIST_RESULT_SELECT_CLICK = "Hotel Shortlist Result Select Click";
    String HOTEL_DETAIL_MAP_PAGE="HotelMapActivity";
    String HOTEL_SHARE_CLICK="Hotel Share Click";
    String HOTEL_DETAIL_VIEWED="Hotel Detail Viewed";
    String HOTEL_REVIEW_NAV_CLICK = "Hotel Review Nav Btn Click";
    String HOTEL_REVIEW_INCLSION_AND_POLICY_VIEW_CLICK = "Hotel Review Inclusion And Policy Btn Click";
    String HOTEL_REVIEW_PROCEED_VIEW_CLICK = "Hotel Review Proceed Btn Click";

    String HOTEL_SELECT_ROOM_PAGE = "HotelSelectRoomActivity";
    String HOTEL_SELECT_ROOM_NAV_CLICK = "Hotel Select Room Nav Btn Click";
    String HOTEL_SELECT_ROOM_OVERVIEW_VIEW_CLICK = "Hotel Select Room Overview Btn Click";
    String HOTEL_SELECT_ROOM_VIEW_ALL_CLICK = "Hotel Select Room View All Btn Click";
    String HOTEL_SELECT_BOOK_ROOM_VIEW_CLICK = "Hotel Select Book Room Btn Click";
    String HOTEL_SELECT_CANCELLATION_POLICY_VIEW_CLICK = "Hotel Select Cancellation Policy Btn Click";

    String HOTEL_BOOKING_CHECK_IN_VIEW_CLICK = "Hotel Booking Check In Btn Click";
    String HOTEL_BOOKING_CHECK_OUT_VIEW_CLICK = "Hotel Booking Check Out Btn Click";
    String HOTEL_BOOKING_DESTINATION_VIEW_CLICK = "Hotel Booking Destination Btn Click";
    String HOTEL_BOOKING_SEARCH_ME_TONIGHT_VIEW_CLICK = "Hotel Booking Search Me Tonight Btn Click";
    String HOTEL_BOOKING_ROOM_SELECTION_VIEW_CLICK = "Hotel Booking Room Selection Btn Click";
    String HOTEL_BOOKING_HOTEL_SEARCH_VIEW_CLICK = "Hotel Booking Hotel Search Btn Click";
    String HOTEL_BOOKING_RECENT_SEARCH_VIEW_CLICK = "Hotel Booking Recent Search Btn Click";

    /**
     * The three MISC values are single lower-case words, unlike the title-case login labels that
     * follow.
     */
    String MISC_LOGIN="login";
    String MISC_LOGOUT="logout";
    String MISC_SIGNUP="signup";

    String CHECK_BOOKING_DETAILS="Check Booking Details";
    String SEARCH_FLIGHTS="Search Flights";
    String AUTOFILL_VIA_TRUECALLER="Autofill via Truecaller";
    String REGISTRATION_SUCCESSFUL="Registration Successful";
    String FACEBOOK_LOGIN="Facebook Login";
    String LOGIN_USING_YATRA="Login Using Yatra";
    /**
     * SHOW_PASSWORD and LOGIN_SHOW_PASSWORD hold the same text, as do HIDE_PASSWORD and
     * LOGIN_HIDE_PASSWORD, so equals treats each pair as one label. FORGET_PASSWORD and
     * LOGIN_FORGOT_PASSWORD hold different words and stay distinct.
     */
    String SHOW_PASSWORD="Show Password";
    String HIDE_PASSWORD="Hide Password";
    String FORGET_PASSWORD="Forget Password";
    String LOGIN_To_YATRA="Login To Yatra";
    String INVALID_UN_PWD="Invalid UserName and Password";
    String REGISTER_WITH_YATRA_CLICK="Register With Yatra Click";
    String LOGIN_SHOW_PASSWORD="Show Password";
    String LOGIN_HIDE_PASSWORD="Hide Password";
    String LOGIN_FORGOT_PASSWORD="Forgot Password";
    String LOGIN_WITH_FACEBOOK="Login With Facebook";
    /**
     * The ampersand here, like the one in PRODUCT_DEALS, is an ordinary character that needs no
     * escape inside a Java string literal.
     */
    String LOGIN_T_AND_C="T&C Click";
    String LOGIN_PRIVACY_POLICY="Privacy Policy Click";
    String LOGIN_CHECK_BOOKINGS_DETAILS="Check Bookings Details";
    String LOGIN_MODULE="Login Module";
    /**
     * LOGIN_MODULE, this value and MYBOOKING_LOGIN_EVENT_CATEGORY all begin with Login Module.
     * startsWith(LOGIN_MODULE) is therefore true for all three, and only equals tells them apart.
     */
    String LOGIN_EVENT_CATEGORY="Login Module Home Page";

    String LOGIN_COMMON_PAGE = "LoginCommonPage";
    String LOGIN_PAGE = "LoginPage";

    String HOLIDAYS_PACKAGE_CLICK="holidays package click";
    String HOLIDAYS_BASE_PAGE = "Holidays Base page";
    String HOLIDAYS_CONTACT_YATRA = "contact holidays yatra";
    String HOLIDAYS_ENQUIRY_FORM = "holidays enquiry form";
    String HOLIDAYS_LOCATION_SEARCH_ACTIVITY = "Holidays Location Search Activity";

    /**
     * The LOGIN_CATEGORY_ values name the flow or page around the login step, as in Flight Flow or
     * My Booking. Each one is a distinct, title-case phrase.
     */
    String LOGIN_CATEGORY_CAB="Cab Flow";
    String LOGIN_CATEGORY_HOTEL="Hotel Flow";
    String LOGIN_CATEGORY_HOME_PAGE="Home Page";
    String LOGIN_CATEGORY_FLIGHT="Flight Flow";
    String LOGIN_CATEGORY_ACTIVITY="Activity Flow";
    String LOGIN_CATEGORY_MY_BOOKING="My Booking";

    String TRAINS_BASE_PAGE = "trains base page";
    String TRAINS_SEARCH_CLICK = "Trains search click";
    String TRAINS_NAV_BTN_CLICK = "Trains Nav Btn Click";
    String TRAINS_SEARCH_PAGE = "trains search page";
    String TRAINS_ON_RESUME_PAGE = "trains OnResume page";
    String TRAINS_PNR_DETAILS_PAGE = "trains Pnr Details page";
    String TRAINS_STATUS_DESCRPTIONS_PAGE = "trains status Description page";



    //activities
    String ACTIVITY_BASE_PAGE="Activity base page";
    /**
     * The activity page values follow the same class-name form as the hotel and flight pages.
     * ACTIVITY_CONFIRM_PAGE below repeats the shared confirm-page value.
     */
    String ACTIVITY_RESULTS_PAGE="ActivitySearchResultsActivity";
    String ACTIVITY_DETAILS_PAGE="ActivityDetailsActivity";
    String ACTIVITY_BOOKING_PAGE="ActivityBookingActivity";
    String ACTIVITY_PAX_PAGE="ActivityPassengerActivity";
    String ACTIVITY_REVIEW_PAGE="ActivityReviewActivity";
    String ACTIVITY_PAYMENT_PAGE="ActivityPaymentOptionsActivity";
    String ACTIVITY_CONFIRM_PAGE="TicketConfirmedActivity";
    String ACTIVITY_CLICK="ActivityClick";

    String ACTIVITIES_CLICK="activities_click";
    /**
     * The ACTIVITIES_KEY_ values are camel-case words without spaces or underscores. They form a
     * second key group, separate from the underscored KEYS_ constants near the top, and their
     * values do not overlap with them.
     */
    String ACTIVITIES_KEY_CHOSEN_CITY="ChosenCity";
    String ACTIVITIES_KEY_CHOSEN_ACTIVITY="ChosenActivity";
    String ACTIVITIES_KEY_PRODUCT_TYPE_CHOSEN="ProductType";
    String ACTIVITIES_KEY_FILTER_CATEGORY_CHOSEN="FilterCategory";
    String ACTIVITIES_KEY_PRICE_RANGE_CLICKED="PriceRange";
    String ACTIVITIES_KEY_PAYMENT_OPTION_CHOSEN="PaymentOptionChosen";
    String ACTIVITY_RESULT_FETCH_PAGE="ActivityResultFetcherActivity";
    String ACTIVITY_PRODUCT_TYPE_PAGE="ActivityProductTypePage";
    String ACTIVITY_FILTERS_PAGE="ActivityFiltersPage";
    String ACTIVITY_BOOK_CLICK="ActivityBookClick";
    String DATE_PICKER_CALENDAR="DatePickerCalendar";

    /**
     * The product labels differ in case: flights, hotels and trains are lower case, while Bus,
     * Cars and Common are capitalised. Since equals is case-sensitive, the text bus does not match
     * PRODUCT_BUS, while equalsIgnoreCase does. PRODUCT_DEALS contains spaces and an ampersand.
     */
    String PRODUCT_COMMON ="Common";
    String PRODUCT_FLIGHTS ="flights";
    String PRODUCT_HOTELS ="hotels";
    String PRODUCT_TRAINS ="trains";
    String PRODUCT_BUS ="Bus";
    String PRODUCT_ACTIVITIES ="activities";
    String PRODUCT_DEALS = "Offers & Discounts";
    String PRODUCT_HOLIDAYS ="holidays";
    String PRODUCT_CARS ="Cars";
    String PRODUCT_MYBOOKINGS = "mybookings";
    String PRODUCT_FLIGHT_STATUS = "flight_status";
    String PRODUCT_ERROR = "Error";


    String NEARBY_CITY_CLICK="NearbyCityClick";
    String SEE_ALL_NEARBY_ACTIVITIES="SeeNearbyActivities";
    String YATRA_MINI_BANNER_CLICK="YatraMiniBannerClick";
    String SEARCH_BAR_CLICK="SearchBarClick";
    String PAYMENT_OPTION_CLICK="PaymentOptionClick";

    String YATRA_MINI_PAGE="YatraMini";

    String YATRA_TRAIN_PROMOTION_CLICK="YatraTrainPromotionClick";
    String YATRA_BUS_PROMOTION_CLICK="YatraBusesPromotionClick";

    /**
     * These generic filter and booking click labels carry no product prefix, so they do not show
     * which product a click came from. Any product has to be sent alongside them.
     */
    String FILTERS_CATEGORY_CLICK="FiltersCategoryClick";
    String USE_FILTERS_CLICK="UseFilters";
    String CLOSE_FILTERS_CLICK="CloseFiltersClick";
    String RESET_FILTERS_CLICK="ResetFiltersClick";
    String APPLY_FILTERS_CLICK="ApplyFiltersClick";
    String PRICE_RANGE_CLICK="PriceRangeClick";
    String PRODUCT_TYPE_CHOSEN_CLICK="ProductTypeChosenClick";
    String CHECK_AVAILABILITY_CLICK="CheckAvaialabilityClick";
    String DESCRIPTION_DETAILS_CLICK="DescriptionDetailsClick";
    String FARE_BREAKUP_CLICK="FareBreakupClick";
    String PAY_SECURELY_CLICK="PaySecurelyClick";
    /**
     * Go by the value, not the name: this constant holds ReadMoreClick, so a reader matching that
     * text lands on this constant.
     */
    String ADDITIONAL_INFO_CLICK="ReadMoreClick";
    String BOOK_NOW_CLICK="BookNowClick";
    String BACK_CLICK="BackClick";
    String BE_OFFER_CARD_CLICK="BEOfferCardClick";

    String HOME_ITEM_CLICK="HomeItemClick";
    String HOME_SECONDARY_ITEM_CLICK="SecondaryItemClick";

    String HOME_WIDGET_CLICK="HomeWidgetClick";
    /**
     * HOME_RATE_CLICK (RateClick) and RATE_US_CLICK (rate_us_click) differ in case and
     * punctuation, so equals treats them as two separate labels.
     */
    String HOME_RATE_CLICK="RateClick";
    String HOME_ON_FEEDBACK_CLICK="FeedbackClick";
    String HOME_ON_REGISTER_CLICK="RegisterClick";
    String HOME_SETTINGS_OPEN="SettingsOpen";
    String HOME_SHARE_EMAIL_CLICK="ShareEmailClick";
    String HOME_SERVICE_SUCCESS="HomeOnServiceSuccess";
    String HOME_CALL_OPTION_CLICK ="CallOptionClick";

    String HOME_HOTEL_RECENT_SELECTION_ACTION="HotelRecentSelections";
    String HOME_FLIGHT_RECENT_SELECTION_ACTION="FlightRecentSelections";

    /**
     * This block uses lower-case underscored values, apart from ECASH_APPLY, which is a spaced
     * phrase.
     */
    String APP_MENU_CLICK="app_menu_click";
    String APP_UPGRADE_EVENT="app_upgrade_event";
    String RATE_US_CLICK="rate_us_click";
    String HELP_CENTRE_EXPANDED="help_centre_expanded";
    String HELP_CENTRE_COLLAPSED="help_centre_collapsed";
    String NOTIFICATICATION_CENTER="notification_center";
    String MY_ECASH="my_ecash";
    String MY_INVITE_EARN="my_invite_earn";
    String ECASH_APPLY="Ecash apply";

    String DEALS_BASE_PAGE = "Deals Base page";
    String DEALS_ONRESUME = "Deals onResume";
    String DEALS_NAV_BUTTON_CLICK = "Deals Nav Btn click";
    String HOLIDAYS_PAGE = "Holidays page";
    String HOLIDAYS_ONRESUME = "holidays on resume";
    String HOLIDAYS_NAV_BTN_CLICK = "holidays nav btn click";
    String HOLIDAYS_MENU_ITEM_CLICK = "holidays menu item click";
    /**
     * CARS_BASE_PAGE holds a class-name style value, like the other page constants. It is a plain
     * string and does not follow any class rename.
     */
    String CARS_BASE_PAGE = "CarBookingActivity";
    String CARS_PROCEED_BUTTON_CLICK = "Cars Proceed button click ";
    String CARS_PAYMENT = "Car payment";
    String CARS_PAYMENT_STATUS = "Car payment status";
    String CARS_BOOKING_DETAILS_PAGE = "BookingDetailsActivity";
    String CARS_BOOKING_DETAILS_STATUS = "Cars Booking Details status";


    /**
     * The my-bookings values begin with MyBookings in camel case, apart from
     * MYBOOKING_LOGIN_EVENT_CATEGORY, which belongs with the Login Module values.
     */
    String MYBOOKINGS_BASE_PAGE = "MyBookings Base page";
    String MYBOOKING_LOGIN_EVENT_CATEGORY = "Login Module My Booking";
    String MYBOOKINGS_FLIGHT_DETAILS_PAGE = "MyBookings Flight Details page";
    String MYBOOKINGS_BUS_DETAILS_PAGE = "MyBookings Bus Details page";
    String MYBOOKINGS_TRAIN_DETAILS_PAGE = "MyBookings Train Details page";
    String MYBOOKINGS_HOTEL_DETAILS_PAGE = "MyBookings Hotel Details page";
    String MYBOOKINGS_NAV_BUTTON_CLICK = "MyBookings Nav Btn Click";
    String MYBOOKINGS_UPCOMING_BUTTON_CLICK = "MyBookings UpComing Btn Click";
    String MYBOOKINGS_COMPLETED_BUTTON_CLICK = "MyBookings Completed Btn Click";
    String MYBOOKINGS_CANCELLED_BUTTON_CLICK = "MyBookings Cancelled Btn Click";
    String MYBOOKINGS_SYNC_BUTTON_CLICK = "MyBookings Sync Btn Click";
    String MYBOOKINGS_SEND_MAIL_BUTTON_CLICK = "MyBookings Send Mail Btn Click";
    String MYBOOKINGS_CANCEL_BUTTON_CLICK = "MyBookings Cancel Btn Click";

    /**
     * Interface fields are already public, static and final, so the explicit final on this and the
     * following constants changes nothing. These fields behave exactly like the unmarked ones
     * above.
     */
    final String CARS_BASE_TAB_NAV_OUTSTATION = "Cars Base Tab Outstation Nav";
    final String CARS_BASE_TAB_NAV_HOURY = "Cars Base Tab Hourly Nav";
    final String CARS_BASE_PICK_UP_LOCATION = "Cars Base Pick Up Location";
    final String CARS_BASE_CLICK_CAR_CATEGORY_HATCHBACK = "Cars Base Click Car Category HatchBack";
    final String CARS_BASE_CLICK_CAR_CATEGORY_SEDAN = "Cars Base Click Car Category Sedan";
    final String CARS_BASE_CLICK_CAR_CATEGORY_SUVMUV = "Cars Base Click Car Category Suv/Muv";
    final String CARS_BASE_CLICK_CAR_CATEGORY_VAN = "Cars Base Click Car Category Van";
    final String CARS_BOOKING_DETAILS_CLICK_ALL_POLICIES = "Cars Booking Details Click All Policies";
    final String CARS_BOOKING_DETAILS_BUTTON_CLICK_CANCEL_BOOKING = "Cars Booking Details Button Click Cancel Booking";
    final String CARS_BASE_TOOLBAR_BACK_NAV = "Cars Base Toolbar Back Nav";
    final String CARS_BASE_RADIO_SELECT_ONEWAY = "Cars Base Radio One Way";
    final String CARS_BASE_RADIO_SELECT_ROUND = "Cars Base Radio Round";
    final String CARS_BASE_RADIO_SELECT_MULTICITY = "Cars Base Radio Multicity";
    final String CARS_SELECT_END_LOCALITY_BUTTON_CLICK_PROCEED = "Cars Select End Locality Button Click Proceed";
    final String CARS_SELECT_END_LOCALITY_TOOLBAR_BACK_NAV = "Cars Select End Locality Toolbar Back Nav";
    /**
     * This value, ChangeCabProvider, is a short page name without an Activity suffix, unlike
     * CARS_ADDITIONAL_DETAILS_PAGE and CARS_REVIEW_BOOKING_DETAILS_PAGE.
     */
    final String CARS_CHANGE_CAB_PROVIDER_PAGE = "ChangeCabProvider";
    final String CARS_CHANGE_CAB_PROVIDER_CLICK_PROVIDER = "Cars Change Cab Provider Click Provider";
    final String CARS_BOOKING_DETAILS_ACTIVITY = "Cars Booking Details Activity";
    final String CARS_BOOKING_DETAILS_TOOLBAR_BACK_NAV = "Cars Booking Details Toolbar Back Nav";
    final String CARS_ADDITIONAL_DETAILS_PAGE = "AdditionalDetailsActivity";
    final String CARS_ADDITIONAL_DETAILS_TOOLBAR_BACK_NAV = "Cars Additional Details Toolbar Back Nav";
    final String CARS_ADDITIONAL_DETAILS_CHECKBOX_LUXURY_VEHICLE = "Cars Additional Details Checkbox Luxury Vehicle";
    final String CARS_ADDITIONAL_DETAILS_CHECKBOX_ROOF_CARRIER = "Cars Additional Details Checkbox Roof Carrier";
    final String CARS_ADDITIONAL_DETAILS_BUTTON_CLICK_PROCEED = "Cars Additional Details Button Click Proceed";
    /**
     * The review booking details labels each begin with Cars Review. startsWith("Cars Review")
     * matches all of them but not this page value, which is ReviewBookingDetailsActivity.
     */
    final String CARS_REVIEW_BOOKING_DETAILS_PAGE = "ReviewBookingDetailsActivity";
    final String CARS_REVIEW_BOOKING_DETAILS_TOOLBAR_BACK_NAV = "Cars Review BookingDetails Toolbar Back Nav";
    final String CARS_REVIEW_BOOKING_DETAILS_CLICK_CHOOSE_OTHER_CARS = "Cars Review Booking Details Click Choose Other Cars";
    final String CARS_REVIEW_BOOKING_DETAILS_CLICK_FARE_DETAILS = "Cars Review Booking Details Click Fare Details";
    final String CARS_REVIEW_BOOKING_DETAILS_CLICK_REFUND_POLICY = "Cars Review Booking Details Click Refund Policy";
    final String CARS_REVIEW_BOOKING_DETAILS_CLICK_VENDOR_TnC = "Cars Review Booking Details Click Vendor TnC";
    final String CARS_REVIEW_BOOKING_DETAILS_CLICK_YATRA_TnC = "Cars Review Booking Details Click Yatra TnC";
    final String CARS_REVIEW_BOOKING_DETAILS_CHECKBOX_TnC = "Cars Review Booking Details Checkbox Tnc";
    final String CARS_REVIEW_BOOKING_DETAILS_BUTTON_CLICK_PROCEED = "Cars Review Booking Details Button Click Proceed";

}
