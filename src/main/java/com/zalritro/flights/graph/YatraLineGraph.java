/*
 * Draws a horizontally scrollable fare chart inside a RelativeLayout. Each FareCalendarDay gets
 * one column a fifth of the screen wide, with a price line, dots, grid lines, date and month
 * headers, and price labels. A host supplies data with setGraphData, attaches the enclosing
 * HorizontalScrollView, and calls initSize so the vertical bands are computed and onDraw runs at
 * all. Each onDraw recomputes column coordinates, interpolates where the line crosses column
 * edges, then paints line, grid, dots and labels. The selected index is shared by drawing, touch
 * and scrolling; adding days shifts it, relayouts and scrolls the selection into view.
 */
package com.zalritro.flights.graph;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import app.logging.DebugLog;

import calendar.FareCalendarData;
import calendar.FareCalendarDay;

import com.zalritro.flights.R;
import com.zalritro.flights.graph.interfaces.OnClickGraphListener;

import java.util.List;

public class YatraLineGraph extends RelativeLayout {

    private final String tag = "YatraLineGraph";
    private final String todayLabel = "Today";
    /**
     * Width of one day column: screen width in pixels divided by five with integer division before
     * widening to float, so five columns fill the screen; for example 1080 px gives 216, and
     * halfColumnWidth 108.
     */
    private final float columnWidth;
    private final float halfColumnWidth;
    private final int stateSelected = 1;
    private final int stateDisabled = 2;
    private Paint tabPaint;
    /**
     * Selection asked for by setTabIndex; the first onMeasure after initSize copies it into
     * selectedIndex and scrolls to it.
     */
    private int tabIndex;
    private int numberOfPointsOnScreen;
    private HorizontalScrollView scrollView;
    private Paint textPaint;
    /**
     * Vertical bands set by initSize from the view height; they stay zero until then, so computeY
     * and drawLabels would place everything near the top.
     */
    private float labelHeight;
    private float chartHeight;
    private float headerTop;
    private float headerHeight;
    private float bottomMargin;
    private float bottomLimit;
    /**
     * Rough half-width of one price glyph in pixels (a quarter of the label text size); price text
     * is centred by shifting it left by length times this value.
     */
    private int charWidth;
    /**
     * Pixel size of date and month text; it stays 0 until setTextSize is called.
     */
    private int dateTextSize;
    private int todayTextSize;
    /**
     * Index into graphData's points of the selected column, or -1 for none; drawing, scrolling,
     * touch handling and the listener callbacks all read it.
     */
    private int selectedIndex = -1;
    /**
     * Raised by initSize so the next onMeasure applies tabIndex and posts a scroll to it.
     */
    private boolean tabSelectionPending;
    private FareCalendarData graphData;
    private DisplayMetrics displayMetrics = new DisplayMetrics();
    private Paint mMaxPaint;
    private Paint mMinPaint;
    private Paint fillPaint;
    private OnClickGraphListener listener;
    /**
     * Holds 13 dp at first; the constructors convert it, so after construction it holds pixels.
     */
    private int labelTextSize = 13;

    private int touchState = stateDisabled;

    private Handler handler;
    /**
     * Set by prependPoints so the next onDraw jumps the scroll view to the shifted selection;
     * onDraw clears it afterwards.
     */
    private boolean pendingScroll;

    public YatraLineGraph(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The context must be an Activity or this cast throws; the metrics read here size every
        // column and every dp conversion.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        columnWidth = displayMetrics.widthPixels / 5;
        halfColumnWidth = columnWidth / 2;

        labelTextSize = dpToPx(labelTextSize);
        todayTextSize = dpToPx(12);

        tabPaint = new Paint();
        mMaxPaint = new Paint();
        mMinPaint = new Paint();
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        charWidth = labelTextSize / 4;
    }

    public YatraLineGraph(Context context, AttributeSet attrs) {
        super(context, attrs);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        columnWidth = displayMetrics.widthPixels / 5;
        halfColumnWidth = columnWidth / 2;

        labelTextSize = dpToPx(labelTextSize);
        todayTextSize = dpToPx(12);

        tabPaint = new Paint();
        mMaxPaint = new Paint();
        mMinPaint = new Paint();
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        charWidth = labelTextSize / 4;
    }

    public YatraLineGraph(Context context) {
        super(context);

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        columnWidth = displayMetrics.widthPixels / 5;
        halfColumnWidth = columnWidth / 2;

        mMaxPaint = new Paint();
        mMinPaint = new Paint();

        labelTextSize = dpToPx(labelTextSize);
        todayTextSize = dpToPx(12);

        tabPaint = new Paint();
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        charWidth = labelTextSize / 4;
    }

    /**
     * Pins index into 0..size-1 for a non-empty list; with size 5, -1 becomes 0 and 6 becomes 4.
     * drawCurve uses it to reach neighbours past either end of the list.
     */
    private static int clampIndex(int size, int index) {
        return index > (size - 1) ? size - 1 : (index < 0 ? 0 : index);
    }

    public int getNumberofPointOnScreen() {
        return numberOfPointsOnScreen;
    }

    private int toPixels(int value) {
        return dpToPx(value);
    }

    /**
     * Gradient of the line through two points; equal x values give an infinite or NaN float rather
     * than an exception.
     */
    private float slope(float x1, float y1, float x2, float y2) {
        return (y2 - y1) / (x2 - x1);
    }

    private float slopeBetween(FareCalendarDay left, FareCalendarDay right) {
        return (right.getCenterY() - left.getCenterY()) / (right.getCenterX() - left.getCenterX());
    }

    /**
     * Sets the Y where the line crosses this column's left and right edges, so grid lines and the
     * selected-column fill meet the line exactly. Neighbours are the nearest days with a non-zero
     * price inside the data's start to end range. Zero-price days count as gaps, and their centre
     * Y is moved to the midpoint of the two edge values so they sit on the line. The branches
     * below differ by which priced neighbours exist.
     */
    private void interpolatePoint(FareCalendarDay point, int index) {
        // A range of one day gives a flat line across the column.
        if (graphData.getStartIndex() == graphData.getEndIndex()) {
            point.setLeftY(point.getCenterY());
            point.setRightY(point.getCenterY());
        } else {
            FareCalendarDay left = findPreviousPoint(index);
            FareCalendarDay right = findNextPoint(index);

            float leftLineY;
            float rightLineY;

            // Both priced neighbours exist. Example: left centre (108, 300), this centre (324,
            // 200), leftX 216: slope is -100/216, so leftLineY = 300 + slope * 108 = 250, half way
            // along the segment.
            if (left != null && right != null) {
                if (point.getPrice() != 0) {
                    float leftSlope = slopeBetween(left, point);
                    leftLineY = left.getCenterY() + (leftSlope * (point.getLeftX() - left.getCenterX()));
                    float rightSlope = slopeBetween(point, right);
                    rightLineY = point.getCenterY() + (rightSlope * (point.getRightX() - point.getCenterX()));
                } else {
                    float slope = slopeBetween(left, right);
                    leftLineY = left.getCenterY() + (slope * (point.getLeftX() - left.getCenterX()));
                    rightLineY = left.getCenterY() + (slope * (point.getRightX() - left.getCenterX()));
                }
                point.setLeftY(leftLineY);
                point.setRightY(rightLineY);
                if (point.getPrice() == 0) {
                    point.setCenterY((rightLineY + leftLineY) / 2);
                }
            } else if (left == null && right == null && index >= graphData.getStartIndex() && index <= graphData.getEndIndex()) {
                FareCalendarDay first = graphData.getPoints().get(graphData.getStartIndex());
                FareCalendarDay last = graphData.getPoints().get(graphData.getEndIndex());

                if (point.getPrice() != 0) {
                    if (index == graphData.getStartIndex()) {
                        leftLineY = point.getCenterY();
                        float lowerSlope = slope(point.getCenterX(), point.getCenterY(), last.getRightX(), last.getRightY());
                        rightLineY = point.getCenterY() + (lowerSlope * (point.getRightX() - point.getCenterX()));
                    } else if (index == graphData.getEndIndex()) {
                        float upperSlope = slope(first.getLeftX(), first.getLeftY(), point.getCenterX(), point.getCenterY());
                        leftLineY = first.getLeftY() + (upperSlope * (point.getLeftX() - first.getLeftX()));
                        rightLineY = point.getCenterY();
                    } else {
                        float upperSlope = slope(first.getLeftX(), first.getLeftY(), point.getCenterX(), point.getCenterY());
                        leftLineY = first.getLeftY() + (upperSlope * (point.getLeftX() - first.getLeftX()));
                        float lowerSlope = slope(point.getCenterX(), point.getCenterY(), last.getRightX(), last.getRightY());
                        rightLineY = point.getCenterY() + (lowerSlope * (point.getRightX() - point.getCenterX()));
                    }
                } else {
                    leftLineY = first.getCenterY();
                    rightLineY = last.getCenterY();
                }

                point.setLeftY(leftLineY);
                point.setRightY(rightLineY);
                if (point.getPrice() == 0) {
                    point.setCenterY((rightLineY + leftLineY) / 2);
                }
            } else if (left == null && index >= 0) {
                FareCalendarDay first = graphData.getPoints().get(0);
                if (point.getPrice() != 0) {
                    if (index == graphData.getStartIndex()) {
                        leftLineY = point.getCenterY();
                        rightLineY = point.getCenterY() + (slopeBetween(point, right) * (point.getRightX() - point.getCenterX()));
                    } else {
                        float slope = slope(first.getLeftX(), first.getLeftY(), point.getCenterX(), point.getCenterY());
                        leftLineY = first.getLeftY() + (slope * (point.getLeftX() - first.getLeftX()));
                        rightLineY = point.getCenterY() + (slopeBetween(point, right) * (point.getRightX() - point.getCenterX()));
                    }
                } else {
                    if (index == graphData.getStartIndex()) {
                        leftLineY = point.getCenterY();
                        float slope = slope(point.getLeftX(), point.getLeftY(), right.getCenterX(), right.getCenterY());
                        rightLineY = point.getLeftY() + (slope * (point.getRightX() - point.getLeftX()));
                    } else {
                        float slope = slope(first.getLeftX(), first.getLeftY(), right.getCenterX(), right.getCenterY());
                        leftLineY = first.getLeftY() + (slope * (point.getLeftX() - first.getLeftX()));
                        rightLineY = first.getLeftY() + (slope * (point.getRightX() - first.getLeftX()));
                    }
                }
                point.setLeftY(leftLineY);
                point.setRightY(rightLineY);
                if (point.getPrice() == 0) {
                    point.setCenterY((rightLineY + leftLineY) / 2);
                }
            } else if (right == null && index <= graphData.getEndIndex()) {
                FareCalendarDay last = graphData.getPoints().get(graphData.getEndIndex());
                if (point.getPrice() != 0) {
                    if (index == graphData.getEndIndex()) {
                        float slope = slopeBetween(left, point);
                        leftLineY = left.getCenterY() + (slope * (point.getLeftX() - left.getCenterX()));
                        rightLineY = point.getCenterY();
                    } else {
                        float slope = slopeBetween(left, point);
                        leftLineY = left.getCenterY() + (slope * (point.getLeftX() - left.getCenterX()));
                        float lowerSlope = slope(point.getCenterX(), point.getCenterY(), last.getRightX(), last.getRightY());
                        rightLineY = point.getCenterY() + (lowerSlope * (point.getRightX() - point.getCenterX()));
                    }
                } else {
                    if (index == graphData.getEndIndex()) {
                        float slope = slope(left.getCenterX(), left.getCenterY(), point.getRightX(), point.getRightY());
                        leftLineY = left.getCenterY() + (slope * (point.getLeftX() - left.getCenterX()));
                        rightLineY = point.getCenterY();
                    } else {
                        float slope = slope(left.getCenterX(), left.getCenterY(), last.getRightX(), last.getRightY());
                        leftLineY = left.getCenterY() + (slope * (point.getLeftX() - left.getCenterX()));
                        rightLineY = left.getCenterY() + (slope * (point.getRightX() - left.getCenterX()));
                    }
                }
                point.setLeftY(leftLineY);
                point.setRightY(rightLineY);
                if (point.getPrice() == 0) {
                    point.setCenterY((rightLineY + leftLineY) / 2);
                }
            }
        }
    }

    private void setShadowAlpha(Paint paint, float alpha) {
        int a = (int) (alpha * 255);
        if (a >= 0) {
            a = 0;
        }
        paint.setShadowLayer(0, 0, 0, Color.argb(a, 0, 0, 0));
    }

    /**
     * Builds the price line from the start day's left edge through the centre of each visible day
     * in the range. It ends at the end day's right edge unless that day is today. minY tracks the
     * smallest centre Y, which is the highest point on screen, and drawAreaFill uses it as the
     * gradient start.
     */
    private void drawStraightLine(Canvas canvas, Paint linePaint) {

        Path currentPath = new Path();
        Path mFillPath = new Path();
        Path clipPath = new Path();
        Path mClip = new Path();
        // Starts at the bottom of the view, so any visible centre replaces it.
        float minY = getHeight();

        if (graphData != null & graphData.getPoints().size() > 0) {
            int start = graphData.getStartIndex();
            int end = graphData.getEndIndex();

            currentPath.moveTo(graphData.getPoints().get(start).getLeftX(), graphData.getPoints().get(start).getLeftY());
            mFillPath.moveTo(graphData.getPoints().get(start).getLeftX(), graphData.getPoints().get(start).getLeftY());
            clipPath.moveTo(graphData.getPoints().get(start).getLeftX(), graphData.getPoints().get(start).getLeftY());
            mClip.moveTo(graphData.getPoints().get(start).getLeftX(), graphData.getPoints().get(start).getLeftY());
            for (; start <= end; start++) {

                FareCalendarDay day = graphData.getPoints().get(start);
                if (day.isVisible()) {

                    float y = day.getCenterY();
                    if (y < minY)
                        minY = y;
                    currentPath.lineTo(day.getCenterX(), day.getCenterY());
                    mFillPath.lineTo(day.getCenterX(), day.getCenterY());
                    clipPath.lineTo(day.getCenterX(), day.getCenterY());
                    mClip.lineTo(day.getCenterX(), 0);
                }
            }

            if (!graphData.getPoints().get(end).isToday()) {
                currentPath.lineTo(graphData.getPoints().get(end).getRightX(), graphData.getPoints().get(end).getRightY());
                mFillPath.lineTo(graphData.getPoints().get(end).getRightX(), graphData.getPoints().get(end).getRightY());
                clipPath.lineTo(graphData.getPoints().get(end).getRightX(), graphData.getPoints().get(end).getRightY());
            }
            // The fill is painted before the stroke so the line stays on top.
            if (graphData.isFillEnabled() || graphData.isGradientEnabled()) {
                drawAreaFill(canvas, mFillPath, minY);
            }
            canvas.drawPath(currentPath, linePaint);
        }
    }

    /**
     * Closes the line path up to the top edge (y = 0) along the range's outer column edges and
     * fills the area above the line. With a selection, the selected column is filled again below
     * and above the line so it stands apart from its neighbours.
     */
    private void drawAreaFill(Canvas canvas, Path mFillPath, float minY) {
        float canvasHeight = getHeight();
        // Alpha 204 of 255 is 80 percent; setColor below replaces it with the fill colour's own
        // alpha when fill is enabled.
        fillPaint.setAlpha(204);
        if (graphData.isFillEnabled()) {
            fillPaint.setColor(graphData.getFillColor());
        }
        if (graphData.isGradientEnabled()) {
            // The gradient runs vertically from the highest line point up to 10 dp below the top.
            fillPaint.setShader(new LinearGradient(0, minY, 0, 0 + dpToPx(10), graphData.getGradientStartColor(), graphData.getGradientEndColor(), Shader.TileMode.CLAMP));
        }
        mFillPath.lineTo(graphData.getPoints().get(graphData.getEndIndex()).getRightX(), 0);
        mFillPath.lineTo(graphData.getPoints().get(graphData.getStartIndex()).getLeftX(), 0);
        mFillPath.close();
        canvas.drawPath(mFillPath, fillPaint);

        if (selectedIndex != -1) {
            fillPaint.setAlpha(204);
            if (graphData.isGradientEnabled()) {
                fillPaint.setShader(new LinearGradient(0, minY, 0, getHeight() - dpToPx(20), graphData.getGradientStartColor(), graphData.getGradientEndColor(), Shader.TileMode.CLAMP));
            }
            // Polygon from the left edge Y through the centre to the right edge Y, then down to
            // the bottom; it relies on interpolatePoint having set this day's edge values in
            // layoutPoints.
            Path lowerFillableRegion = new Path();
            FareCalendarDay day = graphData.getPoints().get(selectedIndex);
            lowerFillableRegion.moveTo(day.getLeftX(), day.getLeftY());
            lowerFillableRegion.lineTo(day.getCenterX(), day.getCenterY());
            lowerFillableRegion.lineTo(day.getRightX(), day.getRightY());
            lowerFillableRegion.lineTo(day.getRightX(), canvasHeight);
            lowerFillableRegion.lineTo(day.getLeftX(), canvasHeight);
            lowerFillableRegion.close();
            canvas.drawPath(lowerFillableRegion, fillPaint);
            // This shader is used for the upper region only and is cleared after it is drawn.
            fillPaint.setShader(new LinearGradient(0, 0, 0, minY, graphData.getGradientStartColor(), graphData.getGradientEndColor(), Shader.TileMode.CLAMP));

            Path upperFillableRegion = new Path();
            upperFillableRegion.moveTo(day.getLeftX(), day.getLeftY());
            upperFillableRegion.lineTo(day.getCenterX(), day.getCenterY());
            upperFillableRegion.lineTo(day.getRightX(), day.getRightY());
            upperFillableRegion.lineTo(day.getRightX(), 0);
            upperFillableRegion.lineTo(day.getLeftX(), 0);
            upperFillableRegion.close();
            canvas.drawPath(upperFillableRegion, fillPaint);
            fillPaint.setShader(null);

        }
    }

    /**
     * Smooth variant of the line: each visible day's segment to the next is a cubic Bezier. Its
     * control points move 15 percent along the chord between neighbouring centres, and clampIndex
     * reuses the end days past the list bounds. Example with centres at x 108, 324, 540 and 756:
     * first control x = 324 + 0.15 * 432 = 388.8, second = 540 - 0.15 * 432 = 475.2.
     */
    private void drawCurve(Canvas canvas, Paint paint) {

        float minY = getHeight();

        Path currentPath = new Path();
        currentPath.moveTo(graphData.getPoints().get(graphData.getStartIndex()).getLeftX(), graphData.getPoints().get(graphData.getStartIndex()).getLeftY());
        Path mFillPath = new Path();
        mFillPath.moveTo(graphData.getPoints().get(graphData.getStartIndex()).getLeftX(), graphData.getPoints().get(graphData.getStartIndex()).getLeftY());

        int start = graphData.getStartIndex();
        int end = graphData.getEndIndex();

        for (; start < end; start++) {

            FareCalendarDay day = graphData.getPoints().get(start);
            if (day.isVisible()) {
                float x1;
                float y1;

                x1 = day.getCenterX();
                y1 = day.getCenterY();
                if (y1 < minY)
                    minY = y1;

                float x2 = graphData.getPoints().get(start + 1).getCenterX();
                float y2 = graphData.getPoints().get(start + 1).getCenterY();

                float dx = x2 - graphData.getPoints().get(clampIndex(graphData.getPoints().size(), (start - 1))).getCenterX();
                float dy = y2 - graphData.getPoints().get(clampIndex(graphData.getPoints().size(), (start - 1))).getCenterY();

                float dx1 = graphData.getPoints().get(clampIndex(graphData.getPoints().size(), (start + 2))).getCenterX() - x1;
                float dy1 = graphData.getPoints().get(clampIndex(graphData.getPoints().size(), (start + 2))).getCenterY() - y1;

                float angle = 1f;

                float coeff1X = x1 + dx * 0.15f * angle;
                float coeff1Y = y1 + dy * 0.15f * angle;
                float coeff2X = x2 - dx1 * 0.15f * angle;
                float coeff2Y = y2 - dy1 * 0.15f * angle;

                if (start == end - 1) {

                    if (!graphData.getPoints().get(end).isToday()) {
                        currentPath.lineTo(graphData.getPoints().get(end).getRightX(), graphData.getPoints().get(end).getRightY());
                        mFillPath.lineTo(graphData.getPoints().get(end).getRightX(), graphData.getPoints().get(end).getRightY());
                    }
                }
                currentPath.cubicTo(coeff1X, coeff1Y, coeff2X, coeff2Y, x2, y2);
                mFillPath.cubicTo(coeff1X, coeff1Y, coeff2X, coeff2Y, x2, y2);
            }

            if (graphData.isFillEnabled() || graphData.isGradientEnabled()) {
                drawAreaFill(canvas, mFillPath, minY);
            }
            canvas.drawPath(currentPath, paint);
        }

    }

    /**
     * Each visible day gets an outer ring in its stroke paint and an inner disc 2 dp smaller, in
     * the min-price paint, the max-price paint or the day's own fill paint. Min is tested first,
     * so when every price is equal the min colour wins.
     */
    private void drawPoints(Canvas canvas) {
        List<FareCalendarDay> days = graphData.getPoints();

        for (int i = 0; i < days.size(); i++) {
            FareCalendarDay day = days.get(i);
            // The radius is stored in dp and converted on each draw.
            int r = dpToPx(day.getRadius());
            if (day.isVisible()) {
                if (day.isSelected()) {
                    Paint paint = day.getStrokePaint();
                    paint.setStrokeWidth(dpToPx(day.getStrokeWidth()));
                    setShadowAlpha(paint, 1.0f);
                    canvas.drawCircle(day.getCenterX(), day.getCenterY(), r, paint);
                    if (day.getPrice() == graphData.getMinPrice()) {
                        canvas.drawCircle(day.getCenterX(), day.getCenterY(), r - dpToPx(2), getmMinPaint());
                    } else if (day.getPrice() == graphData.getMaxPrice()) {
                        canvas.drawCircle(day.getCenterX(), day.getCenterY(), r - dpToPx(2), getmMaxPaint());
                    } else {
                        canvas.drawCircle(day.getCenterX(), day.getCenterY(), r - dpToPx(2), day.getFillPaint());
                    }
                } else {
                    setShadowAlpha(day.getFillPaint(), 1.0f);
                    Paint paint = day.getStrokePaint();
                    paint.setStrokeWidth(dpToPx(day.getStrokeWidth()));
                    setShadowAlpha(paint, 1.0f);
                    canvas.drawCircle(day.getCenterX(), day.getCenterY(), r, paint);
                    if (day.getPrice() == graphData.getMinPrice()) {
                        canvas.drawCircle(day.getCenterX(), day.getCenterY(), r - dpToPx(2), getmMinPaint());
                    } else if (day.getPrice() == graphData.getMaxPrice()) {
                        canvas.drawCircle(day.getCenterX(), day.getCenterY(), r - dpToPx(2), getmMaxPaint());
                    } else {
                        canvas.drawCircle(day.getCenterX(), day.getCenterY(), r - dpToPx(2), day.getFillPaint());
                    }
                }
            }
        }
    }

    /**
     * For each column this draws the date and month (or the word Today) in the header, the price
     * below the chart band, and finally the selection underline. Text is centred by shifting left
     * by length times a quarter of the text size, which treats each glyph as half the text size
     * wide. With 39 px price text, charWidth is 9, so a five-character price shifts 45 px.
     */
    private void drawLabels(Canvas canvas) {

        List<FareCalendarDay> days = graphData.getPoints();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        paint.setColor(getResources().getColor(R.color.gray_light_color));

        float dateMonth = headerTop + (headerHeight / 2) + dpToPx(1);
        // Price baseline: below the header and chart bands, half a label band further down, plus
        // 12 px.
        float points = headerTop + headerHeight + chartHeight + (labelHeight / 2) + 12;

        int dateCharWidth = dateTextSize / 4;

        for (int i = 0; i < days.size(); i++) {
            FareCalendarDay label = days.get(i);
            String line1 = label.getDateText();
            String line2 = label.getMonthText();
            textPaint.setColor(label.getTextColor());
            paint.setColor(Color.GRAY);
            if (label.isToday()) {
                paint.setTextSize(todayTextSize);
                paint.setColor(Color.GRAY);
                // Five characters for the word Today; todayTextSize / 4 is integer division, so 36
                // px gives 5 * 9 = 45.
                float todayCharWidth = (float) 5 * (todayTextSize / 4);
                // from here on the first point's values are used for this column
                label = days.get(0);
                canvas.drawText("Today", label.getCenterX() - todayCharWidth, headerTop, paint); // Todays text
            } else {
                paint.setTextSize(dateTextSize);
                float dateTextWidth = line1.length() * dateCharWidth;
                canvas.drawText(line1, label.getCenterX() - dateTextWidth, headerTop, paint); // Date
                float monthTextWidth = line2.length() * dateCharWidth;
                canvas.drawText(line2, label.getCenterX() - monthTextWidth, dateMonth, paint); // Month
            }
            // Min and max colours override the day's own text colour; a hidden day that is not
            // today is drawn in blue.
            if (label.getPrice() == graphData.getMinPrice()) {
                textPaint.setColor(getResources().getColor(R.color.color_min_price));
            } else if (label.getPrice() == graphData.getMaxPrice()) {
                textPaint.setColor(getResources().getColor(R.color.color_max_price));
            } else if (!label.isVisible() && !label.isToday()) {
                textPaint.setColor(Color.BLUE);
            }
            String line3 = label.getPriceText();
            float pointsCharWidth = line3.length() * charWidth;
            // Zero-price days get no price prefix; priced ones shift 8 px further left to make
            // room for it.
            if (label.getPrice() != 0) {
                canvas.drawText(graphData.getPricePrefix() + line3, label.getCenterX() - pointsCharWidth-8, points, textPaint);
            } else {
                canvas.drawText(line3, label.getCenterX() - pointsCharWidth, points, textPaint);
            }

        }
        // Underline across the selected column, 4 px above the bottom, in the paint set by
        // setTabSelectionColor.
        if (selectedIndex != -1) {
            FareCalendarDay tabPoint = graphData.getPoints().get(selectedIndex);
            canvas.drawLine(tabPoint.getLeftX(), getHeight() - 4, tabPoint.getRightX(), getHeight() - 4, tabPaint);
        }
    }

    /**
     * Returns the first column whose half-open span from leftX to rightX contains x. y is only
     * checked against the view height, and -1 means the touch fell outside every column.
     */
    private int findPointIndex(float x, float y) {

        for (int i = 0; i < graphData.getPoints().size(); i++) {
            FareCalendarDay point = graphData.getPoints().get(i);
            if (x >= point.getLeftX() && x < point.getRightX() && y <= getHeight()) {
                return i;
            }
        }

        return -1;
    }

    private void invalidateOnSelect(FareCalendarDay tab) {
        invalidate();
    }

    /**
     * Walks back from the day before startIndex to the data's start index and returns the nearest
     * day with a non-zero price. It returns null when there is none or when startIndex lies before
     * the range.
     */
    private FareCalendarDay findPreviousPoint(int startIndex) {
        if (graphData != null && startIndex >= graphData.getStartIndex()) {
            for (int i = startIndex - 1; i >= graphData.getStartIndex(); i--) {
                FareCalendarDay point = graphData.getPoints().get(i);
                if (point.getPrice() != 0) {
                    return point;
                }
            }
        }
        return null;
    }

    /**
     * Forward counterpart of findPreviousPoint, searching up to the data's end index.
     */
    private FareCalendarDay findNextPoint(int startIndex) {
        if (graphData != null && graphData.getEndIndex() >= startIndex) {
            for (int i = startIndex + 1; i <= graphData.getEndIndex(); i++) {
                FareCalendarDay point = graphData.getPoints().get(i);
                if (point.getPrice() != 0) {
                    return point;
                }
            }
        }
        return null;
    }

    /**
     * Maps price to Y inside the chart band. With a 600 px height after initSize (bands of 100,
     * chart 300), top is 220: the maximum price gives 220 + 280 - 290 = 210, half the maximum
     * gives 355, and zero gives 500.
     */
    private float computeY(FareCalendarDay day) {
        final float top = headerTop + headerHeight + 20;
        return top + (chartHeight - 20 - day.getPrice() * (chartHeight - 10) / graphData.getMaxPrice());
    }

    /**
     * Jumps without animation; does nothing until a scroll view is attached.
     */
    private void scrollToPosition(int x) {
        if (scrollView != null) {
            scrollView.scrollTo(x, 0);
        }
    }

    /**
     * Animates scrollX over 700 ms so the column two before index sits at the left edge, which
     * centres the selected column among the five on screen. Near either end of the range it uses
     * the column just before; at the start index or -1 it does not scroll. Example with 216 px
     * columns and index 6: day 4's centre is 972, minus 108 padding gives scrollX 864.
     */
    private void animateScrollTo(int index, int scrollPadding) {
        if (graphData != null && scrollView != null) {
            FareCalendarDay point = null;
            if (index >= graphData.getStartIndex() + 2 && index <= graphData.getEndIndex() - 2) {
                point = graphData.getPoints().get(index - 2);
            } else if (index != -1 && index != graphData.getStartIndex()) {
                point = graphData.getPoints().get(index - 1);
            }
            if (point != null) {
                ObjectAnimator.ofInt(scrollView, "scrollX", (int) point.getCenterX() - scrollPadding).setDuration(700).start();
            }
        }
    }

    /**
     * Same choice of target as animateScrollTo, but posted so it runs after the current measure
     * and layout pass has applied new days and widths. With no handler supplied, a new one is
     * created on the calling thread's looper for this call only, and the field is left unchanged.
     * Exceptions such as an index outside the list are logged rather than thrown.
     */
    private void postScrollTo(Handler handler, final int index, final int scrollPadding) {
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {


                if (graphData == null || scrollView == null) {
                    return;
                }
                try {
                    FareCalendarDay point = null;
                    if (index >= graphData.getStartIndex() + 2 && index <= graphData.getEndIndex() - 2) {
                        point = graphData.getPoints().get(index - 2);
                    } else if (index != -1 && index != graphData.getStartIndex()) {
                        point = graphData.getPoints().get(index - 1);
                    }
                    if (point != null) {
                        ObjectAnimator.ofInt(scrollView, "scrollX", (int) point.getCenterX() - scrollPadding).setDuration(700).start();
                    }
                } catch (Exception e) {

                    DebugLog.error(e.getMessage());

                }

            }
        });
    }

    /**
     * Assigns each day its column: centre x = i * columnWidth + half. Both the day marked today
     * and index 0 are put in column 0. Y comes from computeY; left Y is fixed only for column 0
     * and right Y only for the last day (or a single day), and interpolatePoint fills in the rest.
     * With 216 px columns, i = 3 gives centre 756 and edges 648 and 864.
     */
    private void layoutPoints() {
        int size = graphData.getPoints().size();
        for (int i = 0; i < size; i++) {
            FareCalendarDay point = graphData.getPoints().get(i);
            if (point.isToday() || i == 0) {
                point.setCenterX(halfColumnWidth);
                point.setLeftX(point.getCenterX() - halfColumnWidth);
                point.setRightX(point.getCenterX() + halfColumnWidth);
                point.setCenterY(computeY(point));
                point.setLeftY(point.getCenterY());
                if (size == 1) {
                    point.setRightY(point.getCenterY());
                }
            } else {
                point.setCenterX(i * columnWidth + halfColumnWidth);
                point.setLeftX(point.getCenterX() - halfColumnWidth);
                point.setRightX(point.getCenterX() + halfColumnWidth);
                point.setCenterY(computeY(point));
                if (i == size - 1) {
                    point.setRightY(point.getCenterY());
                }
            }
        }
        // Interpolated here so the selected column's fill in drawAreaFill uses current edge
        // values.
        if (selectedIndex != -1) {
            interpolatePoint(graphData.getPoints().get(selectedIndex), selectedIndex);
        }
    }

    /**
     * Adds days at the end. The listener gets the current selection first, since appending does
     * not move indices. requestLayout lets onMeasure widen the view by one column per day, then
     * the scroll animates to keep the selection in view.
     */
    public void appendPoints(List<FareCalendarDay> tails) {

        if (listener != null) {
            listener.onUpdateIndex(selectedIndex);
        }

        if (tails != null && tails.size() > 0 && graphData != null && graphData.getPoints() != null) {
            List<FareCalendarDay> days = graphData.getPoints();
            for (int i = 0; i < tails.size(); i++) {
                FareCalendarDay day = tails.get(i);
                graphData.onPointAdded(day);
                days.add(day);
            }
            requestLayout();
            invalidate();
            animateScrollTo(selectedIndex, (int) halfColumnWidth);
        }

    }

    /* Add points at beginning */
    public void prependPoints(List<FareCalendarDay> points) {

        // Inserting from last to first at index 0 keeps the given order, so [A, B] ahead of the
        // old days yields A, B, then the old list. The selection is shifted by the number added so
        // it still refers to the same day.
        if (points != null && points.size() > 0 && graphData != null && graphData.getPoints() != null) {
            List<FareCalendarDay> graphDatas = graphData.getPoints();
            // Makes the next onDraw jump straight to the shifted selection before the posted
            // animated scroll runs.
            pendingScroll = true;
            for (int i = points.size() - 1; i >= 0; i--) {
                FareCalendarDay point = points.get(i);
                graphData.onPointAdded(point);
                graphDatas.add(0, point);
            }
            if (selectedIndex != -1) {
                selectedIndex += points.size();
            }
            if (listener != null) {
                listener.onUpdateIndex(selectedIndex);
            }
            requestLayout();
            invalidate();

            postScrollTo(handler, selectedIndex, (int) halfColumnWidth);
        }
    }

    /**
     * Reconfigures the shared max-price paint on every call, so changes a caller makes to it are
     * overwritten at the next draw.
     */
    public Paint getmMaxPaint() {
        mMaxPaint.setColor(getResources().getColor(R.color.color_max_price));
        mMaxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mMaxPaint.setAlpha(255);
        mMaxPaint.setAntiAlias(true);
        mMaxPaint.setPathEffect(null);
        return mMaxPaint;
    }

    public Paint getmMinPaint() {
        mMinPaint.setColor(getResources().getColor(R.color.color_min_price));
        mMinPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mMinPaint.setAlpha(255);
        mMinPaint.setAntiAlias(true);
        mMinPaint.setPathEffect(null);
        return mMinPaint;
    }

    // drawing vertical lines
    public void drawGridLines(Canvas canvas) {

        List<FareCalendarDay> points = graphData.getPoints();
        Path mPath = new Path();

        for (int i = 0; i < points.size(); i++) {
            FareCalendarDay point = points.get(i);
            int index = i;
            interpolatePoint(point, index);
            mPath.moveTo(point.getLeftX(), 0);
            mPath.lineTo(point.getLeftX(), getHeight());
        }
        Paint mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#1A000000"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        mPaint.setAntiAlias(true);
        mPaint.setPathEffect(null);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            layoutPoints();
            if (pendingScroll && selectedIndex != -1) {
                // Centre minus half a column is the selected column's left edge, so that column
                // lands at the scroll view's left side.
                int scrollTo = (int) (graphData.getPoints().get(selectedIndex).getCenterX() - halfColumnWidth);
                scrollToPosition(scrollTo);
            }

            if (!graphData.isLineHidden()) {
                Paint linePaint = graphData.getLinePaint();
                linePaint.setStrokeWidth(dpToPx(graphData.getLineWidth()));
                drawStraightLine(canvas, linePaint);
            }

            drawGridLines(canvas);
            drawPoints(canvas);
            drawLabels(canvas);
            if (pendingScroll) {
                pendingScroll = false;
            }
        } catch (Exception e) {
            DebugLog.debugTagged(tag, "onDraw() exception:" + e);
        }
    }

    public void setGraphData(FareCalendarData graphData) {
        this.graphData = graphData;
    }

    public void setOnClickGraphListener(OnClickGraphListener listener) {
        this.listener = listener;
    }

    /**
     * The requested width is one column (a fifth of the screen) per day, so 30 days on a 1080 px
     * screen give 6480. The requested height is the current height. For each axis, the given size
     * is kept when the mode equals the first compared value. When the mode equals the second, the
     * smaller of request and given size is used; any other mode uses the request.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int measureWidth = 0;
        int measureHeight = 0;
        int measuredWidth = MeasureSpec.getMode(widthSpec);
        int i = MeasureSpec.getSize(widthSpec);
        int measuredHeight = MeasureSpec.getMode(heightSpec);
        int j = MeasureSpec.getSize(heightSpec);
        if (graphData != null && graphData.getPoints().size() > 0) {
            measureWidth = displayMetrics.widthPixels * graphData.getPoints().size() / 5;
            // Applying the pending tab here puts the selection in place before the next draw; the
            // scroll is posted so it runs after layout.
            if (tabSelectionPending) {
                tabSelectionPending = false;
                this.selectedIndex = tabIndex;
                postScrollTo(handler, selectedIndex, (int) halfColumnWidth);
            }
        } else {
            measureWidth = displayMetrics.widthPixels;
        }
        measureHeight = getHeight();

        if (measuredWidth != 1073741824) {
            if (measuredWidth == 0x80000000) {
                i = Math.min(measureWidth, i);
            } else {
                i = measureWidth;
            }
        }
        if (measuredHeight != 1073741824) {
            if (measuredHeight == 0x80000000) {
                j = Math.min(measureHeight, j);
            } else {
                j = measureHeight;
            }
        }
        setMeasuredDimension(i, j);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // MOVE events are consumed without selecting, so dragging never changes the selection;
        // only an UP inside a column does.
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            touchState = stateSelected;
            return true;
        }
        touchState = stateDisabled;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int i = graphData != null ? findPointIndex(event.getX(),
                    event.getY()) : -1;

            if (i != -1) {
                if (selectedIndex != -1 && selectedIndex != i) {
                    graphData.getPoints().get(selectedIndex).setSelected(false);
                }
                // Tapping the column that is already selected does nothing. A new column is
                // redrawn, scrolled towards the centre, and reported through onClick (with half a
                // column as padding) and onUpdateIndex.
                if (selectedIndex != i) {
                    selectedIndex = i;
                    invalidateOnSelect(graphData.getPoints().get(i));
                    postScrollTo(handler, selectedIndex, (int) halfColumnWidth);
                    if (listener != null) {
                        listener.onClick(i, (int) halfColumnWidth);
                        listener.onUpdateIndex(selectedIndex);
                    }
                }
            }
        }

        return true;
    }

    /**
     * Only the first non-null scroll view is kept and later calls are ignored; until one is set,
     * the scroll helpers do nothing.
     */
    public void setHoriZontalScrollView(HorizontalScrollView scrollView) {

        if (this.scrollView == null) {
            this.scrollView = scrollView;
        }
    }

    /**
     * Scales by density and truncates toward zero; 13 dp at density 2.75 gives 35 px.
     */
    public int dpToPx(float dp) {
        return (int) (dp * displayMetrics.density);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setNumberOfPointsOnScreen(int numberOfPointsOnScreen) {
        this.numberOfPointsOnScreen = numberOfPointsOnScreen;
    }

    /**
     * The underline drawn by drawLabels uses this paint with a 3 dp stroke.
     */
    public void setTabSelectionColor(int color) {
        tabPaint.setColor(color);
        tabPaint.setStrokeWidth(dpToPx(3));
    }

    /**
     * Sets the selection now and remembers it, so the next onMeasure after initSize reapplies it
     * and scrolls to it.
     */
    public void setTabIndex(int index) {
        this.tabIndex = index;
        this.selectedIndex = index;
    }

    public void setTextSize(int size) {
        dateTextSize = dpToPx(size);
    }

    /**
     * Splits the height into sixths: header offset, header band and label band take one sixth
     * each, and the chart band takes three. Before the view has a height it falls back to 100 dp.
     * For 600 px: bands of 100, chart 300, bottomMargin 200, bottomLimit 500.
     * setWillNotDraw(false) is needed because a RelativeLayout otherwise skips onDraw.
     */
    public void initSize() {
        tabSelectionPending = true;
        float f = getHeight();
        if (f == 0)
            f = dpToPx(100);
        float f1 = f / 6;
        labelHeight = f1;
        headerHeight = f1;
        headerTop = f1;
        float f2 = chartHeight = f * 3 / 6;
        bottomLimit = (bottomMargin = f1 + f1) + f2;
        setWillNotDraw(false);
    }
}
