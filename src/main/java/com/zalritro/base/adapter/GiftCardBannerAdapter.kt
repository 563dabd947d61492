/*
 * Shows the same gift-card banner image in five rows. getItemCount reports a fixed five, and each
 * row inflates item_gift_card. Binding ignores the position and asks PicassoUtils to load one
 * fixed remote image into the row's image view.
 */
package com.zalritro.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.base.R

class GiftCardBannerAdapter : RecyclerView.Adapter<GiftCardBannerAdapter.GiftCardBannerViewHolder>() {

    inner class GiftCardBannerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun loadBannerImage() {
            val image = itemView.findViewById<ImageView>(R.id.image)
            PicassoUtils.newInstance()
                .loadImage(
                    itemView.context,
                    "https://images.example/banners/gift-card-banner.jpg",
                    image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCardBannerViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gift_card, parent, false)
        return GiftCardBannerViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GiftCardBannerViewHolder, position: Int) {
        holder.loadBannerImage()
    }

    override fun getItemCount(): Int {
        // The count is fixed and has no backing list, so all five rows bind the same image.
        return 5
    }


}
