/*
 * Shows a list of numbers in which position % 3 decides which of three holder types draws each
 * item. Each holder type has its own stored selection. A click stores the item's position in its
 * group's selection field and redraws the previously selected item and the new one, so one item
 * per group can be highlighted at the same time. Binding compares the position with that group's
 * selection and picks either the red selected look or the black default look.
 */
package com.zalritro.flights.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.flights.R

class NumberAdapter(val numbers: List<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val  limit=9
    /**
     * Each selection holds an adapter position, and -1 means nothing is picked yet in that group.
     */
    private var firstSelection=-1
    private var secondSelection=-1
    private var thirdSelection=-1

    companion object {
        private const val VIEW_TYPE_FIRST = 1
        private const val VIEW_TYPE_SECOND = 2
        private const val VIEW_TYPE_THIRD = 3
    }

    /**
     * Positions 0, 3, 6… get the first type, 1, 4, 7… the second, and 2, 5, 8… the third.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position % 3) {
            0 -> VIEW_TYPE_FIRST
            1 -> VIEW_TYPE_SECOND
            else -> VIEW_TYPE_THIRD
        }
    }

    /**
     * All three types inflate the same layout and differ only in which selection field they read
     * and write; getItemViewType never returns any other value, so the else branch is not reached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FIRST -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.selection_layout, parent, false)
                FirstNumberHolder(view)
            }
            VIEW_TYPE_SECOND -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.selection_layout, parent, false)
                SecondNumberHolder(view)
            }
            VIEW_TYPE_THIRD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.selection_layout, parent, false)
                ThirdNumberHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = numbers.size

    /**
     * The holder's class always matches the view type of its position, so each branch reads the
     * selection of its own group.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FirstNumberHolder -> holder.bindNumber(numbers[position], position)
            is SecondNumberHolder -> holder.bindNumber(numbers[position], position)
            is ThirdNumberHolder -> holder.bindNumber(numbers[position], position)
        }
    }

    inner class FirstNumberHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberText: TextView = itemView.findViewById(R.id.numberTextView)
        init {
            itemView.setOnClickListener { onItemClick(this,it) }
        }

        fun bindNumber(number: Int, position: Int) {
            "$number".also { numberText.text = it }
            if (position == firstSelection) {
                itemView.setBackgroundResource(R.drawable.selected_circular_bg)
                numberText.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_red))
            } else {
                itemView.setBackgroundResource(R.drawable.circular_selection_bg)
                numberText.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }
        /**
         * A previous value of -1 means there is no earlier item to redraw. Clicking the item
         * already selected redraws it twice.
         */
        private fun onItemClick(firstNumberHolder: FirstNumberHolder, view: View) {
            val previous = firstSelection
            firstSelection = firstNumberHolder.adapterPosition
            if (previous != -1) {
                notifyItemChanged(previous)
            }
            notifyItemChanged(firstSelection)
        }
    }

    inner class SecondNumberHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberText: TextView = itemView.findViewById(R.id.numberTextView)
        init {
            itemView.setOnClickListener { onItemClick(this,it) }
        }

        fun bindNumber(number: Int, position: Int) {
            "$number".also { numberText.text = it }
            if (position == secondSelection) {
                itemView.setBackgroundResource(R.drawable.selected_circular_bg)
                numberText.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_red))
            } else {
                itemView.setBackgroundResource(R.drawable.circular_selection_bg)
                numberText.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }

        /**
         * Only secondSelection changes, so picks in the other two groups stay highlighted.
         */
        private fun onItemClick(secondNumberHolder: SecondNumberHolder, view: View) {
            val previous = secondSelection
            secondSelection = secondNumberHolder.adapterPosition
            if (previous != -1) {
                notifyItemChanged(previous)
            }
            notifyItemChanged(secondSelection)
        }
    }

    inner class ThirdNumberHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberText: TextView = itemView.findViewById(R.id.numberTextView)
        init {
            itemView.setOnClickListener { onItemClick(this,it) }
        }

        fun bindNumber(number: Int, position: Int) {
            "$number".also { numberText.text = it }
            if (position == thirdSelection) {
                itemView.setBackgroundResource(R.drawable.selected_circular_bg)
                numberText.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_red))
            } else {
                itemView.setBackgroundResource(R.drawable.circular_selection_bg)
                numberText.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }
        /**
         * Same steps as the other groups, applied to thirdSelection; positions in the other groups
         * are never redrawn here.
         */
        private fun onItemClick(thirdNumberHolder: ThirdNumberHolder, view: View) {
            val previous = thirdSelection
            thirdSelection = thirdNumberHolder.adapterPosition
            if (previous != -1) {
                notifyItemChanged(previous)
            }
            notifyItemChanged(thirdSelection)
        }
    }
}
