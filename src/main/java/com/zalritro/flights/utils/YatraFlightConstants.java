/*
 * Holds the flight module's shared string keys, file names, path and method-name fragments, date
 * patterns, timeouts and display labels as static members, and adds a few mutable static fields
 * that act as process-wide state for other code to read and write. Because the class extends
 * AppCommonsConstants2, its static members sit beside the parent's, and callers can reach both
 * through one class name. The final members with literal initializers are compile-time constants,
 * so they need no set-up and no call order. The one method, parseSeatDummyJson, turns the large
 * SEAT_RESPONSE JSON literal into a FlightSeatResponse with Gson, building a new object graph on
 * every call.
 */
package com.zalritro.flights.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.flights.domains.FlightSeatResponse;

import java.lang.reflect.Modifier;

/**
 * Extending AppCommonsConstants2 lets code reach the parent's static members through this class
 * name as well. If the parent declares a field with the same name as one here, the field here
 * hides it whenever it is named through this class. Every static final String or int below with a
 * literal initializer is a compile-time constant, and javac copies its value into each class that
 * reads it. A changed value therefore reaches those classes only after they are recompiled too.
 */
public class YatraFlightConstants extends AppCommonsConstants2 {
    /**
     * Depart and return data each get a file-name constant and a key constant. The depart pair
     * here and the return pair a few lines down differ only in their depart_ and return_ prefixes,
     * and that prefix is all that keeps the two sets of entries apart if both are written to the
     * same kind of store.
     */
    public static final String DEPART_FLIGHT_FARE_TYPE_FILENAME = "depart_flight_fare_type_prefs";
    /**
     * This text appears in no other constant in the class. That matters if several of these keys
     * end up in one shared map or store, because two constants with equal text would read and
     * overwrite each other's entry.
     */
    public static final String SPECIAL_FARE_TYPE_FLIGHT_KEY = "special_fare_type_flight_key";
    /**
     * Same shape as RETURN_FARETYPE_KEY, with depart in place of return. An entry is found again
     * only by this exact text, because String.equals and hash-based lookups compare every
     * character and are case-sensitive.
     */
    public static final String DEPART_FARETYPE_KEY = "depart_faretype";
    /**
     * Written in camelCase with no _key suffix, unlike most keys here. Whatever reads the entry it
     * names must match its spelling exactly, including the capital F.
     */
    public static final String DEPART_FLIGHT_DETAILS = "departFlight";
    /**
     * Differs from DEPART_FLIGHT_FARE_TYPE_FILENAME only in its first word. Renaming one of the
     * two without the other leaves data written earlier under the old name, where the new name
     * will not find it.
     */
    public static final String RETURN_FLIGHT_FARE_TYPE_FILENAME = "return_flight_fare_type_prefs";
    /**
     * Pairs with RETURN_FLIGHT_FARE_TYPE_FILENAME in the same way DEPART_FARETYPE_KEY pairs with
     * the depart file name. The two fare-type keys differ only in their first word.
     */
    public static final String RETURN_FARETYPE_KEY = "return_faretype";

    /**
     * Neither final nor volatile: a single flag for the whole process that starts false and holds
     * whatever value was assigned last, from anywhere in the app. It goes back to false only
     * through an explicit assignment, so the code that sets it also decides how long it stays set.
     */
    public static boolean isFromAddAlreadyExistsPassengerFragment = false;
    /**
     * Display text with a capital letter and a trailing word. It never equals
     * BOOKING_TYPE_CORPORATE, even when case is ignored, because of the extra " Fare". Comparing a
     * label directly with a booking type therefore always gives false.
     */
    public static final String LABEL_CORPORATE_FARE = "Corporate Fare";
    /**
     * Lower-case value, distinct from LABEL_CORPORATE_FARE. String.equals is case-sensitive, so
     * "Corporate" would not match this text, while equalsIgnoreCase would.
     */
    public static final String BOOKING_TYPE_CORPORATE = "corporate";
    /**
     * The second of the two booking-type values declared here. It differs from "corporate" from
     * its first character on, so neither is a prefix of the other and a startsWith test cannot
     * confuse them.
     */
    public static final String BOOKING_TYPE_REGULAR = "regular";
    /**
     * Two-letter ISO 639-1 language code in lower case, the form java.util.Locale takes for a
     * language. new Locale(LANGUAGE_CODE_HINDI).getLanguage() returns this same text.
     */
    public static final String LANGUAGE_CODE_HINDI="hi";
    /**
     * English counterpart of the Hindi code. Only these two language codes are declared in this
     * class, so a Locale language other than hi or en matches neither constant.
     */
    public static final String LANGUAGE_CODE_ENGLISH="en";
    /**
     * Display text for the regular booking type. It has the same capitalised "... Fare" form as
     * LABEL_CORPORATE_FARE and, like it, never equals the lower-case booking-type value.
     */
    public static final String LABEL_REGULAR_FARE = "Regular Fare";

    /**
     * Ends with a slash and has none in front, so it joins a method name with no doubled or
     * missing separator. Joined with RECOMMENDED_FLIGHT_SEARCH_METHOD, for example, it gives
     * mdomandroid/getPriceSearchResponse.htm.
     */
    public static final String DOMESTIC_PATH_FLIGHT ="mdomandroid/";
    /**
     * International counterpart of DOMESTIC_PATH_FLIGHT, with the same trailing slash. For any one
     * method name, the choice of prefix is the only difference between the two paths built from
     * it.
     */
    public static final String INTERNATIONAL_PATH_FLIGHT ="mintandroid/";
    /**
     * Ends in .htm, like most method names here. get-seat-map and getBrandedFares do not, and
     * v8/getFlightPrice.htm has an extra path segment, so code that appends or strips these names
     * cannot assume a shared suffix or a single segment.
     */
    public static final String PRESTO_FLIGHT_SEARCH_METHOD ="getFlightsFromPresto.htm";
    /**
     * No leading slash, matching the trailing slash on the two path prefixes above. Joined to
     * INTERNATIONAL_PATH_FLIGHT it reads mintandroid/getPriceSearchResponse.htm.
     */
    public static final String RECOMMENDED_FLIGHT_SEARCH_METHOD ="getPriceSearchResponse.htm";
    /**
     * Origin and destination keys come in four pairs: name, code, country code and airport
     * location. Three destination keys use the short dest_ prefix, while the airport-location one
     * spells out destination_. Replacing origin with dest in an origin key therefore rebuilds its
     * partner in three cases but not the fourth.
     */
    public static final String ORIGIN_NAME_KEY = "origin_name";
    /**
     * Uses the short dest_ prefix. DESTINATION_AIRPORTLOCATION_KEY is the one destination key that
     * spells the word out in full.
     */
    public static final String DESTINATION_NAME_KEY = "dest_name";
    /**
     * Distinct from ORIGIN_NAME_KEY, so a code and a name for the same origin sit in different
     * entries and writing one does not replace the other.
     */
    public static final String ORIGIN_CODE_KEY = "origin_code";
    /**
     * Replacing origin with dest in ORIGIN_CODE_KEY's text gives exactly this value, dest_code.
     */
    public static final String DESTINATION_CODE_KEY = "dest_code";
    /**
     * origin_country_code ends with country_code, but it is not equal to COUNTRY_CODE_KEY's
     * country_code_key. A lookup under one of them never returns an entry stored under the other.
     */
    public static final String ORIGIN_COUNTRY_CODE_KEY = "origin_country_code";
    /**
     * Built from ORIGIN_COUNTRY_CODE_KEY's text by the origin-to-dest replacement, so this pair
     * follows the same pattern as name and code.
     */
    public static final String DESTINATION_COUNTRY_CODE_KEY = "dest_country_code";
    /**
     * Unlike the other origin keys, this value ends in _key. Both it and its destination partner
     * end with the full text of AIRPORT_LOCATION_KEY, so an endsWith or contains test for that
     * shorter key also matches these two.
     */
    public static final String ORIGIN_AIRPORTLOCATION_KEY = "origin_airport_location_key";
    /**
     * Worked example of the prefix mismatch: origin_airport_location_key with origin replaced by
     * dest gives dest_airport_location_key, which differs from this value,
     * destination_airport_location_key.
     */
    public static final String DESTINATION_AIRPORTLOCATION_KEY = "destination_airport_location_key";


    /**
     * Generic key text with no origin, depart or return qualifier. RECEIVED_DATE_IN_INTENT and
     * FARE_GRAPH_CHANGED_DATE are separate key strings, so an entry under date_key is never read
     * through them.
     */
    public static final String DATE_KEY = "date_key";
    /**
     * Plain int with no unit stated in this class. It is two less than DEFAULT_RETURN_DIFF, so if
     * both are offsets from the same starting point, the default return falls two units after the
     * default depart.
     */
    public static final int DEFAULT_DEPART_DIFF = 1;
    /**
     * The gap between the defaults depends on this being the larger value. With 1 and 3 the gap is
     * 3 - 1 = 2; setting this to 1 would make the two defaults equal, and setting it to 0 would
     * put return before depart.
     */
    public static final int DEFAULT_RETURN_DIFF = 3;
    /**
     * Has no _key suffix; the text itself is the whole key. It shares no prefix with DATE_KEY
     * beyond nothing at all, so neither key matches the other under a startsWith test.
     */
    public static final String RECEIVED_DATE_IN_INTENT = "received_date_in_intent";
    /**
     * Short, unqualified key. Two different prices written under it in one store would overwrite
     * each other, because nothing in the text tells depart from return.
     */
    public static final String PRICE_KEY ="price_key";
    /**
     * The class and its position are separate keys, so a class value and its position can sit side
     * by side. TRAVEL_CLASS_POSITION_KEY reuses the travelclass_ stem with _pos added.
     */
    public static final String TRAVEL_CLASS_KEY = "travelclass_key";
    /**
     * Shares the travelclass_ stem with TRAVEL_CLASS_KEY. The texts differ right after that
     * underscore, k versus p, so neither is a prefix of the other.
     */
    public static final String TRAVEL_CLASS_POSITION_KEY = "travelclass_pos_key";
    /**
     * Generic key text. Nothing in this class limits what kind of value is stored under it.
     */
    public static final String ACTIVITY_KEY = "activity_key";
    /**
     * Three constants with similar names hold three different strings: flight_triptype_key here,
     * flight_trip_type in FLIGHT_TRIP_TYPE_KEY and flight_type_key in MULTI_CITY_FLIGHT_TYPE_KEY.
     * Data written under one is never read back through either of the others.
     */
    public static final String FLIGHT_TRIPTYPE_KEY = "flight_triptype_key";
    /**
     * Mixed case, isDepart_key, unlike the lower-case keys around it. A lookup has to reproduce
     * the capital D to find the entry.
     */
    public static final String ISDEPART_KEY="isDepart_key";
    /**
     * Lower-case snake_case like most keys. Its text contains no other constant's text, so
     * substring tests against the other keys do not hit it.
     */
    public static final String DIRECT_FLIGHT_KEY="direct_flight_key";
    /**
     * foreground and its partner background are the only two values of this kind declared here.
     * They are bare words rather than keys ending in _key, and equals compares them
     * case-sensitively.
     */
    public static final String PRICING_FOREGROUND="foreground";
    /**
     * Shares no leading characters with PRICING_FOREGROUND, so even a one-letter startsWith test
     * separates the two.
     */
    public static final String PRICING_BACKGROUND="background";
    /**
     * The value is flight_type_key and says nothing about multi-city; only the constant's name
     * carries that. Searching for the string finds usages of this constant and nothing more
     * specific.
     */
    public static final String MULTI_CITY_FLIGHT_TYPE_KEY="flight_type_key";
    /**
     * Bare location keys without an origin or destination prefix. LOCATION_CODE_KEY, CITY_NAME_KEY
     * and AIRPORT_LOCATION_KEY are three distinct strings, so they can sit in one store together.
     */
    public static final String LOCATION_CODE_KEY ="location_code_key" ;
    /**
     * city_name_key does not equal ORIGIN_NAME_KEY or DESTINATION_NAME_KEY, even though all three
     * name a place; each is its own entry.
     */
    public static final String CITY_NAME_KEY ="city_name_key" ;
    /**
     * Its text is the tail of both ORIGIN_AIRPORTLOCATION_KEY and DESTINATION_AIRPORTLOCATION_KEY.
     * Exact-match lookups keep all three apart; suffix or substring matching does not.
     */
    public static final String AIRPORT_LOCATION_KEY ="airport_location_key" ;
    /**
     * The currency symbol's file name and key come as a pair, like the fare-type pairs above. The
     * file name ends in _prefs and the key in _key.
     */
    public static final String CURRENCY_SYMBOL_FILENAME = "currency_symbol_prefs";
    /**
     * Unlike the fare-type pairs, there is no depart or return split here, so one value covers
     * both directions wherever this key is used.
     */
    public static final String CURRENCY_SYMBOL_KEY = "currency_symbol_key";
    /**
     * Key text, not a code value. COUNTRY_CODE_INDIA below is a value, not a key, and the two are
     * never interchangeable in a lookup.
     */
    public static final String COUNTRY_CODE_KEY = "country_code_key";
    /**
     * Upper-case two-letter ISO 3166-1 country code, the form java.util.Locale.getCountry returns.
     * A comparison with a locale's country therefore works with equals, while lower-case in would
     * not match.
     */
    public static final String COUNTRY_CODE_INDIA="IN";

    /**
     * SimpleDateFormat pattern: four-digit year, then two-digit month and day joined by hyphens,
     * then a literal T, quoted so it is not read as a pattern letter. After that come the 24-hour
     * hour and the minutes, then Z, an RFC 822 offset written as a sign and four digits with no
     * colon. No seconds field appears, so formatting drops seconds. A zone five and a half hours
     * ahead of GMT, like TIMEZONE, prints its offset as +0530.
     */
    public static final String FILTER_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mmZ";
    /**
     * Its text is just flight_prefs, shorter than the constant's name. When tracing where it is
     * used, search for the name, because other code may build the same text another way.
     */
    public static final String FLIGHT_SEARCH_CRITERIA_FILENAME = "flight_prefs";
    /**
     * A different file name from FLIGHT_SEARCH_CRITERIA_FILENAME. If each file is its own store,
     * booking entries and search entries stay apart even where their key texts are the same.
     */
    public static final String FLIGHT_BOOKING_FILENAME = "flight_booking_prefs" ;
    /**
     * The total amount and the breakup details are separate entries. FLIGHT_FARE_BREAKUP_DETAILS
     * and FLIGHT_FARE_BREAKUP_DETAILS_KEY differ only by a trailing _key in their text, so they
     * are two different keys.
     */
    public static final String FLIGHT_FARE_TOTAL_AMOUNT ="flight_fare_total_amount";
    /**
     * Lacks the _key suffix that FLIGHT_FARE_BREAKUP_DETAILS_KEY has. A value stored under one of
     * them is not found under the other.
     */
    public static final String FLIGHT_FARE_BREAKUP_DETAILS ="flight_fare_breakup_details";
    /**
     * The name ends in LIST and the value ends in _key; only the value matters to a lookup.
     */
    public static final String OPTIONAL_ADDONS_LIST="optional_addon_list_key";
    /**
     * Short fare_key text, distinct from the longer breakup-detail keys and from
     * FARE_CALENDAR_KEY's bare fare.
     */
    public static final String FARE_BREAKUP_KEY="fare_key";
    /**
     * The one of the two breakup keys that ends in _key; its text starts with the whole text of
     * FLIGHT_FARE_BREAKUP_DETAILS.
     */
    public static final String FLIGHT_FARE_BREAKUP_DETAILS_KEY = "flight_fare_breakup_details_key";
    /**
     * The value, flight_fare_addon, leaves out the total and amount wording of the name.
     * FLIGHT_FARE_ADDON_WITHOUTINSURANCE extends that text with _without_insurance, so the two
     * share a prefix.
     */
    public static final String FLIGHT_FARE_TOTAL_ADDON_AMOUNT ="flight_fare_addon";
    /**
     * Starts with the whole text of FLIGHT_FARE_TOTAL_ADDON_AMOUNT, so a startsWith or contains
     * test for that key also matches this one. Exact lookups keep the two apart.
     */
    public static final String FLIGHT_FARE_ADDON_WITHOUTINSURANCE = "flight_fare_addon_without_insurance";
    /**
     * The name says response code, while the text is payment_status_key. Lookups depend only on
     * the text.
     */
    public static final String PAYMENT_RESPONSECODE_KEY="payment_status_key";
    /**
     * The message key, paired with the status key above; both end in _key and share the payment_
     * prefix.
     */
    public static final String PAYMENT_RESPONSEMESSAGE_KEY="payment_message_key";


    /**
     * Four file names follow for recent selections, recent locations, review time and review map.
     * Each ends in _prefs and each is a distinct text.
     */
    public static final String FLIGHT_RECENTSELECTION_FILENAME = "flight_recentselection_prefs" ;
    /**
     * recent_locations_prefs has no flight_ prefix, unlike the file names next to it.
     */
    public static final String RECENT_LOCATIONS_FILENAME = "recent_locations_prefs" ;
    /**
     * flight_review_time_prefs and the map file below share the flight_review_ stem and differ
     * only in the following word.
     */
    public static final String FLIGHT_REVIEW_TIME_FILENAME = "flight_review_time_prefs" ;
    /**
     * The name reads REVIEW_FLIGHT_MAP, while the text puts flight first: flight_review_map_prefs.
     */
    public static final String REVIEW_FLIGHT_MAP_FILENAME = "flight_review_map_prefs" ;
    /**
     * PascalCase text, unlike the snake_case keys. MarketingAirlineCode ends with this constant's
     * text, so a suffix test for AirlineCode matches both.
     */
    public static final String AIRLINES_AIRLINECODE_COLUMN = "AirlineCode" ;
    /**
     * Exact text with capitals. A case-sensitive comparison needs the capital M, A and C as
     * written.
     */
    public static final String AIRLINES_MARKETING_AIRLINECODE_COLUMN = "MarketingAirlineCode" ;
    /**
     * The constant's name has a lower-case l in its last word, and references must spell the name
     * that way. The value itself is all lower case and ends in _prefs like the others.
     */
    public static final String FLIGHT_INTERNATIONAL_SEARCH_DATA_lIST_FILENAME ="flight_international_search_data_list_prefs" ;
    /**
     * Plain key text with no _key suffix.
     */
    public static final String MULTICITY_LIST ="multi_city_list" ;


    /**
     * Key text, not a duration. The durations are the int and long values further down.
     */
    public static final String SRP_SESSION_TIMEOUT_TIMER = "srp_session_timeout_timer";
    /**
     * Int value 500; read as milliseconds, that is half a second. Being an int, it widens to long
     * without loss wherever a long delay is expected.
     */
    public static final int KEY_STROKE_TIMEOUT = 500;
    /**
     * These method-name fragments carry no path prefix and no leading slash, so a full path exists
     * only once one is joined to a prefix such as DOMESTIC_PATH_FLIGHT or
     * INTERNATIONAL_PATH_FLIGHT.
     */
    public static final String TODAYS_PROMO_CODE_METHOD = "getTodayDeals.htm";
    /**
     * Another .htm name, so it joins prefixes the same way the search method names do.
     */
    public static final String FLIGHT_PROMOCODE_METHOD ="validatePromoCode.htm";
    /**
     * Hyphenated, with no .htm, unlike most method names. Joined to DOMESTIC_PATH_FLIGHT it would
     * read mdomandroid/get-seat-map.
     */
    public static final String GET_FLIGHTSEAT_METHOD = "get-seat-map";

    /**
     * The key is text, so the flag's boolean value lives in whatever store uses this key, not in
     * the constant.
     */
    public static final String IS_QUOTE_INSURANCE_ENABLED = "is_quote_insurance_enabled";
    /**
     * A separate entry from IS_QUOTE_INSURANCE_ENABLED, so writing one does not change the other.
     */
    public static final String QUOTE_INSURANCE_ID = "quote_insurance_id";

    /**
     * The return keys append _return to the text of STORE_FLIGHT_CODE and STORE_AIRLINE_CODE:
     * store_flight_code plus _return gives store_flight_code_return. Each one-way key is therefore
     * a prefix of its return partner.
     */
    public static final String STORE_FLIGHT_CODE_RETURN = "store_flight_code_return";
    /**
     * store_airline_code plus _return gives this text, so a startsWith test for STORE_AIRLINE_CODE
     * also matches it.
     */
    public static final String STORE_AIRLINE_CODE_RETURN = "store_airline_code_return";
    /**
     * The map-store key and the file name are distinct strings. The file-name constant's value
     * ends in file_name rather than _prefs, unlike most file names here.
     */
    public static final String SEAT_PREFERENCE_MAP_STORE = "seat_preference_map_store";
    /**
     * Matched only by this exact text; it shares the seat_preference_ stem with
     * SEAT_PREFERENCE_MAP_STORE.
     */
    public static final String SEAT_PREFERENCE_FILE_NAME = "seat_preference_file_name";

    /**
     * The equals sign is part of the text, so it sits directly in front of a value in a name=value
     * string. In a=1&errorMessage=Busy, indexOf of this text is 4, and adding its length, 13,
     * gives 17, the position of the B in Busy.
     */
    public static final String ERROR_MESSAGE_KEY = "errorMessage=";

    /**
     * Reverse-domain style text, not the _prefs form the other file names use.
     */
    public static final String FARE_CALENDAR_FILE_KEY = "com.zalritro.toolkit.fare_calendar";
    /**
     * SimpleDateFormat pattern with the day first, then the month, then a four-digit year, split
     * by slashes. Text starting 07/03 means day seven of month three, not the other way round.
     */
    public static final String SEARCH_FLIGHTS_DATEFORMAT = "dd/MM/yyyy";
    /**
     * Same field order as SEARCH_FLIGHTS_DATEFORMAT, with hyphens in place of slashes. A formatter
     * built from one pattern does not accept the other's separator, so text that can come in
     * either form takes two formatters.
     */
    public static final String SEARCH_FLIGHTS_ALT_DATEFORMAT = "dd-MM-yyyy";
    /**
     * Very short key text. It is a whole key, so other texts that begin with fare, such as
     * fare_key or fare_graph_changed_date, are different entries.
     */
    public static final String FARE_CALENDAR_KEY = "fare";
    /**
     * Key text, not a date pattern. The entry it names is separate from DATE_KEY and
     * RECEIVED_DATE_IN_INTENT.
     */
    public static final String FARE_GRAPH_CHANGED_DATE = "fare_graph_changed_date";
    /**
     * Int 1 with no unit stated here; only its name ties it to years.
     */
    public static final int MAX_CALENDAR_YEAR = 1;

    /**
     * SimpleDateFormat pattern: abbreviated weekday and month names, day, hh (the clock hour
     * 01-12), minutes, seconds, a short zone name and a four-digit year. A formatter built from
     * this pattern alone takes the weekday and month names from the default locale, so they follow
     * the current language setting.
     */
    public static final String MASTERPAX_DATEFORMAT = "EEE MMM dd hh:mm:ss z yyyy";
    /**
     * Title strings are exact, case-sensitive values. Mr is a prefix of Mrs, so startsWith(MR) is
     * true for both, and only equals tells them apart.
     */
    public static final String MASTER ="Master";
    /**
     * Two letters with no trailing period; text written as Mr. with a period does not equal it.
     */
    public static final String MR ="Mr";
    /**
     * Starts with the whole of MR, which is why prefix checks cannot separate the two.
     */
    public static final String MRS ="Mrs";
    /**
     * Shares only its first letter with MR and MRS, so a startsWith test for either of those never
     * matches it.
     */
    public static final String MISS ="Miss";


    /**
     * The key and the file for one visibility status come as a pair. The key's text ends in _key
     * and the file's in _file, not _prefs.
     */
    public static final String RETURN_LAYOUT_VISIBILITY_STATUS_KEY="return_layout_visibility_status_key";
    /**
     * Shares the return_layout_visibility_status_ stem with the key above and differs only in its
     * last word.
     */
    public static final String RETURN_LAYOUT_VISIBILITY_STATUS_FILE="return_layout_visibility_status_file";
    /**
     * Int 15. Used as an upper bound, a collection holding 15 entries is at the limit, and the
     * sixteenth entry is the first one over it.
     */
    public static final int MAX_RECENT_SELECTION_LIMIT = 15;
    /**
     * One-way counterpart of STORE_AIRLINE_CODE_RETURN; this text is a prefix of the return text.
     */
    public static final String STORE_AIRLINE_CODE ="store_airline_code";
    /**
     * One-way counterpart of STORE_FLIGHT_CODE_RETURN; adding _return to this text gives that key
     * exactly.
     */
    public static final String STORE_FLIGHT_CODE ="store_flight_code";
    /**
     * Key text for a search request entry. Its text has nothing in common with
     * FLIGHT_SEARCH_CRITERIA_FILENAME's flight_prefs.
     */
    public static final String SEARCH_FLIGHT_REQUEST_KEY ="search_flight_request_key";
    /**
     * Three upper-case, three-letter codes for the passenger types, each paired by name with a
     * short display text below. A code never equals its display text, so converting between them
     * means mapping one to the other.
     */
    public static final String ADULT_KEY = "ADT";
    /**
     * Upper case, like ADULT_KEY; chd would not equal it.
     */
    public static final String CHILD_KEY = "CHD";
    /**
     * Differs from INFANT_SHORTTEXT in both case and length, so the two cannot be compared to each
     * other directly.
     */
    public static final String INFANT_KEY = "INF";
    /**
     * Capitalised display words for the same three types as ADULT_KEY, CHILD_KEY and INFANT_KEY.
     * They are singular and carry no count.
     */
    public static final String ADULT_SHORTTEXT="Adult";
    /**
     * Starts with a capital C, so it never equals CHILD_KEY's CHD, whether or not case is ignored.
     */
    public static final String CHILD_SHORTTEXT="Child";
    /**
     * Six letters against INFANT_KEY's three, so the two differ even under equalsIgnoreCase.
     */
    public static final String INFANT_SHORTTEXT="Infant";
    /**
     * Display text containing a hyphen, so code that splits text on hyphens would cut it in two.
     */
    public static final String ADDONLABEL="Add-ons";
    /**
     * Discount_Ssr in DISCOUNTPARENTLABELSSR starts with this text, so
     * startsWith(DISCOUNTPARENTLABEL) also matches it; only equals separates the two.
     */
    public static final String DISCOUNTPARENTLABEL="Discount";
    /**
     * Mixed case with an underscore, unlike the single words around it.
     */
    public static final String DISCOUNTPARENTLABELSSR="Discount_Ssr";
    /**
     * Four lower-case service keys. Three are plural, but baggage is not, so a key cannot be
     * formed by adding an s to a singular word.
     */
    public static final String MEAL_SERVICE_KEY="meals";
    /**
     * Plural seats. SEAT_PREFERENCE_MAP_STORE and the seat method name share no exact text with
     * it.
     */
    public static final String SEAT_SERVICE_KEY="seats";
    /**
     * The one service key that is not a plural noun.
     */
    public static final String BAGGAGE_SERVICE_KEY="baggage";
    /**
     * others is the fourth service key, distinct from the other three.
     */
    public static final String OTHERS_SERVICE_KEY="others";
    /**
     * Neither .htm nor a path segment; the method text is exactly getBrandedFares.
     */
    public static final String INTERNATIONAL_BRANDED_FARE_METHOD="getBrandedFares";
    /**
     * Three-letter lower-case key. It is the whole key, so longer texts that contain tnc are
     * different entries.
     */
    public static final String TNC_KEY = "tnc";
    /**
     * getFares.htm is distinct from every other method name in this class.
     */
    public static final String GET_FARE_CALENDAR_METHOD = "getFares.htm";
    /**
     * Another .htm method name with no path segment of its own.
     */
    public static final String GET_PERSUASION_DATA_METHOD = "getPersuasionData.htm";
    /**
     * Carries its own v8/ segment. After DOMESTIC_PATH_FLIGHT it becomes
     * mdomandroid/v8/getFlightPrice.htm, a path two levels under the prefix.
     */
    public static final String GET_FLIGHTPRICE_METHOD = "v8/getFlightPrice.htm";
    /**
     * The digit 2 is part of the method text and must be kept when it is joined to a prefix.
     */
    public static final String GET_INTERNATIONAL_FARE_RULES_METHOD = "getFareRules2.htm";
    /**
     * flight_trip_type has no _key suffix and is not equal to FLIGHT_TRIPTYPE_KEY's
     * flight_triptype_key.
     */
    public static final String FLIGHT_TRIP_TYPE_KEY = "flight_trip_type";
    /**
     * Key text ending in _key. Its text differs from every other key in the class.
     */
    public static final String FLIGHT_DOMAIN_KEY = "flight_domain_key";
    /**
     * These eight Strings are mutable statics. Each starts as an empty string and keeps whatever
     * text was assigned last anywhere in the process, shared by every reader, until it is assigned
     * again.
     */
    public static String mealsLabel = "";
    /**
     * Like the fields around it, only the code that assigns it decides its text; nothing in this
     * class sets it again.
     */
    public static String carbonClimesLabel = "";
    /**
     * Shares the same process-wide lifetime as the other label fields, so a value set on one
     * screen is still there for the next reader.
     */
    public static String insuranceLabel = "";
    /**
     * Mutable like its neighbours; keep the name exactly as written, since other code refers to
     * the field by this spelling.
     */
    public static String saveachildLabel = "";
    /**
     * Another mutable label with no initial text beyond the empty string.
     */
    public static String yatraCancellationLabel = "";
    /**
     * Unlike its neighbours, its name has no Label suffix, but it is the same kind of mutable
     * static String.
     */
    public static String exclusiveOfferPrime = "";
    /**
     * Same pattern as the other label fields: not final, so each assignment replaces the text for
     * every reader.
     */
    public static String yatraCareLabel = "";
    /**
     * Held as a String, so arithmetic on it needs an explicit parse, and Double.parseDouble throws
     * NumberFormatException on text that is not a number.
     */
    public static String totalCabPrice = "";

    /**
     * Event name text in snake_case rather than a key ending in _key.
     */
    public static final String CAB_FARE_EVENT = "cab_fare_clicked";
    /**
     * Bare word. As a key it matches only this exact lower-case text.
     */
    public static final String RESPONSE_KEY = "response";
    /**
     * No leading slash and a trailing question mark, so query parameters follow it directly with
     * no further separator: appending x=1 gives ...track-traveller-page.htm?x=1. Joining it to a
     * base that lacks a trailing slash would run the two texts together.
     */
    public static final String FLIGHT_REVIEW_PAX_SERVICE_CALL_PATH = "flight2/tenant/async/air-pay-book-service/tenant/review/track-traveller-page.htm?";

    /**
     * Custom time-zone ID in the form GMT, a sign, hours and minutes, which
     * java.util.TimeZone.getTimeZone parses as a fixed offset five hours thirty minutes ahead of
     * GMT, with no daylight-saving changes. That offset prints as +0530 under the Z letter in
     * FILTER_DATETIME_FORMAT.
     */
    public static final String TIMEZONE = "GMT+0530";
    /**
     * 100000 is 100 seconds if counted in milliseconds, 10000 more than the search and pricing
     * connection timeouts.
     */
    public static final int FLIGHT_LOADER_TIMEOUT = 100000;
    /**
     * 90000 is 90 seconds in milliseconds. Search and pricing use the same figure but are separate
     * constants, so either can change alone.
     */
    public static final int FLIGHT_SEARCH_CONNECTION_TIMEOUT_TIME = 90000;
    /**
     * Pricing counterpart of the search timeout, with the same 90000.
     */
    public static final int FLIGHT_PRICING_CONNECTION_TIMEOUT_TIME = 90000;
    /**
     * The same 90000 figure as the two connection timeouts, so all three end at the same moment if
     * started together.
     */
    public static final int WEB_SOCKET_TIMEOUT = 90000;
    /**
     * The long literal 1200000L is 1200000 / 60000 = 20 minutes in milliseconds. The L makes it a
     * long, so sums with System.currentTimeMillis() stay in long arithmetic.
     */
    public static final long SESSION_TIMEOUT = 1200000L;
    /**
     * 30000L is 30 seconds in milliseconds. SESSION_TIMEOUT minus this value is 1170000, nineteen
     * and a half minutes.
     */
    public static final long SESSION_TIMEOUT_URGENT = 30000L;

    // Sample seat map used as dummy data for the seat selection screen
    public static final String SEAT_RESPONSE = "{\n" +
            "  \"seatLayout\": {\n" +
            "    \"Lowerdeck\": {\n" +
            "      \n" +
            "    },\n" +
            "    \"Maindeck\": {\n" +
            "      \"equipmentInfo\": {\n" +
            "        \"fareType\": \"Non-Refundable\",\n" +
            "        \"nft\": \"Non-Refundable\",\n" +
            "        \"columns\": \"A|B|C|D|E|F\",\n" +
            "        \"columnSpaceAfter\": \"C\",\n" +
            "        \"wingsStart\": \"9\",\n" +
            "        \"wingsEnd\": \"14\",\n" +
            "        \"cabinName\": \"F\",\n" +
            "        \"cabinType\": \"Y\",\n" +
            "        \"cabinStart\": \"1\",\n" +
            "        \"cabinEnd\": \"30\"\n" +
            "      },\n" +
            "      \"rowInfo\": {\n" +
            "        \"1\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"1A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"1B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"1C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"1D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"1E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"1F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"2\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"2A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"2B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"2C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"2D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"2E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"2F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"3\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"3A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"3B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"3C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"3D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"3E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"3F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"4\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"4A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"4B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"4C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"4D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"4E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"4F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"5\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"5A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"5B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"5C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"5D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"5E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"5F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"6\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"6A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"6B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"6C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"6D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"6E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"6F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"7\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"7A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"7B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"7C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"7D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"7E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"7F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"8\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"8A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"8B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"8C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"8D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"8E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"8F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"9\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"9A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"9B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"9C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"9D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"9E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"9F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"10\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"10A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"10B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"10C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"10D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"10E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"10F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 300.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"11\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"11A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"11B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"11C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"11D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"11E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"11F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"12\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"12A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"12B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"12C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"12D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"12E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"12F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"13\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"13A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"13B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"13C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"13D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"13E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"13F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 600.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"14\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"14A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"14B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"14C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"14D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"14E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"14F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"15\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"15A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"15B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"15C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"15D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"15E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"15F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"16\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"16A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"16B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"16C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"16D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"16E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"16F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"17\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"17A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"17B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"17C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"17D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"17E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"17F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"18\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"18A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"18B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"18C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"18D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"18E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"18F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"19\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"19A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"19B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"19C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"19D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"19E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"19F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"20\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"20A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"20B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"20C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"20D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"20E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"20F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 200.000,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"21\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"21A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"21B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"21C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"21D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"21E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"21F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"22\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"22A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"22B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"22C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"22D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"22E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"22F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"23\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"23A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"23B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"23C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"23D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"23E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"23F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"24\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"24A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"24B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"24C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"24D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"24E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"24F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"25\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"25A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"25B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"25C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"25D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"25E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"25F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"26\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"26A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"26B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"26C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"26D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"26E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"26F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"27\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"27A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"27B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"27C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"27D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"27E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"27F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"28\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"28A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"28B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"28C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": true,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"28D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"28E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"28F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"29\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"29A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"29B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"29C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"29D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"29E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"29F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        },\n" +
            "        \"30\": {\n" +
            "          \"rchar\": \"\",\n" +
            "          \"rseats\": [\n" +
            "            {\n" +
            "              \"sn\": \"30A\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"30B\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"30C\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"30D\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"30E\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            },\n" +
            "            {\n" +
            "              \"sn\": \"30F\",\n" +
            "              \"ns\": \"\",\n" +
            "              \"avl\": false,\n" +
            "              \"price\": 0,\n" +
            "              \"st\": 0,\n" +
            "              \"sc\": \"\"\n" +
            "            }\n" +
            "          ]\n" +
            "        }\n" +
            "      }\n" +
            "    },\n" +
            "    \"Upperdeck\": {\n" +
            "      \n" +
            "    }\n" +
            "  },\n" +
            "  \"seatCharacteristics\": {\n" +
            "    \"1B\": \"Seat not allowed for infant\",\n" +
            "    \"1C\": \"Seat not allowed for medical\",\n" +
            "    \"1D\": \"Seat not allowed for unaccompanied minor\",\n" +
            "    \"1A\": \"Restricted recline seat\",\n" +
            "    \"1M\": \"Seat with movie view\",\n" +
            "    \"1W\": \"Window seat without window\",\n" +
            "    \"2\": \"Leg rest available\",\n" +
            "    \"3\": \"Individual video screen - Choice of movies\",\n" +
            "    \"3A\": \"Individual video screen - No choice of movie\",\n" +
            "    \"3B\": \"Individual video screen-Choice of movies, games, information, etc\",\n" +
            "    \"4\": \"Not a window seat\",\n" +
            "    \"5\": \"Not an aisle seat\",\n" +
            "    \"6\": \"Near galley seat\",\n" +
            "    \"6A\": \"In front of galley seat\",\n" +
            "    \"6B\": \"Behind galley seat\",\n" +
            "    \"7\": \"Near toilet seat\",\n" +
            "    \"700\": \"Individual video screen - services unspecified\",\n" +
            "    \"701\": \"No seat --access to handicapped lavatory\",\n" +
            "    \"7A\": \"In front of toilet seat\",\n" +
            "    \"7B\": \"Behind toilet seat\",\n" +
            "    \"8\": \"No seat at this location\",\n" +
            "    \"9\": \"Center seat (not window, not aisle)\",\n" +
            "    \"A\": \"Aisle seat\",\n" +
            "    \"AA\": \"All available aisle seats\",\n" +
            "    \"AB\": \"Seat adjacent to bar\",\n" +
            "    \"AC\": \"Seat adjacent to - closet\",\n" +
            "    \"AG\": \"Seat adjacent to galley\",\n" +
            "    \"AJ\": \"Adjacent aisle seats\",\n" +
            "    \"AL\": \"Seat adjacent to lavatory\",\n" +
            "    \"AM\": \"Individual movie screen - No choice of movie selection\",\n" +
            "    \"AR\": \"No seat - airphone\",\n" +
            "    \"AS \": \"Individual airphone\",\n" +
            "    \"AT\": \"Seat adjacent to table\",\n" +
            "    \"AU\": \"Seat adjacent to stairs to upper deck\",\n" +
            "    \"AV\": \"Only available seats\",\n" +
            "    \"AW\": \"All available window seats\",\n" +
            "    \"B\": \"Seat with bassinet facility\",\n" +
            "    \"BA\": \"No seat - bar\",\n" +
            "    \"BK\": \"Blocked Seat for preferred passenger in adjacent seat\",\n" +
            "    \"C\": \"Crew seat\",\n" +
            "    \"CC\": \"Center section seat(s)\",\n" +
            "    \"CL\": \"No seat - closet\",\n" +
            "    \"CS\": \"Conditional seat-contact airline\",\n" +
            "    \"D\": \"No seat - exit door\",\n" +
            "    \"DE\": \"Deportee\",\n" +
            "    \"E\": \"Exit row seat\",\n" +
            "    \"EA\": \"Not on exit seat\",\n" +
            "    \"EC\": \"Electronic connection for laptop or FAX machine\",\n" +
            "    \"EX\": \"No seat - emergency Exit\",\n" +
            "    \"F\": \"Added seat\",\n" +
            "    \"FC\": \"Front of cabin class/compartment\",\n" +
            "    \"G\": \"Seat at forward end of cabin\",\n" +
            "    \"GF\": \"General facility\",\n" +
            "    \"GN\": \"No seat - galley\",\n" +
            "    \"GR\": \"Group seat - offered to travellers belonging to a group\",\n" +
            "    \"H\": \"Seat with facilities for handicapped/incapacitated passenger\",\n" +
            "    \"I\": \"Seat suitable for adult with an infant\",\n" +
            "    \"IA\": \"Inside aisle seats\",\n" +
            "    \"IE\": \"Seat not suitable for child\",\n" +
            "    \"J\": \"Rear facing seat\",\n" +
            "    \"K\": \"Bulkhead seat\",\n" +
            "    \"KA\": \"Bulkhead seat with movie screen\",\n" +
            "    \"KN\": \"Bulkhead, no seat\",\n" +
            "    \"L\": \"Leg space seat\",\n" +
            "    \"LA\": \"No seat - lavatory\",\n" +
            "    \"LG\": \"No seat - luggage storage\",\n" +
            "    \"LH\": \"Restricted seat - offered on long-haul segments\",\n" +
            "    \"LS\": \"Left side of aircraft\",\n" +
            "    \"M\": \"Seat without a movie view\",\n" +
            "    \"MA\": \"Medically OK to travel\",\n" +
            "    \"N\": \"No smoking seat\",\n" +
            "    \"O\": \"Preferential seat\",\n" +
            "    \"OW\": \"Overwing seat(s)\",\n" +
            "    \"PC\": \"Pet cabin\",\n" +
            "    \"Q\": \"Seat in a quiet zone\",\n" +
            "    \"RS\": \"Right side of aircraft\",\n" +
            "    \"S\": \"Smoking seat\",\n" +
            "    \"SO\": \"No seat - storage space\",\n" +
            "    \"ST\": \"No seat - stairs to upper deck\",\n" +
            "    \"T\": \"Rear/Tail section of aircraft\",\n" +
            "    \"TA\": \"No seat - table\",\n" +
            "    \"U\": \"Seat suitable for unaccompanied minors\",\n" +
            "    \"UP\": \"Upper deck\",\n" +
            "    \"V\": \"Seat to be left vacant or offered last\",\n" +
            "    \"W\": \"Window seat\",\n" +
            "    \"WA\": \"Window and aisle together\",\n" +
            "    \"X\": \"No facility seat (indifferent seat)\",\n" +
            "    \"Z\": \"Buffer zone seat\"\n" +
            "  },\n" +
            "  \"rowCharacteristics\": {\n" +
            "    \"10\": \"Row designated for RBD 'A'\",\n" +
            "    \"11\": \"Row designated for RBD 'B'\",\n" +
            "    \"12\": \"Row designated for RBD 'C'\",\n" +
            "    \"13\": \"Row designated for RBD 'D'\",\n" +
            "    \"14\": \"Row designated for RBD 'F'\",\n" +
            "    \"15\": \"Row designated for RBD 'H'\",\n" +
            "    \"16\": \"Row designated for RBD 'J'\",\n" +
            "    \"17\": \"Row designated for RBD 'K'\",\n" +
            "    \"18\": \"Row designated for RBD 'L'\",\n" +
            "    \"19\": \"Row designated for RBD 'M'\",\n" +
            "    \"20\": \"Row designated for RBD 'P'\",\n" +
            "    \"21\": \"Row designated for RBD 'Q'\",\n" +
            "    \"23\": \"Row designated for RBD 'S'\",\n" +
            "    \"24\": \"Row designated for RBD 'T'\",\n" +
            "    \"25\": \"Row designated for RBD 'V'\",\n" +
            "    \"26\": \"Row designated for RBD 'W'\",\n" +
            "    \"27\": \"Row designated for RBD 'Y'\",\n" +
            "    \"B\": \"Buffer Row\",\n" +
            "    \"C\": \"Row with cabin facilities in a designated column\",\n" +
            "    \"CC\": \"Row with cabin facilities in an undesignated column\",\n" +
            "    \"E\": \"Exit Row\",\n" +
            "    \"EC\": \"Exit row with cabin facilities in a designated column\",\n" +
            "    \"EL\": \"Exit Left\",\n" +
            "    \"ER\": \"Exit Right\",\n" +
            "    \"I\": \"Indifferent Row\",\n" +
            "    \"K\": \"Overwing Row\",\n" +
            "    \"L\": \"Lowerdeck Rowt\",\n" +
            "    \"M\": \"Maindeck Row\",\n" +
            "    \"MV\": \"Row with movie screen\",\n" +
            "    \"N\": \"No-smoking Row\",\n" +
            "    \"S\": \"Smoking Row\",\n" +
            "    \"U\": \"Upperdeck Row\",\n" +
            "    \"X\": \"No overwing Row\",\n" +
            "    \"XC\": \"Exit Row with cabin facilities in an undesignated column\",\n" +
            "    \"Z\": \"Row does not exist\"\n" +
            "  },\n" +
            "  \"cabinCharacteristics\": {\n" +
            "    \"L\": \"Lowerdeck\",\n" +
            "    \"M\": \"Maindeck\",\n" +
            "    \"U\": \"Upperdeck\"\n" +
            "  },\n" +
            "  \"flightItinerary\": {\n" +
            "    \"arrivalLocationCode\": \"BLR\",\n" +
            "    \"oac\": \"6E\",\n" +
            "    \"depLocationCode\": \"PNQ\",\n" +
            "    \"cabin\": \"Economy\",\n" +
            "    \"departureDateTime\": \"2018-10-27\",\n" +
            "    \"resBookDesigCode\": \"C\",\n" +
            "    \"flightNumber\": \"391\"\n" +
            "  },\n" +
            "  \"seatRange\": [\n" +
            "    {\n" +
            "      \"lower\": 100,\n" +
            "      \"upper\": 200\n" +
            "      \n" +
            "    },\n" +
            "    {\n" +
            "      \"lower\": 300,\n" +
            "      \"upper\": 500\n" +
            "      \n" +
            "    }\n" +
            "  ]\n" +
            "}";


    /**
     * Parses the SEAT_RESPONSE literal into a new FlightSeatResponse on each call. The parameter
     * is typed Class<FlightSeatResponse>, so it can only name that class, and Gson uses it as the
     * target type. The literal holds a Maindeck with 30 rows, keyed 1 to 30, of six seats each, A
     * to F, which is 180 seat objects. Beside it are empty Lowerdeck and Upperdeck objects, tables
     * of characteristic texts, an itinerary object and a two-entry seatRange list.
     */
    public static FlightSeatResponse parseSeatDummyJson(Class<FlightSeatResponse> seatResponseClass){
        // Strings are immutable, so this local only shares the constant's reference; the text is
        // not copied.
        String jsonString = SEAT_RESPONSE;
        // excludeFieldsWithModifiers replaces Gson's default exclusion of transient and static
        // fields. With only TRANSIENT passed, transient fields are skipped, but static fields of
        // the target class take part in deserialization. A new Gson is built on every call, and
        // nothing is cached between calls.
        Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).create();
        // Gson maps JSON object keys onto fields of the same name unless a field declares another
        // name. It ignores keys that match no field and leaves fields with no matching key at
        // their Java defaults. Malformed JSON would throw JsonSyntaxException, but the literal is
        // fixed, so every call reads the same input and builds an equal object graph.
        FlightSeatResponse response = gson.fromJson(jsonString, seatResponseClass);
        // Returns the freshly built object, so a caller can change it without affecting what any
        // later call returns. The cost of rebuilding all 180 seat objects is paid again on each
        // call.
        return  response;
    }


}
