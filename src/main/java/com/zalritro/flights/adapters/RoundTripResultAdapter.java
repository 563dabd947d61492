/*
 * Renders round-trip international results where each row stands for a group of combinations.
 * Everything shown comes from the group's first element, and the group's size only drives the
 * "more flights" label. getView recycles rows through a holder stored in the view's tag and fills
 * onward and return times, cities, durations and stop lists. It parses the airline JSON with Gson
 * into LegAirlines and hands it to showAirlineLogos, which draws logo circles and a line of names.
 * One click listener from the caller is shared by every row's info icon, and each icon carries its
 * row index as a string tag.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.LegAirlines;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.utilities.utils.TextFormatter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RoundTripResultAdapter extends BaseAdapter {

    private Context context;

    private int selectedPosition;

    /**
     * The outer list holds the rows; each inner list is one row's group and must hold at least one
     * element, since every bind reads index 0.
     */
    private List<List<InternationalFlightCombinationsDataObject>> flightGroups;
    private LayoutInflater inflater;
    /**
     * Supplied by the caller and attached to each badged row's info icon; the handler tells rows
     * apart by the icon's string tag.
     */
    private View.OnClickListener clickListener;

    public RoundTripResultAdapter(Context context, List<List<InternationalFlightCombinationsDataObject>> arrayList, View.OnClickListener listener) {
        super();
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.flightGroups = arrayList;
        clickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        RoundTripViewHolder holder;
        if (convertView == null) {
            // On first use the row is inflated without a parent and its views are looked up once
            // into a holder stored as the view's tag; reused rows read the holder back.
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.international_flight_round_trip_result_list_layout, null);

            holder = new RoundTripViewHolder();
            holder.departArrivalTime = (TextView) view.findViewById(R.id.depart_arrival_time_textview);
            holder.arrivalTime = (TextView) view.findViewById(R.id.arrival_time_textview);
            holder.returnTime = (TextView) view.findViewById(R.id.return_time_textview);
            holder.currentPrice = (TextView) view.findViewById(R.id.current_price_textview);
            holder.departTime = (TextView) view.findViewById(R.id.depart_time_textview);
            holder.airlineLogo = (ImageView) view.findViewById(R.id.airline_logo_imageview);
            holder.layoverDetails = (TextView) view.findViewById(R.id.layover_details_textview);
            holder.flightCode = (TextView) view.findViewById(R.id.flight_code_textview);
            holder.frontLayout = (LinearLayout) view.findViewById(R.id.front_linearlayout);
            holder.flightDetailsLayout = (LinearLayout) view.findViewById(R.id.flight_details_layout);
            holder.strikedPrice = (TextView) view.findViewById(R.id.striked_price_textview);
            holder.classType = (TextView) view.findViewById(R.id.classTypeTV);
            holder.freeMeal = (TextView) view.findViewById(R.id.txt_free_meal);
            holder.departCity = (TextView) view.findViewById(R.id.depart_city_textview);
            holder.departTotalTravelTime = (TextView) view.findViewById(R.id.depart_total_travel_time);
            holder.totalTravelTime = (TextView) view.findViewById(R.id.total_travel_time);
            holder.departArrivalCity = (TextView) view.findViewById(R.id.depart_arrival_city_textview);
            holder.returnCity = (TextView) view.findViewById(R.id.return_city_textview);
            holder.arrivalCity = (TextView) view.findViewById(R.id.arrival_city_textview);
            holder.departTotalStops = (TextView) view.findViewById(R.id.depart_total_stops);
            holder.returnTotalStops = (TextView) view.findViewById(R.id.return_total_stops);
            holder.ecashDescription = (TextView) view.findViewById(R.id.ecash_description);
            holder.equalPriceFlightCountText = (TextView) view.findViewById(R.id.equal_price_flight_count_text);
            holder.equalFareFlightCountLayout = (RelativeLayout) view.findViewById(R.id.equal_fare_flight_count);
            holder.flightDetailsDepartLayout = (LinearLayout) view.findViewById(R.id.flight_details_depart_layout);
            holder.returnBullet = (ImageView) view.findViewById(R.id.return_bullet);
            holder.departBullet = (ImageView) view.findViewById(R.id.depart_bullet);
            holder.airlineLogoFrame = (FrameLayout) view.findViewById(R.id.airline_logo_frame_layout);
            holder.mainLayout = (LinearLayout) view.findViewById(R.id.main_linear_layout_id);
            holder.yatraCareLayout = view.findViewById(R.id.yatra_care_layout);
            holder.yatraCareInfoIcon = (ImageView) view.findViewById(R.id.iv_yatra_care_info_icon);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RoundTripViewHolder) view.getTag();
        }
        List<InternationalFlightCombinationsDataObject> flights = getItem(position);
        // Only the first combination in the group is drawn; an empty group would throw here.
        InternationalFlightCombinationsDataObject flightObj = flights.get(0);

        // show airline list

        Gson gson = new Gson();
        ArrayList<LegAirlines> airlineList = null;
        // Airline info arrives as a JSON array string. Null or empty hides mainLayout and leaves
        // airlineList null, which showAirlineLogos treats as zero airlines.
        String airlineJson = flightGroups.get(position).get(0).getAirlinesInfo();

        if (airlineJson != null && airlineJson.length() > 0) {
            // An anonymous TypeToken subclass keeps the generic List<LegAirlines> type, so Gson
            // builds LegAirlines elements rather than untyped maps.
            Type type = new TypeToken<List<LegAirlines>>() {}.getType();

            airlineList = gson.fromJson(airlineJson, type);
            holder.mainLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mainLayout.setVisibility(View.GONE);
        }
        // The logo layout is chosen by the group's unique-airline count, not by how many entries
        // the JSON holds.
        showAirlineLogos(holder.airlineLogoFrame, holder.flightCode, flightGroups.get(position).get(0).getUniqAirCount(), airlineList);

        // Onward times, duration and departure city all come from the first combination's onward
        // leg.
        holder.departTime.setText(flightGroups.get(position).get(0).getOnwardFlightData().getDepartureTime());
        holder.departTotalTravelTime.setText(FlightTextFormatter.formatFlightDurationText(flightGroups.get(position).get(0).getOnwardFlightData().getDuration()));
        holder.departArrivalTime.setText(flightGroups.get(position).get(0).getOnwardFlightData().getArrivalTime());
        holder.departCity.setText(flightGroups.get(position).get(0).getOnwardFlightData().getDepartureCityCode());

        // These two views are looked up on every bind rather than at creation, so the holder picks
        // them up on recycled rows too.
        holder.descriptionLayout = (LinearLayout) view.findViewById(R.id.ll_description);
        holder.description = (TextView) view.findViewById(R.id.description);

        // Flagged combinations show the badge, and its info icon gets the row index as a string,
        // e.g. "4", for the shared listener to read. Unflagged rows hide the badge but keep any
        // earlier tag and listener on the icon.
        if (flightGroups.get(position).get(0).isYatraCare()) {
            holder.yatraCareLayout.setVisibility(View.VISIBLE);
            holder.yatraCareInfoIcon.setTag(position + "");
            holder.yatraCareInfoIcon.setOnClickListener(clickListener);
        } else {
            holder.yatraCareLayout.setVisibility(View.GONE);
        }

        String departStops = "";

        // Stop codes arrive as comma-separated text and are used only when longer than one
        // character. Up to three entries are joined with ", ", and a fourth entry adds "..." and
        // ends the loop. With A,B,C,D the loop builds "A, B, C, ...", and replaceFirst then drops
        // the first comma, giving "A B, C, ...".
        if (flightGroups.get(position).get(0).getOnwardFlightData().getStopsListCSV() != null && flightGroups.get(position).get(0).getOnwardFlightData().getStopsListCSV().length() > 1) {
            String stops[] = flightGroups.get(position).get(0).getOnwardFlightData().getStopsListCSV().split(",");
            int count = 0;
            for (int i = 0; i < stops.length; i++) {
                if (count == 3) {
                    departStops += "...";
                    break;
                }
                if (i < stops.length - 1) {
                    departStops += stops[i] + ", ";
                } else {
                    departStops += stops[i];
                }
                count++;
            }
        }

        departStops = departStops.replaceFirst(",", "");

        // One stop uses the singular word. Zero shows "Non stop" and hides the bullet. Any other
        // count uses the plural with the stop list appended directly; e.g. 2 stops listed as A,B
        // give "2 StopsA B".
        if (flightGroups.get(position).get(0).getOnwardFlightData().getStops() == 1) {
            holder.departTotalStops.setText(flightGroups.get(position).get(0).getOnwardFlightData().getStops() + " Stop" + departStops);
            holder.departBullet.setVisibility(View.VISIBLE);
        } else if (flightGroups.get(position).get(0).getOnwardFlightData().getStops() == 0) {
            holder.departTotalStops.setText("Non stop");
            holder.departBullet.setVisibility(View.GONE);
        } else {
            holder.departTotalStops.setText(flightGroups.get(position).get(0).getOnwardFlightData().getStops() + " Stops" + departStops);
            holder.departBullet.setVisibility(View.VISIBLE);
        }

        // The same string is emptied and rebuilt for the return leg with the same rules, so onward
        // stops don't carry over.
        departStops = "";

        if (flightGroups.get(position).get(0).getReturnFlightData().getStopsListCSV() != null && flightGroups.get(position).get(0).getReturnFlightData().getStopsListCSV().length() > 1) {
            String stops[] = flightGroups.get(position).get(0).getReturnFlightData().getStopsListCSV().split(",");
            int count = 0;
            for (int i = 0; i < stops.length; i++) {
                if (count == 3) {
                    departStops += "...";
                    break;
                }
                if (i < stops.length - 1) {
                    departStops += stops[i] + ", ";
                } else {
                    departStops += stops[i];
                }
                count++;
            }
        }

        departStops = departStops.replaceFirst(",", "");

        if (flightGroups.get(position).get(0).getReturnFlightData().getStops() == 1) {
            holder.returnTotalStops.setText(flightGroups.get(position).get(0).getReturnFlightData().getStops() + " Stop" + departStops);
            holder.returnBullet.setVisibility(View.VISIBLE);
        } else if (flightGroups.get(position).get(0).getReturnFlightData().getStops() == 0) {
            holder.returnTotalStops.setText("Non stop");
            holder.returnBullet.setVisibility(View.GONE);
        } else {
            holder.returnTotalStops.setText(flightGroups.get(position).get(0).getReturnFlightData().getStops() + " Stops" + departStops);
            holder.returnBullet.setVisibility(View.VISIBLE);
        }
        holder.departArrivalCity.setText(flightGroups.get(position).get(0).getOnwardFlightData().getArrivalCityCode());

        //for RETURN flight details tab
        holder.returnTime.setText(flightGroups.get(position).get(0).getReturnFlightData().getDepartureTime());

        holder.departTotalTravelTime.setText(FlightTextFormatter.formatFlightDurationText(flightGroups.get(position).get(0).getOnwardFlightData().getDuration()));
        holder.totalTravelTime.setText(FlightTextFormatter.formatFlightDurationText(flightGroups.get(position).get(0).getReturnFlightData().getDuration()));
        holder.arrivalTime.setText(flightGroups.get(position).get(0).getReturnFlightData().getArrivalTime());
        // The return leg's cities come from the onward leg reversed: its start shows the onward
        // arrival code and its end the onward departure code.
        holder.returnCity.setText(flightGroups.get(position).get(0).getOnwardFlightData().getArrivalCityCode());
        holder.arrivalCity.setText(flightGroups.get(position).get(0).getOnwardFlightData().getDepartureCityCode());

        // The highlight follows the first combination's selected flag, not selectedPosition.
        holder.flightDetailsDepartLayout.setSelected(flightObj.isSelected());

        holder.currentPrice.setText(TextFormatter.formatPriceText(flightGroups.get(position).get(0).getTotalFarePerAdult(), context));

        // The label counts the group's other members: size 4 shows "3 more flights", size 2 shows
        // "1 more flight", and a group of one hides it.
        if (flightGroups.get(position).size() > 2) {
            holder.equalFareFlightCountLayout.setVisibility(View.VISIBLE);
            holder.equalPriceFlightCountText.setText((flightGroups.get(position).size() - 1) + " more flights");
        } else if (flightGroups.get(position).size() == 2) {
            holder.equalFareFlightCountLayout.setVisibility(View.VISIBLE);
            holder.equalPriceFlightCountText.setText((flightGroups.get(position).size() - 1) + " more flight");
        } else {
            holder.equalFareFlightCountLayout.setVisibility(View.GONE);
        }

        // A non-empty description is shown after a "Note: " prefix; null or empty hides the block.
        if (flightGroups.get(position).get(0).getDescription() != null && !flightGroups.get(position).get(0).getDescription().equals("")) {
            holder.descriptionLayout.setVisibility(View.VISIBLE);
            holder.description.setText("Note: " + flightGroups.get(position).get(0).getDescription());
        } else {
            holder.descriptionLayout.setVisibility(View.GONE);
        }

        // eCash text is always written here, with no positive-value check, using the plain price
        // format followed by " eCash".
        holder.ecashDescription.setText(TextFormatter.formatPriceText(flightGroups.get(position).get(0).geteCash(), context) + " eCash");

        return view;
    }

    /**
     * Rebuilds the logo frame and writes the joined airline names into textView. With AirlineCount
     * of 3 or less, every listed airline gets a 90x90 circular logo, each 90 px further right so
     * they sit side by side, and the names are joined with ", ". Above 3, logos step by 60 px so
     * they overlap; only the first two get logos. At the third, a grey circle reading "+" and the
     * remaining count is added and the loop ends. Five airlines A to E give logos at 0 and 60,
     * "+3" at 120, and the names "A, B+3".
     */
    public void showAirlineLogos(FrameLayout frame, TextView textView, int AirlineCount, ArrayList<LegAirlines> airlines) {
        int margin = 0;
        // Clearing first matters because recycled rows reuse the same frame; without it, logos
        // from an earlier row would pile up.
        frame.removeAllViews();
        String names = "";

        int airlineSize = 0;
        if (airlines != null) {
            airlineSize = airlines.size();
        }

        // Blanked first, so a null or empty list leaves empty names rather than an earlier row's.
        textView.setText("");
        for (int i = 0; i < airlineSize; i++) {
            LegAirlines legAirlines = airlines.get(i);
            // The branch tests the passed count, not the list size. A count above 3 with only two
            // list entries still uses the 60 px overlapping layout, without the "+" circle.
            if (AirlineCount <= 3) {
                margin = 90;
                if (i == 0) {
                    names = names + legAirlines.getN();
                } else {
                    names = names + ", " + legAirlines.getN();
                }
                ImageView airlineImage = new CircularImageView(context);
                FlightCommonUtils.getAirineLogoDrawable(legAirlines.getC(), context, airlineImage);
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(90, 90);
                if (i != 0) {
                    frameLayoutParams.setMargins(margin * i, 0, 0, 0);
                }
                airlineImage.setLayoutParams(frameLayoutParams);
                frame.addView(airlineImage);
            } else {
                margin = 60;
                if (i == 0) {
                    names = names + legAirlines.getN();
                } else if (i > 1) {
                    names = names + "+" + (airlineSize - i);
                } else {
                    names = names + ", " + legAirlines.getN();
                }
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(90, 90);
                if (i > 1) {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    layout.setGravity(Gravity.CENTER);
                    layout.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_grey_dark));
                    TextView textViewTemp = new TextView(context);
                    textViewTemp.setGravity(Gravity.CENTER);
                    textViewTemp.setText("+" + (airlineSize - i));
                    textViewTemp.setTextSize(14);
                    layout.addView(textViewTemp);
                    frameLayoutParams.setMargins(margin * i, 0, 0, 0);
                    layout.setLayoutParams(frameLayoutParams);
                    frame.addView(layout);
                    break;
                }
                ImageView airlineImage = new CircularImageView(context);
                FlightCommonUtils.getAirineLogoDrawable(legAirlines.getC(), context, airlineImage);
                if (i != 0) {
                    frameLayoutParams.setMargins(margin * i, 0, 0, 0);
                }
                airlineImage.setLayoutParams(frameLayoutParams);
                frame.addView(airlineImage);
            }

        }
        textView.setText(names);
    }

    @Override
    public List<InternationalFlightCombinationsDataObject> getItem(int position) {
        return flightGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return flightGroups.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns the backing list itself, not a copy, so changes made through it change the adapter's
     * data.
     */
    public List<List<InternationalFlightCombinationsDataObject>> getFlightGroups() {
        return flightGroups;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private static class RoundTripViewHolder {

        public ImageView airlineLogo;
        public TextView departTime;
        public TextView returnTime;
        public TextView departArrivalTime;
        public TextView arrivalTime;
        public TextView layoverDetails;
        public TextView currentPrice;
        public TextView flightCode;
        public TextView departCity;
        public TextView returnCity;
        public LinearLayout frontLayout;
        public LinearLayout flightDetailsLayout;
        public RelativeLayout equalFareFlightCountLayout;
        public TextView departArrivalCity;
        public TextView arrivalCity;
        public TextView classType;
        public TextView strikedPrice;
        public TextView unusedFirstText;
        public TextView unusedSecondText;
        public TextView unusedThirdText;
        public TextView freeMeal;
        public TextView departTotalTravelTime;
        public TextView totalTravelTime;
        public TextView ecashDescription;
        public TextView equalPriceFlightCountText;
        public TextView departTotalStops;
        public TextView returnTotalStops;
        public ImageView returnBullet;
        public ImageView departBullet;
        public LinearLayout flightDetailsDepartLayout;
        public LinearLayout descriptionLayout;
        public TextView description;
        public FrameLayout airlineLogoFrame;
        public LinearLayout mainLayout;
        public View yatraCareLayout;
        public ImageView yatraCareInfoIcon;
    }
}
