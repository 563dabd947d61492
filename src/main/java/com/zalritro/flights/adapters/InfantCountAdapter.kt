/*
 * Shows a row of selectable infant counts and keeps the choice in line with the adult count. The
 * starting selection comes from the stored flight search query and is written to the temporary
 * infant preference. A tap is accepted only when the temporary adult count is at least 1 and the
 * tapped count does not exceed it, and a CountViewModel observer pulls the selection down when the
 * value it publishes drops. bind draws the selected index highlighted and every other row plain.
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

class InfantCountAdapter(
    private val counts: List<Int>,
    private val appContext: Context,
    val viewModel: CountViewModel
) : RecyclerView.Adapter<InfantCountAdapter.InfantViewHolder>() {

    /**
     * Index of the highlighted row; -1 until init reads the stored value.
     */
    private var selectedIndex: Int = -1

    val context: Context
        get() = appContext

    init {
        selectedIndex =
            SharedPreferenceUtils.getFlightSearchQueryObject(appContext).noInfants
        FlightSharedPreferenceUtils.setTempInfant(appContext, selectedIndex)

        notifyItemChanged(selectedIndex)
        viewModel.countLiveData.observeForever { value ->
            val integer = value ?: return@observeForever
            // Caps the selection at the published value plus one: with a value of 2 and
            // selectedIndex 4, selectedIndex becomes 3, rows 4 and 3 are redrawn, and 3 is stored.
            if (selectedIndex > integer + 1) {
                val oldIndex = selectedIndex
                selectedIndex = integer + 1
                notifyItemChanged(oldIndex)
                notifyItemChanged(selectedIndex)
                FlightSharedPreferenceUtils.setTempInfant(appContext, selectedIndex)
            }
        }
    }

    inner class InfantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberText: TextView = itemView.findViewById(R.id.numberTextView)

        init {
            itemView.setOnClickListener {

                // Adults are read from the temporary preference at tap time, so the check follows
                // edits made elsewhere without rebinding this list.
                if (FlightSharedPreferenceUtils.getTempAdults(
                        context
                    ) >= 1 && counts[bindingAdapterPosition] <= FlightSharedPreferenceUtils.getTempAdults(
                        context
                    )
                ) {
                    // Old and new rows are both refreshed so only one row shows as selected; the
                    // stored preference is the count at the tapped row, not its index.
                    val old = selectedIndex
                    selectedIndex = bindingAdapterPosition
                    notifyItemChanged(old)
                    notifyItemChanged(selectedIndex)
                    FlightSharedPreferenceUtils.setTempInfant(
                        context,
                        counts[selectedIndex]
                    )

                } else {
                    Toast.makeText(
                        itemView.context,
                        "Number of infants can not exceed number of adults",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        fun bind(count: Int, position: Int) {
            numberText.text = count.toString()
            // One-based label for the spoken description, e.g. the first of four rows reads "of 1
            // from 4".
            val labelPosition = position + 1

            if (position == selectedIndex) {
                itemView.setBackgroundResource(R.drawable.selected_circular_bg)
                itemView.contentDescription = "Selected $count radio button of $labelPosition from $itemCount"
                numberText.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_red))
            } else {
                itemView.setBackgroundResource(R.drawable.circular_selection_bg)
                itemView.contentDescription = "unselected $count radio button of $labelPosition from $itemCount"
                numberText.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfantViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.selection_layout, parent, false)
        return InfantViewHolder(view)
    }

    override fun getItemCount(): Int = counts.size

    override fun onBindViewHolder(holder: InfantViewHolder, position: Int) {
        holder.bind(counts[position], position)
    }
}
