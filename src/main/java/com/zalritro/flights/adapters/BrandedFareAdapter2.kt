/*
 * Shows each fare brand as a card in a RecyclerView with its price, a radio button and a nested
 * list of benefit straplines, and marks one card at a time as selected. selectedPosition is the
 * shared state: a tap on the card, its radio button or its benefit list calls updateSelection,
 * which rebinds the old and the new card, and bindItem then draws the checked or unchecked look
 * from it. Binding the selected card also reports its price, rph, type and total fare to
 * packageListener, so the listener hears the choice on every rebind of that card, including the
 * first.
 */
package com.zalritro.flights.adapters

import android.annotation.SuppressLint
import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalritro.appcommons.utils.gone
import com.zalritro.appcommons.utils.visible
import com.zalritro.flights.R
import com.zalritro.flights.domains.BrandedFare
import com.zalritro.flights.domains.international.Brand
import com.zalritro.flights.domains.international.BrandBenefitDetail
import com.zalritro.flights.interfaces.onPackageSelectedListenerForIntBrandedFare
import com.zalritro.utilities.utils.TextFormatter
import com.zalritro.wearappcommon.domain.FlightDetails

class BrandedFareAdapter2(var brandedFareList: List<Brand>) : RecyclerView.Adapter<BrandedFareAdapter2.BrandedFareViewHolder2>() {

    /**
     * Index of the selected card; starting at 0 means the first brand is drawn as selected and
     * reported to packageListener as soon as it is bound.
     */
    var selectedPosition: Int = 0
    /**
     * Must be set before the cards are bound to receive the selection; while it is null, selection
     * changes are only drawn.
     */
    var packageListener: onPackageSelectedListenerForIntBrandedFare? = null

    inner class BrandedFareViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val brandNameTextView: TextView = itemView.findViewById(R.id.tv_branded_name)
        private val rlHeader: RelativeLayout =itemView.findViewById(R.id.rl_header)
        private val serviceBenefits : RecyclerView = itemView.findViewById(R.id.rv_service_benefits)
        private val mainCard : LinearLayout = itemView.findViewById(R.id.main_card)
        private val rbPrice : RadioButton = itemView.findViewById(R.id.rb_price)
        private val bestValue1 : View = itemView.findViewById(R.id.best_value_container)
        private val bestValue2 : TextView  = itemView.findViewById(R.id.best_value)
        private val ftfPrice : TextView = itemView.findViewById(R.id.tv_final_total_fare)
        /**
         * Read when the holder is built, before bindItem changes any size, so it keeps the
         * layout's text size for restoring a recycled card.
         */
        private val rbPriceDefaultSize: Float = rbPrice.textSize

        fun bindItem(holder: BrandedFareViewHolder2) {
            // Each card gets a fixed width of 480, which layout params take as pixels.
            val layoutParams = mainCard.layoutParams
            layoutParams.width = 480
            mainCard.layoutParams = layoutParams

            val item = brandedFareList[adapterPosition]
            brandNameTextView.text = item.name
            val tf = item.totalFare
            val ftf =item.ftf

            // A lower fare is shown only when ftf is nonzero and below totalFare: ftf 4500 with
            // totalFare 5000 puts 4500 on the radio button and 5000 struck through beside it,
            // while ftf 0 or 5200 shows 5000 alone and hides the second text.
            if (ftf<tf && item.ftf!=0){
                rbPrice.text= TextFormatter.formatPriceValue(item.ftf.toFloat(),itemView.context)
                ftfPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.strike_out_price_color))
                // The strike-through flag is added to the radio button's paint flags, not to
                // ftfPrice's own.
                ftfPrice.paintFlags =   rbPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                ftfPrice.text=  TextFormatter.formatPriceValue(item.totalFare.toFloat(),itemView.context)
                ftfPrice.visibility=View.VISIBLE
                    }
            else{
                rbPrice.text= TextFormatter.formatPriceValue(item.totalFare.toFloat(),itemView.context)
                ftfPrice.visibility=View.GONE
            }
            // A new benefits adapter is set on every bind, so a recycled card always lists the
            // benefits of the brand it now shows.
            serviceBenefits.adapter = BenefitsAdapter(brandedFareList[adapterPosition].brandBenefits, bindingAdapterPosition)
            if (item.name == "ECONOMYBASIC") {
                bestValue1.visibility = View.GONE
                bestValue2.visibility = View.GONE
            } else {
                bestValue1.visibility = View.GONE
                bestValue2.visibility = View.GONE
            }
            itemView.setOnClickListener {
                updateSelection(bindingAdapterPosition)
            }
            // This is the inverse of the test above: the radio text is resized when there is no
            // lower fare, otherwise the struck-through price is resized and the radio text goes
            // back to its layout size.
            if (!(ftf<tf && item.ftf!=0)){
                val updatedSize = holder.itemView.context.resources.getDimension(R.dimen.dimen_16sp)
                rbPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, updatedSize)
            }else{
                val updatedSize = holder.itemView.context.resources.getDimension(R.dimen.brandedfaretextsize)
                ftfPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, updatedSize)
                rbPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, rbPriceDefaultSize)
            }
            // Only the card at selectedPosition is checked, described as selected and given the
            // highlighted background; every other card is reset to the unchecked look, which
            // matters because holders are recycled.
            if (bindingAdapterPosition == selectedPosition) {
                rbPrice.isChecked = true
                itemView.contentDescription= "selected ${item.name}"
               mainCard.setBackgroundResource(R.drawable.int_branded_fare_item_bg)
                val price :String
                if (ftf<tf && item.ftf!=0){
                      price = rbPrice.text.toString()
                }else{
                      price = rbPrice.text.toString()
                }
                // The shown price is turned back into a number by removing the currency sign in
                // the pattern and all commas, so a shown text of 4,500 becomes 4500; any other
                // character left in the formatted text makes toFloat throw.
                val regex = Regex("[\u20b9,]")
                val cleanedPrice = price.replace(regex, "")
                val price1 = cleanedPrice.toFloat()
                val totalfarecleaned = brandedFareList[bindingAdapterPosition].totalFare
                // totalFare goes through the same cleaning from its plain number text, so the
                // listener gets the shown price first and the full total fare last.
                val price2=totalfarecleaned.toString()
                val cleanedString = price2.replace(regex, "")
                val totalfarenumber = cleanedString.toFloat()
                packageListener?.packageSelected(price1,item.rph,item.type,totalfarenumber)
            } else {
                itemView.contentDescription = "select ${item.name}"
                rbPrice.isChecked = false
                mainCard.setBackgroundResource(R.drawable.fare_popup_unselected)
            }
            rbPrice.setOnClickListener {
                updateSelection(adapterPosition)
            }

            // Returning false leaves the event to the nested list so it can still scroll; only the
            // finger lifting selects this card.
            serviceBenefits.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    updateSelection(adapterPosition)
                    view.performClick()
                }
                false
            }
        }
    }


    /**
     * Notifying both the old and the new index rebinds the two cards, which redraws them and
     * reports the new choice; tapping the card that is already selected rebinds it and reports it
     * again.
     */
    private fun updateSelection(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    /**
     * Lists one brand's benefits; each row shows the strapline of its entry as text and hides the
     * icon.
     */
    inner class BenefitsAdapter(private val brandedFareList: List<BrandBenefitDetail>, val parentPosition: Int) :
        RecyclerView.Adapter<BenefitsAdapter.BenefitViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.international_item_services, parent, false)
            return BenefitViewHolder(view)
        }

        override fun getItemCount(): Int {
            return brandedFareList.size
        }

        override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
            holder.bindBenefit()
        }

        inner class BenefitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val serviceBenefits: TextView = itemView.findViewById(R.id.tv_service_benefits)
            private val benefitImage: ImageView = itemView.findViewById(R.id.iv_benefits)

            private fun iconFor(rawValue: String): Int = when {
                rawValue.equals("1", true) -> R.drawable.ic_branded_tick
                rawValue.equals("-1", true) -> R.drawable.ic_branded_rupee
                rawValue.equals("3", true) -> R.drawable.ic_seat_vacant
                else ->R.drawable.ic_branded_dash
            }

            private fun bindByCode(fd: FlightDetails, code: String) {
                val listType = object : TypeToken<List<BrandedFare>>() {}.type
                val list: List<BrandedFare> = Gson().fromJson(fd.brandedFareType, listType)
                val idx = list.indexOfFirst { it.type.equals(code, true) }

                if (idx != -1) {
                    val value = list[idx]
                    serviceBenefits.text = value.value.toString().replace("|"," ")
                    serviceBenefits.visible()
                    benefitImage.gone()
                } else {
                    benefitImage.visible()
                    serviceBenefits.gone()
                    val iconRes = iconFor("")
                    benefitImage.setImageResource(iconRes)
                }
            }

            @SuppressLint("Range")
            fun bindBenefit() {
                val benefitDetails= brandedFareList[adapterPosition]
                    serviceBenefits.text = benefitDetails.strapline
                    serviceBenefits.visible()
                    benefitImage.gone()

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandedFareViewHolder2 {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.international_item_branded_fare,parent, false)
        return BrandedFareViewHolder2(v)
    }

    override fun getItemCount(): Int {
        return brandedFareList.size
    }

    override fun onBindViewHolder(holder: BrandedFareViewHolder2, position: Int) {
        // The holder reads its own adapter position while binding, so the position argument is not
        // passed on.
        holder.bindItem(holder)
    }
}
