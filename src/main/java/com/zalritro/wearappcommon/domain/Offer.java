/*
 * Describes one promotional offer as received in JSON, with Gson mapping the snake_case keys onto
 * nullable fields, and moves it between Android components as a Parcel. Numbers and flags are
 * boxed so that a missing value stays null, and writeToParcel marks them with a leading byte that
 * the Parcel constructor checks before reading. equals and hashCode both cover all nineteen
 * fields, so two offers match only when every field matches.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Offer implements Parcelable {

    @SerializedName("promo_code")
    private String promoCode;

    @SerializedName("id_module")
    private String idModule;

    @SerializedName("img_offer_listing")
    private String imgOfferListing;

    @SerializedName("img_big")
    private String imgBigUrl;

    /**
     * Boxed so that three states are kept: true, false, and null when the key is absent. The
     * Parcel form stores them as the bytes 1, 0 and 2.
     */
    @SerializedName("is_external")
    private Boolean isExternal;

    @SerializedName("sub_title")
    private String subTitle;

    /**
     * Integer rather than int, so a missing id stays null instead of becoming 0.
     */
    @SerializedName("id_offer")
    private Integer idOffer;

    /**
     * Stored as a Double exactly as given in the JSON, and this class does no conversion on it.
     */
    @SerializedName("end_date")
    private Double endDate;

    @SerializedName("target_window")
    private String targetWindow;

    @SerializedName("title")
    private String title;

    @SerializedName("url_params")
    private String urlParams;

    /**
     * Integer, so an absent priority is null; this class does not sort or compare by it.
     */
    @SerializedName("priority")
    private Integer priority;

    @SerializedName("landing_url")
    private String landingUrl;

    @SerializedName("update_date")
    private Double updateDate;

    @SerializedName("booking_engine")
    private String bookingEngine;

    @SerializedName("img_pwa_react")
    private String imgPwaReact;

    @SerializedName("img_home_react")
    private String imgHomeReact;

    @SerializedName("is_appexternal_webview")
    private Boolean isAppExternalWebview;

    @SerializedName("sub_title2")
    private String subTitle2;


    /**
     * Leaves every field null, and Gson then fills only the keys present in the JSON.
     */
    public Offer() {
    }

    public void setImgOfferListing(String imgOfferListing) {
        this.imgOfferListing = imgOfferListing;
    }

    public void setImgPwaReact(String imgPwaReact) {
        this.imgPwaReact = imgPwaReact;
    }

    public void setExternal(Boolean external) {
        this.isExternal = external;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubTitle2(String subTitle2) {
        this.subTitle2 = subTitle2;
    }

    public void setTargetWindow(String targetWindow) {
        this.targetWindow = targetWindow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDate(Double updateDate) {
        this.updateDate = updateDate;
    }

    public void setUrlParams(String urlParams) {
        this.urlParams = urlParams;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it directly gets a NullPointerException
     * when the key was absent.
     */
    public Boolean getExternal() {
        return isExternal;
    }

    public Boolean getAppExternalWebview() {
        return isAppExternalWebview;
    }

    public String getImgOfferListing() {
        return imgOfferListing;
    }

    public String getImgPwaReact() {
        return imgPwaReact;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubTitle2() {
        return subTitle2;
    }

    public String getTargetWindow() {
        return targetWindow;
    }

    public String getTitle() {
        return title;
    }

    public Double getUpdateDate() {
        return updateDate;
    }

    public String getUrlParams() {
        return urlParams;
    }

    public void setAppExternalWebview(Boolean appExternalWebview) {
        isAppExternalWebview = appExternalWebview;
    }

    public String getBookingEngine() {
        return bookingEngine;
    }

    public Double getEndDate() {
        return endDate;
    }

    public String getIdModule() {
        return idModule;
    }

    public Integer getIdOffer() {
        return idOffer;
    }

    public String getImgBigUrl() {
        return imgBigUrl;
    }

    public String getImgHomeReact() {
        return imgHomeReact;
    }

    public void setBookingEngine(String bookingEngine) {
        this.bookingEngine = bookingEngine;
    }

    public void setEndDate(Double endDate) {
        this.endDate = endDate;
    }

    public void setIdModule(String idModule) {
        this.idModule = idModule;
    }

    public void setIdOffer(Integer idOffer) {
        this.idOffer = idOffer;
    }

    public void setImgBigUrl(String imgBigUrl) {
        this.imgBigUrl = imgBigUrl;
    }

    public void setImgHomeReact(String imgHomeReact) {
        this.imgHomeReact = imgHomeReact;
    }

    @Override
    public String toString() {
        return "Offer{" +
                "promoCode='" + promoCode + '\'' +
                ", idModule=" + idModule +
                ", imgOfferListing='" + imgOfferListing + '\'' +
                ", imgBigUrl='" + imgBigUrl + '\'' +
                ", isExternal=" + isExternal +
                ", subTitle='" + subTitle + '\'' +
                ", idOffer=" + idOffer +
                ", endDate=" + endDate +
                ", targetWindow='" + targetWindow + '\'' +
                ", title='" + title + '\'' +
                ", urlParams='" + urlParams + '\'' +
                ", priority=" + priority +
                ", landingUrl='" + landingUrl + '\'' +
                ", updateDate=" + updateDate +
                ", bookingEngine='" + bookingEngine + '\'' +
                ", imgPwaReact='" + imgPwaReact + '\'' +
                ", imgHomeReact='" + imgHomeReact + '\'' +
                ", subTitle2='" + subTitle2 + '\'' +
                ", isAppExternalWebview=" + isAppExternalWebview +
                '}';
    }

    /**
     * Uses getClass instead of instanceof, so a subclass instance never equals a plain Offer.
     * Objects.equals treats two nulls as equal, and the Double fields compare through
     * Double.equals, so NaN matches NaN while 0.0 and -0.0 do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument, or an object of any other runtime class, returns false before any field
        // is compared.
        if (o == null || getClass() != o.getClass()) return false;
        Offer offer = (Offer) o;
        return  Objects.equals(promoCode, offer.promoCode) &&
                Objects.equals(idModule, offer.idModule) &&
                Objects.equals(imgOfferListing, offer.imgOfferListing) &&
                Objects.equals(imgBigUrl, offer.imgBigUrl) &&
                Objects.equals(isExternal, offer.isExternal) &&
                Objects.equals(subTitle, offer.subTitle) &&
                Objects.equals(idOffer, offer.idOffer) &&
                Objects.equals(endDate, offer.endDate) &&
                Objects.equals(targetWindow, offer.targetWindow) &&
                Objects.equals(title, offer.title) &&
                Objects.equals(urlParams, offer.urlParams) &&
                Objects.equals(priority, offer.priority) &&
                Objects.equals(landingUrl, offer.landingUrl) &&
                Objects.equals(updateDate, offer.updateDate) &&
                Objects.equals(bookingEngine, offer.bookingEngine) &&
                Objects.equals(imgPwaReact, offer.imgPwaReact) &&
                Objects.equals(imgHomeReact, offer.imgHomeReact) &&
                Objects.equals(subTitle2, offer.subTitle2) &&
                Objects.equals(isAppExternalWebview, offer.isAppExternalWebview);
    }

    @Override
    public int hashCode() {
        // Objects.hash takes the same nineteen fields as equals, so equal offers hash alike, and
        // each null field contributes 0.
        return Objects.hash(promoCode, idModule, imgOfferListing, imgBigUrl, isExternal, subTitle, idOffer, endDate, targetWindow, title, urlParams, priority, landingUrl, updateDate, bookingEngine, imgPwaReact, imgHomeReact, subTitle2, isAppExternalWebview);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings go straight to writeString. Each Integer, each Double and the idModule string is
     * preceded by a presence byte, 0 for null and 1 for a value, and each Boolean is one byte. For
     * example, an idOffer of 42 writes byte 1 then int 42, while a null idOffer writes only byte
     * 0, so the reader must check that byte before reading the int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promoCode);
        // Unlike the other strings, idModule carries a presence byte, and the constructor's read
        // of it mirrors this. Removing the byte on one side only would shift every later field.
        if (this.idModule == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(this.idModule);
        }
        dest.writeString(this.imgOfferListing);
        // Null becomes 2, true becomes 1 and false becomes 0, so one byte covers all three states.
        if (this.isExternal == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (this.isExternal ? 1 : 0));
        }
        dest.writeString(this.subTitle);
        if (this.idOffer == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.idOffer);
        }
        if (this.endDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.endDate);
        }
        dest.writeString(this.targetWindow);
        dest.writeString(this.title);
        dest.writeString(this.urlParams);
        if (this.priority == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.priority);
        }
        dest.writeString(this.landingUrl);
        if (this.updateDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.updateDate);
        }
        dest.writeString(this.bookingEngine);
        dest.writeString(this.imgPwaReact);
        dest.writeString(this.imgHomeReact);
        dest.writeString(this.subTitle2);
        if (this.isAppExternalWebview == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (this.isAppExternalWebview ? 1 : 0));
        }
        dest.writeString(this.imgBigUrl);
    }

    /**
     * Reads every value in the exact sequence writeToParcel writes it. A read placed anywhere else
     * makes each later read take bytes meant for another field, such as a double read from the
     * bytes of a string.
     */
    protected Offer(Parcel in) {
        this.promoCode = in.readString();
        // A presence byte of 0 means null and no string is read; any other byte means a string
        // follows.
        this.idModule = in.readByte() == 0 ? null : in.readString();
        this.imgOfferListing = in.readString();
        byte tmpIsExternal = in.readByte();
        // Byte 2 restores null, 1 gives true and 0 gives false, matching what writeToParcel
        // stores.
        this.isExternal = tmpIsExternal == 2 ? null : tmpIsExternal != 0;
        this.subTitle = in.readString();
        // Each numeric value is read only when its presence byte is non-zero, so idOffer, endDate,
        // priority and updateDate come back null when they were written as null.
        this.idOffer = in.readByte() == 0 ? null : in.readInt();
        this.endDate = in.readByte() == 0 ? null : in.readDouble();
        this.targetWindow = in.readString();
        this.title = in.readString();
        this.urlParams = in.readString();
        this.priority = in.readByte() == 0 ? null : in.readInt();
        this.landingUrl = in.readString();
        this.updateDate = in.readByte() == 0 ? null : in.readDouble();
        this.bookingEngine = in.readString();
        this.imgPwaReact = in.readString();
        this.imgHomeReact = in.readString();
        this.subTitle2 = in.readString();
        byte tmpIsAppExternalWebview = in.readByte();
        // Uses the same three-state decoding as isExternal.
        this.isAppExternalWebview = tmpIsAppExternalWebview == 2 ? null : tmpIsAppExternalWebview != 0;
        // written last by writeToParcel, so read last as well
        this.imgBigUrl = in.readString();
    }

    /**
     * CREATOR is what Android looks up to rebuild an Offer from a Parcel, and newArray supplies
     * typed arrays when a list of offers is read.
     */
    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel source) {
            return new Offer(source);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
