/*
 * Builds and fills the list row for one car trip in two steps. First, createCarView inflates the
 * row, stores its widgets in a new holder and returns that holder unfilled. Later, createView on
 * the holder writes the trip data into the widgets. Both steps go through the class-wide view and
 * holder fields, so createView first points them back at its own holder and row. Trip type picks
 * the arrow icon and the via line, and trip status decides the reference suffix, the right arrow
 * and whether the row is enabled.
 */
package com.zalritro.base.factory.viewwrappers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.wearappcommon.domain.AllTripsList;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Builds car trip rows. The view and holder are static and are overwritten on every createCarView
 * and createView call.
 */
public class CarTripViewFactory {

    private static View view;

    private static CarTripViewHolder holder;

    /**
     * Each call inflates a new row and looks up its widgets once. The returned holder has no text
     * set yet.
     */
    public static TripViewWrapper createCarView(View convertView, LayoutInflater layoutInflater, AllTripsList tripList, String tripStatus) {
        holder = new CarTripViewHolder(tripList, tripStatus);
        View v = layoutInflater.inflate(R.layout.alltrips_car_listitem, null);
        holder.carLayout = (LinearLayout) v
                .findViewById(R.id.car_linear_layout);
        holder.sourceText = (TextView) v
                .findViewById(R.id.alltrips_src_textview);
        holder.arrowImage = (ImageView) v
                .findViewById(R.id.arrow_image);
        holder.destText = (TextView) v
                .findViewById(R.id.alltrips_dest_textview);
        holder.descText = (TextView) v
                .findViewById(R.id.txt_car_desc);

        holder.rightArrowImage = (ImageView) v
                .findViewById(R.id.right_arrow_car_click);

        holder.rootLayout = (RelativeLayout) v
                .findViewById(R.id.car_all_elements_relLayout);
        holder.viaText = (TextView) v
                .findViewById(R.id.viaCities);

        view = v;
        // Kept on the holder itself so createView can restore the shared view field to this row,
        // even if other rows were created in between.
        holder.rowView = v;
        return holder;
    }

    static View getView() {
        return view;
    }

    static CarTripViewHolder getHolder() {
        return holder;
    }

    private static class CarTripViewHolder extends TripViewWrapper {

        private final String tripStatus;

        public LinearLayout carLayout;
        public TextView sourceText;
        public TextView destText;
        public TextView viaText;
        public ImageView arrowImage;
        public ImageView rightArrowImage;
        public TextView descText;
        public RelativeLayout rootLayout;
        private View rowView;

        public CarTripViewHolder(AllTripsList trip, String tripStatus) {
            super(trip);
            this.tripStatus = tripStatus;
        }

        /**
         * Makes this holder and its own inflated view the current ones, fills them and returns
         * that view.
         */
        @Override
        public View createView() {
            super.createView();
            CarTripViewFactory.holder = this;
            CarTripViewFactory.view = rowView;

            CarTripViewFactory.getHolder().sourceText.setText(this.getTrip().getOrigin());

            CarTripViewFactory.getHolder().destText.setText(this.getTrip().getDestination());
            String startDateValue = this.getTrip().getStartDate();
            String endDateValue = this.getTrip().getEndDate();
            // Dates arrive as day/month/four-digit year and are shown as day, short month name, an
            // apostrophe and a two-digit year. The doubled quote is how SimpleDateFormat writes
            // one apostrophe.
            SimpleDateFormat originalDateFormat = new SimpleDateFormat(
                    "dd/MM/yyyy");
            SimpleDateFormat newDateFormat = new SimpleDateFormat(
                    "dd MMM ''yy");

            Date startDate = null;
            Date endDate = null;

            String pickupDate = "";
            String dateViaCity = "";

            // A failed parse keeps whatever was already set. A bad start date leaves both strings
            // empty, and a bad end date leaves only the end string empty.
            try {
                startDate = originalDateFormat.parse(startDateValue);
                endDate = originalDateFormat.parse(endDateValue);
                pickupDate = newDateFormat.format(startDate);
                dateViaCity = newDateFormat.format(endDate);

            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            // OneWay, Hourly and unrecognised types show only the pickup date. The branches below
            // may append the end date and a reference.
            String mDate = pickupDate;

            if (this.getTrip().isValid()) {
                CarTripViewFactory.getHolder().carLayout.setSelected(true);
            } else {
                CarTripViewFactory.getHolder().carLayout.setSelected(false);
            }

            // Trip type is matched ignoring case. With pickup text P and end text E, Multicity and
            // RoundTrip show "P | E". Any other type leaves the arrow and via line as inflated.
            if ("Multicity".equalsIgnoreCase(this.getTrip().getCarTripType())) {
                mDate = pickupDate + " | " + dateViaCity;
                CarTripViewFactory.getHolder().arrowImage.setVisibility(View.VISIBLE);
                CarTripViewFactory.getHolder().arrowImage.setImageResource(R.drawable.muti_city);

                if (CommonUtils.isNullOrEmpty(this.getTrip().getViaCities())) {
                    CarTripViewFactory.getHolder().viaText.setVisibility(View.GONE);
                } else {
                    CarTripViewFactory.getHolder().viaText.setVisibility(View.VISIBLE);

                    CarTripViewFactory.getHolder().viaText.setText("via " + this.getTrip().getViaCities());
                }

            } else if ("RoundTrip".equalsIgnoreCase(this.getTrip().getCarTripType())) {

                mDate = pickupDate + " | " + dateViaCity;
                CarTripViewFactory.getHolder().arrowImage.setVisibility(View.VISIBLE);
                CarTripViewFactory.getHolder().arrowImage.setImageResource(R.drawable.round_trip_arrow);
                CarTripViewFactory.getHolder().viaText.setVisibility(View.GONE);

            } else if ("OneWay".equalsIgnoreCase(this.getTrip().getCarTripType())) {

                CarTripViewFactory.getHolder().arrowImage.setVisibility(View.VISIBLE);
                CarTripViewFactory.getHolder().arrowImage.setImageResource(R.drawable.one_way_arrow);
                CarTripViewFactory.getHolder().viaText.setVisibility(View.GONE);

            } else if ("Hourly".equalsIgnoreCase(this.getTrip().getCarTripType())) {

                // Hourly trips hide the arrow and reuse the via line for the rental package. The
                // source text set earlier is overwritten with an hourly marker.
                CarTripViewFactory.getHolder().arrowImage.setVisibility(View.GONE);
                CarTripViewFactory.getHolder().viaText.setVisibility(View.VISIBLE);
                CarTripViewFactory.getHolder().viaText.setText("Package: " + this.getTrip().getRentalPackage());
                CarTripViewFactory.getHolder().sourceText.setText(this.getTrip().getOrigin() + "(Hourly)");
            }

            // A null status skips both branches, so the right arrow stays as inflated.
            if (tripStatus != null && (tripStatus.equalsIgnoreCase("Completed") || tripStatus.equalsIgnoreCase("Upcoming"))) {
                CarTripViewFactory.getHolder().rightArrowImage.setVisibility(View.GONE);

            } else if (tripStatus != null && tripStatus.equalsIgnoreCase("Cancelled")) {
                // The PNR is preferred, and the reference number is used only when the PNR is null
                // or empty. For example, a cancelled round trip with PNR X shows "P | E | Ref# X".
                if (CommonUtils.isNullOrEmpty(this.getTrip().getPnr())) {
                    mDate = mDate + " | " + "Ref# " + this.getTrip().getReferenceNo().trim();
                } else {
                    mDate = mDate + " | " + "Ref# " + this.getTrip().getPnr().trim();
                }

                CarTripViewFactory.getHolder().rightArrowImage.setVisibility(View.GONE);
            }

            // Only a non-null status other than Cancelled enables the row; a null status disables
            // it.
            if (tripStatus != null && !tripStatus.equalsIgnoreCase("Cancelled"))
                CarTripViewFactory.getHolder().carLayout.setEnabled(true);
            else
                CarTripViewFactory.getHolder().carLayout.setEnabled(false);

            // Written last because the type and status branches both extend the date text.
            CarTripViewFactory.getHolder().descText.setText(mDate);

            return getView();
        }
    }
}
