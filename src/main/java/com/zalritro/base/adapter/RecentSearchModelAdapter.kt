/*
 * Binds each RecentSearchModel to one recent_search_item row, one row per list entry. Each holder
 * looks up its five TextViews once and, in bind, copies the booking type, passenger count,
 * location, date and reference number into them. No click handling is set.
 */
package com.zalritro.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.base.R
import com.zalritro.base.domains.dummy.RecentSearchModel

class RecentSearchModelAdapter(private val dataList: List<RecentSearchModel>) :
    RecyclerView.Adapter<RecentSearchModelAdapter.RecentSearchViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.recent_search_item, parent, false)
            return RecentSearchViewHolder(view)
        }

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
            val data = dataList[position]
            holder.bind(data)
        }

        /**
         * As an inner class, each holder keeps a reference to its adapter.
         */
        inner class RecentSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val bookTypeText: TextView = itemView.findViewById(R.id.book_type_text)
            private val passengerCountText: TextView = itemView.findViewById(R.id.passenger_count_txt)
            private val locationText: TextView = itemView.findViewById(R.id.textView14)
            private val dateText: TextView = itemView.findViewById(R.id.date_recent_search_txt)
            private val refNumberText: TextView = itemView.findViewById(R.id.refrence_number_txt)

            fun bind(data: RecentSearchModel) {
                bookTypeText.setText(data.bookType)
                // The count is turned into a string first, because setText with an Int would be
                // read as a string resource id.
                passengerCountText.setText(data.passengerCount.toString() + "")
                locationText.setText(data.location)
                dateText.setText(data.date)
                refNumberText.setText(data.refNumber)
            }
        }
    }
