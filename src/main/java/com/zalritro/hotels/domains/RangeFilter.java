/*
 * Models a numeric range filter. The allowed bounds come from the JSON keys "minValue" and
 * "maxValue", while the current selection lives in two transient fields that Gson skips and the
 * Parcel does not carry. The parcel constructor swaps reversed bounds and starts the selection at
 * the full range, and resetFilter restores that state. isFilterApplied reports any difference
 * between the selection and the bounds. The fmt methods build display strings and may also correct
 * max values in place.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.Filter;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.utilities.utils.TextFormatter;

import app.logging.DebugLog;

public class RangeFilter extends Filter implements Responsible, Parcelable {
    @SerializedName(value = "minValue")
    private long actualMin;
    @SerializedName(value = "maxValue")
    private long actualMax;
    private transient long curMinVal;
    private transient long curMaxVal;

    /**
     * Copies the bounds and the current selection from another filter, so the copy reports the
     * same applied state.
     */
    public RangeFilter(RangeFilter rFilter) {
        this.curMinVal = rFilter.getCurMinVal();
        this.curMaxVal = rFilter.getCurMaxVal();
        this.actualMin = rFilter.getActualMin();
        this.actualMax = rFilter.getActualMax();
    }

    /**
     * Turns text into a long by trimming it and cutting everything from the first dot, so "
     * 1299.75 " becomes 1299. Null, empty or unparsable text such as "12a" yields 0.
     */
    private long getLongValue(String input) {
        if (CommonUtils.isNullOrEmpty(input))
            return 0;
        input = input.trim();
        if (input.contains("."))
            input = input.substring(0, input.indexOf("."));
        try {
            return Long.parseLong(input);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Has a side effect: when actualMax is below actualMin, it raises actualMax to actualMin
     * before formatting. With min 500 and max 300, the result is "Below " plus the formatted 500,
     * and the stored max stays at 500.
     */
    public String fmtActualMaxVal() {
        if (actualMax < actualMin) {
            DebugLog.debug("IDENTIFIED MIN and MAX problem on RangeFilters. setting actualMax = actualMin");
            actualMax = actualMin;
        }
        if (actualMax < 0) {
            DebugLog.debug("IDENTIFIED ACTUAL MAX price as negative. please correct it.");
            return "Below - " + TextFormatter.formatPriceValue(actualMax, null);
        }
        return "Below " + TextFormatter.formatPriceValue(actualMax, null);
    }

    public String fmtActualMinVal() {
        if (actualMin < 0) {
            DebugLog.debug("IDENTIFIED ACTUAL MIN price as negative. please correct it.");
            return "Above - " + TextFormatter.formatPriceValue(actualMin, null);
        }
        return "Above " + TextFormatter.formatPriceValue(actualMin, null);
    }

    /**
     * Builds "min - max" from the current selection and, as a side effect, raises curMaxVal to
     * curMinVal when it is lower. With curMin 1000 and curMax 800, curMax stays at 1000 afterwards
     * and both halves show 1000, which can change what isFilterApplied returns.
     */
    public String fmtCurrentMinMaxVal() {
        String str = "";
        if (curMinVal < 0) {
            DebugLog.debug("IDENTIFIED CURRENT MIN price as negative. please correct it.");
            str += "-" + TextFormatter.formatPriceValue(curMinVal, null);
        } else
            str = TextFormatter.formatPriceValue(curMinVal, null);
        if (curMaxVal < curMinVal) {
            DebugLog.debug("IDENTIFIED CURRENT MIN and MAX problem on RangeFilters. setting curMax = curMin");
            curMaxVal = curMinVal;
        }
        if (curMaxVal < 0) {
            DebugLog.debug("IDENTIFIED CURRENT MAX price as negative. please correct it.");
            str += " - " + TextFormatter.formatPriceValue(curMaxVal, null);
        } else
            str += " - " + TextFormatter.formatPriceValue(curMaxVal, null);
        return str;
    }

    @Override
    public void setRequestCode(RequestCodes code) {

    }

    /**
     * The filter keeps no request code: the setter ignores its argument and this getter returns
     * null.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void resetFilter() {
        curMinVal = actualMin;
        curMaxVal = actualMax;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filterName);
        dest.writeLong(this.actualMin);
        dest.writeLong(this.actualMax);
    }

    private RangeFilter(Parcel in) {
        filterName = in.readString();
        this.actualMin = in.readLong();
        this.actualMax = in.readLong();
        // Swap the bounds when they arrive reversed
        if (this.actualMin > this.actualMax) {
            long temp = this.actualMin;
            this.actualMin = this.actualMax;
            this.actualMax = temp;
        }
        // Starting the selection at the bounds makes isFilterApplied false for a freshly
        // unparcelled filter.
        curMinVal = actualMin;
        curMaxVal = actualMax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RangeFilter> CREATOR = new Parcelable.Creator<RangeFilter>() {
        @Override
        public RangeFilter createFromParcel(Parcel source) {
            return new RangeFilter(source);
        }

        @Override
        public RangeFilter[] newArray(int size) {
            return new RangeFilter[size];
        }
    };

    public long getActualMax() {
        return actualMax;
    }

    public long getActualMin() {
        return actualMin;
    }

    public long getCurMaxVal() {
        return curMaxVal;
    }

    public long getCurMinVal() {
        return curMinVal;
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    @Override
    public boolean isFilterApplied() {
        // With bounds 0 to 10000 and a selection of 2000 to 10000, this returns true.
        return curMaxVal != actualMax || curMinVal != actualMin;
    }

    public void setActualMax(long actualMax) {
        this.actualMax = actualMax;
    }

    public void setActualMin(long actualMin) {
        this.actualMin = actualMin;
    }

    public void setCurMaxVal(long curMaxVal) {
        this.curMaxVal = curMaxVal;
    }

    public void setCurMinVal(long curMinVal) {
        this.curMinVal = curMinVal;
    }

    @Override
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
