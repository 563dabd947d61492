/*
 * Lists recent flight searches; each row shows the route, departure date, flight code, airline
 * name and logo. As in `FlightSrpAdapter`, a bind stores the row in `selectedItem` for the private
 * helpers. Tapping a row fills in the search form of `StatusByFlightNoActivity` and then asks
 * again for that flight's status right away, so this adapter must be hosted by that activity.
 */
package com.zalritro.flightstatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.flightstats.FlightStatsHistoryItem;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flightstatus.R;
import com.zalritro.flightstatus.activity.StatusByFlightNoActivity;
import com.zalritro.flightstatus.utils.FlightStatusUtils;

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder> {

    private Context context;
    private List<FlightStatsHistoryItem> items;
    /**
     * Set on each bind and read by the helpers; after a bind it holds the last row bound, not the
     * row that was tapped.
     */
    private FlightStatsHistoryItem selectedItem;

    public RecentSearchAdapter(Context context, List<FlightStatsHistoryItem> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * `airlineCode` must not be null, because `equalsIgnoreCase` is called on it. Ignoring case,
     * "I5" and "I5*" become "AK", "UK" and "UK*" become "69", and every other code is passed on
     * unchanged.
     */
    public static void loadAirlineLogo(String airlineCode, Context context, ImageView imgView) {
        if (airlineCode.equalsIgnoreCase("I5") || airlineCode.equalsIgnoreCase("I5*"))
            airlineCode = "AK";

        if (airlineCode.equalsIgnoreCase("UK") || airlineCode.equalsIgnoreCase("UK*"))
            airlineCode = "69";

        CommonUtils.getAirineLogoDrawable(airlineCode, context, imgView);
    }


    @Override
    public void onBindViewHolder(RecentSearchViewHolder holder, final int position) {
        selectedItem = items.get(position);
        // This code pair is replaced further down by the city pair from `getRouteText`.
        holder.routeView.setText(getDepartureCode() + " - " + getArrivalCode());


        // The pattern "EEE, dd MMM" gives a short weekday, the day of the month and a short month
        // name.
        holder.dateView.setText(FlightStatusUtils.getFormattedTimeFromServerTime(selectedItem.getDepartureDate().getDateLocal(), "EEE, dd MMM"));
        holder.airlineCodeView.setText(getFlightTitle());
        holder.airlineNameView.setText(selectedItem.getAirlineName());
        holder.routeView.setText(getRouteText());

        loadAirlineLogo(selectedItem.getCarrierFsCode(), context, holder.logoView);
        holder.rootCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is read again at click time, because `selectedItem` may by now hold
                // whichever row was bound last.
                selectedItem = items.get(position);
                // For example, the airline name "Xyz" and carrier code "XY" give "Xyz - XY".
                String originStr = selectedItem.getAirlineName() + " - " + selectedItem.getCarrierFsCode();
                // The context is cast to `StatusByFlightNoActivity` without a check, so any other
                // host throws `ClassCastException`. The prefill gets only the day ("dd"), while
                // the request on the next line gets the full date ("yyyy/MM/dd").
                String flightStr = selectedItem.getFlightNumber();
                ((StatusByFlightNoActivity)context).prefillSearch(originStr, flightStr, FlightStatusUtils.getFormattedTimeFromServerTime(selectedItem.getDepartureDate().getDateLocal(), "dd"));
                ((StatusByFlightNoActivity)context).requestFlightStatus(context, selectedItem.getCarrierFsCode(), selectedItem.getFlightNumber()
                        , FlightStatusUtils.getFormattedTimeFromServerTime(selectedItem.getDepartureDate().getDateLocal(), "yyyy/MM/dd"),
                        selectedItem.getDepartureAirportFsCode(), selectedItem.getArrivalAirportFsCode(), appconfig.ClientInfo.getClientId());
            }
        });
    }


    @Override
    public RecentSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recent_search_flight, parent, false);
        return new RecentSearchAdapter.RecentSearchViewHolder(inflatedView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        private CardView rootCard;
        private ImageView logoView;
        private TextView routeView;
        private TextView dateView;
        private TextView airlineCodeView;
        private TextView airlineNameView;

        RecentSearchViewHolder(View view) {
            super(view);
            logoView = (ImageView) view.findViewById(R.id.iv_airline_logo);
            routeView = (TextView) view.findViewById(R.id.tv_src_dest);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            airlineNameView = (TextView) view.findViewById(R.id.tv_airline_name);
            airlineCodeView = (TextView) view.findViewById(R.id.tv_airline_code);
            rootCard = (CardView) view.findViewById(R.id.root_layout_card);
        }
    }

    private String getFlightTitle() {
        // The code and number are joined with a space here, where `FlightSrpAdapter` uses a
        // hyphen; for example, "XY 123".
        return selectedItem.getCarrierFsCode() + " " + selectedItem.getFlightNumber();
    }

    private String getArrivalCode() {
        return selectedItem.getArrivalAirportFsCode();
    }

    private String getDepartureCode() {
        return selectedItem.getDepartureAirportFsCode();
    }

    private String getRouteText() {
        // Builds the route text from the stored city names, not the airport codes.
        return selectedItem.getDepartureCity() + " - " + selectedItem.getArrivalCity();
    }

}
