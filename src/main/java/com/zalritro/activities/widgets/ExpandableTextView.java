package com.zalritro.activities.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;

/**
 * A text section of the activity screens that shows its first lines only and opens to the whole
 * text when tapped (a second tap closes it again). Text that fits in the collapsed lines is shown
 * whole and taps do nothing. When the screen asks for it (setSendClickForGA), opening the text
 * reports the event the screen set with setEventsHashMap; the map is copied when it is set,
 * because the screens reuse one map for their events.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    /** Lines shown while collapsed. */
    public static final int COLLAPSED_LINES = 4;

    private boolean expanded;
    private boolean sendClickForGA;
    private HashMap<String, Object> eventsHashMap;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // New text starts collapsed.
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
    }

    @Override
    public void onClick(View v) {
        if (!expanded && !isCollapsedTextCut()) {
            return;
        }
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (expanded && sendClickForGA && eventsHashMap != null) {
            AnalyticsDispatcher.dispatchUserProperties(new HashMap<>(eventsHashMap));
        }
    }

    /**
     * Whether the collapsed view leaves text out: more lines than the collapsed ones, or the last
     * shown line ellipsized. Before the first layout the text length decides.
     */
    private boolean isCollapsedTextCut() {
        if (getLayout() == null) {
            return getText().length() > 0;
        }
        int lines = getLayout().getLineCount();
        return lines > COLLAPSED_LINES || (lines > 0 && getLayout().getEllipsisCount(lines - 1) > 0);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSendClickForGA(boolean sendClickForGA) {
        this.sendClickForGA = sendClickForGA;
    }

    public void setEventsHashMap(HashMap<String, Object> eventsHashMap) {
        this.eventsHashMap = eventsHashMap == null ? null : new HashMap<>(eventsHashMap);
    }
}
