/*
 * Shows ThirdPartyBanner items as image slides and routes a tap to one of two in-app screens. Each
 * holder's bind reads its banner from the shared list by adapter position, loads bannerImg3
 * through PicassoUtils, and sets accessibility text and a click handler. On tap,
 * isAppExternalWebview picks either ExternalBrowserActivity, given the URL as deeplinkUrl, or
 * WebViewActivity, given url and a fixed title. Either path first logs promotion analytics
 * carrying the banner's id and text. A null list yields zero items.
 */
package com.zalritro.base.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.logging.DebugLog
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.base.R
import com.zalritro.base.activity.ExternalBrowserActivity
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.login.domains.ThirdPartyBanner
import com.zalritro.login.utils.SharedPreferenceForLogin

class ThirdPartyBannerAdapter(
    private val context: Context,
    private val banners: List<ThirdPartyBanner>? = null
) : RecyclerView.Adapter<ThirdPartyBannerAdapter.ThirdPartyBannerViewHolder>() {

    private fun openExternalBrowser(context: Context, url: String, banner: ThirdPartyBanner) {
        // Analytics come before startActivity, so they record the tap even if the launch throws.
        // That throw is caught by the click handler in bind.
        trackPromotion(context, banner)

        val intent = Intent(
            context,
            ExternalBrowserActivity::class.java
        )
        intent.putExtra("deeplinkUrl", url)
        context.startActivity(intent)
    }

    private fun openWebView(context: Context, url: String, banner: ThirdPartyBanner) {
        trackPromotion(context, banner)

        val intent = Intent(
            context,
            WebViewActivity::class.java
        )
        intent.putExtra("url", url)
        intent.putExtra("title", "Yatra")
        context.startActivity(intent)
    }

    private fun trackPromotion(context: Context, banner: ThirdPartyBanner) {
        val itemBundle = Bundle()
        // toString() plus an empty string always gives a non-null String, so each promotion entry
        // gets both item_id and item_name.
        itemBundle.putString("item_id", banner.bannerId.toString() + "")
        itemBundle.putString("item_name", banner.bannerText.toString() + "")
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
        bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(context))
        bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(context))
        bundle.putString("market", "NA")
        bundle.putString("lob", "home")

        // The same bundle is logged twice, as a select event and then a view event, both on the
        // tap.
        AnalyticsTracker.getInstance()!!.logGenericEvent(context, "SELECT_PROMOTION", bundle)

        AnalyticsTracker.getInstance()!!.logGenericEvent(context, "VIEW_PROMOTION", bundle)
    }

    inner class ThirdPartyBannerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bind() {
            val img = itemView.findViewById<ImageView>(R.id.imageSlider)
            val rlParent = itemView.findViewById<RelativeLayout>(R.id.rl_item_slider_parent)
            // Positions are 1-based here: the first of three slides reads "Exclusive item 1 button
            // selected out of 3".
            img.contentDescription = "Exclusive item ${bindingAdapterPosition + 1} button selected out of $itemCount"
            img.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            // A single banner widens the slide parent to full width, and a null list never matches
            // 1.
            if (banners?.size == 1) {
                val params = rlParent.layoutParams
                params?.width = RelativeLayout.LayoutParams.MATCH_PARENT
                rlParent.requestLayout()
            }
            img.setOnClickListener {
                try {
                    val banner = banners?.get(adapterPosition)
                    // A null flag, from a null banner or a null field, goes to the WebViewActivity
                    // branch, since only true selects the external browser.
                    val isExternalWebView = banner?.isAppExternalWebview

                    val landingUrl = banner?.landingUrl

                    if (isExternalWebView == true) {
                        if (landingUrl != null && landingUrl.isNotEmpty()) {
                            // banner!! cannot fail here, because a non-null landingUrl implies the
                            // banner read above was non-null.
                            openExternalBrowser(itemView.context, landingUrl, banner!!)
                        }
                    } else {
                        if (landingUrl != null && landingUrl.isNotEmpty()) {
                            openWebView(itemView.context, landingUrl, banner!!)
                        }
                    }
                } catch (ex: Exception) {
                    DebugLog.error(ex.message)
                }
            }

            // Uses the adapter's context, not the item view's, and reads the position at bind time
            // rather than at tap time.
            PicassoUtils.newInstance()
                .loadImage(context, banners?.get(adapterPosition)?.bannerImg3, img)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ThirdPartyBannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_slider, parent, false)
        return ThirdPartyBannerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return banners?.size ?: 0
    }

    override fun onBindViewHolder(holder: ThirdPartyBannerViewHolder, position: Int) {
        holder.bind()
    }
}
