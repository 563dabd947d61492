/*
 * Sorts the cells of a seat map into display categories and maps each category to a drawable.
 * getSeatCategory first matches the seat's sc code against fixed codes for special cells. It then
 * classifies ordinary seats by availability, price and the first price range, with separate
 * economy and business results. getCorrectSeatImage turns the returned string into a resource id.
 * The category strings link the two methods, so a new category needs a case in both.
 */
package com.zalritro.flights.utils;

import android.content.Context;

import com.zalritro.flights.R;
import com.zalritro.flights.domains.Rseat;
import com.zalritro.flights.domains.SeatRange;

import java.util.ArrayList;

public class FlightSeatImageCategory {
	
	public static final String EXIT_SEATS = "E";
	public static final String FC = "fc";
	public static final String LA = "lavatory";
	public static final String FREESEAT = "free";
	public static final String NOSEAT = "noseat";
	public static final String UNAVAILABLE = "unavailable";
	public static final String BAR = "bar";
	
	public static final String PAIDHIGHER_BUSINESS = "paidhigher_business";
	public static final String PAIDLOWER_BUSINESS = "paidlower_business";
	public static final String UNAVAILABLE_BUSINESS = "unavailable_business";
	public static final String FREESEAT_BUSINESS = "freeseat_business";
	public static final String PAIDLOWER = "paidlower_economy";
	public static final String PAIDHIGHER = "paidhigher_economy";
	public static final String ECONOMY_CABIN = "Economy";
	public static final String BUSINESS_CABIN = "business"; 
	Context mContext;
	/**
	 * One shared instance is made on the first getInstance call. The Context given then is kept,
	 * and contexts passed on later calls are ignored.
	 */
	static FlightSeatImageCategory flightSeatImageCategory;
	private FlightSeatImageCategory(Context context) {
		mContext = context;
	}

	public static FlightSeatImageCategory getInstance(Context context) {
		if (flightSeatImageCategory == null) {
			flightSeatImageCategory = new FlightSeatImageCategory(context);
		}
		return (flightSeatImageCategory);
	}

	/**
	 * Returns a new one-element array on each call, so a caller can change it without affecting
	 * other callers.
	 */
	public static String[] getNoRowCharacteristic() {

		String[] delims = { "Z"	};
		return delims;
	}

	/**
	 * Any sc code not listed falls through to the price rules. A null sc throws
	 * NullPointerException at the first comparison.
	 */
	public static String getSeatCategory(Rseat rSeat, String cabinClass, ArrayList<SeatRange> seatRangeArrayList) {
		if (rSeat.getSc().equals("FC")) {
			return FC;
		} else if (rSeat.getSc().equals("LA")) {
			return LA;
		} else if (rSeat.getSc().equals("8")) {
			return NOSEAT;
		} else if (rSeat.getSc().equals("701")) {
			return NOSEAT;
		} else if (rSeat.getSc().equals("AR")) {
			return NOSEAT;
		} else if (rSeat.getSc().equals("CL")) {
			return NOSEAT;
		} else if (rSeat.getSc().equals("D")) {
			return NOSEAT;
		} else if (rSeat.getSc().equals("EX")) {
			return NOSEAT;
		} else if (rSeat.getSc().equals("GN")) {
			return NOSEAT;
		} else if (rSeat.getSc().equals("KN")) {
			return NOSEAT;
		} else if (rSeat.getSc().equals("LG")) {
			return NOSEAT;
		} else if (rSeat.getSc().equals("SO")) {
			return NOSEAT;
		} else if (rSeat.getSc().equals("ST")) {
			return NOSEAT;
		} else if (rSeat.getSc().equals("TA")) {
			return NOSEAT;
		}else if (rSeat.getSc().equals("BA")) {
			return BAR;
		} else {
			int sizeOfRange=0;
			if(seatRangeArrayList != null)
				sizeOfRange = seatRangeArrayList.size();
			// The price is truncated to an int, so 99.9 compares as 99.
			int price = rSeat.getPrice().intValue();
			// Unavailability wins over price, and a zero price means free. Any cabin name other
			// than exactly "Economy" gets the business variants.
			if (!rSeat.getAvl())
			{
				return cabinClass.equals(ECONOMY_CABIN) ? UNAVAILABLE : UNAVAILABLE_BUSINESS;
			}
			else if (price == 0)
			{
				return cabinClass.equals(ECONOMY_CABIN)  ? FREESEAT : FREESEAT_BUSINESS;
			}
			else if (seatRangeArrayList != null && sizeOfRange > 0 && price >= seatRangeArrayList.get(0).getLower()
					&& price <= seatRangeArrayList.get(0).getUpper()
					&& seatRangeArrayList.get(0).getLower() != 0 && seatRangeArrayList.get(0).getLower() != -1
					) {
				// Only the first range is checked, and only when its lower bound is neither 0 nor
				// -1. Example: an available economy seat at 450 with a first range of 300 to 600
				// is paidlower_economy. A seat at 700, or at any price when the range starts at 0,
				// is paidhigher_economy.
				return cabinClass.equals(ECONOMY_CABIN) ? PAIDLOWER : PAIDLOWER_BUSINESS;
			} else {
				return cabinClass.equals(ECONOMY_CABIN)? PAIDHIGHER : PAIDHIGHER_BUSINESS;
			}

		}
	}

	public int getCorrectSeatImage(String typeOfSeat, boolean isSelected) {
		
		// A null typeOfSeat throws NullPointerException at this switch. Any string without a case
		// gets the generic seat_free drawable.
		switch(typeOfSeat) {
		case EXIT_SEATS:
			return R.drawable.exit_row_seats_selection;
		case FC:
			return R.drawable.seatfc;
		case LA:
			return R.drawable.lavatory_big;
		case NOSEAT:
			// No-seat cells get a transparent colour, so nothing visible is drawn for them.
			return android.R.color.transparent;
		case UNAVAILABLE:
			return R.drawable.seat_unavailable;
		case BAR:
			return R.drawable.drinks;
		case UNAVAILABLE_BUSINESS:
			return R.drawable.business_seat_unavailable;
		case PAIDLOWER:
			return R.drawable.seatlowereconomy;
		case FREESEAT_BUSINESS:
			return R.drawable.seatfreebusiness;
		case PAIDHIGHER:
			return R.drawable.seathighereconomy;
		case PAIDLOWER_BUSINESS:
			return R.drawable.seatlowerbusiness;
		case PAIDHIGHER_BUSINESS:
			return R.drawable.seathigherbusiness;
		case FREESEAT:
			return R.drawable.seatfreeeconomy;
		default:
			return R.drawable.seat_free;
		}
	}
}
