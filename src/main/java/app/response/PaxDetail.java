/*
 * Holds one passenger's fields and derives display strings: an age from the birth date and a name
 * from the first and last names.
 */
package app.response;

import app.logging.DebugLog;

import com.zalritro.mini.appcommon.util.CommonUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PaxDetail {

    /**
     * Locale.US makes month abbreviations and the AM/PM marker parse in English; hh is the 12-hour
     * clock.
     */
    private static final String DATE_FORMAT = "MMM dd, yyyy hh:mm:ss aaa";

    public int id;
    public String firstName;
    public String lastName;
    public String mobileNum;
    public String email;
    public String dob;
    public String title;


    public String getAge() {
        if (dob == null || dob.isEmpty()) {
            return String.valueOf(5);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        // Starting at 5 makes a parse failure return the same default as a missing dob.
        int age = 5;
        try {
            Date date = dateFormat.parse(dob);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int dobYear = calendar.get(Calendar.YEAR);
            Calendar today = Calendar.getInstance();
            // Only years are subtracted, so someone born late in year Y counts as current year
            // minus Y even before the birthday.
            age = today.get(Calendar.YEAR) - dobYear;
        } catch (ParseException e) {
            DebugLog.debugTagged("PaxDetailWO", e.getMessage() + e);
        }
        return String.valueOf(age);
    }


    public String getName() {
        String name = "";
        if (!CommonUtils2.isBlank(firstName)) {
            name += firstName + " ";
        }
        if (!CommonUtils2.isBlank(lastName)) {
            name += lastName;
        }
        // First name "Ann" with a blank last name builds "Ann " and trims to "Ann"; every "null"
        // substring is dropped first.
        return name.replace("null", "").trim();
    }

}
