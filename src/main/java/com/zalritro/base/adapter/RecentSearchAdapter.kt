/*
 * Shows flight and hotel recent searches in one RecyclerView, choosing a holder from each item's
 * concrete type. getItemViewType maps each item to a view-type constant, onCreateViewHolder
 * inflates the same row layout for both kinds and wraps it in the matching holder, and
 * onBindViewHolder fills that holder. It then sets an accessibility label giving the traveller
 * count, places, dates and "button N of M". Tapping a flight row calls the flight lambda, and
 * tapping a hotel row calls the OnRecentHotelClickListner.
 */
package com.zalritro.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.appcommons.domains.database.FlightRecentSearch
import com.zalritro.appcommons.domains.database.HotelRecentSearch
import com.zalritro.appcommons.interfaces.RecentSearchItem
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.base.R
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner

class RecentSearchAdapter(
    private val items: List<RecentSearchItem>,
    private val hotelClickListener: (HotelRecentSearch) -> Unit,
    private val flightClickListener: (FlightRecentSearch) -> Unit,
    private val onRecentHotelClickListner: OnRecentHotelClickListner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These constants must match between getItemViewType and onCreateViewHolder, or a view type
     * has no holder and an exception is thrown.
     */
    companion object {
        private const val VIEW_TYPE_FLIGHT = 0
        private const val VIEW_TYPE_HOTEL = 1
    }

    /**
     * Any RecentSearchItem that is neither a flight nor a hotel search throws, so only these two
     * kinds may appear in items.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is FlightRecentSearch -> VIEW_TYPE_FLIGHT
            is HotelRecentSearch -> VIEW_TYPE_HOTEL
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // One-based position for the spoken label, so position 0 in a list of 3 reads "button 1 of
        // 3".
        val item = position + 1
        when (holder) {
            is FlightViewHolder -> holder.bind(items[position] as FlightRecentSearch, flightClickListener)
            is HotelViewHolder -> holder.bind(
                items[position] as HotelRecentSearch,
                hotelClickListener,
                onRecentHotelClickListner
            )
        }
        // The else branch casts to HotelRecentSearch, which holds because getItemViewType only
        // lets flight and hotel items reach binding.
        if (holder is FlightViewHolder) {
            var totalPerson = 0

            val flightRecentSearch = items[position] as FlightRecentSearch
            // Infants are counted here, so 2 adults, 1 child and 1 infant are announced as 4
            // travellers.
            totalPerson = flightRecentSearch.noAdults
            totalPerson += flightRecentSearch.noChildren
            totalPerson += flightRecentSearch.noInfants
            holder.itemView.contentDescription = "Flight For " + totalPerson.toString() + " Travellers " +
                    flightRecentSearch.originCityName + " to " + flightRecentSearch.destinationCityName + " " + CommonUtils.convertDateTimeStringFormatToDate(
                flightRecentSearch.departDate
            ) + " button $item of ${itemCount}"
        } else {
            var totalPerson = 0

            val hotelRecentSearch = items[position] as HotelRecentSearch
            // Adults and children are summed over all rooms, so rooms of 2+1 and 1+0 are announced
            // as 4 travellers.
            for (i in 0 until hotelRecentSearch.guestCountList.size) {
                totalPerson += hotelRecentSearch.guestCountList[i].adultCount+hotelRecentSearch.guestCountList[i].childCount
            }
            holder.itemView.contentDescription = "Hotel For " + totalPerson.toString() + " Travellers " +
                    hotelRecentSearch.destinationDisplayName + " " + CommonUtils.convertDateTimeStringFormatToDate(hotelRecentSearch.checkinDate) + " - " + CommonUtils.convertDateTimeStringFormatToDate(
                hotelRecentSearch.checkoutDate
            ) + " button  $item of ${itemCount}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_FLIGHT -> {
                val view = inflater.inflate(R.layout.flight_recents_search_layout, parent, false)
                FlightViewHolder(view)
            }

            VIEW_TYPE_HOTEL -> {
                // Hotels reuse the flight row layout, and HotelViewHolder.bind hides the
                // flight-only views and shows the country field.
                val view = inflater.inflate(R.layout.flight_recents_search_layout, parent, false)
                HotelViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun getItemCount(): Int = items.size

    // Flight ViewHolder
    class FlightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view reference is looked up once per holder and reused every time the holder is
         * bound.
         */
        val originCityText =
            itemView.findViewById<TextView>(R.id.recent_flight_search_arrival_city_name)
        val destinationCityText =
            itemView.findViewById<TextView>(R.id.recent_flight_search_destination_city_name)
        val passengersText = itemView.findViewById<TextView>(R.id.numberOfPersons)
        val dateText = itemView.findViewById<TextView>(R.id.date)
        val arrowImage = itemView.findViewById<ImageView>(R.id.arrow_travel)
        val mainLayout = itemView.findViewById<ConstraintLayout>(R.id.cl_main)

        fun bind(
            flight: FlightRecentSearch,
            onItemClick: (FlightRecentSearch) -> Unit
        ) {
            // The safe call skips the assignment when the layout has no view with that id.
            originCityText?.text = flight.originCityName
            destinationCityText?.text = flight.destinationCityName
            val totalPersons =
                flight.noAdults + flight.noChildren + flight.noInfants
            passengersText.text = totalPersons.toString()

            // Format dates
            val departDate = CommonUtils.convertDateTimeStringFormatToDate(flight.departDate)
            // The first four characters of the formatted date are dropped, and substring throws if
            // the string is shorter than four.
            var dateRange = departDate.substring(4)

            val returnDate = CommonUtils.convertDateTimeStringFormatToDate(flight.returnDate)
            // When the return date is null or empty, the row shows the one-way arrow and only the
            // departure date; otherwise it shows "depart - return" with the round-trip arrow.
            if (returnDate != null && returnDate.isEmpty() == false) {
                val returnFormatted = returnDate.substring(4)
                dateRange += " - $returnFormatted"
                arrowImage.setImageResource(R.drawable.ic_arrow_travel)
            } else {
                arrowImage.setImageResource(R.drawable.ic_arrow_one_way)
            }

            dateText.text = dateRange

            // Click handling
            itemView.setOnClickListener {
                onItemClick(flight)
            }
        }
    }

    // Hotel ViewHolder
    class HotelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var destinationText =
            itemView.findViewById<TextView>(R.id.recent_flight_search_arrival_city_name)
        var dateText = itemView.findViewById<TextView>(R.id.date)
        var secondaryText =
            itemView.findViewById<TextView>(R.id.recent_flight_search_destination_city_name)
        var countryText = itemView.findViewById<TextView>(R.id.hotel_country_name)
        var modeText = itemView.findViewById<TextView>(R.id.mode)
        var guestCountText = itemView.findViewById<TextView>(R.id.numberOfPersons)
        var arrowImage = itemView.findViewById<ImageView>(R.id.arrow_travel)

        fun bind(
            hotel: HotelRecentSearch,
            onItemClick: (HotelRecentSearch) -> Unit,
            onRecentHotelClickListner: OnRecentHotelClickListner
        ) {
            // These views are set on every bind because the holder may come from a layout already
            // changed for another row.
            arrowImage.visibility = View.INVISIBLE
            secondaryText.visibility = View.INVISIBLE
            countryText.visibility = View.VISIBLE
            modeText.setText("Hotel")

            // The flight layout's city field shows the hotel destination
            destinationText?.text = hotel.destinationDisplayName
            countryText.text = hotel.countryName
            var totalPersons = 0
            for(i in 0 until hotel.guestCountList.size){
                totalPersons += hotel.guestCountList[i].adultCount+hotel.guestCountList[i].childCount
            }

            // Format check-in and check-out dates
            dateText?.text = CommonUtils.convertDateTimeStringFormatToDate(hotel.checkinDate) + " - " +CommonUtils.convertDateTimeStringFormatToDate(hotel.checkoutDate)
            guestCountText.text = totalPersons.toString()
            // Hotel taps go to the OnRecentHotelClickListner passed to bind, not to the
            // onItemClick lambda.
            itemView.setOnClickListener {
                onRecentHotelClickListner.onRecentHotelClick(hotel)
            }
        }
    }
}
