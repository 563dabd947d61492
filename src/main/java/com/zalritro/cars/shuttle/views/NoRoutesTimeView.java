/*
 * Shows a tappable row with a time value and a title for the case where no routes are available.
 * Every constructor inflates the same layout into this view and caches the two text fields, so the
 * setters work as soon as any constructor returns.
 */
package com.zalritro.cars.shuttle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;

public class NoRoutesTimeView extends LinearLayout implements View.OnClickListener {

    private TextView timeValue;
    private TextView timeTitle;

    public NoRoutesTimeView(Context context) {
        super(context);
        initialize();
    }

    public NoRoutesTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public NoRoutesTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public NoRoutesTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        // With a non-null root, inflate attaches the layout to this view and returns that root, so
        // the click listener below is set on this view as a whole.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.shuttle_layout_no_routes_time_view, this);
        view.setOnClickListener(this);
        initializeViews(view);
    }

    private void initializeViews(View view) {
        // These lookups depend on the layout defining these ids; if one is missing, the field
        // stays null and its setter throws.
        timeValue = (TextView) view.findViewById(R.id.timeValue);
        timeTitle = (TextView) view.findViewById(R.id.timeTitle);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The parameter shadows the field of the same name, so the field must be reached through this.
     */
    public void setTimeValue(String timeValue) {
        this.timeValue.setText(timeValue);
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle.setText(timeTitle);
    }

    /**
     * This writes the same title field as setTimeTitle, so whichever of the two runs last decides
     * the title shown.
     */
    public void setTitle(String timePlaceholder) {
        this.timeTitle.setText(timePlaceholder);
    }
}
