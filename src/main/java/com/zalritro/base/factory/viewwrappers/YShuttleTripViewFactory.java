/*
 * Builds the list row for one yShuttle trip. createYShuttleView inflates the shuttle row layout,
 * stores its widgets in a new holder tagged onto the row, and records both in class-wide fields.
 * createView then fills the widgets of whichever holder those fields hold. The ride type chooses
 * between a pass row showing its validity text and a single-ride row showing its start date. Both
 * end with the PNR.
 */
package com.zalritro.base.factory.viewwrappers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.base.R;
import com.zalritro.wearappcommon.domain.AllTripsList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YShuttleTripViewFactory {

	private static View view;

	private static YShuttleTripViewHolder holder;

	public static TripViewWrapper createYShuttleView(View convertView, LayoutInflater layoutInflater, AllTripsList tripList, String tripStatus) {
		holder = new YShuttleTripViewHolder(tripList);
		View v = layoutInflater.inflate(R.layout.alltrips_shuttle_listitem, null);
		holder.titleLabel = (TextView) v
				.findViewById(R.id.titleText);
		holder.validityLabel = (TextView) v
				.findViewById(R.id.validityText);
		holder.referenceLabel = (TextView) v
				.findViewById(R.id.referenceNumberText);
		holder.iconImage = (ImageView) v.findViewById(R.id.icon);

		v.setTag(holder);

		view = v;
		return holder;
	}

	static View getView() {
		return view;
	}

	static YShuttleTripViewHolder getHolder() {
		return holder;
	}

	private static class YShuttleTripViewHolder extends TripViewWrapper {
		public TextView titleLabel;
		public TextView validityLabel;
		public TextView referenceLabel;
		public ImageView iconImage;

		public YShuttleTripViewHolder(AllTripsList trip) {
			super(trip);
		}

		@Override
		public View createView() {
			YShuttleTripViewFactory.getHolder().iconImage.setImageResource(R.drawable.home_shuttle_icon);

			// The ride type is lower-cased first, so "pass" matches in any case. A null ride type
			// falls to the single-ride branch.
			if (this.getTrip().getRideType() != null
					&& this.getTrip().getRideType().toLowerCase().equals("pass")) {
				YShuttleTripViewFactory.getHolder().titleLabel.setText("yShuttle Pass");
				YShuttleTripViewFactory.getHolder().validityLabel.setText(this.getTrip().getRideValidity());
			} else {
				YShuttleTripViewFactory.getHolder().titleLabel.setText("yShuttle");
				SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
				SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM ''yy");

				Date startDate = null;
				String start = "";

				// Reformats day/month/four-digit year into day, short month, apostrophe and
				// two-digit year. On a parse failure the start date string is shown as received.
				try {
					startDate = originalFormat.parse(this.getTrip().getStartDate());
					start = targetFormat.format(startDate);
					YShuttleTripViewFactory.getHolder().validityLabel.setText(start);

				} catch (ParseException e) {
					YShuttleTripViewFactory.getHolder().validityLabel.setText(this.getTrip().getStartDate());
					DebugLog.error(e.getMessage());
				}
			}

			// Set after both branches, so pass and single-ride rows show the PNR the same way.
			YShuttleTripViewFactory.getHolder().referenceLabel.setText("Ref # :" + this.getTrip().getPnr());

			return getView();
		}
	}
}
