/*
 * Gson wrapper for the main refer-and-earn payload. Its Response holds the banner lines, referral
 * code, earnings list, share messages, total earnings, and the user's ISD code and mobile number.
 * Response is Parcelable so the loaded payload can be handed between screens. Its parcel form
 * covers six of the seven fields: sharingMessages is neither written nor read, so a copy rebuilt
 * from a parcel has it null. Each Earning in the list is parcelled by its own CREATOR and
 * writeToParcel.
 */
package com.zalritro.base.referearn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.util.List;

public class ReferAndEarnResponse extends ResponseContainer {
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Response has no no-argument constructor, so Gson allocates it by reflection without running
     * the field initializers. The null defaults below therefore matter only for instances built in
     * code.
     */
    public static class Response implements Parcelable {
        @Expose
        @SerializedName("bannerMsg")
        private List<String> bannerMessages = null;
        @Expose
        @SerializedName("referralCode")
        private String referralCode;
        @Expose
        @SerializedName("myEarnings")
        private List<Earning> earnings = null;
        @Expose
        @SerializedName("sharingMessages")
        private SharingMessages sharingMessages;
        /**
         * Parsed as an int, so a fractional value in the JSON makes Gson fail rather than round.
         */
        @Expose
        @SerializedName("totalEarnings")
        private int totalEarnings;
        @Expose
        @SerializedName("isdCode")
        private String isdCode;
        @Expose
        @SerializedName("mobileNumber")
        private String mobileNumber;

        /**
         * Reads bannerMessages, referralCode, totalEarnings, earnings, mobileNumber, isdCode,
         * matching writeToParcel but not the field order. A swap between a string and the int or a
         * list would misread every later value.
         */
        protected Response(Parcel in) {
            bannerMessages = in.createStringArrayList();
            referralCode = in.readString();
            totalEarnings = in.readInt();
            // The earnings list is rebuilt element by element through Earning.CREATOR, so
            // Earning's own read order must also hold.
            earnings = in.createTypedArrayList(Earning.CREATOR);
            mobileNumber = in.readString();
            isdCode = in.readString();
        }

        public final static Creator<Response> CREATOR = new Creator<Response>() {

            @Override
            public Response createFromParcel(Parcel parcel)
            {
                return new Response(parcel);
            }

            @Override
            public Response[] newArray(int size)
            {
                return new Response[size];
            }
        };

        @Override
        public int describeContents() {
            return  0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null banner or earnings list is written as null and read back as null rather than
            // as an empty list.
            dest.writeStringList(bannerMessages);
            dest.writeString(referralCode);
            dest.writeInt(totalEarnings);
            // writeTypedList calls each Earning's writeToParcel, which pairs with the
            // createTypedArrayList call in the constructor.
            dest.writeTypedList(earnings);
            dest.writeString(mobileNumber);
            dest.writeString(isdCode);

        }

        public  List<String>  getBannerMessages() {
            return bannerMessages;
        }

        public List<Earning> getEarnings() {
            return earnings;
        }

        public String getIsdCode() {
            return isdCode;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public SharingMessages getSharingMessages() {
            return sharingMessages;
        }

        public int getTotalEarnings() {
            return totalEarnings;
        }

        public void setBannerMessages(List<String> bannerMessages) {
            this.bannerMessages =  bannerMessages;
        }

        public void setEarnings(List<Earning> earnings) {
            this.earnings = earnings;
        }

        public void setIsdCode(String isdCode) {
            this.isdCode = isdCode;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public void setSharingMessages(SharingMessages sharingMessages) {
            this.sharingMessages = sharingMessages;
        }

        public void setTotalEarnings(int totalEarnings) {
            this.totalEarnings = totalEarnings;
        }

    }
}
