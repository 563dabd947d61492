/*
 * Turns names, prices, dates and eCash amounts into display strings. The price methods share one
 * static DecimalFormat built from UtilConstants.PRICE_FORMAT. They format the absolute value, then
 * prefix a currency symbol and, where a sign is kept, a minus sign, so the sign sits before the
 * symbol. The capitalisation helpers differ in whether they lowercase the rest of each word and in
 * how they split on spaces. The date helpers swallow any exception and return an empty string.
 */
package com.zalritro.utilities.utils;

import android.content.Context;

import com.zalritro.utilities.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextFormatter {

    /**
     * Shared by every price method here. The pattern has no fraction part, so values are rounded
     * to whole numbers (DecimalFormat's default HALF_EVEN) and grouped with commas.
     */
    private static NumberFormat priceFormatter = new DecimalFormat(UtilConstants.PRICE_FORMAT);

    public static String capitaliseFirstLetter(String firstName) {
        if (ValidationUtils.isNullOrEmpty(firstName)) {
            return "";
        }

        // Lowercases everything after the first character using Locale.US, so "jOHN" becomes
        // "John" whatever the device locale.
        return firstName.substring(0, 1).toUpperCase(Locale.US) + firstName.substring(1).toLowerCase(Locale.US);
    }

    public static String capitaliseFirstLetterNimble(String firstName) {
        // The whole string is capitalised first; then, if it has several space-separated words,
        // each word is capitalised again. Example: "mary ANN" becomes "Mary ann", splits into two
        // words and ends as "Mary Ann". Null or empty input gives "".
        firstName = capitaliseFirstLetter(firstName);
        String[] first = firstName.split(" ");
        if (first.length > 1) {
           firstName = capitaliseFirstLetter(first);
        }

        return firstName;
    }

    public static String capitaliseFirstLetterOfEachWord(String input) {
        // Only the first character of each word changes; the rest is kept as it is. Input must be
        // non-null, and an empty word between two adjacent spaces makes charAt(0) throw.
        final String words[] = input.split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            sb.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
            if (i < words.length - 1) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }
    /**
     * This method formats price symbol to display
     *
     * @param value price value
     * @param context  android context
     * @return formatted price symbol
     */
    public static String formatPriceSymbol(float value, Context context) {
        // Returns only the symbol, not the amount: the rupee_symbol resource, prefixed with "-"
        // for negative values. A null context gives "".
        String priceSymbol = "";
        if (context == null) {
            priceSymbol = "";
        } else {
            priceSymbol = priceSymbol.concat(context.getString(R.string.rupee_symbol));
            if (value < 0) {
                priceSymbol = "-" + priceSymbol;
            }
        }
        return priceSymbol;
    }
    
    public static String formatPriceText(float value, Context context) {

        String priceText = "";
        if (context == null) {
            return priceText;
        }

        // Example: -1500 formats as "1,500", then gets the rupee symbol prepended, then the minus
        // sign, giving "-" + symbol + "1,500".
        priceText = priceText.concat(priceFormatter.format(Math.abs(value)));
        // Prepending Rupee Symbol
        priceText = context.getString(R.string.rupee_symbol) + priceText;
        // Prepend negative sign before the symbol
        if(value < 0){
            priceText = "-" + priceText;
        }
        return priceText;

    }

    public static String formatPriceTextWithoutRs(float value, Context context, String currency) {
        String priceText = "";
        if (context == null) {
            return priceText;
        }

        priceText = priceText.concat(priceFormatter.format(Math.abs(value)));
        // The currency match ignores case, and null or any other value falls back to the rupee
        // symbol.
        if(null != currency && "DOLLAR".equalsIgnoreCase(currency)) {
            priceText = context.getString(R.string.dollar_symbol) + priceText;
        }else if(null != currency && "POUND".equalsIgnoreCase(currency)){
            priceText = context.getString(R.string.pound_symbol) + priceText;
        }
        else {
            priceText = context.getString(R.string.rupee_symbol) + priceText;
        }

        // Prepend negative sign before the symbol
        if(value < 0){
            // Unlike formatPriceText, the minus sign here is followed by a space. Example: -20 in
            // "pound" gives "- " + pound symbol + "20".
            priceText = "- " + priceText;
        }

        return priceText;

    }

    public static String formatStringWithRuppeSymbol(String value) {
        if (ValidationUtils.isNullOrEmpty(value)) {
            return value;
        }

        // "Rs." is replaced first so its dot is consumed, and the second pass then catches a bare
        // "Rs". Example: "Rs. 500" becomes the rupee sign followed by " 500". Every occurrence is
        // replaced, including inside other words.
        if (value.contains("Rs.")) {
           value = value.replace("Rs.", "\u20B9");
        }

        if (value.contains("Rs")) {
            value = value.replace("Rs", "\u20B9");
        }

        return value;
    }

    public static String toTitleCase(String input) {
        if (ValidationUtils.isNullOrEmpty(input)) {
            return "";
        }

        // Lowercasing uses the default locale; after that, each character following a space
        // character is title-cased. Example: "hELLO  wORLD" becomes "Hello  World", with the
        // spacing kept.
        input = input.toLowerCase();

        StringBuilder titleCase = new StringBuilder();
        boolean nextTitleCase = true;

        for (char c : input.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            }

            titleCase.append(c);
        }

        return titleCase.toString();
    }

    /**
     * Joins the words back with single spaces. Words of two or more characters are capitalised and
     * the rest lowercased; shorter ones are copied unchanged, so ["ab", "c"] gives "Ab c".
     */
    public static String capitaliseFirstLetter(String[] bookingBankReferenceNumber) {
        String bookingRefrenceNumberValueWithCapisLetters = "";
        for (int iCount = 0; iCount < bookingBankReferenceNumber.length; iCount++) {
            if(iCount > 0){
                bookingRefrenceNumberValueWithCapisLetters = bookingRefrenceNumberValueWithCapisLetters + " ";
            }
            if(bookingBankReferenceNumber[iCount].length() >= 2){
                bookingRefrenceNumberValueWithCapisLetters = bookingRefrenceNumberValueWithCapisLetters + bookingBankReferenceNumber[iCount].substring(0, 1).toUpperCase(Locale.US) + bookingBankReferenceNumber[iCount].substring(1).toLowerCase(Locale.US);
            }else{
                bookingRefrenceNumberValueWithCapisLetters = bookingRefrenceNumberValueWithCapisLetters + bookingBankReferenceNumber[iCount];
            }
        }

        return bookingRefrenceNumberValueWithCapisLetters;

    }

    public static String formatEcashMessageTitle(int eCashUsage) {
        return "You saved \u20B9" + eCashUsage + " eCash!";
    }

    public static String formatEcashSavedMessage(int oldBroadcastValue, int newBroadcastValue) {
        return "Congrats, your eCash usage for this booking is reduced from \u20B9" + oldBroadcastValue + " to \u20B9" + newBroadcastValue + ".";
    }

    /**
     * Always yields a positive amount with a literal rupee sign. Example: -1500 gives the rupee
     * sign followed by "1,500".
     */
    public static String formatPriceValue(float priceValue,Context context) {
        String priceText = "";

        priceText = priceText.concat(priceFormatter.format(Math.abs(priceValue)));
        priceText= "\u20B9" + priceText;
        return priceText;
    }

    public static String formatRevisedAmount(float revisedAmount) {
        String priceText = "";

        // Returns just the grouped digits of the absolute value, with no symbol or sign.
        priceText = priceText.concat(priceFormatter.format(Math.abs(revisedAmount)));
        return priceText;
    }

    public static String getFormattedMonthThreeLetter(Date date) {
        String formattedDate = "";
        try {
            // Gives the month abbreviation in the default locale. A null date throws inside the
            // try, so the result stays "".
            SimpleDateFormat df = new   SimpleDateFormat("MMM");
            formattedDate = df.format(date);

        } catch (Exception e) {

        }
        return formattedDate;
    }

    public static String getShortWeekDays(Date date)
    {
        String shortWeekDays = "";
        try
        {
            // Gives the weekday abbreviation in the default locale, and "" on any failure, like
            // the month helper.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE");
            shortWeekDays = simpleDateFormat.format(date);
        }
        catch (Exception e)
        {

        }

        return shortWeekDays;
    }


}
