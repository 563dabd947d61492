/*
 * Shows a set of selectable numbers for the adult count, with one number highlighted at a time.
 * The starting selection comes from the saved flight search query. Each accepted tap saves the
 * chosen number as the temporary adult count and passes its position to CountViewModel. A tap is
 * refused with a toast when the number plus the stored temporary child count would go above nine.
 */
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

class TravellerCountAdapter(
    private val numbers: List<Int>,
    val context: Context,
    val viewModel: CountViewModel
) :
    RecyclerView.Adapter<TravellerCountAdapter.TravellerCountViewHolder>() {

    /**
     * Position of the highlighted number, taken from the saved adult count; noAdults 3 gives index
     * 2, which points at the number 3 only when numbers starts at 1 and steps by 1.
     */
    private var selectedIndex = 0

    init {
        val queryObject =
            SharedPreferenceUtils.getFlightSearchQueryObject(context)
        val noAdults = queryObject.noAdults
        selectedIndex = noAdults-1
        // Seeds the temporary adult count with the saved value, so it holds a number even if no
        // tap ever happens.
        FlightSharedPreferenceUtils.setTempAdults(context,noAdults)
        notifyItemChanged(selectedIndex)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TravellerCountViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.selection_layout, parent, false)
        return TravellerCountViewHolder(root)
    }

    override fun getItemCount(): Int {
        return numbers.size
    }

    override fun onBindViewHolder(
        holder: TravellerCountViewHolder,
        position: Int
    ) {
        holder.bind(numbers[position],position)
    }

    inner class TravellerCountViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val numberView : TextView = itemView.findViewById(R.id.numberTextView)
        /**
         * The click listener is set once per holder and reads bindingAdapterPosition at tap time,
         * so it follows whichever row the holder currently shows.
         */
        init {
            itemView.setOnClickListener {

                // Accepts the tap only when the total stays at nine or fewer, so 6 adults with 3
                // children pass but 7 with 3 are refused.
                if(numbers[bindingAdapterPosition]+ FlightSharedPreferenceUtils.getTempChild(context) <=9) {
                    val previousSelected = selectedIndex
                    selectedIndex = bindingAdapterPosition
                    notifyItemChanged(previousSelected)
                    notifyItemChanged(selectedIndex)

                    FlightSharedPreferenceUtils.setTempAdults(context, numbers[selectedIndex])

                    // The view model receives the position, not the number at that position.
                    viewModel.setCount(bindingAdapterPosition)
                } else {
                    Toast.makeText(itemView.context,"Maximum 9 travellers can be booked at a time",Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * The highlighted row gets the selected background and red text, and every other row gets
         * the plain background and black text; both branches set every property so a recycled view
         * keeps none of the other state. The description counts from 1, so position 0 of 9 reads
         * "radio button of 1 from 9".
         */
        fun bind(number: Int, position: Int) {
            numberView.text = number.toString()

            val pos=position+1
            if (position == selectedIndex) {
                itemView.setBackgroundResource(R.drawable.selected_circular_bg)
                itemView.setContentDescription("Selected "+number+" radio button of "+ pos +" from " + itemCount)
                numberView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.new_red
                    )
                )
            } else {
                itemView.setContentDescription(
                    "unselected " + number + " radio button of " + pos + " from " + itemCount
                )
                itemView.setBackgroundResource(R.drawable.circular_selection_bg)
                numberView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black
                    )
                )
            }
        }
    }
}
