/*
 * Models one fare option of a flight in three forms: a Gson JSON model via SerializedName keys, an
 * ORMLite row in table FlightAllFare linked to a FlightDetails row, and a Parcelable. Each form
 * carries a different subset of fields. baggageMessages and isSelected have no column, and
 * handBaggageMessage and flightDetails have no JSON key. The parcel leaves out flightDetails,
 * bookingType and both baggage message fields. setHandBaggageMessages turns a list into the single
 * newline-joined string that the table stores. Derived getters choose the per-adult price and
 * build a fare id, and several getters and setters are aliases for the same field.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.wearappcommon.utils.MobileWearUtils;

import java.util.List;

/**
 * ORMLite maps each DatabaseField to the named column of FlightAllFare. Several column names
 * differ from the Java names, so queries must use the column strings.
 */
@DatabaseTable(tableName = "FlightAllFare")
public class AllFare implements Parcelable {
    public static final Creator<AllFare> CREATOR = new Creator<AllFare>() {
        @Override
        public AllFare createFromParcel(Parcel in) {
            return new AllFare(in);
        }

        @Override
        public AllFare[] newArray(int size) {
            return new AllFare[size];
        }
    };
    /**
     * With generatedId, ORMLite assigns this value when the row is inserted. The same field also
     * accepts a JSON _id key and travels in the parcel as a long.
     */
    @SerializedName("_id")
    @DatabaseField(columnName = "_id", generatedId = true)
    private long databaseId;

    @SerializedName("allFareId")
    @DatabaseField(columnName = "allFareId")
    private int allFareId;

    @SerializedName("fareType")
    @DatabaseField(columnName = "FareType")
    private String fareType;

    @SerializedName("isSplFare")
    @DatabaseField(columnName = "IsSpecialFare")
    private boolean isSpecialFare;

    @SerializedName("specialFare")
    @DatabaseField(columnName = "SpecialFare")
    private float specialFare;

    @SerializedName("specialFarePerAdult")
    @DatabaseField(columnName = "SpecialFarePerAdult")
    private float specialFarePerAdult;

    @SerializedName("isCF")
    @DatabaseField(columnName = "isCF")
    private boolean isCf;

    /**
     * Stored in column refId as the referenced FlightDetails' SlNo. foreignAutoRefresh makes
     * ORMLite load the full FlightDetails when this row is read. The field has no JSON key and is
     * not parceled, so objects built by Gson or from a parcel lack it.
     */
    @DatabaseField(columnName = "refId", foreign = true, foreignAutoRefresh = true, foreignColumnName = "SlNo")
    private FlightDetails flightDetails;

    @SerializedName("flightId")
    @DatabaseField(columnName = "FlightId")
    private String flightId;

    @SerializedName("totalFarePerAdult")
    @DatabaseField(columnName = "PerAdultFare")
    private float totalFarePerAdult;
    @SerializedName("discountedtotalFarePerAdult")
    @DatabaseField(columnName = "discountedtotalFarePerAdult")
    private float discountedFarePerAdult;

    @SerializedName("totalFare")
    @DatabaseField(columnName = "TotalFare")
    private float totalFare;

    /**
     * Selection state comes only from JSON, the parcel or the setters. It has no column, so an
     * object read from the table starts as false.
     */
    @SerializedName("isSelectedFare")
    private boolean isSelected;

    @SerializedName("fltSupplierId")
    @DatabaseField(columnName = "FltSupplierId")
    private String supplierId;

    /**
     * JSON isFreeMealAvailable is stored in column isMealAvailable, while JSON isMealAvailable is
     * stored in isMealAvailableShow. The two flags are independent.
     */
    @SerializedName("isFreeMealAvailable")
    @DatabaseField(columnName = "isMealAvailable")
    private boolean isFreeMealAvailable;

    @SerializedName("isMealAvailable")
    @DatabaseField(columnName = "isMealAvailableShow")
    private boolean isMealAvailable;

    @SerializedName("isHandBaggageFlight")
    @DatabaseField(columnName = "isHandBaggageFlight")
    private boolean isHandBaggageFlight;

    @SerializedName("mealType")
    @DatabaseField(columnName = "MealType")
    private String mealType;

    @SerializedName("baggage")
    @DatabaseField(columnName = "Baggage")
    private String baggage;

    @SerializedName("bookingType")
    @DatabaseField(columnName = "bookingType")
    private String bookingType;

    /**
     * Exists only in JSON: it has no column and is not parceled.
     */
    @SerializedName("baggageMessageList")
    private List<String> baggageMessages;

    /**
     * Column-only text, filled by setHandBaggageMessages, which joins a list so that it fits one
     * text column.
     */
    @DatabaseField(columnName = "handBaggageMessageList")
    private String handBaggageMessage;

    @SerializedName("seatsAvailable")
    @DatabaseField(columnName = "seatsAvailable")
    private String seatsAvailable;

    /**
     * ORMLite creates rows through a no-argument constructor, and Gson uses it when one is
     * present.
     */
    public AllFare() {
    }

    /**
     * Joins the entries with '\n' between them and none at the end, so ["7 kg", "1 piece"] becomes
     * "7 kg\n1 piece". When MobileWearUtils.isNullOrEmpty returns true, the method returns early
     * and keeps the previous message.
     */
    public void setHandBaggageMessages(List<String> handBaggageMessageList) {
        if (MobileWearUtils.isNullOrEmpty(handBaggageMessageList)) {
            return;
        }
        String handBaggageMessage = "";

        for (int i = 0; i < handBaggageMessageList.size(); i++) {
            handBaggageMessage += handBaggageMessageList.get(i);
            // The separator is added only when i is not the last index, so a single-entry list
            // yields that entry alone.
            if (i != handBaggageMessageList.size() - 1)
                handBaggageMessage += "\n";
        }

        this.setHandBaggageMessage(handBaggageMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value must be read back at the same position in AllFare(Parcel), so a new field has
        // to be added at the same spot in both methods.
        dest.writeLong(this.databaseId);
        dest.writeInt(this.allFareId);
        dest.writeString(this.fareType);
        dest.writeByte((byte) (this.isSpecialFare ? 1 : 0));
        dest.writeFloat(this.specialFare);
        dest.writeFloat(this.specialFarePerAdult);
        dest.writeByte((byte) (this.isCf ? 1 : 0));
        dest.writeString(this.flightId);
        dest.writeFloat(this.totalFarePerAdult);
        dest.writeFloat(this.discountedFarePerAdult);
        dest.writeFloat(this.totalFare);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeString(this.supplierId);
        dest.writeByte((byte) (this.isFreeMealAvailable ? 1 : 0));
        dest.writeByte((byte) (this.isMealAvailable ? 1 : 0));
        dest.writeByte((byte) (this.isHandBaggageFlight ? 1 : 0));
        dest.writeString(this.mealType);
        dest.writeString(this.baggage);
        dest.writeString(this.seatsAvailable);
        dest.writeString(this.fareKey);
        dest.writeByte((byte) (this.corporateFare ? 1 : 0));
        dest.writeString(this.refundStatus);
        dest.writeFloat(this.baseFare);
    }

    /**
     * Mirrors writeToParcel field by field. Three flags are read with == 1 instead of != 0, which
     * gives the same result because the writer only writes 0 or 1.
     */
    protected AllFare(Parcel in) {
        this.databaseId = in.readLong();
        this.allFareId = in.readInt();
        this.fareType = in.readString();
        this.isSpecialFare = in.readByte() != 0;
        this.specialFare = in.readFloat();
        this.specialFarePerAdult = in.readFloat();
        this.isCf = in.readByte() != 0;
        this.flightId = in.readString();
        this.totalFarePerAdult = in.readFloat();
        this.discountedFarePerAdult = in.readFloat();
        this.totalFare = in.readFloat();
        this.isSelected = in.readByte() != 0;
        this.supplierId = in.readString();
        this.isFreeMealAvailable = in.readByte() == 1;
        this.isMealAvailable = in.readByte() == 1;
        this.isHandBaggageFlight = in.readByte() == 1;
        this.mealType = in.readString();
        this.baggage = in.readString();
        this.seatsAvailable = in.readString();
        this.fareKey = in.readString();
        this.corporateFare = in.readByte() != 0;
        this.refundStatus = in.readString();
        this.baseFare = in.readFloat();

    }


    public void setBaggageMessages(List<String> baggageMessages) {
        this.baggageMessages = baggageMessages;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setIsCf(boolean isCf) {
        this.isCf = isCf;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public void setFlightDetails(FlightDetails flightDetails) {
        this.flightDetails = flightDetails;
    }

    public void setFlightId(String flightId) {
        this.flightId = flightId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setDiscountedFarePerAdult(float discountedFarePerAdult) {
        this.discountedFarePerAdult = discountedFarePerAdult;
    }

    public void setAllFareId(int allFareId) {
        this.allFareId = allFareId;
    }

    public void setFreeMealAvailable(boolean freeMealAvailable) {
        isFreeMealAvailable = freeMealAvailable;
    }

    public void setHandBaggageMessage(String handBaggageMessage) {
        this.handBaggageMessage = handBaggageMessage;
    }

    public void setHandBaggageFlight(boolean handBaggageFlight) {
        isHandBaggageFlight = handBaggageFlight;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    /**
     * Sets the same flag as setFreeMealAvailable.
     */
    public void setFreeMeal(boolean freeMeal) {
        isFreeMealAvailable = freeMeal;
    }

    public void setMealAvailable(boolean mealAvailable) {
        isMealAvailable = mealAvailable;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    /**
     * Sets the same flightDetails field as setFlightDetails.
     */
    public void setFlightRecord(FlightDetails flightRecord) {
        this.flightDetails = flightRecord;
    }

    public void setSeatsAvailable(String seatsAvailable) {
        this.seatsAvailable = seatsAvailable;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSpecialFare(float specialFare) {
        this.specialFare = specialFare;
    }

    public void setIsSpecialFare(boolean isSpecialFare) {
        this.isSpecialFare = isSpecialFare;
    }

    public void setSpecialFarePerAdult(float specialFarePerAdult) {
        this.specialFarePerAdult = specialFarePerAdult;
    }

    public void setTotalFare(float totalFare) {
        this.totalFare = totalFare;
    }

    public void setTotalFarePerAdult(float totalFarePerAdult) {
        this.totalFarePerAdult = totalFarePerAdult;
    }

    public int getAllFareId() {
        return allFareId;
    }

    public String getBaggage() {
        return baggage;
    }

    public List<String> getBaggageMessages() {
        return baggageMessages;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getFareType() {
        return fareType;
    }

    public FlightDetails getFlightDetails() {
        return flightDetails;
    }

    public String getFlightId() {
        return flightId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public float getDiscountedFarePerAdult() {
        return discountedFarePerAdult;
    }

    public String getHandBaggageMessage() {
        return handBaggageMessage;
    }

    public String getMealType() {
        return mealType;
    }

    /**
     * Returns the same field as getFlightDetails.
     */
    public FlightDetails getFlightRecord() {
        return flightDetails;
    }

    public String getSeatsAvailable() {
        return seatsAvailable;
    }

    public float getSpecialFare() {
        return specialFare;
    }

    public float getSpecialFarePerAdult() {
        return specialFarePerAdult;
    }

    public float getTotalFare() {
        return totalFare;
    }

    public float getTotalFarePerAdult() {
        return totalFarePerAdult;
    }

    public boolean isCf() {
        return isCf;
    }

    public boolean isFreeMealAvailable() {
        return isFreeMealAvailable;
    }

    public boolean isHandBaggageFlight() {
        return isHandBaggageFlight;
    }

    /**
     * Reads the same flag as isFreeMealAvailable.
     */
    public boolean hasFreeMeal() {
        return isFreeMealAvailable;
    }

    public boolean isMealAvailable() {
        return isMealAvailable;
    }

    /** A corporate (company-negotiated) fare rather than a retail one. */
    @SerializedName("isCorporateFare")
    private boolean corporateFare;

    /** Key of this fare of the flight, sent back when it is priced. */
    @SerializedName("fareKey")
    private String fareKey;

    public boolean isCorporateFare() {
        return corporateFare;
    }

    public String getFareKey() {
        return fareKey;
    }

    public void setFareKey(String fareKey) {
        this.fareKey = fareKey;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSpecialFare() {
        return isSpecialFare;
    }


    /** Refund policy of this fare as the server words it ("Refundable", "Non-Refundable"...). */
    @SerializedName("refundStatus")
    private String refundStatus;

    /** Fare before taxes and fees, per adult. */
    @SerializedName("baseFare")
    private float baseFare;

    /**
     * Returns the same field as getSeatsAvailable.
     */
    public String getSeatAvailable() {
        return seatsAvailable;
    }

    /** A fare for small and medium companies (a corporate fare). */
    public boolean isSme() {
        return corporateFare;
    }

    /**
     * Reads the same corporateFare flag as isCorporateFare and isSme.
     */
    public boolean isCorporateType() {
        return corporateFare;
    }

    /**
     * Reads the same flag as isHandBaggageFlight.
     */
    public boolean isHandBagOnly() {
        return isHandBaggageFlight;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    /**
     * Another accessor for isFreeMealAvailable, alongside isFreeMealAvailable and hasFreeMeal.
     */
    public boolean isFreeMeal() {
        return isFreeMealAvailable;
    }

    public String getFreeMealText() {
        // Falls back to "Free Meal" only when mealType is null or empty. A string of spaces is not
        // empty, so it is returned unchanged.
        return mealType == null || mealType.isEmpty() ? "Free Meal" : mealType;
    }

    /** What an adult pays for this fare: the special fare when it is one, else the total. */
    public float getActualFarePerAdult() {
        // Example: isSpecialFare true, specialFarePerAdult 4500 and totalFarePerAdult 5200 give
        // 4500. If specialFarePerAdult is 0, the result is 5200 even though the fare is marked
        // special.
        return isSpecialFare && specialFarePerAdult > 0 ? specialFarePerAdult : totalFarePerAdult;
    }

    public float getFarePerAdult() {
        // Delegates to getActualFarePerAdult, so both always agree.
        return getActualFarePerAdult();
    }

    public float getPrice() {
        // Returns the total fare, not the per-adult amount that getFarePerAdult gives.
        return totalFare;
    }

    public void setIsSelected(boolean selected) {
        // Sets the same flag as setSelected.
        this.isSelected = selected;
    }

    public float getBaseFare() {
        return baseFare;
    }

    public boolean hasSpecialFare() {
        return isSpecialFare;
    }

    /** A special fare that applies when it is combined with a return flight. */
    public boolean hasSpecialReturnFare() {
        // Unlike hasSpecialFare, this also requires specialFare above zero, so a special flag with
        // an amount of 0 returns false.
        return isSpecialFare && specialFare > 0;
    }

    public String getFareId() {
        // Uses fareKey whenever it is non-null, even if it is empty. Otherwise it joins flightId
        // and allFareId with an underscore: "F1" and 3 give "F1_3", and a null flightId gives
        // "null_3".
        return fareKey != null ? fareKey : flightId + "_" + allFareId;
    }

    public boolean isMealIncluded() {
        // True when either meal flag is set.
        return isMealAvailable || isFreeMealAvailable;
    }
}
