/*
 * Holds the parsed payload of a no-cost EMI poll: bank, discount, tenure and status as strings,
 * plus a list of content strings, each filled by Gson from the JSON key of the same name.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoCostEmiPollResponseData
{
	@SerializedName("bank")
	private String bank;

	@SerializedName("discount")
	private String discount;

	@SerializedName("tenure")
	private String tenure;

	/**
	 * Starts null, so getContent returns null rather than an empty list when the key is absent.
	 */
	@SerializedName("content")
	private List<String> content = null;

	@SerializedName("status")
	private String status;

	public String getBank()
	{
		return bank;
	}

	public List<String> getContent()
	{
		return content;
	}

	public String getDiscount()
	{
		return discount;
	}

	public String getStatus()
	{
		return status;
	}

	public String getTenure()
	{
		return tenure;
	}

	public void setBank(String bank)
	{
		this.bank = bank;
	}

	public void setContent(List<String> content)
	{
		this.content = content;
	}

	public void setDiscount(String discount)
	{
		this.discount = discount;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setTenure(String tenure)
	{
		this.tenure = tenure;
	}
	@Override
	public String toString()
	{
		// Quotes the string fields but prints content through the list's own toString.
		return "NoCostEmiPollResponseData{" + "bank='" + bank + '\'' + ", discount='" + discount
				+ '\'' + ", tenure='" + tenure + '\'' + ", content=" + content + ", status='"
				+ status + '\'' + '}';
	}
}
