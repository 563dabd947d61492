/*
 * Lists trending hotels as rows with name, city, per-night price and photo, and opens the hotel
 * detail screen when a row is tapped. onBindViewHolder calls bind first and then sets the content
 * description again, so its own value is the one that remains. bind reads rates[0] outside any try
 * block, so each Hotel needs at least one rate entry. The click listener is replaced on every
 * bind, so it captures the hotel currently shown.
 */
package com.zalritro.base.adapter

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.logging.DebugLog
import com.squareup.picasso.Picasso
import com.zalritro.appcommons.utils.AppCommonUtils
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.base.R
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.hotels.activity.HotelDetailActivity
import com.zalritro.login.domains.Hotel

class TrendingHotelAdapter(val hotels: List<Hotel>) : RecyclerView.Adapter<TrendingHotelAdapter.TrendingHotelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingHotelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.trending_hotel_item, parent, false)
        return TrendingHotelViewHolder(view)
    }

    override fun onBindViewHolder(holder: TrendingHotelViewHolder, position: Int) {
        holder.bind(hotels[position])
        holder.itemView.contentDescription = hotels[position].vendorName + " " + hotels[position].address.city + hotels[position].rates.get(0).pricing.perNight.price.toInt() + " button " + (position + 1).toString() + "out of" + itemCount.toString()
    }

    override fun getItemCount(): Int = hotels.size

    inner class TrendingHotelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.tvTitle)
        val subtitleView = itemView.findViewById<TextView>(R.id.tvSubtitle)
        val hotelImage = itemView.findViewById<ImageView>(R.id.ivHotel)
        val discountView = itemView.findViewById<TextView>(R.id.tvDiscount)
        


        fun bind(hotel: Hotel) {
            titleView.text = hotel.vendorName
            subtitleView.text = hotel.address?.city ?: ""
            // The price is truncated, not rounded: a perNight price of 2499.9 is shown as "₹2499".
            discountView.text = "₹" + "${hotel.rates.get(0).pricing.perNight.price.toInt()}"
            try {
                // A row with no image URL shows the default image without the overlay.
                if (hotel.images.isNotEmpty() && !CommonUtils.isNullOrEmpty(hotel.images[0].url)) {
                    Picasso.get().load(hotel.images[0].url)
                        .placeholder(R.drawable.hotel_default_small_image)
                        .into(hotelImage)
                    // The transparent_black color is drawn over the photo with SRC_OVER to darken
                    // it, and the filter stays on the ImageView until it is cleared.
                    hotelImage.setColorFilter(ContextCompat.getColor(itemView.context, R.color.transparent_black), PorterDuff.Mode.SRC_OVER);
                } else {
                    // Cancelling the pending load matters for recycled rows, because a request
                    // started for the previous hotel could finish later and replace the default
                    // image. clearColorFilter removes the overlay that an earlier bind left
                    // behind.
                    Picasso.get().cancelRequest(hotelImage)
                    hotelImage.setImageResource(R.drawable.hotel_default_small_image)
                    hotelImage.clearColorFilter()
                }
                // Puts no separator between city and price, for example "Sea View Inn Goa4500
                // button 3out of10".
                itemView.contentDescription = hotel.vendorName + " " + hotel.address.city + hotel.rates.get(0).pricing.perNight.price.toInt() + " button " + (position + 1).toString() + "out of" + itemCount.toString()
                AppCommonUtils.setupAccessibility(itemView, "to book hotel")
            } catch (e: java.lang.Exception) {
                // Failures in image loading or accessibility setup are only logged under the ERROR
                // tag, and the row still gets its click listener.
                DebugLog.infoTagged("ERROR", e.message)
            }

            itemView.setOnClickListener { view ->
                Log.d("team", "hotel clicked")
                val hotelDetailIntent =
                    Intent(itemView.context, HotelDetailActivity::class.java)
                    .apply {
                        putExtra("cameFromTrendingHotels", true)
                        putExtra("isViaHomeStay", false)
                        putExtra("hotelId", hotel.id)
                        putExtra("hotelName", hotel.vendorName)
                        // firstOrNull puts a null extra when the hotel has no images, instead of
                        // throwing.
                        putExtra("hotelUrl", hotel.images.firstOrNull()?.url)
                    }
                itemView.context.startActivity(hotelDetailIntent)

                //ga
                try {
                    // Analytics runs after startActivity inside its own try, so any failure here,
                    // including getInstance returning null, cannot stop the navigation.
                    val hotelTrendingClickedParams = Bundle()
                    hotelTrendingClickedParams.putString("hotelName", hotel.vendorName)
                    hotelTrendingClickedParams.putString("hotelId", hotel.id)
                    hotelTrendingClickedParams.putString("lob", "hotel")
                    AnalyticsTracker.getInstance()!!.logCustomEvent(itemView.context, "trending_hotel_clicked_android", hotelTrendingClickedParams);
                } catch (e: java.lang.Exception) {
                    e.printStackTrace();
                }
            }
        }
    }
}
