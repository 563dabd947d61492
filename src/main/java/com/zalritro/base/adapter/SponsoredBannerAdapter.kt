/*
 * Displays sponsored banners as cards whose images Picasso loads from each banner's bannerImg3. A
 * card either fills the parent width or is fixed at 175 dp, depending on showLargeBanner. Taps on
 * a card reach an optional callback set through setClickListener, which receives the Banners item
 * at the card's current position.
 */
package com.zalritro.base.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zalritro.base.R
import com.zalritro.base.domains.Banners

class SponsoredBannerAdapter(
    private val context: Context,
    private val dataSet: List<Banners>
) : RecyclerView.Adapter<SponsoredBannerAdapter.SponsoredBannerViewHolder>() {

    inner class SponsoredBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.sponsored_image)
        val cardView: CardView = itemView.findViewById(R.id.card_sponsored_image)

        init {
            // The listener is attached once per holder, and reading bindingAdapterPosition at tap
            // time keeps it correct after the holder is recycled to another item.
            cardView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    clickListener?.invoke(dataSet[position])
                }
            }
        }
    }

    /**
     * This stays null until setClickListener runs, and until then the safe invoke ignores taps.
     */
    private var clickListener: ((Banners) -> Unit)? = null

    // Method to set click listener
    fun setClickListener(listener: (Banners) -> Unit) {
        clickListener = listener
    }
    /**
     * Converts with the system display metrics and truncates: at density 2.75, 175 dp gives
     * 481.25, so 481 px.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
        ).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsoredBannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sponsored, parent, false)
        return SponsoredBannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: SponsoredBannerViewHolder, position: Int) {
        val item = dataSet[position]
        val layoutParams = holder.cardView.layoutParams
        // Both branches assign a width because recycled holders keep the width of the item they
        // last showed.
        layoutParams.width = if (item.showLargeBanner) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            dpToPx(175f)
        }
        holder.cardView.layoutParams = layoutParams

        val urlToLoad = item.bannerImg3
        Picasso.get()
            .load(urlToLoad)
            .into(holder.imageView)
    }

    override fun getItemCount(): Int = dataSet.size
}
