/*
 * Shows a route card with the origin and destination names, departure and arrival times and dates,
 * and the total duration. onFinishInflate binds the text views. setDataFromDTO needs that binding
 * first; it copies names and times as given and passes the dates and the duration to CalendarUtil
 * for formatting. setIcon swaps and tints the arrow between the two ends.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.model.SourceToDestinationDTO;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;

public class SourceToDestinationView extends CardView {

    private Context context;

    private TextView fromView, destinationView,
            fromTimeView, destTimeView,
            fromDateView, destDateView, durationView;


    public SourceToDestinationView(Context context) {
        super(context);
        this.context = context;
    }

    public SourceToDestinationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public SourceToDestinationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        fromView = (TextView) findViewById(R.id.tv_from);
        destinationView = (TextView) findViewById(R.id.tv_destination);
        fromTimeView = (TextView) findViewById(R.id.tv_from_time);
        destTimeView = (TextView) findViewById(R.id.tv_dest_time);
        fromDateView = (TextView) findViewById(R.id.tv_from_date);
        destDateView = (TextView) findViewById(R.id.tv_dest_date);
        durationView = (TextView) findViewById(R.id.tv_duration);
    }

    public void setDataFromDTO(SourceToDestinationDTO model) {
        fromView.setText(model.fromLocation);
        destinationView.setText(model.destination);
        // Times are shown exactly as received, with no parsing or reformatting.
        fromTimeView.setText(model.leavingTime);
        destTimeView.setText(model.reachingTime);

        // Dates are expected in yyyy-MM-dd form, the pattern passed to parseDateOrNow, and are
        // then shown through formatDayMonthDash.
        fromDateView.setText(CalendarUtil.formatDayMonthDash(CalendarUtil.parseDateOrNow(model.leavingDate, "yyyy-MM-dd")));
        destDateView.setText(CalendarUtil.formatDayMonthDash(CalendarUtil.parseDateOrNow(model.reachingDate, "yyyy-MM-dd")));
        // totalDuration goes straight to formatTimeAsHrMin without any conversion here.
        durationView.setText(CalendarUtil.formatTimeAsHrMin(model.totalDuration));
    }

    /**
     * The arrow image is set before tinting, so the tint applies to the new icon. The color is
     * passed as a resource id.
     */
    public void setIcon(int iconResId) {
        ((ImageView) findViewById(R.id.img_arrow)).setImageResource(iconResId);
        CommonUtils2.tintImage((ImageView) findViewById(R.id.img_arrow), R.color.dark_gray_icon);
    }

}
