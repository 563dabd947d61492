/*
 * Serializable fare breakdown held as floats, with booking configuration, an error detail and
 * per-day availability bound from the JSON keys bkgCfg, error and avlDayList.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FareDetails implements Serializable{

	/**
	 * These amounts are float rather than double as in FareDetailQuota, so large totals keep fewer
	 * exact digits.
	 */
	public float baseFare;

	@SerializedName("bkgCfg")
	public BkgConfig bkgConfig;

	public float cateringCharge;
	public float fuelAmount;
	public float irctcCharge;
	@SerializedName("error")
    public ErrorFairDetail errorFairDetail;

	public float otherCharge;
	public float reservationCharge;
	public float serviceTax;
	public float superfastCharge;
	public float tatkalFare;
	public float totalCollectibleAmount;
	public float totalConcession;
	public float totalFare;
	public float wpServiceCharge;
	public float wpServiceTax;
	public float yatraCharges;
	public float ttf;
	public float pgCharges;

	@SerializedName("avlDayList")
	public List<AvailableDay> availableDayList;


	public boolean isResult;
	public String lastUpdatedOn;

}
