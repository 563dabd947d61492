/*
 * Renders Offer objects as cards with a title, two subtitle lines, an optional coupon block and a
 * banner image, and forwards row taps to the required OnOfferClickListener. onBindViewHolder hides
 * each text view whose value is null or empty and shows it otherwise, then loads the banner and
 * builds a spoken description. Click handling is set once per holder in init and looks up the
 * offer by the holder's current adapter position, so the offers list must still match what is
 * displayed.
 */
package com.zalritro.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.logging.DebugLog
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.base.R
import com.zalritro.wearappcommon.domain.Offer

class OfferAdapter(private val context: Context, private val offers: ArrayList<Offer>,
                   private val listener: OnOfferClickListener
) : RecyclerView.Adapter<OfferAdapter.OfferViewHolder>() {

interface OnOfferClickListener {
        fun onOfferClick(offer: Offer,position: Int)
    }

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val descView: TextView = itemView.findViewById(R.id.offer_desc_txt)
        val typeView: TextView = itemView.findViewById(R.id.offer_type_txt)
        val detailView: TextView = itemView.findViewById(R.id.offer_desc_detail_text)
        val couponView: TextView = itemView.findViewById(R.id.coupon_code_txt)
        val bannerImage: ImageView = itemView.findViewById(R.id.image_banner)
        val offersLayout: LinearLayout = itemView.findViewById(R.id.layoutOffers_id)

        init {
            itemView.setOnClickListener { view -> handleClick(this,this@OfferAdapter,view) }
        }
        private fun handleClick(holder: OfferViewHolder, adapter: OfferAdapter, view: View) {

            // Reads the position at click time rather than bind time, so a moved row reports its
            // current index; NO_POSITION is skipped.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val offer = adapter!!.offers[position]
                adapter.listener.onOfferClick(offer,position)
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_offer_new_item, parent, false)
        return OfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = offers[position]
    // Each branch sets visibility explicitly in both directions because holders are recycled;
    // otherwise a view hidden for one offer would stay hidden for the next offer bound to it.
    if(CommonUtils.isNullOrEmpty(offer.title)){
            holder.descView.visibility = View.GONE
        }
        else
        {
            holder.descView.visibility = View.VISIBLE
            holder.descView.text = offer.title
        }
        if(CommonUtils.isNullOrEmpty(offer.subTitle)){
            holder.typeView.visibility = View.GONE
        }
        else
        {
            holder.typeView.visibility = View.VISIBLE
            holder.typeView.text = offer.subTitle
        }
        if(CommonUtils.isNullOrEmpty(offer.subTitle2)){
            holder.detailView.visibility = View.GONE
        }
        else
        {
            holder.detailView.visibility = View.VISIBLE
            holder.detailView.text = offer.subTitle2
        }
        // The promo code controls the whole offersLayout container, not just couponView, so an
        // offer without a code shows no coupon area at all.
        if(CommonUtils.isNullOrEmpty(offer.promoCode)){
            holder.offersLayout.visibility = View.GONE
        }
        else
        {
            holder.offersLayout.visibility = View.VISIBLE
            holder.couponView.text = offer.promoCode
        }
        // offer_placeholder is passed as the placeholder image for the banner load.
        PicassoUtils.newInstance().loadImageFit(context, offer.imgPwaReact, holder.bannerImage, R.drawable.offer_placeholder)
        try {
            // Fields are joined without separators. For example, title "Flat 10%", subTitle "On
            // hotels" and code "ABC" give "Flat 10%On hotelsoffer codeABC button 1 of 4". Any
            // exception here is logged instead of breaking the bind.
            holder.itemView.contentDescription=offer.title + offer.subTitle + "offer code" + offer.promoCode + " button " + (position+1) +" of "+ offers.size
        }
        catch (e:Exception){
            DebugLog.error(e. toString())
        }
    }

    override fun getItemCount(): Int {
        return offers.size
    }


}
