/*
 * Describes one passenger on a train booking: names, age, meal and bedding choice, seat, coach,
 * gender, cancellation flag, identity document and status. Values are filled from JSON through
 * Gson keys and carried between Android components as a Parcelable. writeToParcel flattens the
 * eighteen fields in declaration order, and the private Parcel constructor, reached only through
 * CREATOR, reads them back in the same order. The remaining accessors are plain get and set with
 * no checks, so string fields may be null.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyBookingTrainDetailPaxInfo implements Parcelable{

    /**
     * The annotation value must match the JSON key exactly as spelled. The Java name can change
     * freely, since the annotation alone controls the mapping.
     */
    @SerializedName("paxRefernce")
    private String paxRefernce;

    @SerializedName("title")
    private String title;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("middleName")
    private String middleName;

    @SerializedName("lastName")
    private String lastName;

    /**
     * Because this is a primitive, a missing or null JSON age leaves it at 0 rather than null, and
     * that 0 cannot be told apart from a real zero.
     */
    @SerializedName("age")
    private int age;

    @SerializedName("mealPreference")
    private String mealPreference;

    /**
     * Like isCancelled, this primitive boolean stays false when the key is absent from the JSON.
     */
    @SerializedName("bedRoll")
    private boolean bedRoll;

    @SerializedName("paxCode")
    private String paxCode;

    @SerializedName("seatNumber")
    private String seatNumber;

    @SerializedName("bearth")
    private String bearth;

    @SerializedName("coach")
    private String coach;

    @SerializedName("gender")
    private String gender;

    /**
     * Gson maps the key isCancelled to this field, while the accessors follow the bean style
     * isCancelled and setCancelled.
     */
    @SerializedName("isCancelled")
    private boolean isCancelled;

    @SerializedName("idType")
    private String idType;

    @SerializedName("idNumber")
    private String idNumber;

    @SerializedName("idTypeDetails")
    private String idTypeDetails;

    @SerializedName("status")
    private String status;




    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBearth() {
        return bearth;
    }



    public void setBearth(String bearth) {
        this.bearth = bearth;
    }

    public boolean isBedRoll() {
        return bedRoll;
    }

    public void setBedRoll(boolean bedRoll) {
        this.bedRoll = bedRoll;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdTypeDetails() {
        return idTypeDetails;
    }

    public void setIdTypeDetails(String idTypeDetails) {
        this.idTypeDetails = idTypeDetails;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMealPreference() {
        return mealPreference;
    }

    public void setMealPreference(String mealPreference) {
        this.mealPreference = mealPreference;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getPaxCode() {
        return paxCode;
    }

    public void setPaxCode(String paxCode) {
        this.paxCode = paxCode;
    }

    public String getPaxRefernce() {
        return paxRefernce;
    }

    public void setPaxRefernce(String paxRefernce) {
        this.paxRefernce = paxRefernce;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCancelled() {
        return isCancelled;
    }

    public void setCancelled(boolean cancelled) {
        isCancelled = cancelled;
    }

    @Override
    public String toString() {
        return "";
    }




    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen strings, one int, and two booleans stored as bytes (1 for true, 0 for false),
     * all in declaration order. The constructor below mirrors each call, so a new field must be
     * added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paxRefernce);
        dest.writeString(title);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeInt(age);
        dest.writeString(mealPreference);
        dest.writeByte((byte) (bedRoll ? 1 : 0));
        dest.writeString(paxCode);
        dest.writeString(seatNumber);
        dest.writeString(bearth);
        dest.writeString(coach);
        dest.writeString(gender);
        dest.writeByte((byte) (isCancelled ? 1 : 0));
        dest.writeString(idType);
        dest.writeString(idNumber);
        dest.writeString(idTypeDetails);
        dest.writeString(status);
    }
    /**
     * Private, so instances are rebuilt from a parcel only through CREATOR. A flag byte other than
     * 1 reads back as false.
     */
    private MyBookingTrainDetailPaxInfo(Parcel parcel) {
        this.paxRefernce = parcel.readString();
        this.title = parcel.readString();
        this.firstName = parcel.readString();
        this.middleName = parcel.readString();
        this.lastName = parcel.readString();
        this.age = parcel.readInt();
        this.mealPreference = parcel.readString();
        this.bedRoll = (parcel.readByte() == 1);
        this.paxCode = parcel.readString();
        this.seatNumber = parcel.readString();
        this.bearth = parcel.readString();
        this.coach = parcel.readString();
        this.gender = parcel.readString();
        this.isCancelled = (parcel.readByte() == 1);
        this.idType = parcel.readString();
        this.idNumber = parcel.readString();
        this.idTypeDetails = parcel.readString();
        this.status = parcel.readString();
    }

    /**
     * Android looks this field up by the name CREATOR; newArray returns an array whose slots are
     * all null.
     */
    public static final Creator<MyBookingTrainDetailPaxInfo> CREATOR = new Creator<MyBookingTrainDetailPaxInfo>() {
        @Override
        public MyBookingTrainDetailPaxInfo createFromParcel(Parcel parcel) {
            return new MyBookingTrainDetailPaxInfo(parcel);
        }

        @Override
        public MyBookingTrainDetailPaxInfo[] newArray(int size) {
            return new MyBookingTrainDetailPaxInfo[size];
        }
    };

}
