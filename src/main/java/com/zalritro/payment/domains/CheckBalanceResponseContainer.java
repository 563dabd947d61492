/*
 * Wraps a CheckBalanceResponse under the JSON key "response"; the field is package-private, so
 * other classes in this package can reach it without the accessors.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class CheckBalanceResponseContainer extends ResponseContainer {
    @SerializedName("response")
	CheckBalanceResponse checkBalanceResponse;

	public CheckBalanceResponse getCheckBalanceResponse() {
		return checkBalanceResponse;
	}

	public void setCheckBalanceResponse(final CheckBalanceResponse checkBalanceResponse) {
		this.checkBalanceResponse = checkBalanceResponse;
	}
}
