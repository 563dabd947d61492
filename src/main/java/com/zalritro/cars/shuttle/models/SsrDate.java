/*
 * Holds a numeric value with a text label and renders both as one string, the value formatted by
 * CabDateUtils.getDateString.
 */
package com.zalritro.cars.shuttle.models;

import com.zalritro.cars.utils.CabDateUtils;

public class SsrDate {

	private Long value;
	private String text;

	/**
	 * The primitive long is boxed into the Long field, so an object built here never starts with a
	 * null value.
	 */
	public SsrDate(long val, String text) {
		this.value = val;
		this.text = text;
	}

	/**
	 * Joins the label and the formatted value as label, space, then the date string in
	 * parentheses.
	 */
	public String getDisplayText() {
		return getText() + " (" + CabDateUtils.getDateString(getValue()) + ")";
	}

	public String getText() {
		return text;
	}

	public Long getValue() {
		return value;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setValue(Long value) {
		this.value = value;
	}
}
