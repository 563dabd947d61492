/*
 * Fare data for a flight booking: base fare, total, tax and fee as floats, eCash earned and
 * redeemed, per-passenger and insurance parts, a breakup list, and part-payment fields such as
 * amount paid, outstanding balance and due date with its messages. Gson fills the fields from the
 * annotated keys. writeToParcel and the private Parcel constructor carry all fourteen fields in
 * one matching order, and CREATOR connects them. The no-arg constructor starts the breakup list
 * empty, and getDueDateMessage returns a new empty list whenever CommonUtils.isNullOrEmpty flags
 * the stored one.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.toolkit.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This will hold the fare details
 *
 */
public class FlightFareDetails implements Parcelable {

    /**
     * The fare totals are floats, while the paid, outstanding and cash-paid amounts below are ints
     * and hold whole numbers only.
     */
    @SerializedName("totalBaseFare")
    private float totalBaseFare;

    @SerializedName("totalFare")
    private float totalFare;
    @SerializedName("convenienceFee")
    private float convenienceFee;
    @SerializedName("youEarnedEcash")
    private float youEarnedEcash;

    @SerializedName("redeemedEcash")
    private float redeemedEcash;

    /**
     * This field is package-private, unlike the others, so classes in this package can read it
     * without the getter.
     */
    @SerializedName("insuranceFareData")
    InsuranceFareData insuranceFareData;

    @SerializedName("totalTax")
    private float totalTax;

    @SerializedName("paxFareDetails")
    private PaxFareDetails paxFareDetails;

    /**
     * Serialized under the fareBreakup key. Two accessor pairs, getFlightFareBreakup and
     * getFlightFareBreakupList with their setters, reach this same field.
     */
    @SerializedName("fareBreakup")
    private List<FareBreakup> flightFareBreakupList;
    @SerializedName("cashamountPaid")
    private int cashamountPaid;

    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("amountPaid")
    private int amountPaid;

    @SerializedName("outstandingBalance")
    private int outstandingBalance;

    /**
     * Can be null after deserialization when the key is absent, a case that getDueDateMessage
     * hides from callers.
     */
    @SerializedName("dueDateMessage")
    private List<String> dueDateMessage;

    public float getConvenienceFee() {
        return convenienceFee;
    }

    public void setConvenienceFee(float convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public List<FareBreakup> getFlightFareBreakup() {
        return flightFareBreakupList;
    }

    public void setFlightFareBreakup(List<FareBreakup> flightFareBreakupList) {
        this.flightFareBreakupList = flightFareBreakupList;
    }

    public float getTotalBaseFare() {
        return totalBaseFare;
    }

    public void setTotalBaseFare(float totalBaseFare) {
        this.totalBaseFare = totalBaseFare;
    }

    public float getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(float totalFare) {
        this.totalFare = totalFare;
    }

    public float getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(float totalTax) {
        this.totalTax = totalTax;
    }

    public PaxFareDetails getPaxFareDetails() {
        return paxFareDetails;
    }

    public void setPaxFareDetails(PaxFareDetails paxFareDetails) {
        this.paxFareDetails = paxFareDetails;
    }

    public InsuranceFareData getInsuranceFareData() {
        return insuranceFareData;
    }

    public void setInsuranceFareData(InsuranceFareData insuranceFareData) {
        this.insuranceFareData = insuranceFareData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match the Parcel constructor read for read: three floats, pax details,
     * breakup list, insurance, due date, two ints, the message list, then three floats and an int.
     * Changing one side alone
     * shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(totalBaseFare);
        dest.writeFloat(totalFare);
        dest.writeFloat(totalTax);
        // writeParcelable records the class name and then the object, or a null marker, so a
        // missing paxFareDetails or insuranceFareData comes back as null. The flags are passed on
        // unchanged.
        dest.writeParcelable(paxFareDetails, flags);
        dest.writeList(flightFareBreakupList);
        dest.writeParcelable(insuranceFareData, flags);
        dest.writeString(dueDate);
        dest.writeInt(amountPaid);
        dest.writeInt(outstandingBalance);
        dest.writeStringList(dueDateMessage);
        dest.writeFloat(convenienceFee);
        dest.writeFloat(youEarnedEcash);
        dest.writeFloat(redeemedEcash);
        dest.writeInt(cashamountPaid);
    }


    public float getYouEarnedEcash() {
        return youEarnedEcash;
    }

    public void setYouEarnedEcash(float youEarnedEcash) {
        this.youEarnedEcash = youEarnedEcash;
    }

    public float getRedeemedEcash() {
        return redeemedEcash;
    }

    public void setRedeemedEcash(float redeemedEcash) {
        this.redeemedEcash = redeemedEcash;
    }

    public List<FareBreakup> getFlightFareBreakupList() {
        return flightFareBreakupList;
    }

    public void setFlightFareBreakupList(List<FareBreakup> flightFareBreakupList) {
        this.flightFareBreakupList = flightFareBreakupList;
    }

    public int getCashamountPaid() {
        return cashamountPaid;
    }

    public void setCashamountPaid(int cashamountPaid) {
        this.cashamountPaid = cashamountPaid;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public int getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(int amountPaid) {
        this.amountPaid = amountPaid;
    }

    public int getOutstandingBalance() {
        return outstandingBalance;
    }

    public void setOutstandingBalance(int outstandingBalance) {
        this.outstandingBalance = outstandingBalance;
    }

    /**
     * Returns the stored list itself when CommonUtils.isNullOrEmpty does not flag it, so changes
     * made through the result change this object. Otherwise it returns a fresh ArrayList on each
     * call, and items added to that list are lost.
     */
    public List<String> getDueDateMessage() {
        if (!CommonUtils.isNullOrEmpty(dueDateMessage)) {
            return dueDateMessage;
        }
        return new ArrayList<String>();
    }

    public void setDueDateMessage(List<String> dueDateMessage) {
        this.dueDateMessage = dueDateMessage;
    }

    public static final Creator<FlightFareDetails> CREATOR = new Creator<FlightFareDetails>() {
        @Override
        public FlightFareDetails createFromParcel(Parcel in) {
            return new FlightFareDetails(in);
        }

        @Override
        public FlightFareDetails[] newArray(int size) {
            return new FlightFareDetails[size];
        }
    };

    /**
     * Reads back the fourteen values in writeToParcel's order. A read that falls out of step takes
     * bytes meant for a neighbouring field, for example reading a float where the due-date string
     * was written.
     */
    private FlightFareDetails(Parcel input) {
        totalBaseFare = input.readFloat();
        totalFare = input.readFloat();
        totalTax = input.readFloat();
        paxFareDetails = input.readParcelable(PaxFareDetails.class.getClassLoader());
        // Both lists are created before readList and readStringList because those calls add into
        // an existing list, so a list written as null arrives empty.
        flightFareBreakupList = new ArrayList<FareBreakup>();
        input.readList(flightFareBreakupList, FareBreakup.class.getClassLoader());
        insuranceFareData = input.readParcelable(InsuranceFareData.class.getClassLoader());
        dueDate = input.readString();
        amountPaid = input.readInt();
        outstandingBalance = input.readInt();
        dueDateMessage = new ArrayList<String>();
        input.readStringList(dueDateMessage);
        convenienceFee = input.readFloat();
        youEarnedEcash = input.readFloat();
        redeemedEcash = input.readFloat();
        cashamountPaid = input.readInt();
    }

    /**
     * Only the breakup list starts empty; dueDateMessage, paxFareDetails and insuranceFareData
     * stay null until they are set.
     */
    public FlightFareDetails() {
        flightFareBreakupList = new ArrayList<FareBreakup>();
    }

    /**
     * Covers only the totals, the fee, the pax details and the breakup list; the eCash, insurance
     * and payment fields are left out.
     */
    @Override
    public String toString() {
        return "FlightFareDetails [totalBaseFare=" + totalBaseFare + ", totalFare=" + totalFare + ", totalTax=" + totalTax
                + ", convenienceFee=" + convenienceFee + ", paxFareDetails=" + paxFareDetails + ", flightFareBreakupList="
                + flightFareBreakupList + "]";
    }

}
