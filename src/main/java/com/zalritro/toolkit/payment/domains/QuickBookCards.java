/*
 * Describes one saved card as twelve strings. Gson fills them from JSON, a six-argument
 * constructor can fill some of them, and Parcelable support copies all of them across Android
 * components. Four getters (brand, number, access type and saved address) turn null into an empty
 * string. The rest return the raw field, which may be null. Parceling writes and reads the raw
 * fields in one fixed order, so a null survives a round trip unchanged.
 */
package com.zalritro.toolkit.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QuickBookCards implements Parcelable {

    @SerializedName("cardTypeLabel")
    private String cardTypeLabel;

    @SerializedName("cardBrand")
    private String cardBrand;

    @SerializedName("cardLogoURL")
    private String cardLogoURL;

    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("cvvLabel")
    private String cvvLabel;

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

    public String getCardTypeLabel() {
        return cardTypeLabel;
    }

    public void setCardTypeLabel(String cardTypeLabel) {
        this.cardTypeLabel = cardTypeLabel;
    }

    public String getCardBrand() {
        // For example, if the JSON has no cardBrand key the field stays null, but this returns ""
        // so callers can call string methods on it without a null check.
        return cardBrand == null ? "" : cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public String getCardLogoURL() {
        return cardLogoURL;
    }

    public void setCardLogoURL(String cardLogoURL) {
        this.cardLogoURL = cardLogoURL;
    }

    public String getCardNumber() {
        // Like getCardBrand, this turns a missing card number into "". getCardLogoURL,
        // getCvvLabel, getCvvLength, getCardId, getCardName and the holder name getters do not, so
        // they can still return null.
        return cardNumber == null ? "" : cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCvvLabel() {
        return cvvLabel;
    }

    public void setCvvLabel(String cvvLabel) {
        this.cvvLabel = cvvLabel;
    }

    /**
     * The CVV length is held as a string. Callers that need a number must parse it and handle a
     * null or non-numeric value.
     */
    public String getCvvLength() {
        return cvvLength;
    }

    public void setCvvLength(String cvvLength) {
        this.cvvLength = cvvLength;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardAccessType() {
        return cardAccessType == null ? "" : cardAccessType;
    }

    public void setCardAccessType(String cardAccessType) {
        this.cardAccessType = cardAccessType;
    }

    public String getAddressSaved() {
        return addressSaved == null ? "" : addressSaved;
    }

    public void setAddressSaved(String addressSaved) {
        this.addressSaved = addressSaved;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written directly, not through the getters, so a null cardBrand is
        // parceled as null rather than "". The twelve writes must keep the same order as the
        // twelve reads in the Parcel constructor.
        dest.writeString(cardTypeLabel);
        dest.writeString(cardBrand);
        dest.writeString(cardLogoURL);
        dest.writeString(cardNumber);
        dest.writeString(cvvLabel);
        dest.writeString(cvvLength);
        dest.writeString(cardId);
        dest.writeString(cardAccessType);
        dest.writeString(addressSaved);
        dest.writeString(cardName);
        dest.writeString(cardHolderFirstName);
        dest.writeString(cardHolderLastName);
    }

    /**
     * Each readString here matches the writeString at the same position in writeToParcel.
     * Inserting a field in only one of the two methods would put every later value into the wrong
     * field.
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
    }

    /**
     * Android calls createFromParcel to unmarshal cards. newArray allocates a typed array with
     * null entries.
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
     * Every field starts null. The four null-safe getters then return "", and the others return
     * null.
     */
    public QuickBookCards(){

    }

    /**
     * Only the brand, id, number, holder names and CVV length are set here. cardTypeLabel,
     * cardLogoURL, cvvLabel and cardName stay null, while access type and saved address also stay
     * null but read back as "".
     */
    public QuickBookCards(String cardBrand, String cardId, String cardNumber, String cardHolderFirstName, String cardHolderLastName, String cvvLength) {
        this.cardBrand = cardBrand;
        this.cardId = cardId;
        this.cardNumber = cardNumber;
        this.cardHolderFirstName = cardHolderFirstName;
        this.cardHolderLastName = cardHolderLastName;
        this.cvvLength = cvvLength;
    }
}
