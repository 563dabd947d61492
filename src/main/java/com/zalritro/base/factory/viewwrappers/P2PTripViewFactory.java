/*
 * Builds the list row for one point-to-point trip. createP2PView inflates the row, stores its
 * widgets in a new holder, tags the row with it and records both in class-wide fields. createView
 * then fills the widgets of the holder held in those fields and returns that row.
 */
package com.zalritro.base.factory.viewwrappers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.base.R;
import com.zalritro.wearappcommon.domain.AllTripsList;

import java.util.Date;

public class P2PTripViewFactory {

    private static View view;

    private static P2PTripViewHolder holder;

    public static TripViewWrapper createP2PView(View convertView, LayoutInflater layoutInflater, AllTripsList tripList) {
        holder = new P2PTripViewHolder(tripList);
        View v = layoutInflater.inflate(R.layout.alltrips_p2p_listitem, null);
        holder.vehicleClassLabel = (TextView) v
                .findViewById(R.id.vehicleClassText);
        holder.tripTimeLabel = (TextView) v
                .findViewById(R.id.tripTimeText);
        holder.referenceLabel = (TextView) v
                .findViewById(R.id.referenceNumberText);

        holder.iconImage = (ImageView) v
                .findViewById(R.id.car_icon);

        v.setTag(holder);

        view = v;
        return holder;
    }

    static View getView() {
        return view;
    }

    static P2PTripViewHolder getHolder() {
        return holder;
    }

    private static class P2PTripViewHolder extends TripViewWrapper {
        public TextView vehicleClassLabel;
        public TextView tripTimeLabel;
        public TextView referenceLabel;
        public ImageView iconImage;

        @Override
        public View createView() {
            super.createView();
            // The two flags are checked independently. When both are true the cab icon wins
            // because it is set last; when neither is true the icon stays as inflated.
            if (this.getTrip().isAutoCategory())
                P2PTripViewFactory.getHolder().iconImage.setImageResource(R.drawable.home_auto_icon);
            if (this.getTrip().isP2PCab()) {
                P2PTripViewFactory.getHolder().iconImage.setImageResource(R.drawable.home_ic_carbig);
            }
            P2PTripViewFactory.getHolder().vehicleClassLabel.setText(this.getTrip().getCategory());
            // Departure time is read as milliseconds since the epoch. It is formatted with the
            // base class pattern: month abbreviation, day, then twelve-hour time.
            P2PTripViewFactory.getHolder().tripTimeLabel.setText(this.dateFormat.format(new Date(this.getTrip().getDeptTime())));
            P2PTripViewFactory.getHolder().referenceLabel.setText("Ref# : " + this.getTrip().getPnr());
            return getView();
        }

        public P2PTripViewHolder(AllTripsList trip) {
            super(trip);
        }
    }
}
