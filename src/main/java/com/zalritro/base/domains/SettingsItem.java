/*
 * Holds one settings row: its label, its value text, an icon resource id and whether the row is
 * shown.
 */
package com.zalritro.base.domains;

public class SettingsItem {

    private String settingsName;
    private String settingsValue;
    private int settingsIconId;
    /**
     * Visibility defaults to true unless the four-argument constructor passes false or
     * setToBeShown changes it later.
     */
    private boolean isToBeShown;

    /**
     * This form always makes the row visible; the four-argument form below takes the flag
     * explicitly.
     */
    public SettingsItem(String settingsName, String settingsValue, int settingsIconId){
        this.settingsName = settingsName;
        this.settingsValue = settingsValue;
        this.settingsIconId = settingsIconId;
        isToBeShown = true;
    }

    public SettingsItem(String settingsName, String settingsValue, int settingsIconId, boolean isToBeShown){
        this.settingsName = settingsName;
        this.settingsValue = settingsValue;
        this.settingsIconId = settingsIconId;
        this.isToBeShown = isToBeShown;
    }

    public int getSettingsIconId() {
        return settingsIconId;
    }

    public String getSettingsName() {
        return settingsName;
    }

    public String getSettingsValue() {
        return settingsValue;
    }

    public boolean isToBeShown() {
        return isToBeShown;
    }

    public void setSettingsIconId(int settingsIconId) {
        this.settingsIconId = settingsIconId;
    }

    public void setSettingsName(String settingsName) {
        this.settingsName = settingsName;
    }

    public void setSettingsValue(String settingsValue) {
        this.settingsValue = settingsValue;
    }

    public void setToBeShown(boolean toBeShown) {
        isToBeShown = toBeShown;
    }
}
