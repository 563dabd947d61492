/*
 * Extends ResponseContainer with a payload that Gson fills from the JSON key response, giving
 * callers the parsed no-cost EMI poll data through a getter.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class NoCostEmiPollResponseContainer extends ResponseContainer
{
	@SerializedName("response")
	NoCostEmiPollResponseData noCostEmiPollResponseData;

	public NoCostEmiPollResponseData getNoCostEmiPollResponseData()
	{
		return noCostEmiPollResponseData;
	}

	public void setNoCostEmiPollResponseData(NoCostEmiPollResponseData noCostEmiPollResponseData)
	{
		this.noCostEmiPollResponseData = noCostEmiPollResponseData;
	}
	@Override public String toString()
	{
		// Prints only this subclass's payload, not any fields inherited from ResponseContainer.
		return "NoCostEmiPollResponseContainer{" + "noCostEmiPollResponseData=" + noCostEmiPollResponseData + '}';
	}
}
