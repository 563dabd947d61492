/*
 * Carries a hotel search or booking request between Android components as a Parcelable: dates,
 * location, room count, per-room entries, star rating and a pay-per-use flag. The Context
 * constructor fills in defaults: check-in two days from now, check-out two days after that, the
 * default location from LocationInfo, and one room backed by one RoomData entry. writeToParcel and
 * the private Parcel constructor have to handle the fields in the same order. Setters clamp an
 * empty room list or a zero room count back to these defaults.
 */
package com.zalritro.appcommons.domains;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalritro.appcommons.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HotelBookingRequestObject implements Parcelable {
	/**
	 * Room count used whenever zero is supplied, both by setRoomsCount and when reading a parcel.
	 */
	public static final int DEFAULT_NO_ROOMS = 1;
	private Date checkInDate;
	private long inTime;
	private Date checkOutDate;
	private long outTime;
	private LocationInfo locationInfo;
	private int roomsCount;
	private ArrayList<RoomData> roomDetailList;
	private int starRating;
	private boolean isPayPerUse;
	/**
	 * Added twice in the constructor, once from today to check-in and again from check-in to
	 * check-out. Built on the 10th, a request gets check-in on the 12th and check-out on the 14th.
	 */
	public static final int DIFF_BTW_CHECKIN_CHECKOUT = 2;

	public HotelBookingRequestObject(Context context) {
		super();
		Calendar calendar = Calendar.getInstance(Locale.US);
		// The same Calendar is advanced in place, so the second add below builds on this date.
		// These defaults are not passed through CommonUtils.setMidnight, so they keep the current
		// time of day.
		calendar.add(Calendar.DATE, DIFF_BTW_CHECKIN_CHECKOUT);
		this.checkInDate = calendar.getTime();
		calendar.add(Calendar.DATE, DIFF_BTW_CHECKIN_CHECKOUT);
		this.checkOutDate = calendar.getTime();
		setDefaultLocationInfo(context);
		setDefaultRoomDetailList();
		roomsCount = DEFAULT_NO_ROOMS;
		isPayPerUse = false;
	}

	private void setDefaultRoomDetailList() {
		roomDetailList = new ArrayList<RoomData>();
		// A single entry, so a new request has one room in both roomsCount and roomDetailList.
		roomDetailList.add(new RoomData(1, 1, 0));
	}

	public static final Parcelable.Creator<HotelBookingRequestObject> CREATOR = new Parcelable.Creator<HotelBookingRequestObject>() {
		@Override
		public HotelBookingRequestObject createFromParcel(Parcel source) {
			return new HotelBookingRequestObject(source);
		}

		@Override
		public HotelBookingRequestObject[] newArray(int size) {
			return new HotelBookingRequestObject[size];
		}
	};

	public void setRoomDetailList(ArrayList<RoomData> detailList) {
		// A null or empty list is replaced by the one-entry default, so this setter never leaves
		// the list null or empty. A non-empty list is stored by reference, not copied.
		if (detailList == null || detailList.size() == 0) {
			setDefaultRoomDetailList();
		} else {
			this.roomDetailList = detailList;
		}
	}


	/**
	 * The read order in the Parcel constructor must match this write order. The dates go as
	 * Serializable, the rooms as a typed RoomData list, and the boolean as the byte 1 or 0.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeSerializable(checkInDate);
		parcel.writeSerializable(checkOutDate);
		parcel.writeParcelable(locationInfo, flags);
		parcel.writeInt(roomsCount);
		parcel.writeTypedList(roomDetailList);
		parcel.writeInt(starRating);
		parcel.writeByte((byte) (isPayPerUse ? 1 : 0));
	}

	/**
	 * private constructor used for parcelable
	 * 
	 * @param parcelData
	 */
	private HotelBookingRequestObject(Parcel parcelData) {
		checkInDate = (Date) parcelData.readSerializable();
		checkOutDate = (Date) parcelData.readSerializable();
		locationInfo = (LocationInfo) parcelData.readParcelable(LocationInfo.class.getClassLoader());
		int parceledRoomsCount = parcelData.readInt();
		// A parceled count of zero becomes 1, the same rule setRoomsCount applies.
		roomsCount = parceledRoomsCount == 0 ? 1 : parceledRoomsCount;
		roomDetailList = parcelData.createTypedArrayList(RoomData.CREATOR);
		starRating = parcelData.readInt();
		// Only the byte 1 maps to true, which is exactly what writeToParcel writes for true.
		this.isPayPerUse = parcelData.readByte() == 1;

	}

	

	private void setDefaultLocationInfo(Context context) {
		locationInfo = LocationInfo.getDefaultLocation(context);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Date getCheckInDate() {
		return checkInDate;
	}

	public long getCheckInTime() {
		return inTime;
	}

	public Date getCheckOutDate() {
		return checkOutDate;
	}

	public long getCheckOutTime() {
		return outTime;
	}

	public LocationInfo getLocationInfo() {
		return locationInfo;
	}

	public ArrayList<RoomData> getRoomDetailList() {
		return roomDetailList;
	}

	public int getRoomsCount() {
		return roomsCount;
	}

	public int getStarRating() {
		return starRating;
	}

	public boolean isPayPerUse() {
		return isPayPerUse;
	}

	public void setCheckInDate(Date checkInDate) {
		// The date is normalised through CommonUtils.setMidnight before it is stored. The
		// check-out setter does the same.
		this.checkInDate = CommonUtils.setMidnight(checkInDate);
	}

	public void setCheckInTime(long inTime) {
		this.inTime = inTime;
	}

	public void setCheckOutDate(Date checkOutDate) {
		this.checkOutDate = CommonUtils.setMidnight(checkOutDate);
	}

	public void setCheckOutTime(long outTime) {
		this.outTime = outTime;
	}

	public void setLocationInfo(LocationInfo locationInfo) {
		this.locationInfo = locationInfo;
	}

	public void setPayPerUse(boolean isPayPerUse) {
		this.isPayPerUse = isPayPerUse;
	}

	public void setRoomsCount(int roomsCount) {
		// Only zero is replaced by DEFAULT_NO_ROOMS. Negative values are stored as given.
		if (roomsCount == 0) {
			roomsCount = DEFAULT_NO_ROOMS;
		}
		this.roomsCount = roomsCount;
	}

	public void setStarRating(int starRating) {
		this.starRating = starRating;
	}

}
