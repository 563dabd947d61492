/*
 * Shows fare cards in a RecyclerView, where each card is one FlightDetails reached through
 * positionList, with a nested ServicesAdapter listing that fare's benefits. Each card's benefits
 * come from parsing the fare's brandedFareType JSON and looking up each BrandedFare key in it. The
 * shared selectedPosition field decides which card is checked. Taps on a card, its radio button or
 * its benefits list move that position and rebind the old and new cards. Binding the selected card
 * is what reports it to the listener, so selection and notification happen during rebinding rather
 * than directly in the click handlers.
 */
package com.zalritro.flights.adapters

import android.annotation.SuppressLint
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
import com.zalritro.flights.interfaces.onPackageSelectedBrandedFareListener
import com.zalritro.utilities.utils.TextFormatter
import com.zalritro.wearappcommon.domain.AllFare
import com.zalritro.wearappcommon.domain.FlightDetails

/**
 * Adapter positions index positionList, and each of its values is an index into flightDetailsList,
 * so the two lists must stay consistent. brandedFares supplies the benefit keys, in the same
 * order, for every card.
 */
class BrandedFareAdapter3(
    private var flightDetailsList: List<FlightDetails>,
    var brandedFares: List<BrandedFare>,
    private var positionList: List<Int>,
    private val isDomestic: Boolean,
    private val showPrices: Boolean
) : RecyclerView.Adapter<BrandedFareAdapter3.BrandedFareViewHolder>() {

    /**
     * packageSelectedDepart is called from bind, so it fires every time the selected card is bound
     * or rebound, not only when the selection changes.
     */
    var listener: onPackageSelectedBrandedFareListener? = null
    /**
     * Compared with adapterPosition in updateServicesVisibility; 0 targets the first card, and -1
     * matches no card.
     */
    private var expandedIndex = 0
    private var expanded = false
    /**
     * Adapter position of the checked card; starts on the first card.
     */
    var selectedPosition = 0

    /**
     * Both positions are notified so the old card rebinds as unchecked and the new one as checked.
     * For example, moving from 2 to 0 rebinds items 2 and 0; choosing the current position rebinds
     * that one item twice.
     */
    private fun updateSelectedPosition(position: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

    /**
     * A true flag sets -1 so no position matches, false points back at the first card; every item
     * is then rebound.
     */
    fun resetExpansion(flag: Boolean) {
        expandedIndex = if (flag) -1 else 0
        expanded = false
        notifyDataSetChanged()
    }

    /**
     * Produces one row per entry in benefits, all looked up against the single flightDetails of
     * the card that owns this adapter.
     */
    inner class ServicesAdapter(
        private val benefits: List<BrandedFare>,
        private var flightDetails: FlightDetails,
        val fareIndex: Int
    ) : RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder>() {

        inner class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val benefitText: TextView = itemView.findViewById(R.id.tv_service_benefits)
            private val benefitIcon: ImageView = itemView.findViewById(R.id.iv_benefits)

            @SuppressLint("Range")
            fun bind() {
                // This row's adapter position picks which benefit key to look up.
                val serviceBenefit = benefits[adapterPosition]
                bindBenefit(flightDetails, serviceBenefit.key)
            }

            /**
             * The JSON is parsed again for every row, and types are matched to the key ignoring
             * case. A found value has each "|" turned into a line break, so "a|b" shows as two
             * lines. A key with no match shows the icon from iconForValue's fallback instead of
             * text.
             */
            private fun bindBenefit(details: FlightDetails, key: String) {
                val benefitsJson = details.brandedFareType
                val gson = Gson()
                val brandedFareList =
                    gson.fromJson<List<BrandedFare>>(benefitsJson, object :
                        TypeToken<List<BrandedFare>>() {}.type)
                val index = brandedFareList.indexOfFirst { it.type.equals(key, ignoreCase = true) }

                if (index != -1) {
                    benefitText.text = brandedFareList[index].value.toString().replace("|", "\n")
                    benefitText.visible()
                    benefitIcon.gone()
                } else {
                    benefitIcon.visible()
                    benefitText.gone()
                    benefitIcon.setImageResource(iconForValue(""))
                }
            }

            /**
             * Codes other than the three listed map to the dash drawable.
             */
            private fun iconForValue(value: String): Int {
                return when {
                    value.equals("1", true) -> R.drawable.ic_branded_tick
                    value.equals("-1", true) -> R.drawable.ic_branded_rupee
                    value.equals("3", true) -> R.drawable.ic_seat_vacant
                    else -> R.drawable.ic_branded_dash
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesAdapter.ServiceViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.domestic_item_services, parent, false)
            return ServiceViewHolder(itemView)
        }

        /**
         * Row count follows benefits, so every card shows the same number of rows however many
         * entries its own JSON holds.
         */
        override fun getItemCount(): Int = benefits.size

        override fun onBindViewHolder(holder: ServicesAdapter.ServiceViewHolder, position: Int) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandedFareAdapter3.BrandedFareViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.domestic_item_branded_fare, parent, false)
        return BrandedFareViewHolder(itemView)
    }

    /**
     * Card count is the length of positionList, which can be shorter than flightDetailsList.
     */
    override fun getItemCount(): Int = positionList.size

    override fun onBindViewHolder(holder: BrandedFareViewHolder, position: Int) {
        holder.bind()
    }

    inner class BrandedFareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.tv_branded_name)
        private val headerLayout: RelativeLayout = itemView.findViewById(R.id.rl_header)
        private val servicesList: RecyclerView = itemView.findViewById(R.id.rv_service_benefits)
        val cardLayout: LinearLayout = itemView.findViewById(R.id.main_card)

        val priceRadio: RadioButton = itemView.findViewById(R.id.rb_price)
        val bestValueContainer: View = itemView.findViewById(R.id.best_value_container)
        val bestValueView: TextView = itemView.findViewById(R.id.best_value)

        /**
         * Shows the benefits list only on the card whose position equals expandedIndex.
         */
        private fun updateServicesVisibility() {
            if (expandedIndex == adapterPosition) {
                showServices()
            } else {
                hideServices()
            }
        }

        /**
         * The width is forced to 480 pixels on every bind.
         */
        fun bind() {
            val layoutParams = cardLayout.layoutParams
            layoutParams.width = 480
            cardLayout.layoutParams = layoutParams
            // The position is resolved twice: with positionList [4, 1], position 0 shows
            // flightDetailsList[4].
            val flightDetails = flightDetailsList[positionList[adapterPosition]]

            titleView.text = flightDetails.getFareId()
            // A fresh ServicesAdapter is built on each bind, so recycled cards never keep another
            // fare's benefit rows.
            servicesList.adapter = ServicesAdapter(brandedFares, flightDetails, bindingAdapterPosition)

            // Exact, case-sensitive match on fareId.
            if (flightDetails.fareId == "Best Value") {
                bestValueContainer.visibility = View.VISIBLE
                bestValueView.visibility = View.VISIBLE
            } else {
                bestValueContainer.visibility = View.GONE
                bestValueView.visibility = View.GONE
            }

            itemView.setOnClickListener {
                updateSelectedPosition(bindingAdapterPosition)
            }

            // Checked state, accessibility text and background all follow selectedPosition; the
            // selected branch also reports the fare to the listener.
            if (bindingAdapterPosition == selectedPosition) {
                priceRadio.isChecked = true
                itemView.contentDescription = "selected ${flightDetails.fareId}"
                cardLayout.setBackgroundResource(R.drawable.int_branded_fare_item_bg)
                listener?.packageSelectedDepart(flightDetails)
            } else {
                itemView.contentDescription = "select ${flightDetails.fareId}"
                priceRadio.isChecked = false
                cardLayout.setBackgroundResource(R.drawable.fare_popup_unselected)
            }

            // Repeats updateSelectedPosition's steps but takes adapterPosition.
            priceRadio.setOnClickListener {
                val previousSelectedPosition = selectedPosition
                selectedPosition = adapterPosition
                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(selectedPosition)
            }

            // When the finger lifts inside the benefits list, the card is selected before
            // performClick. Returning false leaves the event to the nested RecyclerView, so
            // scrolling there still works.
            servicesList.setOnTouchListener { view, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    val previousSelectedPosition = selectedPosition
                    selectedPosition = adapterPosition
                    notifyItemChanged(previousSelectedPosition)
                    notifyItemChanged(selectedPosition)
                    view.performClick()
                }
                false
            }

            // sortIndex chooses which AllFare supplies the per-adult total shown as the radio
            // label.
            if (flightDetails.allFares != null) {
                val indice = flightDetails.sortIndex
                val allFare: AllFare = flightDetails.allFares!![indice]
                priceRadio.text = TextFormatter.formatPriceValue(allFare.totalFarePerAdult, itemView.context)
            }
        }

        /**
         * Keeps only the first three cards, which requires positionList to hold at least three
         * entries or subList throws; all items are then rebound.
         */
        fun showLimitedFares() {
            positionList = positionList.subList(0, 3)
            notifyDataSetChanged()
        }

        private fun hideServices() {
            servicesList.gone()
        }

        private fun showServices() {
            servicesList.visible()
        }
    }
}
