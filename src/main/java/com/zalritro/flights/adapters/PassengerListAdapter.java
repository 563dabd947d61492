package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.flights.R;
import com.zalritro.login.domains.PaxDetails;

/**
 * This class is responsible to inflate the list of passengers.
 */
public class PassengerListAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private int adultCount = 0;

	private int childCount = 0;

	private int infantCount = 0;

	private int totalCount = 0;

	private PaxDetails[] passengers;

	private Context context;
	private int[] counts;

	/**
	 * This constructor initializes passenger counts
	 * 
	 * @param context
	 * @param counts adult, child and infant counts
	 * @param passengers
	 */
	public PassengerListAdapter(Context context, int[] counts, PaxDetails[] passengers) {
		this.context = context;
		this.counts = counts;
		inflater = LayoutInflater.from(context);
		// counts needs at least three entries, read in the order adult, child and infant. Any
		// further entries are ignored.
		this.adultCount = counts[0];
		this.childCount = counts[1];
		this.infantCount = counts[2];
		this.passengers = passengers;
		// The total is fixed here, so changes to counts made later do not change the row count.
		totalCount = adultCount + childCount + infantCount;
	}

	/**
	 * Rows are grouped in blocks: adults first, then children, then infants. Numbering restarts in
	 * each block, and a type with only one passenger gets no number. For counts {2,1,2}, positions
	 * 0 to 4 read Adult 1, Adult 2, Child, Infant 1, Infant 2.
	 */
	public void bindPassengerLabel(PassengerViewHolder holder, int position) {
		if (position < adultCount) {
			if (adultCount == 1) {
				holder.nameView.setText("Adult");
			} else {
				holder.nameView.setText("Adult " + (position + 1));
			}
		} else if (position < adultCount + childCount) {
			if (childCount == 1) {
				holder.nameView.setText("Child");
			} else {
				holder.nameView.setText("Child " + (position + 1 - adultCount));
			}
		} else if (position < adultCount + childCount + infantCount) {
			if (infantCount == 1) {
				holder.nameView.setText("Infant");
			} else {
				holder.nameView.setText("Infant " + (position + 1 - adultCount - childCount));
			}

		}
	}

	/**
	 * This method inflates the view of each passenger.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		PassengerViewHolder passengerViewHolder;
		if (convertView == null) {
			passengerViewHolder = new PassengerViewHolder();
			convertView = inflater.inflate(R.layout.passengerlist_group_layout, null);
			passengerViewHolder.nameView = (TextView) convertView.findViewById(R.id.passenger_heading_textView);
			convertView.setTag(passengerViewHolder);
		} else {
			passengerViewHolder = (PassengerViewHolder) convertView.getTag();
		}
		try {
			// Without passenger details, every row shows only its type label.
			if (passengers == null) {
				bindPassengerLabel(passengerViewHolder, position);
			} else {
				// The passengers array is indexed by row position. An index outside it throws, and
				// the catch below only logs the error.
				if (passengers[position] != null) {
					PaxDetails passengerDetails = passengers[position];

                    // A name is shown only when a title is present. Without a title the row falls
                    // back to its type label, even if names are set.
                    if (passengerDetails.getTitle() != null) {
                        passengerViewHolder.nameView.setText(passengerDetails.getTitle() + ". " + passengerDetails.getFirstName()
                                + " " + passengerDetails.getLastName());
                    } else {
                        bindPassengerLabel(passengerViewHolder, position);
                    }
                } else {
					bindPassengerLabel(passengerViewHolder, position);
				}
			}
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
		return convertView;
	}

	/**
	 * This holder is used to keep the view of one passenger list item
	 */
	class PassengerViewHolder {
		TextView nameView;
	}

	/**
	 * This method returns the count of flight passengers by summing adults, childs and infants
	 * 
	 * @return int count of passengers
	 */
	@Override
	public int getCount() {
		return totalCount;
	}

	/**
	 * This method returns the null value in case of item at any index in list. This is a dummy method.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * This method returns 0 as the id of any list item view. This is a dummy method.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

}
