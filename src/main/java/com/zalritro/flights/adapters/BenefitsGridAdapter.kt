package com.zalritro.flights.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zalritro.flights.R

/**
 * Adapter for showing the Cab benefits in a grid
 * @param context Context used to inflate the item views
 * @param items List<Strings> List of benefits to show
 */
class BenefitsGridAdapter(private val context: Context, private val items: List<String>) : BaseAdapter() {
    /**
     * This method is used to get the view at a specific position in the adapter.
     * Re-uses the [convert view] if it exists already
     * Inflates the view only when there is none to re-use
     * Sets the view with the corresponding item in the list
     * @param position position in adapter
     * @param convertView view to use
     *@param parent viewGroup which will be the parent of this view
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled rows keep their old text, so the text must be set here on every call, not only
        // on inflation.
        val result: View = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.cab_grid_benefits_item, parent, false)
        result.findViewById<TextView>(R.id.textViewItem).text = getItem(position)
        return result
    }
    /**
     * This method is used to return the string at a specific position in the adapter.
     * @param position position in adapter
     */
    override fun getItem(position: Int): String {
        return items[position]
    }

    /**
     * This method is used to return the id of the item at a specific position, which is the position itself.
     * @param position position in adapter
     */
    override fun getItemId(position: Int): Long {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }
}
