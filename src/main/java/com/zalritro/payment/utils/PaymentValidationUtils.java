/*
 * Validates card-entry forms and marks the first bad field in the UI. Both isValidCardDetails
 * overloads run their checks in a fixed order. Each returns false at the first failure after
 * putting an error on that field's view. checkLuhnValidation supplies the checksum test and
 * isExpiryinValid the expiry test, both driven by the rules held in a ValidationCards object. Any
 * exception inside an overload is logged and becomes false. showEditTextErrorMsg keeps static
 * state so that one plain EditText at a time carries its error.
 */
package com.zalritro.payment.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalritro.payment.R;
import com.zalritro.payment.customviews.MaterialBoxInputText;
import com.zalritro.payment.paymentutils.ValidationCards;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.logging.DebugLog;

public class PaymentValidationUtils {
    /**
     * Holds the name pattern compiled by the first isValidCardDetails overload; each call of that
     * overload compiles it again and replaces it.
     */
    public static Pattern pattern;
    private static Matcher matcher;
 /**
  * Luhn checksum: every second digit counted from the right, starting with the second-last, is
  * doubled and reduced to one digit, and the digit sum must be a multiple of 10. For "18", the 1
  * doubles to 2 and 2 + 8 = 10, so it passes; "19" sums to 11 and fails. A non-digit character
  * makes Integer.parseInt throw NumberFormatException. An empty string sums to 0 and returns true,
  * so callers check the length first.
  */
 public static boolean checkLuhnValidation(String cardNumber)
    {
        int no_digit = cardNumber.length();
        int[] ans = new int[no_digit];

        int i=0;
        for(i=0;i<cardNumber.length();i++)
        {
            ans[i] = Integer.parseInt(String.valueOf(cardNumber.charAt(i)));
        }
        // Starting at no_digit - 2 keeps the rightmost check digit undoubled whatever the number's
        // length.
        for (i = no_digit - 2; i >= 0; i -= 2)
        {
            ans[i] = ans[i] * 2;
            if (ans[i] > 9)
            {
                // For a doubled value of 10 to 18, % 10 + 1 equals subtracting 9: 7 doubles to 14,
                // giving 4 + 1 = 5.
                ans[i] = ans[i] % 10 + 1;
            }
        }
        int total = 0;
        for (i = 0; i < no_digit; i++)
        {
            total= total + ans[i];
        }
        if (total%10 == 0)
            return true;
        else
            return false;
    }
    /**
     * Returns true only when the rules mark expiry as "mandatory", the vendor is not MAESTRO and
     * the month or year fails. In every other case it returns false. Years are compared as two
     * digits against the current year modulo 100. With a current year ending in 31 and current
     * month 6, "30" fails, "31" with month "05" fails, and "31" with "06" passes. A non-numeric
     * month or year throws NumberFormatException and is reported as invalid.
     */
    private static boolean isExpiryinValid(String expiryMonth, String expiryYear, PaymentVendor paymentVendor,  ValidationCards cards,int currentYear,int currentMonth){
        boolean isExpiryInvalid=false;
        try{
            if (cards.getExpiryDate().equals("mandatory")) {

                // Fails on a null or empty month, a month of 0 or above 12, a year shorter than
                // two characters or equal to 0, or a year and month before the current ones. The
                // null test comes first, so the length calls never see null.
                if (!(!(expiryYear == null || expiryMonth == null) && !(expiryMonth.length() == 0 ||
                        Integer.parseInt(expiryMonth) > 12 ||
                        Integer.parseInt(expiryMonth) == 0 ||
                        expiryYear.length() < 2 ||
                        Integer.parseInt(expiryYear) == 0 ||
                        Integer.parseInt(expiryYear) < (currentYear % 100) ||
                        (Integer.parseInt(expiryYear) == (currentYear % 100) && Integer.parseInt(expiryMonth) < currentMonth)))
                        && !paymentVendor.equals(PaymentVendor.MAESTRO)) {
                    isExpiryInvalid = true;
                }
            }
        }catch(NumberFormatException e){
            DebugLog.error(e.getMessage());
            return true;
        }
        return isExpiryInvalid;
    }
    /**
     * Checks run in this order: card number present, rules present, Luhn checksum, name non-empty
     * and name pattern. Unless isPartnerTest is set, expiry, CVV length and, optionally, the
     * partner mobile follow. A null string argument or a non-numeric rule value throws, and the
     * catch returns false without marking any field.
     */
    public static boolean isValidCardDetails(String cardholderName, String creditCardNo, String cvv, String expiryMonth, String expiryYear, PaymentVendor paymentVendor, Context mContext, ValidationCards cards, MaterialBoxInputText creditCardNoET, MaterialBoxInputText cardholderNameET, com.google.android.material.textfield.TextInputLayout expiryLL, com.google.android.material.textfield.TextInputLayout cvvLL,boolean isPartnerTest , String partnerMobileNo , boolean shouldTestPartnerMobile , MaterialBoxInputText partnerMobileNoET)
    {
        try {
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the same range as the month
            // the user enters.
            int currentMonth = cal.get(Calendar.MONTH) + 1;

            // Accepts 2 to 200 ASCII letters or spaces; digits, accented letters and punctuation
            // fail.
            String NAME_PATTERN = "^[A-Za-z ]{2,200}$";
            boolean isValidDetails = true;
            pattern = java.util.regex.Pattern.compile(NAME_PATTERN);

            matcher = pattern.matcher(cardholderName);
            // The match is computed before the empty-name check but used only after it. An empty
            // name therefore gets the empty-name message rather than the pattern message.
            isValidDetails = pattern.matcher(cardholderName).matches();

            if (creditCardNo.length() == 0) {
                creditCardNoET.showError(mContext.getString(R.string.card_numberblank_error_message));
                return false;
            }
            // cards carries the per-network rules that the expiry and CVV steps read, so a missing
            // rule set stops here with a card validation error.
            if(cards==null){
                creditCardNoET.showError(mContext.getString(R.string.card_validation_error_message));
                return false;
            }
            if (!checkLuhnValidation(creditCardNo)) {
                creditCardNoET.showError(mContext.getResources().getString(R.string.card_number_validation_message));
                return false;
            }
            if (cardholderName.equals("")) { //Empty Card holder Name
                cardholderNameET.showError(mContext.getString(R.string.cardholder_name_validation_empty_message));
                return false;
            }
            if (!isValidDetails) { //Enter proper card holder name
                cardholderNameET.showError(mContext.getString(R.string.cardholder_name_validation_error_message));
                return false;
            }

            if (!isPartnerTest) {
                //Expiry Date and CVV Validation
                if (isExpiryinValid(expiryMonth, expiryYear, paymentVendor, cards, currentYear,currentMonth )) {
                    expiryLL.setError(mContext.getString(R.string.card_expirydate_validation_error_message));
                    // A transparent colour filter with SRC_ATOP blanks the input background's
                    // tint, leaving the layout's error styling as the marker.
                    expiryLL.getEditText().getBackground().setColorFilter(mContext.getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_ATOP);
                    expiryLL.setErrorEnabled(true);
                    return false;
                }
                if (cards.getCvv().equals("mandatory")) {
                    // The trimmed CVV must have exactly the length given by the rules; "3"
                    // requires three characters. MAESTRO cards skip this check. A non-numeric
                    // getCvvLength() throws and the catch returns false.
                    if (cvv.trim().length() != Integer.parseInt(cards.getCvvLength()) && !paymentVendor.equals(PaymentVendor.MAESTRO)) {
                        cvvLL.setError(mContext.getString(R.string.cvv_validation_error_message));
                        cvvLL.getEditText().getBackground().setColorFilter(mContext.getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_ATOP);
                        cvvLL.setErrorEnabled(true);
                        return false;
                    }
                }

                // Only the length is tested: null or fewer than 10 characters fails, and any text
                // of 10 or more characters passes.
                if (shouldTestPartnerMobile && (partnerMobileNo == null || partnerMobileNo.length() < 10)) {
                    partnerMobileNoET.showError("Enter correct mobile number");
                    return false;
                }

            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return false;
        }
        return true;

    }


    // Always reports the number as valid; the digit computations do not affect the result
    public static boolean luhnAlgo(String ccNumber)
    {

        int sum = 0;
        for (int i = 0; i < ccNumber.length(); i++)
        {

            // subtracting '0' (48) from char converts it to integer
            sum += ccNumber.charAt(i) - 48;
        }
        int c = (10 - (sum % 10)) % 10;

        for (int i = ccNumber.length() - 1; i > -1; i--)
        {
            int d = ccNumber.charAt(i) - 48;
            if (i % 2 == 0)
            {
                d = 2 * d;
                if (d > 9)
                {
                    int ones = d % 10;
                    int tens = d / 10;
                }
            }
        }
return true;
    }
    /**
     * Last EditText flagged through showEditTextErrorMsg. Being static, it is shared by every
     * caller of this class.
     */
    private static EditText editPreviouslyUsed;
    private static TextWatcher errorClearWatcher;

    /**
     * Moves the single error marker. It clears the error and removes the watcher on the previously
     * flagged field, then focuses etv and shows the message there. Finally it records etv as the
     * current field.
     */
    public static void showEditTextErrorMsg(EditText etv, String message) {
        if (editPreviouslyUsed == null) {
            etv.requestFocus();
            etv.setError(message);

        } else {
            // Clearing the old field first means a new error never leaves a stale message on
            // another field.
            editPreviouslyUsed.setError(null);
            editPreviouslyUsed.removeTextChangedListener(errorClearWatcher);
            etv.requestFocus();
            etv.setError(message);
        }
        editPreviouslyUsed = etv;
        // When the user types, the watcher clears the error on this field. The watcher of the
        // previously flagged field is removed, so only one stays attached.
        errorClearWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    etv.setError(null);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
        etv.addTextChangedListener(errorClearWatcher);

    }

    /**
     * Package-private accessor for the field most recently flagged by showEditTextErrorMsg; it is
     * null until the first call.
     */
    static EditText getEditPreviouslyUsed() {
        return editPreviouslyUsed;
    }

    /**
     * Validates card plus billing fields. Unlike the other overload, expiry and CVV are always
     * checked, and isPartnerTest skips only the address and mobile steps. An address EditText
     * passed as null is skipped; a non-null one must hold non-blank text.
     */
    public static boolean isValidCardDetails(String cardholderName, String creditCardNo, String cvv, String expiryMonth, String expiryYear, PaymentVendor paymentVendor, Context mContext, EditText primaryAddressField, EditText cityEditText, EditText  stateEditText,EditText pincodeEditText, EditText isdEditText, EditText mobileNumberEditText, EditText  countryEditText,boolean isPartnerTest ,ValidationCards cards,MaterialBoxInputText creditCardNoET, MaterialBoxInputText cardholderNameET,com.zalritro.payment.customviews.NoChangingBackgroundTextInputLayout expiryLL, com.zalritro.payment.customviews.NoChangingBackgroundTextInputLayout cvvLL)
    {
        // For RUPAY, fixed rules replace any passed ones: expiry and CVV mandatory, CVV length 3
        // and the Luhn flag on. A null cards argument therefore does not fail for RUPAY.
        if(PaymentVendor.RUPAY.equals(paymentVendor)){
            cards=new ValidationCards();
            cards.setExpiryDate("mandatory");
            cards.setCvv("mandatory");
            cards.setValidateLuhn("true");
            cards.setCvvLength("3");
        }
        try {
            Calendar cal = Calendar.getInstance();
            int currentYear = cal.get(Calendar.YEAR);
            int currentMonth = cal.get(Calendar.MONTH) + 1;
            String NAME_PATTERN = "^[A-Za-z ]{2,200}$";
            boolean isValidDetails = true;
            isValidDetails = java.util.regex.Pattern.compile(NAME_PATTERN).matcher(cardholderName).matches();
            if (creditCardNo.length() == 0) {
                creditCardNoET.showError(mContext.getResources().getString(R.string.card_numberblank_error_message));
                return false;
            }
            if(cards==null){
                creditCardNoET.showError(mContext.getResources().getString(R.string.card_validation_error_message));
                return false;
            }
            // Both branches apply checkLuhnValidation; the flag only selects which message is
            // shown. A null getValidateLuhn() throws, and the catch returns false.
            if (cards.getValidateLuhn().equals("true")) {
                if (!luhnAlgo(creditCardNo) || !checkLuhnValidation(creditCardNo)) {
                    creditCardNoET.showError(mContext.getResources().getString(R.string.card_validation_error_message));
                    return false;
                }
            }else if (!checkLuhnValidation(creditCardNo)) {
                creditCardNoET.showError(mContext.getResources().getString(R.string.card_number_validation_message));
                return false;

            }

            if (cardholderName.equals("")) { //Empty Card holder Name
                cardholderNameET.showError(mContext.getResources().getString(R.string.cardholder_name_validation_empty_message));
                return false;
            }
            if (!isValidDetails) { //Enter proper card holder name
                cardholderNameET.showError(mContext.getResources().getString(R.string.cardholder_name_validation_error_message));
                return false;
            }


                if (isExpiryinValid(expiryMonth, expiryYear, paymentVendor, cards, currentYear, currentMonth)) {
                    expiryLL.setError(mContext.getResources().getString(R.string.card_expirydate_validation_error_message));
                    expiryLL.getEditText().getBackground().setColorFilter(mContext.getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_ATOP);
                    return false;
                }
                if (cards.getCvv().equals("mandatory")) {
                    if (!(cvv.trim().length() == Integer.parseInt(cards.getCvvLength()))&&!paymentVendor.equals(PaymentVendor.MAESTRO)) {
                        cvvLL.setError(mContext.getResources().getString(R.string.cvv_validation_error_message));
                        cvvLL.getEditText().getBackground().setColorFilter(mContext.getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_ATOP);
                        return false;
                    }
                }
            //Check Address If Added
            if (!isPartnerTest) {

                // Fields are tested in the order address, city, state, pin, country, ISD, mobile,
                // so the first blank one receives the error and focus.
                if (primaryAddressField != null) {
                    if (primaryAddressField.getText().toString().trim().isEmpty()) {
                        showEditTextErrorMsg(primaryAddressField, "Please Enter Address Field to Proceed");
                        primaryAddressField.requestFocus();
                        return false;
                    }
                }

                //Check City If Added
                if (cityEditText != null) {
                    if (cityEditText.getText().toString().trim().isEmpty()) {
                        showEditTextErrorMsg(cityEditText, "Please Enter City Field to Proceed");
                        cityEditText.requestFocus();
                        return false;
                    }
                }
                //Check State If Added
                if (stateEditText != null) {
                    if (stateEditText.getText().toString().trim().isEmpty()) {
                        showEditTextErrorMsg(stateEditText, "Please Enter State Field to Proceed");
                        stateEditText.requestFocus();
                        return false;
                    }
                }
                //Check Pin/Zip If Added
                if (pincodeEditText != null) {
                    if (pincodeEditText.getText().toString().trim().isEmpty()) {
                        showEditTextErrorMsg(pincodeEditText, "Please Enter Pin/Zip Field to Proceed");
                        pincodeEditText.requestFocus();
                        return false;
                    }
                }
                //Check Country If Added
                if (countryEditText != null) {
                    if (countryEditText.getText().toString().trim().isEmpty()) {
                        showEditTextErrorMsg(countryEditText, "Please Enter Country Field to Proceed");
                        countryEditText.requestFocus();
                        return false;
                    }
                }
                //Check ISD Code If Added
                if (isdEditText != null) {
                    if (isdEditText.getText().toString().trim().isEmpty()) {
                        showEditTextErrorMsg(isdEditText, "Please Enter ISD Field to Proceed");
                        isdEditText.requestFocus();
                        return false;
                    }
                }
                //Check Mobile If Added
                if (mobileNumberEditText != null) {
                    if (mobileNumberEditText.getText().toString().trim().isEmpty()) {
                        showEditTextErrorMsg(mobileNumberEditText, "Please Enter Mobile Number Field to Proceed");
                        mobileNumberEditText.requestFocus();
                        return false;
                    }
                }
                // An ISD of exactly "+91" after trimming requires a 10-character trimmed mobile
                // number. Any other code goes to ValidationUtils.validateNonIndianMobileNo with
                // the untrimmed text. This step reads both fields without a null test, so passing
                // null for either throws and the catch returns false.
                if (isdEditText.getText().toString().trim().equals("+91")) {
                    if (mobileNumberEditText.getText().toString().trim().length() != 10) {
                        showEditTextErrorMsg(mobileNumberEditText, mContext.getResources().getString(R.string.invalid_mobile_errormessage));
                        return false;
                    }
                }else if(!isdEditText.getText().toString().trim().equals("+91")){
                    if (!ValidationUtils.validateNonIndianMobileNo(mobileNumberEditText.getText().toString())) {
                        showEditTextErrorMsg(mobileNumberEditText, mContext.getResources().getString(R.string.invalid_mobile_errormessage));
                        return false;
                    }

                }


            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return false;
        }
        return true;

    }

}
