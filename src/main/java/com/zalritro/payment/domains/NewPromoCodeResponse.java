/*
 * Holds a promo code result as seven strings, the discount values and their messages for promo and
 * ecash plus a special discount, mapped by Gson from JSON keys of the same names. It is Parcelable
 * so it can move through an Android Parcel, and writeToParcel and the Parcel constructor must list
 * the fields in the same order. All values stay strings, so any numeric use needs parsing by the
 * caller.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewPromoCodeResponse implements Parcelable
{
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

	/**
	 * Reads seven strings in the order writeToParcel writes them, ecashdiscnt first and
	 * specialDiscount last; a mismatch would put each later value into the wrong field.
	 */
	public NewPromoCodeResponse(Parcel in)
	{
		ecashdiscnt = in.readString();
		promoDiscnt = in.readString();
		promoDiscntMsg = in.readString();
		ecashDiscntMsg = in.readString();
		promoFinalDiscount = in.readString();
		ecashFinalDiscount = in.readString();
		specialDiscount = in.readString();
	}

	@Override
	public int describeContents()
	{
		// Zero because only strings are written, so the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// writeString also records nulls, so a null field reads back as null.
		dest.writeString(ecashdiscnt);
		dest.writeString(promoDiscnt);
		dest.writeString(promoDiscntMsg);
		dest.writeString(ecashDiscntMsg);
		dest.writeString(promoFinalDiscount);
		dest.writeString(ecashFinalDiscount);
		dest.writeString(specialDiscount);
	}

	/**
	 * Android calls createFromParcel to rebuild an instance and newArray to allocate a typed array
	 * of the given size.
	 */
	public static final Creator<NewPromoCodeResponse> CREATOR = new Creator<NewPromoCodeResponse>()
	{
		@Override
		public NewPromoCodeResponse createFromParcel(Parcel in)
		{
			return new NewPromoCodeResponse(in);
		}

		@Override
		public NewPromoCodeResponse[] newArray(int size)
		{
			return new NewPromoCodeResponse[size];
		}
	};

	public String getEcashDiscntMsg()
	{
		return ecashDiscntMsg;
	}

	public String getEcashFinalDiscount()
	{
		return ecashFinalDiscount;
	}

	public String getEcashdiscnt()
	{
		return ecashdiscnt;
	}

	public String getPromoDiscnt()
	{
		return promoDiscnt;
	}

	public String getPromoDiscntMsg()
	{
		return promoDiscntMsg;
	}

	public String getPromoFinalDiscount()
	{
		return promoFinalDiscount;
	}

	public String getSpecialDiscount()
	{
		return specialDiscount;
	}

	public void setEcashDiscntMsg(String ecashDiscntMsg)
	{
		this.ecashDiscntMsg = ecashDiscntMsg;
	}

	public void setEcashFinalDiscount(String ecashFinalDiscount)
	{
		this.ecashFinalDiscount = ecashFinalDiscount;
	}

	public void setEcashdiscnt(String ecashdiscnt)
	{
		this.ecashdiscnt = ecashdiscnt;
	}

	public void setPromoDiscnt(String promoDiscnt)
	{
		this.promoDiscnt = promoDiscnt;
	}

	public void setPromoDiscntMsg(String promoDiscntMsg)
	{
		this.promoDiscntMsg = promoDiscntMsg;
	}

	public void setPromoFinalDiscount(String promoFinalDiscount)
	{
		this.promoFinalDiscount = promoFinalDiscount;
	}

	public void setSpecialDiscount(String specialDiscount)
	{
		this.specialDiscount = specialDiscount;
	}
}
