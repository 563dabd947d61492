/*
 * Holds a nullable list of nullable Cities items, filled by Gson from the "cityArr" key, and
 * copies it through an Android Parcel. writeToParcel emits a presence flag, then a count, then a
 * flag before each item followed by that item's own parcel data. CREATOR.createFromParcel reads
 * the same ints in the same order, so both sides must change together.
 */
package com.zalritro.exploretheworld.domains

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GetScopeRegion(
    @SerializedName(value = "cityArr") var citiesList: List<Cities?>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (citiesList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many flag-plus-item records follow; for example, [A,
            // null] is written as 1, 2, 1, A's data, 0.
            parcel.writeInt(citiesList!!.size)
            for (cities in citiesList!!) {
                if (cities == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    cities.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetScopeRegion> {
        override fun createFromParcel(parcel: Parcel): GetScopeRegion {
            var citiesList: ArrayList<Cities?>? = null
            if (parcel.readInt() != 0) {
                citiesList = arrayListOf<Cities?>()
                val len = parcel.readInt()
                for (i in 0 until len) {
                    // Cities.CREATOR must consume exactly what Cities.writeToParcel wrote, or
                    // every later item is read from the wrong position.
                    citiesList.add(if (parcel.readInt() == 0) null else Cities.CREATOR.createFromParcel(parcel))
                }
            }
            return GetScopeRegion(citiesList)
        }

        override fun newArray(size: Int): Array<GetScopeRegion?> {
            return Array(size) { null }
        }
    }
}
