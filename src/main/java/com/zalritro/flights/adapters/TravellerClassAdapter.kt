/*
 * Shows the available travel classes as a single-choice list that behaves like a radio group.
 * Selection state lives in the isSelected flag of each TravellerClass in the adapter's mutable
 * list, and that list is changed in place. A tap on a row goes from the holder's click listener to
 * onItemClick. onItemClick moves the selection to the tapped row and redraws the list, then
 * reports the class name to the TravellerSelectionListener. bind reads the flags back to set the
 * background, text colour and accessibility description.
 */
package com.zalritro.flights.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.flights.R
import com.zalritro.flights.domains.TravellerClass

class TravellerClassAdapter(
    private var travellerClasses: MutableList<TravellerClass>,
    private val listener: TravellerSelectionListener) : RecyclerView.Adapter<TravellerClassAdapter.TravellerClassViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TravellerClassViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.traveller_class_layout, parent, false)
        return TravellerClassViewHolder(view)
    }

    override fun onBindViewHolder(holder: TravellerClassViewHolder, position: Int) {
        val travellerClass = travellerClasses[position]
        holder.bind(travellerClass,position)
    }

    override fun getItemCount(): Int = travellerClasses.size

    inner class TravellerClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val classNameView = itemView.findViewById<TextView>(R.id.tvTravellerClass)
        val firstClassIcon = itemView.findViewById<ImageView>(R.id.ivFirstClass)

        /**
         * The listener is attached once per holder rather than on every bind. The row it acts on
         * is worked out at click time from bindingAdapterPosition.
         */
        init {
            itemView.setOnClickListener { onItemClick(this, this@TravellerClassAdapter, it) }
        }

        fun bind(travellerClass: TravellerClass,position: Int) {
            classNameView.text = travellerClass.travellerClass

            // Show the first class icon for First Class
            if (travellerClass.travellerClass == "First Class") {
                firstClassIcon.visibility = View.VISIBLE
            } else {
                firstClassIcon.visibility = View.GONE
            }

            // Gives screen readers a one-based position: the item at index 1 of 4 is read as
            // "selected First Class radio button 2 of 4".
            val totalItems = itemCount
            // Set background or any visual indication of selection
            val displayPosition = position+1
            if (travellerClass.isSelected) {
                itemView.setBackgroundResource(R.drawable.selected_fare_background) // Use your selected state drawable
                itemView.contentDescription = "selected ${travellerClass.travellerClass} radio button $displayPosition of $totalItems"
                classNameView.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_5001))
            }
            else{
                itemView.contentDescription = "unselected ${travellerClass.travellerClass} radio button  $displayPosition of $totalItems"
                itemView.setBackgroundResource(R.drawable.special_fares_drawable) // Use your default state drawable
                classNameView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }
    }

    private fun onItemClick(holder: TravellerClassViewHolder, adapter: TravellerClassAdapter, view: View?) {
        // The holder may have been detached or its item may be pending removal, giving
        // NO_POSITION. Indexing the list with it would fail, so the click is ignored.
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return

        // Update selection state only if the item is not already selected
        if (!adapter.travellerClasses[position].isSelected) {
            // Clearing every flag before setting the tapped one keeps at most one item selected.
            // notifyDataSetChanged then rebinds all rows, so the previously selected row loses its
            // highlight.
            adapter.travellerClasses.forEach { it.isSelected = false }
            adapter.travellerClasses[position].isSelected = true
            adapter.notifyDataSetChanged()
        }
        // This runs even when the tapped item was already selected, so the listener hears about
        // repeated taps on the same class.
        adapter.listener.onItemClicked(adapter.travellerClasses[position].travellerClass)
    }

    /**
     * Receives the travellerClass text of the tapped item after the selection has been updated.
     */
    interface TravellerSelectionListener {
        fun onItemClicked(className: String)

    }
}
