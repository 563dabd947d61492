/*
 * Holds one offer record that Gson fills from JSON through the @SerializedName keys, and that can
 * be passed through an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order. Each boxed Integer or Double goes out as a presence byte (0
 * for null, 1 for present) followed by the value. The Boolean goes out as a single byte where 2
 * means null. CREATOR is how the platform rebuilds an instance from a Parcel, and the getters and
 * setters pass fields through with no checks.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfferToolkit implements Parcelable {

    @SerializedName("promo_code")
    private String promoCode;

    @SerializedName("id_module")
    private Integer idModule;

    @SerializedName("img_offer_listing")
    private String imgOfferListing;

    @SerializedName("is_external")
    private Boolean isExternal;

    @SerializedName("sub_title")
    private String subTitle;

    @SerializedName("id_offer")
    private Integer idOffer;

    @SerializedName("end_date")
    private Double endDate;


    @SerializedName("target_window")
    private String targetWindow;

    @SerializedName("title")
    private String title;

    @SerializedName("url_params")
    private String urlParams;

    @SerializedName("priority")
    private Integer priority;

    @SerializedName("landing_url")
    private String landingUrl;

    @SerializedName("update_date")
    private Double updateDate;

    @SerializedName("booking_engine")
    private String bookingEngine;

    /**
     * Reads the fields in the order writeToParcel writes them. If one side is reordered, every
     * later read lands on the wrong bytes and the rebuilt object is corrupt.
     */
    protected OfferToolkit(Parcel in) {
        promoCode = in.readString();
        // A 0 flag means writeToParcel saw null and wrote no int after it, so readInt must not be
        // called here.
        if (in.readByte() == 0) {
            idModule = null;
        } else {
            idModule = in.readInt();
        }
        imgOfferListing = in.readString();
        byte tmpIsExternal = in.readByte();
        // Decodes three states: 2 gives null, 0 gives false and any other byte gives true. For
        // example, a false written as 0 reads back as false rather than null.
        isExternal = tmpIsExternal == 2 ? null : tmpIsExternal != 0;
        subTitle = in.readString();
        if (in.readByte() == 0) {
            idOffer = null;
        } else {
            idOffer = in.readInt();
        }
        // Same presence-byte scheme as the Integer fields, followed by a readDouble instead of a
        // readInt.
        if (in.readByte() == 0) {
            endDate = null;
        } else {
            endDate = in.readDouble();
        }
        targetWindow = in.readString();
        title = in.readString();
        urlParams = in.readString();
        if (in.readByte() == 0) {
            priority = null;
        } else {
            priority = in.readInt();
        }
        landingUrl = in.readString();
        if (in.readByte() == 0) {
            updateDate = null;
        } else {
            updateDate = in.readDouble();
        }
        bookingEngine = in.readString();
    }

    /**
     * Parcel uses this to rebuild instances. newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Creator<OfferToolkit> CREATOR = new Creator<OfferToolkit>() {
        @Override
        public OfferToolkit createFromParcel(Parcel in) {
            return new OfferToolkit(in);
        }

        @Override
        public OfferToolkit[] newArray(int size) {
            return new OfferToolkit[size];
        }
    };

    /**
     * Each getter returns its field as stored, which can be null when neither Gson, a setter nor
     * the Parcel set it.
     */
    public String getBookingEngine() {
        return bookingEngine;
    }

    public Double getEndDate() {
        return endDate;
    }

    public Integer getIdModule() {
        return idModule;
    }

    public Integer getIdOffer() {
        return idOffer;
    }

    public String getImgOfferListing() {
        return imgOfferListing;
    }

    public Boolean getIsExternal() {
        return isExternal;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promoCode);
        if (idModule == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idModule);
        }
        dest.writeString(imgOfferListing);
        if (isExternal == null) {
            // The value 2 keeps null apart from false, which is written as 0.
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (isExternal ? 1 : 0));
        }
        dest.writeString(subTitle);
        if (idOffer == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idOffer);
        }
        if (endDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(endDate);
        }
        dest.writeString(targetWindow);
        dest.writeString(title);
        dest.writeString(urlParams);
        if (priority == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(priority);
        }
        dest.writeString(landingUrl);
        if (updateDate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(updateDate);
        }
        dest.writeString(bookingEngine);
    }

    /**
     * Leaves every field null, so Gson or a caller can create an empty instance and fill it
     * afterwards.
     */
    public OfferToolkit() {

    }

    /**
     * Every setter accepts null, and writeToParcel copes with null for each field.
     */
    public void setBookingEngine(String bookingEngine) {
        this.bookingEngine = bookingEngine;
    }

    public void setEndDate(Double endDate) {
        this.endDate = endDate;
    }

    public void setIdModule(Integer idModule) {
        this.idModule = idModule;
    }

    public void setIdOffer(Integer idOffer) {
        this.idOffer = idOffer;
    }

    public void setImgOfferListing(String imgOfferListing) {
        this.imgOfferListing = imgOfferListing;
    }

    public void setIsExternal(Boolean isExternal) {
        this.isExternal = isExternal;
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

}
