package com.zalritro.flights.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.CountViewModel
import com.zalritro.appcommons.utils.SharedPreferenceUtils
import com.zalritro.flights.R
import com.zalritro.flights.utils.FlightSharedPreferenceUtils

/**
 * Adapter to select the number of child passengers
 * @property list List of counts to display in the UI
 * @property context Context used to read and store the passenger counts
 */
class PassengerCountAdapter(private val list: List<Int>,
                            val context: Context,viewModel: CountViewModel
) : RecyclerView.Adapter<PassengerCountAdapter.CountViewHolder>() {
    /**
     * -1 means no count is highlighted.
     */
    private var selectedPosition= -1


    init {
        // The stored child count is used directly as an index. This assumes list starts at 0 with
        // one step per entry, e.g. 2 children highlights index 2. The temp child value starts
        // equal to the saved one.
        selectedPosition=SharedPreferenceUtils.getFlightSearchQueryObject(context).noChildren
        FlightSharedPreferenceUtils.setTempChild(context, selectedPosition)
        // Before the adapter is attached this notify reaches no observers. The first bind reads
        // selectedPosition anyway.
        notifyItemChanged(selectedPosition)

    }

    /**
     * Method used to create a new view holder
     * inflates the layout for each item in the list
     *   * @param parent ViewGroup into which new View will be added after it is bound to an adapter position.
     *  @param viewType The view type of the new View.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.selection_layout, parent, false)
        return CountViewHolder(view)
    }

    /**
     * Method used to bind the data to the correct view
     * @param holder CountViewHolder
     * @param position to determine the data to use
     */
    override fun onBindViewHolder(holder: CountViewHolder, position: Int) {
        holder.bindCount(list[position],position)
    }

    override fun getItemCount(): Int = list.size

    inner class CountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countTextView: TextView = itemView.findViewById(R.id.numberTextView)

        init {
            itemView.setOnClickListener {
                // Children plus temp adults may not exceed 9, e.g. 6 adults allow up to 3
                // children. Beyond that the selection stays as it was and a toast is shown.
                if(list[bindingAdapterPosition]+ FlightSharedPreferenceUtils.getTempAdults(context) <= 9) {
                    notifyItemChanged(selectedPosition)
                    selectedPosition = bindingAdapterPosition
                    notifyItemChanged(selectedPosition)
                    // Stores the count value, not the index.
                    FlightSharedPreferenceUtils.setTempChild(context, list[selectedPosition])
                }
                else {
                    Toast.makeText(itemView.context,"Maximum 9 travellers can be booked at a time",Toast.LENGTH_SHORT).show()
                }
            }
        }

        fun bindCount(count: Int,position: Int) {
            countTextView.text = count.toString()
            val itemNumber=position+1
            if (position == selectedPosition) {
                itemView.setBackgroundResource(R.drawable.selected_circular_bg)
                // Screen readers hear the state plus a 1-based place, e.g. "Selected 2 radio
                // button of 3 from 10".
                itemView.contentDescription= "Selected $count radio button of $itemNumber from $itemCount"
                countTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_red))
            } else {
                itemView.setBackgroundResource(R.drawable.circular_selection_bg)
                itemView.contentDescription= "unselected $count radio button of $itemNumber from $itemCount"
                countTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }
    }
}
