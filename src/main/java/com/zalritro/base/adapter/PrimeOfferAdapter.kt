/*
 * Shows each PrimeModel as a single TextView row. The title is set as the text, the model's img is
 * drawn beside it, and the row count comes from the list passed in.
 */
package com.zalritro.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.base.R
import com.zalritro.base.domains.PrimeModel

class PrimeOfferAdapter(val primeOffers: List<PrimeModel>) : RecyclerView.Adapter<PrimeOfferAdapter.PrimeOfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimeOfferViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.yatra_prime_item, parent, false)
        return PrimeOfferViewHolder(view)
    }

    override fun getItemCount(): Int = primeOffers.size

    override fun onBindViewHolder(holder: PrimeOfferViewHolder, position: Int) {
        holder.bind(primeOffers[position])
    }


    inner class PrimeOfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.tvPrimeOffer)

        fun bind(primeModel: PrimeModel) {
            titleView.text = primeModel.title
            // img is used as a drawable resource id on the left; the three zeros mean no top,
            // right or bottom drawable.
            titleView.setCompoundDrawablesWithIntrinsicBounds(primeModel.img, 0, 0, 0)

        }
    }
}
