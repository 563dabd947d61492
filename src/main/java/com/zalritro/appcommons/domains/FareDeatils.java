/*
 * Holds the string amounts of a fare (discount, onward, return, service tax, total) and carries
 * them between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * visit the five strings in one shared order: total, serviceTax, onwardFare, returnFare, discount.
 * That order differs from the order the fields are declared in. The framework rebuilds instances
 * through CREATOR.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class FareDeatils implements Parcelable {

    private String discount;
    private String onwardFare;
    private String returnFare;
    private String serviceTax;
    private String total;

    /**
     * Reads in the order writeToParcel writes. Because all five values are strings, swapping two
     * reads would raise no error and would quietly put one amount into another field.
     */
    public FareDeatils(Parcel in) {
        total = in.readString();
        serviceTax = in.readString();
        onwardFare = in.readString();
        returnFare = in.readString();
        discount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        dest.writeString(serviceTax);
        dest.writeString(onwardFare);
        dest.writeString(returnFare);
        dest.writeString(discount);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this static field by its name, CREATOR, when it unparcels the class, so the
     * name and the public static modifiers must stay.
     */
    public static final Creator<FareDeatils> CREATOR = new Creator<FareDeatils>() {
        @Override
        public FareDeatils createFromParcel(Parcel in) {
            return new FareDeatils(in);
        }

        @Override
        public FareDeatils[] newArray(int size) {
            return new FareDeatils[size];
        }
    };

    public String getDiscount() {
        return discount;
    }

    public String getOnwardFare() {
        return onwardFare;
    }

    public String getReturnFare() {
        return returnFare;
    }

    public String getServiceTax() {
        return serviceTax;
    }

    public String getTotal() {
        return total;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setOnwardFare(String onwardFare) {
        this.onwardFare = onwardFare;
    }

    public void setReturnFare(String returnFare) {
        this.returnFare = returnFare;
    }

    public void setServiceTax(String serviceTax) {
        this.serviceTax = serviceTax;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
