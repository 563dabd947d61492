/*
 * Checks a GSTDetails in a fixed order and returns the first failing GstErrorCode, or NO_ERROR
 * when every check passes; GstDetailsFragment2 uses the result to pick which field shows an error.
 * It also reads feature flags from Firebase Remote Config, each counting as on only when the
 * stored string equals "true", ignoring case.
 */
package com.zalritro.login.gst;

import com.zalritro.login.domains.GSTDetails;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GstDetailsValidator {

    /**
     * Fifteen characters: 2 digits, 5 letters, 4 digits, 1 letter, then 3 letters or digits, in
     * either case; "27ABCDE1234F1Z5" matches.
     */
    private static String gstNumberPattern = "^[0-9]{2}[a-zA-Z]{5}[0-9]{4}" +
            "[a-zA-Z]{1}[0-9a-zA-Z]{3}$";

    /**
     * Only the first failure is reported, so the number is tested before name, email and phone; an
     * empty value is caught before its format check.
     */
    public static GstErrorCode validate(GSTDetails gstDetails) {
        if (ValidationUtils.isNullOrEmpty(gstDetails.getGstNumber()))
            return GstErrorCode.GST_NUMBER_EMPTY;

        if (!isValidGstNumber(gstDetails.getGstNumber()))
            return GstErrorCode.GST_NUMBER_INVALID;

        if (ValidationUtils.isNullOrEmpty(gstDetails.getGstCompanyName()))
            return GstErrorCode.GST_COMPANY_NAME_EMPTY;

        if (hasInvalidCompanyName(gstDetails.getGstCompanyName()))
            return GstErrorCode.GST_COMPANY_NAME_CORRECT;


        if (ValidationUtils.isNullOrEmpty(gstDetails.getGstEmailId()))
            return GstErrorCode.GST_COMPANY_EMAIL_EMPTY;

        if (!ValidationUtils.validateEmailID(gstDetails.getGstEmailId()))
            return GstErrorCode.GST_COMPANY_EMAIL_INVALID;

        if (ValidationUtils.isNullOrEmpty(gstDetails.getGstMobileNo()))
            return GstErrorCode.GST_PHONE_NUMBER_EMPTY;

        // The +91 code selects the Indian mobile rule, and any other code, including null, selects
        // the non-Indian rule.
        if (("+91".equalsIgnoreCase(gstDetails.getGstMobileIsd())
                && !ValidationUtils.validateIndianMobileNo(gstDetails.getGstMobileNo()))
                || (!"+91".equalsIgnoreCase(gstDetails.getGstMobileIsd())
                && !ValidationUtils.validateNonIndianMobileNo(gstDetails.getGstMobileNo())))
            return GstErrorCode.GST_PHONE_NUMBER_INVALID;


        return GstErrorCode.NO_ERROR;
    }


    public static boolean isValidGstNumber(String gstNumber) {
        Pattern p=Pattern.compile(gstNumberPattern);
        Matcher m=p.matcher(gstNumber);
        return m.matches();
    }

    private static String getRemoteConfigValue(String key) {
        return FirebaseRemoteConfigSingleton.getTag(key);
    }

    public static boolean isGstEnabledForAllLobs() {
        String value = getRemoteConfigValue("is_gst_enabled_for_all_lobs");
        boolean isEnabled = "true".equalsIgnoreCase(value);
        return isEnabled;
    }

    public static boolean isGstEnabledForIntHotel() {
        String value = getRemoteConfigValue("is_gst_enabled_for_int_hotel");
        boolean isEnabled = "true".equalsIgnoreCase(value);
        return isEnabled;
    }

    /**
     * Allows only letters, digits and whitespace, so "Acme & Co" is rejected for its ampersand;
     * null also counts as invalid.
     */
    public static boolean hasInvalidCompanyName(String companyName) {
        if(companyName == null || !companyName.matches("^[a-zA-Z0-9\\s]+$")){
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPromoShownOnTrains() {
        String value = getRemoteConfigValue("is_promo_to_be_shown_on_trains");
        boolean isEnabled = "true".equalsIgnoreCase(value);
        return isEnabled;
    }
}
