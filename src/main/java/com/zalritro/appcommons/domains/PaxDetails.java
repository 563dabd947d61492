/*
 * Holds one passenger's details for three uses. Gson maps the JSON keys, ORMLite stores the
 * annotated fields (title, names, dob, infant flag, lob) in the PaxDetails table, and Parcel
 * writes and reads them in a fixed order between Android components. Title strings decide the
 * adult/child classification through the Adult and Child enums, and the infant flag overrides the
 * child check. Equality and hashing look only at title, first name and last name, ignoring case.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

import java.util.HashMap;

@DatabaseTable(tableName = "PaxDetails")
public class PaxDetails implements Parcelable, Responsible {

	@SerializedName("id")
	private long paxId;
	/**
	 * This field has no SerializedName, so Gson uses the field name "userId" as the JSON key.
	 */
	private String userId;
	@SerializedName("title")
	@DatabaseField(columnName = TITLE)
	private String title;

	@SerializedName("firstName")
	@DatabaseField(columnName = FIRST_NAME)
	private String firstName;

	@SerializedName("lastName")
	@DatabaseField(columnName = LAST_NAME)
	private String lastName;

	@SerializedName("mobileNum")
	private String mobileNo;

	@SerializedName("email")
	private String email;

	@SerializedName("dob")
	@DatabaseField(columnName = DOB)
	private String dob;

	/**
	 * This flag, isPaxDetailFilled and didPaxMarkedForBooking are not written to the parcel, so a
	 * copy rebuilt by CREATOR starts with all three false.
	 */
	private boolean isChecked;

	private boolean isPaxDetailFilled;

	@SerializedName("paxProperties")
	private HashMap<String, String> paxPropertiesMap;

	public static final String PAX_ID = "id";
	public static final String USER_ID = "user_id";
	public static final String TITLE = "title";
	public static final String FIRST_NAME = "firstName";
	public static final String LAST_NAME = "lastName";
	public static final String MOBILE_NUMBER = "mobileNum";
	public static final String EMAIL = "email";
	public static final String DOB = "dob";
	public static final String PAX_PROPERTIES = "paxProperties";
	public static final String IS_INFANT = "isInfant";
	public static final String LOB = "lob";
	private boolean didPaxMarkedForBooking;

	public enum Adult {
		Mr("Mr"), Mrs("Mrs"), Ms("Ms");
		String value;

		Adult(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	public enum Child {
		Master("Master"), Miss("Miss");
		String value;

		Child(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	public long getPaxId() {
		return paxId;
	}

	public void setPaxId(long paxId) {
		this.paxId = paxId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public HashMap<String, String> getPaxPropertiesMap() {
		return paxPropertiesMap;
	}

	public void setPaxPropertiesMap(HashMap<String, String> paxPropertiesMap) {
		this.paxPropertiesMap = paxPropertiesMap;
	}

	public boolean didPaxMarkedForBooking() {
		return didPaxMarkedForBooking;
	}

	public void markPaxForBooking(boolean didPaxMarkedForBooking) {
		this.didPaxMarkedForBooking = didPaxMarkedForBooking;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	/**
	 * Matching ignores case, so "MRS" counts as adult. A null title gives false, because
	 * equalsIgnoreCase(null) returns false.
	 */
	public boolean isAdult() {

		if (Adult.Mr.getValue().equalsIgnoreCase(title) || Adult.Mrs.getValue().equalsIgnoreCase(title)
				|| Adult.Ms.getValue().equalsIgnoreCase(title)) {
			return true;
		}
		return false;
	}

	/**
	 * Infants are excluded first, so a "Master" marked as an infant is neither child nor adult.
	 */
	public boolean isChild() {
		if (isInfant) {
			return false;
		}
		if (Child.Master.getValue().equalsIgnoreCase(title) || Child.Miss.getValue().equalsIgnoreCase(title)) {
			return true;
		}
		return false;
	}

	@DatabaseField(columnName = IS_INFANT)
	private boolean isInfant;

	public boolean isInfant() {
		return isInfant;
	}

	public void markInfant(boolean infant) {
		isInfant = infant;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(paxId);
		out.writeString(userId);
		out.writeString(title);
		out.writeString(firstName);
		out.writeString(lastName);
		out.writeString(mobileNo);
		out.writeString(email);
		out.writeString(dob);
		out.writeMap(paxPropertiesMap);
		// The boolean is stored as one byte, 1 for true, and the reader treats any nonzero byte as
		// true.
		out.writeByte((byte) (isInfant ? 1 : 0));
		out.writeString(lob);
	}

	public PaxDetails(Parcel parcel) {
		this.paxId = parcel.readLong();
		this.userId = parcel.readString();
		this.title = parcel.readString();
		this.firstName = parcel.readString();
		this.lastName = parcel.readString();
		this.mobileNo = parcel.readString();
		this.email = parcel.readString();
		this.dob = parcel.readString();
		// A null class loader makes Parcel use its default loader, which is enough for String keys
		// and values.
		this.paxPropertiesMap = parcel.readHashMap(null);
		isInfant = (parcel.readByte() != 0);
		this.lob = parcel.readString();
	}

	/**
	 * Android finds this static CREATOR field by name to rebuild instances from a Parcel.
	 */
	public static final Creator<PaxDetails> CREATOR = new Creator<PaxDetails>() {
		@Override
		public PaxDetails createFromParcel(Parcel source) {
			return new PaxDetails(source);
		}

		@Override
		public PaxDetails[] newArray(int size) {
			return new PaxDetails[size];
		}
	};

	/**
	 * This no-argument constructor is the one ORMLite uses to create rows it loads, and Gson uses
	 * it as well.
	 */
	public PaxDetails() {
	}

	/**
	 * Gson skips transient fields, and writeToParcel does not write this field, so the code exists
	 * only in memory.
	 */
	private transient RequestCodes requestCode;

	@Override
	public void setRequestCode(RequestCodes requestCode) {
		this.requestCode = requestCode;

	}

	@Override
	public RequestCodes getRequestCode() {
		return requestCode;
	}

	/**
	 * Builds "title. first last " with a trailing space, for example "Mr. John Smith ". A null
	 * part prints as "null".
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(title).append(". ");
		sb.append(firstName).append(" ");
		sb.append(lastName).append(" ");

		return sb.toString();
	}

	@SerializedName("lob")
	@DatabaseField(columnName = LOB)
	private String lob;

	public String getLob() {
		return lob;
	}

	public void setLob(String lob) {
		this.lob = lob;
	}

	@Override
	public boolean equals(Object object) {
		boolean isEqual = false;

		if (object != null && object instanceof PaxDetails) {
			PaxDetails paxDetails = (PaxDetails) object;

			if (paxDetails.getFirstName() == null || paxDetails.getLastName() == null || paxDetails.getTitle() == null) {
				return isEqual;
			}

			if (paxDetails.getFirstName().equalsIgnoreCase(getFirstName())
					&& paxDetails.getLastName().equalsIgnoreCase(getLastName())
					&& paxDetails.getTitle().equalsIgnoreCase(getTitle())) {
				isEqual = true;
			}
		}
		return isEqual;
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
	 * Each char is folded upper then lower, the same per-char folding equalsIgnoreCase applies, so
	 * "Mr" and "MR" both hash as 31*109+114 = 3493. A null string hashes to 0.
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

	public boolean isPaxDetailFilled() {
		return isPaxDetailFilled;
	}

	public void setPaxDetailFilled(boolean paxDetailFilled) {
		isPaxDetailFilled = paxDetailFilled;
	}

}
