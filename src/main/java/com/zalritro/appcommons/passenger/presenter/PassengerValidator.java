/*
 * Checks booking contact details and each passenger's title, names and date of birth, returning
 * the first failed rule as an enum value. It also turns a passenger error into a localized message
 * that names the passenger type and, when that type has several passengers, the passenger's
 * number. Callers run validatePax for each passenger with one shared Set, so repeated names are
 * caught across the list. They then hand the error, the overall position and the per-type counts
 * to getErrorMsgForPaxType.
 */
package com.zalritro.appcommons.passenger.presenter;

import android.content.Context;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.passenger.enums.PassengerContactError;
import com.zalritro.appcommons.passenger.enums.PaxType;
import com.zalritro.appcommons.passenger.enums.PaxValidationError;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.Set;
import java.util.regex.Pattern;

public abstract class PassengerValidator {

    /**
     * Keeps nothing from the context; getErrorMsgForPaxType takes its own Context for string
     * lookup.
     */
    public PassengerValidator(Context context) {

    }

    /**
     * The mobile number is checked before the email, so only the first problem is reported. Since
     * && binds tighter than ||, a number is rejected when the code is "+91" and the Indian check
     * fails, or, for any code, when the non-Indian check fails.
     */
    public PassengerContactError getBookingUserError(String countryCode, String email, String mobileNumber) {
        if (mobileNumber == null || mobileNumber.trim().equals("")) {
            return PassengerContactError.MOBILE_BLANK;
        } else if (("+91".equals(countryCode) && !ValidationUtils.validateIndianMobileNo(mobileNumber)
                || !ValidationUtils.validateNonIndianMobileNo(mobileNumber))) {
            return PassengerContactError.MOBILE_INVALID;
        }
        if (email == null || email.trim().equals("")) {
            return PassengerContactError.EMAIL_BLANK;
        } else if (!ValidationUtils.validateEmailID(email)) {
            return PassengerContactError.EMAIL_INVALID;
        }
        return PassengerContactError.NO_ERROR;
    }

    /**
     * count holds the number of passengers per type in PaxType ordinal order (adult, child,
     * infant), and paxPosition is zero-based over the whole list in that order. A type count of
     * zero, or an error other than the eight handled here, yields an empty string.
     */
    public String getErrorMsgForPaxType(Context context,int paxPosition, int count[], PaxType paxType, PaxValidationError paxError){

        int paxTypePosition;
        int paxActualPosition;

        paxTypePosition = paxType.ordinal();
        // Gives the one-based position within the type's block. For example, count {2,3,1} with
        // paxPosition 3 lands in the child block as (3+1)-2 = 2. Positions past all blocks get -1.
        if (paxPosition < count[0]) {
            paxActualPosition=paxPosition+1;
        } else if (paxPosition >= count[0] && paxPosition < count[0] + count[1]) {
            paxActualPosition = (paxPosition + 1) - count[0];
        } else if ((paxPosition >= count[0] + count[1]) && paxPosition < count[0] + count[1] + count[2]) {
            paxActualPosition = (paxPosition + 1) - (count[0] + count[1]);
        }
        else{
            paxActualPosition = -1;
        }

        // A type with one passenger gets messages without a number; with several, the position
        // computed above is the second format argument. SAME_NAME_ERROR uses the same type-free
        // text either way.
        if (count[paxTypePosition] == 1) {

            if(paxError == PaxValidationError.TITLE_ERROR){
                return context.getString(R.string.single_pax_title_error,paxType.getPaxType());
            } else if(paxError == PaxValidationError.EMPTY_FIRST_NAME_ERROR){
                return context.getString(R.string.single_pax_first_name_error,paxType.getPaxType());
            }else if(paxError == PaxValidationError.EMPTY_FIRST_NAME_ERROR_FOR_HOTEL){
                return context.getString(R.string.single_pax_first_name_error_for_hotel,paxType.getPaxType());
            }else if(paxError == PaxValidationError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR){
                return context.getString(R.string.single_pax_first_name_special_char_error,paxType.getPaxType());
            }else if(paxError == PaxValidationError.EMPTY_LAST_NAME_ERROR){
                return context.getString(R.string.single_pax_last_name_error,paxType.getPaxType());
            }else if(paxError == PaxValidationError.LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR){
                return context.getString(R.string.single_pax_last_name_special_char_error,paxType.getPaxType());
            }else if(paxError == PaxValidationError.DOB_EMPTY_ERROR){
                return context.getString(R.string.single_pax_dob_error,paxType.getPaxType());
            }else if(paxError == PaxValidationError.SAME_NAME_ERROR){
                return context.getString(R.string.same_name_error);
            }
        } else if (count[paxTypePosition] > 1) {

            if(paxError == PaxValidationError.TITLE_ERROR){
                return context.getString(R.string.multi_pax_title_error,paxType.getPaxType(), paxActualPosition);
            } else if(paxError == PaxValidationError.EMPTY_FIRST_NAME_ERROR){
                return context.getString(R.string.multi_pax_first_name_error,paxType.getPaxType(), paxActualPosition);
            }else if(paxError == PaxValidationError.EMPTY_FIRST_NAME_ERROR_FOR_HOTEL){
                return context.getString(R.string.multi_pax_first_name_error_for_hotel,paxType.getPaxType(), paxActualPosition);
            }else if(paxError == PaxValidationError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR){
                return context.getString(R.string.multi_pax_first_name_special_char_error,paxType.getPaxType(), paxActualPosition);
            }else if(paxError == PaxValidationError.EMPTY_LAST_NAME_ERROR){
                return context.getString(R.string.multi_pax_last_name_error,paxType.getPaxType(), paxActualPosition);
            }else if(paxError == PaxValidationError.LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR){
                return context.getString(R.string.multi_pax_last_name_special_char_error,paxType.getPaxType(), paxActualPosition);
            }else if(paxError == PaxValidationError.DOB_EMPTY_ERROR){
                return context.getString(R.string.multi_pax_dob_error,paxType.getPaxType(), paxActualPosition);
            }else if(paxError == PaxValidationError.SAME_NAME_ERROR){
                return context.getString(R.string.same_name_error);
            }
        }
        return "";
    }


    /**
     * Returns the first failed check in this order: title, first name, last name, date of birth,
     * duplicate name. paxName is both read and written: a passenger that passes every check adds
     * its key. A later passenger with that key, or the same one validated again, then gets
     * SAME_NAME_ERROR. A failing passenger adds nothing.
     */
    public PaxValidationError validatePax(PaxDetails paxItemDetails, boolean isValidateDob, Set<String> paxName, boolean isHotel) {

        String inputFName = paxItemDetails.getFirstName();
        String inputLName = paxItemDetails.getLastName();
        String dob = paxItemDetails.getDob();

        String inputTitle = paxItemDetails.getTitle();

        // Only ASCII letters and spaces are allowed: first names 1 to 200 characters, last names 2
        // to 200.
        Pattern pattern = Pattern.compile("^[A-Za-z ]{1,200}$");
        Pattern lastNamePattern = Pattern.compile("^[A-Za-z ]{2,200}$");

        if(inputTitle == null || inputTitle.trim().equals("")){
            return PaxValidationError.TITLE_ERROR;
        }

        // For hotels the raw length is tested first, so a 3-character name must still pass the
        // letter pattern below.
        if (isHotel && (inputFName == null || inputFName.length() < 3)) {
            return PaxValidationError.EMPTY_FIRST_NAME_ERROR_FOR_HOTEL;
        } else if (inputFName == null || inputFName.length() < 1) {
            return PaxValidationError.EMPTY_FIRST_NAME_ERROR;
        } else if (!pattern.matcher(inputFName).matches()) {
            return PaxValidationError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
        } else if (inputLName == null || inputLName.length() < 2) {
            return PaxValidationError.EMPTY_LAST_NAME_ERROR;
        }  else if (inputLName.length() < 2) {
            return PaxValidationError.EMPTY_LAST_NAME_ERROR;
        } else if (!lastNamePattern.matcher(inputLName).matches()) {
            return PaxValidationError.LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
        } else if (isValidateDob  && (dob == null || dob.trim().equals(""))) {
            return PaxValidationError.DOB_EMPTY_ERROR;
        } else if (paxName.contains(paxItemDetails.getTitle() + inputFName.trim().toLowerCase() + inputLName.trim().toLowerCase())) {
            return PaxValidationError.SAME_NAME_ERROR;
        } else {
            // The key joins the title as given with the trimmed, lower-cased names. For example,
            // "Mr", " John", "DOE" gives "Mrjohndoe", so case and outer spaces in names never tell
            // two passengers apart, but a different title does.
            paxName.add(paxItemDetails.getTitle() + inputFName.trim().toLowerCase() + inputLName.trim().toLowerCase());
            return PaxValidationError.NO_ERROR;
        }
    }
}
