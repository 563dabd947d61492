/*
 * Shows a stop-count label with a given text colour and background, for use as a track marker.
 * Only the four-argument constructor stores these values and inflates the layout. The
 * attribute-based constructors produce an empty layout with no label.
 */
package com.zalritro.cars.shuttle.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;

public class TrackTextMarker extends LinearLayout {

    private String stopCount;
    private int textColor;
    private int background;

    public TrackTextMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackTextMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TrackTextMarker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * textColor must be a colour resource id, because initialize resolves it through getColor.
     * background must be a resource that setBackgroundResource accepts.
     */
    public TrackTextMarker(Context context, String stopCount, int textColor, int background) {
        super(context);
        this.stopCount = stopCount;
        this.textColor = textColor;
        this.background = background;
        initialize();
    }

    private void initialize() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.shuttle_track_text_marker, this);
        TextView textView = (TextView) rootView.findViewById(R.id.stopCountText);
        textView.setText(stopCount);
        // An id that is not a colour resource makes getColor throw here, during construction.
        textView.setTextColor(getContext().getResources().getColor(textColor));
        LinearLayout backgroundLayout = (LinearLayout) rootView.findViewById(R.id.backgroundLayout);
        // The background goes on the inner layout, not on this view.
        backgroundLayout.setBackgroundResource(background);
    }
}
