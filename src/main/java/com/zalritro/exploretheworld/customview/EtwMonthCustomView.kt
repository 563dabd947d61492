/*
 * Shows a month-by-month fare picker: one tab per entry of the yearly list, and for the selected
 * entry a list of date cards whose widths grow with price. The first constructor must call
 * initView before the other setup steps, because binding and hostContext are set there. Choosing a
 * tab updates selectedIndex, moves the highlight by way of selectedTabView and rebuilds the cards
 * through loadContent. loadContent finds the lowest and highest price and passes them to
 * addDateCards. The trip type read from EtwAnalytics.searchParams shapes both the header and the
 * cards, and clicks go to the hosting EtwMonthActivity or to the region listener.
 */
package com.zalritro.exploretheworld.customview

import android.content.Context
import android.os.Handler
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.logging.DebugLog
import com.google.android.material.tabs.TabLayout
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.exploretheworld.R
import com.zalritro.exploretheworld.activity.EtwMonthActivity
import analytics.EtwAnalytics
import com.zalritro.exploretheworld.databinding.EtwMonthCustomViewBinding
import com.zalritro.exploretheworld.databinding.RowMonthDatePriceBinding
import com.zalritro.exploretheworld.databinding.RowTabViewBinding
import com.zalritro.exploretheworld.domains.ETWMonthData
import com.zalritro.exploretheworld.domains.ETWYearlyData
import listeners.ChangeRegionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Date

class EtwMonthCustomView : LinearLayout, View.OnClickListener {

    private lateinit var binding: EtwMonthCustomViewBinding

    /**
     * One entry per tab, in tab order; each tab's tag is its index here, and selectedIndex indexes
     * both the tabs and this list.
     */
    private var yearlyDataList : ArrayList<ETWYearlyData?>? = null

    private lateinit var hostContext: Context
    private lateinit var url : String
    private val maxCardWidth : Short = 650
    private val smallCardWidth : Short = 600
    /**
     * A var because applyCardWidth lowers it to 50 on narrow round-trip screens, and it stays
     * lowered for every later card.
     */
    private var spacing : Short = 100
    private val oneWayCardWidth : Short = 450

    private var selectedIndex = 0;
    /**
     * Only ever set to true, in addDateCards; it controls both destination dates and card widths.
     */
    private var isRoundTrip = false;

    /**
     * Kept so the old tab can be restyled when another is chosen, since onTabUnselected does
     * nothing.
     */
    private var selectedTabView: View? = null

    private var regionListener: ChangeRegionListener? = null

    constructor(
        context: Context,
        url : String,
        c: ArrayList<ETWYearlyData?>?,
        d: Int
    ) : super(context) {
        this.url = url
        yearlyDataList = c;
        selectedIndex = d;
        // initView must run first: it sets hostContext and binding, which every later step reads.
        initView(context);
        inflateTabViews();
        loadContent();
        setFareLabels();
    }

    constructor(context: Context?, set: AttributeSet?) : super(context, set)
    constructor(context: Context?, set: AttributeSet?, i: Int) : super(context, set, i)

    private fun inflateTabViews() {
        val li = LayoutInflater.from(hostContext)

        for (i in 0 until yearlyDataList!!.size) {
            val d: ETWYearlyData? = yearlyDataList!!.get(i)

            val rowTabBinding = RowTabViewBinding.fromInflaterAndParent(li, null, true)

            // A null entry throws inside formatMonthLabel; the price reads as the ruppes_symbol
            // string followed by lpDisp.
            rowTabBinding.txtDate.text = formatMonthLabel(d?.monthName)
            rowTabBinding.txtDisplayPrice.text = hostContext.getString(R.string.ruppes_symbol) + d?.lpDisp

            val tabV: View = rowTabBinding.root
            // The tag holds the list index so onTabSelected can map the tab back to its data.
            binding.tabLayoutYearly.addTab(binding.tabLayoutYearly.newTab().setCustomView(tabV).setTag(i))
        }

        selectedTabView = binding.tabLayoutYearly.getTabAt(selectedIndex)?.customView

        // Select the initial tab after a short delay so the tab layout is ready
        CoroutineScope(Dispatchers.Main).launch {
                delay(300)

                val selectedTab = binding.tabLayoutYearly.getTabAt(selectedIndex)
                selectedTab?.select()

                // If the tab was already selected, TabLayout reports a reselection, which is
                // ignored, so this call applies the highlight either way.
                setTabStyle(selectedTabView, true)
        }

        // Added after the tabs exist, so only later selections, including the delayed one above,
        // reach it.
        binding.tabLayoutYearly.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val h: Handler = Handler()
                // Posted so the scroll reset runs after the current event, and the new cards start
                // from the top.
                h.post {
                    binding.scrollViewMonthly.scrollTo(0, 0)
                }
                selectedIndex = tab.tag as Int

                // The previous tab is unstyled before the reference is replaced; otherwise two
                // tabs would stay highlighted.
                setTabStyle(selectedTabView, false)
                selectedTabView = tab.customView
                setTabStyle(selectedTabView, true)

                loadContent()

                (hostContext as EtwMonthActivity?)?.position = selectedIndex
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Rebuilds the cards for selectedIndex and reloads the blurred background from url each time.
     */
    private fun loadContent() {
        val d: ETWYearlyData? = yearlyDataList!!.get(selectedIndex)
        val monthDateList = d?.monthDataArrayList
        addDateCards(
            monthDateList,
            findExtremePrice(monthDateList, true),
            findExtremePrice(monthDateList, false)
        )
        PicassoUtils.newInstance().loadBlurImage(hostContext, url, binding.monthlyBackIcon, 5)
    }

    private fun initView(context: Context) {
        hostContext = context
        binding = EtwMonthCustomViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.headerBinding.changeTxt.setOnClickListener(this)
    }

    private fun addDateCards(list: ArrayList<ETWMonthData?>?, minPrice: Int, maxPrice: Int) {
        // Cleared first so switching tabs replaces the cards instead of appending to them.
        binding.layoutContainer.removeAllViews()
        val params = EtwAnalytics.searchParams(hostContext)
        if ("roundTrip".equals(params?.tripType, ignoreCase = true)) {
            isRoundTrip = true
        }
        val li = LayoutInflater.from(hostContext)
        for (i in list!!.indices) {
            val d: ETWMonthData? = list[i]
            val rowMonthDatePriceBinding = RowMonthDatePriceBinding.inflate(li, null, true)
            val row = rowMonthDatePriceBinding.root

            // A date that fails to parse leaves the origin texts as inflated.
            val originDate = parseDate(d?.dd)
            if (originDate != null) {
                val day = DateFormat.format("dd", originDate).toString()
                val month = DateFormat.format("MMM", originDate).toString()
                val weekDay = DateFormat.format("EEE", originDate).toString()
                rowMonthDatePriceBinding.txtOriginDate.text = "$day $month"
                rowMonthDatePriceBinding.txtOriginDay.text = weekDay
            }

            if (isRoundTrip) {
                rowMonthDatePriceBinding.layoutDest.visibility = VISIBLE
                // params is asserted non-null here; the return date comes from
                // CommonUtils.getModifiedDate, given the origin date and the stay length.
                val destinationDate = CommonUtils.getModifiedDate(originDate, 5, params!!.stay);
                val day = DateFormat.format("dd", destinationDate).toString()
                val month = DateFormat.format("MMM", destinationDate).toString()
                val weekDay = DateFormat.format("EEE", destinationDate).toString()
                rowMonthDatePriceBinding.txtDestinationDate.text = "$day $month"
                rowMonthDatePriceBinding.txtDestinationDay.text = weekDay
            } else {
                // INVISIBLE, not GONE, so the destination keeps its space in one-way rows.
                rowMonthDatePriceBinding.layoutDest.visibility = INVISIBLE
            }

            rowMonthDatePriceBinding.txtDisplayPrice.text =
                hostContext.getString(R.string.ruppes_symbol) + d!!.lpDisp

            // lp is parsed as a float and truncated, so "4599.75" gives 4599. findExtremePrice
            // uses the same conversion, which keeps the equality checks below consistent.
            val price: Int = d.lp!!.toFloat().toInt()
            val cardWidth = applyCardWidth(row, price, maxPrice);

            // When every price is equal, min equals max and only the lower-price shape is applied.
            if (price == minPrice) {
                rowMonthDatePriceBinding.layoutRowMain.background =
                    ContextCompat.getDrawable(hostContext, R.drawable.shape_lower_price)
            } else if (price == maxPrice) {
                rowMonthDatePriceBinding.layoutRowMain.background =
                    ContextCompat.getDrawable(hostContext, R.drawable.shape_higher_price)
            }

            row.tag = d;
            row.setOnClickListener(OnClickListener { v -> onCardClick(v) })
            binding.layoutContainer.addView(row)

            // Each card slides in from the left by its own width. startOffset staggers the cards
            // by 100 ms, so card i = 3 starts after 300 ms, and fillAfter keeps each card at its
            // end position.
            val animation: Animation = TranslateAnimation(-cardWidth.toFloat(), 0f, 0f, 0f)
            animation.duration = 300

            animation.fillAfter = true
            animation.startOffset = 100 * i.toLong()
            row.startAnimation(animation)
        }
    }

    private fun onCardClick(view: View) {
        val d = view.tag as ETWMonthData;
        // Destructuring takes the first constructor property of ETWMonthData, which is reported as
        // the selected date.
        val (dateStr) = d;
        EtwAnalytics.trackDateSelected(hostContext, dateStr)
        // A context of any other non-null type throws ClassCastException here.
        val act = hostContext as EtwMonthActivity?
        act?.openPaxSelection(url)
    }

    private fun setFareLabels() {

        val params = EtwAnalytics.searchParams(hostContext)
        var labelStr: String? = null
        if ("roundTrip".equals(params.tripType, ignoreCase = true)) {
            // Stay is padded to two digits: 7 gives "07 Days Return Fare", while 14 gives "14 Days
            // Return Fare".
            val stayStr = if (params.stay < 10) "0" + params.stay else "" + params.stay
            labelStr = "$stayStr Days Return Fare"
        } else {
            labelStr = "One Way Fare"
        }
        binding.headerBinding.txtHeader.text = labelStr

        // The sub header is always Economy, whatever the search params hold.
        val classStr = "Economy"
        binding.headerBinding.txtSubHeader.text = classStr
    }

    /**
     * Needs a non-null string containing an underscore, with a first part of at least three
     * characters, or it throws; "August_x" becomes "Aug x".
     */
    fun formatMonthLabel(s: String?): String {
        val splitData = s!!.split("_")
        return splitData[0].substring(0, 3) + " " + splitData[1]
    }

    /**
     * Sizes are in sp. A null view, or one lacking either text id, throws.
     */
    fun setTabStyle(view: View?, isFocus: Boolean) {
        val tv = view!!.findViewById<TextView>(R.id.txt_date)!!
        val tv_price = view.findViewById<TextView>(R.id.txt_display_price)!!

        if (isFocus) {
            tv.textSize = 14f
            tv.setTextColor(ContextCompat.getColor(hostContext, R.color.etw_tab_selected_month_color))
            tv_price.textSize = 16f
            tv_price.setTextColor(ContextCompat.getColor(hostContext, R.color.etw_tab_selected_price_color))
        } else {
            tv.textSize = 12f
            tv.setTextColor(ContextCompat.getColor(hostContext, R.color.etw_tab_unselected_month_color))
            tv_price.textSize = 14f
            tv_price.setTextColor(ContextCompat.getColor(hostContext, R.color.etw_tab_unselected_price_color))
        }
    }

    /**
     * Starts from the first price. For every entry it scans from index 1 and takes the first price
     * that beats both that entry and the current result, then stops that scan. With prices 500,
     * 300, 400 the minimum pass moves from 500 to 300 and finds nothing lower, and the maximum
     * pass keeps 500. An empty list returns 0, and a single entry returns its own price.
     */
    fun findExtremePrice(dataList: ArrayList<ETWMonthData?>?, findMin: Boolean): Int {
        var extremaPrice = 0

        for (i in dataList!!.indices) {
            val d: ETWMonthData? = dataList[i]
            val oppositeOfExtrema = d?.lp!!.toFloat().toInt()

            if (i == 0) {
                extremaPrice = oppositeOfExtrema
            }
            for (j in 1 until dataList.size) {
                val comparedData: ETWMonthData? = dataList[j]
                val comparedDataPrice = comparedData?.lp!!.toFloat().toInt()

                if (findMin) {
                    if (comparedDataPrice < oppositeOfExtrema && comparedDataPrice < extremaPrice) {
                        extremaPrice = comparedDataPrice
                        break
                    }
                } else {
                    // extremum is max
                    if (comparedDataPrice > oppositeOfExtrema && comparedDataPrice > extremaPrice) {
                        extremaPrice = comparedDataPrice
                        break
                    }
                }
            }
        }
        return extremaPrice
    }

    fun parseDate(s: String?): Date? {
        // A new formatter is built per call with the default locale; any exception from parse is
        // logged and null is returned.
        val df = SimpleDateFormat("yyyy-MM-dd")
        var date: Date? = null
        try {
            date = df.parse(s)
        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
        return date
    }

    override fun onClick(v: View?) {
        // Only the header's change text reacts, and nothing happens if no listener was set.
        if (v === binding.headerBinding.changeTxt) {
            regionListener?.onChangeClassClicked()
        }
    }

    /**
     * The width is bias plus a whole-number percentage (price out of maxPrice) of the room left
     * after bias and spacing. One-way on a 1080-wide screen, with price 3000 and max 6000, the
     * percent is 50 and the room is 1080 - 550 = 530, so the width is 450 + 265 = 715. The top
     * price reaches the screen width minus spacing. The result is capped at the screen width and
     * returned as the slide-in distance.
     */
    fun applyCardWidth(cardView : View, price: Int, maxPrice: Int) : Int {
        val screenDimens = EtwAnalytics.screenDimensions(hostContext);
        val bias = if (isRoundTrip) {
            if (screenDimens[0] > 730) {
                maxCardWidth;
            } else {
                // Side effect: spacing stays 50 for every later card in this view.
                spacing = 50;
                smallCardWidth;
            }
        } else {
            oneWayCardWidth;
        }
        val width = bias + ((screenDimens[0] - (bias + spacing)) * (price.times(100) / maxPrice)) / 100
        val finalWidth = if (width > screenDimens[0]) screenDimens[0].toInt() else width;
        cardView.layoutParams = LayoutParams(finalWidth, LayoutParams.WRAP_CONTENT);
        return finalWidth;
    }

    /**
     * onClick forwards the header click to this listener as onChangeClassClicked.
     */
    fun setOnChangeRegionListener(regionListener: ChangeRegionListener?) {
        this.regionListener = regionListener
    }
}
