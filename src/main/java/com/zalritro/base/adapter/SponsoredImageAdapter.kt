package com.zalritro.base.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.zalritro.base.R

/**
 * Shows one card per URL, so the item count equals the list size.
 */
class SponsoredImageAdapter(private val imageUrls: List<String>) : RecyclerView.Adapter<SponsoredImageAdapter.SponsoredImageViewHolder>() {

    class SponsoredImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cardView: CardView = itemView.findViewById(R.id.imageCard)

        // Picasso holds its targets weakly, so the holder keeps the one of its current load.
        private var target: Target? = null

        fun bind(imageUrl: String) {
            target = object : Target {
                // The card keeps whatever background it already had when the load fails.
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }

                // The image is set as the card's background rather than loaded into an
                // ImageView, so it stretches to fill the card's bounds.
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                    cardView.background = BitmapDrawable(itemView.resources, bitmap)
                }
            }
            Picasso.get().load(imageUrl).into(target!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsoredImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sponsored_layout, parent, false)
        return SponsoredImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: SponsoredImageViewHolder, position: Int) {
        holder.bind(imageUrls[position])
    }

    override fun getItemCount(): Int = imageUrls.size

}
