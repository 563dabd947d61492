/*
 * Holds the result of applying a promo code: promo and eCash discount values and messages, a
 * special discount, a category and updatedICB, parsed by Gson from the annotated keys. As a
 * Parcelable it can be passed between Android components. The Parcel constructor and writeToParcel
 * handle the same eleven values in one fixed order: seven strings, two string lists, then two
 * strings. CREATOR calls that constructor when a parcel is read back.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewPromoCodeResponse implements Parcelable {

    /**
     * Discount values are held as strings, so callers must parse them before any arithmetic.
     */
    @SerializedName("ecashdiscnt")
    private String ecashdiscnt;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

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
    private List<String> promoMessageArray ;

    /**
     * The key "eCashMessageArray" begins with a lowercase e, and the accessors
     * geteCashMessageArray and seteCashMessageArray follow that spelling.
     */
    @SerializedName("eCashMessageArray")
    private List<String> eCashMessageArray;

    @SerializedName("category")
    private String category;

    @SerializedName("updatedICB")
    private String updatedICB;

    /**
     * This constructor is public, so other code can also build an instance directly from a Parcel
     * positioned at this object's data.
     */
    public NewPromoCodeResponse(Parcel in) {
        ecashdiscnt= in.readString();
        promoDiscnt= in.readString();
        promoDiscntMsg= in.readString();
        ecashDiscntMsg= in.readString();
        promoFinalDiscount= in.readString();
        ecashFinalDiscount= in.readString();
        specialDiscount= in.readString();
        // readList adds into an existing list, so each list is created just before its read; the
        // String class loader is passed for resolving the stored elements.
        promoMessageArray= new ArrayList<String>();
        in.readList(promoMessageArray, String.class.getClassLoader());
        eCashMessageArray =new ArrayList<String>();
        in.readList(eCashMessageArray,String.class.getClassLoader());
        // category and updatedICB are read after both lists because writeToParcel writes them
        // last; moving either read shifts every value after it.
        category= in.readString();
        updatedICB= in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ecashdiscnt);
        dest.writeString((promoDiscnt));
        dest.writeString(promoDiscntMsg);
        dest.writeString(ecashDiscntMsg);
        dest.writeString(promoFinalDiscount);
        dest.writeString(ecashFinalDiscount);
        dest.writeString(specialDiscount);
        // writeList stores each element together with its type, which the constructor's readList
        // uses to rebuild the strings.
        dest.writeList((promoMessageArray));
        dest.writeList(eCashMessageArray);
        dest.writeString(category);
        dest.writeString(updatedICB);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Android finds this public static field by name to recreate instances and arrays of this
     * type.
     */
    public static final Creator<NewPromoCodeResponse> CREATOR = new Creator<NewPromoCodeResponse>() {
        @Override
        public NewPromoCodeResponse createFromParcel(Parcel in) {
            return new NewPromoCodeResponse(in);
        }

        @Override
        public NewPromoCodeResponse[] newArray(int size) {
            return new NewPromoCodeResponse[size];
        }
    };
    public String getEcashDiscntMsg() {
        return ecashDiscntMsg;
    }

    public void setEcashDiscntMsg(String ecashDiscntMsg) {
        this.ecashDiscntMsg = ecashDiscntMsg;
    }

    public String getEcashdiscnt() {
        return ecashdiscnt;
    }

    public void setEcashdiscnt(String ecashdiscnt) {
        this.ecashdiscnt = ecashdiscnt;
    }

    public String getEcashFinalDiscount() {
        return ecashFinalDiscount;
    }

    public void setEcashFinalDiscount(String ecashFinalDiscount) {
        this.ecashFinalDiscount = ecashFinalDiscount;
    }

    public String getPromoDiscnt() {
        return promoDiscnt;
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

    public List<String>  geteCashMessageArray() {
        return eCashMessageArray;
    }

   public void seteCashMessageArray(List<String>  newEcashMessageArray) {
        this.eCashMessageArray = newEcashMessageArray;
    }

    public List<String>  getPromoMessageArray() {
        return promoMessageArray;
    }

    public void setPromoMessageArray(List<String> newPromoMessageArray) {
        this.promoMessageArray = newPromoMessageArray;
    }

    public String getPromoFinalDiscount() {
        return promoFinalDiscount;
    }

    public void setPromoFinalDiscount(String promoFinalDiscount) {
        this.promoFinalDiscount = promoFinalDiscount;
    }

    public String getUpdatedICB() {
        return updatedICB;
    }

    public void setUpdatedICB(String updatedICB) {
        this.updatedICB = updatedICB;
    }

    public String getSpecialDiscount() {
        return specialDiscount;
    }

    public void setSpecialDiscount(String specialDiscount) {
        this.specialDiscount = specialDiscount;
    }
}
