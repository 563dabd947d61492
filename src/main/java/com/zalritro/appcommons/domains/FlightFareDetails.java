/*
 * Holds the fare summary of a flight booking: base, tax and total amounts, a fee, per-passenger
 * details, a list of FareBreakup rows, insurance data, a due date with amounts paid and
 * outstanding, and e-cash figures. Gson fills it from the annotated JSON keys, and it passes
 * between components as a Parcelable. writeToParcel writes the fields in a fixed order, the
 * private Parcel constructor reads them back in that order, and CREATOR calls that constructor.
 * Getters and setters expose the fields directly; only getDueDateMessage substitutes a value, an
 * empty list.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields go through the Parcel, including convenienceFee, cashamountPaid, redeemedEcash and
 * youEarnedEcash, so they keep their values after unparceling.
 */
public class FlightFareDetails implements Parcelable {



    @SerializedName("totalBaseFare")
    private float totalBaseFare;

    @SerializedName("totalFare")
    private float totalFare;

    @SerializedName("totalTax")
    private float totalTax;

    @SerializedName("convenienceFee")
    private float convenienceFee;

    /**
     * Starts as an empty list, so an object made with the no-arg constructor returns a non-null
     * breakup list until a setter or a deserialized value replaces it.
     */
    @SerializedName("fareBreakup")
    private List<FareBreakup> flightFareBreakupList = new ArrayList<>();

    @SerializedName("paxFareDetails")
    private PaxFareDetails paxFareDetails;

    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("amountPaid")
    private int amountPaid;

    @SerializedName("outstandingBalance")
    private int outstandingBalance;

    @SerializedName("dueDateMessage")
    private List<String> dueDateMessage;

    @SerializedName("cashamountPaid")
    private int cashamountPaid;

    @SerializedName("redeemedEcash")
    private float redeemedEcash;

    @SerializedName("youEarnedEcash")
    private float youEarnedEcash;


    /**
     * Package-private, unlike the other fields, so classes in the same package can read or set it
     * without the getter and setter.
     */
    @SerializedName("insuranceFareData")
    InsuranceFareData insuranceFareData;


    public FlightFareDetails() {
    }

    /**
     * The read order must mirror writeToParcel exactly: three floats, the pax details, the breakup
     * list, the insurance data, the due date, two ints, the message list, and finally a float, an
     * int and two floats.
     */
    private FlightFareDetails(Parcel p) {
        totalBaseFare = p.readFloat();
        totalFare = p.readFloat();
        totalTax = p.readFloat();
        // readParcelable gives back null when a null paxFareDetails was written, so a missing
        // value stays missing after the round trip; insuranceFareData behaves the same way below.
        paxFareDetails = (PaxFareDetails) p.readParcelable(PaxFareDetails.class.getClassLoader());
        // readList appends to the list it receives, so a new list is made first; this replaces the
        // empty list from the field initializer.
        flightFareBreakupList = new ArrayList<FareBreakup>();
        p.readList(flightFareBreakupList, FareBreakup.class.getClassLoader());
        insuranceFareData = (InsuranceFareData) p.readParcelable(InsuranceFareData.class.getClassLoader());
        dueDate = p.readString();
        amountPaid = p.readInt();
        outstandingBalance = p.readInt();
        // Same pattern for the message strings: readStringList fills the list created just before
        // it.
        dueDateMessage = new ArrayList<String>();
        p.readStringList(dueDateMessage);
        convenienceFee = p.readFloat();
        cashamountPaid = p.readInt();
        redeemedEcash = p.readFloat();
        youEarnedEcash = p.readFloat();
    }

    public List<String> getDueDateMessage() {
        // An empty result is a new list on each call and is not stored, so adding to it leaves
        // this object unchanged. A non-empty list is returned as stored, so edits to that list do
        // change the object.
        if (!CommonUtils.isNullOrEmpty(dueDateMessage)) {
            return dueDateMessage;
        }
        return new ArrayList<String>();
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeFloat(totalBaseFare);
        p.writeFloat(totalFare);
        p.writeFloat(totalTax);
        // flags is passed on so the nested object is written with the same flags; a null value is
        // written as a null marker, which readParcelable turns back into null.
        p.writeParcelable(paxFareDetails, flags);
        // Each FareBreakup is written through Parcel's generic value writing; the read side
        // rebuilds the elements with FareBreakup's class loader.
        p.writeList(flightFareBreakupList);
        p.writeParcelable(insuranceFareData, flags);
        p.writeString(dueDate);
        p.writeInt(amountPaid);
        p.writeInt(outstandingBalance);
        p.writeStringList(dueDateMessage);
        p.writeFloat(convenienceFee);
        p.writeInt(cashamountPaid);
        p.writeFloat(redeemedEcash);
        p.writeFloat(youEarnedEcash);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAmountPaid() {
        return amountPaid;
    }

    public int getCashamountPaid() {
        return cashamountPaid;
    }

    public float getConvenienceFee() {
        return convenienceFee;
    }

    public String getDueDate() {
        return dueDate;
    }

    /**
     * This getter and getFlightFareBreakupList return the same list instance, and both setters
     * write the same field, so code using either name sees one shared value.
     */
    public List<FareBreakup> getFlightFareBreakup() {
        return flightFareBreakupList;
    }

    public List<FareBreakup> getFlightFareBreakupList() {
        return flightFareBreakupList;
    }

    public InsuranceFareData getInsuranceFareData() {
        return insuranceFareData;
    }

    public int getOutstandingBalance() {
        return outstandingBalance;
    }

    public PaxFareDetails getPaxFareDetails() {
        return paxFareDetails;
    }

    public float getRedeemedEcash() {
        return redeemedEcash;
    }

    public float getTotalBaseFare() {
        return totalBaseFare;
    }

    public float getTotalFare() {
        return totalFare;
    }

    public float getTotalTax() {
        return totalTax;
    }

    public float getYouEarnedEcash() {
        return youEarnedEcash;
    }

    public void setAmountPaid(int amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setCashamountPaid(int cashamountPaid) {
        this.cashamountPaid = cashamountPaid;
    }

    public void setConvenienceFee(float convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setDueDateMessage(List<String> dueDateMessage) {
        this.dueDateMessage = dueDateMessage;
    }

    public void setFlightFareBreakup(List<FareBreakup> flightFareBreakup) {
        this.flightFareBreakupList = flightFareBreakup;
    }

    public void setFlightFareBreakupList(List<FareBreakup> flightFareBreakup) {
        this.flightFareBreakupList = flightFareBreakup;
    }

    public void setInsuranceFareData(InsuranceFareData insuranceFareData) {
        this.insuranceFareData = insuranceFareData;
    }

    public void setOutstandingBalance(int outstandingBalance) {
        this.outstandingBalance = outstandingBalance;
    }

    public void setPaxFareDetails(PaxFareDetails paxFareDetails) {
        this.paxFareDetails = paxFareDetails;
    }

    public void setRedeemedEcash(float redeemedEcash) {
        this.redeemedEcash = redeemedEcash;
    }

    public void setTotalBaseFare(float totalBaseFare) {
        this.totalBaseFare = totalBaseFare;
    }

    public void setTotalFare(float totalFare) {
        this.totalFare = totalFare;
    }

    public void setTotalTax(float totalTax) {
        this.totalTax = totalTax;
    }

    public void setYouEarnedEcash(float youEarnedEcash) {
        this.youEarnedEcash = youEarnedEcash;
    }

    @Override
    public String toString() {
        // Covers only the three totals, the fee, the pax details and the breakup list; the due
        // date, the payment amounts, insurance and e-cash values do not appear in the output.
        return "FlightFareDetails [totalBaseFare=" + totalBaseFare + ", totalFare=" + totalFare + ", totalTax=" + totalTax + ", convenienceFee=" + convenienceFee + ", paxFareDetails=" + paxFareDetails + ", flightFareBreakupList=" + flightFareBreakupList + "]";
    }

    public static final Parcelable.Creator<FlightFareDetails> CREATOR = new Parcelable.Creator<FlightFareDetails>() {
        @Override
        public FlightFareDetails createFromParcel(Parcel parcel) {
            return new FlightFareDetails(parcel);
        }

        @Override
        public FlightFareDetails[] newArray(int size) {
            return new FlightFareDetails[size];
        }
    };


}
