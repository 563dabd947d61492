package calendar;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * The days of the fare graph in date order, with the lowest and highest fare among them (days
 * without a fare don't count) and how the graph's line and area are painted.
 */
public class FareCalendarData {

    private final List<FareCalendarDay> points = new ArrayList<>();
    private int minPrice;
    private int maxPrice;
    private final Paint linePaint = new Paint();
    private float lineWidth = 2f;
    private boolean lineHidden;
    private boolean fillEnabled;
    private boolean gradientEnabled = true;
    private int fillColor = Color.parseColor("#33EA2330");
    private int gradientStartColor = Color.parseColor("#55EA2330");
    private int gradientEndColor = Color.TRANSPARENT;
    private String pricePrefix = "\u20B9";

    public FareCalendarData() {
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#EA2330"));
    }

    public List<FareCalendarDay> getPoints() {
        return points;
    }

    public List<FareCalendarDay> getLinePoints() {
        return points;
    }

    public void addPoint(FareCalendarDay day) {
        onPointAdded(day);
        points.add(day);
    }

    /**
     * Takes the day's fare into the lowest and highest fare (the caller adds the day to the points).
     */
    public void onPointAdded(FareCalendarDay day) {
        int price = day.getPrice();
        if (price <= 0) {
            return;
        }
        if (minPrice == 0 || price < minPrice) {
            minPrice = price;
        }
        if (price > maxPrice) {
            maxPrice = price;
        }
    }

    /**
     * A day's fare changed: the lowest and highest fare are worked out again.
     */
    public void updatePoint(FareCalendarDay day) {
        minPrice = 0;
        maxPrice = 0;
        for (FareCalendarDay point : points) {
            onPointAdded(point);
        }
        if (!points.contains(day)) {
            onPointAdded(day);
        }
    }

    public void clearPoints() {
        points.clear();
        minPrice = 0;
        maxPrice = 0;
    }

    public void reset() {
        clearPoints();
    }

    /** Index of the first day drawn. */
    public int getStartIndex() {
        return 0;
    }

    /** Index of the last day drawn (-1 when there is none). */
    public int getEndIndex() {
        return points.size() - 1;
    }

    public int getFirstIndex() {
        return getStartIndex();
    }

    public int getLastIndex() {
        return getEndIndex();
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isLineHidden() {
        return lineHidden;
    }

    public boolean isFillEnabled() {
        return fillEnabled;
    }

    public boolean isGradientEnabled() {
        return gradientEnabled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getGradientStartColor() {
        return gradientStartColor;
    }

    public int getGradientEndColor() {
        return gradientEndColor;
    }

    public String getPricePrefix() {
        return pricePrefix;
    }
}
