/*
 * Shows offers as cards with a hero image and a title, and opens an offer when its card is tapped.
 * Each bind and each tap read the offer at the holder's current adapterPosition rather than a
 * captured index. A tap first logs a carousel_click event, then either sends the landing URL to an
 * external ACTION_VIEW intent or opens a details link in WebViewActivity. Only the WebViewActivity
 * path also sends a GA dispatch and an Omniture action. All holders share the params map, which is
 * cleared before each dispatch.
 */
package com.zalritro.appcommons.adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.logging.DebugLog

import com.zalritro.appcommons.R
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.utils.PicassoUtils
import com.zalritro.commonnetworking.commons.domains.ServiceRequest
import com.zalritro.googleanalytics.AnalyticsDispatcher
import com.zalritro.googleanalytics.AnalyticsTracker
import com.zalritro.googleanalytics.utils.CommonUtils
import com.zalritro.googleanalytics.utils.OmniturePOJO
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.wearappcommon.domain.Offer

/**
 * The list is read by index at bind time and at click time, so it must match what the adapter has
 * reported.
 */
class OffersAdapter2(private val offers: List<Offer>) : RecyclerView.Adapter<OffersAdapter2.OfferViewHolder>() {
    /**
     * Shared by every holder of this adapter and refilled on each tracked click.
     */
    private val params = HashMap<String, Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_widget_offers, parent, false)
        return OfferViewHolder(view)
    }

    override fun getItemCount() = offers.size

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // position is not passed on; during binding, adapterPosition matches it.
        holder.bind()
    }

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, while the title view is looked up again on each bind.
         */
        private var imageView: ImageView = itemView.findViewById(R.id.iv_hero)

        fun bind() {
            val offer = offers[adapterPosition]
            // Loads the big image URL into the hero view, with offer_base passed as the drawable
            // resource.
            PicassoUtils.newInstance().loadImage(imageView.context, offer.getImgBigUrl(), imageView, R.drawable.offer_base)
            itemView.findViewById<TextView>(R.id.tv_offer_title).text = offer.getTitle()

            // A tap on the card opens the offer, looked up again from adapterPosition when clicked,
            // not captured at bind time.
            itemView.setOnClickListener { handleClick(this) }
        }

        private fun handleClick(it: OfferViewHolder) {
            it.openOfferLink()
        }

        /**
         * The carousel event is logged before any navigation, outside the try, so it fires even
         * when the launch later fails.
         */
        private fun openOfferLink() {
            val context = itemView.context
            trackOfferClick(context, offers.get(adapterPosition))
            val offer = offers.get(adapterPosition)
            // The landing URL is used as a full URL for the browser and for external offers, and
            // as a path suffix otherwise.
            var finalPath: String = offer.getLandingUrl()
            try {
                var offerLink: String? = ""
                // External-webview offers get only the carousel event, with no GA dispatch or
                // Omniture action.
                val isExternalWebview: Boolean = offer.getAppExternalWebview()
                if (isExternalWebview) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(finalPath))
                    itemView.context.startActivity(browserIntent)
                } else {
                    // Non-external offers open their details page on the site
                    if (offer.getExternal()) {
                        // The landing URL is already a complete link, so it is used unchanged.
                        offerLink = finalPath
                    } else if (SharedPreferenceForLogin.isSmeUser(itemView.context)) {
                        // For example, a landing path "abc" is appended to the SME details base
                        // for SME users, and to the mobile base for everyone else.
                        offerLink = "https://www.travelportal.example/sme/offer/details/" + finalPath
                    } else {
                        offerLink = "https://www.travelportal.example/mobile/offer/details/" + finalPath
                    }
                    val offerTermsAndConditionsIntent = Intent(itemView.context, WebViewActivity::class.java)
                    // The link goes under key "url" and a fixed title under "title".
                    offerTermsAndConditionsIntent.putExtra("url", offerLink)
                    offerTermsAndConditionsIntent.putExtra("title", "Offers & Discounts")
                    itemView.context.startActivity(offerTermsAndConditionsIntent)
                    // Tracking runs only after startActivity returns, so a failed launch sends
                    // neither event.
                    trackGaEvent("Offers " + offer.getLandingUrl())
                    trackOmnitureClick()
                }
            } catch (e: ActivityNotFoundException) {
                DebugLog.error(e.message)
            } catch (e: NullPointerException) {
                DebugLog.error(e.message)
            }
        }

        /**
         * Every value is fixed for the home screen except the user type and click_text;
         * login_status and user_type both come from getGAUserType.
         */
        private fun trackOfferClick(context: Context, offer: Offer) {
            val data = Bundle()
            data.putString("channel", "B2C")
            data.putString("screen_name", "Android|B2C|Home|Common|Home Screen")
            data.putString("previous_screen_name", "HomeActivity")
            data.putString("screen_type", "Home Screen")
            data.putString("login_status", SharedPreferenceForLogin.getGAUserType(context))
            data.putString("user_type", SharedPreferenceForLogin.getGAUserType(context))
            data.putString("market", "NA")
            data.putString("lob", "home")
            // click_text carries the offer id, for example "offer item click-42".
            data.putString("click_text", "offer item click-" + offer.getIdOffer())
            data.putString("carousel_category", "Travelportal Specials")
            AnalyticsTracker.getInstance()!!.logGenericEvent(itemView.context, "carousel_click", data)
        }

        /**
         * Every exception is caught, so an Omniture failure never interrupts the click.
         */
        private fun trackOmnitureClick() {
            try {
                val pojo = buildOmniturePojo()
                val map = HashMap<String?, String?>()
                // The link name and the action name are the same string.
                map.put("adobe.link.clinkname", "home:banner:main offer")
                pojo.map = map
                pojo.actionName = "home:banner:main offer"
                CommonUtils.trackOmnitureActionData(pojo, itemView.context)
            } catch (e: Exception) {
                DebugLog.error(e.message)
            }
        }

        /**
         * Fills the page-level Omniture fields; a single space fills the load time and the unused
         * subsection levels.
         */
        private fun buildOmniturePojo(): OmniturePOJO {
            val omniturePOJO: com.zalritro.googleanalytics.utils.OmniturePOJO = OmniturePOJO()
            omniturePOJO.setPageName("yt:home")
            omniturePOJO.setLob("home")
            // A userId of "guest" in any letter case, for example "Guest", gives "guest"; any
            // other id gives "logged-in".
            omniturePOJO.setLoginStatus(if (SharedPreferenceForLogin.getCurrentUser(itemView.context).userId.equals("guest", ignoreCase = true)) "guest" else "logged-in")
            omniturePOJO.setPlatform("app android")
            omniturePOJO.setPageType("home")
            omniturePOJO.setSessionId(ServiceRequest.getSessionId())
            omniturePOJO.setScreenload("1")
            omniturePOJO.setScreenloadTime(" ")
            // Guests send an empty user id, and logged-in users send their actual id.
            omniturePOJO.setUserId(if (SharedPreferenceForLogin.getCurrentUser(itemView.context).userId.equals("guest", ignoreCase = true)) "" else SharedPreferenceForLogin.getCurrentUser(itemView.context).userId)
            omniturePOJO.setSiteSection("home")
            omniturePOJO.setAddCid(true)
            omniturePOJO.setSiteSubsectionLevel1(" ")
            omniturePOJO.setSiteSubsectionLevel2(" ")
            omniturePOJO.setSiteSubsectionLevel3(" ")
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID())
            return omniturePOJO
        }

        /**
         * modeOfPayment receives "Offers " followed by the landing URL.
         */
        private fun trackGaEvent(modeOfPayment: String) {
            // Clearing first keeps keys from an earlier click out of this dispatch.
            params.clear()
            params.put("prodcut_name", "Common")
            params.put("activity_name", "HomeActivity")
            params.put("method_name", "HomeWidgetClick")
            params.put("param1", modeOfPayment)
            AnalyticsDispatcher.dispatchUserProperties(params)
        }
    }
}
