/*
 * Holds one city's yearly price data, filled by Gson from the JSON keys named in the annotations,
 * and lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: six strings, then a presence flag, a count
 * and a flag before each element of the yearly list. CREATOR is the object the platform calls to
 * rebuild instances from a Parcel.
 */
package com.zalritro.exploretheworld.domains

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ETWYearlyMonthResponse(
        @SerializedName("cityName")
        var cityName: String? = null,

        @SerializedName("cityCode")
        var cityCode: String? = null,

        @SerializedName("countryCode")
        var countryCode: String? = null,

        @SerializedName("lp")
        var lp: String? = null,

        @SerializedName("lpDisp")
        var lpDisp: String? = null,

        @SerializedName("imgUrl")
        var imgUrl: String? = null,

        @SerializedName("yearlyPrices")
        var yearlyDataList: ArrayList<ETWYearlyData?>? = null) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else arrayListOf<ETWYearlyData?>().apply {
                // Reads the count written by writeToParcel, then a flag before each element; for
                // example the list [a, null] arrives as 1, 2, 1, a's data, 0.
                repeat(parcel.readInt()) {
                    add(if (parcel.readInt() == 0) null else ETWYearlyData.CREATOR.createFromParcel(parcel))
                }
            }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityName)
        dest.writeString(cityCode)
        dest.writeString(countryCode)
        dest.writeString(lp)
        dest.writeString(lpDisp)
        dest.writeString(imgUrl)
        // A lone 0 marks a null list, while an empty list is written as 1 then 0, so the two stay
        // distinct after unparcelling.
        if (yearlyDataList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(yearlyDataList!!.size)
            yearlyDataList!!.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Element data is written inline with no length prefix, so ETWYearlyData must
                    // read back exactly what it writes or every later element shifts.
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ETWYearlyMonthResponse> {
        override fun createFromParcel(parcel: Parcel): ETWYearlyMonthResponse {
            return ETWYearlyMonthResponse(parcel)
        }

        override fun newArray(size: Int): Array<ETWYearlyMonthResponse?> {
            return arrayOfNulls(size)
        }
    }
}
