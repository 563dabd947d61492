/*
 * Validates payment card numbers and form input on top of AppCommonValidationUtils. Card checks
 * compile one regex per vendor into static pattern and matcher fields: isValidCard demands a
 * vendor's exact prefix and length, while getMatchingCardTypes tests only prefixes, so partial
 * numbers can match. showError ties a TextInputLayout's error to a text watcher kept per EditText.
 */
package com.zalritro.toolkit.utils;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zalritro.appcommons.utils.AppCommonValidationUtils;
import com.zalritro.toolkit.payment.utils.PaymentVendor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils extends AppCommonValidationUtils {
	/**
	 * Shared by both card checks and overwritten on each use, as is matcher, so both hold only the
	 * last pattern compiled.
	 */
	public static Pattern pattern;
	private static Matcher matcher;
	private static EditText editPreviouslyUsed;
	private static TextInputLayout textInputLayout = null;
	/**
	 * Maps each EditText to the watcher showError attached, so a repeat call replaces rather than
	 * stacks watchers.
	 */
	private final Map<EditText, TextWatcher> errorWatchers = new HashMap<>();

	/**
	 * Checks prefix and length by regex only, with no checksum; a null type or an unlisted vendor
	 * returns false.
	 */
	public static boolean isValidCard(String cardNumber, PaymentVendor cardType) {
		boolean isValid = false;
		if(cardType != null) {
			if(cardType.compareTo(PaymentVendor.VISA) == 0) {
				pattern = Pattern.compile("^[4][0-9]{12,15}$");

				matcher = pattern.matcher(cardNumber);
				isValid = matcher.matches();
			} else if(cardType.compareTo(PaymentVendor.MASTER_CARD) == 0) {
				pattern = Pattern.compile("^[5][12345][0-9]{14}$");
				matcher = pattern.matcher(cardNumber);
				isValid = matcher.matches();
			} else if(cardType.compareTo(PaymentVendor.DINERS) == 0) {
				// Every branch allows exactly 14 digits: prefix 36, 38, 54, 55, 300 to 305, or
				// 3095.
				pattern = Pattern.compile("^([3][68][0-9]{12}|[5][45][0-9]{12}|[3][0][0-5][0-9]{11}|[3][0][9][5][0-9]{10})$");

				matcher = pattern.matcher(cardNumber);
				isValid = matcher.matches();
			} else if(cardType.compareTo(PaymentVendor.AMEX) == 0) {
				pattern = Pattern.compile("^[3][47][0-9]{13}$");
				matcher = pattern.matcher(cardNumber);
				isValid = matcher.matches();
			} else if(cardType.compareTo(PaymentVendor.MAESTRO) == 0) {
				// Prefix 50, 56 to 58, or 6, with 16, 18 or 19 digits in all; 17 digits never
				// match.
				pattern = Pattern.compile("^([5][06-8][0-9]{14}|[5][06-8][0-9]{16,17}|[6][0-9]{15}|[6][0-9]{17,18})$");
				matcher = pattern.matcher(cardNumber);
				isValid = matcher.matches();
			}
		}
		return isValid;
	}

	/**
	 * Vendors are collected in the order MAESTRO, VISA, MASTER_CARD, DINERS, AMEX: "55" gives
	 * MASTER_CARD and DINERS, while "5" or an empty string gives an empty list.
	 */
	public static List<PaymentVendor> getMatchingCardTypes(String cardNumber) {
		List<PaymentVendor> matchingCardType = new ArrayList<>();
		pattern = Pattern.compile("^(5[06-8]|6[0-9])[0-9]*$");
		matcher = pattern.matcher(cardNumber);
		if (matcher.matches()) {
			matchingCardType.add(PaymentVendor.MAESTRO);
		}

		pattern = Pattern.compile("^[4][0-9]*$");
		matcher = pattern.matcher(cardNumber);
		if (matcher.matches()) {
			matchingCardType.add(PaymentVendor.VISA);
		}

		pattern = Pattern.compile("^[5][12345][0-9]*$");
		matcher = pattern.matcher(cardNumber);
		if (matcher.matches()) {
			matchingCardType.add(PaymentVendor.MASTER_CARD);
		}

		pattern = Pattern.compile("(^[3][68][0-9]*$)|(^[5][45][0-9]*$)|(^[3][0][0-5][0-9]*$)|(^[3][0][9][5][0-9]*$)");
		matcher = pattern.matcher(cardNumber);
		if (matcher.matches()) {
			matchingCardType.add(PaymentVendor.DINERS);
		}

		pattern = Pattern.compile("^[3][47][0-9]*$");
		matcher = pattern.matcher(cardNumber);
		if (matcher.matches()) {
			matchingCardType.add(PaymentVendor.AMEX);
		}

		return matchingCardType;
	}

	public void showError(final String errorMsg, final TextInputLayout textInputLayout) {
		textInputLayout.setError(errorMsg);
		EditText editText = textInputLayout.getEditText();
		// Dropping the old watcher first leaves one per field, so an older message cannot
		// reappear.
		TextWatcher previousWatcher = errorWatchers.remove(editText);
		if (previousWatcher != null) {
			editText.removeTextChangedListener(previousWatcher);
		}
		TextWatcher watcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

				// Whitespace-only text counts as empty, so the error comes back.
				if (!TextUtils.isEmpty(editable.toString().trim()) && editable.toString().trim().length() > 0) {
					textInputLayout.setErrorEnabled(false);
				} else {
					textInputLayout.setError(errorMsg);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
		};
		editText.addTextChangedListener(watcher);
		errorWatchers.put(editText, watcher);
	}

	/**
	 * Moves the given date back by the given number of years and returns it in milliseconds
	 * @param calendar
	 * @param maxvalue
	 * @return long value in milliseconds for max travel dob
     */
	public static long getDOBInMillis(final Calendar calendar, final int maxvalue) {
		long dob = 0;
		try {
			// Changes the caller's calendar: only the year drops by maxvalue, so maxvalue 12 turns
			// year Y into Y-12; a 29 February landing in a non-leap year rolls to 1 March, as
			// Calendar is lenient by default.
			int maxyear = calendar.get(Calendar.YEAR) - maxvalue;
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			calendar.set(Calendar.DAY_OF_MONTH, day);
			calendar.set(Calendar.MONTH, month);
			calendar.set(Calendar.YEAR, maxyear);
			dob = calendar.getTimeInMillis();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dob;
	}

	public static boolean validateIsdCode(final String isdCode) {

		// Any non-null, non-empty string passes, with no format check, so "+" is accepted.
		return isdCode != null && isdCode.length() > 0;
	}

}
