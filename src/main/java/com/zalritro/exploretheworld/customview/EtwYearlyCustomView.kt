/*
 * Shows a year of monthly fares as bars whose width grows with each month's price, over a blurred
 * background image, and opens a month in the hosting EtwYearlyActivity when its bar is tapped.
 * showYearlyData drives the flow: it gets the low and high prices from findPriceBound, builds and
 * animates one row per month through addPriceRows and computeRowWidth, then loads the image and
 * fills the header. The image URL stored in that step is read later by each row's click handler.
 */
package com.zalritro.exploretheworld.customview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.exploretheworld.R
import com.zalritro.exploretheworld.activity.EtwYearlyActivity
import com.zalritro.exploretheworld.databinding.EtwYearlyCustomViewBinding
import com.zalritro.exploretheworld.databinding.RowYearlyBinding
import com.zalritro.exploretheworld.domains.ETWYearlyData
import com.zalritro.exploretheworld.domains.ETWYearlyMonthResponse
import analytics.EtwAnalytics
import listeners.ChangeRegionListener

class EtwYearlyCustomView(private var mContext: Context) : LinearLayout(mContext), View.OnClickListener {

    private var imageUrl: String? = null
    private var changeRegionListener: ChangeRegionListener? = null
    private lateinit var binding: EtwYearlyCustomViewBinding
    /**
     * computeRowWidth overwrites baseWidth and spacing on narrow screens, so the smaller values
     * stay for every later row.
     */
    private var baseWidth = 550
    private var reducedBaseWidth = 385
    private var spacing = 100

    init {
        initView(mContext)
    }

    /**
     * Starts from the first entry's lp. For each entry, it scans entries from index 1 and takes
     * the first price past both that entry's price and the current result, then stops the scan.
     * With upper set to true it moves downward: for lp 500, 300, 200 it gives 300 and then 200.
     * showYearlyData passes true for the lower bound and false for the upper bound. A null list
     * gives 0, and a null lp throws.
     */
    private fun findPriceBound(yearlyMonthList: ArrayList<ETWYearlyData?>?, upper: Boolean): Int {
        /**
         *
         * Find upper or lower bound of price
         */
        var price = 0

        if (yearlyMonthList != null) {
            for (i in yearlyMonthList.indices) {
                val yearlyMonth = yearlyMonthList[i]
                val yearlyPrice = yearlyMonth?.lp!!.toInt()
                var nextPrice: Int?

                if (i == 0) {
                    price = yearlyPrice
                }

                for (j in 1 until yearlyMonthList.size) {
                    val nextYearlyMonth = yearlyMonthList[j]
                    nextPrice = nextYearlyMonth?.lp?.toInt()

                    if (upper) {
                        //for finding the lowest price

                        if (nextPrice!! < yearlyPrice) {
                            if (nextPrice < price) {
                                price = nextPrice
                                break
                            }
                        }
                    } else {

                        //for finding the highest price

                        if (nextPrice!! > yearlyPrice) {
                            if (nextPrice > price) {
                                price = nextPrice
                                break
                            }
                        }
                    }
                }
            }
        }

        return price
    }

    private fun initView(mContext: Context) {
        this.mContext = mContext
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.etw_yearly_custom_view, this, true)
        binding.rowEtwHeader.changeTxt.setOnClickListener(this)
    }

    private fun addPriceRows(yearlyMonthList: ArrayList<ETWYearlyData?>?, lowerBound: Int, upperBound: Int) {
        val inflater = LayoutInflater.from(mContext)

        if (yearlyMonthList != null) {
            for (i in yearlyMonthList.indices) {
                val yearlyMonth = yearlyMonthList[i]
                val yearlyAdapter: RowYearlyBinding = DataBindingUtil.inflate(inflater, R.layout.row_yearly, this, false)
                // Month names that do not split into at least two parts, or whose first part is
                // shorter than 3 characters, throw inside formatMonthName.
                yearlyAdapter.txtMonthYear.text = formatMonthName(yearlyMonth!!.monthName!!)
                yearlyAdapter.txtDisplayPrice.text = mContext.getString(R.string.ruppes_symbol) + yearlyMonth.lpDisp
                var yearlyPrice = yearlyMonth.lp!!.toInt()
                val rowWidth = computeRowWidth(yearlyAdapter.root, yearlyPrice, upperBound)

                // The lower bound is checked first, so when every month has the same price each
                // row gets the lower-price shape.
                if (yearlyPrice == lowerBound) {
                    yearlyAdapter.txtMonthYear.background = ContextCompat.getDrawable(mContext, R.drawable.shape_lower_price)
                } else if (yearlyPrice == upperBound) {
                    yearlyAdapter.txtMonthYear.background = ContextCompat.getDrawable(mContext, R.drawable.shape_higher_price)
                }
                // The index is kept in the tag so the click handler can read the row's position
                // back when it runs.
                yearlyAdapter.root.tag = i
                yearlyAdapter.root.setOnClickListener { _ ->
                    val monthList = ArrayList<ETWYearlyData?>()
                    // The click passes a copy of the list, so the activity never gets the list
                    // this view iterates.
                    monthList.addAll(yearlyMonthList)

                    val position = yearlyAdapter.root.tag as Int
                    (mContext as EtwYearlyActivity).openMonthActivity(monthList, position, imageUrl)
                }
                binding.layoutContainer.addView(yearlyAdapter.root)

                // Each bar slides in from its own width to the left. fillAfter keeps it at its
                // final place, and start times step by 100 ms, so the row at index 3 starts after
                // 300 ms.
                val slide = TranslateAnimation(-rowWidth.toFloat(), 0f, 0f, 0f)
                slide.duration = 300
                slide.fillAfter = true
                slide.startOffset = (100 * i).toLong()
                yearlyAdapter.root.startAnimation(slide)
            }
        }
    }
    private fun updateFareText() {
        var commonUserSearchParams  = EtwAnalytics.getCommonUserSearchParams(mContext)
        val tripType = commonUserSearchParams.tripType
        var fare = ""
        if (tripType.equals("roundTrip", ignoreCase = true)) {
            val stay = commonUserSearchParams.stay
            if (stay < 10) fare = "0" + commonUserSearchParams.stay + " Days Return Fare" else fare = "" + commonUserSearchParams.stay + " Days Return Fare"
        } else {
            fare = "One Way Fare"
        }
        binding.rowEtwHeader.txtHeader.text = fare
        binding.rowEtwHeader.txtSubHeader.text = "Economy"
    }

    fun formatMonthName(monthName: String): String {
        val monthNameSplit = monthName.split("_").toTypedArray()

        // Keeps the first three letters of the first part and joins them to the second part with a
        // space, so "January_" plus a year becomes "Jan" plus that year.
        val month = monthNameSplit[0].substring(0, 3)
        val year = monthNameSplit[1]

        return "$month $year"
    }

    /**
     * @param yearlyMonthResponse : response holding the monthly price data
     * @return: returns 0 for Success and -1 for data not found
     */
    fun showYearlyData(yearlyMonthResponse: ETWYearlyMonthResponse?): Int {

        var ret = -1
        // A null response, a null list or an empty list leaves ret at -1, and nothing is drawn.
        if (yearlyMonthResponse != null && yearlyMonthResponse.yearlyDataList != null && yearlyMonthResponse.yearlyDataList!!.size != 0) {
            ret = 0

            val lowerBound = findPriceBound(yearlyMonthResponse.yearlyDataList, true)
            val upperBound = findPriceBound(yearlyMonthResponse.yearlyDataList, false)

            addPriceRows(yearlyMonthResponse.yearlyDataList, lowerBound, upperBound)

            imageUrl = EtwAnalytics.getImageUrl(yearlyMonthResponse.imgUrl)
            val imageLoaderInstance = PicassoUtils.newInstance()
            // The whole image call runs after the rows are added, so the rows appear even while
            // the image is still loading.
            imageLoaderInstance.loadBlurImage(mContext, imageUrl, binding.ivYearlyBack, 5)

            updateFareText()
        }
        return ret
    }

    fun computeRowWidth(view: View, yearlyPrice: Int, upperBound: Int) : Int{
        val metrics = EtwAnalytics.getScreenSize(mContext)

        // A first metric of 730 or less switches to the reduced base width and a spacing of 50 for
        // this and every later call.
        if (metrics[0] <= 730) {
            baseWidth = reducedBaseWidth
            spacing = 50
        }

        // Integer math turns the price into a whole percent of upperBound and scales the leftover
        // width by it. For a metric of 1080, base 550, spacing 100 and a price of 3000 against
        // 6000, the result is 430 × 50 / 100 = 215, giving 765.
        val weightWidth = (metrics[0] - (baseWidth + spacing)) * (100 * yearlyPrice / upperBound) / 100

        var finalWidth = baseWidth + weightWidth
        // The width is capped at the first metric value, so a bar never grows past it.
        if (finalWidth > metrics[0]) {
            finalWidth = metrics[0].toInt()
        }

        view.layoutParams = LayoutParams(finalWidth, LayoutParams.WRAP_CONTENT)
        return finalWidth
    }

    override fun onClick(v: View?) {
        if(v === binding.rowEtwHeader.changeTxt)
            // A tap with no listener set does nothing.
            changeRegionListener?.onChangeClassClicked()
    }

    fun setOnChangeRegionListener(listener: ChangeRegionListener?) {
        changeRegionListener = listener
    }
}
