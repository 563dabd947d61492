/*
 * Stores the two selected positions as fractions in [0,1] of the track and converts to real values
 * only at the edges. Setters and getters map through the absolute bounds, drawing maps fractions
 * to x positions inside a padded track, and touch maps x back to a fraction. A touch-down picks a
 * thumb and each move drags it with min kept at or below max; lifting the finger, or each move
 * when enabled, reports to the listener. Until setRangeValues sets a number type, touches are
 * ignored and getters return Double.
 */
package com.zalritro.appcommons.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.math.BigDecimal;

/**
 * A seek bar with two thumbs that select a sub-range [selected min, selected max] of the range
 * [absolute min, absolute max] given by setRangeValues. Values keep the number type of the range
 * (Integer, Long, Double, ...). The listener hears of a change when a thumb is let go, or while it
 * is dragged when notifyWhileDragging is set.
 */
public class RangeSeekBar<T extends Number> extends View {

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    private enum Thumb { MIN, MAX }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float thumbRadius;
    private float lineHeight;
    private int activeColor = Color.parseColor("#D32F2F");
    private int inactiveColor = Color.LTGRAY;

    /**
     * Bounds as doubles; absoluteMax starts at 1 so that, before setRangeValues, the fractions are
     * themselves the values.
     */
    private double absoluteMin;
    private double absoluteMax = 1;
    /**
     * Null until setRangeValues; it is taken from the min bound only.
     */
    private NumberType numberType;
    /**
     * Both fractions stay in [0,1] with min at or below max; the setters and moveThumb clamp to
     * keep this.
     */
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    private Thumb pressedThumb;
    private boolean notifyWhileDragging;
    private OnRangeSeekBarChangeListener<T> listener;

    public RangeSeekBar(Context context) {
        super(context);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Thumb radius of 10 dp and track stroke of 3 dp, converted to pixels for this display.
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        lineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        thumbPaint.setColor(activeColor);
        setFocusable(true);
    }

    /**
     * Sets the whole range and selects all of it.
     */
    public void setRangeValues(T minValue, T maxValue) {
        this.absoluteMin = minValue.doubleValue();
        this.absoluteMax = maxValue.doubleValue();
        this.numberType = NumberType.fromNumber(minValue);
        // The selection is reset to the full range each time the bounds change.
        normalizedMinValue = 0d;
        normalizedMaxValue = 1d;
        invalidate();
    }

    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public T getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    /**
     * A value outside the range is clamped; the min thumb never passes the max thumb.
     */
    public void setSelectedMinValue(T value) {
        // Example: with range 0 to 100 and max at 60, a value of 80 gives 0.8, which is capped to
        // 0.6, so the min thumb lands on 60.
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(valueToNormalized(value), normalizedMaxValue)));
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(valueToNormalized(value), normalizedMinValue)));
        invalidate();
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    private double valueToNormalized(T value) {
        // Equal bounds would divide by zero, so every value maps to the start of the track.
        if (absoluteMax == absoluteMin) {
            return 0d;
        }
        return (value.doubleValue() - absoluteMin) / (absoluteMax - absoluteMin);
    }

    @SuppressWarnings("unchecked")
    private T normalizedToValue(double normalized) {
        // Example: with range 100 to 500, fraction 0.25 gives 200, which is then rounded to the
        // range type.
        double value = absoluteMin + normalized * (absoluteMax - absoluteMin);
        if (numberType == null) {
            return (T) Double.valueOf(value);
        }
        return (T) numberType.toNumber(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the bar asks for twenty thumb radii, which is 200 dp at the default
        // radius.
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(widthMeasureSpec) : (int) (thumbRadius * 20);
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The bar never grows past one thumb diameter plus padding, even when the parent
            // offers more.
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    private float trackStart() {
        // The track is inset one radius from each padded edge so that a thumb at either end is
        // drawn whole.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float normalizedToScreen(double normalized) {
        return (float) (trackStart() + normalized * (trackEnd() - trackStart()));
    }

    private double screenToNormalized(float x) {
        float width = trackEnd() - trackStart();
        // Before layout the track has no width; returning 0 avoids dividing by it.
        if (width <= 0) {
            return 0d;
        }
        // Clamping pins a thumb at an end when the finger goes past it.
        return Math.max(0d, Math.min(1d, (x - trackStart()) / width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        linePaint.setStrokeWidth(lineHeight);
        linePaint.setColor(inactiveColor);
        // The whole track is drawn grey first, then the span between the thumbs is drawn over it
        // in the active color.
        canvas.drawLine(trackStart(), centerY, trackEnd(), centerY, linePaint);
        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        linePaint.setColor(activeColor);
        canvas.drawLine(minX, centerY, maxX, centerY, linePaint);
        canvas.drawCircle(minX, centerY, pressedThumb == Thumb.MIN ? thumbRadius * 1.2f : thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, centerY, pressedThumb == Thumb.MAX ? thumbRadius * 1.2f : thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch pass to other views while the bar is disabled or before
        // the range is set.
        if (!isEnabled() || numberType == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = thumbAt(event.getX());
                if (pressedThumb == null) {
                    // A touch away from both thumbs gets the plain View handling and starts no
                    // drag.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the gesture while a thumb is
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    moveThumb(event.getX());
                    if (notifyWhileDragging) {
                        notifyListener();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    // The lift position is applied before the listener is told, so the listener
                    // gets the final values.
                    moveThumb(event.getX());
                    pressedThumb = null;
                    setPressed(false);
                    invalidate();
                    notifyListener();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the drag without notifying; the thumb stays where the last move
                // left it.
                pressedThumb = null;
                setPressed(false);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * The nearer thumb within reach of x; when both thumbs sit together, the one that can still
     * move toward x.
     */
    private Thumb thumbAt(float x) {
        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        // Each thumb answers touches within two radii of its center, 20 dp at the default size.
        float reach = thumbRadius * 2;
        boolean nearMin = Math.abs(x - minX) <= reach;
        boolean nearMax = Math.abs(x - maxX) <= reach;
        if (nearMin && nearMax) {
            // When both thumbs are in reach: left of min picks MIN, right of max picks MAX, and in
            // between picks MAX unless it already sits at the end. Example: with both at fraction
            // 1, a touch on them picks MIN, which can still move left.
            return x < minX ? Thumb.MIN : (x > maxX ? Thumb.MAX : (normalizedMaxValue < 1d ? Thumb.MAX : Thumb.MIN));
        }
        return nearMin ? Thumb.MIN : (nearMax ? Thumb.MAX : null);
    }

    private void moveThumb(float x) {
        double normalized = screenToNormalized(x);
        if (pressedThumb == Thumb.MIN) {
            // Thumbs may meet but not cross; a min drag past the max thumb stops on it.
            normalizedMinValue = Math.min(normalized, normalizedMaxValue);
        } else {
            normalizedMaxValue = Math.max(normalized, normalizedMinValue);
        }
        invalidate();
    }

    private void notifyListener() {
        if (listener != null) {
            // Values go through normalizedToValue, so they arrive rounded to the range type.
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    /**
     * The number types a range may have; values are rounded back to the range's type.
     */
    private enum NumberType {
        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        static NumberType fromNumber(Number value) {
            if (value instanceof Long) return LONG;
            if (value instanceof Double) return DOUBLE;
            if (value instanceof Integer) return INTEGER;
            if (value instanceof Float) return FLOAT;
            if (value instanceof Short) return SHORT;
            if (value instanceof Byte) return BYTE;
            if (value instanceof BigDecimal) return BIG_DECIMAL;
            // Any Number type other than the seven listed, BigInteger for one, fails here when
            // setRangeValues is called.
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        Number toNumber(double value) {
            switch (this) {
                case LONG:
                    // Math.round on a double gives a long; for example, 2.5 becomes 3.
                    return Math.round(value);
                case DOUBLE:
                    return value;
                case INTEGER:
                    // The integer types round to nearest before narrowing, so 49.6 becomes 50
                    // rather than 49.
                    return (int) Math.round(value);
                case FLOAT:
                    return (float) value;
                case SHORT:
                    return (short) Math.round(value);
                case BYTE:
                    return (byte) Math.round(value);
                case BIG_DECIMAL:
                    // BigDecimal.valueOf builds from the double's shortest decimal string, so 0.1
                    // stays 0.1.
                    return BigDecimal.valueOf(value);
                default:
                    throw new IllegalStateException("Unknown number type " + this);
            }
        }
    }
}
