/*
 * Turns a list of passenger details into list rows showing title, first name and last name,
 * reusing inflated rows through a view holder kept in each row's tag.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalritro.hotels.R;
import com.zalritro.login.domains.PaxDetails;

import java.util.List;

public class PassengerListAdapter extends ArrayAdapter<PaxDetails> {

	private final String className = getClass().getName();

	public static class PassengerViewHolder {
		public TextView headingText;

	}

	private Context context;

	public PassengerListAdapter(Context context, List<PaxDetails> passengerlist) {
		super(context, android.R.id.list, passengerlist);
		this.context = context;

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		PassengerViewHolder viewHolder;
		// A recycled row already carries its holder in its tag, so only a new row is inflated and
		// searched for its text view.
		if (view == null) {
			viewHolder = new PassengerViewHolder();
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.passengerlist_group_layout, null);
			viewHolder.headingText = (TextView) view.findViewById(R.id.passenger_heading_textView);
			view.setTag(viewHolder);
		} else {
			viewHolder = (PassengerViewHolder) view.getTag();
		}

		PaxDetails passengerInfoData = getItem(position);
		// String concatenation renders any missing name part as the text null.
		viewHolder.headingText.setText(passengerInfoData.getTitle() + " "
				+ passengerInfoData.getFirstName() + " "
				+ passengerInfoData.getLastName());
		return view;
	}
}
