/*
 * Gson target for a group of settings: a discount percent and two texts as strings, ecash rules as
 * an EcashRules1 object, and a list of WebCheckInItem entries from the "webCheckIn" key. Each
 * field is null when its key is absent from the JSON. Getters and setters pass values through with
 * no checks.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.utils.WebCheckInItem;

import java.util.List;

public class Preferences {

	/**
	 * Kept as a String, so a caller has to parse it before doing any arithmetic with it.
	 */
	@SerializedName("lastMinuteDealDiscountPercent")
	private String lastMinuteDealDiscountPercent;
	
	@SerializedName("ecashRules")
	private EcashRules1 ecashRules;
	
	/**
	 * The field name matches the JSON key's spelling. Only the annotation string controls which
	 * key fills it, so changing that string stops the field from being filled.
	 */
	@SerializedName("paxMiddileNameText")
	private String paxMiddileNameText;
	
	/**
	 * The field and its accessors keep the upper-case JSON key "TRAIN_PNR_STATUS_NOTE" as their
	 * name.
	 */
	@SerializedName("TRAIN_PNR_STATUS_NOTE")
	private String TRAIN_PNR_STATUS_NOTE;
	
	@SerializedName("webCheckIn")
	private List<WebCheckInItem> webCheckInItems;

	public EcashRules1 getEcashRules() {
		return ecashRules;
	}

	public String getLastMinuteDealDiscountPercent() {
		return lastMinuteDealDiscountPercent;
	}

	public String getPaxMiddileNameText() {
		return paxMiddileNameText;
	}

	public String getTRAIN_PNR_STATUS_NOTE() {
		return TRAIN_PNR_STATUS_NOTE;
	}

	public List<WebCheckInItem> getWebCheckInItems() {
		return webCheckInItems;
	}

	public void setEcashRules(EcashRules1 i_ecashRules) {
		this.ecashRules = i_ecashRules;
	}

	public void setLastMinuteDealDiscountPercent(
			String lastMinuteDealDiscountPercent) {
		this.lastMinuteDealDiscountPercent = lastMinuteDealDiscountPercent;
	}

	public void setPaxMiddileNameText(String paxMiddileNameText) {
		this.paxMiddileNameText = paxMiddileNameText;
	}

	public void setTRAIN_PNR_STATUS_NOTE(String i_TRAIN_PNR_STATUS_NOTE) {
		this.TRAIN_PNR_STATUS_NOTE = i_TRAIN_PNR_STATUS_NOTE;
	}

	public void setWebCheckInItems(List<WebCheckInItem> webCheckInItems) {
		this.webCheckInItems = webCheckInItems;
	}
}
