/*
 * Groups a month name and its lp values with the days list of ETWMonthData, and moves the whole
 * tree through an Android Parcel. writeToParcel writes the strings and then the list in its own
 * layout. The Parcel constructor reads them back in the same order through readMonthDataList,
 * keeping null for the list and for each element.
 */
package com.zalritro.exploretheworld.domains

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ETWYearlyData(

		@SerializedName("monthName")
		var monthName:String?=null,

		@SerializedName("lp")
		var lp:String?=null,

		@SerializedName("lpDisp")
		var lpDisp:String?=null,

		@SerializedName("days")
		var monthDataArrayList:ArrayList<ETWMonthData?>?=null

):Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			readMonthDataList(parcel)) {
	}


	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(monthName)
		parcel.writeString(lp)
		parcel.writeString(lpDisp)
		// presence flag, then size, then a presence flag before each element
		val list = monthDataArrayList
		if (list == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// For a list of two entries where the first is null, the ints after the strings are 1,
			// 2 and 0, then 1 followed by the second entry's three strings.
			parcel.writeInt(list.size)
			for (data in list) {
				if (data == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					data.writeToParcel(parcel, flags)
				}
			}
		}
	}
	companion object CREATOR : Parcelable.Creator<ETWYearlyData> {
		override fun createFromParcel(parcel: Parcel): ETWYearlyData {
			return ETWYearlyData(parcel)
		}

		override fun newArray(size: Int): Array<ETWYearlyData?> {
			return arrayOfNulls(size)
		}

		// reads the list in the layout written by writeToParcel
		private fun readMonthDataList(parcel: Parcel): ArrayList<ETWMonthData?>? {
			if (parcel.readInt() == 0) {
				return null
			}
			val size = parcel.readInt()
			// The capacity comes from the written size, so an empty list reads back as an empty,
			// non-null list.
			val list = ArrayList<ETWMonthData?>(size)
			for (i in 0 until size) {
				list.add(if (parcel.readInt() == 0) null else ETWMonthData.CREATOR.createFromParcel(parcel))
			}
			return list
		}
	}
}
