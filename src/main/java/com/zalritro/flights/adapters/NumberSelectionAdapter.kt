/*
 * Shows numbers as circles where a tap marks one as the single selection, drawn with the selected
 * background and red text while every other number gets the plain background and black text. The
 * click handler changes selectedPosition and asks for both the previous and the new item to be
 * rebound, and bindNumber draws the style from it.
 */
package com.zalritro.flights.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.flights.R

class NumberSelectionAdapter(val list: List<Int>) : RecyclerView.Adapter<NumberSelectionAdapter.NumberViewHolder>() {
    /**
     * -1 means nothing is selected yet, so no item matches it when bound.
     */
    var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.selection_layout, parent, false)
        return NumberViewHolder(view)
    }

    override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
        holder.bindNumber(list[position])
    }

    override fun getItemCount(): Int = list.size

    inner class NumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberTextView: TextView = itemView.findViewById(R.id.numberTextView)

        init {
            // The old index is notified before it is overwritten, so both items get rebound with
            // the new choice.
            itemView.setOnClickListener {
                notifyItemChanged(selectedPosition)
                selectedPosition = adapterPosition
                notifyItemChanged(selectedPosition)
            }
        }

        fun bindNumber(number: Int) {
            numberTextView.text = number.toString()
            if (adapterPosition == selectedPosition) {
                itemView.setBackgroundResource(R.drawable.selected_circular_bg)
                numberTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_red))
            } else {
                itemView.setBackgroundResource(R.drawable.circular_selection_bg)
                numberTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }
    }
}
