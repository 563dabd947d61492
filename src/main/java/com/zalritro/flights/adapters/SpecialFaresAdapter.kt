/*
 * Lists special fare options. Position 0 is a direct-flights toggle whose starting state is read
 * from a saved preference. Every other position is one of a set of mutually exclusive fare types,
 * and the selection flag lives in the shared SpecialFareType objects. Item clicks change this
 * state, rebind the affected rows and then report the result through SpecialFareClickListener.
 * Bind turns the state into a background, a text colour and a checkbox-style accessibility
 * description.
 */
package com.zalritro.flights.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.flights.R
import com.zalritro.flights.models.SpecialFareType
import com.zalritro.flights.utils.FlightSharedPreferenceUtils

/**
 * fareTypes is mutated in place, so isSelected changes are visible to whoever holds the same
 * objects.
 */
class SpecialFaresAdapter(
    private val fareTypes: List<SpecialFareType>,
    private val clickListener: SpecialFareClickListener, private val context: Context
) : RecyclerView.Adapter<SpecialFaresAdapter.SpecialFareViewHolder>() {

    /**
     * onFareSelected gets an empty string when a fare is deselected; onDirectFlightToggled is
     * always called with position 0.
     */
    interface SpecialFareClickListener {
        fun onFareSelected(position: Int, fareType: String)
        fun onFareInfoClick(position: Int, fareType: SpecialFareType)
        fun onDirectFlightToggled(position: Int, isChecked: Boolean)
    }

    /**
     * Read once at construction. Toggles only change this field and are reported through
     * onDirectFlightToggled; the adapter does not write the preference back.
     */
    private var directFlightOnly= FlightSharedPreferenceUtils.getDirectFlightPref(context)
    private var checkedPosition=-1


    inner class SpecialFareViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val fareTextView: TextView = itemView.findViewById(R.id.tvSpecialFares)
        private val infoIcon: TextView = itemView.findViewById(R.id.ivFareInfo)

        /**
         * The listener is set once per holder and reads the position at click time; NO_POSITION is
         * skipped for rows that have left the adapter.
         */
        init {
            itemView.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {

                    // Position 0 toggles direct flights; the other entries are mutually exclusive fare types
                    if(pos==0) {
                        directFlightOnly=!directFlightOnly
                        notifyItemChanged(pos)
                        if (directFlightOnly) {
                            clickListener.onDirectFlightToggled(0,true)
                        } else {
                            clickListener.onDirectFlightToggled(0,false)
                        }
                    }else {
                        // Tapping an unselected fare selects it and clears every other flag;
                        // tapping a selected one just clears it. For example, with 2 selected,
                        // tapping 3 selects 3, clears 2 and reports fareTypes[3].fareType; tapping
                        // 3 again reports an empty string.
                        val currentFlag = fareTypes[pos].isSelected
                        fareTypes[pos].isSelected = !currentFlag
                        if (!currentFlag) {
                            (fareTypes.indices).forEach { index ->
                                if (index != pos) fareTypes[index].isSelected = false
                            }
                        }

                        // A full rebind is needed because any other row may have just been
                        // cleared.
                        notifyDataSetChanged()

                        if (!currentFlag) {
                            clickListener.onFareSelected(pos, fareTypes[pos].fareType)
                        } else {
                            clickListener.onFareSelected(pos, "")
                        }
                    }
                }
            }


        }

        /**
         * Position 0 hides the info icon, since the toggle has no fare info.
         */
        fun bind(fareType: SpecialFareType, position: Int) {
            fareTextView.text = fareType.category

            if (position==0){
                infoIcon.visibility=View.GONE
            }else{
                infoIcon.visibility=View.VISIBLE
            }
            infoIcon.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val fare = fareTypes[pos]
                    clickListener.onFareInfoClick(pos,fare)
                }
            }
            // During bind this is the same index as position.
            var fare=fareTypes[bindingAdapterPosition]
            infoIcon.contentDescription = "info ${fare.category}"
            // The spoken hint is "know about" joined directly to fareInfo, with no space between
            // them.
            AppCommonUtils.setupAccessibility(infoIcon, "know about"+fare.fareInfo)
            // Row 0 takes its look from directFlightOnly, and other rows from their isSelected
            // flag. The description gives a 1-based index, for example "checked X checkbox 3 of
            // 5".
            if (position==0 && directFlightOnly) {
                itemView.setBackgroundResource(R.drawable.selected_fare_background)
                itemView.contentDescription= "checked ${fareType.category} checkbox ${position+1} of ${fareTypes.size} "
                fareTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_red))

            } else if (position==0 && !directFlightOnly) {
                itemView.setBackgroundResource(R.drawable.special_fares_drawable) // Normal background
                fareTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                itemView.contentDescription= "unchecked ${fareType.category} checkbox  ${position+1} of ${fareTypes.size} "
            }
            else if (fareType.isSelected) {
                itemView.setBackgroundResource(R.drawable.selected_fare_background) // Selected background
                itemView.contentDescription= "checked ${fareType.category} checkbox  ${position+1} of ${fareTypes.size} "
                fareTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_red))
            } else {
                itemView.contentDescription= "unchecked ${fareType.category} checkbox ${position+1} of ${fareTypes.size} "
                itemView.setBackgroundResource(R.drawable.special_fares_drawable) // Normal background
                fareTextView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialFareViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.special_fares_item, parent, false)
        return SpecialFareViewHolder(view)
    }

    /**
     * One row per fare type, including the toggle at position 0.
     */
    override fun getItemCount() = fareTypes.size

    override fun onBindViewHolder(holder: SpecialFareViewHolder, position: Int) {
        holder.bind(fareTypes[position], position)
    }


}
