/*
 * Carries one notification's content, with Gson mapping each annotated JSON key onto a field. It
 * can also travel through a Parcel, which lets it sit inside a NotificationCenterResponse when
 * that is parceled. The parcel form holds only message, title, pushId, notificationType and
 * referenceId. The other fields are filled only from JSON or through the setters, and they read
 * back as null after a parcel round trip.
 */
package com.zalritro.base.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NotificationCenterPayload implements Parcelable {

    @SerializedName("action")
    private String action;
    @SerializedName("lob")
    private String lob;
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * The JSON keys differ from the field names here: gcm_webUrl fills webUrl and gcm_activityName
     * fills activityName.
     */
    @SerializedName("gcm_webUrl")
    private String webUrl;
    @SerializedName("gcm_activityName")
    private String activityName;
    /**
     * The JSON key "code" fills promoCode.
     */
    @SerializedName("code")
    private String promoCode;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("pushId")
    private String pushId;
    /**
     * inbox_expiry is kept as the raw string Gson reads, and no parsing to a date happens in this
     * class.
     */
    @SerializedName("inbox_expiry")
    private String validity;
    @SerializedName("notificationType")
    private String notificationType;
    @SerializedName("referenceId")
    private String referenceId;



    /**
     * Reads the strings in exactly the order writeToParcel writes them. A field added to one must
     * be added at the same position in the other, or every later value shifts onto the wrong
     * field.
     */
    protected NotificationCenterPayload(Parcel in) {
        message = in.readString();
        title = in.readString();
        pushId=in.readString();
        notificationType=in.readString();
        referenceId=in.readString();

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(message);
        parcel.writeString(title);
        parcel.writeString(pushId);
        parcel.writeString(notificationType);
        parcel.writeString(referenceId);

    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel machinery finds this field by name to rebuild instances, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<NotificationCenterPayload> CREATOR = new Creator<NotificationCenterPayload>() {
        @Override
        public NotificationCenterPayload createFromParcel(Parcel in) {
            return new NotificationCenterPayload(in);
        }

        @Override
        public NotificationCenterPayload[] newArray(int size) {
            return new NotificationCenterPayload[size];
        }
    };

    public String getAction() {
        return action;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLob() {
        return lob;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getPromoCode() {
        return promoCode;
    }


    public String getPushId() {
        return pushId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getTitle() {
        return title;
    }

    public String getValidity() {
        return validity;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

}
