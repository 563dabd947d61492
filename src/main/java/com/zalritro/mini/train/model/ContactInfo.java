/*
 * Serializable holder for a contact email and phone number, with an explicit empty constructor and
 * a toString that prints both.
 */
package com.zalritro.mini.train.model;

import java.io.Serializable;

public class ContactInfo implements Serializable {

	public String contactEmail;
	public String contactPhone;

	public ContactInfo() {
		
	}

	@Override
	public String toString() {
		return "ContactInfo{" +
				"contactEmail='" + contactEmail + '\'' +
				", contactPhone='" + contactPhone + '\'' +
				'}';
	}
}
