/*
 * Shows a horizontal row of offer category tabs above a list of offers filtered by the selected
 * tab. onCreateView binds the views and calls setupOffersList, which requests offers, or shows the
 * no-internet layout when offline, and attaches the offer adapter to the shared filteredOffers
 * list. A successful response reaches onServiceSuccess, which groups offers into offersByTab by
 * booking engine, reorders the tabs, builds the tab adapter and applies the "All" filter. Tab
 * clicks call filterOffers, which rewrites filteredOffers in place and notifies the adapter, so
 * the adapter must keep referring to that same list instance.
 */
package com.zalritro.base.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.DebugLog
import appconfig.ClientInfo
import com.zalritro.appcommons.activity.WebViewActivity
import com.zalritro.appcommons.fragments.BaseServiceFragment
import com.zalritro.appcommons.services.YatraService
import com.zalritro.appcommons.utils.CommonUtils
import com.zalritro.appcommons.utils.RequestBuilder
import com.zalritro.base.R
import com.zalritro.base.activity.DealsActivity
import com.zalritro.base.adapter.OfferAdapter
import com.zalritro.base.adapter.OfferHeaderAdapter
import com.zalritro.base.utils.MarginItemDecoration
import com.zalritro.base.utils.YatraModuleID
import com.zalritro.commonnetworking.commons.domains.ResponseContainer
import com.zalritro.commonnetworking.commons.enums.RequestCodes
import com.zalritro.commonnetworking.commons.enums.ResponseCodes
import com.zalritro.login.utils.SharedPreferenceForLogin
import com.zalritro.wearappcommon.domain.HomeResponse
import com.zalritro.wearappcommon.domain.Offer
import java.util.HashMap
import java.util.Locale


class OffersFragment2 : BaseServiceFragment() {
    private lateinit var offersRecyclerView: RecyclerView
    private lateinit var offersLayout: LinearLayout
    private var offersAdapter: OfferAdapter? = null
    private var rootView: View? = null
    private lateinit var parentLayout: ConstraintLayout
    private var tabsRecyclerView: RecyclerView? = null
    private lateinit var noInternetLayout: LinearLayout
    private lateinit var viewAllTextView: TextView
    private val tabAll = "All"
    private val tabFlights = "Flights"
    private val tabHotels = "Hotels"
    private val tabBus = "Bus"
    private val tabTrain = "Train"
    private val tabActivities = "Activities"
    private val tabCabs = "Cabs"
    private val tabHomestays = "Homestays"
    private val tabHolidays = "Holidays"
    private val tabBank = "Bank"
    private val tabOthers = "Others"

    /**
     * Set only by groupOffersByTab. Until then filterOffers hits an uninitialized lateinit, and
     * its catch block logs the exception. Key order after reorderTabs is "All", then tabs outside
     * the fixed order, then tabs in the fixed order.
     */
    private lateinit var offersByTab: LinkedHashMap<String, List<Offer>>
    /**
     * This same instance is handed to OfferAdapter, so it is cleared and refilled, never
     * reassigned.
     */
    private val filteredOffers = arrayListOf<Offer>()


    /**
     * Tab labels follow the map's insertion order, and the list starts on "All".
     */
    private fun setupTabs(offersByTab: LinkedHashMap<String, List<Offer>>) {
        val tabs = offersByTab.keys.toList()
        setupTabsAdapter(tabs)
        filterOffers(tabAll)
    }

    /**
     * Picks an analytics category by substring, and the first matching branch wins, so "hotel" and
     * "homestay" both give "flight". Matching is case-sensitive: "Bus" contains no "bus" and falls
     * through to "home".
     */
    private fun mapToCategory(bookingEngine: String): String {
        return when {
            bookingEngine.contains("flight") || bookingEngine.contains("hotel") || bookingEngine.contains("homestay") -> "flight"
            bookingEngine.contains("activity") -> "activity"
            bookingEngine.contains("train") -> "train"
            bookingEngine.contains("bus") -> "bus"
            bookingEngine.contains("holiday") -> "holiday"
            bookingEngine.contains("cab") -> "cab"
            else -> "home"
        }
    }
    private fun loadOffers() {
        // When offline no request is sent, so offersByTab and the tabs stay unset.
        if (!CommonUtils.hasInternetConnection(activity)) {
            noInternetLayout.visibility = View.VISIBLE
            offersLayout.visibility = View.GONE
            parentLayout.visibility = View.GONE
            return
        }
        // The reply comes back to this fragment through onServiceSuccess or onServiceError, tagged
        // with REQUEST_CODE_GET_OFFERS.
        YatraService.getOffersOnHomepage(RequestBuilder.buildOffersRequest(activity, "", ""), RequestCodes.REQUEST_CODE_GET_OFFERS, activity, this, ClientInfo.get())
    }

    private fun setupTabsAdapter(tabsList: List<String>) {
        viewAllTextView.setOnClickListener { view -> onViewAllClicked(view) }
        tabsRecyclerView?.let {
            val layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.layoutManager = layoutManager

            val onItemClickListener: OfferHeaderAdapter.OnItemClickListener2 =
                object : OfferHeaderAdapter.OnItemClickListener2 {
                    override fun onItemClick(item: String, position: Int) {
                        // Upper-cases the first character so the label matches the keys built in
                        // groupOffersByTab, for example "bus" becomes "Bus".
                        val capitalizedItem = item.substring(0, 1).uppercase(Locale.getDefault()) + item.substring(1)
                        filterOffers(capitalizedItem)

                        Log.d(
                            "ISS", "onItemClick:" +
                                item + " " + capitalizedItem
                        )
                    }
                }
            val itemAdapter = OfferHeaderAdapter(requireContext(), tabsList, onItemClickListener)
            it.adapter = itemAdapter
        }
    }

    private fun onViewAllClicked(view: View?) {
        Log.d("CLICKED", "initOfferListItems: ")
        openDealsActivity()
    }

    /**
     * filterOffers calls notifyDataSetChanged through a null-safe call, so a result that arrives
     * before the adapter is set only fills filteredOffers.
     */
    private fun setupOffersList() {
        loadOffers()
        offersAdapter = OfferAdapter(requireContext(), filteredOffers, object :
            OfferAdapter.OnOfferClickListener {
            override fun onOfferClick(item: Offer, position: Int) {
                var url: String? = null
                Log.d("TAG", "onItemClick:" + item)
                url = item.landingUrl
                try {
                    // Offers flagged for an external webview open through ACTION_VIEW and return
                    // early. A NullPointerException here is logged, and the offer then falls
                    // through to the in-app web view.
                    if (item.appExternalWebview) {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(browserIntent)
                        return
                    }
                } catch (npe: NullPointerException) {
                    DebugLog.error(npe.message)
                }
                // For non-external offers landingUrl is treated as a path appended to a details
                // base URL, and SME users get a separate base. External offers use landingUrl
                // unchanged.
                if (!item.external) {
                    url = if (SharedPreferenceForLogin.isSmeUser(activity)) {
                        "https://www.travel-portal.example/sme/offer/details/" + item.landingUrl
                    } else {
                        "https://www.travel-portal.example/mobile/offer/details/" + item.landingUrl
                    }
                }
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", "Offers & Discounts")
                startActivity(intent)
                // Tracking runs only inside DealsActivity, because trackOmnitureAction casts the
                // host activity to that type.
                if (activity is DealsActivity) {
                    trackOmnitureAction(item.bookingEngine, "home:banner:offer:${item.bookingEngine}:" + item.title + " " + item.subTitle)
                }
            }
        })
        offersRecyclerView.adapter = offersAdapter

        // Add margin item decoration
        offersRecyclerView.addItemDecoration(MarginItemDecoration())
    }
    private fun openDealsActivity() {
        // Skips the launch when the fragment is no longer attached to an activity.
        if (isAdded && activity != null) {
            val dealsActivityIntent = Intent(requireActivity(), DealsActivity::class.java)
            dealsActivityIntent.putExtra(
                "module_name",
                YatraModuleID.DEALS_MODULE
            )
            activity?.startActivity(dealsActivityIntent)
        }
    }
    /**
     * Example: engines "flight", "hotel", "flight" and "" give All=[4], Flight=[2], Hotel=[1] and
     * Others=[1]. Keys are the capitalized engine strings, so "flight" becomes "Flight", not the
     * "Flights" used in reorderTabs.
     */
    private fun groupOffersByTab(homeResponse: HomeResponse) {
        val offers = homeResponse.response.offers
        offersByTab = LinkedHashMap()

        // Add "All" tab with all offers
        offersByTab[tabAll] = offers

        // Group offers by tab
        for (offer in offers) {
            // An empty bookingEngine puts the offer under "Others".
            var tabName = offer.bookingEngine.takeIf { it.isNotEmpty() } ?: tabOthers
            // Only the first character changes, and the rest of the engine string is kept as is.
            tabName = tabName.substring(0, 1).uppercase() + tabName.substring(1)

            // Retrieve the current list for the tab, defaulting to an empty list if not present
            val currentList = offersByTab[tabName]?.toMutableList() ?: mutableListOf()

            // Add the new offer and update the list in the map
            currentList.add(offer)

            // Update the original list in the map to reflect the modified list
            offersByTab[tabName] = currentList
        }

        // Ensure "Others" tab is positioned last if it already exists
        val othersList = offersByTab[tabOthers]
        // Moves "Others" to the end of the insertion order. reorderTabs then places it again by
        // its own rules.
        if (othersList != null) {
            offersByTab.remove(tabOthers)
            offersByTab[tabOthers] = othersList
        }

        offersByTab = reorderTabs(offersByTab)
        setupTabs(offersByTab)
        Log.d("GET_DATA", "showOffersTabs:" + offersByTab)
    }

    /**
     * Empties the passed map as it goes. The result holds "All" first, then any unmatched tabs in
     * their existing order, then matched tabs in the fixed order. Example: All, Flight, Bus and
     * Others give All, Flight, Bus, Others, because "Flight" does not equal "Flights" and stays
     * among the unmatched tabs.
     */
    private fun reorderTabs(offersByTab: LinkedHashMap<String, List<Offer>>): LinkedHashMap<String, List<Offer>> {
        val reorderedOffersByTab: LinkedHashMap<String, List<Offer>> = LinkedHashMap()
        val othersTab: LinkedHashMap<String, List<Offer>> = LinkedHashMap()

        val orderedTabs = listOf(
            tabFlights, tabHotels, tabBus, tabTrain, tabCabs, tabHomestays,
            tabActivities, tabHolidays, tabBank, tabOthers
        )

        // Collect tabs that are in the predefined order
        for (tab in orderedTabs) {
            if (offersByTab.containsKey(tab)) {
                reorderedOffersByTab[tab] = offersByTab[tab]!!
                offersByTab.remove(tab)
            }
        }

        // Add "All" tab first
        othersTab[tabAll] = offersByTab.getValue(tabAll)
        // groupOffersByTab always inserts "All" before calling this, so the getValue above finds
        // it. Without that key getValue would throw NoSuchElementException.
        offersByTab.remove(tabAll)

        // Add the remaining tabs (those not in the predefined order)
        othersTab.putAll(offersByTab)

        // Append the tabs in the predefined order after them
        othersTab.putAll(reorderedOffersByTab)

        return othersTab
    }

    /**
     * For "All", offers are grouped by bookingEngine in first-seen order and up to 6 are kept per
     * group. For example, 8 flight offers and 2 bus offers give 6 + 2 = 8. Any other tab shows its
     * first 6 offers, and a tab missing from the map shows an empty list.
     */
    fun filterOffers(selectedTab: String?) {
        try {

            val offersForTab = offersByTab[selectedTab]

            if (selectedTab == tabAll) {
                val offersForCurrets = ArrayList<Offer>()
                // Group the offers by `lob`
                val groupedOffers = offersForTab?.groupBy { it.bookingEngine }
                val keys = groupedOffers?.keys?.toList()
                if (keys != null) {
                    for (bookingEngine in keys) {
                        // Take the top 6 offers from each group
                        val offers = groupedOffers[bookingEngine]?.take(6)
                        offers?.let { offersForCurrets.addAll(it) }
                    }
                }
                // Clear the current list and add the new grouped offers
                filteredOffers.clear()
                filteredOffers.addAll(offersForCurrets)
                // Notify the adapter that the data has changed
                offersAdapter?.notifyDataSetChanged()
            } else {
                // For other tabs, handle them as needed
                filteredOffers.clear()
                if (offersForTab != null) {
                    if (offersForTab.isNotEmpty()) {
                        // Take the top 6 offers
                        offersForTab.let { filteredOffers.addAll(it.take(6)) }
                    }
                }
                Log.d("TAG_IN1", "createTabs: " + filteredOffers)
                offersAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            Log.d("ERROR", "filterOffersAndPopulate:" + e.message)
        }
    }

    /**
     * If the host is not DealsActivity the cast throws ClassCastException, which is caught and
     * logged. Otherwise the pojo for the mapped category gets actionName both as its action and
     * under the click-name key before it is tracked.
     */
    fun trackOmnitureAction(lob: String, actionName: String) {
        try {
            val activityCpy = activity as DealsActivity
            // Build the Omniture POJO for the category of the given lob
            val omniturePojoCpy = activityCpy.buildOmniturePojo(mapToCategory(lob))
            val map = HashMap<String, String>()
            map["adobe.link.clinkname"] = actionName
            omniturePojoCpy.map = map
            omniturePojoCpy.actionName = actionName
            // Track the action
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePojoCpy, context)

        } catch (e: Exception) {
            DebugLog.error(e.message)
        }
    }

    /**
     * All views must be bound before setupOffersList, because loadOffers changes their visibility
     * when offline.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_offers2, container, false)
        rootView = v
        tabsRecyclerView = v.findViewById(R.id.rv_offers_list)
        offersRecyclerView = v.findViewById(R.id.rv_offers_list_detail1)
        viewAllTextView = v.findViewById(R.id.view_all)
        noInternetLayout = v.findViewById(R.id.no_internet_layout)
        offersLayout = v.findViewById(R.id.offers_layout)
        parentLayout = v.findViewById(R.id.materialCardView3)
        setupOffersList()
        return v
    }

    /**
     * Every error code is only logged, and the layouts keep their current visibility.
     */
    override fun onServiceError(responseContainer: ResponseContainer?, requestCodes: RequestCodes?) {
        when (responseContainer?.resCode) {
            ResponseCodes.NO_NETWORK_CONNECTION.responseValue -> {
                Log.d("GET_SERVICE", "onServiceSuccess:$responseContainer")
            }
            ResponseCodes.CONNECTION_TIMEOUT.responseValue -> {
                Log.d("GET_SERVICE", "onServiceSuccess:$responseContainer")
            }
            else -> {
                Log.d("GET_SERVICE", "onServiceSuccess:$responseContainer")
            }
        }
    }

    override fun onServiceSuccess(responseContainer: ResponseContainer?, requestCodes: RequestCodes?) {
        // Asserts the container is non-null, then handles only the offers request code.
        when (responseContainer!!.requestCode) {
            RequestCodes.REQUEST_CODE_GET_OFFERS -> {
                val homeResponse = responseContainer as HomeResponse

                // With no offers, grouping is skipped, so offersByTab stays uninitialized and
                // parentLayout is not made visible.
                if (homeResponse.response.offers.size==0){
                    return
                }

                Log.d("GET_SERVICE", "onServiceSuccess:" + homeResponse.response.offers)
                Log.d("GET_SERVICE", "onServiceSuccess:" + homeResponse.resCode)
                Log.d("GET_SERVICE", "onServiceSuccess:" + homeResponse.resMessage)
                groupOffersByTab(homeResponse)
                // The card is revealed only after the tabs and the filtered list are built.
                parentLayout.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

}
