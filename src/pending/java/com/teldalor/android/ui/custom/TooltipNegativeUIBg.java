package com.teldalor.android.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A variant of NegativeUIView which notifies a listener when the user touches
 * the area other than the tooltip.
 */
public class TooltipNegativeUIBg extends NegativeUIView {

    Rect tooltipBounds;
    boolean negativeUi, dismissOnOutsideClick = false;
    TooltipNegativeUIBg.OutsideTooltipClickListener outsideClickListener;

    /**
     * Every constructor turns off the parent's hole-click handling so only this class's touch
     * logic decides.
     */
    private TooltipNegativeUIBg(Context context) {
        super(context, NegativeUIView.getDefaultProps());
        setShouldHighlightAreaBeClickable(false);
    }

    // True when the point lies outside the tooltip bounds, or no bounds are set
    private boolean isInsideHighlight(float x, float y) {
        // With no bounds every touch counts as outside. Points on the bounds' edges count as
        // inside the tooltip.
        if (tooltipBounds == null) {
            return true;
        }
        boolean isOutside = x < tooltipBounds.left ||
            x > tooltipBounds.right ||
            y < tooltipBounds.top ||
            y > tooltipBounds.bottom;
        return isOutside;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without negativeUi nothing is drawn, yet the view still takes touches.
        if (negativeUi) {
            super.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, every touch passes through to the views below.
        if (!dismissOnOutsideClick) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (isInsideHighlight(x, y)) {
            // Returning false on ACTION_DOWN sends the rest of the gesture elsewhere, so the
            // listener normally fires once per gesture.
            if (outsideClickListener != null) {
                outsideClickListener.onOutsideClick();
            }
            // return false so that the touch event is propagated to the underlying views
            return false;
        }
        // Touches inside the tooltip reach View.onTouchEvent, which consumes them because the view
        // is clickable.
        return super.onTouchEvent(event);
    }

    public void setDismissOnOutsideClick(boolean dismissOnOutsideClick) {
        this.dismissOnOutsideClick = dismissOnOutsideClick;
    }

    public void setNegativeUI(boolean negativeUi) {
        this.negativeUi = negativeUi;
    }

    public void setOnOutsideTooltipClickListener(OutsideTooltipClickListener outsideTooltipClickListener) {
        this.outsideClickListener = outsideTooltipClickListener;
    }

    public void setToolTipPosition(Rect bounds) {
        this.tooltipBounds = bounds;
    }

    public interface OutsideTooltipClickListener {
        /**
         * called when the user clicked outside the tooltip
         */
        void onOutsideClick();
    }

    public TooltipNegativeUIBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShouldHighlightAreaBeClickable(false);
    }

    public TooltipNegativeUIBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShouldHighlightAreaBeClickable(false);
    }
}
