/*
 * Carries one element of the days list in ETWYearlyData, with dd, lp and lpDisp strings that Gson
 * fills by their JSON keys. The Parcel constructor reads the three strings in the same order that
 * writeToParcel writes them, so any change must be made to both.
 */
package com.zalritro.exploretheworld.domains

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ETWMonthData(

		@SerializedName("dd")
		var dd:String?=null,

		@SerializedName("lp")
		var lp:String?=null,

		@SerializedName("lpDisp")
		var lpDisp:String?=null

):Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString()
	)

	/**
	 * Returns 0 because only strings are written and no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(dd)
		parcel.writeString(lp)
		parcel.writeString(lpDisp)
	}
	companion object CREATOR : Parcelable.Creator<ETWMonthData> {
		override fun createFromParcel(parcel: Parcel): ETWMonthData {
			return ETWMonthData(parcel)
		}

		override fun newArray(size: Int): Array<ETWMonthData?> {
			return arrayOfNulls(size)
		}
	}
}
