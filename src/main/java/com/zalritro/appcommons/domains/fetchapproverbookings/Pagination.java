/*
 * Holds the paging data for a list of bookings as four ints that Gson reads from JSON and that
 * Android Parcels carry. writeToParcel writes pageNumber, totalRecords, totalPages and
 * recordsInPage in that order, and the Parcel constructor reads them back the same way. Nothing
 * here computes or checks how these numbers relate to each other.
 */
package com.zalritro.appcommons.domains.fetchapproverbookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Pagination implements Parcelable{

    /**
     * Any key missing from the JSON leaves its int at 0, so a page number of 0 can mean the key
     * was absent.
     */
    @SerializedName("pageNumber")
    private int pageNumber;

    @SerializedName("totalRecords")
    private int totalRecords;

    @SerializedName("totalPages")
    private int totalPages;

    @SerializedName("recordsInPage")
    private int recordsInPage;

    /**
     * Reads the four ints in the order they were written. Because they share one type, reading
     * them out of order would not fail. For example, swapping the first two reads would turn page
     * 2 of 40 records into page 40 of 2.
     */
    protected Pagination(Parcel in) {
        pageNumber = in.readInt();
        totalRecords = in.readInt();
        totalPages = in.readInt();
        recordsInPage = in.readInt();
    }

    public static final Creator<Pagination> CREATOR = new Creator<Pagination>() {
        @Override
        public Pagination createFromParcel(Parcel in) {
            return new Pagination(in);
        }

        @Override
        public Pagination[] newArray(int size) {
            return new Pagination[size];
        }
    };

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getRecordsInPage() {
        return recordsInPage;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public void setRecordsInPage(int recordsInPage) {
        this.recordsInPage = recordsInPage;
    }

    /**
     * Returns 0 because the fields hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageNumber);
        dest.writeInt(totalRecords);
        dest.writeInt(totalPages);
        dest.writeInt(recordsInPage);
    }
}
