/*
 * Holds a flight time-of-day filter that Gson reads from min, max and timeRanges, and shows it as
 * up to four toggle rows. Callers run an initialiseRangeFilter overload to keep a source filter's
 * available ranges. Then buildFilterView inflates the domestic or international layout, and initUi
 * fills rows whose view ids are resolved by name from a prefix plus a 1-based position. Tapping a
 * row, or calling selectTabs, flips that range's active flag through onTimeRangeFilterViewClick,
 * restyles the row and notifies the stored callback; isFilterApplied and resetFilter read and
 * clear those flags. A Parcel carries only filterName, min, max and the ranges.
 */
package com.zalritro.flights.domains;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.logging.DebugLog;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.interfaces.FilterViewCallbackListener;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;

import java.util.ArrayList;
import java.util.List;

public class TimeRangeFilter extends FlightFilter implements Responsible, Parcelable {
    /**
     * Rebuilds instances from a Parcel through the private constructor, which reads fields in the
     * order writeToParcel writes them.
     */
    public static final Creator<TimeRangeFilter> CREATOR = new Creator<TimeRangeFilter>() {
        @Override
        public TimeRangeFilter createFromParcel(Parcel in) {
            return new TimeRangeFilter(in);
        }

        @Override
        public TimeRangeFilter[] newArray(int size) {
            return new TimeRangeFilter[size];
        }
    };
    /**
     * Resource-name prefixes: appending a 1-based row number, e.g. "timerangefilteritem_layout" +
     * 2, gives the name that CommonUtils.getIdFromString resolves to that row's view id.
     */
    public static String parentIdString = "timerangefilteritem_layout";
    public static String textViewIdString = "timerangefilteritem_name_textview";
    public static String textViewHourString = "timerangefilteritem_hour_textview";
    public static String logoIdString = "timerangefilteritem_logo_imageview";
    /**
     * Gson fills minVal, maxVal and timeRangeList from the JSON keys min, max and timeRanges.
     */
    @SerializedName("min")
    private String minVal;
    @SerializedName("max")
    private String maxVal;
    @SerializedName("timeRanges")
    private List<TimeRange> timeRangeList;
    /**
     * Gson skips transient fields. The layout and callback exist only after buildFilterView, and
     * initUi, resetFilter and selectTabs all dereference the layout.
     */
    private transient LinearLayout timeRangeFilterLayout;
    /**
     * These three fields are set only by the initialiseRangeFilter overloads and are not
     * parcelled, so a filter rebuilt from a Parcel holds false, false and null until it is
     * initialised again.
     */
    private boolean isInternational;
    private boolean isRoundTrip;
    private String type;
    private transient FilterViewCallbackListener mFilterViewCallbackListener;

    public TimeRangeFilter() {
        super();
    }

    /**
     * Must read in exactly the order writeToParcel writes: filterName, minVal, maxVal, then the
     * list. A fresh list is created because readList appends into the list it is given.
     */
    private TimeRangeFilter(Parcel in) {
        filterName = in.readString();
        minVal = in.readString();
        maxVal = in.readString();
        timeRangeList = new ArrayList<>();
        in.readList(timeRangeList, TimeRange.class.getClassLoader());
    }

    public String getMinVal() {
        return minVal;
    }

    public void setMinVal(String minVal) {
        this.minVal = minVal;
    }

    public String getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(String maxVal) {
        this.maxVal = maxVal;
    }

    public List<TimeRange> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<TimeRange> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }


    /**
     * Request codes are not kept: setRequestCode ignores its argument and getRequestCode always
     * returns null.
     */
    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    @Override
    public String getFilterName() {
        return filterName;
    }

    /**
     * Replaces the range list before the null checks, so a null source, or one without ranges,
     * leaves an empty list while minVal and maxVal keep their previous values. Otherwise min and
     * max come from the source, and each range whose isAvailable() is true is passed through
     * TimeRange.getClonedTimeRange and appended in source order. Unavailable ranges are dropped,
     * so row numbers count only available ranges.
     */
    public void initialiseRangeFilter(TimeRangeFilter timeRangeFilter, boolean isInternationalFlag,String flightSearchType) {
        timeRangeList = new ArrayList<>();
        this.isInternational = isInternationalFlag;
        this.type = flightSearchType;
        if (timeRangeFilter == null
                || timeRangeFilter.getTimeRangeList() == null)
            return;
        this.minVal = timeRangeFilter.getMinVal();
        this.maxVal = timeRangeFilter.getMaxVal();
        for (TimeRange timeRange : timeRangeFilter.getTimeRangeList()) {
            if (timeRange.isAvailable()) {
                timeRangeList.add(TimeRange.getClonedTimeRange(timeRange));
            }
        }
    }

    /**
     * Inflates the international or domestic row layout according to isInternational(), with no
     * parent. It stores the callback that row clicks report to and fills the rows through initUi;
     * it must run before resetFilter or selectTabs, which use the stored layout.
     */
    @Override
    public View buildFilterView(LayoutInflater inflater, FilterViewCallbackListener callbackListener, Context context) {
        if (isInternational()) {
            timeRangeFilterLayout = (LinearLayout) inflater.inflate(R.layout.timerange_filter_listitem_international, null);
        } else {
            timeRangeFilterLayout = (LinearLayout) inflater.inflate(R.layout.timerange_filter_listitem, null);
        }
        mFilterViewCallbackListener = callbackListener;
        initUi();
        return timeRangeFilterLayout;
    }

    /**
     * Resets the four fixed rows (name and hour colours, all hidden) before showing one row per
     * range, so calling it again after a state change, as resetFilter does, redraws every row.
     * Only rows 1 to 4 are handled here.
     */
    private void initUi() {

        // 1-based row counter. It is post-incremented in the row lookup, so below that lookup
        // itemIndex - 1 is the current row number.
        int itemIndex = 1;

        Context context = timeRangeFilterLayout.getContext();
        ((TextView) timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_name_textview1))
                .setTextColor(context.getResources().getColor(getTextColor(false)));
        ((TextView) timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_name_textview2))
                .setTextColor(context.getResources().getColor(getTextColor(false)));
        ((TextView) timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_name_textview3))
                .setTextColor(context.getResources().getColor(getTextColor(false)));
        ((TextView) timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_name_textview4))
                .setTextColor(context.getResources().getColor(getTextColor(false)));

        ((TextView) timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_hour_textview1))
                .setTextColor(context.getResources().getColor(R.color.black02));
        ((TextView) timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_hour_textview2))
                .setTextColor(context.getResources().getColor(R.color.black02));
        ((TextView) timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_hour_textview3))
                .setTextColor(context.getResources().getColor(R.color.black02));
        ((TextView) timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_hour_textview4))
                .setTextColor(context.getResources().getColor(R.color.black02));


        timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_layout1).setVisibility(View.GONE);
        timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_layout2).setVisibility(View.GONE);
        timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_layout3).setVisibility(View.GONE);
        timeRangeFilterLayout.findViewById(R.id.timerangefilteritem_layout4).setVisibility(View.GONE);

        ((TextView) timeRangeFilterLayout.findViewById(R.id.timerangefilter_parent_textview)).setText(filterLabel);

        // Example: with two ranges, the first fills timerangefilteritem_layout1 and the name and
        // hour text views ending in 1, the second those ending in 2, and rows 3 and 4 stay hidden.
        for (TimeRange timeRange : timeRangeList) {
            View itemView = timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                    context, (parentIdString + itemIndex++)));
            ImageView logoView = timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                    timeRangeFilterLayout.getContext(), logoIdString + (itemIndex - 1)));
            itemView.setSelected(false);
            // The row is tagged with the range key under tag_for_view, and with its 1-based
            // position as the plain tag, which the click handler parses.
            itemView.setTag(R.id.tag_for_view, timeRange.getKey());
            itemView.setTag(String.valueOf(itemIndex - 1));
            itemView.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(onTimeRangeFilterViewClick);
            // Fallback name when the key matches none of the four cases below; the hour label then
            // stays the range's own label.
            String text = "Good Day";
            String timeLabel = timeRange.getLabel();
            // The four known keys replace both the name text and the hour label with fixed
            // strings.
            switch (timeRange.getKey()) {
                case "after9":
                    text = "Evening";
                    timeLabel = "After 6 pm";
                    break;
                case "before11":
                    text = "Early Morning";
                    timeLabel = "Before 6 am";
                    break;
                case "time11_5":
                    text = "Morning";
                    timeLabel = "6 am - 12 pm";
                    break;
                case "time5_9":
                    text = "Afternoon";
                    timeLabel = "12 pm - 6 pm";
                    break;
            }

            // Domestic rows take the hour text from timeLabel and the name text from the switch.
            // The accessibility text is set only when TalkBack is on and always counts out of 4.
            if (!isInternational) {
                ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                        context, (textViewHourString + (itemIndex - 1)))))
                        .setText(timeLabel);

                ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                        context, (textViewHourString + (itemIndex - 1)))))
                        .setVisibility(View.VISIBLE);

                ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                        context, (textViewIdString + (itemIndex - 1)))))
                        .setText(text);

                if(TalkBackUtils.isTalkBackEnabled(timeRangeFilterLayout.getContext())) {
                    ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                            context, (textViewHourString + (itemIndex - 1)))))
                            .setContentDescription("  "+ timeLabel + " checkbox " + (itemIndex-1) +" of 4");
                }
            } else {
                // In international rows, layover filters show the range's own label as the name
                // and other types show the switched name; both put timeLabel in the hour text.
                if (type.equalsIgnoreCase("layoverTime")){

                    ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                            context, (textViewIdString + (itemIndex - 1)))))
                            .setText(timeRange.getLabel());

                    ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                            context, (textViewHourString + (itemIndex - 1)))))
                            .setVisibility(View.VISIBLE);

                    ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                            context, (textViewHourString + (itemIndex - 1)))))
                            .setText(timeLabel);

                    if(TalkBackUtils.isTalkBackEnabled(timeRangeFilterLayout.getContext())) {
                        ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                                context, (textViewHourString + (itemIndex - 1)))))
                                .setContentDescription("  "+ timeLabel + " checkbox " + (itemIndex-1) +" of 4");
                    }
                }else {
                    ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                            context, (textViewIdString + (itemIndex - 1)))))
                            .setText(text);


                    ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                            context, (textViewHourString + (itemIndex - 1)))))
                            .setText(timeLabel);

                    ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                            context, (textViewHourString + (itemIndex - 1)))))
                            .setVisibility(View.VISIBLE);

                    if(TalkBackUtils.isTalkBackEnabled(timeRangeFilterLayout.getContext())) {
                        ((TextView) timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                                context, (textViewHourString + (itemIndex - 1)))))
                                .setContentDescription("  "+timeRange.getLabel() + timeLabel +"  checkbox " + (itemIndex-1) +" of 4");
                    }
                }

                // Runs once per international row; it only sets the shared header from type, so
                // each call writes the same header.
                setLayoutHeader(type);


            }

            // The background follows the range's current active flag, so rows keep their selection
            // when the view is rebuilt.
            setFilterBackground(itemView, itemIndex-1, timeRange.isActive());

        }

    }

    /**
     * Returns R.color.new_black in every branch, so selected and unselected text share one colour
     * whatever the flag or isInternational() says.
     */
    private int getTextColor(boolean flag) {
        if (isInternational()) {
            return (flag ? R.color.new_black : R.color.new_black);
        }
        return (flag ? R.color.new_black : R.color.new_black);
    }

    /**
     * Returns true as soon as any range is active; an empty list yields false.
     */
    @Override
    public boolean isFilterApplied() {
        for (TimeRange timeRange : timeRangeList) {
            if (timeRange.isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every range's active flag and redraws through initUi; the callback is not notified
     * here.
     */
    @Override
    public void resetFilter() {
        for (TimeRange timeRange : timeRangeList) {
            timeRange.setActive(false);
        }
        initUi();
    }

    public String getParentIdString() {
        return parentIdString;
    }

    public String getTextViewIdString() {
        return textViewIdString;
    }

    public String getLogoIdString() {
        return logoIdString;
    }

    /**
     * Selects, and never deselects, the range matching a tab name: morning→before11,
     * afternoon→time11_5, evening→time5_9, late_night→after9, all compared case-insensitively.
     * Rows are found by position nI + 1, matching initUi's numbering, and the loop stops at the
     * first match. callOnClick runs the toggling click handler, so the click is skipped when the
     * range is already active. Example: tab "evening" with time5_9 inactive at index 2 clicks row
     * 3 and activates it. An unknown tab name changes nothing.
     */
    public void selectTabs(String tabname) {
        Context context = timeRangeFilterLayout.getContext();
        for (int nI = 0; nI < timeRangeList.size(); nI++) {
            TimeRange timeRange = timeRangeList.get(nI);
            View itemView = timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                    context, (parentIdString + (nI + 1))));
            if(timeRange.getKey().equalsIgnoreCase("before11") && tabname.equalsIgnoreCase("morning")){
                if(!timeRange.isActive()){
                    itemView.callOnClick();
                }
                break;
            }else if( timeRange.getKey().equalsIgnoreCase("time11_5") && tabname.equalsIgnoreCase("afternoon")){
                if(!timeRange.isActive()){
                    itemView.callOnClick();
                }
                break;
            }else if( timeRange.getKey().equalsIgnoreCase("time5_9") && tabname.equalsIgnoreCase("evening")){
                if(!timeRange.isActive()){
                    itemView.callOnClick();
                }
                break;
            }else if( timeRange.getKey().equalsIgnoreCase("after9") && tabname.equalsIgnoreCase("late_night")){
                if(!timeRange.isActive()){
                    itemView.callOnClick();
                }
                break;
            }
        }
    }

    /**
     * Debug text with min, max and each range's own toString; the layout and flags are left out.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("TimeRangeFilter{");
        sb.append("minVal='").append(minVal).append('\'');
        sb.append(", maxVal='").append(maxVal).append('\'');
        sb.append(", timeRangeList=").append(timeRangeList);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Click handler shared by all rows. The plain tag set in initUi is the 1-based row number, so
     * i - 1 indexes timeRangeList, and a number beyond the list size returns without change. The
     * handler flips the range's active flag, restyles the name and hour colours and the
     * background, and sets the TalkBack text to say selected or not. The stored callback gets the
     * clicked view last, after the state is updated.
     */
    View.OnClickListener onTimeRangeFilterViewClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Example: row 3 carries the tag "3", so i = 3 and timeRangeList.get(2) is toggled.
            int i = Integer.parseInt((String) v.getTag());
            if (i>timeRangeList.size()){
                return;
            }
            boolean status = !timeRangeList.get(i - 1).isActive();
            timeRangeList.get(i - 1).setActive(status);
            ImageView logoView = v.findViewById(CommonUtils.getIdFromString(
                    v.getContext(), logoIdString + (i)));

            // Same key-to-label mapping as initUi; here it feeds only the accessibility text.
            String newKey = timeRangeList.get(i - 1).getKey();
            String timeLabel = timeRangeList.get(i - 1).getLabel();
            switch (newKey) {
                case "after9":
                    timeLabel = "After 6 pm";
                    break;
                case "before11":
                    timeLabel = "Before 6 am";
                    break;
                case "time11_5":
                    timeLabel = "6 am - 12 pm";
                    break;
                case "time5_9":
                    timeLabel = "12 pm - 6 pm";
                    break;
            }


            if (status) {
                ((TextView) v.findViewById(CommonUtils.getIdFromString(
                        v.getContext(), textViewIdString + (i))))
                        .setTextColor(v.getResources().getColor(getTextColor(status)));

                ((TextView) v.findViewById(CommonUtils.getIdFromString(
                        v.getContext(), textViewHourString + (i))))
                        .setTextColor(v.getResources().getColor(getTextColor(status)));

                ((TextView) v.findViewById(CommonUtils.getIdFromString(
                        v.getContext(), textViewHourString + (i))))
                        .setTextColor(v.getResources().getColor(getTextColor(status)));

                // pos is the 1-based row number, the same numbering initUi passes.
                setFilterBackground(v, i, status);
                if(TalkBackUtils.isTalkBackEnabled(v.getContext())) {
                    ((TextView)
                            timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                                    v.getContext(), (textViewHourString + i))))
                            .setContentDescription("  "+timeLabel + " - selected checkbox " + (i) +" of 4");
                }
            } else {

                ((TextView) v.findViewById(CommonUtils.getIdFromString(
                        v.getContext(), textViewHourString + (i))))
                        .setTextColor(v.getResources().getColor(getTextColor(status)));

                ((TextView) v.findViewById(CommonUtils.getIdFromString(
                        v.getContext(), textViewIdString + (i))))
                        .setTextColor(v.getResources().getColor(getTextColor(status)));


                setFilterBackground(v, i, status);

                ((TextView) v.findViewById(CommonUtils.getIdFromString(
                        v.getContext(), textViewHourString + (i))))
                        .setTextColor(v.getResources().getColor(getTextColor(status)));


                if(TalkBackUtils.isTalkBackEnabled(v.getContext())) {
                    ((TextView)
                            timeRangeFilterLayout.findViewById(CommonUtils.getIdFromString(
                                    v.getContext(), (textViewHourString + i))))
                            .setContentDescription(" "+timeLabel + " checkbox " + (i) +" of 4");
                }
            }

            // Called after the flag and styling change, so a listener that reads the ranges sees
            // the new state.
            mFilterViewCallbackListener.onFilterViewCallback(v);
        }
    };

    /**
     * Picks the background only from the active flag: time_filter_bg when active,
     * filter_card_border otherwise. pos is a 1-based row number, and the international single,
     * first, last and middle branches all set the same pair.
     */
    private void setFilterBackground(View view, int pos, boolean statuss) {
        if(isInternational()){
            if(type.equalsIgnoreCase("layoverTime")){
                view.setBackgroundResource(statuss ? R.drawable.time_filter_bg : R.drawable.filter_card_border);
            }else {
                if (timeRangeList!=null && 1 == timeRangeList.size()) { // If only One Child
                    view.setBackgroundResource(statuss ? R.drawable.time_filter_bg : R.drawable.filter_card_border);
                } else if (pos == 1) { // If First Child
                    view.setBackgroundResource(statuss ? R.drawable.time_filter_bg : R.drawable.filter_card_border);
                } else if (timeRangeList!=null && pos == timeRangeList.size()) { // If Last Child
                    view.setBackgroundResource(statuss ? R.drawable.time_filter_bg : R.drawable.filter_card_border);
                } else {
                    view.setBackgroundResource(statuss ? R.drawable.time_filter_bg : R.drawable.filter_card_border);
                }
            }
        }else {
            view.setBackgroundResource(statuss ? R.drawable.time_filter_bg : R.drawable.filter_card_border);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Tints the view's background drawable with the colour resource using SRC_ATOP. A null view is
     * ignored, and any exception, such as from a missing background, is logged instead of thrown.
     */
    public static void setIconColor(ImageView iconHolder, int color) {
        if (iconHolder != null) {
            try {
                ((iconHolder).getBackground()).setColorFilter(ContextCompat.getColor(iconHolder.getContext(), color), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    /**
     * Writes only filterName, minVal, maxVal and the ranges, in the order the Parcel constructor
     * reads them; writeList needs each element to be a value that Parcel.writeValue supports.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filterName);
        dest.writeString(minVal);
        dest.writeString(maxVal);
        dest.writeList(timeRangeList);
    }

    /**
     * Same as the three-argument overload, but also stores isRoundTripFlag. The third argument
     * becomes type, which selects the header text and layover styling.
     */
    public void initialiseRangeFilter(TimeRangeFilter timeRangeFilter, boolean isInternationalFlag, String onwardDepartureTime, boolean isRoundTripFlag) {
        timeRangeList = new ArrayList<TimeRange>();
        isInternational = isInternationalFlag;
        isRoundTrip = isRoundTripFlag;
        type = onwardDepartureTime;
        if (timeRangeFilter == null
                || timeRangeFilter.getTimeRangeList() == null)
            return;
        minVal = timeRangeFilter.getMinVal();
        maxVal = timeRangeFilter.getMaxVal();
        for (TimeRange timeRange : timeRangeFilter.getTimeRangeList()) {
            if (timeRange.isAvailable()) {
                timeRangeList.add(TimeRange.getClonedTimeRange(timeRange));
            }
        }
    }

    /**
     * Sets the international header from type, ignoring case: layoverTime shows "Layover Time:"
     * and hides the parent label, onward or return departure types show "Departure", and arrival
     * types show "Arrival". Any other type leaves the header unchanged.
     */
    private void setLayoutHeader(String type) {
            if (type.equalsIgnoreCase("layoverTime")){
                ((TextView)timeRangeFilterLayout.findViewById(R.id.time_range_filter_header_tv_international)).setText("Layover Time:");
                ((TextView) timeRangeFilterLayout.findViewById(R.id.timerangefilter_parent_textview)).setVisibility(View.GONE);
            }

        if(type.equalsIgnoreCase("onwardDepartureTime") || type.equalsIgnoreCase("returnDepartureTime")){
            ((TextView)timeRangeFilterLayout.findViewById(R.id.time_range_filter_header_tv_international)).setText("Departure");

        }
        if(type.equalsIgnoreCase("onwardArrivalTime") || type.equalsIgnoreCase("returnArrivalTime")){
            ((TextView)timeRangeFilterLayout.findViewById(R.id.time_range_filter_header_tv_international)).setText("Arrival");

        }

    }

    /**
     * Applies margins only when the view's layout params support them, then calls requestLayout so
     * the new margins take effect on the next layout pass.
     */
    private void setMargins (View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
