/*
 * Holds a hotel stay's check-in and check-out choices in one shared instance, so every screen that
 * calls getInstance sees the same state. Callers set the dates, then ask for lists of 24 hourly
 * TimeSlots in which hours that are too early are disabled and a remembered index is marked
 * selected. The chosen slots are stored and read back as a Date, display text, an hour string and
 * a stay length in hours. Check-out slots are built from the stored check-in slot, so check-in
 * must be set first. validateSelection passes only after the confirmed and validated flags are
 * both set and both slots exist.
 */
package app.hotels.timeslot;

import android.content.Context;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.hotels.dialog.models.TimeSlot;
import com.zalritro.hotels.dialog.utils.Utils;
import com.zalritro.hotels.domains.PayPerUseInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StayTimeManager {

    /**
     * Created lazily by getInstance and held in a static field, so state persists between callers
     * until it is cleared or overwritten.
     */
    private static StayTimeManager instance;

    private Date checkInDate;

    private Date checkOutDate;

    private TimeSlot checkInSlot;

    /**
     * Position in the 24-entry check-in list to mark as selected; -1 means none.
     */
    private int checkInIndex = -1;

    /**
     * Same rule as checkInIndex, applied to the check-out list.
     */
    private int checkOutIndex = -1;

    private TimeSlot checkOutSlot;

    private PayPerUseInfo payPerUseInfo;

    /**
     * isReady needs both validated and confirmed to be true.
     */
    private boolean validated;

    private boolean confirmed;

    private StayTimeManager() {

    }

    public static StayTimeManager getInstance() {

        if( instance == null ) {

            instance = new StayTimeManager();
        }

        return instance;

    }

    /**
     * Drops both chosen slots only; dates, indexes and the validated and confirmed flags keep
     * their values.
     */
    public void clearTimes() {

        clearCheckIn();
        clearCheckOut();

    }

    /**
     * Builds 24 consecutive hourly slots starting at Utils.getInTimePickerCalendar(date) and
     * enables a slot only if it is at or after the earliest valid check-in from
     * Utils.getValidCheckInCalendar; for example, if the list starts at 08:00 and the earliest
     * valid time is 11:00, the 08:00, 09:00 and 10:00 slots are disabled.
     */
    public List<TimeSlot> getCheckInTimeSlots( Date date ) {

        List<TimeSlot> timeSlotList = new ArrayList<>();

        Calendar calendar = Utils.getValidCheckInCalendar( date );

        Calendar selectedCalendar = Utils.getInTimePickerCalendar( date );

        for( int index = 0; index < 24; ++index ) {

            int hours = selectedCalendar.get( Calendar.HOUR_OF_DAY );

            TimeSlot timeSlot = new TimeSlot();

            timeSlot.setLabel( Utils.getDisplayTime( hours ) );

            timeSlot.setTimeMillis( selectedCalendar.getTimeInMillis() );

            if( selectedCalendar.getTimeInMillis() >= calendar.getTimeInMillis() )
                timeSlot.setEnabled( true );
            else
                timeSlot.setEnabled( false );

            timeSlotList.add( timeSlot );

            // Steps one hour per slot; Calendar.add rolls into the next date when the 24 steps
            // cross midnight.
            selectedCalendar.add( Calendar.HOUR_OF_DAY, 1 );

        }

        // Restores the remembered choice only when that slot is still enabled, so a saved index
        // never marks a disabled hour; an index of 24 or more is ignored.
        if( checkInIndex != -1 && checkInIndex < timeSlotList.size() ) {
            TimeSlot timeSlot = timeSlotList.get( checkInIndex );
            timeSlotList.get( checkInIndex ).setSelected( timeSlot.isEnabled() );
        }

        return timeSlotList;

    }

    /**
     * Builds 24 hourly slots from Utils.getOutTimePickerCalendar and needs a check-in slot already
     * set, because that slot's time is read without a null check; for example, check-in at 10:00
     * disables every slot before 14:00.
     */
    public List<TimeSlot> getCheckOutTimeSlots( Date checkInDate, Date checkOutDate ) {

        Calendar calendar = Utils.getOutTimePickerCalendar( checkInDate, checkOutDate );

        // slots earlier than four hours after the chosen check-in are disabled
        Calendar checkOutcalendar = Calendar.getInstance();
        checkOutcalendar.setTimeInMillis( StayTimeManager.getInstance().getCheckInSlot().getTimeMillis() );
        checkOutcalendar.add( Calendar.HOUR_OF_DAY, 4 );

        List<TimeSlot> timeSlotList = new ArrayList<>();

        for( int index = 0; index < 24; ++index ) {

            int hours = calendar.get( Calendar.HOUR_OF_DAY );

            TimeSlot timeSlot = new TimeSlot();

            timeSlot.setLabel( Utils.getDisplayTime( hours ) );

            timeSlot.setTimeMillis( calendar.getTimeInMillis() );

            if( calendar.getTimeInMillis() >= checkOutcalendar.getTimeInMillis() )
                timeSlot.setEnabled( true );
            else
                timeSlot.setEnabled( false );

            timeSlotList.add( timeSlot );

            calendar.add( Calendar.HOUR_OF_DAY, 1 );

        }

        // Same restore rule as for check-in: the saved index is marked only when its slot is
        // enabled.
        if( checkOutIndex != -1 && checkOutIndex < timeSlotList.size() ) {
            TimeSlot timeSlot = timeSlotList.get( checkOutIndex );
            timeSlotList.get( checkOutIndex ).setSelected( timeSlot.isEnabled() );
        }


        return timeSlotList;

    }

    /**
     * Labels the slot from its hour of day; the enabled and selected flags keep whatever TimeSlot
     * defaults to.
     */
    public TimeSlot createTimeSlot( long timeinMillis ) {

        TimeSlot timeSlot = new TimeSlot();

        timeSlot.setTimeMillis( timeinMillis );

        timeSlot.setLabel( Utils.getDisplayTime( Utils.getHoursOfDay( timeinMillis ) ) );

        return timeSlot;

    }

    /**
     * Null until a check-in slot is chosen; otherwise the slot's instant as a Date, using a
     * calendar from Utils.getCurrentDateCalender whose time is then overwritten.
     */
    public Date getCheckInDateTime() {

        Date date;

        if( checkInSlot != null ) {

            Calendar calendar = Utils.getCurrentDateCalender();

            calendar.setTimeInMillis( checkInSlot.getTimeMillis() );

            date = calendar.getTime();

        } else {
            date = null;
        }

        return date;

    }


    /**
     * Empty string when no check-in slot is set; otherwise Utils.getDisplayDateTime formats the
     * slot's instant.
     */
    public String getCheckInDisplayTime() {

        String dateTime;

        if( checkInSlot != null ) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis( checkInSlot.getTimeMillis() );

            dateTime = Utils.getDisplayDateTime( calendar );

        } else {
            dateTime = "";
        }

        return dateTime;

    }

    /**
     * Utils.getHoursWithPrefix of the slot followed by ":00:00", or an empty string when no slot
     * is set.
     */
    public String getCheckInTimeString() {

        String timeString;

        if( checkInSlot != null ) {
            timeString = Utils.getHoursWithPrefix( checkInSlot.getTimeMillis() ) + ":00:00";
        } else {
            timeString = "";
        }


        return timeString;
    }

    /**
     * Mirrors getCheckInDateTime for the check-out slot and is null when none is chosen.
     */
    public Date getCheckOutDateTime() {

        Date date;

        if( checkOutSlot != null ) {

            Calendar calendar = Utils.getCurrentDateCalender();

            calendar.setTimeInMillis( checkOutSlot.getTimeMillis() );

            date = calendar.getTime();

        } else {
            date = null;
        }

        return date;

    }

    /**
     * Empty string when no check-out slot is set; otherwise formatted the same way as
     * getCheckInDisplayTime.
     */
    public String getCheckOutDisplayTime() {

        String dateTime;

        if( checkOutSlot != null ) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis( checkOutSlot.getTimeMillis() );

            dateTime = Utils.getDisplayDateTime( calendar );

        } else {
            dateTime = "";
        }

        return dateTime;

    }

    public String getCheckOutTimeString() {

        String timeString;

        if( checkOutSlot != null ) {
            timeString = Utils.getHoursWithPrefix( checkOutSlot.getTimeMillis() ) + ":00:00";
        } else {
            timeString = "";
        }


        return timeString;
    }

    /**
     * Returns 0 unless both slots are set; otherwise returns Utils.hoursBetween with the check-out
     * time passed first and the check-in time second.
     */
    public int getStayHours() {

        int stayHours = 0;

        if( checkInSlot != null && checkOutSlot != null ) {

            stayHours = Utils.hoursBetween( checkOutSlot.getTimeMillis(), checkInSlot.getTimeMillis() );

        }

        return stayHours;
    }

    /**
     * When Utils.isEquals finds the two dates equal, hours above 19 are refused, so 19:00 is the
     * last check-in allowed and 20:00 is rejected; 19:00 plus four hours still leaves 23:00 on
     * that date. Stays whose dates differ allow any hour.
     */
    public boolean isCheckInAllowed( TimeSlot selectedTimeSlot ) {

        boolean isCheckInAllowed;

        if( Utils.isEquals( getCheckInDate(), getCheckOutDate() ) ) {

            int hours = Utils.getHoursOfDay( selectedTimeSlot.getTimeMillis() );

            if( hours > 19 ) {
                isCheckInAllowed = false;
            } else {
                isCheckInAllowed = true;
            }
        } else {
            isCheckInAllowed = true;
        }

        return isCheckInAllowed;

    }

    /**
     * For equal dates, check-out must be later than check-in and at least four hours of day after
     * it: 10:00 in with 14:00 out passes and 13:00 out fails. Different dates pass with no check.
     */
    public boolean isCheckOutAllowed( TimeSlot checkInTimeSlot, TimeSlot checkOutTimeSlot ) {

        boolean isCheckOutAllowed;

        if( Utils.isEquals( getCheckInDate(), getCheckOutDate() ) ) {

            int checkInHour = Utils.getHoursOfDay( checkInTimeSlot.getTimeMillis() );

            int checkOutHour = Utils.getHoursOfDay( checkOutTimeSlot.getTimeMillis() );

            if( checkOutTimeSlot.getTimeMillis() > checkInTimeSlot.getTimeMillis() && checkOutHour - checkInHour >= 4 ) {
                isCheckOutAllowed = true;
            } else {
                isCheckOutAllowed = false;
            }
        } else {
            isCheckOutAllowed = true;
        }

        return isCheckOutAllowed;

    }

    /**
     * Returns true only when isReady holds and both slots are set; otherwise it displays an error
     * through showTimeErrors and returns false.
     */
    public boolean validateSelection( Context context ) {

        boolean result;

        if( isReady() && checkInSlot != null && checkOutSlot != null ) {
            result = true;
        } else {
            result = false;
            showTimeErrors( context );
        }

        return result;

    }

    /**
     * Reports a missing check-in first; a missing check-out is reported only when a check-in slot
     * exists.
     */
    private void showTimeErrors( Context context ) {

        if( checkInSlot == null ) {
            CommonUtils.displayErrorMessage( context, "Please Select Check-in Time", false );
        } else if( checkOutSlot == null ) {
            CommonUtils.displayErrorMessage( context, "Please Select Check-out Time", false );
        } else if( checkInSlot == null && checkOutSlot == null ) {
            CommonUtils.displayErrorMessage( context, "Please Select Check-in & Check-out Time", false );
        }


    }

    public void clearCheckIn() {
        checkInSlot = null;
    }

    public void clearCheckOut() {
        checkOutSlot = null;
    }

    public void setCheckInDate( Date checkInDate ) {
        this.checkInDate = checkInDate;
    }

    public void setCheckInSlot( TimeSlot checkInSlot ) {
        this.checkInSlot = checkInSlot;
    }

    public void setCheckOutDate( Date checkOutDate ) {
        this.checkOutDate = checkOutDate;
    }

    public void setCheckOutSlot( TimeSlot checkOutSlot ) {
        this.checkOutSlot = checkOutSlot;
    }

    public void setCheckInIndex( int checkInIndex ) {
        this.checkInIndex = checkInIndex;
    }

    public void setCheckOutIndex( int checkOutIndex ) {
        this.checkOutIndex = checkOutIndex;
    }


    public TimeSlot getCheckInSlot() {
        return checkInSlot;
    }

    public TimeSlot getCheckOutSlot() {
        return checkOutSlot;
    }

    public int getCheckInIndex() {
        return checkInIndex;
    }

    public int getCheckOutIndex() {
        return checkOutIndex;
    }

    public PayPerUseInfo getPayPerUseInfo() {
        return payPerUseInfo;
    }

    public Date getCheckInDate() {
        return checkInDate;
    }

    public Date getCheckOutDate() {
        return checkOutDate;
    }

    public void setPayPerUseInfo( PayPerUseInfo payPerUseInfo ) {
        this.payPerUseInfo = payPerUseInfo;
    }

    public void setValidated( boolean validated ) {
        this.validated = validated;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setConfirmed( boolean confirmed ) {
        this.confirmed = confirmed;
    }

    /**
     * True only after setConfirmed(true) and setValidated(true) have both been called and neither
     * was later set back to false.
     */
    public boolean isReady() {
        return confirmed && isValidated();
    }

    /** Whether the stay is booked by the hour: the chosen check-in and check-out times are confirmed. */
    public boolean getStayTime() {
        return isReady();
    }

    public boolean hasCheckInSlot() {
        return checkInSlot != null;
    }
}
