/*
 * Shows a grid of square tiles for either cities or regions, using the city list whenever it is
 * non-null. Each tile stores its item in the tag of layoutGrid and shows a tick when its name
 * equals selectedName, ignoring case. The last bound tile that matches is remembered in
 * selectedView. A click passes the position and the clicked view to the OnItemClickListenerBE;
 * when no listener is set, clicks are ignored.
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
import com.zalritro.exploretheworld.databinding.RowBookingEngineDataBinding
import com.zalritro.exploretheworld.domains.Cities
import com.zalritro.exploretheworld.domains.GetScopeDataResponse
import com.zalritro.exploretheworld.interfaces.OnItemClickListenerBE
import analytics.EtwAnalytics

class ScopeAdapter : RecyclerView.Adapter<ScopeAdapter.ScopeViewHolder> {

    /**
     * Set during binding to the last matching tile; binding a tile that does not match never
     * clears it.
     */
    var selectedView: View? = null
    var selectedRegion: String? = null
    var selectedCity: String? = null
    private val regions: ArrayList<GetScopeDataResponse>?
    private val cities: ArrayList<Cities>?
    private val selectedName: String?
    private val clickListener: OnItemClickListenerBE?
    val context: Context?

    constructor(
        context: Context?, regions: ArrayList<GetScopeDataResponse>?,
        cities: ArrayList<Cities>?,
        selectedName: String?,
        clickListener: OnItemClickListenerBE?
    ) {
        this.regions = regions
        this.selectedName = selectedName
        this.cities = cities
        this.clickListener = clickListener
        this.context = context
    }

    /**
     * Tiles are square at a width of screenWidth / 3.5, so 1080 gives 308.57, truncated to
     * 308x308, with 16 pixels right and 8 bottom margin.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScopeAdapter.ScopeViewHolder {
        val binding: RowBookingEngineDataBinding = RowBookingEngineDataBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false)
        val screenWidth = EtwAnalytics.getScreenSize(context)[0]

        val imageWidth = screenWidth / 3.5

        var layoutParams = LinearLayout.LayoutParams(imageWidth.toInt(), imageWidth.toInt())
        layoutParams.setMargins(0, 0, 16, 8)
        binding.getRoot().setLayoutParams(layoutParams)
        return ScopeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Cities take priority whenever they are non-null, even if empty: an empty city list with
        // ten regions gives 0 items, and both null gives 0.
        return (cities ?: regions)?.size ?: 0
    }

    /**
     * Follows the same priority as getItemCount, so the list that is bound matches the count.
     */
    override fun onBindViewHolder(holder: ScopeAdapter.ScopeViewHolder, position: Int) {
        if (cities != null) {
            holder.bindCity(cities!!.get(position))
        } else {
            holder.bindRegion(regions!!.get(position))
        }
    }

    inner class ScopeViewHolder(private val binding: RowBookingEngineDataBinding) : RecyclerView.ViewHolder(binding.getRoot()), View.OnClickListener {

        fun bindCity(city: Cities) {
            binding.txtCityName.text = city.cityName
            val imageUrl: String = EtwAnalytics.getImageUrl(city.imgUrl)
            PicassoUtils.newInstance().loadImage(context, imageUrl, binding.citiesImageView)
            // The tag carries the Cities object, so a click handler can get the item from the view
            // passed to onClick.
            binding.layoutGrid.tag = city

            // Matching ignores case, so a selectedName of "paris" ticks the "Paris" tile.
            if (city.cityName.equals(selectedName, true)) {
                binding.selectedImageView.setBackgroundResource(R.drawable.ic_item_tick)
                binding.selectedImageView.visibility = View.VISIBLE
                selectedView = binding.layoutGrid
            } else {
                // Hiding the tick on tiles that do not match resets recycled views that were
                // ticked for an earlier item.
                binding.selectedImageView.visibility = View.GONE
            }
            binding.layoutGrid.setOnClickListener(this)
        }

        fun bindRegion(region: GetScopeDataResponse) {
            binding.txtCityName.text = region.regionName
            val imageUrl: String = EtwAnalytics.getImageUrl(region.imgUrl)
            PicassoUtils.newInstance().loadImage(context, imageUrl, binding.citiesImageView)
            if (region.regionName.equals(selectedName, true)) {
                binding.selectedImageView
                    .setBackgroundResource(R.drawable.ic_item_tick)
                binding.selectedImageView.visibility = View.VISIBLE
                selectedView = binding.layoutGrid
            } else {
                binding.selectedImageView.visibility = View.GONE
            }
            // The tag carries the region object, as bindCity does with the city.
            binding.layoutGrid.tag = region
            binding.layoutGrid.setOnClickListener(this)
        }

        /**
         * The view passed on is the clicked layoutGrid, whose tag holds the bound item.
         */
        override fun onClick(view: View?) {
            if (clickListener == null) return
            val position = getAdapterPosition()
            clickListener!!.onClick(position, view)
        }
    }
}
