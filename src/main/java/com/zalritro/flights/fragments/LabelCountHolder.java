/*
 * Mutable holder that pairs a text label with an integer count, starting as an empty label and
 * zero.
 */
package com.zalritro.flights.fragments;

public class LabelCountHolder {
	private String label="";
	private int count = 0;
	
	public String getLabel() {
		return label;
	}
	public int getCount() {
		return count;
	}
	public void setLabel(String label) {
		this.label = label;
    }
    public void setCount(int count) {
		this.count = count;
    }
}
