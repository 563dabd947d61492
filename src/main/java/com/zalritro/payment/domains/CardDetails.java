/*
 * Holds one saved payment card, both as read from JSON and as passed between Android components in
 * a Parcel. Gson fills the annotated fields by their JSON keys, so the card number arrives in four
 * separate pieces and the billing data arrives nested under "cardProperties". The no-argument
 * constructor gives every field a non-null starting value. The Parcel constructor and
 * writeToParcel must read and write the same ten values in the same order. The selection flag
 * lives only in memory and is never written to the Parcel.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardDetails implements Parcelable {
    @SerializedName("cardId")
	private String cardId;
    @SerializedName("cardBrand")
	private String cardBrand;
    @SerializedName("cardName")
	private String cardName;
    @SerializedName("cardType")
	private String cardType;
    /**
     * The JSON keys cardNumber1 to cardNumber4 map to the fields One to Four, and each holds one
     * segment of the number as a string.
     */
    @SerializedName("cardNumber1")
	private String cardNumberOne;
    @SerializedName("cardNumber2")
	private String cardNumberTwo;
    @SerializedName("cardNumber3")
	private String cardNumberThree;
    @SerializedName("cardNumber4")
	private String cardNumberFour;
    @SerializedName("cardAccessType")
	private String cardAccessType;
    /**
     * The nested object under the JSON key cardProperties; it travels as its own Parcelable inside
     * this one.
     */
    @SerializedName("cardProperties")
	private CardBillingAddressDetails cardBillingAddressDetails;

	/**
	 * This flag is not part of the Parcel, so a copy rebuilt from a Parcel always starts with
	 * false here.
	 */
	private boolean isSelected=false;


	/**
	 * Starts every string as empty and the billing object as a fresh instance, so getters return
	 * non-null values until a setter or Gson replaces them.
	 */
	public CardDetails() {
		cardId = new String();
		cardBrand = new String();
		cardName = new String();
		cardType = new String();
		cardNumberOne = new String();
		cardNumberTwo = new String();
		cardNumberThree = new String();
		cardNumberFour = new String();
		cardAccessType = new String();
		cardBillingAddressDetails = new CardBillingAddressDetails();
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; changing one side without
	 * the other shifts every later value. isSelected keeps its initializer value of false.
	 */
	public CardDetails(Parcel in) {
		cardId = in.readString();
		cardBrand = in.readString();
		cardName = in.readString();
		cardType = in.readString();
		cardNumberOne = in.readString();
		cardNumberTwo = in.readString();
		cardNumberThree = in.readString();
		cardNumberFour = in.readString();
		cardAccessType = in.readString();
		// The CardBillingAddressDetails class loader lets the Parcel find that type's CREATOR when
		// it unpacks the nested object.
		cardBillingAddressDetails = in.readParcelable(CardBillingAddressDetails.class
				.getClassLoader());
	}

	public String getCardAccessType() {
		return cardAccessType;
	}

	public CardBillingAddressDetails getCardBillingAddressDetails() {
		return cardBillingAddressDetails;
	}

	public String getCardBrand() {
		return cardBrand;
	}

	public String getCardId() {
		return cardId;
	}

	public String getCardName() {
		return cardName;
	}

	public String getCardNumberFour() {
		return cardNumberFour;
	}

	public String getCardNumberOne() {
		return cardNumberOne;
	}

	public String getCardNumberThree() {
		return cardNumberThree;
	}

	public String getCardNumberTwo() {
		return cardNumberTwo;
	}

	public String getCardType() {
		return cardType;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setCardAccessType(String cardAccessType) {
		this.cardAccessType = cardAccessType;
	}

	public void setCardBillingAddressDetails(
			CardBillingAddressDetails cardBillingAddressDetails) {
		this.cardBillingAddressDetails = cardBillingAddressDetails;
	}

	public void setCardBrand(String cardBrand) {
		this.cardBrand = cardBrand;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setCardNumberFour(String cardNumberFour) {
		this.cardNumberFour = cardNumberFour;
	}

	public void setCardNumberOne(String cardNumberOne) {
		this.cardNumberOne = cardNumberOne;
	}

	public void setCardNumberThree(String cardNumberThree) {
		this.cardNumberThree = cardNumberThree;
	}

	public void setCardNumberTwo(String cardNumberTwo) {
		this.cardNumberTwo = cardNumberTwo;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setSelected(boolean value) {
		isSelected = value;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(cardId);
		parcel.writeString(cardBrand);
		parcel.writeString(cardName);
		parcel.writeString(cardType);
		parcel.writeString(cardNumberOne);
		parcel.writeString(cardNumberTwo);
		parcel.writeString(cardNumberThree);
		parcel.writeString(cardNumberFour);
		parcel.writeString(cardAccessType);
		parcel.writeParcelable(cardBillingAddressDetails, i);
	}

	/**
	 * Android calls this to rebuild instances from a Parcel and to size arrays of them.
	 */
	public static final Parcelable.Creator<CardDetails> CREATOR = new Parcelable.Creator<CardDetails>() {
		public CardDetails createFromParcel(Parcel in) {
			return new CardDetails(in);
		}

		public CardDetails[] newArray(int size) {
			return new CardDetails[size];
		}
	};
}
