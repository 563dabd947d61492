/*
 * Builds the list row for one self-drive cab trip. createSelfDriveCabView inflates the shuttle row
 * layout, keeps its widgets in a new holder tagged onto the row, and records both in class-wide
 * fields. createView later fills the widgets of whichever holder those fields hold. The row shows
 * a fixed title and car icon, the provider name with the start date, and the PNR.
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

public class SelfDriveCabTripViewFactory {

	private static View view;

	private static SelfDriveCabTripViewHolder holder;

	public static TripViewWrapper createSelfDriveCabView(View convertView, LayoutInflater layoutInflater, AllTripsList tripList, String tripStatus) {
		holder = new SelfDriveCabTripViewHolder(tripList);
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

	static SelfDriveCabTripViewHolder getHolder() {
		return holder;
	}

	private static class SelfDriveCabTripViewHolder extends TripViewWrapper {
		public TextView titleLabel;
		public TextView validityLabel;
		public TextView referenceLabel;
		public ImageView iconImage;

		public SelfDriveCabTripViewHolder(AllTripsList trip) {
			super(trip);
		}

		@Override
		public View createView() {
			// Title and icon are fixed, since this layout is shared with shuttle rows and only the
			// text and icon set here tell them apart.
			SelfDriveCabTripViewFactory.getHolder().iconImage.setImageResource(R.drawable.home_ic_carbig);
			SelfDriveCabTripViewFactory.getHolder().titleLabel.setText("Self Drive Cab");
			SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
			SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM ''yy");

			Date startDate = null;
			String start = "";

			// The start date is reformatted from day/month/four-digit year to day, short month,
			// apostrophe and two-digit year. If it cannot be parsed, the raw string follows the
			// provider name instead, so the label is set on both paths.
			try {
				startDate = originalFormat.parse(this.getTrip().getStartDate());
				start = targetFormat.format(startDate);
				SelfDriveCabTripViewFactory.getHolder().validityLabel.setText(
						this.getTrip().getCarProviderName() + " | "
								+ start);

			} catch (ParseException e) {
				SelfDriveCabTripViewFactory.getHolder().validityLabel.setText(
						this.getTrip().getCarProviderName() + " | "
								+ this.getTrip().getStartDate());
				DebugLog.error(e.getMessage());
			}

			SelfDriveCabTripViewFactory.getHolder().referenceLabel.setText("Ref # :" + this.getTrip().getPnr());

			return getView();
		}
	}
}
