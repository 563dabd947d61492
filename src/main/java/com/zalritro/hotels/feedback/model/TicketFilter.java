/*
 * Describes a set of ticket filter criteria that can be sent as JSON through Gson and passed
 * between Android components as a Parcelable. Its public no-argument constructor leaves every
 * string and the priority null and every flag false, and callers fill in only the criteria they
 * need through the setters. writeToParcel and the Parcel constructor share a fixed layout of eight
 * strings, the boxed priority, then six flag bytes, and the two must change together or every
 * later field is read from the wrong position.
 */
package com.zalritro.hotels.feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TicketFilter implements Parcelable {

    @SerializedName("status")
    private String status;

    @SerializedName("assignedBy")
    private String assignedBy;

    @SerializedName("action")
    private String action;

    @SerializedName("department")
    private String department;

    @SerializedName("language")
    private String language;

    /**
     * The JSON key is spelled orginalRoutedTo, unlike the field; Gson matches the annotation
     * string, so renaming the field is harmless but editing the key changes which server field it
     * maps to.
     */
    @SerializedName("orginalRoutedTo")
    private String originalRoutedTo;

    @SerializedName("nextEscalationUser")
    private String nextEscalationUser;

    @SerializedName("currentAssignedTo")
    private String currentAssignedTo;

    /**
     * Boxed so that an unset priority stays null rather than becoming 0, which lets Gson omit it
     * instead of sending a zero.
     */
    @SerializedName("priority")
    private Integer priority;

    @SerializedName("isEscalated")
    private boolean escalated;

    @SerializedName("isDeferred")
    private boolean deferred;

    @SerializedName("isPendingRating")
    private boolean pendingRating;

    @SerializedName("isRated")
    private boolean rated;

    @SerializedName("isShowcased")
    private boolean showcased;

    @SerializedName("isGlobalShowcased")
    private boolean globalShowcased;

    /**
     * Both Gson and callers can use this constructor; every field keeps its Java default.
     */
    public TicketFilter() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(status);
        parcel.writeString(assignedBy);
        parcel.writeString(action);
        parcel.writeString(department);
        parcel.writeString(language);
        parcel.writeString(originalRoutedTo);
        parcel.writeString(nextEscalationUser);
        parcel.writeString(currentAssignedTo);
        // writeValue tags the value with its type, so a null priority round-trips as null, which
        // writeInt could not carry.
        parcel.writeValue(priority);
        // Booleans are written as single bytes, 1 or 0; for example, escalated true and deferred
        // false give the bytes 1 then 0.
        parcel.writeByte((byte) (escalated ? 1 : 0));
        parcel.writeByte((byte) (deferred ? 1 : 0));
        parcel.writeByte((byte) (pendingRating ? 1 : 0));
        parcel.writeByte((byte) (rated ? 1 : 0));
        parcel.writeByte((byte) (showcased ? 1 : 0));
        parcel.writeByte((byte) (globalShowcased ? 1 : 0));
    }

    protected TicketFilter(Parcel in) {
        status = in.readString();
        assignedBy = in.readString();
        action = in.readString();
        department = in.readString();
        language = in.readString();
        originalRoutedTo = in.readString();
        nextEscalationUser = in.readString();
        currentAssignedTo = in.readString();
        // readValue returns a boxed Integer or null, matching what writeValue stored; the cast
        // fails only if the stream is out of step with writeToParcel.
        priority = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any nonzero byte reads as true, so only the 0 written for false gives false.
        escalated = in.readByte() != 0;
        deferred = in.readByte() != 0;
        pendingRating = in.readByte() != 0;
        rated = in.readByte() != 0;
        showcased = in.readByte() != 0;
        globalShowcased = in.readByte() != 0;
    }

    /**
     * Required by the Parcelable contract; Android finds it by this exact name to rebuild single
     * instances and arrays.
     */
    public static final Creator<TicketFilter> CREATOR = new Creator<TicketFilter>() {
        @Override
        public TicketFilter createFromParcel(Parcel in) {
            return new TicketFilter(in);
        }

        @Override
        public TicketFilter[] newArray(int size) {
            return new TicketFilter[size];
        }
    };

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    public void setShowcased(boolean showcased) {
        this.showcased = showcased;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAction() {
        return action;
    }

    public String getAssignedBy() {
        return assignedBy;
    }

    public String getCurrentAssignedTo() {
        return currentAssignedTo;
    }

    public String getDepartment() {
        return department;
    }

    public String getLanguage() {
        return language;
    }

    public String getNextEscalationUser() {
        return nextEscalationUser;
    }

    public String getOriginalRoutedTo() {
        return originalRoutedTo;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getStatus() {
        return status;
    }

    public boolean isDeferred() {
        return deferred;
    }

    public boolean isEscalated() {
        return escalated;
    }

    public boolean isGlobalShowcased() {
        return globalShowcased;
    }

    public boolean isPendingRating() {
        return pendingRating;
    }

    public boolean isRated() {
        return rated;
    }

    public boolean isShowcased() {
        return showcased;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAssignedBy(String assignedBy) {
        this.assignedBy = assignedBy;
    }

    public void setCurrentAssignedTo(String currentAssignedTo) {
        this.currentAssignedTo = currentAssignedTo;
    }

    public void setDeferred(boolean deferred) {
        this.deferred = deferred;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEscalated(boolean escalated) {
        this.escalated = escalated;
    }

    public void setGlobalShowcased(boolean globalShowcased) {
        this.globalShowcased = globalShowcased;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNextEscalationUser(String nextEscalationUser) {
        this.nextEscalationUser = nextEscalationUser;
    }

    public void setOriginalRoutedTo(String originalRoutedTo) {
        this.originalRoutedTo = originalRoutedTo;
    }

    public void setPendingRating(boolean pendingRating) {
        this.pendingRating = pendingRating;
    }
}
