/*
 * Builds analytics event triples (category, action, label) for self-drive cab screens. Each public
 * method picks a fixed category and fills an action template with its arguments. It then renders
 * the shared trip label through formatTripDetails. The finished GaEventParams is passed to the
 * caller's callback inside apply before it is returned, so the callback runs synchronously, once,
 * on every call. Every label goes through the one SimpleDateFormat held by this object.
 */
package com.zalritro.cars.utils.gautils

import callback.TriStringCallback
import events.GaEventParams
import java.text.SimpleDateFormat
import java.util.Locale

object SDEvents {

    private const val HOME_CAT = "Cabs SD Home"
    private const val SRP_CAT = "Cabs SD SRP"
    private const val PAY_SWIFT_CAT = "Cabs SD Payswift"
    private const val REVIEW_CAT = "Cabs SD Review"
    private const val CONFIRMATION_CAT = "Cabs SD Confirmation"
    private const val ERROR_CAT = "Cabs SD Errors"

    /**
     * Placeholders take the supplier string, then four values from CommonGAKeys.getInt; the %d
     * slots need integral values, or String.format throws IllegalFormatConversionException.
     */
    private const val SRP_TUPLE_CLICK_ACT = "Tuple_%s-offer_%d-filtered_%d-bestvalue_%d-Edit KMs_%d"
    private const val SRP_EDIT_KM_ACT = "Edit KMs-from_%d-to_%d"
    private const val FILTER_CLICK_ACT = "Filter View"
    private const val HOME_ACT = "Search %s"
    private const val REVIEW_ACT = "PAY NOW_%s-%s"
    private const val PAY_SWIFT_ACT = "Loaded_%d-%s"
    private const val CONFIRMATION_ACT = "Booking_%s"
    private const val JOURNEY_DETAILS = "Loggedin_%d-Start City_%s_End city_%s-(%s)-(%s)"

    /**
     * Uses the device's default locale, so month names and the AM/PM marker change with it; hh
     * gives a 12-hour clock.
     */
    private val formatter = SimpleDateFormat("MMM, dd yyyy hh:mm a", Locale.getDefault())

    /**
     * The flag only picks the word, so the action is either "Search success" or "Search fail".
     */
    fun getGAValuesFrHomeScreen(
        isSuccess: Boolean,
        tripDetail: TripDetails,
        then: TriStringCallback<String, String, String, Unit>
    ): GaEventParams<String, String, String> = GaEventParams(
        HOME_CAT,
        HOME_ACT.format(
            if (isSuccess) "success" else "fail"
        ),
        formatTripDetails(tripDetail)
    ).apply { then(category, action, label) }


    fun getGAValuesForSRPTuple(
        supplier: String,
        isOffer: Boolean,
        isFiltered: Boolean,
        isBestValue: Boolean,
        isEditKMs: Boolean,
        tripDetails: TripDetails,
        then: TriStringCallback<String, String, String, Unit>
    ): GaEventParams<String, String, String> {
        return GaEventParams(
            SRP_CAT,
            SRP_TUPLE_CLICK_ACT.format(
                supplier,
                CommonGAKeys.getInt(isOffer),
                CommonGAKeys.getInt(isFiltered),
                CommonGAKeys.getInt(isBestValue),
                CommonGAKeys.getInt(isEditKMs)
            ),
            formatTripDetails(tripDetails)
        ).apply {
            then(category, action, label)
        }
    }

    /**
     * A null traveller count is reported as the action "No results found"; a count of 4 becomes
     * the action "4".
     */
    fun getGAValuesForSRP(
        travellersNo: Int?,
        tripDetail: TripDetails,
        then: TriStringCallback<String, String, String, Unit>
    ): GaEventParams<String, String, String> = GaEventParams(
        SRP_CAT,
        travellersNo?.toString() ?: "No results found",
        formatTripDetails(tripDetail)
    ).apply { then(category, action, label) }

    /**
     * For example, fromKm 100 and toKm 300 give the action "Edit KMs-from_100-to_300".
     */
    fun getGAValuesForEditKM(
        fromKm: Int,
        toKm: Int,
        tripDetail: TripDetails,
        then: TriStringCallback<String, String, String, Unit>
    ): GaEventParams<String, String, String> = GaEventParams(
        SRP_CAT,
        SRP_EDIT_KM_ACT.format(fromKm, toKm),
        formatTripDetails(tripDetail)
    ).apply { then(category, action, label) }

    fun getGAValuesForFilterClick(
        tripDetail: TripDetails,
        then: TriStringCallback<String, String, String, Unit>
    ): GaEventParams<String, String, String> = GaEventParams(
        SRP_CAT,
        FILTER_CLICK_ACT,
        formatTripDetails(tripDetail)
    ).apply { then(category, action, label) }

    /**
     * For supplier "abc" and a failed attempt, the action is "PAY NOW_abc-fail".
     */
    fun getGAValuesForReview(
        supplier: String,
        isSuccess: Boolean,
        tripDetails: TripDetails,
        then: TriStringCallback<String, String, String, Unit>
    ): GaEventParams<String, String, String> = GaEventParams(
        REVIEW_CAT,
        REVIEW_ACT.format(supplier, if (isSuccess) "success" else "fail"),
        formatTripDetails(tripDetails)
    ).apply { then(category, action, label) }

    /**
     * For 3 travellers and supplier "abc", the action is "Loaded_3-abc".
     */
    fun getGAValuesForPaySwift(
        travellersNo: Int,
        supplier: String,
        tripDetails: TripDetails,
        then: TriStringCallback<String, String, String, Unit>
    ): GaEventParams<String, String, String> = GaEventParams(
        PAY_SWIFT_CAT,
        PAY_SWIFT_ACT.format(travellersNo, supplier),
        formatTripDetails(tripDetails)
    ).apply { then(category, action, label) }

    fun getGAValuesForConfirmation(
        bookingStatus: CommonGAKeys.BookingStatus,
        tripDetail: TripDetails,
        then: TriStringCallback<String, String, String, Unit>
    ): GaEventParams<String, String, String> = GaEventParams(
        CONFIRMATION_CAT,
        CONFIRMATION_ACT.format(bookingStatus.message),
        formatTripDetails(tripDetail)
    ).apply { then(category, action, label) }

    /**
     * The whole action text comes from CommonGAKeys.formatError; only the category and label are
     * set here.
     */
    fun getGAValuesForError(
        error: CommonGAKeys.Error,
        tripDetails: TripDetails,
        then: TriStringCallback<String, String, String, Unit>
    ): GaEventParams<String, String, String> = GaEventParams(
        ERROR_CAT,
        CommonGAKeys.formatError(error),
        formatTripDetails(tripDetails)
    ).apply { then(category, action, label) }

    /**
     * Every null field is written as "NA" rather than "null". A search with no cities and no dates
     * gives "Loggedin_<n>-Start City_NA_End city_NA-(NA)-(NA)", where <n> is the getInt value.
     */
    private fun formatTripDetails(details: TripDetails): String {
        return JOURNEY_DETAILS.format(
            CommonGAKeys.getInt(details.isUserLoggedIn),
            details.startCity ?: "NA",
            details.endCity ?: "NA",
            details.startDate?.let { formatter.format(it) } ?: "NA",
            details.endDate?.let { formatter.format(it) } ?: "NA"
        )
    }

    /**
     * Nullable fields let partly filled searches still be labelled. SimpleDateFormat.format reads
     * the Long dates as milliseconds since the epoch.
     */
    data class TripDetails(
        val isUserLoggedIn: Boolean,
        val startCity: String?,
        val endCity: String?,
        val startDate: Long?,
        val endDate: Long?
    )
}
