/*
 * Wraps a PayswiftPaymentResponse in the shared ResponseContainer, so Gson fills it from the
 * "response" key of the top-level JSON.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * This class is the top level response container for paySwift payment response.
 * 
 * 
 */
public class PaySwiftPaymentResponseContainer extends ResponseContainer {
	
	/**
	 * The field is public as well as exposed by a getter and setter, so it can be read or replaced
	 * directly.
	 */
	@SerializedName("response")
	public PayswiftPaymentResponse payswiftPaymentResponse;

	public PayswiftPaymentResponse getPayswiftPaymentResponse() {
		return payswiftPaymentResponse;
	}

	public void setPayswiftPaymentResponse(PayswiftPaymentResponse payswiftPaymentResponse) {
		this.payswiftPaymentResponse = payswiftPaymentResponse;
	}


	
	
}
