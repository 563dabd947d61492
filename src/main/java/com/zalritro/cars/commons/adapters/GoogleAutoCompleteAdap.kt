/*
 * Lists place suggestions in a list view, with each row showing a location's address and its
 * Google API address. Rows are recycled through a holder kept in the view's tag. Clicking a row
 * sends the item's address and id to the PlaceSelectedListener, using the airport callback with
 * the Google API address when fromAirportEnabled is true. clearSearch empties the shared result
 * list in place and refreshes the view. A companion helper drops the first comma-separated segment
 * of a location string.
 */
package com.zalritro.cars.commons.adapters

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.zalritro.cars.R
import com.zalritro.cars.commons.activity.PlaceSelectedListener
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.utils.CabApplication

class GoogleAutoCompleteAdap(
    val newResults: ArrayList<*>?,
    private val placeSelectedListener: PlaceSelectedListener,
    val fromAirportEnabled: Boolean?
) : BaseAdapter() {
    var query: Editable? = null


    override fun getCount(): Int {
        return newResults!!.size
    }

    override fun getItem(position: Int): Any {
        return newResults!![position]
    }

    /**
     * The position serves as the id, so an id follows the row's place in the list rather than the
     * result itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        // Only a new row inflates the layout and looks up the two text views; a recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {
            val inflater =
                CabApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.google_places_recycler_view, parent, false)
            holder = ViewHolder()
            holder.tv_locality = view.findViewById<View>(R.id.tv_locality) as TextView
            holder.tv_address_line = view.findViewById<View>(R.id.tv_address_line) as TextView
            view.setTag(holder)


        } else {
            view = convertView
            holder = convertView.tag as ViewHolder

        }

        // Each result is read as a GTLocation, so every element of the list must be one.
        var currentItem: GTLocation = newResults?.get(position) as GTLocation
        holder.tv_locality?.text = currentItem.address
        holder.tv_address_line?.text = currentItem.googleApiAddress

        // A new listener is set on each getView, so a recycled row always reports the position it
        // currently shows.
        view.setOnClickListener({
            var currentItemClick: GTLocation? = (newResults as ArrayList<GTLocation>)[position]
           if (fromAirportEnabled!!) {
               // Nothing is reported when the clicked item's address is null, and the id is always
               // passed in its string form.
               currentItemClick?.address?.let { currentItemClick?.id.toString().let { it1 -> placeSelectedListener.onAirportAddressSelected(it, it1,currentItemClick.googleApiAddress) } }
           } else {
               currentItemClick?.address?.let { currentItemClick?.id.toString().let { it1 -> placeSelectedListener.onAddressSelected(it, it1) } }
           }
        })

        return view
    }

    fun clearSearch() {
        // Clears the list given to the constructor itself, so the caller's list is emptied as
        // well.
        newResults?.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder {
        internal var tv_locality: TextView? =null
        internal var tv_address_line: TextView? =null
    }


    companion object {
        fun getAddress(location: String): String {
            // Splits on comma-space and drops any trailing empty pieces.
            val strArray: Array<String> = location.split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val result = StringBuilder()
            // Starting at index 1 skips the first segment. For example, "Gate 3, Terminal 1, City"
            // becomes "Terminal 1, City", and a string with no comma-space gives an empty string.
            for (i in 1 until strArray.size) {
                result.append(strArray[i])
                if (i < strArray.size - 1) {
                    result.append(", ")
                }
            }
            return result.toString()
        }
    }
}
