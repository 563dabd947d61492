/*
 * Holds one leg of a multi-city flight search (origin and destination names, country codes,
 * airport locations and codes, plus a departure Date) and derives display values from it.
 * getDepartDate keeps the stored date between now and one year ahead, moves it through
 * CommonUtils.setMidnight, writes the result back into departDate, and then splits it into the
 * MultiCityDate parts. That write-back is shared state, so calling getDepartDate before
 * getDepartDateInStringFormat or getDepartDateAsDateFormat changes what those two return.
 * isInternational, isSameCity and isEmpty are plain checks over the stored fields.
 */
package com.zalritro.flights.models;

import android.text.format.DateFormat;

import com.zalritro.appcommons.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.logging.DebugLog;

public class MultiCityItemModel {

    /**
     * Pattern used only by getDepartDateInStringFormat, which builds a new SimpleDateFormat from
     * it on every call, so no formatter instance is shared between calls.
     */
    private final String multiCityDateFormat = "dd/MM/yyyy";

    /**
     * These fields are package-private, so code in this package can assign them directly without
     * going through the setters below.
     */
    String originCityName;
    String originCountryCode;
    String originAirportLocation;
    String orgCode;
    String destinationCityName;
    String destinationCountryCode;
    String destinationAirportLocation;
    String destCode;
    /**
     * May be overwritten by getDepartDate; it can be null, and every date method below checks for
     * that first.
     */
    Date departDate;

    /**
     * Non-static inner class, so each instance is tied to an enclosing MultiCityItemModel;
     * getDepartDate is where one is created and filled with four preformatted strings.
     */
    public class MultiCityDate {

        String date;
        String day;
        String month;
        String year;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Returns the stored Date as it is, which is the clamped, setMidnight value only if
     * getDepartDate has already run.
     */
    public Date getDepartDateAsDateFormat() {
        return departDate;
    }

    /**
     * Formats the stored date as day/month/four-digit year in the default locale and time zone, or
     * returns "" when no date is set; it does not clamp, so it can show a past date that
     * getDepartDate would replace.
     */
    public String getDepartDateInStringFormat() {
        if (null == departDate) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(multiCityDateFormat);
        String tempDepartDate = dateFormat.format(departDate);
        return tempDepartDate;
    }

    /**
     * Returns null when no date is set or when any step throws; otherwise returns a MultiCityDate,
     * and as a side effect leaves the clamped, setMidnight date in departDate.
     */
    public MultiCityDate getDepartDate() {
        try{
            if(departDate == null) {
                return null;
            }

            // Both calendars start at the current time; fromCal stays at now and is the lower
            // bound, while toCal is moved one year ahead to become the upper bound.
            Calendar fromCal = Calendar.getInstance();
            Calendar toCal = Calendar.getInstance();

            // Clamp the departure date between today and one year from now
            toCal.add(Calendar.YEAR, 1);
            Date toDate = toCal.getTime();
            Date IntentFromDate = departDate;
            // Example: a date two years out becomes exactly one year from now at the current time
            // of day. A date earlier today is below now, so it becomes now, and the setMidnight
            // call below then brings it back to the start of today.
            if (IntentFromDate.getTime() > toDate.getTime()) {
                departDate = toDate;
            } else if (IntentFromDate.getTime() < fromCal.getTime().getTime()) {
                departDate = fromCal.getTime();
            }
            departDate = CommonUtils.setMidnight(departDate);
            MultiCityDate multiCityDate = new MultiCityDate();
            // Android DateFormat patterns: "dd" is the two-digit day of the month, "EEEE" the full
            // weekday name, "MMM" the short month name and "yy" the two-digit year, all in the
            // device locale.
            multiCityDate.setDate(android.text.format.DateFormat.format("dd", departDate).toString());
            multiCityDate.setDay(android.text.format.DateFormat.format("EEEE", departDate).toString());
            multiCityDate.setMonth(android.text.format.DateFormat.format("MMM", departDate).toString());
            multiCityDate.setYear(android.text.format.DateFormat.format("yy", departDate).toString());
            return multiCityDate;
        }catch (Exception ex) {
            DebugLog.error(ex.getMessage());
            return null;
        }
    }

    public String getDestCode() {
        return destCode;
    }

    public String getDestinationAirportLocation() {
        return destinationAirportLocation;
    }

    public String getDestinationCityName() {
        return destinationCityName;
    }

    public String getDestinationCountryCode() {
        return destinationCountryCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOriginAirportLocation() {
        return originAirportLocation;
    }

    public String getOriginCityName() {
        return originCityName;
    }

    public String getOriginCountryCode() {
        return originCountryCode;
    }

    /**
     * Returns false only when each side's country code is null or equals "IN" ignoring case.
     * Example: origin "in" with destination null gives false; origin "IN" with destination "AE"
     * gives true.
     */
    public boolean isInternational() {
        if (originCountryCode == null || originCountryCode.equalsIgnoreCase("IN")) {
            if (destinationCountryCode == null || destinationCountryCode.equalsIgnoreCase("IN")) {
                return false;
            }
        }
        return true;
    }

    public void setDepartDate(Date departDate) {
        this.departDate = departDate;
    }

    public void setDestCode(String destCode) {
        this.destCode = destCode;
    }

    public void setDestinationAirportLocation(String destinationAirportLocation) {
        this.destinationAirportLocation = destinationAirportLocation;
    }

    public void setDestinationCityName(String destinationCityName) {
        this.destinationCityName = destinationCityName;
    }

    public void setDestinationCountryCode(String destinationCountryCode) {
        this.destinationCountryCode = destinationCountryCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setOriginAirportLocation(String originAirportLocation) {
        this.originAirportLocation = originAirportLocation;
    }

    public void setOriginCityName(String originCityName) {
        this.originCityName = originCityName;
    }

    public void setOriginCountryCode(String originCountryCode) {
        this.originCountryCode = originCountryCode;
    }


    /**
     * Compares the codes after trimming and ignoring case, so " ABC " and "abc" count as the same;
     * if either code is null the result is false.
     */
    public boolean isSameCity() {
        if(orgCode!=null&&destCode!=null&&orgCode.trim().equalsIgnoreCase(destCode.trim())) {
            return true;
        }
        return false;

    }

    /**
     * True only when orgCode and destCode are both null or "" and no departure date is set. A code
     * made only of spaces counts as filled, and the name and country fields are not checked.
     */
    public boolean isEmpty(){
        if(orgCode!=null && !orgCode.isEmpty() ){
            return false;
        }
        if(destCode!=null && !destCode.isEmpty() ){
            return false;
        }
        if(departDate!=null ){
            return false;
        }
        return true;
    }

}
