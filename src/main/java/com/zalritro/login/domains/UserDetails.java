/*
 * Holds a user's profile mapped from JSON and passes it between Android components as a
 * Parcelable. Gson fills the annotated fields from their JSON keys, while requestCode is transient
 * and so skipped by Gson. The parcel carries ten string fields in one fixed order shared by
 * writeToParcel and the Parcel constructor. The nested PaxWrapper splits a passenger list into
 * adults and children by title and caches each split on first use.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class UserDetails implements Responsible, Parcelable {

	/**
	 * Splits a list of PaxDetails by title. The constructor fixes originalPaxSZ, and both getters
	 * scan only that many entries, so items added to paxList later are not classified. A null or
	 * empty input becomes a new empty list with size 0.
	 */
	public static class PaxWrapper {
		public final List<PaxDetails> paxList;
		public int originalPaxSZ;

		public PaxWrapper(List<PaxDetails> paxList) {
			if (!ValidationUtils.isNullOrEmpty(paxList)) {
				// The caller's list is stored by reference, so later changes to it show through
				// paxList.
				this.paxList = paxList;
				originalPaxSZ = paxList.size();
			} else {
				this.paxList = new ArrayList<>();
				originalPaxSZ = 0;
			}
		}

		private ArrayList<PaxDetails> adultPaxList;
		private ArrayList<PaxDetails> childPaxList;

		/**
		 * Builds adultPaxList once and returns the cached list on later calls, but only while it
		 * is non-empty; an empty result is rebuilt on every call. Each title goes through
		 * PaxDetails.Adult.valueOf, which needs an exact, case-sensitive constant name; a null or
		 * unmatched title throws and the catch skips that entry. Example: titles Mr, Miss, Dr give
		 * adults [Mr].
		 */
		public ArrayList<PaxDetails> getAdults() {
			if (!ValidationUtils.isNullOrEmpty(adultPaxList))
				return adultPaxList;
			adultPaxList = new ArrayList<>();
			for (int i = 0; i < originalPaxSZ; i++) {
				try {
					switch (PaxDetails.Adult.valueOf(paxList.get(i).getTitle())) {
						case Mr:
							adultPaxList.add(paxList.get(i));
							break;
						case Mrs:
							adultPaxList.add(paxList.get(i));
							break;
						case Ms:
							adultPaxList.add(paxList.get(i));
							break;
					}
				} catch (Exception ex) {

				}
			}
			return adultPaxList;
		}

		/**
		 * Same scheme as getAdults but through PaxDetails.Child, keeping only Master and Miss:
		 * titles Mr, Miss, Dr give children [Miss]. The cache is likewise reused only when
		 * non-empty.
		 */
		public ArrayList<PaxDetails> getChildren() {
			if (!ValidationUtils.isNullOrEmpty(childPaxList))
				return childPaxList;
			childPaxList = new ArrayList<>();
			for (int i = 0; i < originalPaxSZ; i++) {
				try {
					switch (PaxDetails.Child.valueOf(paxList.get(i).getTitle())) {
						case Master:
							childPaxList.add(paxList.get(i));
							break;
						case Miss:
							childPaxList.add(paxList.get(i));
							break;
					}
				} catch (Exception ex) {

				}
			}
			return childPaxList;
		}
	}

	@SerializedName(value = "userId")
	private String userId;

	@SerializedName(value = "firstName")
	private String firstName;

	@SerializedName(value = "lastName")
	private String lastName;

	@SerializedName(value = "email")
	private String emailId;

	@SerializedName(value = "mobileNo")
	private String mobileNo;

	@SerializedName(value = "title")
	private String userTitle;

	@SerializedName(value = "isdCode")
	private String isdCode;

	@SerializedName(value = "tokenId")
	private String tokenId;

	@SerializedName(value = "emailVerified")
	private boolean emailVerified;

	@SerializedName(value = "mobileVerified")
	private boolean mobileVerified;

	@SerializedName(value = "encryptedEmailId")
	private String encryptedEmailId;

	@SerializedName(value = "encryptedMobileNo")
	private String encryptedMobileNo;

	/**
	 * Transient, so Gson leaves it out of JSON; it is also not among the parcelled fields, so a
	 * copy rebuilt from a parcel has null here.
	 */
	private transient RequestCodes requestCode;

	/**
	 * Public and unannotated; callers set it directly rather than through accessors.
	 */
	public PaxWrapper paxInfo;

	/**
	 * No-arg constructor, which Gson can use when it builds an instance from JSON before filling
	 * fields.
	 */
	public UserDetails() {

	}

	/**
	 * Called from createFromParcel
	 */
	public UserDetails(Parcel in) {
		// Reads the strings in the exact order writeToParcel writes them; adding a field means
		// adding it at the same position on both sides, or every later value shifts by one.
		userId=in.readString();
		firstName=in.readString();
		lastName=in.readString();
		emailId=in.readString();
		mobileNo=in.readString();
		userTitle=in.readString();
		isdCode=in.readString();
		tokenId=in.readString();
		encryptedEmailId = in.readString();
		encryptedMobileNo = in.readString();

	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.userId);
		dest.writeString(this.firstName);
		dest.writeString(this.lastName);
		dest.writeString(this.emailId);
		dest.writeString(this.mobileNo);
		dest.writeString(this.userTitle);
		dest.writeString(this.isdCode);
		dest.writeString(this.tokenId);
		dest.writeString(this.encryptedEmailId);
		dest.writeString(this.encryptedMobileNo);

	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<UserDetails> CREATOR = new Creator<UserDetails>() {
		@Override
		public UserDetails createFromParcel(Parcel parcel) {
			return new UserDetails(parcel);
		}

		@Override
		public UserDetails[] newArray(int size) {
			return new UserDetails[size];
		}
	};

	public String getEmailId() {
		return emailId;
	}

	public String getEncryptedEmailId() {
		return encryptedEmailId;
	}

	public String getEncryptedMobileNo() {
		return encryptedMobileNo;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getIsdCode() {
		// Normalises the stored code on read: null or empty gives "+91", a code without a leading
		// plus gains one ("91" becomes "+91"), and "+44" comes back unchanged. The field itself is
		// never modified here.
		if (ValidationUtils.isNullOrEmpty(isdCode)) {
			return "+91";
		} else if (!isdCode.startsWith("+")) {
			return "+" + isdCode;
		}
		return isdCode;
	}

	public String getLastName() {
		return lastName;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	@Override
	public RequestCodes getRequestCode() {
		return requestCode;
	}

	public String getTokenId() {
		return tokenId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserTitle() {
		return userTitle;
	}

	public boolean isEmailVerified() {
		return emailVerified;
	}

	public boolean isMobileVerified() {
		return mobileVerified;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setEmailVerified(boolean emailVerified) {
		this.emailVerified = emailVerified;
	}

	public void setEncryptedEmailId(String encryptedEmailId) {
		this.encryptedEmailId = encryptedEmailId;
	}

	public void setEncryptedMobileNo(String encryptedMobileNo) {
		this.encryptedMobileNo = encryptedMobileNo;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setIsdCode(String isdCode) {
		this.isdCode = isdCode;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setMobileVerified(boolean mobileVerified) {
		this.mobileVerified = mobileVerified;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {
		this.requestCode = requestCode;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserTitle(String userTitle) {
		this.userTitle = userTitle;
	}

	@Override
	public String toString() {
		// Prints id, names, email, mobile, ISD code, tokenId, title and requestCode; the raw
		// isdCode field is used rather than the normalised getIsdCode value, and the encrypted
		// fields and verified flags are left out.
		return new StringBuffer("UserDetails{").append("userId='").append(userId).append('\'')
				.append(", firstName='").append(firstName).append('\'').append(", lastName='").append(lastName)
				.append('\'').append(", emailId='").append(emailId).append('\'').append(", mobileNo='").append(mobileNo)
				.append('\'').append(", isdCode='").append(isdCode).append('\'').append(", tokenId='").append(tokenId)
				.append('\'').append(", userTitle='").append(userTitle).append('\'').append(", requestCode=")
				.append(requestCode).append('}').toString();
	}
}
