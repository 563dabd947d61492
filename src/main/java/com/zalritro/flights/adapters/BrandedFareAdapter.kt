/*
 * Shows a list of fare cards and tracks which one is selected. Each card takes its FlightDetails
 * from flightDetailsList through the index stored in positionList. Each card builds a nested
 * ServicesAdapter that lists every entry of brandedFares with an icon, plus either the matching
 * text parsed from that card's brandedFareType JSON or a fallback icon. The selection is kept in
 * selectedPosition on the outer adapter. A click on a card, a click on its radio button, or a
 * touch release on its services list sets it and redraws the old and new cards. Binding the
 * selected card reports its FlightDetails to listener.
 */
package com.zalritro.flights.adapters

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalritro.appcommons.utils.gone
import com.zalritro.appcommons.utils.visible
import com.zalritro.flights.R
import com.zalritro.flights.domains.BrandedFare
import com.zalritro.flights.interfaces.onPackageSelectedListener
import com.zalritro.utilities.utils.TextFormatter
import com.zalritro.wearappcommon.domain.AllFare
import com.zalritro.wearappcommon.domain.FlightDetails

class BrandedFareAdapter(
    private val flightDetailsList: List<FlightDetails>,
    var brandedFares: List<BrandedFare>,
    private var positionList: List<Int>,
    private val compactWidth: Boolean
) : RecyclerView.Adapter<BrandedFareAdapter.FlightCardHolder>() {

    /**
     * Position whose services list and book button toggleDetails shows; resetExpansion sets it to
     * -1, which matches no card, when isExpanded is true, and to 0 otherwise.
     */
    private var expandedPosition = 0
    private var pendingSelection = false

    /**
     * Starts at 0, so the first card is drawn as selected and reported to listener as soon as it
     * is first bound.
     */
    var selectedPosition = 0
    var listener: onPackageSelectedListener? = null

    /**
     * Both the old and new positions are redrawn: the old card loses its checked radio and
     * selected background, and the new one gains them. Picking the already selected card redraws
     * that one card twice.
     */
    private fun selectPosition(position: Int) {
        val prev = selectedPosition
        selectedPosition = position
        notifyItemChanged(prev)
        notifyItemChanged(selectedPosition)
    }

    /**
     * notifyDataSetChanged rebinds every card, so the selected card reports to listener again.
     */
    fun resetExpansion(isExpanded: Boolean) {
        expandedPosition = if (isExpanded) -1 else 0
        pendingSelection = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightCardHolder {
        return FlightCardHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_branded_services,
                parent,
                false
            )
        )
    }

    /**
     * The count comes from positionList, not flightDetailsList, so only the indexed subset of
     * flights is shown.
     */
    override fun getItemCount(): Int = positionList.size

    override fun onBindViewHolder(holder: FlightCardHolder, position: Int) {
        holder.bind()
    }

    inner class FlightCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val brandName: TextView = itemView.findViewById(R.id.textViewBrandName)
        private val amountText: TextView = itemView.findViewById(R.id.textViewBrandAmount)
        private val headerLayout: RelativeLayout = itemView.findViewById(R.id.rlHeader)
        private val bookNowButton: TextView = itemView.findViewById(R.id.btnBookNow)
        private val servicesList: RecyclerView = itemView.findViewById(R.id.recyclerViewServices)
        val cardLayout: LinearLayout = itemView.findViewById(R.id.main_card)
        val priceRadio: RadioButton = itemView.findViewById(R.id.rb_price)
        val bestValueContainer: View = itemView.findViewById(R.id.best_value_container)
        val bestValueText: TextView = itemView.findViewById(R.id.best_value)

        private fun showDetails() {
            bookNowButton.visible()
            servicesList.visible()
        }

        private fun hideDetails() {
            servicesList.gone()
            bookNowButton.gone()
        }

        private fun toggleDetails() {
            if (expandedPosition == adapterPosition) showDetails() else hideDetails()
        }

        fun bind() {
            // Full display width in raw pixels, taken from system resources rather than from the
            // parent view.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels

            // With compactWidth every card is 500 pixels wide. Otherwise one to three cards each
            // get the screen width divided by 2.3 (a 1080 px screen gives 469 px), and four or
            // more each take the full screen width.
            if (compactWidth) {
                cardLayout.layoutParams = cardLayout.layoutParams.apply { width = 500 }
            } else {
                when (positionList.size) {
                    1 -> cardLayout.layoutParams = cardLayout.layoutParams.apply {
                        width = (screenWidth / 2.3).toInt()
                    }
                    2 -> cardLayout.layoutParams = cardLayout.layoutParams.apply {
                        width = (screenWidth / 2.3).toInt()
                    }
                    3 -> cardLayout.layoutParams = cardLayout.layoutParams.apply {
                        width = (screenWidth / 2.3).toInt()
                    }
                    else -> cardLayout.layoutParams = cardLayout.layoutParams.apply {
                        width = screenWidth
                    }
                }
            }

            // positionList maps the row to an index in flightDetailsList; for example,
            // positionList [4, 1] makes row 0 show flightDetailsList[4].
            val data = flightDetailsList[positionList[adapterPosition]]
            brandName.text = data.fareId
            // A new nested adapter is made on every bind, carrying this card's FlightDetails and
            // its position.
            servicesList.adapter = ServicesAdapter(brandedFares, data, bindingAdapterPosition)

            // Exact, case-sensitive match on fareId; any other id hides both badge views.
            if (data.fareId == "Best Value") {
                bestValueContainer.visibility = View.VISIBLE
                bestValueText.visibility = View.VISIBLE
            } else {
                bestValueContainer.visibility = View.GONE
                bestValueText.visibility = View.GONE
            }

            itemView.setOnClickListener { onItemClick(this, it) }

            // Binding the selected card is what calls packageSelected, so the listener also fires
            // on every rebind of that card, not only when the user picks it.
            if (bindingAdapterPosition == selectedPosition) {
                priceRadio.isChecked = true
                itemView.contentDescription = "selected ${data.fareId}"
                cardLayout.setBackgroundResource(R.drawable.fare_popup_item_bg)
                listener?.packageSelected(data)
            } else {
                itemView.contentDescription = "select ${data.fareId}"
                priceRadio.isChecked = false
                cardLayout.setBackgroundResource(R.drawable.fare_popup_unselected)
            }

            priceRadio.setOnClickListener { onPriceClicked(this, it) }
            // Only ACTION_UP changes the selection. Returning false leaves the touch unconsumed,
            // so the nested list still receives the touch and scrolls. performClick is called on
            // the list view itself.
            servicesList.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val prev = selectedPosition
                    selectedPosition = adapterPosition
                    notifyItemChanged(prev)
                    notifyItemChanged(selectedPosition)
                    v.performClick()
                }
                false
            }

            // The price is totalFarePerAdult of the AllFare at sortIndex; when allFares is null,
            // the radio's text is left unchanged.
            if (data.allFares != null) {
                priceRadio.text = TextFormatter.formatPriceValue(
                    (data.allFares!![data.sortIndex] as AllFare).totalFarePerAdult,
                    itemView.context
                )
            }

            headerLayout.setOnClickListener { onHeaderClick(it) }
        }

        private fun onHeaderClick(view: View) {
        }

        private fun onItemClick(holder: FlightCardHolder, view: View) {
            selectPosition(holder.bindingAdapterPosition)
        }

        /**
         * Same redraw steps as selectPosition, but it reads adapterPosition instead of
         * bindingAdapterPosition.
         */
        private fun onPriceClicked(holder: FlightCardHolder, view: View) {
            val prev = selectedPosition
            selectedPosition = holder.adapterPosition
            notifyItemChanged(prev)
            notifyItemChanged(selectedPosition)
        }

        fun showTopThree() {
            // Keeps the first three indexes of positionList and redraws every card.
            positionList = positionList.subList(0, 3)
            notifyDataSetChanged()
        }
    }

    /**
     * One row per BrandedFare in fares. flightDetails supplies this card's per-service values, and
     * parentPosition records which card the list belongs to.
     */
    inner class ServicesAdapter(
        private val fares: List<BrandedFare>,
        private var flightDetails: FlightDetails,
        val parentPosition: Int
    ) : RecyclerView.Adapter<ServicesAdapter.ServiceHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceHolder {
            return ServiceHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_services, parent, false)
            )
        }

        override fun getItemCount(): Int = fares.size

        override fun onBindViewHolder(holder: ServiceHolder, position: Int) {
            holder.bind()
        }

        inner class ServiceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val label: TextView = itemView.findViewById(R.id.text)
            private val baggageText: TextView = itemView.findViewById(R.id.textViewBaggage1)
            private val icon: ImageView = itemView.findViewById(R.id.ic_flight_asset)
            private val baggageIcon: ImageView = itemView.findViewById(R.id.imageViewBaggage1)
            private val root: LinearLayout = itemView.findViewById(R.id.llRoot)

            @SuppressLint("Range")
            fun bind() {
                // The icon is chosen by the entry's value label, matched exactly; any other label
                // gets the dot icon.
                val item = fares[adapterPosition]
                when (item.value) {
                    "Meal" -> icon.setImageResource(R.drawable.ic_meals_icon)
                    "Checked Bag" -> icon.setImageResource(R.drawable.ic_baggage)
                    "Hand Bag" -> icon.setImageResource(R.drawable.ic_cabin)
                    "Seat Selection" -> icon.setImageResource(R.drawable.ic_seat_icon)
                    "Date Change" -> icon.setImageResource(R.drawable.ic_calendar)
                    "Cancellation" -> icon.setImageResource(R.drawable.ic_cancelation_fee)
                    else -> icon.setImageResource(R.drawable.ic_dot_24dp)
                }

                label.text = item.value
                bindBaggage(flightDetails, item.key)
            }

            /**
             * brandedFareType is parsed with Gson as a JSON array of BrandedFare on every row
             * bind. The row's key is compared case-insensitively with each entry's type. The first
             * match's value is shown with each "|" turned into a line break, so "15 Kg|Per adult"
             * shows on two lines. With no match, the icon is shown instead of text.
             */
            private fun bindBaggage(details: FlightDetails, type: String) {
                val gson = Gson()
                val baggageList: List<BrandedFare> = gson.fromJson(
                    details.brandedFareType,
                    object : TypeToken<List<BrandedFare>>() {}.type
                )

                val index = baggageList.indexOfFirst { it.type.equals(type, true) }

                if (index != -1) {
                    baggageText.text = baggageList[index].value.toString().replace("|", "\n")
                    baggageText.visible()
                    baggageIcon.gone()
                } else {
                    baggageIcon.visible()
                    baggageText.gone()
                    // An empty string matches none of the cases in iconForValue, so this always
                    // gives ic_branded_dash.
                    baggageIcon.setImageResource(iconForValue(""))
                }
            }

            /**
             * Maps "1", "-1" and "3" to their icons and every other value to the dash icon.
             */
            private fun iconForValue(value: String): Int {
                return when {
                    value.equals("1", ignoreCase = true) -> R.drawable.ic_branded_tick
                    value.equals("-1", ignoreCase = true) -> R.drawable.ic_branded_rupee
                    value.equals("3", ignoreCase = true) -> R.drawable.ic_seat_vacant
                    else -> R.drawable.ic_branded_dash
                }
            }
        }
    }
}
