/*
 * Represents one payment card as Gson reads it from JSON. The card number is split into four
 * string parts, and billing details are nested under the cardProperties key. It is Parcelable:
 * writeToParcel writes nine strings and then the nested billing object, and the Parcel constructor
 * reads them back in that order. isSelected stays outside that flow; it is never written to the
 * Parcel, so every copy rebuilt from a Parcel starts unselected.
 */
package com.zalritro.toolkit.payment.domains;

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
     * The number arrives as four separate keys, cardNumber1 to cardNumber4. Each part is stored
     * and parceled on its own and never joined here.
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The field has no annotation and is left out of writeToParcel, so only the current object
     * keeps a selection; a Parcel round trip resets it to false.
     */
    private boolean isSelected = false;

    @SerializedName("cardProperties")
    private CardBillingAddressDetails cardBillingAddressDetails;

    /**
     * Every string starts empty and the billing object starts as a fresh instance, so an object
     * built this way never returns null from its getters until a setter stores null.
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

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getCardNumberOne() {
        return cardNumberOne;
    }

    public void setCardNumberOne(String cardNumberOne) {
        this.cardNumberOne = cardNumberOne;
    }

    public String getCardNumberTwo() {
        return cardNumberTwo;
    }

    public void setCardNumberTwo(String cardNumberTwo) {
        this.cardNumberTwo = cardNumberTwo;
    }

    public String getCardNumberThree() {
        return cardNumberThree;
    }

    public void setCardNumberThree(String cardNumberThree) {
        this.cardNumberThree = cardNumberThree;
    }

    public String getCardNumberFour() {
        return cardNumberFour;
    }

    public void setCardNumberFour(String cardNumberFour) {
        this.cardNumberFour = cardNumberFour;
    }

    public String getCardAccessType() {
        return cardAccessType;
    }

    public void setCardAccessType(String cardAccessType) {
        this.cardAccessType = cardAccessType;
    }

    public CardBillingAddressDetails getCardBillingAddressDetails() {
        return cardBillingAddressDetails;
    }

    public void setCardBillingAddressDetails(CardBillingAddressDetails cardBillingAddressDetails) {
        this.cardBillingAddressDetails = cardBillingAddressDetails;
    }

    public static final Creator<CardDetails> CREATOR = new Creator<CardDetails>() {
        @Override
        public CardDetails createFromParcel(Parcel in) {
            return new CardDetails(in);
        }

        @Override
        public CardDetails[] newArray(int size) {
            return new CardDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardId);
        dest.writeString(cardBrand);
        dest.writeString(cardName);
        dest.writeString(cardType);
        dest.writeString(cardNumberOne);
        dest.writeString(cardNumberTwo);
        dest.writeString(cardNumberThree);
        dest.writeString(cardNumberFour);
        dest.writeString(cardAccessType);
        // The billing object is nested as a Parcelable with the same flags, so it is written
        // through its own writeToParcel; a null here is written as a null marker.
        dest.writeParcelable(cardBillingAddressDetails, flags);
    }

    /**
     * Mirrors writeToParcel slot for slot. The class loader of CardBillingAddressDetails lets
     * readParcelable locate that type's CREATOR; isSelected keeps its initializer value, false.
     */
    public CardDetails(Parcel source) {
        cardId = source.readString();
        cardBrand = source.readString();
        cardName = source.readString();
        cardType = source.readString();
        cardNumberOne = source.readString();
        cardNumberTwo = source.readString();
        cardNumberThree = source.readString();
        cardNumberFour = source.readString();
        cardAccessType = source.readString();
        cardBillingAddressDetails = source.readParcelable(CardBillingAddressDetails.class.getClassLoader());
    }
}
