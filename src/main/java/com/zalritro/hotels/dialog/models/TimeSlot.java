/*
 * Mutable row model for the time picker: a display label, a time in milliseconds, and selection
 * and availability flags that the picker changes as the user taps.
 */
package com.zalritro.hotels.dialog.models;

public class TimeSlot {

    private String label;
    private long timeMillis;

    private boolean selected;

    /**
     * Slots start enabled; only an explicit setEnabled(false) blocks picking them.
     */
    private boolean enabled = true;


    public void setEnabled(boolean enabled){
        this.enabled  = enabled;
    }

    public String getLabel() {
        return label;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
