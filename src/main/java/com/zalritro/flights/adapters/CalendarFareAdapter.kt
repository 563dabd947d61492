/*
 * Renders one calendar cell per FareCalendarDay with a weekday-and-day-of-month label and a fare,
 * colouring fares against the lowest and highest prices and against an optional selected fare.
 * Selection lives outside the adapter in Helper.currentPosition and
 * FareCalendarFragment.departDate. Each holder's init scans the days to set the current position
 * from searchDate or the fragment's depart date, and a tap writes both values and calls
 * itemClickCallback. bind compares each row with Helper.currentPosition to pick its fare text,
 * colours and background, and setSelectedFare stores a fare for that row and rebinds all rows.
 */
package com.zalritro.flights.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.logging.DebugLog
import calendar.FareCalendarDay
import com.zalritro.flights.R
import com.zalritro.flights.fragments.FareCalendarFragment
import com.zalritro.flights.interfaces.ItemClickCallback
import com.zalritro.flights.utils.FlightTextFormatter
import com.zalritro.flights.utils.Helper
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SetTextI18n")
class CalendarFareAdapter(
    private val days: List<FareCalendarDay>,
    private val itemClickCallback: ItemClickCallback,
    private var searchDate: Date? = null
) :
    RecyclerView.Adapter<CalendarFareAdapter.CalendarDayViewHolder>() {

    /**
     * Fare shown for the current row; 0 means none is set, which makes bind fall back to plain
     * min/max colouring.
     */
    private var selectedFare: Int = 0

    private var searchDateApplied = false


    inner class CalendarDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dateText = itemView.findViewById<TextView>(R.id.textDate)
        private val fareText = itemView.findViewById<TextView>(R.id.textAmount)
        private val cardLayout = itemView.findViewById<ConstraintLayout>(R.id.cardView)
        /**
         * Per-holder copies of the extremes filled by findMinMaxFare; they stay -1 only when days
         * is empty.
         */
        private var minFare = -1
        private var maxFare = -1
        /**
         * Runs once per created holder and sets the shared Helper.currentPosition as a side
         * effect; a searchDate is applied by the first holder only (searchDateApplied).
         */
        init {
            try {
                findMinMaxFare()
            } catch (ex: Exception) {
                // Error to fetch min and max fare
            }
        }

        /**
         * Gives the row at Helper.currentPosition the selected background and date colour and
         * resets every other row, since recycled views keep their last styling.
         */
        private fun highlight(adapterPosition: Int) {
           if(Helper.currentPosition == adapterPosition) {
               cardLayout.setBackgroundResource(R.drawable.selected_red_line)
               dateText.setTextColor(Color.parseColor("#272727"))
           }  else {
               cardLayout.setBackgroundResource(R.drawable.white_background)
               dateText.setTextColor(Color.parseColor("#1E1E1E"))
           }
        }

        /**
         * Finds the smallest positive price and the largest price; a zero only stays the minimum
         * while every price before it is zero. With prices 0, 500, 300, 800, minFare goes 0, 500,
         * 300 and maxFare ends at 800.
         */
        private fun findMinMaxFare() {
            if(days.isNotEmpty()) {
                minFare = days[0].price
                maxFare = days[0].price

                for(i in days.indices) {
                    if(days[i].price < minFare) {
                        if(days[i].price > 0) minFare = days[i].price
                    }  else if(minFare == 0) {
                        minFare = days[i].price
                    }

                    if(days[i].price > maxFare) {
                        maxFare = days[i].price
                    }

                    // Dates match when both give the same getModifiedSearchPageDate string;
                    // without a searchDate the fragment's departDate is used, and it is checked on
                    // every scan, not only the first.
                    if (searchDate != null){
                        if(!searchDateApplied && FlightTextFormatter.getModifiedSearchPageDate(searchDate) == FlightTextFormatter.getModifiedSearchPageDate( days[i].date)) {
                            Helper.currentPosition = i
                        }
                    } else {
                        FareCalendarFragment.departDate?.let {departDate->
                            if (FlightTextFormatter.getModifiedSearchPageDate(departDate) == FlightTextFormatter.getModifiedSearchPageDate(days[i].date)) {
                                Helper.currentPosition = i
                            }
                        }
                    }
                }
                // Set only after the whole loop, so during the first scan every matching day
                // assigns the position and the last match wins.
                searchDateApplied = true
            }
        }

        fun bind(position: Int) {
            if (days.isNotEmpty()) {
                val day = days[position]

                // Set date & day
                dateText.text = day.dayName + ", " + DateFormat.format(
                    "dd", day.date
                )
                // US grouping regardless of device locale, e.g. 12345 is shown as "12,345".
                val decimalFormat =
                    NumberFormat.getInstance(Locale.US) as DecimalFormat
                val pattern = "#,###"
                decimalFormat.applyPattern(pattern)

                // Set fare with ₹ symbol
                if (day.price == 0) {
                    // A zero-price day normally shows "Get Fare", but at the current position with
                    // a selected fare it shows that fare instead.
                    if (selectedFare != 0 && Helper.currentPosition == position) {
                        fareText.text = itemView.context.getString(R.string.rupee_symbol) +
                                decimalFormat.format(selectedFare)
                        // At or below minFare gets the low-fare colour, at or above maxFare the
                        // high-fare colour; with min 300, max 800 and selected 250, the low-fare
                        // colour is used.
                        if (selectedFare <= minFare) {
                            fareText.setTextColor(Color.parseColor("#60b22a"))
                        } else if (selectedFare >= maxFare) {
                            fareText.setTextColor(Color.parseColor("#dd2c00"))
                        } else {
                            fareText.setTextColor(Color.parseColor("#272727"))
                        }
                    } else {
                        fareText.text = "Get Fare"
                        fareText.setTextColor(Color.parseColor("#2196F3"))
                    }
                } else {
                    if (selectedFare != 0 && Helper.currentPosition == position) {
                        fareText.text = itemView.context.getString(R.string.rupee_symbol) +
                                decimalFormat.format(selectedFare)
                        if (selectedFare <= minFare) {
                            fareText.setTextColor(Color.parseColor("#60b22a"))
                        } else if (selectedFare >= maxFare) {
                            fareText.setTextColor(Color.parseColor("#dd2c00"))
                        } else {
                            fareText.setTextColor(Color.parseColor("#272727"))
                        }
                    } else {
                        fareText.text = itemView.context.getString(R.string.rupee_symbol) +
                                decimalFormat.format(day.price)

                        // With a selected fare, a day is marked lowest or highest only if it also
                        // beats that fare; a 300 minimum against a selected 250 stays neutral.
                        if (selectedFare != 0) {
                            if (day.price == minFare && day.price <= selectedFare) {
                                fareText.setTextColor(Color.parseColor("#0F7515"))
                            } else if (day.price == maxFare && day.price >= selectedFare) {
                                fareText.setTextColor(Color.parseColor("#D60F0F"))
                            } else {
                                fareText.setTextColor(Color.parseColor("#272727"))
                            }
                        } else {
                            if (day.price == minFare) {
                                fareText.setTextColor(Color.parseColor("#0F7515"))
                            } else if (day.price == maxFare) {
                                fareText.setTextColor(Color.parseColor("#D60F0F"))
                            } else {
                                fareText.setTextColor(Color.parseColor("#272727"))
                            }
                        }
                    }
                }

                // Handle click: select this date and notify the callback
                itemView.setOnClickListener{
                    try {
                        // The selection is written before the callback so the callback can read
                        // the new position and depart date; this handler does not redraw rows
                        // itself.
                        Helper.currentPosition = adapterPosition
                        FareCalendarFragment.departDate = day.date
                        itemClickCallback.onItemClick(adapterPosition, false)
                    } catch (ex: Exception) {
                        // Error in onClick
                    }
                }
                        highlight(position)
            }
        }
    }

    fun setSelectedFare(value: Int) {
        // Rebinds every row because the current row's text and all rows' colours depend on
        // selectedFare.
        selectedFare = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calendar_view, parent, false)
        return CalendarDayViewHolder(view)
    }

    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        try {
            // Out-of-range positions are logged and skipped; an exception from bind is caught and
            // dropped, leaving the row as it was last drawn.
            if (position >= 0 && position < days.size) {
                holder.bind(position)
            } else {
                DebugLog.debugTagged("AdapterCalendarView","Invalid position: $position" )
            }
        }catch (ex : Exception){
        }

    }

    override fun getItemCount(): Int = days.size
}
