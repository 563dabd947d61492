/*
 * Holds one offer record that Gson fills from the JSON keys named in each SerializedName, and lets
 * it pass between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two must always be changed together. Nullable numbers carry a leading presence byte and
 * the Boolean carries a three-way byte, so a null survives the round trip instead of turning into
 * zero or false.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Offer implements Parcelable {

	@SerializedName("promo_code")
	private String promoCode;
	@SerializedName("id_module")
	private Integer idModule;
	@SerializedName("img_offer_listing")
	private String imgOfferListing;
	@SerializedName("is_external")
	private Boolean isExternal;
	@SerializedName("sub_title")
	private String subTitle;
	@SerializedName("id_offer")
	private Integer idOffer;
	/**
	 * Boxed Double, so a missing JSON value stays null; the parcel keeps that null through its
	 * presence byte.
	 */
	@SerializedName("end_date")
	private Double endDate;
	@SerializedName("target_window")
	private String targetWindow;
	@SerializedName("title")
	private String title;
	@SerializedName("url_params")
	private String urlParams;
	@SerializedName("priority")
	private Integer priority;
	@SerializedName("landing_url")
	private String landingUrl;
	@SerializedName("update_date")
	private Double updateDate;
	@SerializedName("booking_engine")
	private String bookingEngine;

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public Integer getIdModule() {
		return idModule;
	}

	public void setIdModule(Integer idModule) {
		this.idModule = idModule;
	}

	public String getImgOfferListing() {
		return imgOfferListing;
	}

	public void setImgOfferListing(String imgOfferListing) {
		this.imgOfferListing = imgOfferListing;
	}

	public Boolean getIsExternal() {
		return isExternal;
	}

	public void setIsExternal(Boolean isExternal) {
		this.isExternal = isExternal;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public Integer getIdOffer() {
		return idOffer;
	}

	public void setIdOffer(Integer idOffer) {
		this.idOffer = idOffer;
	}

	public Double getEndDate() {
		return endDate;
	}

	public void setEndDate(Double endDate) {
		this.endDate = endDate;
	}

	public String getTargetWindow() {
		return targetWindow;
	}

	public void setTargetWindow(String targetWindow) {
		this.targetWindow = targetWindow;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrlParams() {
		return urlParams;
	}

	public void setUrlParams(String urlParams) {
		this.urlParams = urlParams;
	}

	public Integer getPriority() {
		return priority;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public String getLandingUrl() {
		return landingUrl;
	}

	public void setLandingUrl(String landingUrl) {
		this.landingUrl = landingUrl;
	}

	public Double getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Double updateDate) {
		this.updateDate = updateDate;
	}

	public String getBookingEngine() {
		return bookingEngine;
	}

	public void setBookingEngine(String bookingEngine) {
		this.bookingEngine = bookingEngine;
	}

	/**
	 * Leaves every field null; Gson can create the object this way and then set the fields from
	 * JSON.
	 */
	public Offer() {
	}

	/**
	 * Reads each value in exactly the order writeToParcel wrote it; if one read is added, removed
	 * or moved on only one side, every later read lands on the wrong bytes.
	 */
	protected Offer(Parcel in) {
		promoCode = in.readString();
		// A presence byte of 0 means the sender had null and no int follows, while any other value
		// means an int follows. For example, idModule 42 arrives as byte 1 and then 42.
		if (in.readByte() == 0) {
			idModule = null;
		} else {
			idModule = in.readInt();
		}
		imgOfferListing = in.readString();
		byte tmpIsExternal = in.readByte();
		// Byte 2 stands for null, 0 for false and any other value for true, matching the 2/1/0
		// bytes that writeToParcel writes.
		isExternal = tmpIsExternal == 2 ? null : tmpIsExternal != 0;
		subTitle = in.readString();
		if (in.readByte() == 0) {
			idOffer = null;
		} else {
			idOffer = in.readInt();
		}
		if (in.readByte() == 0) {
			endDate = null;
		} else {
			endDate = in.readDouble();
		}
		targetWindow = in.readString();
		title = in.readString();
		urlParams = in.readString();
		if (in.readByte() == 0) {
			priority = null;
		} else {
			priority = in.readInt();
		}
		landingUrl = in.readString();
		if (in.readByte() == 0) {
			updateDate = null;
		} else {
			updateDate = in.readDouble();
		}
		bookingEngine = in.readString();
	}

	/**
	 * Android looks up this static CREATOR field by name to rebuild single Offer objects and
	 * arrays of them from a parcel.
	 */
	public static final Creator<Offer> CREATOR = new Creator<Offer>() {
		@Override
		public Offer createFromParcel(Parcel in) {
			return new Offer(in);
		}

		@Override
		public Offer[] newArray(int size) {
			return new Offer[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because none of the written values is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(promoCode);
		// Writes 0 and skips the value for null, or writes 1 and then the int, so the reader knows
		// whether an int follows.
		if (idModule == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(idModule);
		}
		dest.writeString(imgOfferListing);
		// Uses 2 for null so it can't be mistaken for false (0) or true (1).
		if (isExternal == null) {
			dest.writeByte((byte) 2);
		} else {
			dest.writeByte((byte) (isExternal ? 1 : 0));
		}
		dest.writeString(subTitle);
		if (idOffer == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(idOffer);
		}
		// Same presence-byte scheme as the ints, with a double after byte 1 instead of an int.
		if (endDate == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(endDate);
		}
		dest.writeString(targetWindow);
		dest.writeString(title);
		dest.writeString(urlParams);
		if (priority == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(priority);
		}
		dest.writeString(landingUrl);
		if (updateDate == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(updateDate);
		}
		dest.writeString(bookingEngine);
	}
}
