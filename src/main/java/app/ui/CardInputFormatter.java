/*
 * Reformats text from card-entry fields as it is typed: expiry as MM/YY with the month clamped,
 * and card numbers as groups of four. formatExpiryWithSeparator joins two fields and reuses
 * formatExpiry, and formatCardNumber calls formatGroups with a space. Both strip the separator
 * before rebuilding, so passing in text that is already formatted gives the same result again.
 */
package app.ui;

import androidx.annotation.NonNull;

import java.util.Calendar;

public class CardInputFormatter {
    public static String formatExpiry(@NonNull String chkExpiry) {
        // Removing slashes makes "12/25" and "1225" format alike; input shorter than two
        // characters is returned without a slash.
        String result = chkExpiry.replace("/", "");

        if (result.length() >= 2) {
            String monthString = result.substring(0, 2);
            try {
                int monthInt = Integer.parseInt(monthString);

                // Months above 12 clamp to "12", so "1525" gives "12/25"; a non-numeric month such
                // as "ab25" gives "01/25".
                if (monthInt > 12) {
                    monthString = "12";
                }
            }catch (Exception ex) {
                monthString = "01";
            }

          // Only the first four characters are used, so "123456" gives "12/34"; a non-numeric year
          // such as "12ab" is replaced by the last two digits of the current year.
          if (result.length() >= 4) {
              String yearString = result.substring(2, 4);
              try {
                  Integer.parseInt(yearString);
              }catch (Exception ex) {
                  yearString = String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).substring(2);
              }

              result = monthString + "/" + yearString;
          }else if (result.length() > 2){
              // Three characters give a partial year, e.g. "153" becomes "12/3" with the month
              // already clamped.
              result = monthString + "/" + result.substring(2);
          }else {
              // Only the month digits so far: keep them as typed
              result = result.substring(0, 2);
          }
        }

        return result;
    }

    public static String formatCardNumber(String number) {
        return formatGroups(number, " ");
    }

    public static String formatExpiryWithSeparator(String field1, String field2) {
        return formatExpiry(field1 + field2);
    }

    /**
     * Builds up to four groups, and the fourth takes everything after twelve characters: "123456"
     * gives "1234 56" and nineteen digits give "1234 5678 9012 3456789". Input under four
     * characters is only trimmed.
     */
    public static String formatGroups(String str, String separator) {
        String value = str.replace(separator, "");
        String temp = value;

        if (value.length() >= 4) {
            value = value.substring(0, 4);

            if (temp.length() >= 8) {
                value += (separator + temp.substring(4, 8));
            }else if (temp.length() > 4) {
                value += (separator + temp.substring(4));
            }

            if (temp.length() >= 12) {
                value += (separator + temp.substring(8, 12));
            }else if (temp.length() > 8) {
                value += (separator + temp.substring(8));
            }

            if (temp.length() >= 16) {
                value += (separator + temp.substring(12));
            }else if (temp.length() > 12) {
                value += (separator + temp.substring(12));
            }
        }else {
            value = value.trim();
        }

        return value;
    }
}
