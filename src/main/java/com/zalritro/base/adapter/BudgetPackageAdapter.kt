/*
 * Shows each PackageData in an item_budget row with its title, night count, formatted price,
 * rating, destination and an image that Picasso loads from packageImages. A struck-through
 * original price and the "from" label appear only when strikeOffPrice is positive. Row taps go
 * from the view holder's click handler through the holder's current adapter position to the
 * matching package. That package is then passed to whatever callback setOnPackageClickListener
 * last stored.
 */
package com.zalritro.base.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zalritro.base.R
import com.zalritro.flights.utils.FlightTextFormatter
import com.zalritro.login.domains.PackageData

class BudgetPackageAdapter(private val packageList: List<PackageData>, val context: Context) :
    RecyclerView.Adapter<BudgetPackageAdapter.BudgetPackageViewHolder>() {

    /**
     * Null until setOnPackageClickListener runs, so earlier taps do nothing; it is read at tap
     * time, so a listener set after rows are bound still takes effect.
     */
    private var onPackageClickListener: ((PackageData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BudgetPackageViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_budget, parent, false)
        return BudgetPackageViewHolder(view)
    }

    override fun onBindViewHolder(holder: BudgetPackageViewHolder, position: Int) {

        val data: PackageData = packageList.get(position)

        holder.packageNameText.text = data.packageTitle
        // A duration of 3 shows as "3 Nights"; a duration of 1 still reads "1 Nights".
        holder.nightsText.text = "${data.packageDuration} Nights"

        /** set package strike off price */
        if (data.strikeOffPrice > 0.0) {
            holder.fromText.visibility = View.VISIBLE
            holder.strikePriceText.visibility = View.VISIBLE
            // Plain Double concatenation, so 4999.0 becomes "₹4999.0" rather than the formatted
            // style used for priceText.
            val strikeOffPrice = "₹" + data.strikeOffPrice
            // OR-ing the strike flag keeps the TextView's other paint flags intact.
            holder.strikePriceText.paintFlags =
                holder.strikePriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.strikePriceText.text = strikeOffPrice
            holder.packageNameText.ellipsize = TextUtils.TruncateAt.END

        } else {
            // Both branches set visibility and ellipsize because recycled holders keep whatever
            // the previous row left on them.
            holder.fromText.visibility = View.GONE
            holder.strikePriceText.visibility = View.GONE
            holder.packageNameText.ellipsize = null
        }
        // toLong drops the fraction, so a cost of 4999.9 is formatted as 4999.
        holder.priceText.text= FlightTextFormatter.formatSeekbarPriceText(
            data.packageCost.toLong(),context
        )

        holder.ratingText.text = data.comfortRating
        holder.locationText.text = data.destinationName


        // Picasso replaces any earlier request aimed at this ImageView, so a recycled row shows
        // this package's image.
        Picasso.get().load(packageList.get(position).packageImages).into(holder.packageImage)
    }

    override fun getItemCount(): Int {
        return packageList.size
    }

    fun setOnPackageClickListener(listener: (PackageData) -> Unit) {
        onPackageClickListener = listener
    }

    /**
     * Inner so the click handler can read the adapter's listener and package list.
     */
    inner class BudgetPackageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val packageImage: ImageView = itemView.findViewById(R.id.budget_img)
        val offerImage: TextView = itemView.findViewById(R.id.offer_img)
        val ratingText: TextView = itemView.findViewById(R.id.rating_img)
        val packageNameText: TextView = itemView.findViewById(R.id.package_name)
        val packageTypeText: TextView = itemView.findViewById(R.id.package_name_type)
        val nightsText: TextView = itemView.findViewById(R.id.package_name_night)
        val locationText: TextView = itemView.findViewById(R.id.package_location)
        val strikePriceText: TextView = itemView.findViewById(R.id.package_strike_price)
        val priceText: TextView = itemView.findViewById(R.id.price)
        val fromText = itemView.findViewById<TextView>(R.id.from)

        init {
            itemView.setOnClickListener { handleClick() }
        }

        private fun handleClick() {
            // adapterPosition is NO_POSITION while the holder is detached from the data, and such
            // taps are ignored so the list lookup stays in range.
            adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                onPackageClickListener?.invoke(packageList[position])
            }
        }
    }
}
