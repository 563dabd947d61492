/*
 * Shows either region cards from GetScopeDataResponse or city cards from Cities in one
 * RecyclerView, picked by showingCities as set by the constructor used. Both data constructors
 * delegate to the context-only constructor and then fill in the list, listener and inflater.
 * onCreateViewHolder sizes every card as a percentage of the screen, so regions get larger cards
 * than cities. A card click reports its adapter position to the OnItemClickListener, which must
 * map it back onto its own list.
 */
package com.zalritro.exploretheworld.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.exploretheworld.R
import com.zalritro.exploretheworld.databinding.RowHomeContentBinding
import com.zalritro.exploretheworld.domains.Cities
import com.zalritro.exploretheworld.domains.GetScopeDataResponse
import com.zalritro.exploretheworld.interfaces.OnItemClickListener
import analytics.EtwAnalytics

class PricedCityAdapter : RecyclerView.Adapter<PricedCityAdapter.PricedViewHolder> {

    /**
     * Set only by the data constructors, while context is set by every constructor; the binding
     * and image loading code reads mContext.
     */
    private lateinit var mContext: Context
    /**
     * Chooses which list getItemCount and onBindViewHolder read; the city constructor always
     * forces it to true.
     */
    private var showingCities = false
    private lateinit var citiesList: ArrayList<Cities?>
    private lateinit var getScopeDataResponseList: ArrayList<GetScopeDataResponse>
    private lateinit var listener: OnItemClickListener
    private lateinit var layoutInflater: LayoutInflater
    /**
     * Card sizes as percentages of the screen width and the adjusted height; region cards use the
     * larger pair.
     */
    private val regionWidthPercent = 56
    private val regionHeightPercent = 42
    private val cityWidthPercent = 40
    private val cityHeightPercent = 35
    val context: Context


    constructor(context: Context) {
        this.context = context
    }

    constructor(
        getScopeDataResponseList: ArrayList<GetScopeDataResponse>,
        context: Context, showingCities: Boolean,
        listener: OnItemClickListener
    ) : this(context) {

        this.getScopeDataResponseList = getScopeDataResponseList
        this.mContext = context
        this.showingCities = showingCities
        this.listener = listener
        this.layoutInflater = LayoutInflater.from(mContext)
    }

    constructor(
        citiesList: ArrayList<Cities?>?,
        context: Context,
        listener: OnItemClickListener
    ) : this(context) {
        this.mContext = context
        // A null list fails here with a NullPointerException instead of leaving the adapter empty.
        this.citiesList = citiesList!!
        this.showingCities = true
        this.listener = listener
        this.layoutInflater = LayoutInflater.from(mContext)
    }

    override fun getItemCount(): Int {
        return if (showingCities) {
            citiesList.size
        } else {
            getScopeDataResponseList.size
        }
    }

    override fun onBindViewHolder(holder: PricedCityAdapter.PricedViewHolder, position: Int) {
        if (showingCities) {
            holder.bindCity(citiesList.get(position))
        } else {
            holder.bindRegion(getScopeDataResponseList.get(position))
        }
    }

    /**
     * With a 1080x1920 screen the height becomes 1820. Integer division gives a region card of
     * 604x764 (1080*56/100, 1820*42/100) and a city card of 432x637.
     */
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): PricedCityAdapter.PricedViewHolder {

        val binding: RowHomeContentBinding =
            RowHomeContentBinding.inflate(layoutInflater, parent, false)
        val layout = binding.getRoot()
        val screenSize = EtwAnalytics.getScreenSize(mContext)
        val width = screenSize[0]
        // 100 pixels are taken off the screen height before the percentage is applied.
        val height = screenSize[1] - 100
        var dimen: Pair<Int, Int>
        if (showingCities == false) {
            dimen = (width * regionWidthPercent / 100) to
                (height * regionHeightPercent / 100)

        } else {
            dimen =
                ((width * cityWidthPercent) / 100) to ((height * cityHeightPercent) / 100)
        }
        val lp = LinearLayout.LayoutParams(
            dimen.first.toInt(),
            dimen.second.toInt()
        )
        // A 30-pixel right margin sets the gap between cards; the other sides stay at zero.
        lp.setMargins(0, 0, 30, 0)
        layout.setLayoutParams(lp)
        return PricedViewHolder(binding)
    }

    inner class PricedViewHolder(private val binding: RowHomeContentBinding) :
            RecyclerView.ViewHolder(
                    binding.getRoot()
            ), View.OnClickListener {

        /**
         * Only city rows shrink the price and caption text; region rows keep the sizes set by the
         * layout.
         */
        fun bindCity(cities: Cities?) {
            binding.countryNameTxt.setText(cities!!.cityName)
            // Price text is the ruppes_symbol string followed by lpDisp, with no formatting.
            binding.amountTxt.text =
                    mContext.getString(R.string.ruppes_symbol) + cities.lpDisp
            binding.amountTxt.textSize = 15f
            binding.startingFromTxt.textSize = 10f
            binding.viewLayover.setBackground(
                androidx.core.content.ContextCompat.getDrawable(
                    mContext,
                    R.drawable.style_home_item_international
                )
            )
            binding.cardViewEtwHomeItem.setOnClickListener(this)
            // Stored image paths are turned into full URLs by EtwAnalytics.getImageUrl before
            // loading.
            val imgUrl: String = EtwAnalytics.getImageUrl(cities.imgUrl)
            PicassoUtils.newInstance().loadImage(mContext, imgUrl, binding.etwHomeContentImage)
        }

        fun bindRegion(value: GetScopeDataResponse?) {
            binding.countryNameTxt.setText(value!!.regionName)
            binding.amountTxt.text =
                    mContext.getString(R.string.ruppes_symbol) + value.lpDisp
            val imgUrl: String = EtwAnalytics.getImageUrl(value.imgUrl)
            PicassoUtils.newInstance().loadImage(mContext, imgUrl, binding.etwHomeContentImage)
            binding.viewLayover.setBackground(
                androidx.core.content.ContextCompat.getDrawable(
                    mContext,
                    R.drawable.style_home_item_international
                )
            )
            binding.cardViewEtwHomeItem.setOnClickListener(this)
        }

        /**
         * Reports the holder's current adapter position, not the view, so the listener has to look
         * the item up in the list it passed in.
         */
        override fun onClick(v: View?) {
            listener.onClick(getAdapterPosition())
        }
    }

}
