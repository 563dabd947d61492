package calendar;

import android.graphics.Color;
import android.graphics.Paint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One day of the fare graph and the fare strip above the flight results: its date and lowest fare
 * (0 when none is known, then its fare card is hidden), whether it is today or selected, and the
 * position the graph gave its column (centre, left and right edge) with the line's height there.
 */
public class FareCalendarDay {

    private Date date;
    private int price;
    private boolean currentDate;
    private boolean visible = true;
    private boolean selected;
    private int color = Color.GRAY;
    private int textColor = Color.BLACK;
    private float strokeWidth = 2f;
    private float radius = 4f;

    private float centerX;
    private float centerY;
    private float leftX;
    private float leftY;
    private float rightX;
    private float rightY;

    private final Paint fillPaint = new Paint();
    private final Paint strokePaint = new Paint();

    public FareCalendarDay() {
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /** The lowest fare of the day in whole rupees; 0 when none is known. */
    public int getPrice() {
        return price;
    }

    public int getFare() {
        return price;
    }

    public void setFare(int fare) {
        this.price = fare;
    }

    public int getValue() {
        return price;
    }

    public void setValue(int value) {
        this.price = value;
    }

    public boolean isToday() {
        return currentDate;
    }

    public void setCurrentDate(boolean currentDate) {
        this.currentDate = currentDate;
    }

    /** Whether the day's fare card and dot are shown (false for a day without a fare). */
    public boolean isVisible() {
        return visible;
    }

    public void setFareAvailable(boolean fareAvailable) {
        this.visible = fareAvailable;
    }

    public void setFareCardVisible(boolean fareCardVisible) {
        this.visible = fareCardVisible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setColor(int color) {
        this.color = color;
        strokePaint.setColor(color);
    }

    public int getTextColor() {
        return textColor;
    }

    /** Width of the dot's ring, in dp. */
    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.strokeWidth = lineWidth;
    }

    public void setPaintWidth(int paintWidth) {
        this.strokeWidth = paintWidth;
    }

    /** Radius of the dot, in dp. */
    public float getRadius() {
        return radius;
    }

    public void setCircleRadius(float circleRadius) {
        this.radius = circleRadius;
    }

    /** Scales the dot: 1 is the normal size. */
    public void setScale(int scale) {
        this.radius = 4f * scale;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public Paint getStrokePaint() {
        return strokePaint;
    }

    /** Day of month, e.g. "05". */
    public String getDateText() {
        return date == null ? "" : new SimpleDateFormat("dd", Locale.US).format(date);
    }

    /** Short month, e.g. "Mar". */
    public String getMonthText() {
        return date == null ? "" : new SimpleDateFormat("MMM", Locale.US).format(date);
    }

    /** Short week day, e.g. "Tue". */
    public String getDayName() {
        return date == null ? "" : new SimpleDateFormat("EEE", Locale.US).format(date);
    }

    /** The fare with Indian digit grouping, "--" for a day without a fare. */
    public String getPriceText() {
        return price == 0 ? "--" : java.text.NumberFormat.getIntegerInstance(new Locale("en", "IN")).format(price);
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public float getLeftX() {
        return leftX;
    }

    public void setLeftX(float leftX) {
        this.leftX = leftX;
    }

    public float getLeftY() {
        return leftY;
    }

    public void setLeftY(float leftY) {
        this.leftY = leftY;
    }

    public float getRightX() {
        return rightX;
    }

    public void setRightX(float rightX) {
        this.rightX = rightX;
    }

    public float getRightY() {
        return rightY;
    }

    public void setRightY(float rightY) {
        this.rightY = rightY;
    }
}
