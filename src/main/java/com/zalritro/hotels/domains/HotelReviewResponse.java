/*
 * Holds the hotel review reply that Gson decodes from JSON through the annotated keys, and carries
 * it between Android components as a Parcelable. The private Parcel constructor is reached only
 * through CREATOR and reads the fields in the order writeToParcel writes them: status, pageId,
 * hotelReview, super_pnr, errorMessage.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HotelReviewResponse implements Parcelable {

	@SerializedName("status")
	private String status;
	@SerializedName("pageId")
	private String pageId;
	@SerializedName("errorMessage")
	private String errorMessage;
	@SerializedName("hotelReview")
	private HotelReview hotelReview;
	@SerializedName("super_pnr")
	private String super_pnr;

	public String getSuper_pnr() {
		return super_pnr;
	}

	public void setSuper_pnr(String super_pnr) {
		this.super_pnr = super_pnr;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public HotelReview getHotelReview() {
		return hotelReview;
	}

	

	public String getPageId() {
		return pageId;
	}



	public String getStatus() {
		return status;
	}

	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setHotelReview(HotelReview hotelReview) {
		this.hotelReview = hotelReview;
	}

	

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}



	public void setStatus(String status) {
		this.status = status;
	}



	@Override
	public String toString() {
		// Leaves out hotelReview and super_pnr, so log output shows only the status, page id and
		// error text.
		return "HotelReviewResponse [status=" + status + ", pageId=" + pageId + ", errorMessage=" + errorMessage + "]";
	}

	/**
	 * Parcel reads are positional. Swapping two lines here without the same swap in writeToParcel
	 * gives each field another field's value. The nested review is read with its own class loader
	 * so the Parcel can build it.
	 */
	private HotelReviewResponse(Parcel in) {

		status = in.readString();
		pageId = in.readString();
		hotelReview = in.readParcelable(HotelReview.class.getClassLoader());
		super_pnr = in.readString();
		errorMessage = in.readString();

	}

	public static final Parcelable.Creator<HotelReviewResponse> CREATOR = new Parcelable.Creator<HotelReviewResponse>() {
		public HotelReviewResponse createFromParcel(Parcel in) {
			return new HotelReviewResponse(in);
		}

		public HotelReviewResponse[] newArray(int size) {
			return new HotelReviewResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(status);
		dest.writeString(pageId);
		// The caller's flags are passed on to the nested review's own writeToParcel.
		dest.writeParcelable(hotelReview, flags);
		dest.writeString(super_pnr);
		dest.writeString(errorMessage);

	}
}
