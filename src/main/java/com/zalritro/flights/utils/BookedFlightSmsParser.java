/*
 * Matches a booking SMS against a fixed pattern and, if the text names one of the listed airlines,
 * schedules an alarm 48 hours before the parsed departure time that broadcasts to SMSAlarmReceiver
 * with the details as extras. The constructor only stores its inputs; setFlightBookingSmsDetails
 * does the work and does nothing when the message flag is true. Any exception from matching, date
 * parsing or scheduling is caught and logged, so callers never see a failure.
 */
package com.zalritro.flights.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalritro.flights.receiver.SMSAlarmReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.logging.DebugLog;

public class BookedFlightSmsParser {

    /**
     * Group 7 holds the words after the first number, group 12 the first word after the hyphen,
     * groups 17, 19 and 21 the day, month word and year, and groups 25 and 27 the hour and minute
     * around the colon.
     */
    private static final String regEx = "^((([a-zA-Z]*)([\\s]*))*+)([0-9]+)(\\s*)((([a-zA-Z]*)([\\s]*))*+)(-)(([a-zA-Z]*)([\\s])*)([a-zA-Z]*)([\\s])([0-9]+)([\\s]*)([a-zA-Z]*)([\\s]*)([0-9]+)([\\s]*)([a-zA-Z]*)([\\s]*)([0-9]+)(\\:)([0-9]+)(.*)";

    /**
     * Every alarm uses this code with an equal intent, so it maps to the same PendingIntent and
     * AlarmManager replaces any earlier alarm: only one is pending at a time.
     */
    private static final int ALARM_REQUEST_CODE = 101;

    /**
     * Checked in array order as case-insensitive substrings of the message, so the first listed
     * name found wins; spaced and unspaced spellings are both listed.
     */
    private String[] flight = new String[]{"Air India", "AirIndia", "Spice Jet", "SpiceJet", "Air Asia", "AirAsia", "Indigo", "GoAir", "Air Costa", "AirCosta", "Singapore Airlines", "SingaporeAirlines", "Thai", "Etihad Airways", "EtihadAirways", "MalaysiaAirlines", "Malaysia Airlines", "Emirates"};
    private String msgBody;
    private String senderNumber;
    private boolean isYatra;
    private String flightName;
    private Context context;

    public BookedFlightSmsParser(String msgBody, String senderNumber, Context context, boolean isYatraMessage){
        this.msgBody = msgBody;
        this.senderNumber = senderNumber;
        isYatra = isYatraMessage;
        this.context = context;
    }

    private void setupAlarm(String senderNumber, String pnrStartTime, String airlineName, String travellerName,  String date) throws Exception{
        // At the call site the extras get the time text as TRAVEL_DATE, the airline as
        // FLIGHT_NAME, the traveller name as ORIGIN and the group 12 text as DESTINATION.
        Intent intent = new Intent(context, SMSAlarmReceiver.class);
        intent.putExtra("SENDER_NUMBER", senderNumber);
        intent.putExtra("TRAVEL_DATE", pnrStartTime);
        intent.putExtra("FLIGHT_NAME", airlineName);
        intent.putExtra("ORIGIN", travellerName);
        intent.putExtra("DESTINATION", date);

        // Android requires a mutability flag on newer releases; FLAG_UPDATE_CURRENT refreshes the
        // extras of the shared PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        DebugLog.debugTagged(BookedFlightSmsParser.class.getSimpleName(), "Found flight after parsing.");
        String timeLine = pnrStartTime.replace("at", "");
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH);
        // The pattern has HH, a 24-hour clock. Text that does not fit makes parse throw, and
        // the caller's catch logs it.
        Date finalDate = formatter.parse(timeLine);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(finalDate);
        // Moves the trigger back two days from departure; a time already in the past makes
        // AlarmManager fire right away.
        calendar.add(Calendar.HOUR, -48);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null){
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            DebugLog.debugTagged(BookedFlightSmsParser.class.getSimpleName(), "Alarm manager setup done.");
        }

    }

    public void setFlightBookingSmsDetails(){
        try {
            if (!isYatra) {
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(msgBody);
                // The pattern is anchored with ^, so it must match from the start of the message.
                if (matcher.find()) {
                    if (!isYatra) {
                        boolean isFlightPresent = false;
                        // Joins the groups into the dd MMM yyyy HH:mm form that setupAlarm parses.
                        String date = matcher.group(17) + " " + matcher.group(19) + " " + matcher.group(21) + " " + matcher.group(25) + ":" + matcher.group(27);
                        for (String flight : flight) {
                            if (msgBody.toLowerCase().contains(flight.toLowerCase())) {
                                isFlightPresent = true;
                                flightName = flight;
                                break;
                            }
                        }
                        String temp[] = matcher.group(7).split(" ");
                        // Group 6 takes the spaces before group 7, so index 1 is the second
                        // word, e.g. the name in "for Rahul DEL". A single word is taken as is.
                        String travellerName = temp[temp.length > 1 ? 1 : 0];
                        // Holds only the first word after the hyphen, with any spaces that follow
                        // it.
                        String cityDetails = matcher.group(12);
                        // With no listed airline in the text, no alarm is set.
                        if (isFlightPresent) {
                            setupAlarm(senderNumber, date, flightName, travellerName, cityDetails);
                        }
                    }
                }

            }
        } catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }
}
