/*
 * Models a cancellation-protection add-on offer read from JSON through Gson keys. It holds a list
 * of YatraBenefits rows, an add-on id and code, display texts and amounts, disclaimer lines, a
 * terms link, a checked flag and AddOnParms. As a Parcelable it writes all nineteen fields in
 * declaration order and reads them back in the same order. Benefits travel through their own
 * CREATOR, and addonParams travels as a nested Parcelable. ycpChecked is the only field with a
 * setter, so after creation the selection flag is the one value callers change through methods.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YatraCancelProgram implements Parcelable {

    /**
     * Public as well as returned by getYatraBenefitsList, so callers can replace or edit the list
     * directly.
     */
    @SerializedName("benefits")
    public List<YatraBenefits> yatraBenefitsList;

    @SerializedName("addonId")
    private int addonId;

    @SerializedName("addonCode")
    private String addonCode;

    @SerializedName("header")
    private String headerMsg;

    @SerializedName("text1")
    private String firstMessage;

    @SerializedName("text2")
    private String secondMessage;

    @SerializedName("fare_brkup_label")
    private String fareBreakUpMsg;

    /**
     * Parsed as an int, unlike savingAmount, which stays a string.
     */
    @SerializedName("fare_brkup_amt")
    private int fareBreakUpAmount;

    @SerializedName("ys_prefix")
    private String youSave;

    @SerializedName("ys_amt")
    private String savingAmount;

    @SerializedName("ys_suffix")
    private String youSaveSuffixmsg;

    @SerializedName("ys_travel_smart_label")
    private String travelSmartlabel;

    @SerializedName("ys_travel_smart_text")
    private String ysTravelSmartText;

    @SerializedName("travel_smart_label")
    private String travelSmart;

    @SerializedName("travel_smart_text")
    private String travelSmartText;

    /**
     * Each entry is one disclaimer line; the list round-trips through writeStringList and
     * createStringArrayList.
     */
    @SerializedName("disclaimer")
    private List<String> disclaimerMsg;

    @SerializedName("TnC")
    private String tncUrl;

    /**
     * The offer's selection state; it is parcelled as a single byte, 1 for true.
     */
    @SerializedName("ycpChecked")
    private boolean ycpChecked;

    @SerializedName("addonParams")
    private AddOnParms addonParams;

    /**
     * Stores the given list and object references as they are, so later edits to the caller's
     * lists show up here.
     */
    public YatraCancelProgram(List<YatraBenefits> yatraBenefitsList,
                              int addonId,
                              String addonCode,
                              String headerMsg,
                              String firstMessage,
                              String secondMessage,
                              String fareBreakUpMsg,
                              int fareBreakUpAmount,
                              String youSave,
                              String savingAmount,
                              String youSaveSuffixmsg,
                              String travelSmartlabel,
                              String ysTravelSmartText,
                              String travelSmart,
                              String travelSmartText,
                              List<String> disclaimerMsg,
                              String tncUrl,
                              boolean ycpChecked,
                              AddOnParms addonParams) {
        this.yatraBenefitsList = yatraBenefitsList;
        this.addonId = addonId;
        this.addonCode = addonCode;
        this.headerMsg = headerMsg;
        this.firstMessage = firstMessage;
        this.secondMessage = secondMessage;
        this.fareBreakUpMsg = fareBreakUpMsg;
        this.fareBreakUpAmount = fareBreakUpAmount;
        this.youSave = youSave;
        this.savingAmount = savingAmount;
        this.youSaveSuffixmsg = youSaveSuffixmsg;
        this.travelSmartlabel = travelSmartlabel;
        this.ysTravelSmartText = ysTravelSmartText;
        this.travelSmart = travelSmart;
        this.travelSmartText = travelSmartText;
        this.disclaimerMsg = disclaimerMsg;
        this.tncUrl = tncUrl;
        this.ycpChecked = ycpChecked;
        this.addonParams = addonParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element with its own writeToParcel, so YatraBenefits must
        // keep its field order stable. A null list is written as a marker that reads back as null.
        dest.writeTypedList(yatraBenefitsList);
        dest.writeInt(addonId);
        dest.writeString(addonCode);
        dest.writeString(headerMsg);
        dest.writeString(firstMessage);
        dest.writeString(secondMessage);
        dest.writeString(fareBreakUpMsg);
        dest.writeInt(fareBreakUpAmount);
        dest.writeString(youSave);
        dest.writeString(savingAmount);
        dest.writeString(youSaveSuffixmsg);
        dest.writeString(travelSmartlabel);
        dest.writeString(ysTravelSmartText);
        dest.writeString(travelSmart);
        dest.writeString(travelSmartText);
        // Pairs with createStringArrayList in the Parcel constructor; changing one without the
        // other misreads every later field.
        dest.writeStringList(disclaimerMsg);
        dest.writeString(tncUrl);
        dest.writeByte((byte) (ycpChecked ? 1 : 0));
        // Delegates to AddOnParms's own writeToParcel and records its class, so the reader needs a
        // class loader that can find it.
        dest.writeParcelable(addonParams, flags);
    }

    public static final Creator<YatraCancelProgram> CREATOR = new Creator<YatraCancelProgram>() {
        @Override
        public YatraCancelProgram createFromParcel(Parcel in) {
            return new YatraCancelProgram(in);
        }

        @Override
        public YatraCancelProgram[] newArray(int size) {
            return new YatraCancelProgram[size];
        }
    };

    /**
     * Leaves every field at its default: null references, zero for the two ints and false for
     * ycpChecked.
     */
    public YatraCancelProgram() {

    }

    /**
     * Each read mirrors one write in writeToParcel. Inserting a field in only one of the two
     * shifts every later value.
     */
    protected YatraCancelProgram(Parcel in) {
        yatraBenefitsList = in.createTypedArrayList(YatraBenefits.CREATOR);
        addonId = in.readInt();
        addonCode = in.readString();
        headerMsg = in.readString();
        firstMessage = in.readString();
        secondMessage = in.readString();
        fareBreakUpMsg = in.readString();
        fareBreakUpAmount = in.readInt();
        youSave = in.readString();
        savingAmount = in.readString();
        youSaveSuffixmsg = in.readString();
        travelSmartlabel = in.readString();
        ysTravelSmartText = in.readString();
        travelSmart = in.readString();
        travelSmartText = in.readString();
        disclaimerMsg = in.createStringArrayList();
        tncUrl = in.readString();
        ycpChecked = in.readByte() != 0;
        // Uses the AddOnParms class loader so the nested object's class and CREATOR can be
        // resolved while unparcelling.
        addonParams = in.readParcelable(AddOnParms.class.getClassLoader());
    }

    public String getAddonCode() {
        return addonCode;
    }

    public int getAddonId() {
        return addonId;
    }

    public AddOnParms getAddonParams() {
        return addonParams;
    }

    public List<String> getDisclaimerMsg() {
        return disclaimerMsg;
    }

    public int getFareBreakUpAmount() {
        return fareBreakUpAmount;
    }

    public String getFareBreakUpMsg() {
        return fareBreakUpMsg;
    }

    public String getFirstMessage() {
        return firstMessage;
    }

    public String getHeaderMsg() {
        return headerMsg;
    }

    public String getSavingAmount() {
        return savingAmount;
    }

    public String getSecondMessage() {
        return secondMessage;
    }

    /**
     * Appends a fixed query string to the stored link, so a stored /tnc becomes
     * /tnc?withoutHeader=true&withoutFooter=true. writeToParcel writes the field rather than this
     * getter, so the suffix is not stored and does not grow on each round trip.
     */
    public String getTncUrl() {
        return tncUrl + "?withoutHeader=true&withoutFooter=true";
    }

    public String getTravelSmart() {
        return travelSmart;
    }

    public String getTravelSmartText() {
        return travelSmartText;
    }

    public String getTravelSmartlabel() {
        return travelSmartlabel;
    }

    public List<YatraBenefits> getYatraBenefitsList() {
        return yatraBenefitsList;
    }

    public String getYouSave() {
        return youSave;
    }

    public String getYouSaveSuffixmsg() {
        return youSaveSuffixmsg;
    }

    public String getYsTravelSmartText() {
        return ysTravelSmartText;
    }

    public boolean isYcpChecked() {
        return ycpChecked;
    }

    public void setYcpChecked(boolean ycpChecked) {
        this.ycpChecked = ycpChecked;
    }
}
