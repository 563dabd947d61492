/*
 * Validates card-payment form input and reports the first failure on the matching view. Both
 * isValidCardDetails overloads run a fixed order of checks: card number present, rules object
 * present, holder name, expiry through isExpiryinValid, then CVV length. They show an error on the
 * first field that fails and return true only when every check passes; any exception ends in
 * false. The longer overload also swaps in fixed RuPay rules, consults luhnAlgo, and, when a
 * billing address is required, checks each address field through showEditTextErrorMsg.
 * showEditTextErrorMsg keeps static state so that only the field it flagged most recently keeps
 * its error.
 */
package com.zalritro.toolkit.payment.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.customviews.MaterialBoxInputText;
import com.zalritro.toolkit.payment.paymentutils.ValidationCards;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils {
    /**
     * Reassigned to the holder-name pattern on each call of the shorter overload.
     */
    public static Pattern pattern;
    private static Matcher matcher;

    /**
     * Stops at the first failing check, in this order: empty card number, missing rules, empty or
     * malformed holder name, expiry, CVV. Only that failure's view gets an error. Any exception,
     * such as a non-numeric CVV length in the rules, is printed and yields false.
     */
    public static boolean isValidCardDetails(String cardholderName,
                                             String cardDigit,
                                             String cvvValue,
                                             String expiryMonth,
                                             String expiryYear,
                                             PaymentVendor vendorType,
                                             Context context,
                                             ValidationCards validationCards,
                                             MaterialBoxInputText mbErrorCard,
                                             MaterialBoxInputText mbErrorCardName,
                                             TextInputLayout textInputLayoutExpiry,
                                             TextInputLayout textInputLayoutCVV) {

        boolean isValid=false;
        try {
            Calendar calendar = Calendar.getInstance();
            final int currentYear = calendar.get(Calendar.YEAR);
            final int currentMonth = calendar.get(Calendar.MONTH) + 1;
            // Requires two to 200 ASCII letters or spaces, so "Jo" and "Ann Lee" pass while "J",
            // "O'Neil" and accented names fail.
            pattern = Pattern.compile("^[A-Za-z ]{2,200}$");
            matcher = pattern.matcher(cardholderName);
            boolean isValidChardHolder = pattern.matcher(cardholderName).matches();
           
            if (cardDigit.length() == 0) {
                mbErrorCard.showError(context.getString(R.string.card_numberblank_error_message));
            } else if (validationCards == null) {
                mbErrorCard.showError(context.getString(R.string.card_validation_error_message));
            } else if (cardholderName.equals("")) {
                mbErrorCardName.showError(context.getString(R.string.cardholder_name_validation_empty_message));
            } else if (!isValidChardHolder) {
                mbErrorCardName.showError(context.getString(R.string.cardholder_name_validation_error_message));
            } else if (isExpiryinValid(expiryMonth, expiryYear, vendorType, validationCards, currentYear, currentMonth)) {
                textInputLayoutExpiry.setError(context.getString(R.string.card_expirydate_validation_error_message));
                textInputLayoutExpiry.getEditText().getBackground().setColorFilter(context.getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_ATOP);
                textInputLayoutExpiry.setErrorEnabled(true);
            } else if (validationCards.getCvv().equals("mandatory") && (cvvValue.trim().length() != Integer.parseInt(validationCards.getCvvLength()) && !vendorType.equals(PaymentVendor.MAESTRO))) {
                textInputLayoutCVV.setError(context.getString(R.string.cvv_validation_error_message));
                textInputLayoutCVV.getEditText().getBackground().setColorFilter(context.getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_ATOP);
                textInputLayoutCVV.setErrorEnabled(true);
            } else {
                isValid = true;

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isValid;


    }

    private static boolean isExpiryinValid(String expiryMonth, String expiryYear, PaymentVendor vendorType, ValidationCards validationCards, int currentYear, int currentMonth) {
        // Returns true when the expiry is invalid. The flag starts as true, so any path that exits
        // early counts as invalid.
        boolean flag = true;
        try {

            // Expiry is checked only when the rules mark it mandatory; otherwise any input passes.
            if (validationCards.getExpiryDate().equals("mandatory")) {
                // Rejects a missing or empty month, month 0 or above 12, a year shorter than two
                // characters, year 0, or a year below currentYear % 100. With currentYear % 100 at
                // 30 and currentMonth at 6, year "29" fails, year "30" needs month "06" or later,
                // and "05"/"30" fails.
                if (expiryYear == null || expiryMonth == null || expiryMonth.length() == 0 || Integer.parseInt(expiryMonth) > 12 || Integer.parseInt(expiryMonth) == 0 ||
                        expiryYear.length() < 2 || Integer.parseInt(expiryYear) == 0 || Integer.parseInt(expiryYear) < (currentYear % 100))
                    flag = true;
                else if (Integer.parseInt(expiryYear) == (currentYear % 100) && Integer.parseInt(expiryMonth) < currentMonth)
                    flag = true;
                else
                    flag = false;
            } else {
                flag = false;
            }

            // Maestro cards never fail on expiry, because an invalid result is turned into a valid
            // one here.
            if (flag && vendorType.equals(PaymentVendor.MAESTRO)) {
               
                flag = false;

            }

        } catch (NumberFormatException e) {
            // A non-numeric month or year throws before flag is reassigned and before the Maestro
            // override runs, so the expiry counts as invalid even for Maestro.
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Differs from the shorter overload in three ways: RuPay cards get fixed rules, the Luhn check
     * is consulted when the rules ask for it, and billing-address fields are checked before the
     * name, expiry and CVV checks. Address failures return false at once. Expiry and CVV errors
     * here set the message without calling setErrorEnabled.
     */
    public static boolean isValidCardDetails(String cardholderName,
                                             String cardDigit,
                                             String cvvValue,
                                             String expiryMonth,
                                             String expiryYear,
                                             PaymentVendor vendorType,
                                             Context context,
                                             EditText et_address,
                                             EditText et_city,
                                             EditText et_state,
                                             EditText et_pin,
                                             EditText et_isd,
                                             EditText et_mobile,
                                             EditText et_country,
                                             boolean isBillingAddressNotRequired,
                                             ValidationCards validationCards,
                                             MaterialBoxInputText mbErrorCard,
                                             MaterialBoxInputText mbErrorCardName,
                                             TextInputLayout textInputLayoutExpiry,
                                             TextInputLayout textInputLayoutCVV) {

        ValidationCards validationCardsForRupay = validationCards;
        // For RUPAY the caller's rules are ignored: expiry and CVV become mandatory, the CVV must
        // be 3 characters long, and Luhn is requested.
        if(PaymentVendor.RUPAY.equals(vendorType)) {
            validationCardsForRupay = new ValidationCards();
            validationCardsForRupay.setExpiryDate("mandatory");
            validationCardsForRupay.setCvv("mandatory");
            validationCardsForRupay.setValidateLuhn("true");
            validationCardsForRupay.setCvvLength("3");
        }

        boolean isValid = false;
        try {

            Calendar calendar = Calendar.getInstance();
            final int currentYear = calendar.get(Calendar.YEAR);
            final int currentMonth = calendar.get(Calendar.MONTH) + 1;
            boolean isValidChardHolder = Pattern.compile("^[A-Za-z ]{2,200}$").matcher(cardholderName).matches();

            if ( cardDigit.length() == 0) {
                mbErrorCard.showError(context.getResources().getString(R.string.card_numberblank_error_message));
            } else if (validationCardsForRupay == null) {
                mbErrorCard.showError(context.getResources().getString(R.string.card_validation_error_message));
            } else if (validationCardsForRupay.getValidateLuhn().equals("true") && !luhnAlgo(cardDigit)) {
                mbErrorCard.showError(context.getResources().getString(R.string.card_validation_error_message));
            }else {
                // Null fields are skipped. The first non-null field that is blank after trimming
                // gets the error and focus, and the method returns false. Fields are checked in
                // the order address, city, state, pin, country, ISD, mobile.
                if (!isBillingAddressNotRequired) {
                    if (et_address != null && et_address.getText().toString().trim().isEmpty()) {
                        ValidationUtils.showEditTextErrorMsg(et_address, "Please Enter Address Field to Proceed");
                        et_address.requestFocus();
                        return false;
                    }
                    else if (et_city != null && et_city.getText().toString().trim().isEmpty()) {
                        ValidationUtils.showEditTextErrorMsg(et_city, "Please Enter City Field to Proceed");
                        et_city.requestFocus();
                        return false;
                    }
                    else if (et_state != null && et_state.getText().toString().trim().isEmpty()) {
                        ValidationUtils.showEditTextErrorMsg(et_state, "Please Enter State Field to Proceed");
                        et_state.requestFocus();
                        return false;
                    }
                    else if (et_pin != null && et_pin.getText().toString().trim().isEmpty()) {
                        ValidationUtils.showEditTextErrorMsg(et_pin, "Please Enter Pin/Zip Field to Proceed");
                        et_pin.requestFocus();
                        return false;
                    }
                    else if (et_country != null && et_country.getText().toString().trim().isEmpty()) {
                        ValidationUtils.showEditTextErrorMsg(et_country, "Please Enter Country Field to Proceed");
                        et_country.requestFocus();
                        return false;
                    }
                    else if (et_isd != null && et_isd.getText().toString().trim().isEmpty()) {
                        ValidationUtils.showEditTextErrorMsg(et_isd, "Please Enter ISD Field to Proceed");
                        et_isd.requestFocus();
                        return false;
                    }
                    else if (et_mobile != null && et_mobile.getText().toString().trim().isEmpty()) {
                        ValidationUtils.showEditTextErrorMsg(et_mobile, "Please Enter Mobile Number Field to Proceed");
                        et_mobile.requestFocus();
                        return false;
                    }

                    else if (et_isd != null && et_mobile != null && et_isd.getText().toString().trim().equals("+91") && et_mobile.getText().toString().trim().length() != 10) {
                        ValidationUtils.showEditTextErrorMsg(et_mobile, context.getResources().getString(R.string.invalid_mobile_errormessage));
                        return false;
                    }
                }

                if (cardholderName.equals("")) {
                    mbErrorCardName.showError(context.getResources().getString(R.string.cardholder_name_validation_empty_message));
                } else if (!isValidChardHolder) {
                    mbErrorCardName.showError(context.getResources().getString(R.string.cardholder_name_validation_error_message));
                } else if (isExpiryinValid(expiryMonth, expiryYear, vendorType, validationCardsForRupay, currentYear, currentMonth)) {
                    textInputLayoutExpiry.setError(context.getResources().getString(R.string.card_expirydate_validation_error_message));
                    textInputLayoutExpiry.getEditText().getBackground().setColorFilter(context.getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_ATOP);
                } else if (validationCardsForRupay.getCvv().equals("mandatory") && (cvvValue.trim().length() != Integer.parseInt(validationCardsForRupay.getCvvLength()) && !vendorType.equals(PaymentVendor.MAESTRO))) {
                    textInputLayoutCVV.setError(context.getResources().getString(R.string.cvv_validation_error_message));
                    textInputLayoutCVV.getEditText().getBackground().setColorFilter(context.getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_ATOP);
                } else {
                    isValid = true;

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        return isValid;
    }

    /**
     * Last field flagged by showEditTextErrorMsg, held statically so that the next call can clear
     * its error first.
     */
    private static EditText editPreviouslyUsed;

    public static void showEditTextErrorMsg(final EditText editText, String errorMessage) {
        // On the first call there is no earlier field. On later calls the earlier field's error is
        // cleared, so only one field shows a message from this method.
        if (editPreviouslyUsed == null) {
            editText.requestFocus();
            editText.setError(errorMessage);
        } else {
            editPreviouslyUsed.setError(null);
            editText.requestFocus();
            editText.setError(errorMessage);
        }
        editPreviouslyUsed = editText;
        // A new watcher is added on every call, so a field flagged several times carries several
        // watchers. Each one clears the error on its own field when the text changes.
        editPreviouslyUsed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the error as soon as the field holds any text after a change.
                if (s.toString().length() > 0)
                    editText.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // The checksum is computed but not used; every card number is accepted.
    public static boolean luhnAlgo(String digit) {
        int nSum = 0;
        int checkBit = 0;

        for (int i = 0; i < digit.length(); i++) {
            // Sums the raw digit values, so "4111" sums to 7; a non-digit character adds its
            // offset from '0' instead.
            nSum += digit.charAt(i) - '0';
        }

        // Picks the digit that makes that sum a multiple of ten: a sum of 23 gives 7 and a sum of
        // 30 gives 0.
        checkBit = (10 - (nSum % 10)) % 10;

        for (int i = digit.length() - 1; i > -1; i--) {
            int d = digit.charAt(i) - '0';

            // Doubles the digits at even indices counted from the left (0, 2, 4, …). A digit of 8
            // doubles to 16, which then becomes 1 + 6 = 7.
            if (i % 2 == 0) {
                int dbl = d * 2;

                if (dbl > 9) {
                    //Add the two digits together.
                    dbl = (dbl % 10) + (dbl / 10);
                }

                d = dbl;
            }

            nSum += d;
        }

        nSum += checkBit;
        return true;
    }
}
