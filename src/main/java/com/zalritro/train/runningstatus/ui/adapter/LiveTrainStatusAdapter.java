/*
 * Binds a list of Station records to RecyclerView rows: each row shows the station name and code,
 * a type label (starting, end, stops, stopped), a halt time and a time-details line.
 * onBindViewHolder chooses the row styling from whether the arrival and departure fields carry
 * "E.T.A" or "E.T.D" markers (estimated times). It then hands the text to the status builders,
 * which turn the station date into a today, yesterday, tomorrow or "on dd-MMM" label and convert
 * times to 24-hour form through CalendarUtil. The inTransit flag is computed only in the
 * constructor, from the first and last station statuses, so later changes to the list do not
 * update it; it decides how departure wording is built and whether the last row's arrival text is
 * written.
 */
package com.zalritro.train.runningstatus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.train.runningstatus.R;
import com.zalritro.train.runningstatus.model.Station;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The type Live train status adapter.
 */
public class LiveTrainStatusAdapter extends RecyclerView.Adapter<LiveTrainStatusAdapter.StationViewHolder> {

    /**
     * Raw list as passed to the constructor; a null list yields zero rows in getItemCount and
     * makes isInTransit return false.
     */
    private List<Station> stations;
    private Context context;
    private boolean inTransit = false;

    /**
     * Instantiates a new Live train status adapter.
     *
     * @param context  the context
     * @param stations the stations
     */
    public LiveTrainStatusAdapter(Context context, List stations) {
        // stations must be assigned before isInTransit runs, because that method reads
        // this.stations.
        this.stations = stations;
        this.context = context;
        this.inTransit = isInTransit();
    }

    /**
     * Returns date1 minus date2 in whole minutes, both read as "hh:mm a" times on refDate, so a
     * positive result means date1 is later. For example, "10:15 AM" against "10:05 AM" gives 10,
     * and 11:50 PM on the previous day against "12:10 AM" gives -20. Any parse failure returns
     * Long.MIN_VALUE.
     */
    private long getTimeDifferenceInMinutes(String date1, String date2, String refDate) {
        // A PM time followed by an AM time more than half a day later crosses midnight, so the first time belongs to the previous day
        boolean pmThenAm = date1.contains("PM") && date2.contains("AM");
        // Prefixing both times with the same refDate makes them parse on one day, so the day
        // rollover is handled only by the pmThenAm adjustment below.
        date1 = refDate + " " + date1;
        date2 = refDate + " " + date2;
        long minutes;
        try {

            // Built per call with an English locale, matching the English month names and
            // "AM"/"PM" markers in the station data. A mismatch lands in the catch below.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            long difference = d1.getTime() - d2.getTime();
            // Example: "10:00 PM" against "01:00 AM" parses to 22:00 and 01:00, a 21-hour gap, so
            // one day is removed, giving -180; "01:00 PM" against "11:00 AM" is only 2 hours apart
            // and stays at 120.
            if (pmThenAm && difference > TimeUnit.HOURS.toMillis(12))
                difference -= TimeUnit.DAYS.toMillis(1);
            minutes = TimeUnit.MILLISECONDS.toMinutes(difference);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            // Long.MIN_VALUE is the failure sentinel, which showDepartureStatus checks for
            // explicitly.
            minutes = Long.MIN_VALUE;
        }
        return minutes;

    }

    /**
     * Returns date2 minus date1 as "N min.", with both strings in "dd-MMM-yyyy hh:mm a". For
     * example, 10:00 AM to 10:05 AM gives "5 min.", and a parse failure gives "-". Both times
     * carry the same date, so a negative difference is taken as crossing midnight and a day is added.
     */
    private String getHaltTime(String date1, String date2) {
        long minutes;
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            long difference = d2.getTime() - d1.getTime();
            // Example: 11:50 PM then 12:20 AM on the same date gives -23h30m, and adding one day
            // yields 30 minutes.
            if (difference < 0)
                difference += TimeUnit.DAYS.toMillis(1);
            minutes = TimeUnit.MILLISECONDS.toMinutes(difference);
            return minutes + " min.";
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            return "-";
        }

    }

    /**
     * True only when there are at least two stations, the first station's status is not "Waiting
     * for Update", and the last station's status is, meaning the run has begun but the final
     * station has not been reached.
     */
    private boolean isInTransit() {
        if (this.stations == null) return false;
        if (this.stations.size() <= 1) return false;
        if (this.stations.get(0).status.equalsIgnoreCase("Waiting for Update")) return false;
        return this.stations.get(this.stations.size() - 1).status.equalsIgnoreCase("Waiting for Update") ? true : false;
    }

    /**
     * Departed status string.
     *
     * @param date the date
     * @param time the time
     * @return the string
     */
    public String Departedstatus(String date, String time) {


        // The calendar is moved back one day and then forward two, so the three strings are today,
        // yesterday and tomorrow relative to the device clock.
        Calendar cal = Calendar.getInstance();
        String currentDateStr = CalendarUtil.formatDayOfMonth(cal.getTime());

        cal.add(Calendar.DATE, -1);
        String yesterdayStr = CalendarUtil.formatDayOfMonth(cal.getTime());

        cal.add(Calendar.DATE, +2);
        String tomorrowStr = CalendarUtil.formatDayOfMonth(cal.getTime());


        Date statusDate = CalendarUtil.parseDateOrNow(date, "dd-MMM-yyyy");
        String statusDateStr = CalendarUtil.formatDayOfMonth(statusDate);


        // The first match among today, yesterday and tomorrow picks the localized word; any other
        // date becomes the "on" label followed by the date in dd-MMM form.
        String dateString = statusDateStr.equalsIgnoreCase(currentDateStr) ? context.getString(R.string.lb_today) :
                statusDateStr.equalsIgnoreCase(yesterdayStr) ? context.getString(R.string.lb_yesterday) :
                        statusDateStr.equalsIgnoreCase(tomorrowStr) ? context.getString(R.string.lb_tomorrow) :
                                context.getString(R.string.lb_on) + " " + CalendarUtil.formatDate(CalendarUtil.parseDateOrNow(date, "dd-MMM-yyyy"), "dd-MMM");


        // The result is the departed label, "@", the 24-hour form of time, and the day label.
        String departedStr = context.getString(R.string.lb_departed) + " @ "
                + CalendarUtil.convert12HourTo24Hour(time)
                + " " + dateString;

        return departedStr;


    }

    /**
     * Depart status string.
     *
     * @param date the date
     * @param time the time
     * @return the string
     */
    public String DepartStatus(String date, String time) {


        // Builds the same day label as Departedstatus, but uses the lb_depart string instead of
        // lb_departed.
        Calendar cal = Calendar.getInstance();
        String currentDateStr = CalendarUtil.formatDayOfMonth(cal.getTime());

        cal.add(Calendar.DATE, -1);
        String yesterdayStr = CalendarUtil.formatDayOfMonth(cal.getTime());

        cal.add(Calendar.DATE, +2);
        String tomorrowStr = CalendarUtil.formatDayOfMonth(cal.getTime());


        Date statusDate = CalendarUtil.parseDateOrNow(date, "dd-MMM-yyyy");
        String statusDateStr = CalendarUtil.formatDayOfMonth(statusDate);


        String dateString = statusDateStr.equalsIgnoreCase(currentDateStr) ? context.getString(R.string.lb_today) :
                statusDateStr.equalsIgnoreCase(tomorrowStr) ? context.getString(R.string.lb_tomorrow) :
                        statusDateStr.equalsIgnoreCase(yesterdayStr) ? context.getString(R.string.lb_yesterday) :
                                context.getString(R.string.lb_on) + " " + CalendarUtil.formatDate(CalendarUtil.parseDateOrNow(date, "dd-MMM-yyyy"), "dd-MMM");


        String departedStr = context.getString(R.string.lb_depart) + " @ "
                + CalendarUtil.convert12HourTo24Hour(time)
                + " " + dateString;

        return departedStr;


    }

    /**
     * Departed status or dash string.
     *
     * @param date the date
     * @param time the time
     * @return the string
     */
    public String DepartedstatusorDash(String date, String time) {
        // "N.A" (in any case) marks a missing time, and a dash is shown instead of a status. time
        // is dereferenced before date is checked, so time must be non-null.
        if (time.equalsIgnoreCase("N.A") || date == null)
            return "-";
        else
            return Departedstatus(date, time);
    }

    @Override
    public void onBindViewHolder(final StationViewHolder holder, int position) {
        Station station = stations.get(position);

        holder.stationNameView.setText(station.stnName);
        holder.stationCodeView.setText(station.stnCode);
        // The colour is reset on every bind because holders are recycled and the status builders
        // may have left a different colour on this view.
        holder.timeDetailsView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));

        // The first station is recognised by "Source" in its scheduled arrival and the last by
        // "Destination" in its scheduled departure; INVISIBLE keeps the halt-time slot's space in
        // the layout.
        if (station.scAr.equalsIgnoreCase("Source")) {
            holder.stationTypeView.setText(R.string.lb_starting_station);
            holder.haltTimeView.setVisibility(View.INVISIBLE);
        } else if (station.scDp.equalsIgnoreCase("Destination")) {
            holder.stationTypeView.setText(R.string.lb_end_station);
            holder.haltTimeView.setVisibility(View.INVISIBLE);
        } else {
            holder.haltTimeView.setVisibility(View.VISIBLE);
            // When both arrival and departure are still estimates, the halt is taken from the
            // scheduled times; otherwise the actual times are used. All four values are prefixed
            // with the station date so getHaltTime can parse them.
            if (station.acAr.contains("E.T.A") && station.acDp.contains("E.T.D")) {
                holder.stationTypeView.setText(R.string.lb_stops);
                holder.haltTimeView.setText(getHaltTime(station.date + " " + station.scAr, station.date + " " + station.scDp));
            } else {
                holder.stationTypeView.setText(R.string.lb_stopped);
                holder.haltTimeView.setText(getHaltTime(station.date + " " + station.acAr, station.date + " " + station.acDp));
            }


        }

        // This is an upcoming station: either its arrival is still estimated, or it is the source
        // with no arrival ("N.A") while its status is "Waiting for Update".
        if (station.acAr.contains("E.T.A") || (station.acAr.equalsIgnoreCase("N.A") && station.scAr.equalsIgnoreCase("source") && station.status.equalsIgnoreCase("Waiting for Update"))) {
            CommonUtils2.setBackgroundRes(holder.lineView, R.color.light_gray);
            CommonUtils2.setBackgroundRes(holder.stationCodeView, R.drawable.bg_station_code_coming);
            holder.stationCodeView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));

            if (station.scAr.equalsIgnoreCase("source")) {
                // For the source station, scDp supplies the departure time and scAr ("Source") is
                // passed as the actual time, so a transit comparison fails to parse and falls back
                // to the plain depart label. The other branches take the time after ": " in acAr,
                // so acAr must contain that separator.
                showDepartureStatus(station.date, station.scDp, station.scAr, holder.timeDetailsView);
            } else if (station.scDp.equalsIgnoreCase("destination")) {
                showDepartureStatus(station.date, station.acAr.split(": ")[1], station.scAr, holder.timeDetailsView);
            } else {
                showDepartureStatus(station.date, station.acAr.split(": ")[1], station.scAr, holder.timeDetailsView);
            }
        } else if (station.acDp.contains("E.T.D")) {
            // The arrival is actual but the departure is still estimated, so the train is
            // currently at this station; the shown time is the text after ": " in acDp.
            CommonUtils2.setBackgroundRes(holder.lineView, R.color.light_gray);
            CommonUtils2.setBackgroundRes(holder.stationCodeView, R.drawable.bg_station_code_departed);
            holder.stationCodeView.setTextColor(ContextCompat.getColor(context, R.color.white));

            holder.timeDetailsView.setText(Departedstatus(station.date, station.acDp.split(": ")[1]));

        } else if (station.scDp.equalsIgnoreCase("destination")) {

            // The destination has an actual arrival here, so no departure is shown.
            holder.timeDetailsView.setText("-");
            holder.stationCodeView.setTextColor(ContextCompat.getColor(context, R.color.white));
            CommonUtils2.setBackgroundRes(holder.lineView, R.color.circle_selected);

            CommonUtils2.setBackgroundRes(holder.stationCodeView, R.drawable.bg_station_code_departed);

        } else {

            // A passed station: acDp is used directly as the time, and "N.A" turns it into a dash.
            holder.timeDetailsView.setText(DepartedstatusorDash(station.date, station.acDp));
            holder.stationCodeView.setTextColor(ContextCompat.getColor(context, R.color.white));
            CommonUtils2.setBackgroundRes(holder.lineView, R.color.circle_selected);

            CommonUtils2.setBackgroundRes(holder.stationCodeView, R.drawable.bg_station_code_departed);

        }


        // For last station
        if (position == stations.size() - 1) {
            // The connector line is hidden on the last row. showArrivalStatus then replaces the
            // time text set above, except when inTransit, where it returns without touching the
            // view.
            holder.lineView.setVisibility(View.INVISIBLE);
            showArrivalStatus(station.date, station.scAr, station.acAr, holder.timeDetailsView);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public StationViewHolder onCreateViewHolder(ViewGroup parentViewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View stationView = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.row_live_train_status_past, parentViewGroup, false);

        return new StationViewHolder(stationView);
    }


    /**
     * Show arrival status string.
     *
     * @param trainStartDate   the train start date
     * @param scheduledArrival the scheduled arrival
     * @param actualArrival    the actual arrival
     * @param timeView         the time view
     * @return the string
     */
    public String showArrivalStatus(String trainStartDate, String scheduledArrival, String actualArrival, TextView timeView) {

        // Returns before any view change, so an in-transit last row keeps the text that
        // onBindViewHolder already set.
        if (inTransit) return "";

        String arrivingStr = "";
        String arrivingDateStr;

        boolean actual = true;

        String arrTime = "";
        // An estimated arrival has the form "E.T.A: time" and gets the "Arrives" wording;
        // otherwise the whole string is the actual time and gets "Arrived".
        if (actualArrival.contains("E.T.A")) {
            actual = false;
            arrTime = actualArrival.split(": ")[1];
        } else {
            actual = true;
            arrTime = actualArrival;
        }

        Calendar cal = Calendar.getInstance();
        String currentDateStr = CalendarUtil.formatDayOfMonth(cal.getTime());

        cal.add(Calendar.DATE, -1);
        String yesterdayStr = CalendarUtil.formatDayOfMonth(cal.getTime());

        cal.add(Calendar.DATE, +2);
        String tomorrowStr = CalendarUtil.formatDayOfMonth(cal.getTime());


        // The day label comes from the train start date passed in, not from the arrival time.
        Date arrivingDate = CalendarUtil.parseDateOrNow(trainStartDate, "dd-MMM-yyyy");
        String arrivingOnStr = CalendarUtil.formatDayOfMonth(arrivingDate);


        arrivingDateStr = arrivingOnStr.equalsIgnoreCase(currentDateStr) ? context.getString(R.string.lb_today) :
                arrivingOnStr.equalsIgnoreCase(tomorrowStr) ? context.getString(R.string.lb_tomorrow) :
                        arrivingOnStr.equalsIgnoreCase(yesterdayStr) ? context.getString(R.string.lb_yesterday) :
                                context.getString(R.string.lb_on) + " " + CalendarUtil.formatDate(CalendarUtil.parseDateOrNow(trainStartDate, "dd-MMM-yyyy"), "dd-MMM");


        // Calculate the time difference in minutes and set color
        long timeDiff = getTimeDifferenceInMinutes(scheduledArrival, arrTime, trainStartDate);

        if (timeDiff == 0) {
            // On Time Arrival
            arrivingStr = actual ? "Arrived" : "Arrives";
            timeView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));
        } else if (timeDiff > 0) {
            // Before Time Arrival
            arrivingStr = actual ? "Arrived" : "Arrives";
            timeView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));
        } else {
            // Delayed Arrival
            arrivingStr = actual ? "Arrived" : "Arrives";
            timeView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));
        }

        // Example layout of the text: "Arrives @ " plus the 24-hour arrival time, a space, and the
        // day label such as the localized today word.
        String arrivalStatusStr = arrivingStr + " @ " + CalendarUtil.convert12HourTo24Hour(arrTime)
                + " " + arrivingDateStr;
        timeView.setText(arrivalStatusStr);
        return arrivalStatusStr;
    }


    /**
     * Show departure status string.
     *
     * @param trainStartDate     the train start date
     * @param scheduledDeparture the scheduled departure
     * @param actualDeparture    the actual departure
     * @param timeView           the time view
     * @return the string
     */
    public String showDepartureStatus(String trainStartDate, String scheduledDeparture, String actualDeparture, TextView timeView) {


        String departDate;

        String departureStr = "-";
        // The time shown is always the scheduled departure argument; actualDeparture is used only
        // for the comparison below.
        String depTime = scheduledDeparture;

        Calendar cal = Calendar.getInstance();
        String currentDateStr = CalendarUtil.formatDayOfMonth(cal.getTime());

        cal.add(Calendar.DATE, -1);
        String yesterdayStr = CalendarUtil.formatDayOfMonth(cal.getTime());

        cal.add(Calendar.DATE, +2);
        String tomorrowStr = CalendarUtil.formatDayOfMonth(cal.getTime());


        Date arrivingDate = CalendarUtil.parseDateOrNow(trainStartDate, "dd-MMM-yyyy");
        String arrivingOnStr = CalendarUtil.formatDayOfMonth(arrivingDate);


        departDate = arrivingOnStr.equalsIgnoreCase(currentDateStr) ? context.getString(R.string.lb_today) :
                arrivingOnStr.equalsIgnoreCase(tomorrowStr) ? context.getString(R.string.lb_tomorrow) :
                        arrivingOnStr.equalsIgnoreCase(yesterdayStr) ? context.getString(R.string.lb_yesterday) :
                                context.getString(R.string.lb_on) + " " + CalendarUtil.formatDate(CalendarUtil.parseDateOrNow(trainStartDate, "dd-MMM-yyyy"), "dd-MMM");


        // Example: actualDeparture "10:00 AM" against depTime "10:20 AM" gives -20, so the delayed
        // wording is shown in red; 0 gives the on-time wording and a positive value the
        // before-time wording.
        if (inTransit) {
            // Calculate the time difference in minutes and set color
            long timeDiff = getTimeDifferenceInMinutes(actualDeparture, depTime, trainStartDate);

            if (timeDiff == Long.MIN_VALUE) {
                // Unknown difference, so only the plain depart label is shown
                departureStr = context.getString(R.string.lb_depart);
                timeView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));
            } else if (timeDiff == 0) {
                // On Time Arrival
                departureStr = "On Time Arrival";
                timeView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));
            } else if (timeDiff > 0) {
                // Before Time Arrival
                departureStr = "Before Time Arrival";
                timeView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));
            } else {
                // Delayed Arrival
                departureStr = "Delayed Arrival";
                timeView.setTextColor(ContextCompat.getColor(context, R.color.error_red));
            }
        } else {
            // Outside transit no comparison is made, and the text colour is left as
            // onBindViewHolder set it.
            departureStr = context.getString(R.string.lb_depart);
        }

        String departurePointStr = departureStr + " @ " + CalendarUtil.convert12HourTo24Hour(depTime)
                + " " + departDate;
        timeView.setText(departurePointStr);
        return departurePointStr;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return stations != null ? stations.size() : 0;
    }

    /**
     * The type Station view holder.
     */
    public static class StationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once per inflated row in the constructor and reused on every bind
         * of this holder.
         */
        private TextView stationNameView;
        private TextView stationTypeView;
        private TextView timeDetailsView;
        private TextView stationCodeView;
        private TextView haltTimeView;
        private View lineView;

        /**
         * Instantiates a new Station view holder.
         *
         * @param itemView the item view
         */
        public StationViewHolder(View itemView) {
            super(itemView);
            stationNameView = (TextView) itemView.findViewById(R.id.tv_station_name);
            stationTypeView = (TextView) itemView.findViewById(R.id.tv_station_type);
            timeDetailsView = (TextView) itemView.findViewById(R.id.tv_time_details);
            stationCodeView = (TextView) itemView.findViewById(R.id.tv_station_code);
            haltTimeView = (TextView) itemView.findViewById(R.id.tv_halt_time);
            lineView = (View) itemView.findViewById(R.id.view_line);

        }
    }
}
