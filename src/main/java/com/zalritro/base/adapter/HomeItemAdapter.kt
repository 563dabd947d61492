/*
 * Lists home-screen choices from a list of HomeItem fixed at construction and reports taps to an
 * optional click listener. Each row shows an icon resource and a two-line, partly bold title.
 * onBindViewHolder fills the icon, the styled title and a spoken description, and each holder
 * wires its click handler once in init. The listener is handed to holders when they are created,
 * so setListener has to be called before the RecyclerView creates its first rows.
 */
package com.zalritro.base.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.base.R
import com.zalritro.base.domains.HomeItem

class HomeItemAdapter(private val context: Context, homeItemList: List<HomeItem>) : RecyclerView.Adapter<HomeItemAdapter.HomeItemViewHolder>() {

    private val homeItems: List<HomeItem> = homeItemList

    private var listener: OnHomeItemClickListener? = null

    interface OnHomeItemClickListener {
        fun onItemClick(position: Int, item: HomeItem)
    }

    // Breaks the title after its first word and bolds the second line (or the whole title if it has no space)
    private fun formatTitle(title: String): SpannableString {
        val firstSpace = title.indexOf(" ")
        return if (firstSpace == -1) {
            SpannableString(title).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            // For "Gift Cards" the space is at 4, so firstLine keeps the trailing space ("Gift ")
            // and formatted is "Gift \nCards" (length 11). The bold span then starts at 4 + 2 = 6,
            // past the space and the newline, and covers "Cards".
            val firstLine = title.substring(0, firstSpace + 1)
            val secondLine = title.substring(firstSpace + 1)
            val formatted = "$firstLine\n$secondLine"
            val spannable = SpannableString(formatted)
            spannable.setSpan(StyleSpan(Typeface.BOLD), firstSpace + 2, formatted.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable
        }
    }

    inner class HomeItemViewHolder(itemView: View, listener: OnHomeItemClickListener?) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.ivChoices)
        val label: TextView = itemView.findViewById(R.id.tvChoices)

        init {
            itemView.setOnClickListener { handleClick(listener, this, this@HomeItemAdapter, it) }
        }

        private fun handleClick(listener: OnHomeItemClickListener?, holder: HomeItemViewHolder, adapter: HomeItemAdapter, view: View) {
            listener?.let {
                // adapterPosition is NO_POSITION while the holder has no current adapter position,
                // for example during removal; skipping that case avoids indexing homeItems with
                // -1.
                val position = holder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    it.onItemClick(position, adapter.homeItems[position])
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.more_than_travel_items, parent, false)
        return HomeItemViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: HomeItemViewHolder, position: Int) {
        val item = homeItems[position]

        holder.icon.setImageResource(item.resourceId)
        holder.label.text = formatTitle(item.homeItemName)
        // Produces a spoken label such as "Flights button 1 out of 6", with the position counted
        // from one.
        holder.label.contentDescription= item.homeItemName+" button "+(position+1)+" out of "+homeItems.size
    }

    override fun getItemCount(): Int {
        return homeItems.size
    }

    /**
     * Only holders created after this call get the listener; existing holders keep the one they
     * captured, which may be null.
     */
    fun setListener(listener: OnHomeItemClickListener) {
        this.listener = listener
    }
}
