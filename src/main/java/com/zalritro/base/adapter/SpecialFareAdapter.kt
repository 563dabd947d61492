/*
 * Binds a list of plain strings into single-text rows, one row per string, each shown in
 * tvSpecialFares.
 */
package com.zalritro.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.base.R

class SpecialFareAdapter(val list: List<String>) :
    RecyclerView.Adapter<SpecialFareAdapter.SpecialFareViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialFareViewHolder {
        // Inflating with the parent's context means no Context has to be passed in. The false
        // leaves attaching the row to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.special_fare_item, parent, false)
        return SpecialFareViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: SpecialFareViewHolder, position: Int) {
        holder.bind(list[position])
    }


    inner class SpecialFareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tvSpecialFares)

        fun bind(text: String) {
            textView.text = text
        }
    }
}
