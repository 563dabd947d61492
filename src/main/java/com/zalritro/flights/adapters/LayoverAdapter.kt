/*
 * Shows a flight itinerary as a vertical list with one row per leg. For each leg, the row shows
 * its terminals, city codes and cities, dates, times, duration, airline and logo. Every row except
 * the last also shows the layover that follows the leg, at that leg's arrival city. The layover
 * comes from the leg's layoverTime. onBindViewHolder passes each leg and its position to the
 * holder's bind, which needs the position to tell whether the leg is the last one.
 */
package com.zalritro.flights.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.flights.R
import com.zalritro.flights.utils.FlightCommonUtils
import com.zalritro.wearappcommon.domain.LegDetails
import java.text.SimpleDateFormat
import java.util.Locale

class LayoverAdapter(
      val legs: List<LegDetails>
) : RecyclerView.Adapter<LayoverAdapter.LayoverViewHolder>() {

    /**
     * Looks up every child view once per inflated row, so rebinding a recycled row only sets text
     * and visibility.
     */
    inner class LayoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layoverLayout = itemView.findViewById<LinearLayout>(R.id.layoutLayover)
        var departTerminal = itemView.findViewById<TextView>(R.id.departTerminalTV)
        var arrivalTerminal = itemView.findViewById<TextView>(R.id.arrivalTerminalTV)
        var destCode = itemView.findViewById<TextView>(R.id.destCode)
        var arrivalCode = itemView.findViewById<TextView>(R.id.arrivalCode)
        var departureDate = itemView.findViewById<TextView>(R.id.departureDate)
        var arrivalDate = itemView.findViewById<TextView>(R.id.arrivalDate)
        var airlineLogo = itemView.findViewById<ImageView>(R.id.airline_logo_imageview)
        var flightCode = itemView.findViewById<TextView>(R.id.flight_code_textview)
        var flightNumber = itemView.findViewById<TextView>(R.id.tv_flight_number)
        var classType = itemView.findViewById<TextView>(R.id.classTypeTV)
        var departTime = itemView.findViewById<TextView>(R.id.depart_time_textview)
        var destination = itemView.findViewById<TextView>(R.id.textDestination)
        var arrivalTime = itemView.findViewById<TextView>(R.id.arrival_time_textview)
        var duration = itemView.findViewById<TextView>(R.id.tv_duration)
        var carbonEmissions = itemView.findViewById<TextView>(R.id.carbon_emissions_text_view)
        var layoverDuration = itemView.findViewById<TextView>(R.id.tvDuration)
        var layoverCity = itemView.findViewById<TextView>(R.id.layoverCity)
        private var spareLabel : TextView? =  null

        fun bind(flightDetails: LegDetails,pos:Int) {
            // The final leg has no onward connection, so its layover section is hidden. Both
            // branches must set visibility, because a recycled row may still carry the state set
            // for a different position.
            if(pos == legs.size-1){
                layoverLayout.visibility = View.GONE
            }
            else{
                layoverLayout.visibility = View.VISIBLE
            }
            departTerminal.text = flightDetails.departureTerminal
            arrivalTerminal.text = flightDetails.arrivalTerminal
            destCode.text = flightDetails.departureCityCode
            arrivalCode.text = flightDetails.arrivalCityCode
            val formattedDuration = formatDuration(flightDetails.duration)
            duration.text = formattedDuration

            // When layoverTime is null the text is set to null, which clears any layover text left
            // over from a previous binding of this row.
            var formattedLayover:String? = null
            flightDetails.layoverTime?.let {
                formattedLayover = formatDuration(it)
            }

            layoverDuration.text = formattedLayover
            // Input strings must match this pattern exactly, including a numeric zone offset such
            // as +0530. Both formatters use Locale.ENGLISH, so day and month names do not change
            // with the device language.
            val flightDateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ENGLISH)
            val formattedFlightDate = SimpleDateFormat("EEE, d MMM yy", Locale.ENGLISH)

            // parse throws ParseException on a string that does not match the pattern; the let
            // only guards a null result.
            departureDate.text = flightDateFormatter.parse(flightDetails.departureDateTime)?.let { formattedFlightDate.format(it) }
            arrivalDate.text = flightDateFormatter.parse(flightDetails.arrivalDateTime)?.let { formattedFlightDate.format(it) }
            flightCode.text = flightDetails.airlineName
            // An airlineCode of "AB" and a flightCode of "123" show as "AB-123".
            flightNumber.text =  "${flightDetails.airlineCode}-${flightDetails.flightCode}"
            classType.text = flightDetails.departureCity
            destination.text = flightDetails.arrivalCity
            // The layover happens where this leg lands, so the layover city is the leg's arrival
            // city.
            layoverCity.text = flightDetails.arrivalCity
            departTime.text = flightDetails.departureTime
            arrivalTime.text = flightDetails.arrivalTime

            // The logo is chosen by airline code and written into airlineLogo by the helper.
            FlightCommonUtils.getAirineLogoDrawable(flightDetails.airlineCode, itemView.context, airlineLogo)

        }

        /**
         * Turns an "H:M" string into zero-padded text, for example "2:5" becomes "02hr 05m". Input
         * without exactly one colon is returned unchanged. A non-numeric part makes toInt throw
         * NumberFormatException.
         */
        fun formatDuration(inputTime: String): String {
            val timeParts = inputTime.split(":")
            if (timeParts.size == 2) {
                val hours = timeParts[0].toInt()
                val minutes = timeParts[1].toInt()
                return String.format("%02dhr %02dm", hours, minutes)
            }
            return inputTime // Return original if format doesn't match expected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoverViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layover_item, parent, false)
        return LayoverViewHolder(view)
    }

    override fun getItemCount(): Int = legs.size

    override fun onBindViewHolder(holder: LayoverViewHolder, position: Int) {
        val flightDetails = legs[position]
        holder.bind(flightDetails,position)
    }
}
