/*
 * One option in a multi-select filter: a label and a value from JSON, an optional default value,
 * and a selection flag. It implements Responsible with a no-op request code, and Parcelable. Only
 * filterValue and filterLabel travel through a parcel, so after a round trip isSelected is false
 * and filterDefaultValue is null.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

public class MultiSelectFilterItem implements Responsible,Parcelable{
    @SerializedName("label")
    private String filterLabel;

    /**
     * A plain flag changed through setSelected; writeToParcel does not write it.
     */
    private boolean isSelected;

    @SerializedName("value")
    private String filterValue;

    /**
     * Protected, unlike the other fields, and it has no getter or setter here, so toString is its
     * only reader in this class.
     */
    @SerializedName("defaultValue")
    protected String filterDefaultValue;

    public MultiSelectFilterItem(String filterLabel, String filterValue) {
        this.filterLabel= filterLabel;
        this.filterValue = filterValue;
    }

    /**
     * Leaves isSelected out of the text. For example, label "Morning" and value "M" with no
     * default give MultiSelectFilterItem{filterLabel='Morning', filterValue='M',
     * filterDefaultValue='null'}.
     */
    public String toString() {
        return new StringBuffer("MultiSelectFilterItem{")
                .append("filterLabel='").append(filterLabel).append('\'')
                .append(", filterValue='").append(filterValue).append('\'')
                .append(", filterDefaultValue='").append(filterDefaultValue).append('\'')
                .append('}').toString();
    }

    public static final Creator<MultiSelectFilterItem> CREATOR = new Creator<MultiSelectFilterItem>() {
        @Override
        public MultiSelectFilterItem createFromParcel(Parcel in) {
            return new MultiSelectFilterItem(in);
        }

        @Override
        public MultiSelectFilterItem[] newArray(int size) {
            return new MultiSelectFilterItem[size];
        }
    };

    public String getFilterLabel() {
        return filterLabel;
    }

    public void setFilterLabel(String filterLabel) {
        this.filterLabel = filterLabel;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filterValue);
        dest.writeString(filterLabel);
    }

    /**
     * Reads the value and then the label, the same order writeToParcel uses, even though the
     * fields are declared the other way round.
     */
    private MultiSelectFilterItem(Parcel in) {
        filterValue = in.readString();
        filterLabel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCodes) {

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
