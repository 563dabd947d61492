/*
 * Models one phone contact shown on the referral screen. Only mobile and isd are non-transient, so
 * they are the only fields Java serialization writes. Gson also skips transient fields by default,
 * so the JSON form carries just those two. The photo, the names and the expanded, verified,
 * invited, hidden and selected flags exist only in memory and come back as null or false after
 * deserialization.
 */
package com.zalritro.base.referearn.model;

import android.net.Uri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Contact implements Serializable {

private transient Uri photoUri;
    /**
     * ReferralListManager uses this flag, not selected, as the selection mark.
     */
    transient private boolean expanded;
    transient private boolean verified;
    transient  private boolean invited;
    transient private String displayName;
    transient private String contactName;
    transient private boolean hidden;
    transient private boolean selected;

    /**
     * ReferralListManager also uses this as the selection key. A null number still works as a
     * HashMap key, but all contacts without a number then share that key.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
@SerializedName("isd")
@Expose
private String isd;

    public String getIsd() {
        return isd;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public String getContactName() {
        return contactName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isInvited() {
        return invited;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setIsd(String isdCode) {
        this.isd = isdCode;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setInvited(boolean invited) {
        this.invited = invited;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
