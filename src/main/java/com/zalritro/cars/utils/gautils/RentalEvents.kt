/*
 * Builds analytics event parameters for a cab rental flow. Each public getGAValuesFor method pairs
 * a fixed category constant with an action string. It adds a label built by formatTripDetails from
 * a TripDetails. It hands category, action and label to the callback right away, then returns the
 * same GaEventParams. Every method in this object shares the one date formatter.
 */
package com.zalritro.cars.utils.gautils

import callback.TriStringCallback
import events.GaEventParams
import java.text.SimpleDateFormat
import java.util.Locale

object RentalEvents {
    /**
     * Trip state that becomes the event label; null cities and dates are written as "NA" rather
     * than omitted.
     */
    data class TripDetails(
        val isUserLoggedIn: Boolean,
        val startCity: String?,
        val endCity: String?,
        val startDate: Long?,
        val endDate: Long?,
        val isOutStation: Boolean,
        val isOneWay: Boolean?
    )

    /**
     * Created once when the object initialises, so month names and the AM/PM marker follow the
     * default locale at that moment, not later changes.
     */
    private val formatter = SimpleDateFormat("MMM, dd yyyy hh:mm a", Locale.getDefault())

    /**
     * Fills the six JOURNEY_DETAILS slots in order; dates are epoch milliseconds. Example: start
     * "Pune", end null, no dates, isOutStation true, isOneWay null gives "Loggedin_<getInt>-Start
     * City_Pune_End city_NA-(NA)-(NA)-round trip".
     */
    private fun formatTripDetails(details : TripDetails) = JOURNEY_DETAILS.format(
        CommonGAKeys.getInt(details.isUserLoggedIn),
        details.startCity.getFormattedCityName(),
        details.endCity.getFormattedCityName(),
        details.startDate?.let(formatter::format) ?: "NA",
        details.endDate?.let(formatter::format) ?: "NA",
        details.getTripType()
    )

    private fun String?.getFormattedCityName() = when {
        this == null -> "NA"
        /**
         * The literal text "Choose location" is treated the same as no city.
         */
        this == "Choose location" -> "NA"
        else -> this
    }

    /**
     * isOneWay is checked first, so isOneWay true yields "one way" even when isOutStation is also
     * true; null or false falls through to isOutStation.
     */
    private fun TripDetails.getTripType() = when {
        isOneWay == true -> "one way"
        isOutStation -> "round trip"
        else -> "local"
    }

    /**
     * The callback runs synchronously before the return, so callers get the values both ways; the
     * other methods below follow the same steps.
     */
    fun getGAValuesForConfirmation(bookingStatus: CommonGAKeys.BookingStatus, tripDetails: TripDetails, then: TriStringCallback<String, String, String, Unit>): GaEventParams<String, String, String> {
        val eventParams = GaEventParams(CONFIRMATION_CAT, CONFIRMATION_ACT.format(bookingStatus.message), formatTripDetails(tripDetails))
        then.invoke(eventParams.category, eventParams.action, eventParams.label)
        return eventParams
    }

    fun getGAValuesForError(error: CommonGAKeys.Error, tripDetails: TripDetails, then: TriStringCallback<String, String, String, Unit>): GaEventParams<String, String, String> {
        val eventParams = GaEventParams(ERROR_CAT, CommonGAKeys.formatError(error), formatTripDetails(tripDetails))
        then.invoke(eventParams.category, eventParams.action, eventParams.label)
        return eventParams
    }

    fun getGAValuesForFilterClick(tripDetails: TripDetails, then: TriStringCallback<String, String, String, Unit>): GaEventParams<String, String, String> {
        val eventParams = GaEventParams(SRP_CAT, SRP_FILTER_ACT, formatTripDetails(tripDetails))
        then.invoke(eventParams.category, eventParams.action, eventParams.label)
        return eventParams
    }

    fun getGAValuesForPayNowClick(supplier: String, tripDetails: TripDetails, then: TriStringCallback<String, String, String, Unit>): GaEventParams<String, String, String> {
        val eventParams = GaEventParams(REVIEW_CAT, REVIEW_ACT.format(supplier), formatTripDetails(tripDetails))
        then.invoke(eventParams.category, eventParams.action, eventParams.label)
        return eventParams
    }

    /**
     * position is formatted with %s, so 2 becomes "Loaded_2-<supplier>".
     */
    fun getGAValuesForPaySwiftScreen(position: Int, supplier: String, tripDetails: TripDetails, then: TriStringCallback<String, String, String, Unit>): GaEventParams<String, String, String> {
        val eventParams = GaEventParams(PAY_SWIFT_CAT, PAY_SWIFT_ACT.format(position, supplier), formatTripDetails(tripDetails))
        then.invoke(eventParams.category, eventParams.action, eventParams.label)
        return eventParams
    }

    fun getGAValuesForSRPResults(resultCount: Int?, tripDetails: TripDetails, then: TriStringCallback<String, String, String, Unit>): GaEventParams<String, String, String> {
        // A null count becomes "No results found", while zero is sent as "0".
        val eventParams = GaEventParams(SRP_CAT, resultCount?.toString() ?: "No results found", formatTripDetails(tripDetails))
        then.invoke(eventParams.category, eventParams.action, eventParams.label)
        return eventParams
    }

    /**
     * A null supplier is formatted by %s as the text "null".
     */
    fun getGAValuesForSRPTupleClick(supplier: String?, isOffer: Boolean, isFiltered: Boolean, tripDetails: TripDetails, then: TriStringCallback<String, String, String, Unit>): GaEventParams<String, String, String> {
        val eventParams = GaEventParams(SRP_CAT,
            SRP_TUPLE_ACT.format(supplier, CommonGAKeys.getInt(isOffer), CommonGAKeys.getInt(isFiltered)), formatTripDetails(tripDetails))
        then.invoke(eventParams.category, eventParams.action, eventParams.label)
        return eventParams
    }

    fun getGAValuesForSearchResponse(isSuccess: Boolean, tripDetails: TripDetails, then: TriStringCallback<String, String, String, Unit>): GaEventParams<String, String, String> {
        // The action is either "Search success" or "Search fail".
        val eventParams = GaEventParams(SEARCH_HOME_CAT, SEARCH_BUTTON_ACT.format(if (isSuccess) "success" else "fail"), formatTripDetails(tripDetails))
        then.invoke(eventParams.category, eventParams.action, eventParams.label)
        return eventParams
    }

    private const val SEARCH_HOME_CAT    = "Cabs Rentals Home"
    private const val SRP_CAT            = "Cabs Rentals SRP"
    private const val REVIEW_CAT         = "Cabs Rentals Review"
    private const val PAY_SWIFT_CAT      = "Cabs Rentals Payswift"
    private const val CONFIRMATION_CAT   = "Cabs Rentals Confirmation"
    private const val ERROR_CAT          = "Cabs Rentals Errors"

    private const val SRP_FILTER_ACT     = "Filter View"
    /**
     * The two %d slots take the getInt results for isOffer and isFiltered, so those results must
     * be integers or format throws.
     */
    private const val SRP_TUPLE_ACT      = "Tuple_%s-offer_%d-filtered_%d"
    private const val SEARCH_BUTTON_ACT  = "Search %s"
    private const val REVIEW_ACT         = "PAY NOW_%s"
    private const val PAY_SWIFT_ACT      = "Loaded_%s-%s"
    private const val CONFIRMATION_ACT   = "Booking_%s"
    /**
     * Slot order is login flag, start city, end city, start date, end date, trip type.
     */
    private const val JOURNEY_DETAILS    = "Loggedin_%d-Start City_%s_End city_%s-(%s)-(%s)-%s"
}
