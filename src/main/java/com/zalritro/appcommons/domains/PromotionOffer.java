/*
 * Describes one promotion shown to the user: its promo code, text, title, image, button label,
 * whether to show the code, and whether to open a web view URL or a native page name. Gson fills
 * it from the annotated JSON keys, and it crosses Android parcels through the constructor and
 * writeToParcel, which must keep one shared order. That parcel order differs from the order the
 * fields are declared in, so edits follow writeToParcel, not the field list.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PromotionOffer implements Parcelable {

    @SerializedName("promocode")
    private String promoCode;
    @SerializedName("text")
    private String promotionText;
    @SerializedName("title")
    private String promotionTitle;
    @SerializedName("promocodeShow")
    private boolean isPromocodeToBeShown;
    @SerializedName("buttonText")
    private String buttonText;

    @SerializedName("image")
    private String promotionImageURL;
    @SerializedName("redirectToWebView")
    private boolean redirectToWebView;
    @SerializedName("webViewUrl")
    private String webViewURL;

    /**
     * The JSON key "nativePageName" fills lobBookingPage, which getLobBookingPage returns.
     */
    @SerializedName("nativePageName")
    private String lobBookingPage;

    /**
     * Reads three strings, then the two flag bytes, then four strings. For example, promoCode,
     * promotionText and promotionTitle come first, and buttonText is read last even though it is
     * the fifth field declared.
     */
    public PromotionOffer(Parcel in) {
        this.promoCode = in.readString();
        this.promotionText = in.readString();
        this.promotionTitle = in.readString();
        // A flag is true when its byte is nonzero; writeToParcel writes 1 or 0.
        this.isPromocodeToBeShown = in.readByte() != 0;
        this.redirectToWebView = in.readByte() != 0 ;
        this.promotionImageURL = in.readString();
        this.webViewURL = in.readString();
        this.lobBookingPage = in.readString();
        this.buttonText = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild offers from a parcel, including the offers
     * read back into the list of PromoteCrossSellResponse.
     */
    public static Parcelable.Creator<PromotionOffer> CREATOR = new Parcelable.Creator<PromotionOffer>() {
        @Override
        public PromotionOffer createFromParcel(Parcel source) {
            return new PromotionOffer(source);
        }

        @Override
        public PromotionOffer[] newArray(int size) {
            return new PromotionOffer[size];
        }

    };



    public String getPromoCode() {
        return promoCode;
    }

    public String getPromotionText() {
        return promotionText;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public boolean isPromocodeToBeShown() {
        return isPromocodeToBeShown;
    }

    public String getPromotionImageURL() {
        return promotionImageURL;
    }

    public boolean isRedirectToWebView() {
        return redirectToWebView;
    }

    public String getWebViewURL() {
        return webViewURL;
    }

    public String getLobBookingPage() {
        return lobBookingPage;
    }

    public String getButtonText() {
        return buttonText;
    }

    @Override
    public String toString() {
        return "PromotionOffer{" +
                "promoCode='" + promoCode + '\'' +
                ", promotionText='" + promotionText + '\'' +
                ", promotionTitle='" + promotionTitle + '\'' +
                ", isPromocodeToBeShown=" + isPromocodeToBeShown +
                ", redirectToWebView=" + redirectToWebView +
                ", promotionImageURL='" + promotionImageURL + '\'' +
                ", webViewURL='" + webViewURL + '\'' +
                ", lobBookingPage='" + lobBookingPage + '\'' +
                ", buttonText='" + buttonText + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write pairs with the constructor read in the same position, so a change here needs
        // the matching change there.
        dest.writeString(this.promoCode);
        dest.writeString(this.promotionText);
        dest.writeString(this.promotionTitle);
        dest.writeByte((byte) (this.isPromocodeToBeShown ? 1 : 0));
        dest.writeByte((byte) (this.redirectToWebView ? 1 : 0));
        dest.writeString(this.promotionImageURL);
        dest.writeString(this.webViewURL);
        dest.writeString(this.lobBookingPage);
        dest.writeString(this.buttonText);
    }

}
