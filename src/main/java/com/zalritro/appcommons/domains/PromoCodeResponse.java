/*
 * Carries the result of applying a promo code: the auth code, cash and e-cash discounts, messages,
 * success and display flags, seat and meal add-on flags, and nested FreeSelections and
 * NewPromoCodeResponse objects. Gson fills it from the JSON keys named in the annotations, and it
 * moves between Android components as a Parcelable. The Parcel constructor and writeToParcel walk
 * the same sixteen values in the same order, and any change must keep the two in step. Boolean
 * fields cross the parcel as the strings "true" or "false" rather than as bytes.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromoCodeResponse implements Parcelable {

    @SerializedName("authcode")
    private String authCode;
    @SerializedName("ecashdiscnt")
    private String ecashdiscnt;
    @SerializedName("discnt")
    private String discount;
    @SerializedName("messages")
    private com.zalritro.wearappcommon.domain.Messages messages;
    @SerializedName("msg")
    private String promoCodeMesage;
    @SerializedName("success")
    private boolean isSuccess;
    @SerializedName("disableYlp")
    private boolean disableYlp;
    @SerializedName("ecashPromoText")
    private String eCashPromoText;
    @SerializedName("disableDiscountDisplay")
    private boolean disableDiscountDisplay;
    @SerializedName("addonValidationMsg")
    private String addonValidationMsg;
    @SerializedName("seat")
    private boolean seat;
    @SerializedName("meal")
    private boolean meal;
    @SerializedName("updatedICB")
    private String updatedICB;
    /**
     * Kept as the JSON string rather than a boolean, and passed through the parcel with
     * writeString unchanged.
     */
    @SerializedName("isSsrOptEnable")
    private String isSsrOptEnable;

    @SerializedName("freeSelections")
    private FreeSelections freeSelections;

    @SerializedName("newResponse")
    private NewPromoCodeResponse newPromoCodeResponse;

    /**
     * Rebuilds the object in exactly the order writeToParcel wrote it. Each readString or
     * readParcelable takes the next value, so inserting, dropping or moving a line here without
     * the same change in writeToParcel shifts every later field into the wrong slot.
     */
    public PromoCodeResponse(Parcel in) {
        authCode = in.readString();
        ecashdiscnt = in.readString();
        discount = in.readString();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored,
        // and a null written on the other side comes back as null.
        messages = in.readParcelable(com.zalritro.wearappcommon.domain.Messages.class.getClassLoader());
        promoCodeMesage = in.readString();
        newPromoCodeResponse = in.readParcelable(NewPromoCodeResponse.class.getClassLoader());
        // The boolean was written as text, and parseBoolean maps "true" back to true; for example
        // isSuccess=true is written as "true" and read as true, while "false" or any other text
        // reads as false.
        isSuccess = Boolean.parseBoolean(in.readString());
        disableDiscountDisplay = Boolean.parseBoolean(in.readString());
        addonValidationMsg = in.readString();
        updatedICB = in.readString();
        isSsrOptEnable = in.readString();
        freeSelections = in.readParcelable(FreeSelections.class.getClassLoader());
        seat = Boolean.parseBoolean(in.readString());
        meal = Boolean.parseBoolean(in.readString());
        disableYlp = Boolean.parseBoolean(in.readString());
        eCashPromoText = in.readString();
    }

    public FreeSelections getFreeSelections() {
        return freeSelections;
    }

    public void setFreeSelections(FreeSelections freeSelections) {
        this.freeSelections = freeSelections;
    }

    public boolean isMeal() {
        return meal;
    }

    public void setMeal(boolean meal) {
        this.meal = meal;
    }

    public boolean isSeat() {
        return seat;
    }

    public void setSeat(boolean seat) {
        this.seat = seat;
    }

    /**
     * Android uses this static field to rebuild single instances and arrays from a parcel;
     * createFromParcel forwards to the Parcel constructor.
     */
    public static final Creator<PromoCodeResponse> CREATOR = new Creator<PromoCodeResponse>() {
        @Override
        public PromoCodeResponse createFromParcel(Parcel in) {
            return new PromoCodeResponse(in);
        }

        @Override
        public PromoCodeResponse[] newArray(int size) {
            return new PromoCodeResponse[size];
        }
    };

    public String getEcashPromoText() {
        return eCashPromoText;
    }

    public void setEcashPromoText(String eCashPromoText) {
        this.eCashPromoText = eCashPromoText;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getEcashdiscnt() {
        return ecashdiscnt;
    }

    public void setEcashdiscnt(String ecashdiscnt) {
        this.ecashdiscnt = ecashdiscnt;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPromoCodeMesage() {
        return promoCodeMesage;
    }

    public void setPromoCodeMesage(String promoCodeMesage) {
        this.promoCodeMesage = promoCodeMesage;
    }

    public com.zalritro.wearappcommon.domain.Messages getMessages() {
        return messages;
    }

    public void setMessages(com.zalritro.wearappcommon.domain.Messages messages) {
        this.messages = messages;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isDisableYlp() {
        return disableYlp;
    }

    public void setDisableYlp(boolean disableYlp) {
        this.disableYlp = disableYlp;
    }

    public boolean isDisableDiscountDisplay() {
        return disableDiscountDisplay;
    }

    public void setDisableDiscountDisplay(boolean disableDiscountDisplay) {
        this.disableDiscountDisplay = disableDiscountDisplay;
    }

    public String getAddonValidationMsg() {
        return addonValidationMsg;
    }

    public void setAddonValidationMsg(String addonValidationMsg) {
        this.addonValidationMsg = addonValidationMsg;
    }

    public String getUpdatedICB() {
        return updatedICB;
    }

    public void setUpdatedICB(String updatedICB) {
        this.updatedICB = updatedICB;
    }

    public String getIsSsrOptEnable() {
        return isSsrOptEnable;
    }

    public void setIsSsrOptEnable(String isSsrOptEnable) {
        this.isSsrOptEnable = isSsrOptEnable;
    }

    public NewPromoCodeResponse getNewPromoCodeResponse() {
        return newPromoCodeResponse;
    }

    public void setNewPromoCodeResponse(NewPromoCodeResponse newPromoCodeResponse) {
        this.newPromoCodeResponse = newPromoCodeResponse;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        // Nothing such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor: three strings, messages,
        // the promo message, the nested new response, then strings and string-encoded booleans
        // down to eCashPromoText.
        dest.writeString(authCode);
        dest.writeString(ecashdiscnt);
        dest.writeString(discount);
        // The same flags are passed on, so nested objects see the same write context as this one.
        dest.writeParcelable(messages, flags);
        dest.writeString(promoCodeMesage);
        dest.writeParcelable(newPromoCodeResponse, flags);
        // Appending "" turns the boolean into "true" or "false", which the constructor decodes
        // with Boolean.parseBoolean.
        dest.writeString(isSuccess + "");
        dest.writeString(disableDiscountDisplay + "");
        dest.writeString(addonValidationMsg);
        dest.writeString(updatedICB);
        dest.writeString(isSsrOptEnable);
        dest.writeParcelable(freeSelections, flags);
        dest.writeString(seat + "");
        dest.writeString(meal + "");
        dest.writeString(disableYlp + "");
        dest.writeString(eCashPromoText);
    }

    @Override
    public String toString() {
        // Lists every field for logging; nested objects print through their own toString, and null
        // fields print as null.
        return "PromoCodeResponse{" +
                "authCode='" + authCode + '\'' +
                ", ecashdiscnt='" + ecashdiscnt + '\'' +
                ", discount='" + discount + '\'' +
                ", messages=" + messages +
                ", promoCodeMesage='" + promoCodeMesage + '\'' +
                ", isSuccess=" + isSuccess +
                ", disableYlp=" + disableYlp +
                ", eCashPromoText='" + eCashPromoText + '\'' +
                ", newPromoCodeResponse=" + newPromoCodeResponse +
                ", disableDiscountDisplay=" + disableDiscountDisplay +
                ", addonValidationMsg='" + addonValidationMsg + '\'' +
                ", seat=" + seat +
                ", meal=" + meal +
                ", updatedICB='" + updatedICB + '\'' +
                ", isSsrOptEnable='" + isSsrOptEnable + '\'' +
                ", freeSelections=" + freeSelections +
                '}';
    }
}
