/*
 * Pairs a display label with a payment process type string; the fields are package-private and
 * carry no Gson annotations.
 */
package com.zalritro.payment.domains;

public class MultipayListItem
{
	String label;
	String paymentProcessType;
	
	public String getLabel()
	{
		return label;
	}
	public String getPaymentProcessType()
	{
		return paymentProcessType;
	}
	public void setLabel(String label)
	{
		this.label = label;
	}
	public void setPaymentProcessType(String paymentProcessType)
	{
		this.paymentProcessType = paymentProcessType;
	}
}
