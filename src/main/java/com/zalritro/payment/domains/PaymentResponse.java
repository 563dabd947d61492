package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * This class is the top level response which returns the paymentgateway data
 * 
 * 
 */
public class PaymentResponse implements Parcelable {
	
	/**
	 * Gateway key/value pairs from "pgData". The map is null when the object comes from the
	 * no-argument constructor, or is parsed without that key.
	 */
	@SerializedName("pgData")
	HashMap<String, String> paymentGatewayData;
	
	private PaymentResponse(Parcel in) {
		// The map is created before readMap fills it, so an unparcelled instance always has a
		// non-null map.
		paymentGatewayData = new HashMap<String, String>();
		in.readMap(paymentGatewayData, String.class.getClassLoader());
	}
	
	public PaymentResponse(){}
	
	public HashMap<String, String> getPaymentGatewayData() {
		return paymentGatewayData;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeMap(paymentGatewayData);
		
	}
	
	/** method that will extract/decode data from a parcel of data written via writeToParcel */
	public static final Creator<PaymentResponse> CREATOR = new Creator<PaymentResponse>() {
		public PaymentResponse createFromParcel(Parcel in) {
			return new PaymentResponse(in);
		}

		public PaymentResponse[] newArray(int arg) {
			return new PaymentResponse[arg];
		}
	};
	
	
	
}
