/*
 * Shows a list of strings as tabs where only one tab is selected at a time. The selected tab gets
 * a rounded background, blue bold text and an accessibility description. A tap stores the tapped
 * row as selected and refreshes every row so that the old and new tabs restyle. The tapped text
 * and position are then reported to the OnItemClickListener2 passed in.
 */
package com.zalritro.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.base.R

class OfferHeaderAdapter(
    private val context: Context,
    private val itemList: List<String>,  // List of item titles
    private val onItemClickListener: OnItemClickListener2
) : RecyclerView.Adapter<OfferHeaderAdapter.OfferHeaderViewHolder>() {

    /**
     * Starts at 0, so the first tab shows as selected before any tap; with an empty list no row
     * matches.
     */
    private var selectedPosition = 0 // Track the selected position

    interface OnItemClickListener2 {
        fun onItemClick(item: String, position: Int)
    }

    inner class OfferHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val offerText: TextView = itemView.findViewById(R.id.text_offer_1)

        @SuppressLint("ResourceType")
        fun bind(item: String, position: Int) {
            offerText.text = item

            // Style based on selection
            if (position == selectedPosition) {
                itemView.setBackgroundResource(R.drawable.round_corner_bg) // Selected background
                offerText.setTextColor(ContextCompat.getColor(context, R.color.focused_blue_txt)) // Selected text color
                offerText.setTypeface(null, Typeface.BOLD) // Bold text
                // Position is reported from 1, so the third of five tabs reads "selected X tab 3
                // out of 5".
                offerText.contentDescription="selected $item tab ${position + 1}  out of $itemCount"
            } else {
                itemView.setBackgroundResource(R.color.white) // Default background
                offerText.setTextColor(ContextCompat.getColor(context, R.color.focused_gray_txt)) // Default text color
                offerText.setTypeface(null, Typeface.NORMAL) // Normal text
                offerText.contentDescription="select $item tab ${position + 1} out of $itemCount"
            }

            // Handle item click
            itemView.setOnClickListener {
                selectedPosition = adapterPosition
                // A full refresh is used because both the previously selected row and the new one
                // must be rebound.
                notifyDataSetChanged() // Update UI for selected position
                // This runs after selectedPosition changes, so the callback receives the new
                // selection.
                onItemClickListener.onItemClick(item, selectedPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferHeaderViewHolder {
        // Inflates with the adapter's own context rather than the parent's.
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.item_offer_header_ll, parent, false)
        return OfferHeaderViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: OfferHeaderViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item, position)
    }

    override fun getItemCount(): Int = itemList.size
}
