/*
 * Implements a numeric range filter for the flight results screen. Raw bounds arrive as strings;
 * initialiseRangeFilter turns them into the long bounds actualMin and actualMax and clamps the
 * selected range curMinVal to curMaxVal into them. buildFilterView then inflates a layout whose
 * two widgets edit that shared selection: a two-thumb RangeSeekBar sets both ends, while a single
 * SeekBar moves only the upper end up from actualMin, and both report each change to the
 * FilterViewCallbackListener. resetFilter and updatePriceSlider use the view fields, so
 * buildFilterView must run first.
 */
package com.zalritro.flights.domains;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.logging.DebugLog;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.customviews.RangeSeekBar;
import com.zalritro.appcommons.interfaces.FilterViewCallbackListener;
import com.zalritro.appcommons.utils.FilterDataTypes;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightTextFormatter;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RangeFilter extends FlightFilter implements Responsible, Parcelable {

    /**
     * Raw lower bound, a whole number or, for the TIME data type, a timestamp string; only
     * initialiseRangeFilter parses it.
     */
    @SerializedName("minValue")
    private String minVal;

    @SerializedName("maxValue")
    private String maxVal;
    /**
     * Current selection, compared with the actual bounds by isFilterApplied and written to the
     * Parcel.
     */
    private long curMinVal;
    private long curMaxVal;
    /**
     * Parsed bounds of the whole range; transient, so Gson skips them, and they are not parcelled
     * either, staying 0 until initialiseRangeFilter or the setters fill them.
     */
    transient private long actualMax;
    transient private long actualMin;
    /**
     * View references set by buildFilterView; null before it runs.
     */
    private transient RangeSeekBar<Long> rangeSeekBar;
    private transient AppCompatSeekBar seekBar;
    private transient TextView minTicker, maxTicker, movingTicker, ticker;
    transient TextView rangeLabelTv;

    /**
     * Stored by buildFilterView and called on every widget change.
     */
    private FilterViewCallbackListener filterViewCallbackListener;

    public RangeFilter() {
    }

    @Override
    public View buildFilterView(LayoutInflater inflater, final FilterViewCallbackListener filterViewCallbackListener, final Context context) {
        this.filterViewCallbackListener = filterViewCallbackListener;
        RelativeLayout rl;
        // The international layout appends a colon to the label; on API 28 and above both layouts
        // mark the label as an accessibility heading.
        if(isInternational()) {
            rl = (RelativeLayout) inflater.inflate(R.layout.range_filter_layout_international, null);
            ((TextView)rl.findViewById(R.id.rangefilter_label_textview)).setText(filterLabel + ":");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ((TextView)rl.findViewById(R.id.rangefilter_label_textview)).setAccessibilityHeading(true);
            }
        }
        else
        {
            rl = (RelativeLayout) inflater.inflate(R.layout.range_filter_layout, null);
            ((TextView)rl.findViewById(R.id.rangefilter_label_textview)).setText(filterLabel);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ((TextView)rl.findViewById(R.id.rangefilter_label_textview)).setAccessibilityHeading(true);
            }
        }

        // The formatted full range is split on '-' to fill the end labels, so the formatter's
        // output must hold a hyphen between the two values; split[0] is the lower end and split[1]
        // the upper.
        final String rangeText = FlightTextFormatter.formatRangeFilterText(this.actualMin, this.actualMax,
                getFilterDataType(), context);
        final String[] split = rangeText.split("-");
        ((TextView) rl.findViewById(R.id.rangefilter_max_textview)).setText(split[1].trim());
        ((TextView) rl.findViewById(R.id.rangefilter_min_textview)).setText(split[0].trim());
        // Fired by the two-thumb bar; stores both ends so isFilterApplied and a rebuilt view see
        // the user's choice.
        RangeSeekBar.OnRangeSeekBarChangeListener rangeSeekBarChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener<Long>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> rangeSeekBar, Long minValue, Long maxValue) {
                //update the rangeType text
                rangeLabelTv.setText(FlightTextFormatter.formatRangeFilterText(minValue, maxValue, filterDataType, context));
                curMinVal = minValue;
                curMaxVal = maxValue;
                //callback for rangeFilterCallback
                filterViewCallbackListener.onFilterViewCallback(rangeSeekBar);
            }
        };

        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean b) {
                // Progress counts from 0 at actualMin, so with actualMin 3000 a progress of 500
                // means 3500.
                final long progressValue = actualMin + progress;
                ticker.setText(FlightTextFormatter.formatSeekbarPriceText(actualMin + progress, context));
                // Centres the ticker over the thumb: half the thumb width, plus the track's share
                // of progress, plus left padding, minus half the ticker width. With thumb 40,
                // width 1000, paddings 20 each, max 1000, progress 500 and ticker 100 this is 20 +
                // 480 + 20 - 50 = 470; multiplying before dividing keeps the integer result from
                // truncating to zero.
                int progressPosition = seekBar.getThumb().getIntrinsicWidth() / 2
                        + ((seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight())
                        * progress / seekBar.getMax()
                        + seekBar.getPaddingLeft()
                        - (ticker.getWidth() / 2));

                // Clamps so the ticker neither starts left of the bar nor runs past its right
                // edge.
                if (progressPosition < seekBar.getLeft()) {
                    progressPosition = seekBar.getLeft();
                }
                if (progressPosition > seekBar.getWidth() - ticker.getWidth()) {
                    progressPosition = seekBar.getWidth() - ticker.getWidth();
                }
                ticker.setX(progressPosition);
                // Places the ticker 10 pixels below the bar's bottom edge.
                float y = seekBar.getY() + seekBar.getHeight() + 10;
                ticker.setY(y);
                // The single bar sets only an upper limit, so the lower end returns to the full
                // minimum.
                curMinVal = actualMin;
                curMaxVal = progressValue;
                filterViewCallbackListener.onFilterViewCallback(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };

        //Reset all values here
        rangeLabelTv = (TextView) rl.findViewById(R.id.rangefilter_value_textview);
        rangeLabelTv.setTag(this.filterDataType);

        // Shows the current selection rather than the full range, so a rebuilt view keeps an
        // earlier choice.
        rangeLabelTv.setText(FlightTextFormatter.formatRangeFilterText(curMinVal, curMaxVal, filterDataType, context));
        rangeSeekBar = rl.findViewById(R.id.filter_range_bar);

        //Reset seekbars
        seekBar = rl.findViewById(R.id.seekBar1);
        ticker = (TextView) rl.findViewById(R.id.ticker1);
        movingTicker = (TextView) rl.findViewById(R.id.ticker2);
        minTicker = (TextView) rl.findViewById(R.id.ticker21);
        maxTicker = (TextView) rl.findViewById(R.id.ticker3);
        // The bar spans the width of the range, with progress at its maximum, meaning the whole
        // range is selected. The long span is cast to int, so a span above Integer.MAX_VALUE
        // (about 24.8 days in milliseconds for TIME) would wrap.
        seekBar.setMax((int) (actualMax - actualMin));
        seekBar.setProgress(seekBar.getMax());
        minTicker.setText(split[0].trim());
        maxTicker.setText(split[1].trim());
        ticker.setText(split[1].trim());
        // The listener is attached after setProgress, so the initial position fires no callback.
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);


        //Reset rangeSeekBar (a custom widget)
        rangeSeekBar.setRangeValues(actualMin, actualMax);
        rangeSeekBar.setSelectedMaxValue(curMaxVal);
        rangeSeekBar.setSelectedMinValue(curMinVal);
        // Reports values on every drag step instead of only on release.
        rangeSeekBar.setNotifyWhileDragging(true);
        // Attached last, so the selections set just above do not reach this listener.
        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeSeekBarChangeListener);

        return rl;
    }

    /**
     * This object's filterDataType chooses the parser. TIME strings use the pattern
     * yyyy-MM-dd'T'HH:mmZ, with a numeric zone offset such as +0530, and become epoch
     * milliseconds; anything else must be a whole number. Parsing stops at the first failure,
     * which is logged, and that bound and any after it keep their previous values.
     */
    public void initialiseRangeFilter(RangeFilter rangeFilter) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.US);
        if (this.filterDataType.equals(FilterDataTypes.TIME.getFilterDataTypeValue())) {
            try {
                this.actualMin = sdf.parse(rangeFilter.getMinVal()).getTime();
                this.actualMax = sdf.parse(rangeFilter.getMaxVal()).getTime();
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        } else {
            try {
                this.actualMin = Long.parseLong(rangeFilter.getMinVal());
                this.actualMax = Long.parseLong(rangeFilter.getMaxVal());
            } catch (NumberFormatException nfe) {
                DebugLog.error(nfe.getMessage());
            }
        }
        //Assuming this will be called before actual View is created.. meaning rangeSeekBar is not initialised yet,
        //calling setSelectedMaxMinValue will throw NullPointerException
        if(rangeFilter.getCurMinVal() == 0 || rangeFilter.getCurMinVal() < this.actualMin){
            this.curMinVal = this.actualMin;
        }else{
            this.curMinVal = rangeFilter.getCurMinVal();
        }
        if(rangeFilter.getCurMaxVal() == 0 || rangeFilter.getCurMaxVal() > this.actualMax){
            this.curMaxVal = this.actualMax;
        }else{
            this.curMaxVal = rangeFilter.getCurMaxVal();
        }

    }

    /**
     * Needs the views from buildFilterView; restores the full range on the label and on both
     * widgets.
     */
    @Override
    public void resetFilter() {
        this.curMinVal = this.actualMin;
        this.curMaxVal = this.actualMax;
        rangeLabelTv.setText(FlightTextFormatter.formatRangeFilterText(curMinVal, curMaxVal, filterDataType, rangeLabelTv.getContext()));
        rangeSeekBar.setSelectedMaxValue(curMaxVal);
        rangeSeekBar.setSelectedMinValue(curMinVal);

        //Reset Seekbar here
        seekBar.setMax((int) (this.actualMax - this.actualMin));
        // setProgress calls the seek bar listener when the progress changes; that sets curMaxVal
        // to actualMin plus max, which is actualMax again, and calls the callback.
        seekBar.setProgress(seekBar.getMax());
        ticker.setText(FlightTextFormatter.formatSeekbarPriceText(actualMax, ticker.getContext()));
    }


    @Override
    public boolean isFilterApplied() {
        // True when either end differs from the full bounds; bounds 1000 to 9000 with a selection
        // of 1000 to 7000 count as applied.
        return this.curMaxVal != this.actualMax || this.curMinVal != this.actualMin;
    }


    @Override
    public String toString() {
        return new StringBuffer("RangeFilter{")
                .append("minVal='").append(minVal).append('\'')
                .append(", maxVal='").append(maxVal).append('\'')
                .append(", curMinVal=").append(curMinVal)
                .append(", curMaxVal=").append(curMaxVal)
                .append(", actualMin=").append(actualMin)
                .append(", actualMax=").append(actualMax)
                .append('}').toString();
    }

    /**
     * Resets to the full range, then narrows it to each given bound that is positive and inside
     * it. With bounds 2000 to 20000, arguments 5000 and 0 give 5000 to 20000, and a max of 25000
     * is ignored. Only the two-thumb bar is moved, and the listener is then called with a null
     * view.
     */
    public void updatePriceSlider(long negotiatedMinVal, long negotiatedMaxVal){
        this.resetFilter();
        if(negotiatedMinVal > 0 && negotiatedMinVal >= this.curMinVal){
            this.curMinVal = negotiatedMinVal;
            if(rangeSeekBar != null) {
                rangeSeekBar.setSelectedMinValue(negotiatedMinVal);
            }
        }
        if(negotiatedMaxVal > 0 && negotiatedMaxVal <= this.curMaxVal){
            this.curMaxVal = negotiatedMaxVal;
            if(rangeSeekBar != null) {
                rangeSeekBar.setSelectedMaxValue(negotiatedMaxVal);
            }
        }
        rangeLabelTv.setText(FlightTextFormatter.formatRangeFilterText(curMinVal, curMaxVal, filterDataType, rangeLabelTv.getContext()));
        filterViewCallbackListener.onFilterViewCallback(null);
    }

    /**
     * The setter ignores its argument and the getter returns null.
     */
    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    @Override
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * PARCELABLE methods
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name, the raw bounds and the selection in this order. The actual bounds, the
        // data type and the listener are not written, so an unparcelled instance needs
        // initialiseRangeFilter or the setters before its bounds hold values.
        dest.writeString(filterName);
        dest.writeString(minVal);
        dest.writeString(maxVal);
        dest.writeLong(curMinVal);
        dest.writeLong(curMaxVal);
    }

    public static final Parcelable.Creator<RangeFilter> CREATOR
            = new Parcelable.Creator<RangeFilter>() {
        public RangeFilter createFromParcel(Parcel in) {
            return new RangeFilter(in);
        }

        public RangeFilter[] newArray(int size) {
            return new RangeFilter[size];
        }
    };

    /**
     * Reads the values in the order writeToParcel wrote them.
     */
    private RangeFilter(Parcel in) {
        this.filterName = in.readString();
        this.minVal = in.readString();
        this.maxVal = in.readString();
        this.curMinVal = in.readLong();
        this.curMaxVal = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getActualMax() {
        return actualMax;
    }

    public void setActualMax(long actualMax) {
        this.actualMax = actualMax;
    }

    public long getActualMin() {
        return actualMin;
    }

    public void setActualMin(long actualMin) {
        this.actualMin = actualMin;
    }

    public long getCurMaxVal() {
        return curMaxVal;
    }

    public void setCurMaxVal(long curMaxVal) {
        this.curMaxVal = curMaxVal;
    }

    public long getCurMinVal() {
        return curMinVal;
    }

    public void setCurMinVal(long curMinVal) {
        this.curMinVal = curMinVal;
    }

    public String getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(String maxVal) {
        this.maxVal = maxVal;
    }

    public String getMinVal() {
        return minVal;
    }

    public void setMinVal(String minVal) {
        this.minVal = minVal;
    }

}
