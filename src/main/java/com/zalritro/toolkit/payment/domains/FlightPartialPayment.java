/*
 * Holds a flight partial-payment offer: two amounts, a due date, the ids for that offer and a
 * due-date message. Gson fills it from JSON keys that match the field names. As a Parcelable,
 * writeToParcel flattens the seven fields in a fixed order and the private Parcel constructor,
 * reached only through CREATOR, reads them back in that same order. Amounts are kept as floats,
 * and the due date is an unparsed string.
 */
package com.zalritro.toolkit.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FlightPartialPayment implements  Parcelable{
    @SerializedName("partialPaymentAmt")
    private float partialPaymentAmt;
    @SerializedName("balanceAmt")
    private float balanceAmt;
    @SerializedName("balanceAmtDueDate")
    private String balanceAmtDueDate;
    @SerializedName("pricingId")
    private String pricingId;
    @SerializedName("superPnr")
    private String superPnr;
    /**
     * Stored separately from partialPaymentAmt; nothing in this class derives one from the other,
     * so each holds only what was parsed or set.
     */
    @SerializedName("partialPaymentAmtWithConvenienceFee")
    private  float partialPaymentAmtWithConvenienceFee;
    @SerializedName("dueDateMessage")
    private String dueDateMessage;


    public String getDueDateMessage() {
        return dueDateMessage;
    }

    public void setDueDateMessage(String dueDateMessage) {
        this.dueDateMessage = dueDateMessage;
    }

    public float getPartialPaymentAmt() {
        return partialPaymentAmt;
    }
    public void setPartialPaymentAmt(float partialPaymentAmt) {
        this.partialPaymentAmt = partialPaymentAmt;
    }
    public float getBalanceAmt() {
        return balanceAmt;
    }
    public void setBalanceAmt(float balanceAmt) {
        this.balanceAmt = balanceAmt;
    }
    public String getBalanceAmtDueDate() {
        return balanceAmtDueDate;
    }
    public void setBalanceAmtDueDate(String balanceAmtDueDate) {
        this.balanceAmtDueDate = balanceAmtDueDate;
    }
    public String getPricingId() {
        return pricingId;
    }
    public void setPricingId(String pricingId) {
        this.pricingId = pricingId;
    }
    public String getSuperPnr() {
        return superPnr;
    }
    public void setSuperPnr(String superPnr) {
        this.superPnr = superPnr;
    }
    public float getPartialPaymentAmtWithConvenienceFee() {
        return partialPaymentAmtWithConvenienceFee;
    }
    public void setPartialPaymentAmtWithConvenienceFee(float partialPaymentAmtWithConvenienceFee) {
        this.partialPaymentAmtWithConvenienceFee = partialPaymentAmtWithConvenienceFee;
    }

    /**
     * Android reads this static field by name when unmarshalling; createFromParcel delegates to
     * the private constructor, and newArray only allocates an empty typed array of the requested
     * size.
     */
    public static final Parcelable.Creator<FlightPartialPayment> CREATOR = new Parcelable.Creator<FlightPartialPayment>() {
        @Override
        public FlightPartialPayment createFromParcel(Parcel in) {
            return new FlightPartialPayment(in);
        }

        @Override
        public FlightPartialPayment[] newArray(int size) {
            return new FlightPartialPayment[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the layout of the Parcel: float, float, string, string, string, float,
     * string. A new field must be appended here and read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(partialPaymentAmt);
        dest.writeFloat(balanceAmt);
        dest.writeString(balanceAmtDueDate);
        dest.writeString(pricingId);
        dest.writeString(superPnr);
        dest.writeFloat(partialPaymentAmtWithConvenienceFee);
        dest.writeString(dueDateMessage);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A read moved by one slot would shift every
     * later value, for example pricingId receiving the due date.
     */
    private FlightPartialPayment(Parcel source) {
        partialPaymentAmt = source.readFloat();
        balanceAmt = source.readFloat();
        balanceAmtDueDate = source.readString();
        pricingId = source.readString();
        superPnr = source.readString();
        partialPaymentAmtWithConvenienceFee = source.readFloat();
        dueDateMessage = source.readString();
    }

    @Override
    public String toString() {
        return "FlightPartialPayment [partialPaymentAmt=" + partialPaymentAmt + ", balanceAmt=" + balanceAmt
                + ", balanceAmtDueDate=" + balanceAmtDueDate + ", pricingId=" + pricingId + ", superPnr=" + superPnr
                + ", partialPaymentAmtWithConvenienceFee=" + partialPaymentAmtWithConvenienceFee
                + ", dueDateMessage=" + dueDateMessage + "]";
    }

}
