/*
 * Holds one saved payment card as read from JSON by Gson, matching each field to the key in its
 * SerializedName annotation, and passes it between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must agree on order: fourteen strings in a fixed sequence that
 * differs from the declaration order, then the two booleans as single bytes. Four getters (brand,
 * access type, address and number) turn a null field into an empty string, while the other getters
 * return null as stored.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QuickBookCards implements Parcelable {

    @SerializedName("cardTypeLabel")
    private String cardTypeLabel;

    @SerializedName("isTokenization")
    private boolean isTokenization;

    @SerializedName("cardBrand")
    private String cardBrand;

    @SerializedName("cardLogoURL")
    private String cardLogoURL;

    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("cvvLabel")
    private String cvvLabel;

    @SerializedName("isCvvLessEnabledForCard")
    private boolean isCvvLessEnabledForCard;

    /**
     * The CVV length is kept as text, so any numeric check must parse it first; nothing here
     * validates it.
     */
    @SerializedName("cvvLength")
    private String cvvLength;

    @SerializedName("cardId")
    private String cardId;

    @SerializedName("cardAccessType")
    private String cardAccessType;

    @SerializedName("addressSaved")
    private String addressSaved;

    @SerializedName("cardName")
    private String cardName;

    @SerializedName("cardHolderFirstName")
    private String cardHolderFirstName;

    @SerializedName("cardHolderLastName")
    private String cardHolderLastName;

    @SerializedName("expiryYear")
    private String expiryYear;

    @SerializedName("expiryMonth")
    private String expiryMonth;

    /**
     * Reads fields in exactly the order writeToParcel writes them, since a Parcel carries no field
     * names; adding or moving a field in one method without the other shifts every later read onto
     * the wrong value.
     */
    protected QuickBookCards(Parcel in) {
        cardTypeLabel = in.readString();
        cardBrand = in.readString();
        cardLogoURL = in.readString();
        cardNumber = in.readString();
        cvvLabel = in.readString();
        cvvLength = in.readString();
        cardId = in.readString();
        cardAccessType = in.readString();
        addressSaved = in.readString();
        cardName = in.readString();
        cardHolderFirstName = in.readString();
        cardHolderLastName = in.readString();
        expiryYear = in.readString();
        expiryMonth = in.readString();
        // Each boolean travels as one byte; any nonzero byte reads back as true, which matches the
        // 1 or 0 written in writeToParcel.
        isTokenization = in.readByte() != 0;
        isCvvLessEnabledForCard = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(cardTypeLabel);
        parcel.writeString(cardBrand);
        parcel.writeString(cardLogoURL);
        parcel.writeString(cardNumber);
        parcel.writeString(cvvLabel);
        parcel.writeString(cvvLength);
        parcel.writeString(cardId);
        parcel.writeString(cardAccessType);
        parcel.writeString(addressSaved);
        parcel.writeString(cardName);
        parcel.writeString(cardHolderFirstName);
        parcel.writeString(cardHolderLastName);
        parcel.writeString(expiryYear);
        parcel.writeString(expiryMonth);
        // True is written as 1 and false as 0, so a tokenized card without the CVV-less flag ends
        // the parcel with bytes 1 then 0.
        parcel.writeByte((byte) (isTokenization ? 1 : 0));
        parcel.writeByte((byte) (isCvvLessEnabledForCard ? 1 : 0));
    }

    /**
     * Leaves every field null or false; Gson calls a no-argument constructor like this one before
     * filling fields from JSON.
     */
    public QuickBookCards() {

    }

    /**
     * Sets only six fields; the label, logo, name, expiry, access type and address stay null and
     * both flags stay false, so getCardAccessType and getAddressSaved then return an empty string.
     */
    public QuickBookCards(String cardBrand, String cardId,
                          String cardNumber, String cardHolderFirstName, String cardHolderLastName,
                          String cvvLength) {
        this.cardBrand = cardBrand;
        this.cardId = cardId;
        this.cardNumber = cardNumber;
        this.cardHolderFirstName = cardHolderFirstName;
        this.cardHolderLastName = cardHolderLastName;
        this.cvvLength = cvvLength;
    }

    /**
     * The platform looks this field up by name to recreate cards; createFromParcel delegates to
     * the protected constructor, and newArray only allocates, leaving every slot null.
     */
    public static final Creator<QuickBookCards> CREATOR = new Creator<QuickBookCards>() {
        @Override
        public QuickBookCards createFromParcel(Parcel in) {
            return new QuickBookCards(in);
        }

        @Override
        public QuickBookCards[] newArray(int size) {
            return new QuickBookCards[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isTokenization() {
        return isTokenization;
    }

    public void setTokenization(boolean tokenization) {
        isTokenization = tokenization;
    }


    public String getCvvLabel() {
        return cvvLabel;
    }

    public void setCvvLabel(String cvvLabel) {
        this.cvvLabel = cvvLabel;
    }

    /**
     * Null becomes an empty string so callers can compare or display the brand without a null
     * check, which also means a missing brand and an empty one look the same.
     */
    public String getCardBrand() {
        return cardBrand == null ? "" : cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardHolderFirstName() {
        return cardHolderFirstName;
    }

    public void setCardHolderFirstName(String cardHolderFirstName) {
        this.cardHolderFirstName = cardHolderFirstName;
    }

    public String getCardHolderLastName() {
        return cardHolderLastName;
    }

    public void setCardHolderLastName(String cardHolderLastName) {
        this.cardHolderLastName = cardHolderLastName;
    }

    public String getCvvLength() {
        return cvvLength;
    }

    public void setCvvLength(String cvvLength) {
        this.cvvLength = cvvLength;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getCardLogoURL() {
        return cardLogoURL;
    }

    public void setCardLogoURL(String cardLogoURL) {
        this.cardLogoURL = cardLogoURL;
    }

    public String getCardTypeLabel() {
        return cardTypeLabel;
    }

    public void setCardTypeLabel(String cardTypeLabel) {
        this.cardTypeLabel = cardTypeLabel;
    }

    public boolean isCvvLessEnabledForCard() {
        return isCvvLessEnabledForCard;
    }

    public void setCvvLessEnabledForCard(boolean cvvLessEnabledForCard) {
        isCvvLessEnabledForCard = cvvLessEnabledForCard;
    }

    /**
     * Same null-to-empty rule as getCardBrand, so a card with no access type returns an empty
     * string.
     */
    public String getCardAccessType() {
        return cardAccessType == null ? "" : cardAccessType;
    }

    public void setCardAccessType(String cardAccessType) {
        this.cardAccessType = cardAccessType;
    }

    public String getAddressSaved() {
        // Null-to-empty again: a card built with the six-argument constructor reports an empty
        // address value.
        return addressSaved == null ? "" : addressSaved;
    }

    public void setAddressSaved(String addressSaved) {
        this.addressSaved = addressSaved;
    }

    /**
     * Returns an empty string instead of null, for example for a card made with the no-argument
     * constructor and never given a number.
     */
    public String getCardNumber() {
        return cardNumber == null ? "" : cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
