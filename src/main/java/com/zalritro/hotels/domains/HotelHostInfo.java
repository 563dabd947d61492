/*
 * Profile of a property host as parsed from JSON: hosting-since text, name, gender, photo
 * reference, verification entries, languages, hobbies, listed properties and an introduction. It
 * is a Parcelable whose writeToParcel and Parcel constructor share one field order: four strings,
 * four lists, then the introduction. Both the no-argument constructor and the parcel constructor
 * leave every list non-null. The getters return those lists directly, so edits made through them
 * change this host.
 */
package com.zalritro.hotels.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;

import java.util.ArrayList;

public class HotelHostInfo implements Parcelable {

    @SerializedName("hostingFrom")
	private String hostingFrom;
    @SerializedName("name")
	private String name;
    @SerializedName("gender")
	private String gender;
    @SerializedName("photo")
	private String photo;
    @SerializedName("varifications")
	private ArrayList<HotelHostProfileVerification> varificationsArrayList;
    @SerializedName("languages")
	private ArrayList<String> languagesArrayList;
    @SerializedName("hobbies")
	private ArrayList<String> hobbiesArrayList;
    @SerializedName("listings")
	private ArrayList<HotelSearchResultsData> listingsArrayList;
    @SerializedName("introduction")
	private String introduction;

    /**
     * Starts all four lists empty so callers can add to them without a null check.
     */
    public HotelHostInfo() {
		varificationsArrayList = new ArrayList<>();
		languagesArrayList = new ArrayList<>();
		hobbiesArrayList = new ArrayList<>();
		listingsArrayList = new ArrayList<>();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(hostingFrom);
		out.writeString(name);
		out.writeString(gender);
		out.writeString(photo);
		out.writeList(varificationsArrayList);
		out.writeList(languagesArrayList);
		out.writeList(hobbiesArrayList);
		out.writeList(listingsArrayList);
		out.writeString(introduction);
	}

	/**
	 * Mirrors writeToParcel step by step. Each list is created fresh because readList adds to the
	 * list it is given.
	 */
	public HotelHostInfo(Parcel in) {
		hostingFrom = in.readString();
		name = in.readString();
		gender = in.readString();
		photo = in.readString();
		varificationsArrayList = new ArrayList<HotelHostProfileVerification>();
		in.readList(varificationsArrayList,
				HotelHostProfileVerification.class.getClassLoader());
		languagesArrayList = new ArrayList<String>();
		in.readList(languagesArrayList, String.class.getClassLoader());
		hobbiesArrayList = new ArrayList<String>();
		in.readList(hobbiesArrayList, String.class.getClassLoader());
		listingsArrayList = new ArrayList<HotelSearchResultsData>();
		// The HotelSearchResultsData class loader lets Parcel find that class when reading each
		// listing back.
		in.readList(listingsArrayList,
				HotelSearchResultsData.class.getClassLoader());
		introduction = in.readString();

	}

	/**
	 * Parcel looks up this static field by name to rebuild hosts and arrays of hosts.
	 */
	public static final Parcelable.Creator<HotelHostInfo> CREATOR = new Parcelable.Creator<HotelHostInfo>() {
		@Override
		public HotelHostInfo createFromParcel(Parcel in) {
			return new HotelHostInfo(in);
		}

		@Override
		public HotelHostInfo[] newArray(int size) {
			return new HotelHostInfo[size];
		}
	};

	public String getGender() {
		return gender;
	}

    public ArrayList<String> getHobbiesArrayList() {
        return hobbiesArrayList;
    }

    public String getHostingFrom() {
        return hostingFrom;
    }

    public String getIntroduction() {
        return introduction;
    }

    public ArrayList<String> getLanguagesArrayList() {
        return languagesArrayList;
    }

    /**
     * Returns the stored list; adding to it changes this host.
     */
    public ArrayList<HotelSearchResultsData> getListingsArrayList() {
        return listingsArrayList;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public ArrayList<HotelHostProfileVerification> getVarificationsArrayList() {
        return varificationsArrayList;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHobbiesArrayList(ArrayList<String> hobbiesArrayList) {
        this.hobbiesArrayList = hobbiesArrayList;
    }

    public void setHostingFrom(String hostingFrom) {
        this.hostingFrom = hostingFrom;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLanguagesArrayList(ArrayList<String> languagesArrayList) {
        this.languagesArrayList = languagesArrayList;
    }

    public void setListingsArrayList(
			ArrayList<HotelSearchResultsData> listingsArrayList) {
		this.listingsArrayList = listingsArrayList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setVarificationsArrayList(
			ArrayList<HotelHostProfileVerification> varificationsArrayList) {
		this.varificationsArrayList = varificationsArrayList;
	}

}
