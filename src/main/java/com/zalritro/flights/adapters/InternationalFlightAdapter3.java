/*
 * Renders one-way international flight results as list rows, one per
 * InternationalFlightCombinationsDataObject held by the ArrayAdapter base. getView recycles rows
 * through a holder stored in the view's tag. It fills times, flight code, airline logo, duration
 * and stops from the onward leg, and adds the fare, a struck-off fare, eCash and a cabin-class
 * label. The currency symbol is read from shared preferences once, in the constructor, and reused
 * for every row's price. selectedPosition is only stored and reset; a row's highlight comes from
 * the item's own selected flag.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.List;

/**
 * ArrayAdapter for international one-way flight search results.
 */
public class InternationalFlightAdapter3 extends ArrayAdapter<InternationalFlightCombinationsDataObject> {

    /**
     * Index kept for callers: it starts at 0, goes back to 0 on clear(), and getView never reads
     * it.
     */
    private int selectedPosition = 0;
    private String className = getClass().getName();
    private Context context;
    /**
     * Stays null if reading the preference throws in the constructor, and that null is then passed
     * to every price format call.
     */
    private String currencySymbol = null;


    public InternationalFlightAdapter3(Context context, int resource, List<InternationalFlightCombinationsDataObject> objects) {
        super(context, resource, objects);
        this.context = context;

        // A failure here is logged and swallowed, so the adapter can still be built.
        try {
            currencySymbol = FlightSharedPreferenceUtils.getCurrencySymbol(context);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void clear() {
        // Emptying the data also resets the stored selection, so a caller can't read an index left
        // over from the old results.
        super.clear();
        this.selectedPosition = 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        InternationalFlightViewHolder holder;
        // A null convertView means there is no row to reuse: inflate one, look up its views once
        // and keep them in a holder tagged onto the view. Otherwise the holder is read back from
        // the tag.
        if (convertView == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.international_flight_oneway_searchresult_listitem, null);

            holder = new InternationalFlightViewHolder();
            holder.arrivalTime = (TextView) view.findViewById(R.id.arrival_time_textview);
            holder.currentPrice = (TextView) view.findViewById(R.id.current_price_textview);
            holder.departTime = (TextView) view.findViewById(R.id.depart_time_textview);
            holder.airlineLogo = (ImageView) view.findViewById(R.id.airline_logo_imageview);
            holder.layoverDetails = (TextView) view.findViewById(R.id.layover_details_textview);
            holder.flightCode = (TextView) view.findViewById(R.id.flight_code_textview);
            holder.frontLayout = (LinearLayout) view.findViewById(R.id.front_linearlayout);
            holder.departTerminal = (TextView) view.findViewById(R.id.depart_terminal_textview);
            holder.arrivalTerminal = (TextView) view.findViewById(R.id.arrival_terminal_textview);
            holder.strikedPrice = (TextView) view.findViewById(R.id.international_striked_price_textview);
            holder.ecashText = (TextView) view.findViewById(R.id.international_ecash_textview);
            holder.classType = (TextView) view.findViewById(R.id.classTypeTV);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (InternationalFlightViewHolder) view.getTag();
        }

        InternationalFlightCombinationsDataObject flightCombinationObj = getItem(position);
        // The highlight comes from the item itself, so it stays correct when rows are recycled
        // during scrolling.
        holder.frontLayout.setSelected(flightCombinationObj.isSelected());

        holder.arrivalTime.setText(flightCombinationObj.getOnwardFlightData().getArrivalTime());

        // The struck-off fare shows only when it is positive and above the current per-adult fare.
        // For example, 5000 against 4500 is shown crossed out, while 4000 or 0 hides it. The
        // strike flag is OR-ed onto the view's existing paint flags.
        if (flightCombinationObj.getPerAdultFareStrikeOff() > 0 && flightCombinationObj.getPerAdultFareStrikeOff() > flightCombinationObj.getTotalFarePerAdult()) {
            holder.strikedPrice.setText(TextFormatter.formatPriceValue(flightCombinationObj.getPerAdultFareStrikeOff(), context));
            holder.strikedPrice.setPaintFlags(holder.strikedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.strikedPrice.setVisibility(View.VISIBLE);
        } else {
            holder.strikedPrice.setVisibility(View.GONE);
        }

        holder.currentPrice.setText(TextFormatter.formatPriceTextWithoutRs(flightCombinationObj.getTotalFarePerAdult(), context, currencySymbol));

        // Only a positive eCash value shows the label; with a rounded value R the text becomes the
        // symbol, then R, then " eCash".
        if (flightCombinationObj.geteCash() != 0 && flightCombinationObj.geteCash() > 0) {
            String eCashString = FlightCommonUtils.roundOffECash(flightCombinationObj.geteCash()) + " eCash";
            // This local currencySymbol hides the field, so the eCash prefix depends on the SDK
            // level, not on the stored preference.
            String currencySymbol = "";
            // Build.VERSION.SDK is a string, so it is parsed first; levels above 10 get the
            // escaped currency glyph and older ones the text Rs.
            int sdk = Integer.valueOf(Build.VERSION.SDK);
            if (sdk > 10) {
                currencySymbol = "\u20B9";
            } else {
                currencySymbol = "Rs.";
            }

            eCashString = currencySymbol + eCashString;
            holder.ecashText.setText(eCashString);
            holder.ecashText.setVisibility(View.VISIBLE);
        } else {
            holder.ecashText.setVisibility(View.GONE);
        }

        holder.departTime.setText(flightCombinationObj.getOnwardFlightData().getDepartureTime());

        holder.flightCode.setText(FlightTextFormatter.formatFlightCode(flightCombinationObj.getOnwardFlightData().getFlightCode(), flightCombinationObj.getOnwardFlightData().getAirlineCode()));

        FlightCommonUtils.getAirineLogoDrawable(flightCombinationObj.getOnwardFlightData().getYatraAirlineCode(), context, holder.airlineLogo);

        holder.layoverDetails.setText(FlightTextFormatter.formatFlightDurationStopText(flightCombinationObj.getOnwardFlightData().getDuration(), flightCombinationObj.getOnwardFlightData().getStops()));

        // The searched travel class is read from preferences again on each bind and compared with
        // the leg's class, ignoring case.
        String travelClassToBeSearched = FlightSharedPreferenceUtils.getSearchedFlightTravelClass(context);

        // The label is hidden when the leg has no class or its class equals the searched one; it
        // appears only for a different class, e.g. searched economy but leg business.
        if (AppCommonUtils.isNullOrEmpty(flightCombinationObj.getOnwardFlightData().getClassType()) || travelClassToBeSearched.equalsIgnoreCase(flightCombinationObj.getOnwardFlightData().getClassType())) {
            holder.classType.setVisibility(View.GONE);
        } else {
            holder.classType.setVisibility(View.VISIBLE);
            holder.classType.setText(AppCommonUtils.capitalizeFirstLetterOfWords(flightCombinationObj.getOnwardFlightData().getClassType().toLowerCase()));
            // Premium economy is tinted yellow and business rebel_red. Any other class keeps the
            // view's current text color, which on a recycled row may be the previous row's.
            if (flightCombinationObj.getOnwardFlightData().getClassType().toLowerCase().equalsIgnoreCase("premium economy")) {
                holder.classType.setTextColor(context.getResources().getColor(R.color.yellow));
            } else if (flightCombinationObj.getOnwardFlightData().getClassType().toLowerCase().equalsIgnoreCase("business")) {
                holder.classType.setTextColor(context.getResources().getColor(R.color.rebel_red));
            }
        }

        return view;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private static class InternationalFlightViewHolder {
        public ImageView airlineLogo;
        public TextView departTime;
        public TextView arrivalTime;
        public TextView departTerminal;
        public TextView arrivalTerminal;
        public TextView layoverDetails;
        public TextView currentPrice;
        public TextView flightCode;
        public LinearLayout frontLayout;
        public TextView strikedPrice;
        public TextView ecashText;
        public TextView classType;
    }
}
