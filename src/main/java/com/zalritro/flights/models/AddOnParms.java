/*
 * Describes one addon offer as amounts, code, type, label, id, plan name, show and checked flags,
 * and two CabAddOnO values O and R. It moves between Android components as a Parcelable through
 * writeToParcel, the Parcel constructor and CREATOR. The scalar fields change through plain
 * setters, and O and R through setO and setR.
 */
package com.zalritro.flights.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddOnParms implements Parcelable {

    private long amount;

    private long worthAmount;

    private String addonCode;

    private String addonType;

    private boolean show;

    private boolean checked;

    private String addonLabel;

    private long addonId;

    private String planName;

    private CabAddOnO O;
    private CabAddOnO R;

    /**
     * Only O and R are compared, so two offers with different amounts but the same O and R are
     * equal. CabAddOnO keeps Object's equals, so this compares their references.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddOnParms addOnParms = (AddOnParms) o;

        if (O != null ? !O.equals(addOnParms.O) : addOnParms.O != null)
            return false;
        return R != null ? R.equals(addOnParms.R) : addOnParms.R == null;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals with the 31 multiplier, so equal objects hash alike,
        // and a null field adds 0.
        int result = O != null ? O.hashCode() : 0;
        result = 31 * result + (R != null ? R.hashCode() : 0);
        return result;
    }

    /**
     * Sets every scalar field, and O and R stay null until setO and setR are called.
     */
    public AddOnParms(long amount, long worthAmount, String addonCode, String addonType, boolean show, boolean checked, String addonLabel, long addonId, String planName) {
        this.amount = amount;
        this.worthAmount = worthAmount;
        this.addonCode = addonCode;
        this.addonType = addonType;
        this.show = show;
        this.checked = checked;
        this.addonLabel = addonLabel;
        this.addonId = addonId;
        this.planName = planName;
    }

    /**
     * Writes the nine scalar fields in the exact order the Parcel constructor reads them, so both
     * must change together. O and R are not written, so an unparcelled copy has both null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.amount);
        dest.writeLong(this.worthAmount);
        dest.writeString(this.addonCode);
        dest.writeString(this.addonType);
        // Each boolean is one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.addonLabel);
        dest.writeLong(this.addonId);
        dest.writeString(this.planName);
    }

    public AddOnParms() {
    }

    /**
     * Presets a promotional cancellation addon with zero amounts, id 3, shown and checked, while
     * planName, O and R stay null.
     */
    public AddOnParms(boolean isMatrix) {
        this.amount = 0;
        this.worthAmount = 0;
        this.addonCode = "cancellation";
        this.addonType = "Promotional";
        this.show = true;
        this.checked = true;
        this.addonLabel = "MATRIX Cancellation Card";
        this.addonId = 3;
    }

    protected AddOnParms(Parcel in) {
        this.amount = in.readLong();
        this.worthAmount = in.readLong();
        this.addonCode = in.readString();
        this.addonType = in.readString();
        this.show = in.readByte() != 0;
        this.checked = in.readByte() != 0;
        this.addonLabel = in.readString();
        this.addonId = in.readLong();
        this.planName = in.readString();
    }

    /**
     * Rebuilds instances through the Parcel constructor, and newArray returns an array of nulls of
     * the requested size.
     */
    public static final Parcelable.Creator<AddOnParms> CREATOR = new Parcelable.Creator<AddOnParms>() {
        @Override
        public AddOnParms createFromParcel(Parcel source) {
            return new AddOnParms(source);
        }

        @Override
        public AddOnParms[] newArray(int size) {
            return new AddOnParms[size];
        }
    };

    public long getAmount() {
        return amount;
    }

    public long getWorthAmount() {
        return worthAmount;
    }

    public String getAddonCode() {
        return addonCode;
    }

    public String getAddonType() {
        return addonType;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getAddonLabel() {
        return addonLabel;
    }

    public long getAddonId() {
        return addonId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setWorthAmount(long worthAmount) {
        this.worthAmount = worthAmount;
    }

    public void setAddonCode(String addonCode) {
        this.addonCode = addonCode;
    }

    public void setAddonType(String addonType) {
        this.addonType = addonType;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setAddonLabel(String addonLabel) {
        this.addonLabel = addonLabel;
    }

    public void setAddonId(long addonId) {
        this.addonId = addonId;
    }

    public void setPlanName(final String planName) {
        this.planName = planName;
    }

    public void setO(final CabAddOnO outboundAddon) {
        this.O = outboundAddon;
    }

    public void setR(final CabAddOnO returnAddon) {
        this.R = returnAddon;
    }

    public CabAddOnO getO() {
        return O;
    }

    public CabAddOnO getR() {
        return R;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
