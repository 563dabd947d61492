/*
 * Validates one passenger's title and names for the cabs traveller form, and maps each resulting
 * error code to a localized message. validatePax checks in a fixed order and returns at the first
 * failure. It adds each accepted name to the caller's set, so a duplicate is caught only across
 * calls that share one set.
 */
package com.zalritro.cars.passenger.presenter

import android.content.Context
import com.zalritro.appcommons.passenger.enums.PaxValidationError
import com.zalritro.appcommons.passenger.enums.PaxValidationError.*
import com.zalritro.appcommons.passenger.presenter.PassengerValidator
import com.zalritro.cars.R
import com.zalritro.login.domains.PaxDetails
import java.util.Locale
import java.util.regex.Pattern

class CabsPaxPresenter constructor(context: Context) : PassengerValidator(context) {

    fun validatePax(paxDetails: PaxDetails, paxNames: MutableSet<String>): PaxValidationError {
        val firstName = paxDetails.firstName
        val lastName = paxDetails.lastName
        val title = paxDetails.title
        // With the length check below, a first name must be 3 to 200 letters or spaces. The
        // last-name pattern allows 2 to 200 characters, but the 3-character check still applies.
        val orderRequestPattern = Pattern.compile("^[A-Za-z ]{1,200}$")
        val pattern = Pattern.compile("^[A-Za-z ]{2,200}$")

        title?.run {
            // A null title skips this block and reaches the final TITLE_ERROR; a title whose text
            // is blank fails here.
            if (toString().trim { it <= ' ' } == "") {
                return TITLE_ERROR
            }
            if (firstName.isNullOrEmpty() || firstName.length < 3) {
                return EMPTY_FIRST_NAME_ERROR
            } else if (!orderRequestPattern.matcher(firstName).matches()) {
                return FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR
            }
            if (lastName.isNullOrEmpty() || lastName.length < 3) {
                return EMPTY_LAST_NAME_ERROR
            } else if (!pattern.matcher(lastName).matches()) {

                return LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR
            }
            // The key is the title as given plus the trimmed, lowercased names. For example, Mr, "
            // Abc " and "Def" become Mrabcdef, so case and outer spaces don't tell passengers
            // apart.
            val name = paxDetails.title + firstName.trim { it <= ' ' }.lowercase(Locale.getDefault()) +
                lastName.trim { it <= ' ' }.lowercase(Locale.getDefault())
            if (paxNames.contains(name)) {
                return SAME_NAME_ERROR
            }
            paxNames.add(name)
            return PaxValidationError.NO_ERROR
        }
        return TITLE_ERROR
    }

    /**
     * A null code or any code not listed, including NO_ERROR, yields an empty string.
     */
    fun getErrorMsgForPaxType(context: Context, error: PaxValidationError?): String {
        return when (error) {
            TITLE_ERROR -> context.getString(R.string.cabs_traveller_info_title_error)
            EMPTY_FIRST_NAME_ERROR -> context.getString(R.string.cabs_traveller_first_name_error)
            FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR -> context.getString(R.string.cabs_trav_first_name_special_char_error)
            EMPTY_LAST_NAME_ERROR -> context.getString(R.string.cabs_trav_last_name_error)
            LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR -> {
                context.getString(R.string.cabs_trav_last_name_special_char_error)
            }
            SAME_NAME_ERROR -> context.getString(R.string.same_name_error)
            else -> ""
        }
    }
}
