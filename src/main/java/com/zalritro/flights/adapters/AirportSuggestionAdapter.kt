/*
 * Shows airport locations as rows of city code and city name, inflating one layout per row and
 * reporting taps through OnAirportClickListener with the tapped row's position and airport. The
 * adapter holds the caller's mutable list itself, so addRecentAirport inserts into that same list
 * before redrawing.
 */
package com.zalritro.flights.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.appcommons.domains.database.AirportLocation
import com.zalritro.flights.R

class AirportSuggestionAdapter(
    val airports: MutableList<AirportLocation>,
    val clickListener: OnAirportClickListener
) :
    RecyclerView.Adapter<AirportSuggestionAdapter.AirportViewHolder>() {

    /**
     * Implemented by the host; receives the adapter position together with the airport found at
     * that position.
     */
    interface OnAirportClickListener {
        fun onAirportClick(position: Int, airportLocation: AirportLocation)
    }

    inner class AirportViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val cityCodeText = itemView.findViewById<TextView>(R.id.tvFlightCityCode)
        val cityNameText = itemView.findViewById<TextView>(R.id.tvFlightCityName)

        fun bind(airport: AirportLocation) {
            cityCodeText.text = airport.cityCode
            cityNameText.text = airport.cityName
            itemView.run {
                setOnClickListener {
                    // The position is read when the tap happens, not captured at bind time, so
                    // after addRecentAirport shifts rows the listener still gets the row's current
                    // index and matching airport.
                    clickListener.onAirportClick(bindingAdapterPosition, airports[bindingAdapterPosition])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AirportViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recent_city_search, parent, false)
        return AirportViewHolder(view)
    }

    override fun onBindViewHolder(holder: AirportViewHolder, position: Int) {
        holder.bind(airports[position])
        // The spoken label is the city name followed by the word "button".
        holder.itemView.contentDescription = "${airports[position].cityName} button"
    }

    override fun getItemCount() = airports.size


    /**
     * Adds a new airport to the top of the list (position 0).
     *
     * After insertion, notifyDataSetChanged() is called to refresh the RecyclerView.
     *
     * @param airportLocation The airport object to be added.
     */
    fun addRecentAirport(airportLocation: AirportLocation) {
        airports.add(0, airportLocation)
        notifyDataSetChanged()
    }

}
