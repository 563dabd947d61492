/*
 * Holds a flight partial-payment offer: Gson fills the seven fields from JSON keys of the same
 * names, and the class implements Parcelable so the object can be passed through an Android
 * Parcel. writeToParcel and the private Parcel constructor form a pair that must stay in step,
 * since both walk the fields in the same fixed order of three floats and four strings interleaved.
 * The getters and setters give plain field access with no checks, so amounts may be any float and
 * strings may be null.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FlightPartialPayment implements Parcelable
{
	@SerializedName("partialPaymentAmt")
	private float partialPaymentAmt;
	
	@SerializedName("balanceAmt")
	private float balanceAmt;
	
	@SerializedName("balanceAmtDueDate")
	private String balanceAmtDueDate;
	
	@SerializedName("pricingId")
	private String pricingId;
	
	@SerializedName("superPnr")
	private String superPnr;
	
	@SerializedName("partialPaymentAmtWithConvenienceFee")
	private float partialPaymentAmtWithConvenienceFee;
	
	@SerializedName("dueDateMessage")
	private String dueDateMessage;
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them; swapping or adding a field on
	 * one side only would misalign every later read, for example a float read where a string was
	 * written.
	 */
	private FlightPartialPayment(Parcel in)
	{
		partialPaymentAmt = in.readFloat();
		balanceAmt = in.readFloat();
		balanceAmtDueDate = in.readString();
		pricingId = in.readString();
		superPnr = in.readString();
		partialPaymentAmtWithConvenienceFee = in.readFloat();
		dueDateMessage = in.readString();
	}

	/**
	 * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays;
	 * it is the only shown path to the private constructor.
	 */
	public static final Creator<FlightPartialPayment> CREATOR = new Creator<FlightPartialPayment>()
	{
		@Override
		public FlightPartialPayment createFromParcel(Parcel in)
		{
			return new FlightPartialPayment(in);
		}

		@Override
		public FlightPartialPayment[] newArray(int size)
		{
			return new FlightPartialPayment[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The order here is the parcel layout: float, float, string, string, string, float,
		// string.
		dest.writeFloat(partialPaymentAmt);
		dest.writeFloat(balanceAmt);
		dest.writeString(balanceAmtDueDate);
		dest.writeString(pricingId);
		dest.writeString(superPnr);
		dest.writeFloat(partialPaymentAmtWithConvenienceFee);
		dest.writeString(dueDateMessage);
	}
	
	@Override
	public int describeContents()
	{
		// Zero means the parcel carries no file descriptors, which holds because only floats and
		// strings are written.
		return 0;
	}

	public float getBalanceAmt()
	{
		return balanceAmt;
	}
	
	public String getBalanceAmtDueDate()
	{
		return balanceAmtDueDate;
	}

	public String getDueDateMessage()
	{
		return dueDateMessage;
	}

	public float getPartialPaymentAmt()
	{
		return partialPaymentAmt;
	}

	public float getPartialPaymentAmtWithConvenienceFee()
	{
		return partialPaymentAmtWithConvenienceFee;
	}

	public String getPricingId()
	{
		return pricingId;
	}

	public String getSuperPnr()
	{
		return superPnr;
	}


	public void setBalanceAmt(float balanceAmt)
	{
		this.balanceAmt = balanceAmt;
	}

	public void setBalanceAmtDueDate(String balanceAmtDueDate)
	{
		this.balanceAmtDueDate = balanceAmtDueDate;
	}

	public void setDueDateMessage(String dueDateMessage)
	{
		this.dueDateMessage = dueDateMessage;
	}

	public void setPartialPaymentAmt(float partialPaymentAmt)
	{
		this.partialPaymentAmt = partialPaymentAmt;
	}

	public void setPartialPaymentAmtWithConvenienceFee(float partialPaymentAmtWithConvenienceFee)
	{
		this.partialPaymentAmtWithConvenienceFee = partialPaymentAmtWithConvenienceFee;
	}

	public void setPricingId(String pricingId)
	{
		this.pricingId = pricingId;
	}

	public void setSuperPnr(String superPnr)
	{
		this.superPnr = superPnr;
	}
	
	@Override
	public String toString()
	{
		return "FlightPartialPayment [partialPaymentAmt=" + partialPaymentAmt
				+ ", balanceAmt=" + balanceAmt + ", balanceAmtDueDate="
				+ balanceAmtDueDate + ", pricingId=" + pricingId
				+ ", superPnr=" + superPnr
				+ ", partialPaymentAmtWithConvenienceFee="
				+ partialPaymentAmtWithConvenienceFee + ", dueDateMessage=" 
				+ dueDateMessage + "]";
	}
}
