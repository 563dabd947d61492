/*
 * Carries the outcome of a promo code check as strings from JSON via Gson: promo and e-cash
 * discount amounts and messages, their final discounts, a special discount and two message lists.
 * The same fields travel through Android Parcels. writeToParcel and the Parcel constructor pair up
 * in a fixed order: seven strings, then the promo list, then the e-cash list. CREATOR lets the
 * platform rebuild instances from that stream.
 */
package com.zalritro.toolkit.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewPromoCodeResponse implements Parcelable {
    @SerializedName("ecashdiscnt")
    private String ecashdiscnt;
    @SerializedName("promoDiscnt")
    private String promoDiscnt;
    @SerializedName("promoDiscntMsg")
    private String promoDiscntMsg;
    @SerializedName("ecashDiscntMsg")
    private String ecashDiscntMsg;
    
    @SerializedName("promoFinalDiscount")
    private String promoFinalDiscount;
    @SerializedName("ecashFinalDiscount")
    private String ecashFinalDiscount;
    
    @SerializedName("specialDiscount")
    private String specialDiscount;
    
    @SerializedName("promoMessageArray")
    private List<String> promoMessageArray;
    /**
     * Maps the JSON key eCashMessageArray, with a lower-case e. Its accessors are
     * geteCashMessageArray and seteCashMessageArray.
     */
    @SerializedName("eCashMessageArray")
    private List<String> eCashMessageArray;
    
    public List<String> getPromoMessageArray() {
		return promoMessageArray;
	}
	public void setPromoMessageArray(
            List<String> promoMessageArray) {
		this.promoMessageArray = promoMessageArray;
	}
	public List<String> geteCashMessageArray() {
		return eCashMessageArray;
	}
	public void seteCashMessageArray(
            List<String> eCashMessageArray) {
		this.eCashMessageArray = eCashMessageArray;
	}
	public String getSpecialDiscount() {
		return specialDiscount;
	}
	public void setSpecialDiscount(String specialDiscount) {
		this.specialDiscount = specialDiscount;
	}
	public String getEcashdiscnt() {
        return ecashdiscnt;
    }
    public void setEcashdiscnt(String ecashdiscnt) {
        this.ecashdiscnt = ecashdiscnt;
    }
    
    public String getPromoDiscnt() {
        return promoDiscnt;
    }
    
    public String getPromoFinalDiscount() {
		return promoFinalDiscount;
	}
	public void setPromoFinalDiscount(String promoFinalDiscount) {
		this.promoFinalDiscount = promoFinalDiscount;
	}
	public String getEcashFinalDiscount() {
		return ecashFinalDiscount;
	}
	public void setEcashFinalDiscount(String ecashFinalDiscount) {
		this.ecashFinalDiscount = ecashFinalDiscount;
	}
	public void setPromoDiscnt(String promoDiscnt) {
        this.promoDiscnt = promoDiscnt;
    }
    public String getPromoDiscntMsg() {
        return promoDiscntMsg;
    }
    public void setPromoDiscntMsg(String promoDiscntMsg) {
        this.promoDiscntMsg = promoDiscntMsg;
    }
    public String getEcashDiscntMsg() {
        return ecashDiscntMsg;
    }
    
    public void setEcashDiscntMsg(String ecashDiscntMsg) {
        this.ecashDiscntMsg = ecashDiscntMsg;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the seven strings in the same order writeToParcel wrote them. If specialDiscount were
     * read before promoFinalDiscount, each later string would land one field off.
     */
    public NewPromoCodeResponse(Parcel in) {
        this.ecashdiscnt = in.readString();
        this.promoDiscnt = in.readString();
        this.promoDiscntMsg = in.readString();
        this.ecashDiscntMsg = in.readString();
        
        this.promoFinalDiscount = in.readString();
        this.ecashFinalDiscount = in.readString();
        
        this.specialDiscount=in.readString();
        
        // Each list is created fresh before readList, because readList appends into the list it is
        // given. A list written as null comes back as an empty list, not as null.
        promoMessageArray = new ArrayList<String>();
        in.readList(promoMessageArray, String.class.getClassLoader());
        eCashMessageArray = new ArrayList<String>();
        in.readList(eCashMessageArray, String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ecashdiscnt);
        dest.writeString(this.promoDiscnt);
        dest.writeString(this.promoDiscntMsg);
        dest.writeString(this.ecashDiscntMsg);
        dest.writeString(this.promoFinalDiscount);
        dest.writeString(this.ecashFinalDiscount);
        dest.writeString(this.specialDiscount);
        // writeList writes each element together with a type tag. The lists must therefore hold
        // only values a Parcel can write, such as the strings used here.
        dest.writeList(promoMessageArray);
        dest.writeList(eCashMessageArray);
    }

    /**
     * The platform calls createFromParcel to rebuild one instance, and newArray to get an array
     * whose slots start as null.
     */
    public static final Parcelable.Creator<NewPromoCodeResponse> CREATOR
            = new Parcelable.Creator<NewPromoCodeResponse>() {
        @Override
        public NewPromoCodeResponse createFromParcel(Parcel source) {
            return new NewPromoCodeResponse(source);
        }

        @Override
        public NewPromoCodeResponse[] newArray(int size) {
            return new NewPromoCodeResponse[size];
        }
    };

}
