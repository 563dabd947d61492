/*
 * Models one traveller record that Gson fills from JSON keys such as id, firstName and
 * paxProperties, and that Android passes between components as a Parcelable. The public key
 * constants repeat those JSON names for code that builds or reads such maps. Identity depends only
 * on title, first name and last name. equals and hashCode fold case, while isFoundInList also
 * trims the names. writeToParcel and the Parcel constructor move the same eighteen fields in one
 * shared order. The checked, filled and booking flags, label, otherParam and the request code are
 * not parceled, and age group comes from the title plus the infant flag.
 */
package com.zalritro.login.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaxDetails implements Responsible, Parcelable {

    /**
     * Titles that isAdult accepts. Each value string equals its constant's name, and isAdult
     * compares it with the title ignoring case.
     */
    public enum Adult {
        Mr("Mr"),
        Mrs("Mrs"),
        Ms("Ms");

        String value;

        Adult(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * Titles that isChild accepts, compared ignoring case; a Master or Miss marked as infant is
     * still not counted as a child.
     */
    public enum Child {
        Master("Master"),
        Miss("Miss");

        String value;

        Child(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static final String PAX_ID = "id";
    public static final String FIRST_NAME = "firstName";
    public static final String LAST_NAME = "lastName";
    public static final String EMAIL = "email";
    public static final String MOBILE_NUMBER = "mobileNum";
    public static final String LOB = "lob";
    public static final String TITLE = "title";
    public static final String USER_ID = "user_id";
    public static final String DOB = "dob";
    public static final String PAX_PROPERTIES = "paxProperties";
    public static final String IS_INFANT = "isInfant";
    public static final String ID_NO = "idNo";
    public static final String PASSPORT_NUMBER = "passportNumber";
    public static final String NATIONALITY = "nationality";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String COUNTRY_NAME = "countryName";
    public static final String PASSPORT_EXPIRY = "passportExpiry";

    @SerializedName("id")
    private long paxId;
    @SerializedName("title")
    private String title;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    private String userId;
    @SerializedName("mobileNum")
    private String mobileNo;
    @SerializedName("email")
    private String email;
    /**
     * Neither this flag nor isPaxDetailFilled is written to the parcel, so a copy rebuilt through
     * CREATOR starts with both false.
     */
    private boolean isChecked;
    private boolean isPaxDetailFilled;

    @SerializedName("dob")
    private String dob;

    @SerializedName("paxProperties")
    private HashMap<String, String> paxPropertiesMap;
    /**
     * Changed through markInfant rather than a setter; isChild returns false whenever it is true.
     */
    private boolean isInfant;

    @SerializedName("lob")
    private String lob;
    private boolean isPaxSynced;

    /**
     * Flag to check whether this pax is added in booking list
     */
    private boolean didPaxMarkedForBooking;

    @SerializedName("idNo")
    private String idNo;
    @SerializedName("passportNumber")
    private String passportNumber;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("countryName")
    private String countryName;
    @SerializedName("passportExpiry")
    private String passportExpiry;

    /**
     * Transient, so Gson skips it, and writeToParcel does not write it either; it exists only on
     * this instance.
     */
    private transient RequestCodes requestCode;

    /**
     * Neither label nor otherParam is parceled, so both are null on a copy rebuilt from a parcel.
     */
    private String label;
    private String otherParam;


    public List<PaxDetails> ifFoundGetUpdatedList(List<PaxDetails> paxDetailsList) {
        // A null list gives a new empty ArrayList, so the caller gets a non-null list back in both
        // branches.
        if (paxDetailsList == null) {
            return new ArrayList<>();
        }
        for (PaxDetails paxDetails : paxDetailsList) {
            if ((paxDetails.getFirstName() != null) && (paxDetails.getLastName() != null) &&
                    (this.firstName != null) && (this.lastName != null) &&
                    (paxDetails.getTitle() != null) && (this.getTitle() != null)) {
                if ((paxDetails.getLastName().toLowerCase().trim().equals(this.lastName.toLowerCase().trim())) &&
                        (paxDetails.getFirstName().toLowerCase().trim().equals(this.firstName.toLowerCase().trim())) &&
                        (paxDetails.getTitle().equals(this.getTitle()))) {
                    break;
                }
            }
        }
        return paxDetailsList;
    }

    /**
     * Linear scan that returns true at the first entry with the same title and names; if this pax
     * or an entry has any of the three fields null, that entry never matches.
     */
    public boolean isFoundInList(List<PaxDetails> paxDetailsList) {
        if (paxDetailsList == null) {
            return false;
        }
        for (PaxDetails paxDetails : paxDetailsList) {
            if ((paxDetails.getFirstName() != null) && (paxDetails.getLastName() != null) &&
                    (this.firstName != null) && (this.lastName != null) &&
                    (paxDetails.getTitle() != null) && (this.getTitle() != null)) {
                // Names match after lowercasing and trimming, but the title must match exactly,
                // case included. For example, Mr / " John " / "Doe" matches Mr / "john" / "DOE"
                // but not MR / "john" / "DOE".
                if ((paxDetails.getLastName().toLowerCase().trim().equals(this.lastName.toLowerCase().trim())) &&
                        (paxDetails.getFirstName().toLowerCase().trim().equals(this.firstName.toLowerCase().trim())) &&
                        (paxDetails.getTitle().equals(this.getTitle()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike isFoundInList, this ignores case but does not trim. Every name and the title must be
     * non-null on obj for a match. hashCode uses the same case-insensitive name and title.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PaxDetails)) {
            return false;
        }
        PaxDetails paxDetails = (PaxDetails) obj;
        // equalsIgnoreCase returns false for a null argument, so this pax also needs all three
        // fields non-null for a match.
        if ((paxDetails.getFirstName() != null && paxDetails.getFirstName().equalsIgnoreCase(this.getFirstName())) &&
                (paxDetails.getLastName() != null && paxDetails.getLastName().equalsIgnoreCase(this.getLastName()))
                && (paxDetails.getTitle() != null && paxDetails.getTitle().equalsIgnoreCase(this.getTitle()))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the three folded hashes with the usual 31 multiplier, in the order first name,
        // last name, title, so pax that equals treats as equal share a hash.
        int result = caseInsensitiveHash(getFirstName());
        result = 31 * result + caseInsensitiveHash(getLastName());
        result = 31 * result + caseInsensitiveHash(getTitle());
        return result;
    }

    /**
     * Runs the same 31-based loop as String.hashCode, but on each char folded to upper and then
     * lower case, the per-char folding String.equalsIgnoreCase applies. A null string hashes to 0.
     * For example, "Mr" and "MR" both fold to 'm','r', giving 31*109+114 = 3493.
     */
    private static int caseInsensitiveHash(String value) {
        if (value == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < value.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
        }
        return h;
    }

    /**
     * Leaves every field at its default, for Gson or callers to fill through the setters
     * afterwards.
     */
    public PaxDetails() {
    }

    public boolean didPaxMarkedForBooking() {
        return didPaxMarkedForBooking;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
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

    public String getIdNo() {
        return idNo;
    }

    public String getLabel() {
        return label;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLob() {
        return lob;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOtherParam() {
        return otherParam;
    }

    public String getPassportExpiry() {
        return passportExpiry;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public long getPaxId() {
        return paxId;
    }

    public HashMap<String, String> getPaxPropertiesMap() {
        return paxPropertiesMap;
    }

    /**
     * Part of Responsible; returns what setRequestCode stored, which is null on any parceled or
     * Gson-built copy.
     */
    @Override
    public RequestCodes getRequestCode() {
        return requestCode;
    }

    public String getTitle() {
        return title;
    }

    /**
     * @return Combined title, first name and last name separated by spaces
     */
    public String getTravellerName() {
        // A null part is appended as the text null, so an unset title gives "null John Doe".
        return getTitle() + " " + getFirstName() + " " + getLastName();
    }

    public String getUserId() {
        return userId;
    }

    /**
     * A null title or any other title gives false; the infant flag is not checked here.
     */
    public boolean isAdult() {
        return (Adult.Mr.value.equalsIgnoreCase(title) ||
                Adult.Mrs.value.equalsIgnoreCase(title) ||
                Adult.Ms.value.equalsIgnoreCase(title)
        );
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isChild() {
        return !isInfant &&
                (Child.Master.value.equalsIgnoreCase(title) ||
                        Child.Miss.value.equalsIgnoreCase(title));
    }

    public boolean isInfant() {
        return isInfant;
    }

    public boolean isPaxDetailFilled() {
        return isPaxDetailFilled;
    }

    public boolean isPaxSynced() {
        return isPaxSynced;
    }

    /**
     * For the Master and Miss titles, flipping this flag switches isChild between true and false.
     */
    public void markInfant(boolean isInfant) {
        this.isInfant = isInfant;
    }

    public void markPaxForBooking(boolean didPaxMarkedForBooking) {
        this.didPaxMarkedForBooking = didPaxMarkedForBooking;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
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

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOtherParam(String otherParam) {
        this.otherParam = otherParam;
    }

    public void setPassportExpiry(String passportExpiry) {
        this.passportExpiry = passportExpiry;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setPaxDetailFilled(boolean paxDetailFilled) {
        isPaxDetailFilled = paxDetailFilled;
    }

    public void setPaxId(long paxId) {
        this.paxId = paxId;
    }

    public void setPaxPropertiesMap(HashMap<String, String> paxPropertiesMap) {
        this.paxPropertiesMap = paxPropertiesMap;
    }

    public void setPaxSynced(boolean paxSynced) {
        isPaxSynced = paxSynced;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
        this.requestCode = requestCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Unlike getTravellerName, this puts a dot after the title and leaves a trailing space,
        // for example "Mr. John Doe ".
        return new StringBuffer().append(title).append(". ").append(firstName).append(" ").append(lastName).append(" ").toString();
    }

    /**
     * This sequence is a contract with PaxDetails(Parcel): countryName precedes nationality and
     * countryCode is last. Booleans go as one byte, 1 or 0, and reordering either side corrupts
     * every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(paxId);
        dest.writeString(userId);
        dest.writeString(title);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(mobileNo);
        dest.writeString(email);
        dest.writeString(dob);
        dest.writeMap(paxPropertiesMap);
        dest.writeByte((byte) (isInfant ? 1 : 0));
        dest.writeString(lob);
        dest.writeByte((byte) (isPaxSynced ? 1 : 0));
        dest.writeString(idNo);
        dest.writeString(passportNumber);
        dest.writeString(countryName);
        dest.writeString(nationality);
        dest.writeString(passportExpiry);
        dest.writeString(countryCode);
    }

    /**
     * Sets only the id, title and names; every other field keeps its default, which is already
     * enough for equals, hashCode and isFoundInList.
     */
    public PaxDetails(long paxId, String title, String firstName, String lastName) {
        this.paxId = paxId;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Reads in exactly the write order. readHashMap(null) passes no class loader, and the map
     * holds only Strings, which Parcel reads without one.
     */
    public PaxDetails(Parcel in) {
        paxId = in.readLong();
        userId = in.readString();
        title = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        mobileNo = in.readString();
        email = in.readString();
        dob = in.readString();
        paxPropertiesMap = in.readHashMap(null);
        isInfant = in.readByte() != 0;
        lob = in.readString();
        isPaxSynced = in.readByte() != 0;
        idNo = in.readString();
        passportNumber = in.readString();
        countryName = in.readString();
        nationality = in.readString();
        passportExpiry = in.readString();
        countryCode = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: createFromParcel rebuilds a pax from data written by writeToParcel,
     * and newArray allocates an array of the given size.
     */
    public static final Parcelable.Creator<PaxDetails> CREATOR = new Creator<PaxDetails>() {
        @Override
        public PaxDetails createFromParcel(Parcel source) {
            return new PaxDetails(source);
        }

        @Override
        public PaxDetails[] newArray(int size) {
            return new PaxDetails[size];
        }
    };

}
