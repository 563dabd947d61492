/*
 * Inflates the flight layout and restyles two labels in place. Each label's text is split on
 * spaces, and chosen words are wrapped by buildStyledSpan. The pieces are then joined again with
 * SpannableStringBuilder, in their original order.
 */
package com.zalritro.base.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zalritro.base.R

class FlightSelectionFragment: Fragment() {

    /**
     * Size always applies, in dip because the second AbsoluteSizeSpan argument is true; bold
     * applies only when isBold is set.
     */
    fun String.buildStyledSpan(start:Int,end:Int,size:Int,isBold:Boolean):SpannableString{
        val sp =SpannableString(this)
        if(isBold) sp.setSpan(StyleSpan(Typeface.BOLD),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(AbsoluteSizeSpan(size,true),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View?{
        val view = inflater.inflate(R.layout.fragment_flight,container,false)
        val customHeaders = listOf("Armed Forces","Senior Citizen","Non Stop Flights","Student")
        val selectedDate =view.findViewById<TextView>(R.id.tvSelectDate)
        val traveller = view.findViewById<TextView>(R.id.tvTraveller)
        val tvSelected = traveller.text
        // The traveller text needs at least four words, or words[3] throws; any words after the
        // fourth are dropped.
        val words = tvSelected.split(" ")

        val firstWord = words[0].buildStyledSpan(0,words[0].length,16,true)
        val thirdWord = words[2].buildStyledSpan(0,words[2].length,16,true)

        // Split removed the spaces, so they are added back; for words A B C D the result is bold
        // A, plain B, bold C, plain D, with bold at 16dip.
        traveller.text = SpannableStringBuilder()
            .append(firstWord)
            .append(" ${words[1]} ")
            .append(thirdWord)
            .append(" ${words[3]}")

    val selected = selectedDate.text
        // The same four-word rule holds here; only the first two words become bold 14dip.
        val wordsOfDate = selected.split(" ")

        val date = wordsOfDate[0].buildStyledSpan(0,wordsOfDate[0].length,14,true)
        val month=wordsOfDate[1].buildStyledSpan(0,wordsOfDate[1].length,14,true)
        selectedDate.text =SpannableStringBuilder()
            .append(date)
            .append(" ")
            .append(month)
            .append(" ${wordsOfDate[2]}")
            .append(" ${wordsOfDate[3]}")
        return view
    }
}
