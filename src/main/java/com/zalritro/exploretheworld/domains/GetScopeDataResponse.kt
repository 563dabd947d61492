/*
 * Describes one region and its cities, filled by Gson from the annotated JSON keys, and parcels it
 * field by field. isSelected has no SerializedName, so Gson maps it under its own name. It is
 * written last, after the cities block. The cities list uses the same layout as the other list
 * types here: a presence flag, a size, then a flag before each element. The Parcel constructor
 * must mirror writeToParcel exactly, because Parcel reads are positional.
 */
package com.zalritro.exploretheworld.domains

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetScopeDataResponse(
        @SerializedName("regionName")
        var regionName: String = "",

        @SerializedName("id")
        var id: Int = 0,

        @SerializedName("lp")
        var lp: String? = null,

        @SerializedName("lpDisp")
        var lpDisp: String? = null,

        @SerializedName("imgUrl")
        var imgUrl: String = "",

        @SerializedName("cityArr")
        var citiesList: ArrayList<Cities?>? = null,

        var isSelected: Boolean = false) : Parcelable {
    /**
     * regionName and imgUrl are read with !! because these non-null properties are always written
     * as non-null strings.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else arrayListOf<Cities?>().apply {
                repeat(parcel.readInt()) {
                    add(if (parcel.readInt() == 0) null else Cities.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(regionName)
        dest.writeInt(id)
        dest.writeString(lp)
        dest.writeString(lpDisp)
        dest.writeString(imgUrl)
        // A null list writes only 0; an empty one writes 1 then 0, so both survive a round trip as
        // different values.
        if (citiesList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(citiesList!!.size)
            citiesList!!.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }

        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetScopeDataResponse> {
        override fun createFromParcel(parcel: Parcel): GetScopeDataResponse {
            return GetScopeDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetScopeDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
