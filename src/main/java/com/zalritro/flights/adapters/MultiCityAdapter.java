/*
 * Drives the multi-city booking rows, each backed by a MultiCityItemModel with an origin, a
 * destination and a departure date. For each part, binding shows either an empty prompt or the
 * filled-in values. Taps on origin, destination or date are passed to CityActionListener with the
 * row's position, so the host picks the value and updates the model. The remove button deletes the
 * leg from the shared list itself, and notifies the listener when the count falls to one below
 * FlightBookingFragment.MAX_TRAVELLERS.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.zalritro.flights.R;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.models.MultiCityItemModel;

import java.util.List;

public class MultiCityAdapter extends RecyclerView.Adapter<MultiCityAdapter.CityViewHolder> {

    /**
     * The caller's list, held by reference; the remove handler deletes from it directly, so the
     * host sees the same removal.
     */
    private List<MultiCityItemModel> cities;
    private Context context;
    /**
     * Must be non-null for the click handlers; any exception thrown by it is caught and logged
     * inside each handler.
     */
    private CityActionListener listener;

    public MultiCityAdapter(Context context, List<MultiCityItemModel> cities, CityActionListener listener) {
        this.cities = cities;
        this.context = context;
        this.listener = listener;
    }


    /**
     * A true flag means no date has been picked: the empty heading is shown and the date block is
     * INVISIBLE, keeping its space, and false swaps the two. The origin and destination helpers
     * below follow the same rule.
     */
    private void setVisibilityDepartDate(CityViewHolder singleCity, boolean flag) {
        singleCity.departHeadingEmpty.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        singleCity.departDateLayout.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
    }


    private void setVisibilityOrigin(CityViewHolder singleCity, boolean flag) {
        singleCity.fromEmptyText.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        singleCity.originLayout.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
    }


    private void setVisibilityDestination(CityViewHolder singleCity, boolean flag) {
        singleCity.toEmptyText.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        singleCity.destLayout.setVisibility(flag ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onBindViewHolder(@NonNull final CityViewHolder holder, final int position) {
        try {
            // The first two legs can never be removed; the remove button (its frame, with its
            // word) appears only from the third row on.
            if (position < 2) {
                ((View) holder.removeButton.getParent()).setVisibility(View.GONE);
            } else {
                ((View) holder.removeButton.getParent()).setVisibility(View.VISIBLE);
            }
            // Titles are one-based and are recomputed on every bind, so after a removal the rows
            // renumber, with position 0 shown as "Flight 1".
            holder.flightCount.setText("Flight " + (position + 1));
            // A null origin code means the leg has no origin yet; otherwise the code is shown in
            // parentheses, for example "(BOM)".
            if (cities.get(position).getOrgCode() == null) {
                setVisibilityOrigin(holder, true);
            } else {
                setVisibilityOrigin(holder, false);
                holder.originCode.setText("(" + cities.get(position).getOrgCode() + ")");
                holder.originCode.setVisibility(View.VISIBLE);
                // The city name must be non-null here; a null name throws, and the outer catch
                // leaves the rest of this row unbound.
                if (cities.get(position).getOriginCityName().isEmpty()) {
                    holder.originCity.setText("Select Departure");
                    holder.originLayout.setContentDescription(holder.originCity.getText() + "button");
                } else {
                    holder.originCity.setText(cities.get(position).getOriginCityName());
                    holder.originLayout.setContentDescription(holder.originCity.getText() + "button");
                }
                // Only the filled branch sets the black colour and medium font; in the empty
                // branch this layout is hidden instead.
                holder.originCity.setTextColor(context.getResources().getColor(R.color.new_black));
                holder.originCity.setTypeface(ResourcesCompat.getFont(context, R.font.rubik_medium));
            }

            // Same rule as the origin: a null destination code shows the empty prompt, and a set
            // one shows the code in parentheses with the city name.
            if (cities.get(position).getDestCode() == null) {
                setVisibilityDestination(holder, true);
            } else {
                setVisibilityDestination(holder, false);
                holder.destCode.setText("(" + cities.get(position).getDestCode() + ")");
                holder.destCode.setVisibility(View.VISIBLE);
                if (cities.get(position).getDestinationCityName().isEmpty()) {
                    holder.destCity.setText("Select Arrival");
                    holder.destLayout.setContentDescription("Going to" + holder.destCity.getText() + "button");
                } else {
                    holder.destCity.setText(cities.get(position).getDestinationCityName());
                    holder.destLayout.setContentDescription("Going to" + holder.destCity.getText() + "button");
                }
                holder.destCity.setTextColor(context.getResources().getColor(R.color.new_black));
                holder.destCity.setTypeface(ResourcesCompat.getFont(context, R.font.rubik_medium));
            }

            // A null date object shows the empty heading; inside a set date, each null part
            // becomes empty text rather than "null".
            if (cities.get(position).getDepartDate() == null) {
                setVisibilityDepartDate(holder, true);
            } else {
                setVisibilityDepartDate(holder, false);
                MultiCityItemModel.MultiCityDate departDate = cities.get(position).getDepartDate();
                holder.departDate.setText(departDate.getDate() == null ? "" : departDate.getDate());
                holder.departDay.setText(departDate.getDay() == null ? "" : departDate.getDay());
                // The month gets ", " appended, so a month "Mar" reads "Mar, " just before the
                // year text.
                holder.departMonth.setText(departDate.getMonth() == null ? "" : departDate.getMonth() + ", ");
                holder.departYear.setText(departDate.getYear() == null ? "" : departDate.getYear());
                // The spoken label joins day number, weekday, month and year as displayed, with "
                // button" at the end.
                holder.departDateFrame.setContentDescription("Departure date" + holder.departDate.getText()+" "+holder.departDay.getText()+" "+holder.departMonth.getText()+" "+holder.departYear.getText()+" button");
            }


            // The handler removes the index captured at bind time; notifyDataSetChanged then
            // rebinds every row, which refreshes the captured positions and titles so later taps
            // hit the right leg.
            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        cities.remove(position);
                        notifyDataSetChanged();
                        // Fires only when the removal leaves exactly one fewer leg than the
                        // constant, that is, when the list drops from that count; the argument
                        // passed is always 0.
                        if (cities.size() == FlightBookingFragment.MAX_TRAVELLERS - 1) {
                            listener.onCityRemoved(0);
                        }
                    } catch (Exception ex) {
                        DebugLog.error(ex.getMessage());
                    }
                }
            });

            // true tells the listener the origin was tapped; the destination handler below passes
            // false.
            holder.originFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        listener.onLocationClick(true, position);
                    } catch (Exception ex) {
                        DebugLog.error(ex.getMessage());
                    }
                }
            });

            holder.destFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        listener.onLocationClick(false, position);
                    } catch (Exception ex) {
                        DebugLog.error(ex.getMessage());
                    }
                }
            });

            // The spoken label matches the visible "Flight N" title.
            holder.flightCount.setContentDescription("Flight " + (position + 1));
            holder.departDateFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        listener.onDepartDateClick(position);
                    } catch (Exception ex) {
                        DebugLog.error(ex.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            // Any exception during binding is logged and stops the bind, so the views set before
            // the failure keep their values, and views not yet reached keep what they showed for
            // an earlier item.
            DebugLog.error(ex.getMessage());
        }
    }

    @Override
    public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.multicity_single_flight_item, parent, false);
        return new CityViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    /**
     * Holds every view of one leg row, found once when the row is inflated.
     */
    public static class CityViewHolder extends RecyclerView.ViewHolder {

        TextView originCode;
        TextView destCode;
        TextView originCity;
        TextView destCity;
        TextView departDate;
        TextView departDay;
        TextView departMonth;
        TextView departYear;
        ImageView removeButton;
        TextView flightCount;
        TextView fromEmptyText;
        RelativeLayout originLayout;
        TextView toEmptyText;
        RelativeLayout destLayout;
        TextView departHeadingEmpty;
        LinearLayout departDateLayout;
        ConstraintLayout originFrame;
        ConstraintLayout destFrame;
        RelativeLayout departDateFrame;

        public CityViewHolder(View view) {
            super(view);
            originCode = (TextView) view.findViewById(R.id.org_citycode_textview_mul_city);
            destCode = (TextView) view.findViewById(R.id.dest_citycode_textview_mul_city);
            originCity = (TextView) view.findViewById(R.id.org_cityname_textview_mul_city);
            destCity = (TextView) view.findViewById(R.id.dest_cityname_textview_mul_city);
            departDate = (TextView) view.findViewById(R.id.depart_date_textview_mul_city);
            departDay = (TextView) view.findViewById(R.id.depart_day_textview_mul_city);
            departMonth = (TextView) view.findViewById(R.id.depart_month_textview_mul_city);
            departYear = (TextView) view.findViewById(R.id.depart_year_textview_mul_city);
            removeButton = (ImageView) view.findViewById(R.id.remove_city_btn);
            flightCount = (TextView) view.findViewById(R.id.tvFlightCount);
            fromEmptyText = (TextView) view.findViewById(R.id.from_textview_mul_city_empty);
            originLayout = (RelativeLayout) view.findViewById(R.id.layout_origin_multi_city);
            toEmptyText = (TextView) view.findViewById(R.id.to_textview_mul_city_empty);
            destLayout = (RelativeLayout) view.findViewById(R.id.layout_destination_multi_city);
            departHeadingEmpty = (TextView) view.findViewById(R.id.tv_heading_depart_mul_city_empty);
            departDateLayout = (LinearLayout) view.findViewById(R.id.departuredate_linearlayout_multi_city);
            originFrame = (ConstraintLayout) view.findViewById(R.id.frame_layout_origin_multi_city);
            destFrame = (ConstraintLayout) view.findViewById(R.id.frame_layout_destination_multi_city);
            departDateFrame = (RelativeLayout) view.findViewById(R.id.departuredate_framelayout_multi_city);

        }
    }

    /**
     * Implemented by the host to react to taps on a leg; positions are adapter positions at bind
     * time.
     */
    public interface CityActionListener {

        /**
         * flag is true for the origin and false for the destination of the leg at that position.
         */
        public void onLocationClick(boolean flag, int position);

        /**
         * Called with 0 once removal brings the count down to one below the maximum.
         */
        public void onCityRemoved(int position);


        /**
         * Called when the departure date block of the leg at that position is tapped.
         */
        public void onDepartDateClick(int position);
    }
}
