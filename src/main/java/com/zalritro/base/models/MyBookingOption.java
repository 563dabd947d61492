package com.zalritro.base.models;

/**
 * One action row of the watch's booking detail screen (ActivityMyBookingDetails): its name, its
 * icon, whether it can be used, and for the call rows the number to dial.
 */
public class MyBookingOption {

    private final String optionName;
    private final int imageId;
    private final boolean enabled;
    private final String contactInfo;

    public MyBookingOption(String optionName, int imageId, boolean enabled) {
        this(optionName, imageId, enabled, null);
    }

    public MyBookingOption(String optionName, int imageId, boolean enabled, String contactInfo) {
        this.optionName = optionName;
        this.imageId = imageId;
        this.enabled = enabled;
        this.contactInfo = contactInfo;
    }

    public String getOptionName() {
        return optionName;
    }

    public int getImageId() {
        return imageId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getContactInfo() {
        return contactInfo;
    }
}
