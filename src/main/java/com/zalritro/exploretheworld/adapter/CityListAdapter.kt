/*
 * Shows a list of Cities in a RecyclerView, one RowSrpDataBinding row per entry. Each row is
 * filled by CityViewHolder.bind with the city name, a price prefixed by a string resource, and an
 * image loaded through PicassoUtils from a URL built by EtwAnalytics. Tapping a row's card passes
 * that row's adapter position to the OnItemClickListener. The list, mContext and the listener are
 * set only by the secondary constructor.
 */
package com.zalritro.exploretheworld.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.exploretheworld.R
import com.zalritro.exploretheworld.databinding.RowSrpDataBinding
import com.zalritro.exploretheworld.domains.Cities
import com.zalritro.exploretheworld.interfaces.OnItemClickListener
import analytics.EtwAnalytics

class CityListAdapter(val context: Context) :
    RecyclerView.Adapter<CityListAdapter.CityViewHolder>() {

    /**
     * Entries may be null, but bind dereferences each one with !!, so every position in the list
     * must hold a city.
     */
    private var cities: List<Cities?>? = null
    private lateinit var mContext: Context
    private lateinit var onItemClickListener: OnItemClickListener

    /**
     * Use this constructor, because getItemCount, bind and onClick read the fields it assigns.
     */
    constructor(cities: List<Cities?>?,context: Context, listener :OnItemClickListener):this(context){
        this.cities = cities

        this.mContext=context
        this.onItemClickListener =listener

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = RowSrpDataBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cities!!.size
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.bind(cities?.get(position))
    }

    inner class CityViewHolder(private val binding: RowSrpDataBinding) : RecyclerView.ViewHolder(binding.root),
            View.OnClickListener {

        fun bind(cities: Cities?) {
            binding.countryNameTxt.text = cities!!.cityName
            // The price shown is the string resource text followed directly by lpDisp, with no
            // separator.
            binding.amountTxt.text = mContext.getString(R.string.ruppes_symbol) + cities.lpDisp

            val imageUrl = EtwAnalytics.buildImageUrl(cities.imgUrl)
            PicassoUtils.newInstance().loadImage(mContext, imageUrl, binding.etwSrpContentImage)

            // The listener is set again on each bind, so a recycled card always reports the holder
            // it now belongs to.
            binding.card.setOnClickListener(this)

        }

        override fun onClick(view: View?) {
            if(onItemClickListener!=null) {
                // Only the position is reported, so the receiver must look the city up in its own
                // copy of the list.
                onItemClickListener!!.onClick(adapterPosition)
            }
        }
    }

}
