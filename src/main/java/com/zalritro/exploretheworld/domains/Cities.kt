/*
 * Holds one city entry that Gson fills through the SerializedName keys, and copies it to and from
 * an Android Parcel. writeToParcel and the Parcel constructor must use the same order: five
 * nullable strings, imgUrl, then an int for isSelected. CREATOR rebuilds an instance by calling
 * that constructor.
 */
package com.zalritro.exploretheworld.domains

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Cities(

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
        var imgUrl: String = "",

        var isSelected:Boolean=false

) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityName)
        parcel.writeString(cityCode)
        parcel.writeString(countryCode)
        parcel.writeString(lp)
        parcel.writeString(lpDisp)
        parcel.writeString(imgUrl)
        // The flag is stored as 1 or 0, and the constructor reads any non-zero int back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cities> {
        override fun createFromParcel(parcel: Parcel): Cities {
            return Cities(parcel)
        }

        override fun newArray(size: Int): Array<Cities?> {
            return arrayOfNulls(size)
        }
    }
}
