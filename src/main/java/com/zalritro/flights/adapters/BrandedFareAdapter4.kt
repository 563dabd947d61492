/*
 * Shows a list of fare cards with exactly one card selected at a time, and each card holds a
 * nested list of service benefits for its fare. Each card's data comes from flightDetailsList
 * through the index stored in positionList, so the row count follows positionList. Selection lives
 * in selectedPosition. A tap on the card, its radio button or its benefit list moves the selection
 * and redraws the old and new rows, and binding the selected row passes its FlightDetails to
 * listener. The nested ServiceAdapter lists one row per brandedFareList entry and looks up each
 * key in the flight's JSON list of branded fare types.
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
import com.zalritro.wearappcommon.domain.FlightDetails

/**
 * positionList holds indices into flightDetailsList, one per card, and brandedFareList gives the
 * service keys that are listed inside every card.
 */
class BrandedFareAdapter4(
    private var flightDetailsList: List<FlightDetails>,
    var brandedFareList: List<BrandedFare>,
    private var positionList: List<Int>,
    private val isCompact: Boolean,
    private val isSelectable: Boolean
) : RecyclerView.Adapter<BrandedFareAdapter4.BrandedFareViewHolder>() {
    /**
     * Receives packageSelectedReturn with the selected card's FlightDetails each time that card is
     * bound; while null, nobody is told.
     */
    var listener: onPackageSelectedBrandedFareListener? = null
    private var servicesExpanded: Boolean = false;
    /**
     * resetExpansion sets this to -1 when expansion is enabled and to 0 otherwise; it is compared
     * with a holder's adapter position to decide whether that card's benefit list is shown.
     */
    private var expandedPosition: Int = 0

    /**
     * Adapter position of the one checked card; it starts at 0, so the first card is selected and
     * reported on its first bind.
     */
    var selectedPosition = 0

    inner class BrandedFareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.tv_branded_name)
        private val servicesList: RecyclerView = itemView.findViewById(R.id.rv_service_benefits)
        val cardLayout: LinearLayout = itemView.findViewById(R.id.main_card)
        val priceRadio: RadioButton = itemView.findViewById(R.id.rb_price)
        private val headerLayout: RelativeLayout = itemView.findViewById(R.id.rl_header)
        val bestValueContainer:View=itemView.findViewById(R.id.best_value_container)
        val bestValueView:TextView=itemView.findViewById(R.id.best_value)

        fun bind() {
            // Fixed card width in pixels
            val params = cardLayout.layoutParams
            params.width = 480
            cardLayout.layoutParams = params

            // The card at position p shows flightDetailsList[positionList[p]], so positionList [4,
            // 1] puts the fifth flight first and the second flight next.
            var flightDetails = flightDetailsList[positionList[adapterPosition]]


            nameView.text = flightDetails.fareId

            // A new nested adapter is built on every bind, so a recycled card never keeps another
            // card's benefit rows.
            servicesList.adapter =
                ServiceAdapter(brandedFareList, flightDetails, bindingAdapterPosition)

                // The badge appears only when fareId is exactly "Best Value", with case and
                // spacing matching.
                if (flightDetails.fareId == "Best Value") {
                    bestValueContainer.visibility = View.VISIBLE
                    bestValueView.visibility = View.VISIBLE
                } else {

                    bestValueContainer.visibility = View.GONE
                    bestValueView.visibility = View.GONE
                }


            // Card taps go through updateSelection, which redraws only the previously selected row
            // and the newly selected one.
            itemView.setOnClickListener {
                updateSelection(bindingAdapterPosition)
            }
            // The selected branch reports the flight to listener, so every rebind of the selected
            // card, for example after notifyItemChanged or after scrolling back to it, reports it
            // again.
            if (bindingAdapterPosition == selectedPosition) {

                priceRadio.isChecked = true
                itemView.setContentDescription("selected " + flightDetails.fareId)
                cardLayout.setBackgroundResource(R.drawable.int_branded_fare_item_bg)
                listener?.packageSelectedReturn(flightDetails)

            } else {
                itemView.setContentDescription("select " + flightDetails.fareId)
                priceRadio.isChecked = false
                cardLayout.setBackgroundResource(R.drawable.fare_popup_unselected)

            }
            // Radio taps repeat the selection move inline instead of calling updateSelection;
            // tapping the card that is already selected notifies the same row twice.
            priceRadio.setOnClickListener { v: View ->
                val previousSelected = selectedPosition
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(previousSelected)
                notifyItemChanged(selectedPosition) // Color will update here

            }
            // When the finger lifts inside the benefit list, the card is selected as well, and
            // returning false lets the nested list go on handling the touch for scrolling.
            servicesList.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    val previousSelected = selectedPosition
                    selectedPosition = bindingAdapterPosition
                    notifyItemChanged(previousSelected)
                    notifyItemChanged(selectedPosition) // Color will update here
                    v.performClick()
                }
                false // Allow normal scrolling to continue
            }
            // The price is the per-adult total of the fare at sortIndex within allFares; when
            // allFares is null, the radio keeps whatever text a recycled view already had.
            flightDetails.allFares?.let {


                priceRadio.text =
                    TextFormatter.formatPriceValue(
                        flightDetails.allFares!![flightDetails.sortIndex].totalFarePerAdult,
                        itemView.context
                    )

            }
        }

        /**
         * Keeps only the first three entries of positionList, so at most three cards remain, and
         * every row is rebound; subList throws when there are fewer than three entries, and the
         * new list is a view over the old one.
         */
        fun refreshServices() {
            positionList = positionList.subList(0, 3)
            this@BrandedFareAdapter4.notifyDataSetChanged()
        }

        /**
         * Shows the benefit list only on the card whose position equals expandedPosition, so a
         * value of -1 hides it on every card.
         */
        private fun updateServicesVisibility() {
            if (expandedPosition == adapterPosition) {
                showServices()
            } else
                hideServices()


        }

        private fun hideServices() {
            servicesList.gone()
        }

        private fun showServices() {
            servicesList.visible()
        }
    }


    /**
     * Notifying both positions makes the old card lose its checked state and background while the
     * new card gains them; when both positions are equal, one row is rebound twice.
     */
    private fun updateSelection(position: Int) {
        val previousSelected = selectedPosition
        selectedPosition = position


        notifyItemChanged(previousSelected)
        notifyItemChanged(selectedPosition)


    }

    /**
     * Clears the expansion state and rebinds every row; enable=true sets expandedPosition to -1,
     * which matches no card.
     */
    fun resetExpansion(enable: Boolean) {
        expandedPosition = if (enable) -1 else 0
        servicesExpanded = false
        this@BrandedFareAdapter4.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandedFareViewHolder {
        val root =
            LayoutInflater.from(parent.context).inflate(R.layout.domestic_item_branded_fare, parent, false)
        return BrandedFareViewHolder(root)
    }


    override fun getItemCount(): Int {
        return positionList.size
    }

    override fun onBindViewHolder(holder: BrandedFareViewHolder, position: Int) {
        holder.bind()
    }


    /**
     * Lists one benefit row per brandedFareList entry for a single flight; parentPosition records
     * the position of the card that owns it.
     */
    inner class ServiceAdapter(
        private val brandedFareList: List<BrandedFare>,
        private var flightDetails: FlightDetails,
        val parentPosition: Int
    ) : RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {
        inner class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val benefitText: TextView = itemView.findViewById(R.id.tv_service_benefits)
            private val benefitIcon: ImageView = itemView.findViewById(R.id.iv_benefits)


            @SuppressLint("Range")
            fun bind() {

                // The row's key comes from the outer brandedFareList at this row's position, while
                // the value shown comes from the flight's own data.
                val brandedFare: BrandedFare =
                    brandedFareList[adapterPosition]
                bindBenefit(flightDetails, brandedFare.key)

            }

            /**
             * Parses flightDetails.brandedFareType as JSON into a list of BrandedFare on every row
             * bind, then finds the first entry whose type equals serviceType, ignoring case. A
             * match shows its value as text with each | turned into a line break, so "A|B" becomes
             * two lines; no match shows an icon instead.
             */
            private fun bindBenefit(flightDetails: FlightDetails, serviceType: String) {
                val brandedFareList = flightDetails.brandedFareType
                val gson = Gson()
                val listType = object : TypeToken<List<BrandedFare?>?>() {}.type
                val fareList: List<BrandedFare> = gson.fromJson(brandedFareList, listType)

                val index =
                    fareList.indexOfFirst { it.type.equals(serviceType, ignoreCase = true) }

                if (index != -1) {
                    // Found the matching key
                    val fare = fareList[index]
                    benefitText.text = fare.value.toString().replace("|", "\n")
                    benefitText.visible()
                    benefitIcon.gone()
                } else {
                    // Handle the case where the key is not found

                    benefitIcon.visible()
                    benefitText.gone()


                    // getStatusIcon("") matches none of its cases, so a missing key always shows
                    // the dash icon.
                    benefitIcon.setImageResource(getStatusIcon(""))
                }

            }

            /**
             * Maps a status string to a drawable by case-insensitive equality; null or any value
             * other than the three listed falls through to the dash icon.
             */
            private fun getStatusIcon(status: String?): Int {
                return when {
                    status.equals("1", ignoreCase = true) -> R.drawable.ic_branded_tick
                    status.equals("-1", ignoreCase = true) -> R.drawable.ic_branded_rupee
                    status.equals("3", ignoreCase = true) -> R.drawable.ic_seat_vacant
                    else -> R.drawable.ic_branded_dash
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.domestic_item_services, parent, false)
            return ServiceViewHolder(root)
        }

        override fun getItemCount(): Int {
            return brandedFareList.size
        }

        override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
            holder.bind()
        }
    }
}
