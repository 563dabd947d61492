/*
 * Holds a set of filter conditions (locations, date and time bounds, weekdays, per-question
 * filters, and ticket and note options) as both a Gson model and an Android Parcelable. Gson fills
 * the fields through the JSON keys in the @SerializedName annotations, several of which differ
 * from the field names. writeToParcel and the Parcel constructor move the same fields through a
 * Parcel in one fixed order. The nested FilterQuestion list and TicketFilter travel inside that
 * same parcel, so those types are Parcelable too.
 */
package com.zalritro.hotels.feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ConditionFilter implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel, including when the filter is nested
     * inside a LeadingOption.
     */
    public static final Creator<ConditionFilter> CREATOR = new Creator<ConditionFilter>() {
        public ConditionFilter createFromParcel(Parcel parcel) {
            return new ConditionFilter(parcel);
        }

        public ConditionFilter[] newArray(int i) {
            return new ConditionFilter[i];
        }
    };
    /**
     * Dates and times are kept as the raw strings from JSON; this class does no parsing or
     * checking of them.
     */
    @SerializedName("aftertime")
    private String afterTime;
    @SerializedName("afterdate")
    private String afterDate;
    @SerializedName("archived")
    private boolean archived;
    @SerializedName("beforedate")
    private String beforeDate;
    @SerializedName("beforetime")
    private String beforeTime;
    @SerializedName("days")
    private ArrayList<String> days;
    @SerializedName("filterquestions")
    private ArrayList<FilterQuestion> filterQuestions;
    /**
     * The JSON key is the singular "location" even though the field holds a list.
     */
    @SerializedName("location")
    private ArrayList<String> locations;
    @SerializedName("notesMediaMood")
    private String notesMediaMood;
    @SerializedName("notesMediaTheme")
    private String notesMediaTheme;
    @SerializedName("notesWithAttachmentType")
    private String notesAttachmentType;
    /**
     * Nested ticket conditions under the JSON key "ticket"; the field may be null, and
     * writeParcelable accepts null.
     */
    @SerializedName("ticket")
    private TicketFilter ticketFilter;
    @SerializedName("withTicketStatus")
    private String ticketStatus;
    @SerializedName("withNotes")
    private boolean withNotes;
    @SerializedName("onlyWithAttachments")
    private boolean onlyWithAttachments;
    @SerializedName("withTickets")
    private boolean withTickets;

    public ConditionFilter() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field in
     * one method without the other shifts every later read.
     */
    protected ConditionFilter(Parcel parcel) {
        this.locations = parcel.createStringArrayList();
        this.afterDate = parcel.readString();
        this.beforeDate = parcel.readString();
        // The list is created before readList fills it, so a filterQuestions list written as null
        // comes back empty rather than null.
        this.filterQuestions = new ArrayList();
        parcel.readList(this.filterQuestions, FilterQuestion.class.getClassLoader());
        // Booleans travel as one byte each, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        this.archived = parcel.readByte() != (byte) 0;
        this.withTickets = parcel.readByte() != (byte) 0;
        this.ticketStatus = parcel.readString();
        this.withNotes = parcel.readByte() != (byte) 0;
        this.notesAttachmentType = parcel.readString();
        this.notesMediaTheme = parcel.readString();
        this.notesMediaMood = parcel.readString();
        this.onlyWithAttachments = parcel.readByte() != (byte) 0;
        this.days = parcel.createStringArrayList();
        this.afterTime = parcel.readString();
        this.beforeTime = parcel.readString();
        // Reads the nested filter with TicketFilter's class loader; a null written by
        // writeToParcel comes back as null.
        this.ticketFilter = (TicketFilter) parcel.readParcelable(TicketFilter.class.getClassLoader());
    }

    public void setNotesAttachmentType(String notesAttachmentType) {
        this.notesAttachmentType = notesAttachmentType;
    }

    public void setOnlyWithAttachments(boolean onlyWithAttachments) {
        this.onlyWithAttachments = onlyWithAttachments;
    }

    public void setTicketFilter(TicketFilter ticketFilter) {
        this.ticketFilter = ticketFilter;
    }

    public void setWithNotes(boolean withNotes) {
        this.withNotes = withNotes;
    }

    public void setTicketStatus(String ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void setWithTickets(boolean withTickets) {
        this.withTickets = withTickets;
    }

    public String getAfterDate() {
        return this.afterDate;
    }

    public String getAfterTime() {
        return this.afterTime;
    }

    public String getBeforeDate() {
        return this.beforeDate;
    }

    public String getBeforeTime() {
        return this.beforeTime;
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * These getters return the stored lists themselves, not copies.
     */
    public ArrayList<String> getDays() {
        return this.days;
    }

    public ArrayList<FilterQuestion> getFilterQuestions() {
        return this.filterQuestions;
    }

    public ArrayList<String> getLocations() {
        return this.locations;
    }

    /**
     * Returns notesMediaMood; getNotesThemes below likewise returns notesMediaTheme.
     */
    public String getNotesMoods() {
        return this.notesMediaMood;
    }

    public String getNotesThemes() {
        return this.notesMediaTheme;
    }

    public String getNotesAttachmentType() {
        return this.notesAttachmentType;
    }

    public TicketFilter getTicketFilter() {
        return this.ticketFilter;
    }

    public String getTicketStatus() {
        return this.ticketStatus;
    }

    public boolean isArchived() {
        return this.archived;
    }

    public boolean isOnlyWithAttachments() {
        return this.onlyWithAttachments;
    }

    public boolean isWithNotes() {
        return this.withNotes;
    }

    public boolean isWithTickets() {
        return this.withTickets;
    }

    public void setAfterTime(String afterTime) {
        this.afterTime = afterTime;
    }

    public void setAfterDate(String afterDate) {
        this.afterDate = afterDate;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setBeforeTime(String beforeTime) {
        this.beforeTime = beforeTime;
    }

    public void setBeforeDate(String beforeDate) {
        this.beforeDate = beforeDate;
    }

    public void setDays(ArrayList<String> arrayList) {
        this.days = arrayList;
    }

    public void setFilterQuestions(ArrayList<FilterQuestion> arrayList) {
        this.filterQuestions = arrayList;
    }

    public void setLocations(ArrayList<String> arrayList) {
        this.locations = arrayList;
    }

    public void setNotesMediaMood(String notesMediaMood) {
        this.notesMediaMood = notesMediaMood;
    }

    public void setNotesMediaTheme(String notesMediaTheme) {
        this.notesMediaTheme = notesMediaTheme;
    }

    /**
     * Write order: locations, afterDate, beforeDate, filterQuestions, archived, withTickets,
     * ticketStatus, withNotes, notesAttachmentType, notesMediaTheme, notesMediaMood,
     * onlyWithAttachments, days, afterTime, beforeTime, ticketFilter. The Parcel constructor must
     * read in this same sequence.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.locations);
        parcel.writeString(this.afterDate);
        parcel.writeString(this.beforeDate);
        parcel.writeList(this.filterQuestions);
        parcel.writeByte((byte) (this.archived ? 1 : 0));
        parcel.writeByte((byte) (this.withTickets ? 1 : 0));
        parcel.writeString(this.ticketStatus);
        parcel.writeByte((byte) (this.withNotes ? 1 : 0));
        parcel.writeString(this.notesAttachmentType);
        parcel.writeString(this.notesMediaTheme);
        parcel.writeString(this.notesMediaMood);
        parcel.writeByte((byte) (this.onlyWithAttachments ? 1 : 0));
        parcel.writeStringList(this.days);
        parcel.writeString(this.afterTime);
        parcel.writeString(this.beforeTime);
        // The flags argument is passed on so the nested filter is written under the same flags as
        // this object.
        parcel.writeParcelable(this.ticketFilter, i);
    }
}
