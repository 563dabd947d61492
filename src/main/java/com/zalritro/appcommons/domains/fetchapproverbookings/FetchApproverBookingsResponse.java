/*
 * Holds one page of bookings plus its paging data. Gson reads it from the pagination and
 * bookingsList JSON keys, and it travels through Android Parcels. In writeToParcel the Pagination
 * object goes first and then the list, and the Parcel constructor reads them in that same order.
 * Each element of the list is itself a Parcelable BookingsList.
 */
package com.zalritro.appcommons.domains.fetchapproverbookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FetchApproverBookingsResponse implements Parcelable{

    @SerializedName("pagination")
    private Pagination pagination;

    @SerializedName("bookingsList")
    private ArrayList<BookingsList> bookingsLists;

    /**
     * Reads pagination first and then the list, the same order that writeToParcel uses. Changing
     * one side without the other would misread the parcel.
     */
    protected FetchApproverBookingsResponse(Parcel in) {
        pagination = in.readParcelable(Pagination.class.getClassLoader());
        // A new ArrayList is created before readList because readList adds the parcel's elements
        // into an existing list rather than returning one.
        bookingsLists = new ArrayList<>();
        // The BookingsList class loader lets the parcel find the CREATOR for each element that
        // writeList recorded by class name.
        in.readList(bookingsLists,BookingsList.class.getClassLoader());
    }

    public static final Creator<FetchApproverBookingsResponse> CREATOR = new Creator<FetchApproverBookingsResponse>() {
        @Override
        public FetchApproverBookingsResponse createFromParcel(Parcel in) {
            return new FetchApproverBookingsResponse(in);
        }

        @Override
        public FetchApproverBookingsResponse[] newArray(int size) {
            return new FetchApproverBookingsResponse[size];
        }
    };

    public Pagination getPagination() {
        return pagination;
    }

    public ArrayList<BookingsList> getBookingsLists() {
        return bookingsLists;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setBookingsLists(ArrayList<BookingsList> bookingsLists) {
        this.bookingsLists = bookingsLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(pagination,flags);
        // writeList writes the element count and then each element, including its class name,
        // which is why readList needs a class loader on the other side.
        dest.writeList(bookingsLists);
    }
}
