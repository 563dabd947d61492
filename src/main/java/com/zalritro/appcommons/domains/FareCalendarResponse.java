/*
 * Gson model for a fare calendar reply. The JSON objects "depart" and "return" each become a map
 * of string keys to inner maps, and each inner map holds FareDate entries under string keys.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class FareCalendarResponse {
	@SerializedName("depart")
	HashMap<String, HashMap<String, FareDate>> departFares;
	/**
	 * The JSON key "return" is a Java keyword, so it is bound to the differently named field.
	 */
	@SerializedName("return")
	HashMap<String, HashMap<String, FareDate>> returnFares;

	public HashMap<String, HashMap<String, FareDate>> getDepartFares() {
		return departFares;
	}

	public void setDepartFares(HashMap<String, HashMap<String, FareDate>> departFares) {
		this.departFares = departFares;
	}

	public HashMap<String, HashMap<String, FareDate>> getReturnFares() {
		return returnFares;
	}

	public void setReturnFares(HashMap<String, HashMap<String, FareDate>> returnFares) {
		this.returnFares = returnFares;
	}
}
