/*
 * Binds a list of image URLs to card items, loading each image with Glide into a custom target
 * that sets it as the card's background instead of an ImageView's source.
 */
package com.zalritro.base.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget
import com.zalritro.base.R

class SponsoredImageAdapter(private val imageUrls: List<String>) : RecyclerView.Adapter<SponsoredImageAdapter.SponsoredImageViewHolder>() {

    class SponsoredImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cardView: CardView = itemView.findViewById(R.id.imageCard)
        private var target: CustomTarget<Drawable>? = null

        fun bind(imageUrl: String) {
            // Clearing the holder's previous request before starting a new one stops an earlier
            // load for a recycled card from landing after this one.
            Glide.with(itemView.context).clear(target)
            target = Glide.with(itemView.context)
                .load(imageUrl)
                .into(object : CustomTarget<Drawable>() {
                    // Left empty, so the card keeps its last background after a clear until the
                    // next image is ready.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Do nothing when load cleared
                    }
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        cardView.background = resource
                    }
                })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsoredImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sponsored_layout, parent, false)
        return SponsoredImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: SponsoredImageViewHolder, position: Int) {
        // imageUrls is indexed directly, and getItemCount below ties the valid positions to its
        // size.
        holder.bind(imageUrls[position])
    }

    override fun getItemCount(): Int = imageUrls.size

}
