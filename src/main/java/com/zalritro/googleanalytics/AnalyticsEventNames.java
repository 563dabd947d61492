/*
 * Declares a flat catalogue of string constants naming tracked screens, button clicks,
 * booking-funnel stages, flows, payment methods and event parameter keys, with no methods and no
 * state. Every field in an interface is implicitly public, static and final, so callers read them
 * as AnalyticsEventNames.x or, if their class implements the interface, unqualified. Each value is
 * a compile-time constant, which Java copies into every class that refers to it, so an edited
 * value only reaches a caller once that caller is recompiled. Several spelling styles sit side by
 * side (snake_case, CamelCase, space-separated title case, upper case), and nothing here converts
 * between them, so the exact text of the chosen constant is what a caller passes on.
 */
package com.zalritro.googleanalytics;

/**
 * Related constants are not kept together: the declaration order cycles through flight, hotel,
 * home stay, cab, bus, train, cars, payment and login entries row after row. To find a family,
 * search by field prefix (flight, hotel, homeStay, cab, bus, train, cars, etw, myBookings,
 * holidays) rather than scrolling to a block.
 */
public interface AnalyticsEventNames {

    /**
     * Recent-selection labels exist for flights here and for hotels in hotelRecentSelections, both
     * as CamelCase text with no spaces. Their hotel neighbours mostly use spaced title case
     * instead, so a receiver matching on text has to use these exact strings.
     */
    String flightRecentSelections="FlightRecentSelections";
    /**
     * Values ending in "Activity" read like screen class names but are only literals. Renaming or
     * moving a screen class leaves the recorded text unchanged, and this value has to be edited by
     * hand if the two should stay in step.
     */
    String activityDetailsScreen="ActivityDetailsActivity";
    /**
     * flightRefundableOnlyClick, flightDirectOnlyClick, flightGraphClick and the flightSRP entries
     * start their text with a lower-case "flight". Most other CamelCase flight values start with
     * "Flight", and String.equals is case-sensitive, so the two forms never compare equal.
     */
    String flightRefundableOnlyClick="flightRefundableOnlyClick";
    /**
     * Spaced labels such as "Hotel Payment Click" coexist with CamelCase ones for the same
     * product, e.g. hotelBookClick = "HotelBookClick". Each call site sends whichever spelling its
     * constant holds.
     */
    String hotelPaymentClick="Hotel Payment Click";
    /**
     * Many "Hotel ..." labels for the detail, search, review and select screens have a home-stay
     * twin formed by replacing the leading "Hotel" with "Hotels Home Stay". Here, "Hotel Detail No
     * Room Found" becomes "Hotels Home Stay Detail No Room Found" in homeStayDetailNoRoomFound. A
     * new hotel label that should also cover home stays needs its own second constant.
     */
    String hotelDetailNoRoomFound="Hotel Detail No Room Found";
    /**
     * The MyBookings detail-page labels exist for four products (hotel, bus, train, flight) and
     * all share the shape "MyBookings <Product> Details page". Another product's page would follow
     * the same pattern.
     */
    String myBookingsHotelDetailsPage="MyBookings Hotel Details page";
    String hotelFilterAmenitiesClick="Hotel Filter Hotel Amenities Btn Click";
    String submitOtp="SubmitOtp";
    String serviceApiLatency="Service api Latency";
    /**
     * Recent-booking outcomes are split into separate snake_case names (this one,
     * recentBookingLoadSuccess, recentBookingLoadFailure, loginFromRecentBookings) rather than one
     * name plus a status value.
     */
    String loginFailedFromRecentBooking = "login_failed_from_recent_booking";
    /**
     * Cab, bus and train each declare the same ten "<product>_lob_<stage>" values. The stages are
     * search_click, search_result, search_result_item_click, review_show, checkout, pay_now,
     * confirm, purchase_failed, search_filter and review_cta_events. The cab search_click entry is
     * the last field of the interface. Flight and hotel reuse most of these suffixes and add a few
     * stages of their own.
     */
    String cabLobSearchResult="cab_lob_search_result";
    String hotelRecentSelections = "HotelRecentSelections";
    String activityBookClick = "ActivityBookClick";
    /**
     * The flight results-page entries (date slider, date change, banner) write "SRP" in capitals
     * inside otherwise CamelCase text. The field names spell it "Srp", so the text cannot be
     * rebuilt from the field name.
     */
    String flightSrpDateSliderClick="flightSRPDateSliderClick";
    String hotelPromoCode = "Hotel Promo Code";
    String homeStayDetailNoRoomFound = "Hotels Home Stay Detail No Room Found";
    String myBookingsBusDetailsPage ="MyBookings Bus Details page";
    String hotelFilterLocationsClick = "Hotel Filter Hotel Locations Btn Click";
    /**
     * shareLabel holds this same text. Both names therefore resolve to one value, swapping them
     * changes nothing at runtime, and one switch statement cannot use both as case labels because
     * duplicate case constants do not compile.
     */
    String share = "Share";
    String myBookingsFilterIconTap = "My Bookings Filter Icon Tap";
    String callToActionClicked = "call_to_action_clicked";
    String cabLobSearchResultItemClick = "cab_lob_search_result_item_click";
    String shareEmailClick = "ShareEmailClick";
    String activityFiltersPage = "ActivityFiltersPage";
    String noFlightsFound = "No flights Found";
    String hotelPayment = "Hotel Payment";
    String hotelDetailViewed = "Hotel Detail Viewed";
    String myBookingsTrainDetailsPage ="MyBookings Train Details page";
    /**
     * The help centre's expanded and collapsed states are recorded as two distinct names rather
     * than as one name with a flag. A receiver that counts toggles must listen for both.
     */
    String helpCentreExpanded = "help_centre_expanded";
    String seeNearbyActivities = "SeeNearbyActivities";
    String filterIconTapped = "Filter Icon Tapped";
    /**
     * bookCabFromHotelEvent further down holds identical text, so the compiler treats both as the
     * same constant. Code comparing a received string cannot tell which of the two fields a caller
     * used.
     */
    String bookCabFromHotel = "book_a_cab_from_hotel";
    String cabLobReviewShow="cab_lob_review_show";
    String callOptionClick = "CallOptionClick";
    String activityProductTypePage = "ActivityProductTypePage";
    /**
     * The voice-search click, success and failure values share the prefix "Flight_Voice_search_"
     * with a capital F. A match on a fully lower-case prefix would miss all three.
     */
    String flightVoiceSearchClick = "Flight_Voice_search_click";
    String hotelReceivedResults = "Hotel received results";
    String hotelSearchDone = "Hotel Search Done";
    String myBookingsNavBtnClick = "MyBookings Nav Btn Click";
    String helpCentreCollapsed = "help_centre_collapsed";
    String nearbyCityClick = "NearbyCityClick";
    String myBookings = "My Bookings";
    String bookCabFromHotelEvent = "book_a_cab_from_hotel";
    String cabLobCheckout="cab_lob_checkout";
    String registerClick = "RegisterClick";
    String activityReferAndEarn = "ActivityReferAndEarn";
    String flightRecentSearchClick = "Flight_recent_search_click";
    String hotelBookDetails = "Hotel Book Details";
    String hotelPromoCodeApplied = "Hotel Promo Code applied";
    String myBookingsSendMailClick = "MyBookings Send Mail Btn Click";
    String appUpgradeEvent = "app_upgrade_event";
    String bookNowClick = "BookNowClick";
    /**
     * eCash text appears in several spellings across this interface: "View eCash Breakup", "My
     * Ecash", "my_ecash", "Ecash apply" and the Redeem_eCash_* trio. Which spelling a recorded
     * event carries depends only on the constant the caller picked.
     */
    String viewEcashBreakup = "View eCash Breakup";
    String recentBookingLoadSuccess = "recent_booking_load_success";
    String cabLobPayNow = "cab_lob_pay_now";
    String feedbackClick = "FeedbackClick";
    String activitySignUp = "ActivitySignUp";
    String flightLocationSearchActivity = "Flight Location Search Activity";
    /**
     * Confirm, redeem and cancel-redeem "values" labels exist for both hotel and flight. The three
     * hotel ones all start "Hotel ". Among the flight ones, flightConfirmValues is entirely lower
     * case while the other two start "Flight ".
     */
    String hotelConfirmValues = "Hotel Confirm values";
    String hotelSelectRoomNavClick = "Hotel Select Room Nav Btn Click";
    String myBookingsCancelClick = "MyBookings Cancel Btn Click";
    String activitiesClick = "activities_click";
    String useFilters = "UseFilters";
    String myEcash = "My Ecash";
    String recentBookingLoadFailure = "recent_booking_load_failure";
    String cabLobConfirm="cab_lob_confirm";
    String homeItemClick = "HomeItemClick";
    String activityLogin = "ActivityLogin";
    String flightPartialPaymentClick = "FlightPartialPaymentClick";
    String hotelCancelRedeemValues = "Hotel Cancel Redeem values";
    String hotelSelectRoomViewAllClick = "Hotel Select Room View All Btn Click";
    String myBookingsSyncClick = "MyBookings Sync Btn Click";
    String cars = "Cars";
    String descriptionDetailsClick = "DescriptionDetailsClick";
    String fareBreakupIconClick = "FareBreakupIconClick";
    /**
     * The sync-identifiers trio shares one snake_case base: a plain event name plus matching
     * values ending in _key and _value. A prefix test on the base matches all three.
     */
    String adobeSyncIdentifiers = "adobe_sync_identifiers";
    String cabLobPurchaseFailed="cab_lob_purchase_failed";
    String secondaryItemClick = "SecondaryItemClick";
    String otpVerification = "OTP Verification";
    String flightFareBreakupIconClick = "FlightFareBreakupIconClick";
    String hotelRedeemValues = "Hotel Redeem values";
    String hotelSelectRoomOverviewClick = "Hotel Select Room Overview Btn Click";
    String myBookingsUpcomingClick = "MyBookings UpComing Btn Click";
    String carBookingActivity = "CarBookingActivity";
    String readMoreClick = "ReadMoreClick";
    /**
     * The generic payment-method labels (credit card, debit card, net banking, wallets, UPI, EMI,
     * stored card, gift voucher) use title case, CamelCase or short capitals, while the
     * wallet-provider entries further down are fully upper case. Comparisons are case-sensitive,
     * so "UPI" does not equal "Upi".
     */
    String creditCard = "Credit Card";
    String adobeSyncIdentifiersKey = "adobe_sync_identifiers_key";
    String cabLobSearchFilter="cab_lob_search_filter";
    String homeWidgetClick = "HomeWidgetClick";
    String shareLabel = "Share";
    String flightReviewItineraryClick = "FlightReviewItineraryClick";
    String payHotel = "Pay Hotel";
    String hotelSelectCancellationPolicyClick = "Hotel Select Cancellation Policy Btn Click";
    String myBookingsCompletedClick = "MyBookings Completed Btn Click";
    String additionalDetailsActivity = "AdditionalDetailsActivity";
    /**
     * The text of this value is not a straight copy of its field name. Code that needs the
     * recorded string should reference the constant rather than derive the text from the
     * identifier.
     */
    String checkAvailabilityClick = "CheckAvaialabilityClick";
    String debitCard = "Debit Card";
    String adobeSyncIdentifiersValue = "adobe_sync_identifiers_value";
    String cabLobReviewCtaEvents = "cab_lob_review_cta_events";
    String homeOnServiceSuccess = "HomeOnServiceSuccess";
    String webCheckinClick = "WebCheckinClick";
    String flightVoiceSearchSuccess = "Flight_Voice_search_success";
    String breakfast = "Breakfast";
    String hotelSelectBookRoomClick = "Hotel Select Book Room Btn Click";
    String myBookingsCancelledClick = "MyBookings Cancelled Btn Click";
    String reviewBookingDetailsActivity = "ReviewBookingDetailsActivity";
    String closeFiltersClick = "CloseFiltersClick";
    String netBanking = "Net Banking";
    /**
     * The flight funnel has stages beyond the ten shared with cab, bus and train: flight_lob_open,
     * flight_lob_seat_map_details and flight_lob_pay_now_details. The hotel funnel adds
     * hotel_lob_detail_show and has no review_show entry.
     */
    String flightLobOpen="flight_lob_open";
    String busLobSearchClick="bus_lob_search_click";
    String settingsOpen = "SettingsOpen";
    String shareWebCheckinClick = "ShareWebCheckinClick";
    String flightVoiceSearchFailure = "Flight_Voice_search_failure";
    String wifi = "Wifi";
    String hotelDetailMapNavClick = "Hotel Detail Map Nav Btn Click";
    /**
     * Per-product page labels (base page, search page, on resume) are written differently for each
     * product. The train ones are all lower case, while bus, deals, holidays and hotel use
     * capitalised words, so each must be used verbatim.
     */
    String trainsBasePage = "trains base page";
    String changeCabProvider = "ChangeCabProvider";
    String resetFiltersClick = "ResetFiltersClick";
    String wallets = "Wallets";
    String flightLobSearchClick="flight_lob_search_click";
    String busLobSearchResult="bus_lob_search_result";
    String rateClick = "RateClick";
    String flightSearchClick = "FlightSearchClick";
    /**
     * This value and flightReviewFareIncreaseDecreaseClick differ only by the trailing "Click".
     * They are distinct strings, and anything keyed on the value counts them separately.
     */
    String flightReviewFareIncreaseDecrease = "FlightReviewFareIncreaseDecrease";
    String hotelsNearMeTonight = "Hotels Near Me ToNight";
    String homeStayDetailMapNavClick = "Hotels Home Stay Detail Map Nav Btn Click";
    String trainsSearchPage = "trains search page";
    String bookingDetailsActivity = "BookingDetailsActivity";
    String filtersCategoryClick = "FiltersCategoryClick";
    String upi = "UPI";
    String flightLobSearchResult="flight_lob_search_result";
    String busLobSearchResultItemClick="bus_lob_search_result_item_click";
    /**
     * The recent-trips tab values mostly end in "_click", but the cancelled tab's ends in
     * "_clicked". A receiver building these names from a tab name plus one fixed suffix would not
     * reproduce all three.
     */
    String recentUpcomingClick="recent_upcoming_click";
    String flightNavBtnClick = "FlightNavBtnClick";
    String flightReviewFareIncreaseDecreaseClick = "FlightReviewFareIncreaseDecreaseClick";
    String hotelLocationSearchActivity = "Hotel Location Search Activity";
    String hotelReviewNavClick = "Hotel Review Nav Btn Click";
    String trainsOnResumePage = "trains OnResume page";
    String carsBaseToolbarBackNav = "Cars Base Toolbar Back Nav";
    String priceRangeClick = "PriceRangeClick";
    String emi = "EMI";
    String flightLobSearchResultItemClick="flight_lob_search_result_item_click";
    String busLobReviewShow="bus_lob_review_show";
    String recentCompletedClick="recent_completed_click";
    String flightLoginTypeSelect = "FlightLoginTypeSelect";
    String flightReviewInsuranceIncreaseDecreaseClick = "FlightReviewInsuaranceIncreaseDecreaseClick";
    String hotelFareBreakupIconClick = "HotelFareBreakupIconClick";
    String homeStayReviewNavClick = "Hotels Home Stay Review Nav Btn Click";
    String trainsStatusDescriptionPage = "trains status Description page";
    /**
     * The "Cars Base" family covers the hourly and outstation tabs, the one-way, multicity and
     * round radios, the pick-up location and the car-category clicks. Category values follow "Cars
     * Base Click Car Category <Type>", and the SUV entry's type contains a slash as part of its
     * text.
     */
    String carsBaseTabHourlyNav= "Cars Base Tab Hourly Nav";
    String applyFiltersClick = "ApplyFiltersClick";
    String storedCard = "StoredCard";
    /**
     * Backend responses have snake_case "_result_call" values (web socket, presto, pricing, save
     * review, promo review). The start of the web socket and presto requests uses CamelCase
     * "...Triggered" values instead, so request and response names for one source do not share a
     * prefix.
     */
    String flightWebSocketResultCall = "flight_web_socket_result_call";
    String busLobCheckout="bus_lob_checkout";
    String recentCancelledClicked="recent_cancelled_clicked";
    String flightProceedClick = "FlightProceedClick";
    String flightReviewInsuranceCheckUncheck = "FlightReviewInsuaranceCheckUncheck";
    String hotelReviewItineraryClick = "HotelReviewItineraryClick";
    String hotelReviewInclusionPolicyClick = "Hotel Review Inclusion And Policy Btn Click";
    String trainsPnrDetailsPage = "trains Pnr Details page";
    String carsBaseTabOutstationNav= "Cars Base Tab Outstation Nav";
    String productTypeChosenClick = "ProductTypeChosenClick";
    /**
     * The eCash redeem checkbox is recorded as two separate names, one per state, plus an info
     * entry. There is no single name carrying a boolean.
     */
    String redeemEcashChecked = "Redeem_eCash_Checked";
    String flightPrestoResultCall = "flight_presto_result_call";
    String busLobPayNow="bus_lob_pay_now";
    /**
     * In this value, trainPromotionClick, busesPromotionClick and appMini, the stored text carries
     * a leading word that the field name leaves out. Searching the code for the recorded text
     * therefore finds the literal here, not the identifier.
     */
    String miniBannerClick = "VoyagoMiniBannerClick";
    String flightBaggageClick = "FlightBaggageClick";
    String flightSrpDateChangeClick="flightSRPDateChangeClick";
    String hotelGstClick = "Hotel Gst Click";
    String homeStayReviewInclusionPolicyClick = "Hotels Home Stay Review Inclusion And Policy Btn Click";
    String trainsNavBtnClick = "Trains Nav Btn Click";
    String carsBaseRadioOneWay = "Cars Base Radio One Way";
    String paymentOptionClick = "PaymentOptionClick";
    String redeemEcashUnchecked = "Redeem_eCash_Unchecked";
    String flightPricingResultCall = "flight_pricing_result_call";
    String busLobConfirm="bus_lob_confirm";
    String trainPromotionClick = "VoyagoTrainPromotionClick";
    String flightSelectClick = "FlightSelectClick";
    String flightSrpBannerClick = "flightSRPBannerClick";
    String hotelSearchNavClick = "Hotel Search Nav Btn Click";
    String hotelReviewProceedClick = "Hotel Review Proceed Btn Click";
    String trainsSearchClick = "Trains search click";
    String carsBaseRadioMulticity = "Cars Base Radio Multicity";
    String paySecurelyClick = "PaySecurelyClick";
    String redeemEcashInfo = "Redeem_eCash_info";
    String flightSaveReviewResultCall = "flight_save_review_result_call";
    String busLobPurchaseFailed="bus_lob_purchase_failed";
    String busesPromotionClick= "VoyagoBusesPromotionClick";
    String flightWebSocketTriggered = "FlightWebSocketTriggered";
    String hotelBasePage = "Hotel base page";
    String homeStaySearchNavClick = "Hotels Home Stay Search Nav Btn Click";
    String homeStayReviewProceedClick = "Hotels Home Stay Review Proceed Btn Click";
    /**
     * guestLogin, login, logout and signup are bare lower-case words. They are distinct from
     * loginButtonClick, logoutClick and the sign-in and sign-up lifecycle values, so each of these
     * strings marks a different event.
     */
    String guestLogin = "guest_login";
    String carsBaseRadioRound = "Cars Base Radio Round";
    String fareBreakupClick = "FareBreakupClick";
    String appShortcutClicked = "App Shortcut clicked";
    String flightPromoReviewResultCall = "flight_promo_review_result_call";
    String busLobSearchFilter="bus_lob_search_filter";
    String flightBasePage = "flight base page";
    String flightPrestoTriggered = "FlightPrestoTriggered";
    String hotelBookingActivity = "HotelBookingActivity";
    String hotelSearchNavSearchClick = "Hotel Search Nav Search btn Click";
    String hotelBookingSearchMeTonightClick = "Hotel Booking Search Me Tonight Btn Click";
    String login = "login";
    String carsBasePickUpLocation = "Cars Base Pick Up Location";
    String chosenActivity = "ChosenActivity";
    String appQuickShortcut = "App Quick Shortcut";
    String flightLobReviewShow="flight_lob_review_show";
    String busLobReviewCtaEvents="bus_lob_review_cta_events";
    String flightBookingActivity = "FlightBookingActivity";
    String flightOneWaySelectClick = "FlightOneWaySelectClick";
    String hotelResultFetcherActivity = "HotelResultFetcherActivity";
    String hotelSearchNavShortlistClick = "Hotel Search Nav Shortlist btn Click";
    String hotelBookingDestinationClick = "Hotel Booking Destination Btn Click";
    String logout = "logout";
    String carsBaseHatchbackCategoryClick = "Cars Base Click Car Category HatchBack";
    String chosenCity = "ChosenCity";
    String appQuickShortcutLabel = "App Quick Shortcut Label";
    String flightLobCheckout="flight_lob_checkout";
    String trainLobSearchClick="train_lob_search_click";
    String flightResultFetchActivity = "FlightResultFetchActivity";
    String flightStatsClick = "FlightStatsClick";
    String hotelSearchResultsActivity = "HotelSearchResultsActivity";
    String hotelSearchAllHotelClick = "Hotel Search All Hotel Click";
    String hotelBookingCheckInClick = "Hotel Booking Check In Btn Click";
    String signup = "signup";
    String carsBaseSedanCategoryClick = "Cars Base Click Car Category Sedan";
    String filterCategory = "FilterCategory";
    String zestMoney = "ZestMoney";
    String flightLobSeatMapDetails="flight_lob_seat_map_details";
    String trainLobSearchResult="train_lob_search_result";
    String flightSearchResultsActivity = "FlightSearchResultsActivity";
    String flightFbShareClick = "FlightFBShareClick";
    String hotelSearchResultsMapActivity = "HotelSearchResultsActivityMap";
    String hotelSearchHomeStayClick = "Hotel Search Home Stay Click";
    String hotelBookingCheckOutClick = "Hotel Booking Check Out Btn Click";
    /**
     * The menu entries around here (invite and earn, rate us, send feedback, logout click, share
     * it, home page, about us, menu, my account, notification centre) are all snake_case. They are
     * separate from the spaced "Login Module ..." labels used on the login screens.
     */
    String myInviteEarn = "my_invite_earn";
    String carsBaseSuvCategoryClick = "Cars Base Click Car Category Suv/Muv";
    String priceRange = "PriceRange";
    String giftVoucher = "Gift Voucher";
    String flightLobPayNowDetails="flight_lob_pay_now_details";
    String trainLobSearchResultItemClick="train_lob_search_result_item_click";
    String internationalFlightSearchResultsActivity = "InternationalFlightSearchResultsActivity";
    String flightSpecialReturnClick = "FlightSpecialReturnClick";
    String hotelDetailActivity = "HotelDetailActivity";
    String hotelSelectClick = "Hotel Select Click";
    String hotelBookingRoomSelectionClick = "Hotel Booking Room Selection Btn Click";
    String rateUsClick = "rate_us_click";
    String carsBaseVanCategoryClick = "Cars Base Click Car Category Van";
    String productType = "ProductType";
    /**
     * The wallet and payment-provider values are fully upper case. They sit beside the title-case
     * generic methods and are compared as different strings even where the two kinds describe the
     * same choice.
     */
    String amazon = "AMAZON";
    String addShippingInfo = "ADD_SHIPPING_INFO";
    String trainLobReviewShow="train_lob_review_show";
    String flightReviewActivity = "FlightReviewActivity";
    String flightSpecialReturnAllClick = "FlightSpecialReturnAllClick";
    String hotelMapActivity = "HotelMapActivity";
    String homeStaySelectClick = "Hotels Home Stay Select Click";
    String hotelBookingRecentSearchClick = "Hotel Booking Recent Search Btn Click";
    String sendFeedback = "send_feedback";
    String carsSelectEndLocalityToolbarBackNav = "Cars Select End Locality Toolbar Back Nav";
    String paymentOptionChosen = "PaymentOptionChosen";
    String googlePay = "GOOGLE_PAY";
    String flightLobPayNow="flight_lob_pay_now";
    String trainLobCheckout="train_lob_checkout";
    String flightAddOnServicesActivity = "FlightAddOnServicesActivity";
    String flightSearchForDate = "FlightSearchForDate";
    String hotelSelectRoomActivity = "HotelSelectRoomActivity";
    String hotelSearchMapViewClick = "Hotel Search Map View Click";
    String hotelBookingHotelSearchClick = "Hotel Booking Hotel Search Btn Click";
    String logoutClick = "logout_click";
    String carsProceedButtonClick = "Cars Proceed button click ";
    String datePickerCalendar = "DatePickerCalendar";
    String phonePe = "PHONEPE";
    String flightLobConfirm="flight_lob_confirm";
    String trainLobPayNow="train_lob_pay_now";
    String passengerActivity = "PassengerActivity";
    String flightRoundTripSearch = "FlightRoundTripSearch";
    String hotelReviewActivity = "HotelReviewActivity";
    String homeStaySearchMapViewClick = "Hotels Home Stay Search Map View Click";
    String homeStayBannerClick = "Home Stay Banner Click";
    String shareItClick = "share_it_click";
    String carsSelectEndLocalityProceedClick = "Cars Select End Locality Button Click Proceed";
    String loginPage = "LoginPage";
    String payPal = "PAYPAL";
    String flightLobPurchaseFailed="flight_lob_purchase_failed";
    String trainLobConfirm="train_lob_confirm";
    /**
     * productName, activityName and methodName hold snake_case values shaped like parameter keys
     * rather than event names. Code that reads such a key back should reference the constant, so
     * both sides use the identical text.
     */
    String productName = "prodcut_name";
    String flightSsrPage = "FlightSsrPage";
    String flightIntRoundTripFlightSelect = "FlightIntRoundTripFlightSelect";
    String hotelPassengerActivity = "HotelPassengerActivity";
    String hotelSearchListViewClick = "Hotel Search list View Click";
    String promoCodeApplyClick = "Promo Code Apply Click";
    String homePageClick = "home_page_click";
    String carsAdditionalDetailsToolbarBackNav = "Cars Additional Details Toolbar Back Nav";
    String loginModule = "Login Module";
    /**
     * The block of keys starting here stores text equal to the field name letter for letter, with
     * two exceptions: the time-cycle and lifetime "...ValueIncrease..." entries write "value" in
     * lower case inside the text. Deriving their text from the field names would produce a string
     * that does not match.
     */
    String omnitureTrackState = "omnitureTrackState";
    String flightLobSearchFilter="flight_lob_search_filter";
    String trainLobPurchaseFailed="train_lob_purchase_failed";
    String activityName = "activity_name";
    String paymentOptionsActivity = "PaymentOptionsActivity";
    String flightPaymentCardClick = "FlightPaymentCardClick";
    String hotelPaymentOptionsActivity = "HotelPaymentOptionsActivity";
    String homeStaySearchListViewClick = "Hotels Home Stay Search list View Click";
    String dealsBasePage = "Deals Base page";
    String myEcashEvent = "my_ecash";
    String carsAdditionalRoofCarrierCheckbox = "Cars Additional Details Checkbox Roof Carrier";
    String homePage = "Home Page";
    String omnitureTrackAction = "omnitureTrackAction";
    String flightLobReviewCtaEvents="flight_lob_review_cta_events";
    String trainLobSearchFilter="train_lob_search_filter";
    String methodName = "method_name";
    /**
     * ticketConfirmedActivityAlt and ticketConfirmedActivityThird hold this same text. All three
     * names are one compile-time constant, and at most one of them can appear as a case label in a
     * given switch.
     */
    String ticketConfirmedActivity = "TicketConfirmedActivity";
    String flightPaymentStoredCardClick = "FlightPaymentStoredcardClick";
    String ticketConfirmedActivityAlt = "TicketConfirmedActivity";
    String hotelSearchFilterViewClick = "Hotel Search filter View Click";
    String dealsOnResume = "Deals onResume";
    String ecashApply = "Ecash apply";
    String carsAdditionalLuxuryCheckbox = "Cars Additional Details Checkbox Luxury Vehicle";
    String myBooking = "My Booking";
    String omnitureCollectLifecycleData = "omnitureCollectLifecycleData";
    /**
     * The banner-click values share the base "tp_banner_click_" followed by a placement: homepage,
     * domestic flight results, international flight results, or hotel results (the last is
     * declared further down). A new placement would extend the same base.
     */
    String tpBannerClickHomepage = "tp_banner_click_homepage";
    String trainLobReviewCtaEvents="train_lob_review_cta_events";
    /**
     * The product-section values are lower case (flights, hotels, homestay, mybookings, trains,
     * activities), while the bus one is "Bus". A case-sensitive comparison against "bus" fails.
     */
    String flights = "flights";
    String flightConfirmationPage = "Flight Confirmation Page";
    String flightConfirmPageTracking = "FlightConfirmPageTracking";
    String busSrpPageSearch = "Bus SRP page search";
    String homeStaySearchFilterViewClick = "Hotels Home Stay Search filter View Click";
    String dealsNavBtnClick = "Deals Nav Btn click";
    String facebookLogin = "Facebook Login";
    String carsAdditionalDetailsProceedClick = "Cars Additional Details Button Click Proceed";
    /**
     * Flow labels exist for flight, hotel, cab and activity, each as "<Product> Flow". They are
     * distinct from the per-screen and per-click names in the same rows.
     */
    String flightFlow = "Flight Flow";
    String omniturePauseLifecycleData = "omniturePauseLifecycleData";
    String tpBannerClickDomFlightSrp = "tp_banner_click_dom_flight_srp";
    /**
     * Sign-up and sign-in each have initiated, completed and failed values. Sign-up adds a
     * button-click entry, and a plain login button-click value sits elsewhere.
     */
    String signUpButtonClick = "sign_up_button_click";
    String hotels = "hotels";
    String flightWebCheckin = "Flight Web Check-in";
    String flightEcommerceTrackTransaction = "FlightEcommerceTrackTransaction";
    String hotelShortlistFragment = "HotelShortlistFragment";
    String hotelSearchShortlistViewClick = "Hotel Search Hotel Shortlist View Click";
    String holidaysBasePage = "Holidays Base page";
    String loginToApp = "Login To Voyago";
    String carsReviewBookingDetailsToolbarBackNav = "Cars Review BookingDetails Toolbar Back Nav";
    String hotelFlow = "Hotel Flow";
    String omnitureActionName = "omnitureActionName";
    String tpBannerClickIntFlightSrp = "tp_banner_click_int_flight_srp";
    String signUpInitiated = "sign_up_initiated";
    String homestay = "homestay";
    String flightShareWebCheckin = "Flight Share Web Check-in";
    String flightEcommerceTrackProduct = "FlightEcommerceTrackProduct";
    String hotelNavBtnClick = "Hotel Nav Btn Click";
    String homeStaySearchShortlistViewClick = "Hotels Home Stay Search Hotel Shortlist View Click";
    String holidaysPage = "Holidays page";
    String checkBookingsDetails = "Check Bookings Details";
    String carsReviewChooseOtherCarsClick = "Cars Review Booking Details Click Choose Other Cars";
    String cabFlow = "Cab Flow";
    String omnitureStateName = "omnitureStateName";
    /**
     * The "custom_" confirm values exist only for flight and hotel. They are separate strings from
     * flight_lob_confirm and hotel_lob_confirm, so both can be sent for one booking without
     * colliding.
     */
    String customFlightLobConfirm="custom_flight_lob_confirm";
    String signUpCompleted = "sign_up_completed";
    String mybookings = "mybookings";
    String flightWebCheckinPush = "FlightWebCheckinPush";
    String flightFilterQuery = "FlightFilterQuery";
    String hotelOnResume = "Hotel on Resume";
    String hotelSearchDealViewClick = "Hotel Search Deal View Click";
    /**
     * holidaysMiniApp holds a token that also appears inside several holiday values. Most of them
     * start with it, but here it follows "contact ", so a prefix match on the token misses this
     * entry.
     */
    String contactHolidays = "contact miniappcommon_holidays voyago";
    String forgetPassword = "Forget Password";
    String carsReviewFareDetailsClick = "Cars Review Booking Details Click Fare Details";
    String activityFlow = "Activity Flow";
    String omnitureContextData = "omnitureContextData";
    String affiliatedActionOnConfirmation = "affiliated_action_on_confirmation";
    String signUpFailed = "sign_up_failed";
    String trains = "trains";
    String flightWebCheckinPushClick = "FlightWebCheckinPushClick";
    String flightSortItemClick = "FlightSortItemClick";
    String hotelSearchRequest = "Hotel Search Request";
    String hotelShortlistNavClick = "Hotel Shortlist Nav Btn Click";
    String holidaysEnquiryForm = "miniappcommon_holidays enquiry form";
    /**
     * showPasswordAlt holds identical text, as does hidePasswordAlt for hidePassword. Either name
     * of a pair gives the same value.
     */
    String showPassword = "Show Password";
    String carsReviewRefundPolicyClick = "Cars Review Booking Details Click Refund Policy";
    String loginModuleMyBooking = "Login Module My Booking";
    String omnitureEventType = "omnitureEventType";
    String cabFareClicked = "cab_fare_clicked";
    String loginButtonClick = "login_button_click";
    String bus = "Bus";
    String flightWebCheckinPushSent = "FlightWebCheckinPushSent";
    String flightGraphClick = "flightGraphClick";
    String hotelSearchClick = "Hotel Search Click";
    String hotelShortlistResultSelectClick = "Hotel Shortlist Result Select Click";
    String holidaysNavBtnClick = "miniappcommon_holidays nav btn click";
    String hidePassword = "Hide Password";
    String carsReviewTncCheckbox = "Cars Review Booking Details Checkbox Tnc";
    String loginModuleHomePage = "Login Module Home Page";
    String omnitureTrackTimecycleValueIncrease = "omnitureTrackTimecyclevalueIncrease";
    String hotelLobSearchClick = "hotel_lob_search_click";
    String signInInitiated = "sign_in_initiated";
    String activities = "activities";
    String speechToTextConvertorActivity = "SpeechToTextConvertorActivity";
    String flightCallRecentSearchClick = "Flight call Recent Search click";
    String hotelResultFetcherOnCreate = "HotelResultFetcherOnCreate";
    String hotelDetailNavBtnClick = "Hotel Detail Nav Btn Click";
    String holidaysOnResume = "miniappcommon_holidays on resume";
    String invalidUserNameAndPassword = "Invalid UserName and Password";
    String carsReviewAppTncClick = "Cars Review Booking Details Click Voyago TnC";
    String loginScreen = "Login Screen";
    String omnitureTrackLifeTimeValueIncreaseMapKey = "omnitureTrackLifeTimevalueIncreaseMapKey";
    String hotelLobSearchResult = "hotel_lob_search_result";
    String signInCompleted = "sign_in_completed";
    String holidaysMiniApp = "miniappcommon_holidays";
    String flightBookingConfirm = "Flight Booking Confirm";
    String flightOnActivityCreate = "Flight OnActivity Create";
    String hotelBookClick = "HotelBookClick";
    String homeStayDetailNavBtnClick = "Hotels Home Stay Detail Nav Btn Click";
    String holidaysMenuItemClick = "miniappcommon_holidays menu item click";
    String appMenuClick = "app_menu_click";
    String carsReviewVendorTncClick = "Cars Review Booking Details Click Vendor TnC";
    String registerScreen = "Register Screen";
    String crossPromoteCard = "Cross Promote card";
    String hotelLobSearchResultItemClick = "hotel_lob_search_result_item_click";
    String signInFailed = "sign_in_failed";
    String offersAndDiscounts = "Offers & Discounts";
    String reviewPageForGuest = "ReviewPageForGuest";
    String flightDepartSortClick = "Flight Depart Sort Click";
    String hotelCallClick = "HotelCallClick";
    String hotelDetailShareClick = "Hotel Detail Share Btn Click";
    String holidaysPackageClick = "miniappcommon_holidays package click";
    String aboutUsClick = "about_us_click";
    String carsReviewProceedClick = "Cars Review Booking Details Button Click Proceed";
    String loginUsingAppAccount = "Login Using Voyago";
    /**
     * action and label are plain keys that sit beside the prefixed event_category, event_action
     * and event_label keys. Each pair spells its key differently, so a reader and a writer must
     * agree on which constant they use.
     */
    String action = "action";
    String hotelLobDetailShow = "hotel_lob_detail_show";
    String common = "Common";
    String hotelConfirmationPage = "Hotel Confirmation Page";
    String flightPayBtnClick = "flight pay btn click";
    String hotelLoginTypeSelect = "HotelLoginTypeSelect";
    String homeStayDetailShareClick = "Hotels Home Stay Detail Share Btn Click";
    String holidaysLocationSearchActivity = "Holidays Location Search Activity";
    String appMyAccountClick = "app_my_account_click";
    String carsChangeCabProviderClick = "Cars Change Cab Provider Click Provider";
    String loginWithFacebook = "Login With Facebook";
    String label = "label";
    String hotelLobCheckout = "hotel_lob_checkout";
    String error = "Error";
    String hotelBookingConfirm = "Hotel Booking Confirm";
    String flightProceedSsrClick = "flight proceed btn for ssr click";
    String hotelSortClick = "Hotel Sort Click";
    String hotelDetailViewOnMapClick = "Hotel Detail View On Map Btn Click";
    String busBasePage = "Bus Base Page";
    String notificationCenter = "notification_center";
    String carsBookingDetailsToolbarBackNav = "Cars Booking Details Toolbar Back Nav";
    String registerWithAppClick = "Register With Voyago Click";
    String commonCrossPromote = "common_cross_promote";
    String hotelLobPayNow = "hotel_lob_pay_now";
    /**
     * The flight-status entries span three styles: "flight_status", "Flight_status_search_click"
     * and the CamelCase statusByFlightNoActivity value. They cannot all be caught by one prefix or
     * case rule.
     */
    String flightStatus = "flight_status";
    String paymentWebviewPage = "Payment Webview Page";
    String flightAddPax = "flight add pax";
    String homeStaySortClick = "Hotels Home Stay Sort Click";
    String homeStayDetailViewOnMapClick = "Hotels Home Stay Detail View On Map Btn Click";
    String busPage = "Bus page";
    String searchFlights = "Search Flights";
    String carsBookingDetailsAllPoliciesClick = "Cars Booking Details Click All Policies";
    String registrationSuccessful = "Registration Successful";
    /**
     * The etw-prefixed entries mix one snake_case click value with CamelCase screen values (home,
     * results, month, yearly, pax, booking engine). xploreTheWorld holds the snake_case text of
     * the section.
     */
    String etwChangeDestinationClick = "etw_change_destination_click";
    String hotelLobConfirm = "hotel_lob_confirm";
    String omniture = "omniture";
    String paymentWebviewPageOpen = "Payment Webview Page Open";
    String flightReceivedResults = "Flight received results";
    String hotelShareClick = "Hotel Share Click";
    String hotelDetailOverviewClick = "Hotel Detail Hotel Overview Btn Click";
    String busWebViewPage = "Bus Web View page";
    String eventCategory = "event_category";
    String carsBookingDetailsCancelClick = "Cars Booking Details Button Click Cancel Booking";
    String showPasswordAlt = "Show Password";
    String etwHomeActivity = "EtwHomeActivity";
    String hotelLobPurchaseFailed = "hotel_lob_purchase_failed";
    String xploreTheWorld = "xplore_the_world";
    String paymentWebviewPageClose = "Payment Webview Page Close";
    String flightReviewTripDetails = "Flight Review Trip Details";
    String hotelAddPaxClick = "Hotel add pax click";
    String homeStayDetailOverviewClick = "Hotels Home Stay Detail Hotel Overview Btn Click";
    String busNavBtnClick = "bus nav btn click";
    String eventAction = "event_action";
    String carsBookingDetailsStatus = "Cars Booking Details status";
    String hidePasswordAlt = "Hide Password";
    String etwSrpActivity = "EtwSrpActivity";
    String hotelLobSearchFilter = "hotel_lob_search_filter";
    String recentTripsDetailsPage = "recent_trips_details_page";
    String paymentWebviewBackButtonPressed = "Payment Webview Page Back Button Pressed";
    String flightAddonProceedClick = "flight addon proceed btn click";
    String hotelMasterPaxSelect = "Hotel Master Pax Select";
    String hotelDetailReadMoreReviewClick = "Hotel Detail Read More Review Btn Click";
    String busMenuItemClick = "bus menu item click";
    String eventLabel = "event_label";
    String carPayment = "Car payment";
    /**
     * forgetPassword ("Forget Password") and this value ("Forgot Password") are different strings.
     * myBooking and myBookings, and checkBookingDetails and checkBookingsDetails, are likewise
     * distinct. Picking the wrong name of such a pair records a different label without any
     * compile error.
     */
    String forgotPassword = "Forgot Password";
    String etwMonthActivity = "EtwMonthActivity";
    String hotelLobReviewCtaEvents = "hotel_lob_review_cta_events";
    String monuments = "Monuments";
    String activityBasePage = "Activity base page";
    String flightPromoCode = "Flight PromoCode";
    String hotelCardClick = "Hotel Card Click";
    String homeStayDetailReadMoreReviewClick = "Hotels Home Stay Detail Read More Review Btn Click";
    String busOnResume = "Bus OnResume";
    String hotelFilterPage = "hotel_filter_page";
    String carPaymentStatus = "Car payment status";
    String tncClick = "T&C Click";
    String etwYearlyActivity = "EtwYearlyActivity";
    String tpBannerClickHotelSrp = "tp_banner_click_hotel_srp";
    String adventures = "Adventures";
    String activityBookingActivity = "ActivityBookingActivity";
    String flightPayment = "flight payment";
    String hotelConfirmPageTracking = "Hotel Confirm Page Tracking";
    String hotelDetailAmenitiesViewAllClick = "Hotel Detail Amenities View All Btn Click";
    String busTripTypeClick = "bus trip type click";
    /**
     * The "Hotel Filter" entries (back, reset, apply, price range, star rating, rating site,
     * amenities, locations, inclusions) share that prefix. hotelFilterPage uses snake_case
     * "hotel_filter_page" instead and is not caught by a prefix match on "Hotel Filter".
     */
    String hotelFilterBackClick = "Hotel Filter Back Btn Click";
    String carsBookingDetailsActivity = "Cars Booking Details Activity";
    String privacyPolicyClick = "Privacy Policy Click";
    String etwBookingEngine = "EtwBookingEngine";
    String customHotelLobConfirm = "custom_hotel_lob_confirm";
    String homeActivity = "HomeActivity";
    String activityResultFetcherActivity = "ActivityResultFetcherActivity";
    String flightConfirmValues = "flight confirm values";
    String hotelConfirmPageTrackingProduct = "Hotel Confirm Page Tracking product";
    String hotelDetailLandmarkViewMoreClick = "Hotel Detail Landmark View More Btn Click";
    String busSearchFlightClick = "Bus Search flight click";
    String hotelFilterResetClick = "Hotel Filter Reset Btn Click";
    String backClick = "BackClick";
    String autofillViaTruecaller = "Autofill via Truecaller";
    String etwPaxActivity = "EtwPaxActivity";
    String trendingHotelApiStatus = "trending_hotel_api_status";
    String appMini = "VoyagoMini";
    String activitySearchResultsActivity = "ActivitySearchResultsActivity";
    String flightPaymentStatus = "Flight payment status";
    String hotelConfirmPageTrackingTransaction = "Hotel Confirm Page Tracking Transaction";
    String hotelDetailPoliciesReadMoreClick = "Hotel Detail Hotel Policies Read More Btn Click";
    String busCallRecentSearchClick = "bus call recent search click";
    String hotelFilterApplyClick = "Hotel Filter Apply Btn Click";
    String searchBarClick = "SearchBarClick";
    String checkBookingDetails = "Check Booking Details";
    String notificationAction = "notification_action";
    /**
     * open, close, reset and apply are bare lower-case verbs with no product prefix, so on their
     * own they do not say which screen produced them.
     */
    String open = "open";
    String loginCommonPage = "LoginCommonPage";
    String activityReviewActivity = "ActivityReviewActivity";
    String flightCancelRedeemValues = "Flight Cancel Redeem values";
    String hotelResultsQuery = "Hotel Results Query";
    /**
     * This value starts "Hotel Home Stay", unlike the "Hotels Home Stay" twins, and
     * homeStayBannerClick starts "Home Stay". A match on the "Hotels Home Stay" prefix does not
     * collect every home-stay label.
     */
    String hotelHomeStayThingsToNoteReadMoreClick = "Hotel Home Stay Detail Things to note Read More Btn Click";
    String busClearRecentSearch = "bus clear recent search";
    String hotelFilterPriceRange = "Hotel Filter Price Range";
    String activityClick = "ActivityClick";
    String statusByFlightNoActivity = "statusByFlightNoActivity";
    String notificationItemClick = "notification_item_click";
    String close = "close";
    String beOfferCardClick = "BEOfferCardClick";
    String activityPassengerActivity = "ActivityPassengerActivity";
    String flightRedeemValues = "Flight Redeem values";
    String hotelRecentSearchClick = "Hotel Recent Search click";
    String hotelDetailSelectRoomClick = "Hotel Detail Select Room Btn Click";
    String busLocationSearchActivity = "Bus Location Search Activity";
    String hotelFilterStarRatingClick = "Hotel Filter Star Rating Click";
    String activityPhoneVerify = "ActivityPhoneVerify";
    String flightStatusSearchClick = "Flight_status_search_click";
    String activityFaq = "ActivityFAQ";
    String reset = "reset";
    String recentTripsClicked = "recent_trips_clicked";
    String activityPaymentOptionsActivity = "ActivityPaymentOptionsActivity";
    String flightFareRules = "Flight Fare Rules";
    String hotelResultsListItemClick = "Hotel Results list item click";
    String homeStayDetailSelectRoomClick = "Hotels Home Stay Detail Select Room Btn Click";
    String myBookingsBasePage = "MyBookings Base page";
    String hotelFilterTripAdvisorRatingClick = "Hotel Filter TripAdvisor Rating Click";
    String activityHowItWorks = "ActivityHowItWorks";
    /**
     * The tracking labels ending in "Tracking" (traffic source, service errors, confirmation
     * pages) use spaced title case, unlike the snake_case funnel values. Anything grouping events
     * by style would put them in a different bucket.
     */
    String appTrafficSourceTracking = "App Traffic Source Tracking";
    String referal = "Referal";
    String apply = "apply";
    String splashScreen = "SplashScreen";
    /**
     * This value is identical to ticketConfirmedActivity, so it adds a name but no new recorded
     * string.
     */
    String ticketConfirmedActivityThird = "TicketConfirmedActivity";
    String flightDirectOnlyClick = "flightDirectOnlyClick";
    String hotelCurrentSortViewId = "Hotel current sort view Id";
    String hotelDetailModifyCheckInOutClick = "Hotel Detail Modify Check In And Check Out Btn Click";
    String myBookingsFlightDetailsPage = "MyBookings Flight Details page";
    String hotelFilterInclusionsClick = "Hotel Filter Hotel Inclusions Btn Click";
    String activityMyEarnings = "ActivityMyEarnings";
    String commonServiceErrorTracking = "Common Service Error Tracking";
    /**
     * Counterpart of loginFailedFromRecentBooking. The two texts are not built from one shared
     * pattern, so both constants must be used as written.
     */
    String loginFromRecentBookings = "login_from_reccent_bookings";
    /**
     * Completes the cab funnel's ten shared stages. Its position at the very end does not affect
     * anything, because interface constants have no ordering at runtime.
     */
    String cabLobSearchClick="cab_lob_search_click";
}
