/*
 * Gson model for a wallet reply: a list of ECashInfo entries under the key "ECashList", one more
 * ECashInfo under "totalEcash", and status and message strings, exposed by plain getters and
 * setters with no checks.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletDetails {

	/**
	 * Gson matches keys case-sensitively, so this needs the capitalised "ECashList" exactly.
	 */
	@SerializedName("ECashList")
	private List<ECashInfo> eCashList;

	@SerializedName("responseMsg")
	private String responseMsg;

	@SerializedName("status")
	private String status;

	@SerializedName("totalEcash")
	private ECashInfo totalEcash;

	public List<ECashInfo> geteCashList() {
		return eCashList;
	}

	public void seteCashList(List<ECashInfo> eCashList) {
		this.eCashList = eCashList;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public ECashInfo getTotalEcash() {
		return totalEcash;
	}

	public void setTotalEcash(ECashInfo totalEcash) {
		this.totalEcash = totalEcash;
	}

}
