/*
 * Fills RecyclerView rows from a list of AllTripsList bookings, choosing an icon, a title and a
 * description line by product type. formatDate turns the day/month/year date text into a short
 * display form. A tap looks up the booking by the position stored in the row's tag and passes it
 * to the hosting ActivityMyBookingListing.
 */
package com.zalritro.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.javautility.YatraLogger;
import com.zalritro.base.R;
import com.zalritro.base.activity.ActivityMyBookingListing;
import com.zalritro.wearappcommon.domain.AllTripsList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Lists bookings, with one row format each for flight, hotel and car. Other product types show
 * an empty row.
 */
public class MyBookingListingAdapter extends RecyclerView.Adapter<MyBookingListingAdapter.MybookingsViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference and read at bind time, by getItemCount and inside the click handler.
     */
    private List<AllTripsList> allTripsList;

    public MyBookingListingAdapter(Context context, List<AllTripsList> allTripsList) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.allTripsList = allTripsList;
    }

    @Override
    public void onBindViewHolder(MybookingsViewHolder holder, int position) {

        String desc = "";
        AllTripsList allTripsListItem = allTripsList.get(position);

        // Product types are compared ignoring case; a null product type throws here.
        if (allTripsListItem.getProductType().equalsIgnoreCase("flight")) {
            String origin = allTripsListItem.getOrigin();
            String destin = allTripsListItem.getDestination();
            String fromDate = allTripsListItem.getStartDate();
            String toDate = allTripsListItem.getEndDate();
            fromDate = formatDate(fromDate);
            toDate = formatDate(toDate);

            holder.ivMBItem.setImageResource(R.drawable.ic_flight);
            holder.txtMBTitle.setText(origin + " - " + destin);
            // A return flight (Y, in any case) shows the start and end dates; any other value
            // shows only the start date.
            if (allTripsListItem.getIsReturn().equalsIgnoreCase("Y")) {
                holder.txtMBDesc.setText(fromDate + " - " + toDate);
            } else
                holder.txtMBDesc.setText(fromDate);
        } else if (allTripsListItem.getProductType().equalsIgnoreCase("hotel")) {
            String hotel = allTripsListItem.getHotelName();
            String city = allTripsListItem.getCity();
            String checkInDate = allTripsListItem.getCheckInDate();
            String checkOutDate = allTripsListItem.getCheckOutDate();

            checkInDate = formatDate(checkInDate);
            checkOutDate = formatDate(checkOutDate);

            holder.ivMBItem.setImageResource(R.drawable.home_icn_hotel);
            holder.txtMBTitle.setText(hotel);

            // A non-empty city adds "city | ". The next line then always adds "in | out",
            // giving "city | in | out", or "in | out" with no city.
            desc = city != null && !city.isEmpty() ? city + " | " : "";

            desc = desc + checkInDate + " | " + checkOutDate;

            holder.txtMBDesc.setText(desc);
        } else if (allTripsListItem.getProductType().equalsIgnoreCase("car")) {
            String origin = allTripsListItem.getOrigin();
            String destin = allTripsListItem.getDestination();
            String fromDate = allTripsListItem.getStartDate();
            String toDate = allTripsListItem.getEndDate();
            fromDate = formatDate(fromDate);
            toDate = formatDate(toDate);
            String rental = allTripsListItem.getRentalPackage();
            holder.ivMBItem.setImageResource(R.drawable.ic_car);
            // The title is origin and destination joined by a dash, or the origin alone when the
            // destination is null or empty.
            if (destin != null && !destin.isEmpty())
                holder.txtMBTitle.setText(origin + " - " + destin);
            else
                holder.txtMBTitle.setText(origin);

            // A p2p trip type, in any case, replaces that title with the fixed text Auto.
            if (allTripsListItem.getCarTripType().equalsIgnoreCase("p2p"))
                holder.txtMBTitle.setText("Auto");

            // The description starts with the rental package when it is set, or else the start
            // date. It adds a bar and the end date only when the end date formats to non-empty
            // text, so an end date that fails to parse drops that part.
            String finalPrint = rental != null && !rental.isEmpty() ? rental : fromDate;
            if (toDate != null && !toDate.isEmpty())
                finalPrint = finalPrint + " | " + toDate;
            holder.txtMBDesc.setText(finalPrint);
        } else {
            // Rows are recycled, so unknown product types clear every field instead of keeping the
            // previous booking's icon and text.
            holder.ivMBItem.setImageDrawable(null);
            holder.txtMBTitle.setText("");
            holder.txtMBDesc.setText("");
        }
        // The tag holds the position, so a click reads the booking this row shows now; context
        // must be an ActivityMyBookingListing for the cast to work.
        holder.layoutMB.setTag(position);
        holder.layoutMB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ActivityMyBookingListing) context).myBookingItemSelected(allTripsList.get((int) v.getTag()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return allTripsList.size();
    }

    @Override
    public MybookingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mbView = layoutInflater.inflate(R.layout.row_my_booking_listing, parent, false);
        return new MybookingsViewHolder(mbView);
    }

    class MybookingsViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivMBItem;
        private TextView txtMBTitle;
        private TextView txtMBDesc;
        private LinearLayout layoutMB;

        public MybookingsViewHolder(View itemView) {
            super(itemView);
            ivMBItem = (ImageView) itemView.findViewById(R.id.iv_my_booking_item);
            txtMBTitle = (TextView) itemView.findViewById(R.id.txt_my_booking_title);
            txtMBDesc = (TextView) itemView.findViewById(R.id.txt_my_booking_desc);
            layoutMB = (LinearLayout) itemView.findViewById(R.id.layout_my_bookings_item);
        }
    }

    /**
     * Parses dd/MM/yyyy text and rewrites it as a two-digit day, the short month name in the
     * default locale, an apostrophe and a two-digit year; the doubled quote in the output pattern
     * is a literal apostrophe. Input that fails to parse is logged, and the method returns an
     * empty string.
     */
    public String formatDate(String dateInString) {
        String formattedDate = "";

        // New formatter objects are built on each call, so no SimpleDateFormat instance is shared
        // between calls.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat sdfout = new SimpleDateFormat("dd MMM ''yy");

        try {
            Date parsedDate = sdf.parse(dateInString);
            formattedDate = sdfout.format(parsedDate);
        } catch (Exception ex) {
            YatraLogger.e(ex.getMessage());
        }
        return formattedDate;
    }
}
