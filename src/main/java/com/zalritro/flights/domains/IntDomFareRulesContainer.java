/*
 * Holds the fare rules for one leg: cancellation and reschedule charge rows, a service-fee object,
 * a second list of service-fee rows, and the leg name. Gson fills it from JSON, and
 * IntDomFareRulesResponse holds a list of these containers. A parcel has no field names, so
 * writeToParcel and the Parcel constructor must walk the five fields in the same order.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.ArrayList;

public class IntDomFareRulesContainer extends ResponseContainer implements Parcelable {

    @SerializedName("cancellationCharges")
    ArrayList<IntDomCnlRschCharges> cancellationChargesList;

    @SerializedName("yatraServiceFee")
    IntDomServiceFee intDomServiceFee;

    @SerializedName("fareRuleLegName")
    String fareRuleLegName;

    @SerializedName("rescheduleCharges")
    ArrayList<IntDomCnlRschCharges> rescheduleChargesList;

    /**
     * Uses the same row type as the two charge lists but is read from its own JSON key.
     */
    @SerializedName("yatraServiceFeeInt")
    ArrayList<IntDomCnlRschCharges> yatraServiceFeeIntList;

    public static final Creator<IntDomFareRulesContainer> CREATOR = new Creator<IntDomFareRulesContainer>() {
        @Override
        public IntDomFareRulesContainer createFromParcel(Parcel in) {
            return new IntDomFareRulesContainer(in);
        }

        @Override
        public IntDomFareRulesContainer[] newArray(int size) {
            return new IntDomFareRulesContainer[size];
        }
    };

    /**
     * Writes in this order: cancellation list, fee object, leg name, reschedule list, then the
     * second fee list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeList(cancellationChargesList);
        // writeParcelable stores the class name before the data. A null fee object is written as a
        // null marker and is read back as null.
        dest.writeParcelable(intDomServiceFee,flags);
        dest.writeString(fareRuleLegName);
        dest.writeList(rescheduleChargesList);
        dest.writeList(yatraServiceFeeIntList);
    }

    /**
     * Each list starts empty and readList appends into it, so a list that was null before
     * parcelling comes back as an empty list.
     */
    public IntDomFareRulesContainer(Parcel in) {
        cancellationChargesList = new ArrayList<>();
        in.readList(cancellationChargesList, IntDomCnlRschCharges.class.getClassLoader());

        // Must stay second, matching writeToParcel; reading it at any other point would misread
        // the string and lists that follow.
        intDomServiceFee = in.readParcelable(IntDomServiceFee.class.getClassLoader());

        fareRuleLegName = in.readString();


        rescheduleChargesList = new ArrayList<>();
        in.readList(rescheduleChargesList, IntDomCnlRschCharges.class.getClassLoader());

        yatraServiceFeeIntList = new ArrayList<>();
        in.readList(yatraServiceFeeIntList, IntDomCnlRschCharges.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<IntDomCnlRschCharges> getCancellationChargesList() {
        return cancellationChargesList;
    }

    public String getFareRuleLegName() {
        return fareRuleLegName;
    }

    public IntDomServiceFee getIntDomServiceFee() {
        return intDomServiceFee;
    }

    public ArrayList<IntDomCnlRschCharges> getRescheduleChargesList() {
        return rescheduleChargesList;
    }

    public ArrayList<IntDomCnlRschCharges> getYatraServiceFeeIntList() {
        return yatraServiceFeeIntList;
    }

    public void setCancellationChargesList(ArrayList<IntDomCnlRschCharges> cancellationChargesList) {
        this.cancellationChargesList = cancellationChargesList;
    }

    public void setFareRuleLegName(String fareRuleLegName) {
        this.fareRuleLegName = fareRuleLegName;
    }

    public void setIntDomServiceFee(IntDomServiceFee intDomServiceFee) {
        this.intDomServiceFee = intDomServiceFee;
    }

    public void setRescheduleChargesList(ArrayList<IntDomCnlRschCharges> rescheduleChargesList) {
        this.rescheduleChargesList = rescheduleChargesList;
    }

    public void setYatraServiceFeeIntList(ArrayList<IntDomCnlRschCharges> yatraServiceFeeIntList) {
        this.yatraServiceFeeIntList = yatraServiceFeeIntList;
    }
}
