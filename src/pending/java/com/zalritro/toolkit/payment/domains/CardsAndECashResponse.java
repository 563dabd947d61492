/*
 * Holds e-cash balances as strings plus a nested QBCards object, and turns the balances into whole
 * numbers when they are read.
 */
package com.zalritro.toolkit.payment.domains;

import com.google.gson.annotations.SerializedName;

public class CardsAndECashResponse {
	@SerializedName("totalAvailableECash")
	private String totalAvailableECash;

	@SerializedName("ecash")
	private String ecash;

	@SerializedName("qbCards")
	private QBCards qbCards;

	/**
	 * A null returns 0; otherwise the value is floored, so "12.9" gives 12. A blank or non-numeric
	 * string makes Float.parseFloat throw NumberFormatException.
	 */
	public int getTotalAvailableECash() {
		if (totalAvailableECash == null)
			return 0;
		return (int) Math.floor(Float.parseFloat(totalAvailableECash));
	}

	public void setTotalAvailableECash(String totalAvailableECash) {
		this.totalAvailableECash = totalAvailableECash;
	}

	/**
	 * A null, blank or "null" value is replaced with "0" and kept, so later calls return 0
	 * directly; "7.5" returns 7.
	 */
	public int getEcash() {
		if (ecash == null || ecash.trim().equals("null") || ecash.trim().length() == 0)
			ecash = "0";
		return (int) Math.floor(Float.parseFloat(ecash));
	}

	public void setEcash(String ecash) {
		this.ecash = ecash;
	}

	public QBCards getQbCards() {
		return qbCards;
	}

	public void setQbCards(QBCards qbCards) {
		this.qbCards = qbCards;
	}
}
