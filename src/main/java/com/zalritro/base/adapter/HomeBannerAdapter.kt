/*
 * Shows a list of Banner items as image slides and turns a tap on a slide into an external view of
 * its redirect URL. onCreateViewHolder inflates item_slider, and onBindViewHolder hands off to the
 * holder's bind. bind reads its Banner from the shared banners list by adapter position, loads the
 * image through PicassoUtils and installs the click handler. A tap first logs promotion analytics
 * with fixed item values, then fires an ACTION_VIEW intent through the constructor's context. A
 * null list yields zero items, so bind never runs for it.
 */
package com.zalritro.base.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.base.R
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.wearappcommon.domain.Banner

class HomeBannerAdapter(
    private val context: Context,
    private val banners: List<Banner>? = null
) : RecyclerView.Adapter<HomeBannerAdapter.BannerViewHolder>() {

    private fun openUrl(url: String) {
        // Tracking runs before the launch attempt, so the events are logged even when no app can
        // open the URL.
        trackPromotion(context)
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // With no handler for the URI, the tap ends here with only this log line.
            Log.e("banner", "No activity can open the banner URL", e)
        }
    }

    private fun trackPromotion(context: Context) {
        val itemBundle = Bundle()
        itemBundle.putString("item_id", "NA_GTM")
        itemBundle.putString("item_name", "NA_GTM")
        itemBundle.putString("creative_name", "Home Banner")
        itemBundle.putString("creative_slot", "Bottom")

        val itemList: ArrayList<Bundle> = ArrayList<Bundle>()
        itemList.add(itemBundle)

        val bundle = Bundle()
        bundle.putParcelableArrayList("promotions", itemList)
        bundle.putString("channel", "B2C")
        bundle.putString("screen_name", "Android|B2C|Home|Common|Home Screen")
        bundle.putString("previous_screen_name", "HomeActivity")
        bundle.putString("screen_type", "Home Screen")
        // The same user-type value from SharedPreferenceForLogin fills both login_status and
        // user_type.
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(context))
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(context))
        bundle.putString("market", "NA")
        bundle.putString("lob", "home")

        // The one bundle is sent twice, as a select event and then a view event, both at tap time.
        AnalyticsTracker.getInstance()!!.logGenericEvent(context, "SELECT_PROMOTION", bundle)

        AnalyticsTracker.getInstance()!!.logGenericEvent(context, "VIEW_PROMOTION", bundle)
    }

    inner class BannerViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind() {
            val img = itemView.findViewById<ImageView>(R.id.imageSlider)
            val rlParent = itemView.findViewById<RelativeLayout>(R.id.rl_item_slider_parent)
            // A lone banner stretches its parent to full width. With a null list the size is null,
            // not 1, so the layout is left unchanged.
            if (banners?.size == 1) {
                val params = rlParent.layoutParams
                params?.width = RelativeLayout.LayoutParams.MATCH_PARENT
                rlParent.requestLayout()
            }
            img.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            img.setOnClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so the URL
                // follows the holder's current slot.
                val redirectUrl = banners?.get(adapterPosition)?.redirectUrl
                if (redirectUrl != null && redirectUrl.isNotEmpty()) {
                    Log.d("banner", redirectUrl)
                    openUrl(
                        redirectUrl
                    )
                }
            }

            PicassoUtils.newInstance()
                .loadImage(context, banners?.get(adapterPosition)?.imageUrl, img)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_slider, parent, false)
        return BannerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return banners?.size ?: 0
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind()
    }
}
