/*
 * Holds a user's profile as a model that Gson fills from the JSON keys named in SerializedName,
 * that passes between Android components as a Parcelable, and that carries the request code of the
 * network call it answers. The eight string fields go through the parcel constructor and
 * writeToParcel in one fixed order, while requestCode and paxInfo stay out of the parcel. The
 * nested PaxWrapper takes a passenger list and splits it into adults and children when asked, by
 * matching each title to an enum constant, and caches each split.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

import java.util.ArrayList;

public class UserDetails implements Parcelable, Responsible {
    @SerializedName("userId")
    private String userId;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("email")
    private String emailId;

    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("title")
    private String userTitle;

    @SerializedName("isdCode")
    private String isdCode;

    @SerializedName("tokenId")
    private String tokenId;
    /**
     * Marked transient so Gson neither reads nor writes it; it is also not parcelled, so it is
     * null after createFromParcel until setRequestCode runs.
     */
    private transient RequestCodes requestCode;
    /**
     * Not parcelled, so a copy rebuilt from a parcel has a null paxInfo.
     */
    public PaxWrapper paxInfo;

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public static class PaxWrapper {
        private ArrayList<PaxDetails> childPaxList, adultPaxList;
        public final ArrayList<PaxDetails> paxList;
        /**
         * Size taken at construction; both splits scan only the first originalPaxSZ entries, so
         * passengers appended to paxList later are left out.
         */
        public int originalPaxSZ;

        public PaxWrapper(ArrayList<PaxDetails> paxList) {
            // A null or empty input is replaced with a new empty list, so paxList is never null
            // and originalPaxSZ is 0.
            if (!AppCommonUtils.isNullOrEmpty(paxList)) {
                this.paxList = paxList;
                originalPaxSZ = this.paxList.size();
            } else {
                this.paxList = new ArrayList<>();
                originalPaxSZ = 0;
            }
        }

        public ArrayList<PaxDetails> getAdults() {
            // The cache is reused only when it is non-empty, so a passenger list with no adults is
            // scanned again on every call.
            if (!AppCommonUtils.isNullOrEmpty(adultPaxList))
                return adultPaxList;

            adultPaxList = new ArrayList<>();

            for (int i = 0; i < originalPaxSZ; i++) {
                try {
                    // valueOf throws for a null title or a title that names no Adult constant, and
                    // the catch skips that passenger; titles Mr, Master, Mrs give adults [Mr,
                    // Mrs].
                    switch (PaxDetails.Adult.valueOf(paxList.get(i).getTitle())) {
                        case Mr:
                            adultPaxList.add(paxList.get(i));
                            break;
                        case Mrs:
                            adultPaxList.add(paxList.get(i));
                            break;
                        case Ms:
                            adultPaxList.add(paxList.get(i));
                            break;
                    }
                } catch (Exception e) {
                }
            }

            return adultPaxList;
        }

        public ArrayList<PaxDetails> getChildren() {
            if (!AppCommonUtils.isNullOrEmpty(childPaxList))
                return childPaxList;

            childPaxList = new ArrayList<>();

            for (int i = 0; i < originalPaxSZ; i++) {
                try {
                    // Only Master and Miss are added; a title such as Mr throws here and is
                    // skipped, so a passenger whose title matches neither enum ends up in neither
                    // list.
                    switch (PaxDetails.Child.valueOf(paxList.get(i).getTitle())) {
                        case Master:
                            childPaxList.add(paxList.get(i));
                            break;
                        case Miss:
                            childPaxList.add(paxList.get(i));
                            break;
                    }
                } catch (Exception e) {
                }
            }

            return childPaxList;
        }
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering either side shifts
     * every value into the wrong field.
     */
    public UserDetails(Parcel parcel) {
        this.userId = parcel.readString();
        this.firstName = parcel.readString();
        this.lastName = parcel.readString();
        this.emailId = parcel.readString();
        this.mobileNo = parcel.readString();
        this.userTitle = parcel.readString();
        this.isdCode = parcel.readString();
        this.tokenId = parcel.readString();
    }

    public UserDetails() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getIsdCode() {
        // Falls back to +91 when no code is set and adds a missing plus: 44 becomes +44, while +44
        // is returned unchanged. The stored field keeps the raw value.
        if (AppCommonUtils.isNullOrEmpty(this.isdCode))
            return "+91";

        return isdCode.startsWith("+") ? isdCode : "+"+isdCode;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setIsdCode(String isdCode) {
        this.isdCode = isdCode;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public RequestCodes getRequestCode() {
        return this.requestCode;
    }

    public static final Creator<UserDetails> CREATOR = new Creator<UserDetails>() {
        @Override
        public UserDetails createFromParcel(Parcel source) {
            return new UserDetails(source);
        }

        @Override
        public UserDetails[] newArray(int size) {
            return new UserDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.emailId);
        dest.writeString(this.mobileNo);
        dest.writeString(this.userTitle);
        dest.writeString(this.isdCode);
        dest.writeString(this.tokenId);
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("UserDetails{");
        sb.append("userId='").append(userId).append('\'');
        sb.append(", firstName='").append(firstName).append('\'');
        sb.append(", lastName='").append(lastName).append('\'');
        sb.append(", emailId='").append(emailId).append('\'');
        sb.append(", mobileNo='").append(mobileNo).append('\'');
        sb.append(", isdCode='").append(isdCode).append('\'');
        sb.append(", tokenId='").append(tokenId).append('\'');
        sb.append(", userTitle='").append(userTitle).append('\'');
        sb.append(", requestCode=").append(requestCode);
        sb.append('}');
        return sb.toString();
    }
}
