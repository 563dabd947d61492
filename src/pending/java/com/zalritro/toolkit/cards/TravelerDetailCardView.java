/*
 * Builds a traveller card by inflating one layout, setting its title, and adding one TravelerView
 * per traveller to its traveller frame. The constructors differ in input: passenger confirmations,
 * bus travellers, a single room user titled "Lead Guest", or car travellers. Each path runs an
 * initView overload that inflates the layout, fills it and then attaches it. Exceptions while
 * filling are caught, so a failure leaves the rows added up to that point.
 */
package com.zalritro.toolkit.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.domains.PassengerConfirmationDetails;
import com.zalritro.appcommons.domains.RoomUser;
import com.zalritro.toolkit.R;
import com.zalritro.toolkit.domains.BusTravellerDetails;
import com.zalritro.toolkit.domains.cars.CarTraveller;

import java.util.ArrayList;
import java.util.List;

public class TravelerDetailCardView extends FrameLayout {

	private Context mContext;
	private ViewGroup card;
	private LinearLayout travelerFrame;
	private TextView titleText;
	private ArrayList<PassengerConfirmationDetails> mPassenngerList;
	private boolean isFromMyBooking;

	public TravelerDetailCardView(final Context context, ArrayList<PassengerConfirmationDetails> mPassenngerList, boolean isFromMyBooking) {
		super(context);
		mContext = context;
		this.isFromMyBooking = isFromMyBooking;
		// Overload resolution picks the ArrayList version of initView here, because the List
		// version accepts only bus travellers.
		initView(mPassenngerList);
	}

	public TravelerDetailCardView(Context context, List<BusTravellerDetails> list, boolean isFromMyBooking) {
		super(context);
		mContext = context;
		this.isFromMyBooking = isFromMyBooking;
		initView(list);

	}

	public TravelerDetailCardView(Context context, RoomUser roomUser, boolean isFromMyBooking) {
		super(context);
		mContext = context;
		this.isFromMyBooking = isFromMyBooking;
		initView(roomUser);
	}

	public TravelerDetailCardView(Context context, List<CarTraveller> carTravellers) {
		super(context);
		mContext = context;
		// Car travellers are always shown with the my-booking flag set to true.
		isFromMyBooking = true;
		initCarView(carTravellers);
	}

	/**
	 * The card is attached after the try block, so it is added even if filling it throws.
	 */
	private void initCarView(List<CarTraveller> carTravellers) {
		card = (ViewGroup) inflate(mContext, R.layout.card_traveller_details, null);
		try {
			configureCarView(card, carTravellers);
		} catch (Exception e) {
		}
		addView(card);
	}

	private void initView(List<BusTravellerDetails> list) {
		card = (ViewGroup) inflate(mContext, R.layout.card_traveller_details, null);
		try {
			configureView(card, list);
		} catch (Exception e) {
		}
		addView(card);
	}

	/**
	 * A null list makes the for-each throw, and the inner catch prints it, which leaves a card
	 * with only its title.
	 */
	private void configureCarView(View card, List<CarTraveller> carTravellers) {
		TravellerCardViewWrapper travellerCardViewWrapper = new TravellerCardViewWrapper();
		travellerCardViewWrapper.cardTitle = (TextView) card.findViewById(R.id.card_title);
		travellerCardViewWrapper.travellerFrame = (LinearLayout) card.findViewById(R.id.card_traveler_frame);
		travellerCardViewWrapper.cardTitle.setText("Traveller Details");
		try {
			for (CarTraveller traveller : carTravellers) {
				travellerCardViewWrapper.travellerFrame.addView(new TravelerView(mContext, traveller, isFromMyBooking));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void configureView(View card, List<BusTravellerDetails> list) {
		TravellerCardViewWrapper travellerCardViewWrapper = new TravellerCardViewWrapper();
		travellerCardViewWrapper.cardTitle = (TextView) card.findViewById(R.id.card_title);
		travellerCardViewWrapper.travellerFrame = (LinearLayout) card.findViewById(R.id.card_traveler_frame);
		travellerCardViewWrapper.cardTitle.setText("Traveller Details");
		try {
			for (BusTravellerDetails traveler : list) {
				travellerCardViewWrapper.travellerFrame.addView(new TravelerView(mContext, traveler, isFromMyBooking));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView(RoomUser roomUser) {
		card = (ViewGroup) inflate(mContext, R.layout.card_traveller_details, null);
		try {
			// This overload finds its views through the card field instead of a parameter, so the
			// field must be assigned before the call, as the line above does.
			configureView(roomUser);
		} catch (Exception e) {
		}
		addView(card);
	}

	private void configureView(RoomUser roomUser) {
		TravellerCardViewWrapper travellerCardViewWrapper = new TravellerCardViewWrapper();
		travellerCardViewWrapper.travellerFrame = (LinearLayout) card.findViewById(R.id.card_traveler_frame);
		travellerCardViewWrapper.cardTitle = (TextView) card.findViewById(R.id.card_title);
		travellerCardViewWrapper.cardTitle.setText("Lead Guest");

		try {
			travellerCardViewWrapper.travellerFrame.addView(new TravelerView(mContext, roomUser, isFromMyBooking));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView(ArrayList<PassengerConfirmationDetails> mPassenngerList) {
		// Stored in the field because initWrapperView iterates the field, so it must be set before
		// that call.
		this.mPassenngerList = mPassenngerList;
		card = (ViewGroup) inflate(mContext, R.layout.card_traveller_details, null);

		initWrapperView(card);
		addView(card);
	}

	private void initWrapperView(View card) {
		TravellerCardViewWrapper travellerCardViewWrapper = new TravellerCardViewWrapper();
		travellerCardViewWrapper.cardTitle = (TextView) card.findViewById(R.id.card_title);
		travellerCardViewWrapper.travellerFrame = (LinearLayout) card.findViewById(R.id.card_traveler_frame);
		travellerCardViewWrapper.cardTitle.setText("Traveller Details");

		try {
			for (PassengerConfirmationDetails passengerConfirmationDetails : mPassenngerList) {
				travellerCardViewWrapper.travellerFrame.addView(new TravelerView(mContext, passengerConfirmationDetails, isFromMyBooking));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A new holder is created for each configure call, and it is not kept after that call returns.
	 */
	private static class TravellerCardViewWrapper {
		public TextView cardTitle;
		public LinearLayout travellerFrame;
	}
}
