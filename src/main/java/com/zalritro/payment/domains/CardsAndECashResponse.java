/*
 * Keeps e-cash amounts as strings and converts them to whole numbers when they are read.
 */
package com.zalritro.payment.domains;

import com.google.gson.annotations.SerializedName;

public class CardsAndECashResponse {

    @SerializedName("totalAvailableECash")
	private String totalAvailableECash;

	@SerializedName("ecash")
	private String ecash;

    @SerializedName("qbCards")
	private QBCards qbCards;

	/**
	 * Treats null, blank input or the text "null" as "0" and stores that back into the field, then
	 * floors the parsed value, so "12.75" gives 12 and "-1.5" gives -2.
	 */
	public int getEcash() {
		if(ecash==null||ecash.trim().equals("null")||ecash.trim().length()==0) {
			ecash = "0";
		}
		return (int) Math.floor(Float.parseFloat(this.ecash));
	}

	/**
	 * Only null falls back to 0 here; any other text is parsed and floored, so "99.9" gives 99.
	 */
	public int getTotalAvailableECash() {
		if(totalAvailableECash!=null) {
			return (int) Math.floor(Float.parseFloat(this.totalAvailableECash));
		}
		else {
			return 0;
		}
	}

	public QBCards getQbCards() {
		return qbCards;
	}

	public void setEcash(String value) {
		ecash = value;
	}

	public void setQbCards(QBCards obj) {
		qbCards = obj;
	}

	public void setTotalAvailableECash(String value) {
		totalAvailableECash = value;
	}
}
