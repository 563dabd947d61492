package app.util.flight;

import app.logging.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

    public static final String isoPattern = "yyyy-MM-dd'T'HH:mmZZZZ";

    /**
     * Parses the string with the "yyyy-MM-dd" pattern and formats it with "yyyy-MM-dd'T'HH:mm:ss".
     * @param d date string
     * @return formatted string, or null if input cannot be parsed
     */
    public static String toIsoDateTime(String d) {
        // Each call creates new formatters, so no SimpleDateFormat instance is shared between
        // threads.
        String apiPattern = "yyyy-MM-dd";
        String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
        Date date = null;
        try {
            // Any parse failure is logged and the method returns null. A null d also ends up here,
            // because parse throws on it.
            date = new SimpleDateFormat(apiPattern).parse(d);
            String isoDateTime = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date);
            return isoDateTime;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return null;
        }
    }

    /**
     * Parses the first space-separated token as "HH:mm:ss" and returns the part after 'T'
     * of its "yyyy-m-dd'T'HH:mm:ss" form.
     * @param d string whose first token is the time
     * @return time string ("HH:mm:ss"), or null if input cannot be parsed
     */
    public static String toTimeOnly(String d) {
        // A null d throws here, outside the try, so it is not turned into a null result.
        String[] tokens = d.split(" ");
        String timeToken = tokens[0];

        String timePattern = "HH:mm:ss";
        String DATE_PATTERN = "yyyy-m-dd'T'HH:mm:ss";
        Date date = null;
        try {
            // Only the first token is parsed, so any text after the first space is ignored.
            date = new SimpleDateFormat(timePattern).parse(timeToken);
            String isoDateTime = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date);
            // The output pattern has exactly one literal T, so tokens[1] is the time part.
            tokens = isoDateTime.split("T");
            String timeOnly = tokens[1];
            return timeOnly;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return null;
        }
    }

}
