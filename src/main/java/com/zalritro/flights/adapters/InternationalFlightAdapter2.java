/*
 * Shows international flight combinations in a RecyclerView, one row per combination, taking
 * times, airline, stops and duration from each combination's onward leg. onCreateViewHolder
 * inflates the one-way item layout, and InternationalFlightViewHolder caches that layout's views.
 * onBindViewHolder then fills those views from the item at the given position and sets visibility
 * flags on every bind, so recycled rows don't keep the previous row's state. The row and the care
 * info icon send clicks to the listener passed to the constructor, each tagged with the position
 * as a String. getOnwardFlightData maps that position back to the leg.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.utilities.utils.TextFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InternationalFlightAdapter2 extends RecyclerView.Adapter<InternationalFlightViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing list held by reference from the caller; getItemCount and getOnwardFlightData read it
     * live, so changes to it need the adapter's notify calls.
     */
    private List<InternationalFlightCombinationsDataObject> flights;
    private View.OnClickListener clickListener;
    public InternationalFlightAdapter2(Context ctx, List<InternationalFlightCombinationsDataObject> flights, View.OnClickListener listener){
        context = ctx;
        this.flights = flights;
        // Inflater fetched once from the context's system service and reused for every row.
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        clickListener = listener;
    }
    @Override
    public InternationalFlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.international_flight_one_way_list_item_layout_fragment, parent, false);
        return new InternationalFlightViewHolder(view);
    }

    /**
     * Parses a timestamp of date, 'T', hours:minutes and an RFC 822 offset such as +hhmm, then
     * reformats it in English as abbreviated weekday, day, abbreviated month and two-digit year. A
     * parse failure or null input is caught, so an empty string comes back and the view is blanked
     * instead of failing the bind.
     */
    private String formatDate(String date){
        SimpleDateFormat simpleDateFormat = null;
        String dateTime = "";
        SimpleDateFormat simpleDateFormat2 = null;
        try {
            // New formatters on every call; the parse pattern uses the default locale, and only
            // the output format is fixed to English.
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
            String dateString = (date);
            Date tempDate = simpleDateFormat.parse(dateString);
            simpleDateFormat2 = new SimpleDateFormat("EEE, d MMM yy", Locale.ENGLISH);
            dateTime = simpleDateFormat2.format(tempDate);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return dateTime;
    }
    @Override
    public void onBindViewHolder(InternationalFlightViewHolder holder, int position) {
        // Per-adult total fare, formatted with the context.
        holder.currentPriceText.setText(TextFormatter.formatPriceText(flights.get(position).getTotalFarePerAdult(),context));
        holder.arrivalCityText.setText(flights.get(position).getOnwardFlightData().getArrivalCityCode());
        holder.departCityText.setText(flights.get(position).getOnwardFlightData().getDepartureCityCode());
        // The equal-fare count strip is hidden on every row.
        holder.equalFareCountLayout.setVisibility(View.GONE);
        // Full city names fall back to city codes when they are null or empty.
        if (!CommonUtils.isNullOrEmpty(flights.get(position).getDepartureCityName()))
            holder.departureCityText.setText(flights.get(position).getDepartureCityName());
        else
            holder.departureCityText.setText(flights.get(position).getDepartureCityCode());

        if (!CommonUtils.isNullOrEmpty(flights.get(position).getArrivalCityName()))
            holder.destinationCityText.setText(flights.get(position).getArrivalCityName());
        else
            holder.destinationCityText.setText(flights.get(position).getArrivalCityCode());
        holder.dayDateText.setText(formatDate(flights.get(position).getOnwardFlightData().getDepartDateTime()));
        holder.arrivalDayDateText.setText(formatDate(flights.get(position).getOnwardFlightData().getArrivalDateTime()));
        String layoverTimeTitle = "";

        // Builds the layover title from the onward leg's comma-separated stops, skipping values
        // shorter than two characters. At most three entries are kept: for "A,B,C,D" the loop
        // appends "A, ", "B, " and "C, ", then on the fourth pass dotsLimit is 3, so it appends
        // "..." and stops, giving "A, B, C, ...".
        if (flights.get(position).getOnwardFlightData().getStopsListCSV() != null && flights.get(position).getOnwardFlightData().getStopsListCSV().length() > 1){
            String layoverCity = flights.get(position).getOnwardFlightData().getStopsListCSV();
            String array[] = layoverCity.split(",");
            int dotsLimit = 0;
            for (int i=0;i<array.length;i++){
                if (dotsLimit == 3){
                    layoverTimeTitle += "...";
                    break;
                }
                if (i<array.length - 1) {
                    layoverTimeTitle += array[i] + ", ";
                }else
                    layoverTimeTitle += array[i] ;
                dotsLimit ++;
            }

        }
        // Only the first comma is removed, so "A, B, C, ..." becomes "A B, C, ..." and "A, B"
        // becomes "A B"; the comma is a literal in the regex.
        layoverTimeTitle = layoverTimeTitle.replaceFirst(",","");

        // The position is stored as a String tag so the shared listener can read back which row
        // was tapped.
        holder.frontLayout.setTag(""+position);
        holder.frontLayout.setOnClickListener(clickListener);

        // The care section is shown or hidden on every bind; only a shown section gets the
        // position tag and the listener on its info icon.
        if (flights.get(position).isYatraCare()) {
            holder.yatraCareLayout.setVisibility(View.VISIBLE);
            holder.yatraCareInfoIcon.setTag(""+position);
            holder.yatraCareInfoIcon.setOnClickListener(clickListener);
        } else {
            holder.yatraCareLayout.setVisibility(View.GONE);
        }

        // Stop count picks the label: 0 gives "Non Stop" with no bullet, 1 gives "1 Stop", and 2
        // or more give, for example, "2 Stops". Each non-zero label is followed directly by the
        // layover title.
        if (flights.get(position).getOnwardFlightData().getStops() == 0) {
            holder.totalStopsText.setText("Non Stop");
            holder.bulletImage.setVisibility(View.GONE);
        } else if(flights.get(position).getOnwardFlightData().getStops() == 1) {
            holder.totalStopsText.setText(flights.get(position).getOnwardFlightData().getStops() + " Stop"+layoverTimeTitle);
            holder.bulletImage.setVisibility(View.VISIBLE);
        }else{
            holder.totalStopsText.setText(flights.get(position).getOnwardFlightData().getStops() + " Stops"+layoverTimeTitle);
            holder.bulletImage.setVisibility(View.VISIBLE);
        }
        holder.departTimeText.setText(flights.get(position).getOnwardFlightData().getDepartureTime());
        holder.arrivalTimeText.setText(flights.get(position).getOnwardFlightData().getArrivalTime());
        // eCash uses the same price formatter with " eCash" appended.
        holder.ecashText.setText(TextFormatter.formatPriceText(flights.get(position).geteCash(),context)+" eCash");
        holder.totalTravelTimeText.setText(FlightTextFormatter.formatFlightDurationText(flights.get(position).getOnwardFlightData().getDuration()));
        // The helper loads the logo for the onward leg's airline code into the image view.
        FlightCommonUtils.getAirineLogoDrawable(flights.get(position).getOnwardFlightData().getAirlineCode(),context,holder.airlineLogo);
        // With more than one distinct airline, the first airline's name is followed by a count of
        // the others: a count of 3 shows the name, a newline, then "+2".
        if(flights.get(position).getUniqAirCount() > 1)
            holder.flightCodeText.setText(flights.get(position).getOnwardFlightData().getAirlineName() + "\n" + "+" + (flights.get(position).getUniqAirCount() - 1));
        else
            holder.flightCodeText.setText(flights.get(position).getOnwardFlightData().getAirlineName());
        // The note row is shown only for a non-null, non-empty description, prefixed with "Note:
        // ".
        if(flights.get(position).getDescription()!=null && !flights.get(position).getDescription().equals("")){
            holder.descriptionLayout.setVisibility(View.VISIBLE);
            holder.descriptionText.setText("Note: " + flights.get(position).getDescription());
        }else
            holder.descriptionLayout.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }
    /**
     * Returns the onward leg for a row, such as a position parsed from a click tag; a position
     * outside the list throws IndexOutOfBoundsException.
     */
    public InternationalFlightsData getOnwardFlightData(int position){
        return flights.get(position).getOnwardFlightData();
    }
}
