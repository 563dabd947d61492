/*
 * Static helpers that turn raw flight data into display strings: "H:mm" durations, date strings in
 * slash or dash layouts, epoch-millisecond filter values, passenger counts, fares, PNRs and search
 * sub-headers. The methods hold no state, so they can be called in any order. A few build on each
 * other: the recent-selection, payment-page and sub-header methods reuse
 * formatRecentSelectionDate, formatNoAdults, getFormattedMonthThreeLetter and
 * getFormattedPassengerString, and formatPrestoTextWithFlightResult picks the one-way or
 * round-trip builder. Most parse failures are logged through DebugLog and turned into an empty or
 * fallback string instead of being thrown.
 */
package com.zalritro.flights.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.zalritro.appcommons.domains.ConfirmedTicketResponseContainer;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.FilterDataTypes;
import com.zalritro.flights.R;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.logging.DebugLog;

/**
 * Every member is static; the price and capitalisation helpers used here (formatPriceText,
 * capitaliseFirstLetter) come from the parent TextFormatter.
 */
public class FlightTextFormatter extends TextFormatter {
	
	   /**
	    * Upper-cases the carrier with Locale.US so the result does not depend on the device
	    * language, and puts the number on a second line: ("202", "ai") gives "AI\n202". A null
	    * carrier code throws.
	    */
	   public static String formatFlightCode(String flightNumber, String carrierCode) {
	        return (carrierCode.toUpperCase(Locale.US)) + "\n" + flightNumber;

	    }

	   /**
	    * Prefixes the city to the short "day Mon" form from formatRecentSelectionDate, which
	    * returns unparseable dates unchanged.
	    */
	   public static String formatRecentSelectionDateTime(String dateTime,String city) {
	        return city + ", " + formatRecentSelectionDate(dateTime);
	    }

	    /**
	     * String.matches must match the whole string, so only exactly two digits, a colon and two
	     * digits pass: "09:05" is accepted, while "9:05", "09:05:00" and null are logged and give
	     * "".
	     */
	    public static String convertTime(String amount) {
	    	 // Check input validity
	        if (amount == null || !amount.matches("\\d{2}:\\d{2}")) {
	            DebugLog.error("Invalid time format. Expected HH:mm but got: " + amount);
	            return ""; // Return empty string if input format is incorrect
	        }

	        // The regex already guarantees digits, so this catch only guards the parse calls.
	        try {
	            String[] timeParts = amount.split(":"); // Assuming time is in HH:mm format
	            int hours = Integer.parseInt(timeParts[0]); // Extract hours
	            int minutes = Integer.parseInt(timeParts[1]); // Extract minutes

	            return String.format("%02d hours and %02d minutes", hours, minutes).replace("0","zero");
	        } catch (NumberFormatException e) {
	        	DebugLog.error("Error parsing time: " + e.getMessage());
	            return ""; // Return empty string if parsing error occurs
	        }
	    	
	    }
	    
	    /**
	     * Splits at the first colon and puts the words right after the numbers with no space:
	     * "02:35" gives "02hours 35minutes". Null, empty or colon-less input gives a single space,
	     * not an empty string.
	     */
	    public static String formatFlightDurationTextForContentDescriptio(String flightDuration) {

	        String formattedText ="";

	        if (CommonUtils.isNullOrEmpty(flightDuration)) {
	            return " ";
	        }

	        int spaceIndex = flightDuration.indexOf(":");
	        if (spaceIndex < 0) {
	            return " ";
	        }
	        try {
	            formattedText = flightDuration.substring(0, spaceIndex) + "hours ";
	            formattedText += flightDuration.substring(spaceIndex + 1, flightDuration.length()) + "minutes";
	        } catch (Exception exp) {
	        	 DebugLog.error(exp.getMessage());
	            return flightDuration + "minutes";
	        }

	        return formattedText;
	    }

		    /**
		     * The adult count is always shown, even when it is 0, and the word stays singular: (2,
		     * 0, 1) gives "2 Adult, 1 Infant". Children and infants appear only when non-zero.
		     */
		    public static String formatFlightPaxText(int noAdults, int noChids, int noInfants) {
		        String formattedText =noAdults+" Adult";
		        if(noChids!=0)
		            formattedText+=", "+noChids+" Child";
		        if(noInfants!=0)
		            formattedText+=", "+noInfants+" Infant";
		        return formattedText;
		    }

			    /**
			     * The adult part comes from formatNoAdults, so it is pluralised and its trailing
			     * space shows before the comma: (1, 2, 0) gives "1 Adult , 2 Child", and (3, 0, 0)
			     * gives "3 Adults".
			     */
			    public static String formatFlightPaxTextForPaymentPage(int noAdults, int noChids, int noInfants) {
			        String formattedText =formatNoAdults(noAdults);
			        if(noChids!=0)
			            formattedText+=", "+noChids+" Child";
			        if(noInfants!=0)
			            formattedText+=", "+noInfants+" Infant";
			        return formattedText;
			    }

		    /**
		     * Keeps the first three characters, so "Economy" becomes "Eco". Null, empty or shorter
		     * values give "".
		     */
		    public static String formatFlightRecentSearchTravelClassText(String travelClass) {

		        if (CommonUtils.isNullOrEmpty(travelClass)) {
		            return "";
		        }
		        if (travelClass.length() >= 3) {
		            return travelClass.substring(0, 3);
		        }
		        return "";
		    }

		    /**
		     * The long is epoch milliseconds. TIME gives an ISO-like stamp in a fixed +05:30 zone
		     * with the offset appended by Z (for example "...T14:05+0530"). DATE gives dd/MM/yyyy
		     * in the device's default zone. Any other type returns the raw number as text. A null
		     * filterType throws.
		     */
		    public static String formatFilterDate(long filterTypeValue,String filterType) {

		    	Date selectedDate=new Date(filterTypeValue);
		        if (filterType.equals(FilterDataTypes.TIME.getFilterDataTypeValue())) {
		                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US);
		                format.setTimeZone(TimeZone.getTimeZone("GMT+0530"));
		                return format.format(selectedDate);
		        } else if (filterType.equals(FilterDataTypes.DATE.getFilterDataTypeValue())) {

		            return "" + DateFormat.format("dd/MM/yyyy", selectedDate);
		        }
		        return filterTypeValue + "";
		    }

		    /**
		     * Maps both null and empty to "", so callers never receive null; other text passes
		     * through unchanged.
		     */
		    public static String formatTerminalText(String terminalText) {

		        if (terminalText == null) {
		            return "";
		        }

		        if (terminalText.length() == 0) {
		            return "";
		        }
		        return terminalText;
		    }


		    /**
		     * Negative fares are made positive, so no sign is ever shown. A null context returns
		     * "" before anything is formatted.
		     */
		    public static String formatAirfarePriceText(float amount, Context context) {

		        if (amount < 0) {
		            amount = -amount;
		        }

		        if (context == null) {
		            return "";
		        }

		        String consolidatedMessage = "";
		        String results = consolidatedMessage+amount;
		        String decemalString = "";
		        int temp = results.lastIndexOf('.');
		        if (temp != -1) {
		            decemalString = results.substring(0, temp);
		        }

		        // With several grouping separators DecimalFormat uses only the size of the last
		        // group, so the digits group in threes: 1234567 gives "1,234,567". The pattern has
		        // no fraction part, so values round to a whole number half-even: 1500.5 gives
		        // "1,500" and 1501.5 gives "1,502".
		        DecimalFormat decimalFormat = new DecimalFormat("###,##,##,###");
		        return decimalFormat.format(amount);

		    }

		    /**
		     * Parses a day/month/year string and returns the two-digit day, an English short
		     * weekday and a trailing space, such as "07 Mon ". SimpleDateFormat is lenient by
		     * default, so an out-of-range day rolls into the next month instead of failing. Real
		     * parse errors are logged and give "".
		     */
		    public static String formatAirfareCalendarDate(String calenderDate) {

		    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
		        Date date = null;
		        try {
		            date = simpleDateFormat.parse(calenderDate);
		        } catch (ParseException e) {
		            DebugLog.error(e.getMessage());
		            return "";
		        }
		        return new SimpleDateFormat("dd EEE ",Locale.US).format(date);
		    }

		    /**
		     * Picks the dash or slash day-month-year pattern by whether a dash appears, then
		     * returns the full English month name, such as "March". Locale.US keeps the name in
		     * English on any device. A null argument throws at contains.
		     */
		    public static String formatAirfareCalendarTitle(String calenderDate) {
		    	SimpleDateFormat simpleDateFormat = null;
		    	
		    	if(calenderDate.contains("-")) {
		    		simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy",Locale.US);
		    	}
		    	else {
		    		simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
		    	}
		        Date date = null;
		        try {
		            date = simpleDateFormat.parse(calenderDate);
		        } catch (ParseException e) {
		            DebugLog.error(e.getMessage());
		            return "";
		        }

		        return new SimpleDateFormat("MMMM",Locale.US).format(date);
		    }

		    /**
		     * Writes the slash form that formatAirfareCalendarDate and formatAirfareCalendarTitle
		     * parse, using the default time zone. A null date is not checked.
		     */
		    public static String formatAirfareCalendar(Date stumpDate) {
		    	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		        return simpleDateFormat.format(stumpDate);
		    }

		    /**
		     * One adult gives "1 Adult " with a trailing space, more gives "N Adults", and zero or
		     * negative gives "".
		     */
		    public static String formatNoAdults(int noAdults) {
		        if (noAdults == 1) {
		            return noAdults + " Adult ";
		        } else if (noAdults > 1) {
		            return noAdults + " Adults";
		        } else {
		            return "";
		        }
		    }

		    /**
		     * Non-numeric text throws NumberFormatException, because the parse is not caught. The
		     * original text is kept in the output, so "02" gives "02 Stops". 0 gives "Non Stop",
		     * and any value below 2 other than 0, including negatives, takes the singular "Stop"
		     * branch.
		     */
		    public static String formatNoStops(String stopCount) {
		        if (CommonUtils.isNullOrEmpty(stopCount)) {
		            return "";
		        }
		        int noStops = Integer.parseInt(stopCount);
		        if (noStops > 1) {
		            return stopCount + " Stops";
		        } else if (noStops == 0)
		            return "Non Stop";
		        else {
		            return stopCount + " Stop";
		        }

		    }

		    /**
		     * Same output as formatFlightPaxText: the adult count is always present and singular,
		     * and the other counts are added only when non-zero.
		     */
		    public static String formatRecentFlightPaxText(int noAdults, int noChids, int noInfant) {
		        String formattedText =noAdults+" Adult";
		        if(noChids!=0)
		            formattedText+=", "+noChids+" Child";
		        if(noInfant!=0)
		            formattedText+=", "+noInfant+" Infant";
		        return formattedText;
		    }

		    /**
		     * Uses a slash as the separator if one is present, otherwise a dash. The second part
		     * is the month number and the third part is placed first, so a year-month-day string
		     * with month 03 and day 07 gives "07 Mar" in an English locale. Month names come from
		     * the default locale and are capitalised by the parent class. A null date throws
		     * before the try.
		     */
		    public static String formatRecentSelectionDate(String date) {
		        String SEPARATOR_SLASH = "/";
		        String SEPARATOR_DASH = "-";
		        String dateToDisplay = date;
		        String separator = SEPARATOR_DASH;
		        if (date.contains(SEPARATOR_SLASH)) {
		            separator = SEPARATOR_SLASH;
		        }
		        // Too few parts, a non-numeric month, a month outside 1..12 or a month name
		        // shorter than three letters all land in the catch, so the input is returned as
		        // given.
		        try {
		            String[] dateParts = date.split(separator);
		            int month = Integer.parseInt(dateParts[1]) - 1;
		            String monthString = new DateFormatSymbols().getMonths()[month].substring(0, 3);
		            monthString = TextFormatter.capitaliseFirstLetter(monthString);
		            dateToDisplay = dateParts[2] + " " + monthString;
		        } catch (Exception e) {
		            // an unparseable date is shown as given
		        }

		        return dateToDisplay;
		    }



		    /**
		     * The day is unpadded and the month is a short name in the device locale from Android
		     * DateFormat, so the fifth of March gives "5/Mar/" followed by the four-digit year.
		     * Null gives "".
		     */
		    public static String formatDOB(Date dob) {
		        if (dob != null) {
		            Calendar cal = Calendar.getInstance();
		            cal.setTime(dob);
		            String month_name = DateFormat.format("MMM", dob).toString();
		            return "" + cal.get(Calendar.DAY_OF_MONTH) + "/" + month_name + "/"
		                    + cal.get(Calendar.YEAR);
		        }
		        return "";
		    }

		    /**
		     * Only the minutes up to index 5 are kept, so "02:30:00" gives "02h 30m"; shorter text
		     * keeps every character after the colon, as in "2:05" giving "2h 05m".
		     */
		    public static String formatFlightDuration(String flightDuration) {

		        String formattedText = "";

		        if (CommonUtils.isNullOrEmpty(flightDuration)) {
		            return "";
		        }

		        int spaceIndex = flightDuration.indexOf(":");

		        // Without a colon, indexOf returns -1 and substring(0, -1) throws. The catch then
		        // reads the first two characters as hours and the next two as minutes: "0230"
		        // gives "02h 30m". That fallback needs at least four characters, or it throws out
		        // of the method.
		        try {
		            if (flightDuration.length() > 5) {
		                formattedText = flightDuration.substring(0, spaceIndex) + "h ";

		                formattedText += flightDuration.substring(spaceIndex + 1, 5) + "m";
		            } else {
		                formattedText = flightDuration.substring(0, spaceIndex) + "h ";
		                formattedText += flightDuration.substring(spaceIndex + 1, flightDuration.length())
		                        + "m";

		            }
		        } catch (Exception exp) {
		        	DebugLog.error(exp.getMessage());
		            formattedText = flightDuration.substring(0, 2) + "h ";
		            formattedText += flightDuration.substring(2, 4) + "m";
		        }

		        return formattedText;
		    }

		    /**
		     * Like formatFlightDuration but with no length cap: "1:45" gives "1h 45m", and
		     * "02:30:00" gives "02h 30:00m". Null, empty or colon-less input gives a single space.
		     */
		    public static String formatFlightDurationText(String flightDuration) {

		        String formattedText;

		        if (CommonUtils.isNullOrEmpty(flightDuration)) {
		            return " ";
		        }

		        int spaceIndex = flightDuration.indexOf(":");
		        if (spaceIndex < 0) {
		            return " ";
		        }
		        try {
		            formattedText = flightDuration.substring(0, spaceIndex) + "h ";
		            formattedText += flightDuration.substring(spaceIndex + 1, flightDuration.length()) + "m";
		        } catch (Exception exp) {
		        	 DebugLog.error(exp.getMessage());
		            return flightDuration + "m";
		        }

		        return formattedText;
		    }
		    /**
		     * The early returns always use the plural "N Stops", even for 0 or 1. Only the full
		     * path picks "Non Stop", "1 Stop" or "N Stops": ("3:10", 1) gives "3h 10m | 1 Stop",
		     * but ("", 0) gives "0 Stops".
		     */
		    public static String formatFlightDurationStopText(String flightDuration, int stops) {

		        String formattedText;
		        formattedText = stops + " Stops";

		        if (CommonUtils.isNullOrEmpty(flightDuration)) {
		            return formattedText;
		        }

		        int spaceIndex = flightDuration.indexOf(":");
		        if (spaceIndex < 0) {
		            return formattedText;
		        }
		        String stopText = "";
		        try {
		            if (stops == 0) {
		                stopText = "Non Stop";
		            } else if (stops == 1) {
		                stopText = stops + " Stop";
		            } else {
		                stopText = stops + " Stops";
		            }
		            formattedText = flightDuration.substring(0, spaceIndex) + "h ";
		            formattedText += flightDuration.substring(spaceIndex + 1, flightDuration.length()) + "m | ";
		            formattedText += stopText;
		        } catch (Exception exp) {
		        	 DebugLog.error(exp.getMessage());
		            return flightDuration + "m | " + stopText;
		        }

		        return formattedText;
		    }

		    /**
		     * Both bounds are epoch milliseconds for DATE and TIME. Each formatted date is cut to
		     * its first five characters, so only "dd:MM" is kept. TIME keeps the 24-hour "kk:mm".
		     * NUMBER and TEXT join the raw values, PRICE uses the inherited price formatter, and
		     * any other type gives "".
		     */
		    public static String formatRangeFilterText(long fromValue, long toValue,
		                                               String filterType,Context context) {
		        if (filterType.equals(FilterDataTypes.DATE.getFilterDataTypeValue())) {
		        	Date fromDate=new Date(fromValue);
		        	Date toDate=new Date(toValue);
		            return DateFormat.format("dd:MM:yyy", fromDate).toString().substring(0,5)
		                    + " - "
		                    + DateFormat.format("dd:MM:yyy", toDate).toString().substring(0,5);
		        } else if (filterType.equals(FilterDataTypes.NUMBER.getFilterDataTypeValue())
		                || filterType.equals(FilterDataTypes.TEXT.getFilterDataTypeValue())) {
		            return fromValue + " - " + toValue;
		        } else if (filterType.equals(FilterDataTypes.TIME.getFilterDataTypeValue())) {
		        	Date fromDate=new Date(fromValue);
		        	Date toDate=new Date(toValue);
		            return DateFormat.format("kk:mm", fromDate).toString().substring(0,5)
		                    + " - "
		                    + DateFormat.format("kk:mm", toDate).toString().substring(0,5);
		        } else if (filterType.equals(FilterDataTypes.PRICE.getFilterDataTypeValue())) {
		            return formatPriceText(fromValue,context) + " - "
		                    + formatPriceText(toValue,context);
		        }
		        return "";
		    }

		    public static String formatSeekbarPriceText(long price,Context context) {
		        return (formatPriceText(price, context));
		    }

		    /**
		     * Any text starting with "0 " is normalised to "0 kg", whatever unit follows, so "0
		     * PC" becomes "0 kg". Null or empty gives "", and other text is unchanged.
		     */
		    public static String formatBaggageText(String baggageText) {

		        if (baggageText == null || baggageText.length() == 0) {
		            return "";
		        }

		        if (baggageText.startsWith("0 ")) {
		            return "0 kg";
		        }
		        return baggageText;
		    }

		    /**
		     * Milliseconds are cut down to whole seconds, and minutes and seconds are padded to
		     * two digits: 125999 gives 125 s, then "02 : 05". Minutes are not capped at 59, so
		     * 3600000 gives "60 : 00".
		     */
		    public static String formatSessionTime(long millisInFuture) {
		        long sec = millisInFuture / 1000;

		        String min = "" + (sec / 60);
		        if (min.length() < 2) {
		            min = "0" + min;
		        }
		        String seconds = "" + (sec % 60);
		        if (seconds.length() < 2) {
		            seconds = "0" + seconds;
		        }

		        return min + " : " + seconds;
		    }

		    /**
		     * A title gets a period and a space, as in "Mr. First Last"; a null or empty title
		     * leaves just "First Last". Java string joining prints a null first or last name as
		     * "null", and a null details object throws.
		     */
		    public static String formatPassengerName(PassengerConfirmationDetails passenderDetails) {

		        if(AppCommonUtils.isNullOrEmpty(passenderDetails.getTitle())){
		            return passenderDetails.getFirstName() + " " + passenderDetails.getLastName();
		        }
		        else{
		            return passenderDetails.getTitle() + ". " + passenderDetails.getFirstName() + " "
		                    + passenderDetails.getLastName();
		        }

		    }

		    /**
		     * Only the colon becomes "h " and no minutes suffix is added: "1:20" gives "Layover:
		     * 1h 20". Text without a colon is shown unchanged after the prefix. A null argument
		     * throws inside the try and gives "".
		     */
		    public static String formatflightOverlay(String layoverDuration){
		        String formattedText;
		        try {
		            int spaceIndex = layoverDuration.indexOf(":");
		            if(spaceIndex!=-1) {
		                formattedText = layoverDuration.substring(0, spaceIndex) + "h ";
		                formattedText += layoverDuration.substring(spaceIndex + 1, layoverDuration.length());
		                layoverDuration = formattedText;
		            }
		        }catch (Exception exp){
		        	DebugLog.error(exp.getMessage());
		            return "";
		        }
		        return "Layover: "+layoverDuration;
		    }
		    /**
		     * Both strings must use the US 12-hour pattern with an AM/PM marker. If the departure
		     * fails to parse, the method logs it and returns "". A null or unparseable return date
		     * leaves only the departure, as in "7 Mar"; otherwise the result looks like "7 Mar -
		     * 12 Mar". getDate() gives the unpadded day of month in the default zone.
		     */
		    public static String formatRecentSearchDate(String deartureDate,String returnDate){
		    	String departMonthString  = "";
		    	int departDay=0;
		        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa",Locale.US);
		        Date resultdate1 = null;
		        Date resultdate2 = null;
		        try {
		            resultdate1 = simpleDateFormat.parse(deartureDate);
		           
		        } catch (ParseException e) {
		            DebugLog.error(e.getMessage());
		        }
		        if(returnDate!=null){
		            try {
		                resultdate2 = simpleDateFormat.parse(returnDate);
		            } catch (ParseException e) {
		            	DebugLog.error(e.getMessage());
		            }

		        }
		        if(resultdate1==null){
		            return "";
		        }
		        departDay=resultdate1.getDate();
		        departMonthString=getFormattedMonthThreeLetter(resultdate1);
		        String formattedDate="";
		        if(resultdate2!=null){
		            formattedDate=departDay+" " +departMonthString+" - " +resultdate2.getDate()+" "+getFormattedMonthThreeLetter(resultdate2);
		        }
		        else{
		            formattedDate=departDay+" " +departMonthString;
		        }
		        return formattedDate;
		    }

	/**
	 * Maps exactly "1" to "12" to English three-letter names. Zero-padded input such as "01", or
	 * anything else, gives "".
	 */
	private static String getFormatedMonthFromNum(String monthNumber) {
		String month = "";
		if (monthNumber.equalsIgnoreCase("1")) {
			month = "Jan";
		} else if (monthNumber.equalsIgnoreCase("2")) {
			month = "Feb";
		} else if (monthNumber.equalsIgnoreCase("3")) {
			month = "Mar";
		} else if (monthNumber.equalsIgnoreCase("4")) {
			month = "Apr";
		} else if (monthNumber.equalsIgnoreCase("5")) {
			month = "May";
		} else if (monthNumber.equalsIgnoreCase("6")) {
			month = "Jun";
		} else if (monthNumber.equalsIgnoreCase("7")) {
			month = "Jul";
		} else if (monthNumber.equalsIgnoreCase("8")) {
			month = "Aug";
		} else if (monthNumber.equalsIgnoreCase("9")) {
			month = "Sep";
		} else if (monthNumber.equalsIgnoreCase("10")) {
			month = "Oct";
		} else if (monthNumber.equalsIgnoreCase("11")) {
			month = "Nov";
		} else if (monthNumber.equalsIgnoreCase("12")) {
			month = "Dec";
		}
		return month;
	}

	/**
	 * Writes a year-month-day string in the default zone; a null date gives "".
	 */
	public static String getModifiedSearchPageDate(Date date)
	{
		if(date == null){
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		return format.format(date);
	}

	/**
	 * Pads a one-digit hour to two: "5" gives "05:00", "12" gives "12:00", and "5:30" gives
	 * "05:30". The hour part is trimmed, but text after the colon is kept as is. A trailing colon,
	 * as in "5:", leaves split with one part, so index 1 throws.
	 */
	public static String getFormattedDuration(String duration)
	{
		if (CommonUtils.isNullOrEmpty(duration)) {
			return "";
		}
		String szhr = duration.trim();
		int spaceIndex = duration.indexOf(":");
		if (spaceIndex < 0) {
			if (szhr.length() == 1) {
				szhr = "0" + szhr;
			}
			return szhr + ":00";
		}
		String szDuration[] = szhr.split(":");
		if(szDuration[0].length() < 2){
			return "0"+szDuration[0].trim()+":"+szDuration[1];
		}
		return szDuration[0].trim()+":"+szDuration[1];
	}

	/**
	 * Adds the three counts, and uses the singular resource string only when the total is 0 or 1.
	 * For example, 2 adults and 1 child give "3 " followed by the plural string. The words come
	 * from the context's resources.
	 */
	private static String getFormattedPassengerString(
			FlightSearchQueryObject driverObject,Context context) {
		boolean isMany = false;
		int noPassenger = driverObject.getNoAdults()
				+ driverObject.getNoChildren() + driverObject.getNoInfants();

		StringBuilder formatted = new StringBuilder();

		if (noPassenger > 1) {
			isMany = true;
		}

		formatted.append(noPassenger).append(" ");
		if (isMany) {
			formatted.append(context.getResources().getString(
					R.string.flight_srp_traveller_txt_many));
		} else {
			formatted.append(context.getResources().getString(
					R.string.flight_srp_traveller_txt_one));
		}
		return formatted.toString();
	}
	/**
	 * Gives the first three letters of the month name of the given date,
	 * e.g. Sep. Returns an empty string if that fails.
	 */
	public static String getFormattedMonthThreeLetter(Date mdate) {
		String shortMonth = "";
		try {
			// Date.getMonth() is 0-based, like the month-name array. The names come from the
			// default locale, so the letters follow the device language. A null date throws inside
			// the try and falls through to "".
			shortMonth = new DateFormatSymbols().getMonths()[mdate.getMonth()]
					.substring(0, 3);
		} catch (Exception e) {
			// no month available, the empty string is returned
		}
		return shortMonth;

	}

	/**
	 * A null departure returns paxText unchanged, even if it is null. Otherwise the day is
	 * unpadded: "7 Mar | 1 Adult", or just "7 Mar" when paxText is null or empty.
	 */
	public static String formatOneWaySubHeaderText(Date departDate,
			String paxText) {
		String result = "";
		Calendar gc = Calendar.getInstance();
		if (departDate != null) {
			gc.setTime(departDate);
		} else {
			return paxText;
		}

		int departYear = gc.get(Calendar.YEAR);
		int departDt = gc.get(Calendar.DAY_OF_MONTH);
		String month = getFormattedMonthThreeLetter(departDate);

		if (CommonUtils.isNullOrEmpty(paxText)) {
			result = departDt + " " + month;


		} else {
			result = departDt + " " + month + " | " + paxText;
		}
		return result;

	}
	


	   /**
	    * Both dates are required, because Calendar.setTime is called on each without a check.
	    * Years are never shown: "7 Mar - 12 Mar", followed by " | " and paxText when that is
	    * non-empty.
	    */
	   public static String formatRoundTripSubHeaderText(Date departDate,
			Date returnDate, String paxText) {
		String result = "";
		Calendar gc = Calendar.getInstance();
		gc.setTime(departDate);
		int departYear = gc.get(Calendar.YEAR);
		int departDt = gc.get(Calendar.DAY_OF_MONTH);
		String departMonth = getFormattedMonthThreeLetter(departDate);

		gc.setTime(returnDate);
		int returnYear = gc.get(Calendar.YEAR);
		int returnDt = gc.get(Calendar.DAY_OF_MONTH);
		String returnMonth = getFormattedMonthThreeLetter(returnDate);

		if (CommonUtils.isNullOrEmpty(paxText)) {
			result = departDt + " " + departMonth + " - " + returnDt + " "
					+ returnMonth;

		} else {
			result = departDt + " " + departMonth + " - " + returnDt + " "
					+ returnMonth + " | " + paxText;
		}
		return result;
	}

	/**
	 * The fallback PNR is the email body without its first two characters, used only when the body
	 * is longer than two ("ABXYZ123" gives "XYZ123"). A non-null super PNR from the response
	 * always wins. A null container or inner response throws inside the try, is logged, and leaves
	 * the fallback.
	 */
	public static String formatSuperPnr(
			ConfirmedTicketResponseContainer confirmResult, String emailBody) {
		String pnrCode = "";
		if (!CommonUtils.isNullOrEmpty(emailBody) && emailBody.length() > 2) {
			pnrCode = emailBody.substring(2);
		}

		try {
			if (confirmResult.getConfirmTicketResponse()
					.getSuperPnr() != null) {
				pnrCode = confirmResult.getConfirmTicketResponse()
						.getSuperPnr();
			}
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}

		return pnrCode;
	}

	/**
	 * The GDS PNR is preferred over the plain PNR, and both get the "PNR# " prefix. If both are
	 * null or empty, the result is "".
	 */
	public static String formatAirlineGdsPnr(String gdsPnr, String pnr) {
		if (gdsPnr != null && gdsPnr.length() != 0) {
			return "PNR# " + gdsPnr;
		} else if (pnr != null && pnr.length() > 0) {
			return "PNR# " + pnr;
		}
		return "";
	}

	/**
	 * The departure is epoch milliseconds. The day is padded to two digits, and the parts are
	 * joined with a bullet (U+2022): "07 Mar • <passenger text> • <class>". International searches
	 * add ", " and the year modulo 100, unpadded, after the month.
	 */
	public static String formatPrestoOneWaySubHeaderText(FlightSearchQueryObject driverObject,Context context) {

		Calendar gc = Calendar.getInstance();

		gc.setTime(new Date(driverObject.getDepartDate()));

		int departYear = gc.get(Calendar.YEAR);
		int departDt = gc.get(Calendar.DAY_OF_MONTH);
		String month = getFormattedMonthThreeLetter(new Date(driverObject.getDepartDate()));

		if (driverObject.isInternational())
			return String.format("%02d", departDt)+ " " + month + ", " + departYear%100 + " \u2022 " + getFormattedPassengerString(driverObject,context) + " \u2022 " + driverObject.getTravelClass();
		else
			return String.format("%02d", departDt)+ " " + month + " \u2022 " + getFormattedPassengerString(driverObject,context) + " \u2022 " + driverObject.getTravelClass();
	}	
	
	/**
	 * Domestic searches never show a year. International searches show the two-digit year once at
	 * the end when both dates share it, and after each date when they differ, as in "28 Dec, 24 -
	 * 03 Jan, 25 • ...". Days are padded to two digits.
	 */
	public static String formatPrestoRoundTripSubHeaderText(FlightSearchQueryObject driverObject,Context context) {
		

		Date departDate = new Date(driverObject.getDepartDate());
		Date returnDate = new Date(driverObject.getReturnDate());

		Calendar gc = Calendar.getInstance();

		gc.setTime(departDate);

		int departYear = gc.get(Calendar.YEAR);
		int departDt = gc.get(Calendar.DAY_OF_MONTH);
		String departMonth = getFormattedMonthThreeLetter(departDate);

		gc.setTime(returnDate);
		int returnYear = gc.get(Calendar.YEAR);
		int returnDt = gc.get(Calendar.DAY_OF_MONTH);
		String returnMonth = getFormattedMonthThreeLetter(returnDate);

		if (driverObject.isInternational()) {
			if(departYear%100 == returnYear%100)
				return String.format("%02d",departDt) + " " + departMonth + " - " + String.format("%02d",returnDt) + " "+ returnMonth + ", " + returnYear%100 + " \u2022 " + getFormattedPassengerString(driverObject,context) + " \u2022 " + driverObject.getTravelClass();
			else
				return String.format("%02d",departDt) + " " + departMonth + ", " + departYear%100 + " - " + String.format("%02d",returnDt) + " "+ returnMonth + ", " + returnYear%100 + " \u2022 " + getFormattedPassengerString(driverObject,context) + " \u2022 " + driverObject.getTravelClass();
		} else			
			return String.format("%02d",departDt) + " " + departMonth + " - " + String.format("%02d",returnDt) + " "+ returnMonth + " \u2022 " + getFormattedPassengerString(driverObject,context) + " \u2022 " + driverObject.getTravelClass();		
	}	
	
	/**
	 * Chooses the round-trip builder when isRoundTrip is true, and the one-way builder otherwise.
	 */
	public static String formatPrestoTextWithFlightResult(FlightSearchQueryObject driverObject, int activityId,boolean isRoundTrip,Context context) {
		if(isRoundTrip)
		{
			return formatPrestoRoundTripSubHeaderText(driverObject,context);
		}
		return formatPrestoOneWaySubHeaderText(driverObject,context);
	}


	/**
	 * Uses a dash as the separator if one is present, otherwise a slash. A first part longer than
	 * two characters means year-first, so the day is read from the third part; otherwise the day
	 * is read from the first part. The day text is kept as given, so the result looks like "Sun,
	 * 07 Mar", with the weekday in the device locale.
	 */
	public static String formatRoundtripListviewHeaderDate(String inputDate) {
	    String SEPARATOR_SLASH = "/";
	    String SEPARATOR_DASH = "-";
	    SimpleDateFormat simpleDateFormat;
		String separator = SEPARATOR_DASH;
		if(!inputDate.contains(SEPARATOR_DASH)){
			separator=SEPARATOR_SLASH;
		}
		String [] arrayDate = inputDate.split(separator);
		String dayString;
	
	    if (arrayDate[0].length() > 2) {	    	
	    	simpleDateFormat = new SimpleDateFormat("yyyy"+separator+"MM"+separator+"dd",Locale.US);
		    dayString = arrayDate[2];
	    }
	    else {
	    	simpleDateFormat = new SimpleDateFormat("dd"+separator+"MM"+separator+"yyyy",Locale.US);
	    	dayString = arrayDate[0];

	    }
	    
	    String formattedDate = inputDate;
	    
	    
	    
	    // A lenient parse failure, a non-numeric month or a month outside 1..12 is logged and
	    // returns the input unchanged. Input with fewer than three parts throws before this try.
	    try {
	    	Date resultdate = simpleDateFormat.parse(inputDate);
	    	
	    	int month = Integer.parseInt(arrayDate[1]) - 1;

	    	String monthString = new DateFormatSymbols().getMonths()[month].substring(0, 3);
	      
	        formattedDate = DateFormat.format("EEE", resultdate).toString();
	        
	        formattedDate += ", " + dayString + " " + monthString;
	      
	    } catch (Exception e) {
	    	DebugLog.error(e.getMessage());
	    }
	
	    return formattedDate;
		
	}
	
	/**
	 * Follows the same separator and day rules as formatRoundtripListviewHeaderDate but returns
	 * only "07 Mar". The parse still acts as a check: if it fails, the input is returned
	 * unchanged.
	 */
	public static String formatRoundtripListviewHeaderDateWithoutDay(String inputDate) {
	    String SEPARATOR_SLASH = "/";
	    String SEPARATOR_DASH = "-";
	    SimpleDateFormat simpleDateFormat;
		String separator = SEPARATOR_DASH;
		if(!inputDate.contains(SEPARATOR_DASH)){
			separator=SEPARATOR_SLASH;
		}
		String [] arrayDate = inputDate.split(separator);
		String dayString;
	
	    if (arrayDate[0].length() > 2) {	    	
	    	simpleDateFormat = new SimpleDateFormat("yyyy"+separator+"MM"+separator+"dd",Locale.US);
		    dayString = arrayDate[2];
	    }
	    else {
	    	simpleDateFormat = new SimpleDateFormat("dd"+separator+"MM"+separator+"yyyy",Locale.US);
	    	dayString = arrayDate[0];

	    }
	    
	    String formattedDate = inputDate;
	    
	    
	    
	    try {
	    	Date resultdate = simpleDateFormat.parse(inputDate);
	    	
	    	int month = Integer.parseInt(arrayDate[1]) - 1;

	    	String monthString = new DateFormatSymbols().getMonths()[month].substring(0, 3);
	      
	        formattedDate = DateFormat.format("EEE", resultdate).toString();
	        
	        formattedDate =  dayString + " " + monthString;
	      
	    } catch (Exception e) {
	    	DebugLog.error(e.getMessage());
	    }
	
	    return formattedDate;
		
	}
	
}
