/*
 * Models a table inside a fare rule: headerList holds the column titles and dataList holds one
 * list of cell strings per row, both filled by Gson. In the parcel, headerList is written before
 * dataList, and the private constructor reads them in that order.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FareRulesResponseDescriptionList implements Parcelable {


    @SerializedName("headerList")
    ArrayList<String> headerList;

    @SerializedName("dataList")
    ArrayList<ArrayList<String>> dataList;

    /**
     * Starts with empty lists, so a JSON object that lacks one of the keys leaves an empty list
     * rather than null for it.
     */
    public FareRulesResponseDescriptionList(){
        headerList = new ArrayList<>();
        dataList = new ArrayList<>();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each row of dataList is itself a list, and writeList writes each row as a nested list
        // value.
        dest.writeList(headerList);
        dest.writeList(dataList);
    }

    public static final Creator<FareRulesResponseDescriptionList> CREATOR = new Creator<FareRulesResponseDescriptionList>() {
        @Override
        public FareRulesResponseDescriptionList createFromParcel(Parcel in) {
            return new FareRulesResponseDescriptionList(in);
        }

        @Override
        public FareRulesResponseDescriptionList[] newArray(int size) {
            return new FareRulesResponseDescriptionList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<ArrayList<String>> getDataList() {
        return dataList;
    }

    public ArrayList<String> getHeaderList() {
        return headerList;
    }

    public void setDataList(ArrayList<ArrayList<String>> dataList) {
        this.dataList = dataList;
    }

    public void setHeaderList(ArrayList<String> headerList) {
        this.headerList = headerList;
    }

    /**
     * Allocates both lists before reading, so a rebuilt table never holds null lists, even if the
     * parcel recorded an empty or missing list.
     */
    private FareRulesResponseDescriptionList(Parcel in) {
        headerList = new ArrayList<>();
        in.readList(headerList, String.class.getClassLoader());

        dataList = new ArrayList<>();
        in.readList(dataList, String.class.getClassLoader());
    }
}
