/*
 * A mutable holder for one passenger's entry: type and title are set at construction, and names,
 * passport number and infant date of birth are set later through setters. firstName and lastName
 * start as empty strings, so they read as "" rather than null until a setter runs. passportNumber
 * and infantDOB start as null. toString lists type, title, both names and infantDOB, but leaves
 * out the passport number.
 */
package com.zalritro.appcommons.domains;

import com.zalritro.appcommons.utils.PassengerType;

import java.util.Date;

public class PassengerDetails {
	private PassengerType passengerType;
	private String title;
	private String firstName = "";
	private String lastName = "";
	private String passportNumber;
	/**
	 * Stays null unless setInfantDOB is called. The setter stores the Date reference it receives.
	 */
	private Date infantDOB = null;

	public PassengerDetails(PassengerType passengerType, String title) {
		this.passengerType = passengerType;
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public Date getInfantDOB() {
		return infantDOB;
	}

	public String getLastName() {
		return lastName;
	}

	public PassengerType getPassengerType() {
		return passengerType;
	}

	public String getPassportNumber() {
		return passportNumber;
	}

	public String getTitle() {
		return title;
	}

	public void setFirstName(String i_firstName) {
		this.firstName = i_firstName;
	}

	public void setInfantDOB(Date i_infantDOB) {
		this.infantDOB = i_infantDOB;
	}

	public void setLastName(String i_lastName) {
		this.lastName = i_lastName;
	}

	public void setPassengerType(PassengerType i_passengerType) {
		this.passengerType = i_passengerType;
	}

	public void setPassportNumber(String i_passportNumber) {
		this.passportNumber = i_passportNumber;
	}

	public void setTitle(String i_title) {
		this.title = i_title;
	}

	@Override
	public String toString() {
		return "PassengerDetails [passengerType=" + passengerType + ", title="
				+ title + ", firstName=" + firstName + ", lastName="
				+ lastName + ",+ infantDOB=" + infantDOB + "]";
	}
}
