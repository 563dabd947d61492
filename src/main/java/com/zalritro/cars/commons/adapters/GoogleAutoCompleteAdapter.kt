/*
 * Drives an autocomplete dropdown of place suggestions fetched through GoogleAutocompleteTask.
 * ItemFilter fetches GTLocation results on the Filter worker thread and reports ZERO_RESULTS or OK
 * to the AutoCompleteListener. It then stores the raw list in newResults and the non-null
 * addresses in filteredItems on the UI thread. getView splits each address at ", " into a locality
 * line and a remainder line, and a row click passes a location's address and placeId to the
 * PlaceSelectedListener.
 */
package com.zalritro.cars.commons.adapters

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.zalritro.cars.R
import com.zalritro.cars.commons.activity.PlaceSelectedListener
import com.zalritro.cars.commons.models.GTLocation
import com.zalritro.cars.constants.GoogleAutocompleteStatus
import com.zalritro.cars.google.response.AutoCompleteListener
import com.zalritro.cars.google.task.GoogleAutocompleteTask
import com.zalritro.cars.utils.CabApplication

class GoogleAutoCompleteAdapter(val autoCompleteListener: AutoCompleteListener, private val placeSelectedListener: PlaceSelectedListener) : BaseAdapter(), Filterable {
    companion object {
        val MINIMUM_QUERY_LIMIT = 2
        /**
         * True only for three or more characters, because the test is strictly greater than
         * MINIMUM_QUERY_LIMIT.
         */
        fun isMinimumQueryLength(editable: Editable?): Boolean {
            return editable.toString().length > MINIMUM_QUERY_LIMIT
        }
        /**
         * Drops the first comma-separated part and rejoins the rest: "Main St, Springfield, USA"
         * gives "Springfield, USA", and a single-part string gives "".
         */
        fun getAddress(location: String): String {

            // Trailing empty pieces are removed, so "Main St, " splits to the one part "Main St".
            val array = location.split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val sb = StringBuilder()
            for (i in 1..array.size - 1) {
                sb.append(array[i])
                if (i < array.size - 1)
                    sb.append(", ")
            }
            return sb.toString()
        }

        /**
         * Returns the text before the first ", ", which is the row's title line. An empty string
         * yields "" because its only empty piece is dropped.
         */
        fun getLocality(location: String): String {
            val array = location.split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (array.size > 0)
                return array[0]
            return ""
        }
    }

    // This holds the results coming from Google's API
    private var newResults: ArrayList<*>? = null
    /**
     * Passed to the autocomplete request and checked in publishResults, so a query of two or fewer
     * characters shows no rows.
     */
    var query: Editable? = null
    private val mFilter = ItemFilter()
    private var filteredItems: ArrayList<String> = ArrayList()// Filtered results

    /**
     * Empties only the visible rows; newResults is kept.
     */
    fun clearSearch() {
        filteredItems.clear()
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertVie: View?, parent: ViewGroup): View {
        var convertView = convertVie
        val holder: ViewHolder
        // Inflates and caches the TextViews only for a new row; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            val inflater = CabApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.google_places_recycler_view, parent, false)
            holder = ViewHolder()
            holder.tv_locality = convertView!!.findViewById<TextView>(R.id.tv_locality)
            holder.tv_address_line = convertView.findViewById<TextView>(R.id.tv_address_line)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val item = filteredItems[position]
        holder.tv_locality?.text = getLocality(item)
        holder.tv_address_line?.text = getAddress(item)
        // The listener is rebound on every call, so a recycled row uses its current position.
        // Nothing is reported if the location, its address or its placeId is null.
        convertView.setOnClickListener(
                {
                    (newResults as ArrayList<GTLocation>)[position]?.let { location ->
                        location.address?.let { address ->
                            location.placeId?.let { placeId ->
                                placeSelectedListener.onAddressSelected(address, placeId)
                            }
                        }
                    }
                }
        )
        return convertView
    }

    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        return mFilter
    }

    override fun getItem(position: Int): Any {
        return filteredItems.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder {
        internal var tv_locality: TextView? = null
        internal var tv_address_line: TextView? = null
    }

    /**
     * Our filtering logic goes here
     */
    private inner class ItemFilter : Filter() {
        /**
         * Keeps non-null addresses in order, so the result can be shorter than the input.
         */
        fun getAddressArray(results: ArrayList<GTLocation>): ArrayList<String> {
            var temp_filteredItems = ArrayList<String>()
            for (item in results) {
                if (item.address != null) {
                    item.address?.let { temp_filteredItems.add(it) }
                }
            }
            return temp_filteredItems
        }

        /**
         * A null constraint leaves count at 0, which is reported as ZERO_RESULTS.
         */
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val results = Filter.FilterResults()
            if (constraint != null) {
                val locations = GoogleAutocompleteTask.autocomplete(constraint.toString(), query, autoCompleteListener)
                results.values = locations
                // count is the number of locations that have an address, not the raw list size.
                results.count = getAddressArray(locations as ArrayList<GTLocation>).size
            }
            if (results.count == 0) {
                autoCompleteListener.onResult(GoogleAutocompleteStatus.ZERO_RESULTS)
            } else {
                autoCompleteListener.onResult(GoogleAutocompleteStatus.OK)
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: Filter.FilterResults?) {
            // Results with null values leave the current rows unchanged.
            if (results != null) {
                if (results.values != null) {
                    newResults = results.values as ArrayList<*>
                    filteredItems = getAddressArray(newResults as ArrayList<GTLocation>)
                    // Short queries still store newResults but show no rows.
                    if (!isMinimumQueryLength(query)) filteredItems.clear()
                    notifyDataSetChanged()
                }
            }
        }
    }

}
