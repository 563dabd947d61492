/*
 * Pairs the normal-fare pricing id and super PNR with an optional partial-payment offer, copying
 * the offer's own pricing id and super PNR into separate fields at construction. When no offer is
 * passed, the partial fields stay empty strings and isPartialPaymentAllowedFromResponse stays
 * false.
 */
package com.zalritro.payment.domains;

public class FlightReviewPartialPaymentData
{
	private String normalPricingId;
	private String normalSuperpnr;
	private String partialPaymentPricingId;
	private String partialSuperpnr;
	private FlightPartialPayment flightPartialPayment;
	/**
	 * Set to true only by the constructor when a non-null offer is given; no shown method changes
	 * it afterward.
	 */
	private boolean isPartialPaymentAllowedFromResponse;
	
	public FlightReviewPartialPaymentData(String normalPricingId, String normalSuperpnr, FlightPartialPayment flightPartialPayment)
	{
		try
		{
			// Defaults are set before the null check so that a null offer still leaves empty
			// strings rather than nulls.
			partialPaymentPricingId = "";
			partialSuperpnr = "";
			this.normalSuperpnr = normalSuperpnr;
			this.normalPricingId = normalPricingId;
			this.flightPartialPayment = flightPartialPayment;
			if(flightPartialPayment == null)
				return;
			isPartialPaymentAllowedFromResponse = true;
			partialPaymentPricingId = flightPartialPayment.getPricingId();
			partialSuperpnr = flightPartialPayment.getSuperPnr();
		}catch (Exception e)
		{}
	}

	public FlightPartialPayment getFlightPartialPayment()
	{
		return flightPartialPayment;
	}

	public String getNormalPricingId()
	{
		return normalPricingId;
	}

	public String getNormalSuperpnr()
	{
		return normalSuperpnr;
	}

	public String getPartialPaymentPricingId()
	{
		return partialPaymentPricingId;
	}

	public String getPartialSuperpnr()
	{
		return partialSuperpnr;
	}

	/**
	 * Replaces only the stored offer; the partial pricing id, partial super PNR and flag keep the
	 * values taken at construction.
	 */
	public void setFlightPartialPayment(FlightPartialPayment flightPartialPayment)
	{
		this.flightPartialPayment = flightPartialPayment;
	}

	public void setNormalPricingId(String normalPricingId)
	{
		this.normalPricingId = normalPricingId;
	}

	public void setNormalSuperpnr(String normalSuperpnr)
	{
		this.normalSuperpnr = normalSuperpnr;
	}

	public void setPartialPaymentPricingId(String partialPaymentPricingId)
	{
		this.partialPaymentPricingId = partialPaymentPricingId;
	}

	public void setPartialSuperpnr(String partialSuperpnr)
	{
		this.partialSuperpnr = partialSuperpnr;
	}

	@Override
	public String toString()
	{
		// Prints the ids and the flag but not the nested offer.
		return "FlightReviewPartialPaymentData{" +
				"normalPricingId='" + normalPricingId + '\'' +
				", normalSuperpnr='" + normalSuperpnr + '\'' +
				", partialPaymentPricingId='" + partialPaymentPricingId + '\'' +
				", partialSuperpnr='" + partialSuperpnr + '\'' +
				", isPartialPaymentAllowedFromResponse=" + isPartialPaymentAllowedFromResponse +
				'}';
	}
}
