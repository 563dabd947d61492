package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * This class is the top level response container for payment response.
 * 
 * 
 */
public class PaymentResponseContainer extends ResponseContainer {
	
	/**
	 * Starts as an empty PaymentResponse so the getter is non-null for a fresh container. Its map
	 * is still null, and the setter accepts null.
	 */
	@SerializedName("response")
	private PaymentResponse paymentResponse = new PaymentResponse();

	public PaymentResponse getPaymentResponse() {
		return paymentResponse;
	}

	public void setPaymentResponse(PaymentResponse paymentResponse) {
		this.paymentResponse = paymentResponse;
	}
}
