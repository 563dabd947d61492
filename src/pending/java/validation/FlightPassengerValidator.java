/*
 * Validates one flight passenger's form data and turns the resulting error into a message the user
 * can read. validatePassenger runs its checks in a fixed order: title, names, adult category IDs,
 * date of birth, duplicate name, duplicate VCN ID, then passport fields. It returns the first
 * failure, or NO_ERROR. Duplicate detection relies on two sets that the caller passes in and this
 * method fills, so the passengers of one pass must be validated in sequence with the same sets.
 * getPaxErrorMessage then formats that error from string resources, choosing single- or
 * multi-passenger wording from per-type counts and numbering the passenger within its type.
 */
package validation;

import android.content.Context;

import com.zalritro.appcommons.passenger.enums.PaxType;
import com.zalritro.appcommons.passenger.enums.PaxValidationError;
import com.zalritro.appcommons.passenger.presenter.PassengerValidator;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.models.PaxValidation;
import com.zalritro.login.domains.PaxDetails;

import java.util.Set;
import java.util.regex.Pattern;

/**
 * Flight-specific PassengerValidator whose name-length and required-field rules can be supplied
 * per booking through a PaxValidation, with fixed defaults when none is given.
 */
public class FlightPassengerValidator extends PassengerValidator {
    public FlightPassengerValidator(Context context) {
        super(context);
    }

    /**
     * Builds the text for one error. paxDetails holds passenger counts indexed by PaxType ordinal,
     * and its first three entries also mark consecutive blocks of paxIndex. If the count for
     * paxType is 1, the message carries no number; if it is above 1, the message includes
     * actualPaxIndex. If the count is 0, or the error has no branch here (such as NO_ERROR), the
     * empty string is returned.
     */
    public String getPaxErrorMessage(Context context, int paxIndex, int[] paxDetails, PaxType paxType, PaxValidationError error, PaxValidation paxValidation){
        String errorMessage = "";
        // Position of the passenger within its own pax type group (1-based), -1 if out of range
        int actualPaxIndex = -1;
        // With counts {2, 1, 3}, paxIndex 0 to 1 fall in the first block, 2 in the second and 3 to
        // 5 in the third. For example, paxIndex 4 gives (4 + 1) - (2 + 1) = 2, the second
        // passenger of that type.
        if (paxIndex < paxDetails[0]) {
            actualPaxIndex = paxIndex + 1;
        } else if (paxIndex >= paxDetails[0] && paxIndex < paxDetails[0] + paxDetails[1]) {
            actualPaxIndex = (paxIndex + 1) - paxDetails[0];
        } else if (paxIndex >= paxDetails[0] + paxDetails[1] && paxIndex < paxDetails[0] + paxDetails[1] + paxDetails[2]) {
            actualPaxIndex = (paxIndex + 1) - (paxDetails[0] + paxDetails[1]);
        }

        // Defaults used when no PaxValidation is supplied; of these four, only the two minimums
        // are passed into the messages below.
        int minimumFNameLength = 2;
        int maximumFNameLength = 2;
        int minimumLNameLength = 2;
        int maximumLNameLength = 2;

        // Reading the minimums from the same PaxValidation that validatePassenger used keeps the
        // quoted limit equal to the one actually enforced.
        if (paxValidation != null) {
            minimumFNameLength = Integer.valueOf(paxValidation.getFName().getMinlen());
            maximumFNameLength = Integer.valueOf(paxValidation.getFName().getMaxlen());
            minimumLNameLength = Integer.valueOf(paxValidation.getLName().getMinlen());
            maximumLNameLength = Integer.valueOf(paxValidation.getLName().getMaxlen());
        }

        // paxType.ordinal() indexes the counts array, so the order of PaxType constants must match
        // the order of the counts.
        if (paxDetails[paxType.ordinal()] == 1) {

            if (error == PaxValidationError.TITLE_ERROR) {
                errorMessage = context.getString(R.string.single_pax_title_error, paxType.getPaxType());
            } else if (error == PaxValidationError.EMPTY_FIRST_NAME_ERROR) {
                errorMessage = context.getString(R.string.single_pax_first_name_error_for_flight, paxType.getPaxType(),minimumFNameLength);
            } else if (error == PaxValidationError.EMPTY_FIRST_NAME_MORE_ERROR) {
                errorMessage = context.getString(R.string.single_pax_first_name_more_error, paxType.getPaxType());
            } else if (error == PaxValidationError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR) {
                errorMessage = context.getString(R.string.single_pax_first_name_special_char_error, paxType.getPaxType());
            } else if (error == PaxValidationError.EMPTY_LAST_NAME_ERROR) {
                errorMessage = context.getString(R.string.single_pax_last_name_error_for_flight, paxType.getPaxType(),minimumLNameLength);
            } else if (error == PaxValidationError.EMPTY_LAST_NAME_MORE_ERROR) {
                errorMessage = context.getString(R.string.single_pax_last_name_more_error, paxType.getPaxType());
            } else if (error == PaxValidationError.LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR) {
                errorMessage = context.getString(R.string.single_pax_last_name_special_char_error, paxType.getPaxType());
            } else if (error == PaxValidationError.DOB_EMPTY_ERROR) {
                errorMessage = context.getString(R.string.single_pax_dob_error, paxType.getPaxType());
            } else if (error == PaxValidationError.EMPTY_ID_NO_NAME_ERROR) {
                errorMessage = context.getString(R.string.single_pax_id_no_error, paxType.getPaxType());
            } else if (error == PaxValidationError.ID_MORE_ERROR) {
                errorMessage = context.getString(R.string.single_pax_id_more_error, paxType.getPaxType());
            }  else if (error == PaxValidationError.ID_NO_SPECIAL_CHAR_ERROR) {
                errorMessage = context.getString(R.string.single_pax_id_no_special_char_error, paxType.getPaxType());
            } else if (error == PaxValidationError.EMPTY_BENEFICIARY_ID_LESS_ERROR) {
                errorMessage = context.getString(R.string.single_pax_beneficiary_id_error, paxType.getPaxType());
            } else if (error == PaxValidationError.EMPTY_BENEFICIARY_ID_MORE_ERROR) {
                errorMessage = context.getString(R.string.single_pax_beneficiary_id_more_error, paxType.getPaxType());
            } else if (error == PaxValidationError.SAME_NAME_ERROR) {
                // The duplicate errors and the combined empty-name error use one shared text in
                // both branches, since they do not point to a numbered passenger.
                errorMessage = context.getString(R.string.same_name_error);
            } else if (error == PaxValidationError.SAME_ID_NO_ERROR) {
                errorMessage = context.getString(R.string.same_id_no_error);
            } else if (error == PaxValidationError.SAME_BENEFICIARY_ID_ERROR) {
                errorMessage = context.getString(R.string.same_beneficiary_id_error);
            } else if (error == PaxValidationError.EMPTY_PASSPORT_NUMBER_ERROR) {
                errorMessage = context.getString(R.string.single_pax_passport_number_error, paxType.getPaxType());
            } else if (error == PaxValidationError.EMPTY_COUNTRY_NAME_ERROR) {
                errorMessage = context.getString(R.string.single_pax_country_name_error, paxType.getPaxType());
            } else if (error == PaxValidationError.EMPTY_PASSPORT_EXPIRY_ERROR) {
                errorMessage = context.getString(R.string.single_pax_passport_expiry_error, paxType.getPaxType());
            } else if (error == PaxValidationError.EMPTY_NATIONALITY_ERROR) {
                errorMessage = context.getString(R.string.single_pax_nationality_error, paxType.getPaxType());
            } else if (error == PaxValidationError.EMPTY_FIRST_NAME_AND_LAST_NAME_ERROR) {
                errorMessage = context.getString(R.string.empty_fname_and_lname_error);
            }

        } else if (paxDetails[paxType.ordinal()] > 1) {

            // Covers the same errors as the single-passenger branch, but each numbered message
            // also receives actualPaxIndex so the user can tell which passenger of that type
            // failed.
            if (error == PaxValidationError.TITLE_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_title_error, paxType.getPaxType(), actualPaxIndex);
            } else if (error == PaxValidationError.EMPTY_FIRST_NAME_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_first_name_error_for_flight, paxType.getPaxType(), actualPaxIndex,minimumFNameLength);
            } else if (error == PaxValidationError.EMPTY_FIRST_NAME_MORE_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_first_name_more_error, paxType.getPaxType(), actualPaxIndex);
            } else if (error == PaxValidationError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_first_name_special_char_error, paxType.getPaxType(), actualPaxIndex);
            } else if (error == PaxValidationError.EMPTY_LAST_NAME_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_last_name_error_for_flight, paxType.getPaxType(), actualPaxIndex,minimumLNameLength);
            } else if (error == PaxValidationError.EMPTY_LAST_NAME_MORE_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_last_name_more_error, paxType.getPaxType(), actualPaxIndex);
            }  else if (error == PaxValidationError.LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_last_name_special_char_error, paxType.getPaxType(), actualPaxIndex);
            } else if (error == PaxValidationError.DOB_EMPTY_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_dob_error, paxType.getPaxType(), actualPaxIndex);
            } else if (error == PaxValidationError.EMPTY_ID_NO_NAME_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_id_no_error, paxType.getPaxType(), actualPaxIndex);
            } else if (error == PaxValidationError.ID_MORE_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_id_more_error, paxType.getPaxType(), actualPaxIndex);
            } else if (error == PaxValidationError.EMPTY_BENEFICIARY_ID_LESS_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_beneficiary_id_error, paxType.getPaxType(), actualPaxIndex);
            }
            else if (error == PaxValidationError.EMPTY_BENEFICIARY_ID_MORE_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_beneficiary_id_more_error, paxType.getPaxType(), actualPaxIndex);
            }
            else if (error == PaxValidationError.SAME_NAME_ERROR) {
                errorMessage = context.getString(R.string.same_name_error);
            } else if (error == PaxValidationError.SAME_ID_NO_ERROR) {
                errorMessage = context.getString(R.string.same_id_no_error);
            } else if (error == PaxValidationError.ID_NO_SPECIAL_CHAR_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_id_no_special_char_error, paxType.getPaxType(), actualPaxIndex);
            }  else if (error == PaxValidationError.SAME_BENEFICIARY_ID_ERROR) {
                errorMessage = context.getString(R.string.same_beneficiary_id_error);
            } else if (error == PaxValidationError.EMPTY_PASSPORT_NUMBER_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_passport_number_error, paxType.getPaxType(), actualPaxIndex);
            } else if (error == PaxValidationError.EMPTY_COUNTRY_NAME_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_country_name_error, paxType.getPaxType(), actualPaxIndex);
            } else if (error == PaxValidationError.EMPTY_PASSPORT_EXPIRY_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_passport_expiry_error, paxType.getPaxType(), actualPaxIndex);
            } else if (error == PaxValidationError.EMPTY_NATIONALITY_ERROR) {
                errorMessage = context.getString(R.string.multi_pax_nationality_error, paxType.getPaxType(), actualPaxIndex);
            } else if (error == PaxValidationError.EMPTY_FIRST_NAME_AND_LAST_NAME_ERROR) {
                errorMessage = context.getString(R.string.empty_fname_and_lname_error);
            }

        }
        return errorMessage;
    }

    /**
     * Returns as soon as one rule fails, so later fields are only checked once earlier ones pass.
     * hashSet and idNoHashSet are both read and written. A passenger's name key is added once it
     * clears the duplicate-name check, even if a later passport check fails, so the sets must
     * start empty for each full pass. category is dereferenced for every Adult passenger.
     */
    @Override
    public PaxValidationError validatePassenger(PaxDetails paxDetails, boolean isDOBRequired, Set<String> hashSet, Set<String> idNoHashSet, String category, PaxType paxType, boolean isIntl, boolean isPassReqd, PaxValidation paxValidation) {

        // First names may be 1 to 200 letters or spaces and last names 2 to 200; IDs may be
        // letters, digits and spaces of any non-zero length. Lengths are tested before these
        // patterns, so an overlong name reports the MORE error rather than the symbol error.
        Pattern validNamePattern = Pattern.compile("^[A-Za-z ]{1,200}$");
        Pattern validUserNamePattern = Pattern.compile("^[A-Za-z ]{2,200}$");
        Pattern validAlphaNumeric = Pattern.compile("^[A-Za-z0-9 ]+$");

        String firstName = paxDetails.getFirstName();
        String lastName = paxDetails.getLastName();
        String dateOfBirth = paxDetails.getDob();
        String title = paxDetails.getTitle();
        String idNo = paxDetails.getIdNo();
        String passportNo = paxDetails.getPassportNumber();
        String countryCode = paxDetails.getCountryName();
        String passportExpiry = paxDetails.getPassportExpiry();
        String nationality = paxDetails.getNationality();

        boolean isTitleReqd;
        boolean isFnameReqd;
        boolean isLnameReqd;
        int minLenFName;
        int maxLenFName;
        int minLenLName;
        int maxLenLName;

        // Required flags and length limits come from the PaxValidation when present. Without one,
        // title and both names are required and each name must be 2 to 32 characters long.
        if (paxValidation != null) {

            isTitleReqd = paxValidation.getTitleReqd();
            isFnameReqd = paxValidation.getFName().getReqd();
            isLnameReqd = paxValidation.getLName().getReqd();

            minLenFName = Integer.valueOf(paxValidation.getFName().getMinlen());
            maxLenFName = Integer.valueOf(paxValidation.getFName().getMaxlen());
            minLenLName = Integer.valueOf(paxValidation.getLName().getMinlen());
            maxLenLName = Integer.valueOf(paxValidation.getLName().getMaxlen());

        } else {
            isTitleReqd = true;
            isFnameReqd = true;
            isLnameReqd = true;
            minLenFName = 2;
            maxLenFName = 2 * 16;
            minLenLName = 2;
            maxLenLName = 2 * 16;
        }


        // A title that is only whitespace counts as missing. The combined empty-name error is
        // reached only when both names are optional and both are empty. If only the first name is
        // optional, a missing last name is reported by the last-name block below.
        if (isTitleReqd && (title == null || title.trim().equals(""))) {
            return PaxValidationError.TITLE_ERROR;
        } else if (!isFnameReqd && !isLnameReqd && CommonUtils.isNullOrEmpty(firstName) && CommonUtils.isNullOrEmpty(lastName)) {
            return PaxValidationError.EMPTY_FIRST_NAME_AND_LAST_NAME_ERROR;
        }else if (isFnameReqd) {
            // With the defaults, "A" fails the minimum of 2 and a 33-character name fails the
            // maximum of 32. "Jo3" passes both length checks but fails the pattern.
            if (firstName == null || firstName.length() < minLenFName) {
                return PaxValidationError.EMPTY_FIRST_NAME_ERROR;
            } else if (firstName.length() > maxLenFName) {
                return PaxValidationError.EMPTY_FIRST_NAME_MORE_ERROR;
            } else if (!validNamePattern.matcher(firstName).matches()) {
                return PaxValidationError.FIRST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
            }
        }

        // An optional last name is still validated once anything is typed, so a one-letter entry
        // is rejected under the default minimum of 2. Because the pattern itself needs two
        // characters, even a configured minimum of 1 ends in the symbol error for a single letter.
        if (isLnameReqd || (lastName != null && lastName.length() > 0)) {
            if (lastName == null || lastName.length() < minLenLName) {
                return PaxValidationError.EMPTY_LAST_NAME_ERROR;
            } else if (lastName.length() > maxLenLName) {
                return PaxValidationError.EMPTY_LAST_NAME_MORE_ERROR;
            } else if (!validUserNamePattern.matcher(lastName).matches()) {
                return PaxValidationError.LAST_NAME_CONTAINS_SPECIAL_SYMBOL_ERROR;
            }
        }

        // ID rules apply only to adults and depend on category: STU, MIL and YCD need an ID of 1
        // to 20 letters, digits or spaces, while VCN needs exactly 14 characters of any kind.
        // Adults in other categories need no ID here.
        if (paxType.getPaxType().equalsIgnoreCase("Adult")) {
            if (category.equalsIgnoreCase("STU") || category.equalsIgnoreCase("MIL") || category.equalsIgnoreCase("YCD")) {
                if (idNo == null || idNo.length() < 1) {
                    return PaxValidationError.EMPTY_ID_NO_NAME_ERROR;
                } else if (!validAlphaNumeric.matcher(idNo).matches()) {
                    return PaxValidationError.ID_NO_SPECIAL_CHAR_ERROR;
                } else if (idNo.length() > 20) {
                    return PaxValidationError.ID_MORE_ERROR;
                }
            } else if (category.equalsIgnoreCase("VCN")) {
                // A 13-character ID gives the LESS error and a 15-character ID the MORE error;
                // only exactly 14 characters passes.
                if (idNo == null || idNo.length() < 14) {
                    return PaxValidationError.EMPTY_BENEFICIARY_ID_LESS_ERROR;
                } else if (idNo.length() > 14) {
                    return PaxValidationError.EMPTY_BENEFICIARY_ID_MORE_ERROR;
                }

            }
        }


        // Checked only when the caller asks for it; a value of only spaces counts as empty, but
        // the date format itself is not examined.
        if (isDOBRequired && (dateOfBirth == null || dateOfBirth.trim().equals(""))) {
            return PaxValidationError.DOB_EMPTY_ERROR;
        }

        // Check same name error

        if (hashSet.contains(paxDetails.getTitle() + (firstName == null ? "" : firstName.trim().toLowerCase()) + (lastName == null ? "" : lastName.trim().toLowerCase()))) {
            // The key joins the title as given with the trimmed, lowercased first and last names.
            // For title "Mr", first name " John " and last name "DOE" the key is "Mrjohndoe".
            // Because the title is not normalised, "MR" and "Mr" give different keys.
            return PaxValidationError.SAME_NAME_ERROR;
        }

        // The key is recorded after the check, so a passenger never collides with its own entry,
        // and two passengers with the same key fail on the second one.
        hashSet.add(paxDetails.getTitle() + (firstName == null ? "" : firstName.trim().toLowerCase()) + (lastName == null ? "" : lastName.trim().toLowerCase()));

        // This check does not look at paxType, so it covers every passenger type, while IDs in
        // STU, MIL or YCD categories are never compared for duplicates.
        if (category.equalsIgnoreCase("VCN") && idNo != null && idNo.trim().length() > 0) {
            // A VCN ID that was entered must be unique across the passengers checked so far. It is
            // compared trimmed and lowercased, and only recorded once it is new.
            if (idNoHashSet.contains(paxDetails.getIdNo().trim().toLowerCase())) {
                return PaxValidationError.SAME_ID_NO_ERROR;
            }
            idNoHashSet.add(paxDetails.getIdNo().trim().toLowerCase());


        }

        // Passport fields are required only when the booking is international and passports are
        // required. They are checked for non-emptiness in the order nationality, number, country,
        // expiry, so only the first missing one is reported.
        if (isIntl && isPassReqd) {
            if (nationality == null || nationality.length() < 1) {
                return PaxValidationError.EMPTY_NATIONALITY_ERROR;
            } else if (passportNo == null || passportNo.length() < 1) {
                return PaxValidationError.EMPTY_PASSPORT_NUMBER_ERROR;
            } else if (countryCode == null || countryCode.length() < 1) {
                return PaxValidationError.EMPTY_COUNTRY_NAME_ERROR;
            } else if (passportExpiry == null || passportExpiry.length() < 1) {
                return PaxValidationError.EMPTY_PASSPORT_EXPIRY_ERROR;
            }
        }


        // Reached only when every check that applied to this passenger passed.
        return PaxValidationError.NO_ERROR;
    }
}
