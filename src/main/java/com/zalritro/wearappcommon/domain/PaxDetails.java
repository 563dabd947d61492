/*
 * Represents one passenger, read from JSON by Gson, stored through ORMLite as a row of the
 * PaxDetails table for the fields marked DatabaseField, and moved between Android components as a
 * Parcel. Two passengers count as the same person when title, first name and last name match
 * ignoring case, and hashCode follows the same rule. The title decides the passenger type: isAdult
 * accepts the AdultTitle values, and isChild accepts the ChildTitle values for non-infants.
 * isSelected, isLeadPassenger and isVerified are not written to the Parcel, so they come back
 * false.
 */
package com.zalritro.wearappcommon.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashMap;

@DatabaseTable(tableName = "PaxDetails")
public class PaxDetails implements Parcelable {

	/**
	 * These constants serve as both the JSON keys and the database column names, so renaming one
	 * changes both at once.
	 */
	public static final String TITLE = "title";

	public static final String FIRST_NAME = "firstName";

	public static final String LAST_NAME = "lastName";

	public static final String MOBILE_NUM = "mobileNum";

	public static final String EMAIL = "email";

	public static final String DOB = "dob";

	public static final String LOB = "lob";

	public static final String PAX_PROPERTIES = "paxProperties";

	public static final String USER_ID = "user_id";

	public static final String IS_INFANT = "isInfant";

	public static final String ID = "id";

	public enum AdultTitle {
		Mr("Mr"), Mrs("Mrs"), Ms("Ms");

		String value;

		AdultTitle(String value) {
			this.value = value;
		}

		public String getValue() {

			return value;
		}

	}

	public enum ChildTitle {
		Master("Master"), Miss("Miss");

		String value;

		ChildTitle(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	@SerializedName("id")
	private long id;

	/**
	 * Gson still handles fields without SerializedName, such as this one, under their own field
	 * names. Only fields with DatabaseField become table columns.
	 */
	private boolean  isSelected;

	private String passengerKey;

	@SerializedName(TITLE)
	@DatabaseField(columnName = TITLE)
	private String title;

	@SerializedName(FIRST_NAME)
	@DatabaseField(columnName = FIRST_NAME)
	private String firstName;

	@SerializedName(LAST_NAME)
	@DatabaseField(columnName = LAST_NAME)
	private String lastName;

	@SerializedName(MOBILE_NUM)
	private String mobileNum;

	@SerializedName(EMAIL)
	private String email;

	@SerializedName(DOB)
	@DatabaseField(columnName = DOB)
	private String dob;

	@SerializedName(PAX_PROPERTIES)
	private HashMap<String, String> paxProperties;

	@DatabaseField(columnName = IS_INFANT)
	private boolean isInfant;

	@SerializedName(LOB)
	@DatabaseField(columnName = LOB)
	private String lob;

	private boolean isLeadPassenger;

	private boolean isVerified;

	public PaxDetails() {
	}

	/**
	 * Returns true only when the other object's first name, last name and title are non-null and
	 * match this object's ignoring case; for example "MR" "ann" "lee" equals "Mr" "Ann" "Lee". A
	 * null in any of the three fields on either side gives false.
	 */
	@Override
	public boolean equals(Object paxDetailsObj) {
		if (paxDetailsObj == null) {
			return false;
		}
		if (paxDetailsObj instanceof PaxDetails) {
			PaxDetails paxDetails = (PaxDetails) paxDetailsObj;
			if (paxDetails.getFirstName() != null && paxDetails.getFirstName().equalsIgnoreCase(getFirstName()) && paxDetails.getLastName() != null
                    && paxDetails.getLastName().equalsIgnoreCase(getLastName()) && paxDetails.getTitle() != null && paxDetails.getTitle().equalsIgnoreCase(getTitle())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Built from the same fields as equals, ignoring case, so equal objects hash alike.
		int result = caseInsensitiveHash(title);
		result = 31 * result + caseInsensitiveHash(firstName);
		result = 31 * result + caseInsensitiveHash(lastName);
		return result;
	}

	/**
	 * Hashes like String.hashCode, but on each character folded upper-then-lower, the same fold
	 * equalsIgnoreCase applies per character, so strings it treats as equal hash alike. A null
	 * gives 0. For example, "MR" and "mr" both give 31 * 109 + 114 = 3493.
	 */
	private static int caseInsensitiveHash(String value) {
		if (value == null) {
			return 0;
		}
		int hash = 0;
		for (int i = 0; i < value.length(); i++) {
			hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
		}
		return hash;
	}

	/**
	 * Matches Mr, Mrs and Ms in any case. A null or any other title returns false, and isInfant is
	 * not consulted.
	 */
	public boolean isAdult() {
		if (AdultTitle.Mr.getValue().equalsIgnoreCase(title) || AdultTitle.Mrs.getValue().equalsIgnoreCase(title) || AdultTitle.Ms.getValue().equalsIgnoreCase(title)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		// Null parts print as the word null, so a passenger with no title starts with "null. ",
		// and the output always ends with a space.
		StringBuffer dtls = new StringBuffer().append(title).append(". ").append(firstName).append(" ").append(lastName).append(" ");
		return dtls.toString();
	}

	/**
	 * The order is id, passengerKey, title, firstName, lastName, mobileNum, email, dob,
	 * paxProperties, isInfant as one byte, then lob. The Parcel constructor reads in the same
	 * order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(passengerKey);
		dest.writeString(title);
		dest.writeString(firstName);
		dest.writeString(lastName);
		dest.writeString(mobileNum);
		dest.writeString(email);
		dest.writeString(dob);
		dest.writeMap(paxProperties);
		dest.writeByte((byte) (isInfant ? 1 : 0));
		dest.writeString(lob);
	}

	public PaxDetails(Parcel in) {
		id = in.readLong();
		passengerKey = in.readString();
		title = in.readString();
		firstName = in.readString();
		lastName = in.readString();
		mobileNum = in.readString();
		email = in.readString();
		dob = in.readString();
		// String keys and values need no custom class loader, so null is passed.
		paxProperties = in.readHashMap(null);
		isInfant = in.readByte() != 0;
		lob = in.readString();
	}

	public static final Creator<PaxDetails> CREATOR = new Creator<PaxDetails>() {
		public PaxDetails createFromParcel(Parcel in) {
			return new PaxDetails(in);
		}

		public PaxDetails[] newArray(int size) {
			return new PaxDetails[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setPaxProperties(HashMap<String, String> paxProperties) {
		this.paxProperties = paxProperties;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPassengerKey(String passengerKey) {
		this.passengerKey = passengerKey;
	}

	public boolean isSelected() {
		return isSelected;
	}


	public String getDob() {
		return dob;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLob() {
		return lob;
	}

	public String getMobileNum() {
		return mobileNum;
	}

	public long getId() {
		return id;
	}

	public HashMap<String, String> getPaxProperties() {
		return paxProperties;
	}

	public String getTitle() {
		return title;
	}

	public String getPassengerKey() {
		return passengerKey;
	}

	public boolean isLeadPassenger() {
		return isLeadPassenger;
	}

	/**
	 * True for Master or Miss in any case, but only when isInfant is false. A title such as Dr
	 * makes a passenger neither child nor adult.
	 */
	public boolean isChild() {
		if (!isInfant && (ChildTitle.Master.getValue().equalsIgnoreCase(title) || ChildTitle.Miss.getValue().equalsIgnoreCase(title))) {
			return true;
		} else {
			return false;
		}

	}

	public boolean isInfant() {
		return isInfant;
	}

	public boolean isVerified() {
		return isVerified;
	}

	public void setInfant(boolean isInfant) {
		this.isInfant = isInfant;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setLeadPassenger(boolean isLeadPassenger) {
		this.isLeadPassenger = isLeadPassenger;
	}


	public void setDob(String dob) {
		this.dob = dob;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLob(String lob) {
		this.lob = lob;
	}

	public void setMobileNum(String mobileNum) {
		this.mobileNum = mobileNum;
	}

	public void setVerified(boolean isVerified) {
		this.isVerified = isVerified;
	}

}
