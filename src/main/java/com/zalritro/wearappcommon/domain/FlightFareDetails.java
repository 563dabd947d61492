/*
 * Bundles a booking's totals, per-passenger fares, fare break-up lists, insurance data, payment
 * progress and eCash figures. It is filled by Gson, by the all-arguments constructor or by
 * setters. writeToParcel writes every field, and the private Parcel constructor reads them back in
 * the same order. Each list comes back non-null from a parcel, while the no-argument constructor
 * creates only fareBreakup.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Fare summary that is parsed from JSON and passed as a Parcelable; it is not mapped to a table. A
 * parcel carries convenienceFee, cashAmountPaid, youEarnedEcash and redeemedEcash too, so they keep
 * their values.
 */
public class FlightFareDetails implements Parcelable {
	
	@SerializedName("totalBaseFare")
	private float totalBaseFare;

	@SerializedName("totalFare")
	private float totalFare;

	@SerializedName("totalTax")
	private float totalTax;
	
	@SerializedName("convenienceFee")
	private float convenienceFee;
	
	@SerializedName("paxFareDetails")
	private PaxFareDetails paxFareDetails;

	@SerializedName("fareBreakup")
	private List<FareBreakup> fareBreakup;
	
	@SerializedName("dueDate")
	private String dueDate;
	
	@SerializedName("amountPaid")
	private int amountPaid;
	
	@SerializedName("cashamountPaid")
	private int cashAmountPaid;
	
	@SerializedName("outstandingBalance")
	private int outstandingBalance;
	
	@SerializedName("youEarnedEcash")
	private float youEarnedEcash;
	
	@SerializedName("redeemedEcash")
	private float redeemedEcash;
	
	@SerializedName("dueDateMessage")
	private List<String> dueDateMessage;
	
	@SerializedName("mealsBaggageFee")
	private float mealsBaggageFee;
	

	@SerializedName("fareBreakupNode")
	private List<FareBreakupNode> fareBreakupNode;
	
	/**
	 * A single break-up entry rather than a list; it goes through writeParcelable, so FareBreakup
	 * must be Parcelable.
	 */
	@SerializedName("icbData")
	private FareBreakup icbData;
	
	/**
	 * Package-private, so other classes in this package can read and write it directly, not only
	 * through the accessors.
	 */
	@SerializedName("insuranceFareData")
	InsuranceFareData insuranceFareData;
	
	/**
	 * Arguments are positional and several share a type: redeemedEcash comes before
	 * youEarnedEcash, and amountPaid, cashAmountPaid and outstandingBalance are three ints in a
	 * row. Swapped arguments compile without error.
	 */
	public FlightFareDetails(  InsuranceFareData insuranceFareData , float totalBaseFare , float totalFare , float totalTax , float convenienceFee , PaxFareDetails paxFareDetails , List<FareBreakup> fareBreakup , String dueDate , int amountPaid,int cashAmountPaid , int outstandingBalance , List<String> dueDateMessage , float redeemedEcash , float youEarnedEcash , float mealsBaggageFee, List<FareBreakupNode> fareBreakupNode , FareBreakup icbData )
	{
		super();
		this.insuranceFareData = insuranceFareData;
		this.totalBaseFare = totalBaseFare;
		this.totalFare = totalFare;
		this.totalTax = totalTax;
		this.convenienceFee = convenienceFee ;
		this.paxFareDetails = paxFareDetails;
		this.fareBreakup = fareBreakup;
		this.dueDate = dueDate;
		this.amountPaid = amountPaid;
		this.cashAmountPaid = cashAmountPaid;
		this.outstandingBalance = outstandingBalance;
		this.dueDateMessage = dueDateMessage;
		this.redeemedEcash = redeemedEcash;
		this.youEarnedEcash = youEarnedEcash;
		this.mealsBaggageFee = mealsBaggageFee;
		this.fareBreakupNode = fareBreakupNode;
		this.icbData = icbData;
	}

	public List<String> getDueDateMessage() {
		// A non-empty stored list is returned directly, so changes to it go through. A null or
		// empty one yields a fresh list, and adding to that list does not change this object.
		if ( !isNullOrEmpty( dueDateMessage ) ) {
			return dueDateMessage;
		}

		return new ArrayList<String>();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// The reads in FlightFareDetails(Parcel) must follow this exact order. A null Parcelable
		// field is written as a null marker and read back as null.
		dest.writeFloat(totalBaseFare);
		dest.writeFloat(totalFare);
		dest.writeFloat(totalTax);
		dest.writeParcelable(paxFareDetails,flags);
		dest.writeList(fareBreakup);
		dest.writeParcelable(insuranceFareData, flags);
		dest.writeString(dueDate);
		dest.writeInt(amountPaid);
		dest.writeInt(outstandingBalance);
		dest.writeStringList(dueDateMessage);
		dest.writeFloat(mealsBaggageFee);
		dest.writeList(fareBreakupNode);
		dest.writeParcelable(icbData, flags);
		dest.writeFloat(convenienceFee);
		dest.writeInt(cashAmountPaid);
		dest.writeFloat(youEarnedEcash);
		dest.writeFloat(redeemedEcash);
		
	}
	

	
	private FlightFareDetails(Parcel in){

		this.totalBaseFare = in.readFloat();
		this.totalFare = in.readFloat();
		this.totalTax = in.readFloat();
		this.paxFareDetails = in.readParcelable(PaxFareDetails.class.getClassLoader());
		
		// Each list is created before readList or readStringList fills it, so all three lists are
		// non-null after unparcelling.
		fareBreakup = new ArrayList<FareBreakup>();
		in.readList(fareBreakup , FareBreakup.class.getClassLoader());
		
		this.insuranceFareData = in.readParcelable(InsuranceFareData.class.getClassLoader());
		this.dueDate = in.readString();
		this.amountPaid = in.readInt();
		this.outstandingBalance = in.readInt();
		this.dueDateMessage = new ArrayList<String>();
		in.readStringList(dueDateMessage);
		this.mealsBaggageFee = in.readFloat();
		this.fareBreakupNode = new ArrayList<FareBreakupNode>();
		in.readList(fareBreakupNode,FareBreakupNode.class.getClassLoader());
		this.icbData = in.readParcelable(FareBreakup.class.getClassLoader());
		this.convenienceFee = in.readFloat();
		this.cashAmountPaid = in.readInt();
		this.youEarnedEcash = in.readFloat();
		this.redeemedEcash = in.readFloat();
	}
	
	public static final Parcelable.Creator<FlightFareDetails> CREATOR = new Parcelable.Creator<FlightFareDetails>() {
		@Override
		public FlightFareDetails createFromParcel(Parcel in) {
			return new FlightFareDetails(in);

		}

		@Override
		public FlightFareDetails[] newArray(int size) {
			return new FlightFareDetails[size];
		}
	};


	public FlightFareDetails()
	{
		// Only fareBreakup starts non-null; fareBreakupNode and dueDateMessage stay null until
		// they are set, though getDueDateMessage hides that.
		fareBreakup = new ArrayList<FareBreakup>();
	}


	/**
	 * Takes a raw List, so it accepts any element type; true for null or size 0.
	 */
	public static boolean isNullOrEmpty(List mList) {
		return mList == null || mList.isEmpty();
	}

	public void setFareBreakup(List<FareBreakup> fareBreakup) {
		this.fareBreakup = fareBreakup;
	}


	/**
	 * Same field as setFareBreakup; getFareBreakupList likewise returns the same list as
	 * getFareBreakup.
	 */
	public void setFareBreakupList(List<FareBreakup> fareBreakupList) {
		this.fareBreakup = fareBreakupList;
	}


	public void setInsuranceFareData(InsuranceFareData insuranceFareData) {
		this.insuranceFareData = insuranceFareData;
	}


	public void setMealsBaggageFee(float mealsBaggageFee) {
		this.mealsBaggageFee = mealsBaggageFee;
	}


	public void setOutstandingBalance(int outstandingBalance) {
		this.outstandingBalance = outstandingBalance;
	}


	public void setPaxFareDetails(PaxFareDetails paxFareDetails) {
		this.paxFareDetails = paxFareDetails;
	}


	public void setRedeemedEcash(float redeemedEcash) {
		this.redeemedEcash = redeemedEcash;
	}


	public void setTotalBaseFare(float totalBaseFare) {
		this.totalBaseFare = totalBaseFare;
	}


	public void setTotalFare(float totalFare) {
		this.totalFare = totalFare;
	}


	public void setTotalTax(float totalTax) {
		this.totalTax = totalTax;
	}


	public void setYouEarnedEcash(float youEarnedEcash) {
		this.youEarnedEcash = youEarnedEcash;
	}




	public int getAmountPaid() {
		return amountPaid;
	}

	public int getCashAmountPaid() {
		return cashAmountPaid;
	}
	
	public float getConvenienceFee()
	{
		return convenienceFee;
	}
	
	public String getDueDate()
	{
		return dueDate;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public FareBreakup getIcbData() {
		return icbData;
	}

	public List<FareBreakupNode> getFareBreakupNode() {
		return fareBreakupNode;
	}

	public List<FareBreakup> getFareBreakup() {
		return fareBreakup;
	}
	
	public List<FareBreakup> getFareBreakupList()
	{
		return fareBreakup;
	}
	
	public InsuranceFareData getInsuranceFareData() {
		return insuranceFareData;
	}

	public float getMealsBaggageFee() {
		return mealsBaggageFee;
	}

	
	public int getOutstandingBalance() {
		return outstandingBalance;
	}
	
	public PaxFareDetails getPaxFareDetails() 
	{
		return paxFareDetails;
	}
	

	public float getRedeemedEcash() {
		return redeemedEcash;
	}
	

	
	public float getTotalBaseFare()
	{
		return totalBaseFare;
	} 

	public float getTotalFare()
	{
		return totalFare;
	}

	public float getTotalTax()
	{
		return totalTax;
	}

	public float getYouEarnedEcash() {
		return youEarnedEcash;
	}

	public void setAmountPaid(int amountPaid) {
		this.amountPaid = amountPaid;
	}
	



	@Override
	public String toString() {
		// Lists only the totals, convenience fee, passenger fares and break-up. Due dates,
		// payments, eCash and insurance are left out of the text.
		return "FlightFareDetails [totalBaseFare=" + totalBaseFare
				+ ", totalFare=" + totalFare + ", totalTax=" + totalTax
				+ ", convenienceFee=" + convenienceFee + ", paxFareDetails="
				+ paxFareDetails + ", flightFareBreakupList=" + fareBreakup
				+ "]";
	}


	public void setCashAmountPaid(int cashAmountPaid) {
		this.cashAmountPaid = cashAmountPaid;
	}

	


	public void setConvenienceFee(float convenienceFee) {
		
		this.convenienceFee = convenienceFee;
	}



	public void setDueDate(String dueDate) {
		
		this.dueDate = dueDate;
	}



	public void setDueDateMessage(List<String> dueDateMessage) {
		this.dueDateMessage = dueDateMessage;
		
	}


	public void setIcbData(FareBreakup icbData) {
		this.icbData = icbData;
		
	}


	public void setFareBreakupNode(List<FareBreakupNode> fareBreakupNode) {
		this.fareBreakupNode = fareBreakupNode;
	}




}
