package com.zalritro.flights.domains;

/**
 * One bar of the air-fare calendar: a day (its date text), its fare as text ("" when it has none),
 * whether it can be picked (it has a fare) and whether it is picked, and the bar's size in pixels,
 * scaled to the month's highest fare.
 */
public class BarDetail {

    private boolean selected;
    private boolean enabled;
    private String priceText;
    private String dateText;
    private int height;
    private int width;

    public BarDetail(boolean selected, boolean enabled, String priceText, String dateText) {
        this.selected = selected;
        this.enabled = enabled;
        this.priceText = priceText;
        this.dateText = dateText;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getDateText() {
        return dateText;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
