/*
 * Holds a saved passenger for the PassengerMasterList table through ORMLite and passes it between
 * Android components as a Parcelable. The stored columns are slNo, passenger type, title, names,
 * date of birth and lobType. isSelected and isPassengerInDatabase are in-memory flags with no
 * column. writeToParcel and the private Parcel constructor handle the same sequence, so a new
 * field must go into both at the same position. It implements Responsible but keeps no request
 * code.
 */
package com.zalritro.toolkit.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.utils.PassengerType;

import java.util.Date;

@DatabaseTable(tableName = "PassengerMasterList")
public class PassengerMasterList implements Parcelable, Responsible {

	/**
	 * The database assigns this id on insert, and the unique index also rejects duplicate values.
	 */
	@DatabaseField(columnName = "SlNo", generatedId = true, uniqueIndex = true)
	private int slNo;
	@DatabaseField(columnName = "PassengerType")
	private com.zalritro.toolkit.utils.PassengerType passengerType;
	@DatabaseField(columnName = "Title")
	private String title;
	@DatabaseField(columnName = "FirstName")
	private String firstName;
	@DatabaseField(columnName = "LastName")
	private String lastName;
	@DatabaseField(columnName = "Dob")
	private Date dob;

    @DatabaseField(columnName = "lob_type")
	private String lobType;

	public String getLobType() {
		return lobType;
	}

	public void setLobType(String lobType) {
		this.lobType = lobType;
	}

	/**
	 * Only the passenger type is set. The other object fields stay null, and slNo stays 0 until
	 * ORMLite assigns it on insert.
	 */
	public PassengerMasterList(com.zalritro.toolkit.utils.PassengerType passengerType){
		this.passengerType = passengerType;
	}
	
	public int getSlNo() {
		return slNo;
	}

	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}

	public PassengerType getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(PassengerType passengerType) {
		this.passengerType = passengerType;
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

	public Date getDob() {
		return dob;
	}

	public void setDob(Date dob) {
		this.dob = dob;
	}

	private boolean isSelected;
	
	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * Like isSelected, this flag lives only in memory.
	 */
	private boolean isPassengerInDatabase;
	public boolean isPassengerInDatabase() {
		return isPassengerInDatabase;
	}

	public void setIsPassengerInDatabase(boolean isPassengerInDatabase) {
		this.isPassengerInDatabase = isPassengerInDatabase;
	}

	/**
	 * The argument is discarded, and getRequestCode always returns null.
	 */
	@Override
	public void setRequestCode(RequestCodes requestCode) {
	}

	@Override
	public RequestCodes getRequestCode() {
		return null;
	}
	
	public static final Parcelable.Creator<PassengerMasterList> CREATOR=new Parcelable.Creator<PassengerMasterList>()
		{
	@Override
	public PassengerMasterList createFromParcel(Parcel source) {
		
		return new PassengerMasterList(source);
	}
	@Override
	public PassengerMasterList[] newArray(int size) {
		return new PassengerMasterList[size];
	}
		
		};
		@Override
		public int describeContents() {
			
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// lobType and the two flags are not written, so a rebuilt passenger has lobType null
			// and both flags false.
			dest.writeInt(this.slNo);
			// The type crosses as a string, so the round trip relies on PassengerType.getEnum
			// accepting what getPassengerType returns.
			dest.writeString(this.passengerType.getPassengerType());
			dest.writeString(this.title);
			dest.writeString(this.firstName);
			dest.writeString(this.lastName);
			// A presence flag comes first, and the long follows only when dob is set.
			if(dob != null) {
				dest.writeInt(1);
				dest.writeLong(this.dob.getTime());
			} else
				dest.writeInt(0);
		}
		public PassengerMasterList(){}
		
		/**
		 * Private, so parcels are rebuilt only through CREATOR. Each read must match the write at
		 * the same position in writeToParcel.
		 */
		private PassengerMasterList(Parcel source){
			this.slNo =  source.readInt();
			this.passengerType = PassengerType.getEnum(source.readString());
			this.title = source.readString();
			this.firstName = source.readString();
			this.lastName = source.readString();
			// A Date is built only when the presence flag is set, so a missing dob stays null.
			this.dob = source.readInt() != 0 ? new Date(source.readLong()) : null;
			
		}

	@Override
	public String toString() {
		return "PassengerMasterList [slNo=" + slNo + ", passengerType="
				+ passengerType + ", title=" + title + ", firstName="
				+ firstName + ", lastName=" + lastName + ", dob=" + dob
				+ ", isSelected=" + isSelected + "]";
	};
	
}
