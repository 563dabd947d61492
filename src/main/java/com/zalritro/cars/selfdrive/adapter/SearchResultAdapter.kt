/*
 * Shows one self-drive card per car-group view model that a factory builds from a search result,
 * and passes the chosen vendor, plan and vehicle to a booking listener when the book button is
 * tapped. Tapping "see more" fills the card with one row per vendor plan, and each row holds a
 * horizontal MoreCarsAdapter. Every such adapter is registered in a shared observer list. A
 * Notifier given to each row lets it tell every other registered row to refresh, skipping the
 * sender by name. Filtering and changing the approximate distance both rebuild the item list
 * through the factory and rebind everything.
 */
package com.zalritro.cars.selfdrive.adapter

import android.animation.LayoutTransition
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zalritro.cars.R
import com.zalritro.cars.databinding.CardSearchSelfdriveBinding
import com.zalritro.cars.databinding.ItemMoreProvidersSelfdriveBinding
import com.zalritro.cars.location.DeviceSettingsHelper
import com.zalritro.cars.selfdrive.model.Filter
import com.zalritro.cars.selfdrive.model.SearchResult
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Plan
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Vehicle
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Vendor
import com.zalritro.cars.selfdrive.viewmodel.ItemMoreProvidersViewModel
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveCardViewModel
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveCardViewModelFactory
import java.text.DecimalFormat

class SearchResultAdapter(val searchResult: SearchResult?, val reviewBooking: ReviewBookingListener, val context: Context) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {
    val factory: SelfDriveCardViewModelFactory = SelfDriveCardViewModelFactory(searchResult)
    /**
     * Set in init and replaced by applyFilter and updateApproxKm; getItemCount dereferences it
     * with !!, so it must not be null once the RecyclerView asks for a count.
     */
    var items: List<SelfDriveCardViewModel>? = null
    /**
     * Holds the MoreCarsAdapter of every expanded row; inflate removes the adapters of rows it
     * clears before adding new ones, so refreshes do not reach discarded rows.
     */
    val observerList = ArrayList<Observer>()
    /**
     * The "#,###,###" pattern groups digits in threes, so 1234567 formats as 1,234,567 with the
     * locale's grouping separator.
     */
    val formatter: DecimalFormat

    class ViewHolder(itemView: View, val binding: CardSearchSelfdriveBinding) : RecyclerView.ViewHolder(itemView)

    interface ReviewBookingListener {
        fun reviewBooking(vendor: Vendor?, plan: Plan?, vehicle: Vehicle?, image_url: String?, currency_code: String?, search_id: String?,
                          vendor_vehicle_id: String?, vendor_id: String?, isValuePlan: Boolean)
    }

    /**
     * The name is compared against the sender's name so that a notifying row does not refresh
     * itself.
     */
    interface Observer {
        val name: String?

        fun onNotified()
    }

    interface Notifier {
        fun notifie(name: String?)
    }

    val categories: List<String>?
        get() = factory.getCategories()

    init {
        items = factory.constructCarGroupViewModels()
        formatter = DecimalFormat("#,###,###")
    }

    /**
     * The selected plan id keys planMap to a (vendorId, plan) pair, and vendorId then keys
     * vendor_map; the !! on the pair requires the selected id to have an entry. The last argument
     * is true only when the chosen plan is the vehicle's value plan.
     */
    private fun reviewBooking(position: Int) {
        val displayedVehicle = items?.get(position)
        val currencySymbol = factory.searchResult?.currency_symbol
        val pair = displayedVehicle?.planMap?.get(displayedVehicle.selected_plan_id)
        val vendorId = pair!!.first
        val plan = pair.second
        val vehicle = displayedVehicle?.vehicle
        val vendorVehicleId = displayedVehicle!!.getSelectedVendorVehicleId()
        val vendor = displayedVehicle.vendor_map[vendorId]
        val imageUrl = displayedVehicle.imageUrl
        reviewBooking.reviewBooking(vendor, plan, vehicle, imageUrl, currencySymbol, searchResult?.search_id, vendorVehicleId, vendorId, plan.id == displayedVehicle.value_plan_id)
    }

    /**
     * Returns the filtered item count, or 0 when the factory yields null, so callers can show an
     * empty state.
     */
    fun applyFilter(filter: Filter): Int {
        items = factory.constructCarGroupViewModelsWithFilter(filter)
        notifyDataSetChanged()
        return items?.size ?: 0
    }

    /**
     * Rebuilds the expanded vendor rows of one card; the layout transition is cleared while old
     * rows are removed so they vanish at once, then a fresh one animates the new rows.
     */
    fun inflate(holder: ViewHolder, position: Int)
    {
        val displayedVehicle = items?.get(position)
        val context = holder.binding.root.context
        holder.binding.morePlans?.layoutTransition = null
        // Unregisters the adapters of the rows about to be removed, found through each row's data
        // binding.
        for (i in 0 until holder.binding.morePlans.childCount) {
            val rowAdapter = DataBindingUtil.getBinding<ItemMoreProvidersSelfdriveBinding>(holder.binding.morePlans.getChildAt(i))?.moreCarsRecyclerview?.adapter
            if (rowAdapter is Observer) observerList.remove(rowAdapter)
        }
        holder.binding.morePlans?.removeAllViews()
        holder.binding.morePlans?.layoutTransition = LayoutTransition()

        val vendorPlans = displayedVehicle?.vendorPlans
        if (vendorPlans != null) {
            // Each plan adds two children, a provider row followed by a 1dp divider.
            for(plan in vendorPlans)
            {
                val moreCars = factory.constructMoreCarsItemViewModels(plan!!, displayedVehicle.value_plan_id)
                val selectedPlanId = displayedVehicle.selected_plan_id
                // Every row gets its own notifier, but all of them route to notifyAllObserversBut
                // on this adapter.
                val notifier = constructNotifier()
                val adapter = MoreCarsAdapter(moreCars, displayedVehicle, selectedPlanId, notifier)
                observerList.add(adapter)
                val moreProviderPlanBinding: ItemMoreProvidersSelfdriveBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.item_more_providers_selfdrive, holder.binding.morePlans, false) as ItemMoreProvidersSelfdriveBinding
                Picasso.get().load(factory.getVendorLogoUrl(plan.vendor_id)).into(moreProviderPlanBinding.providerLogo)
                val vendorViewModel = ItemMoreProvidersViewModel(factory.getVendorName(plan.vendor_id)!!, plan.vehicle_image_url)
                moreProviderPlanBinding.viewModel = vendorViewModel
                moreProviderPlanBinding.moreCarsRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                moreProviderPlanBinding.moreCarsRecyclerview.adapter = adapter
                holder.binding.morePlans.addView(moreProviderPlanBinding.root)
                // The row's list is sized to the screen width minus 24dp after it has been added
                // to the container.
                moreProviderPlanBinding.moreCarsRecyclerview?.layoutParams?.width = DeviceSettingsHelper.getDisplayDimens().x - DeviceSettingsHelper.convertDpToPixel(24)

                val line = View(context)
                line.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceSettingsHelper.convertDpToPixel(1))
                val layoutParams = line.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, DeviceSettingsHelper.convertDpToPixel(4), 0, 0)
                line.setBackgroundResource(R.color.divider)
                holder.binding.morePlans.addView(line)

            }
        }
        // Drop the divider that follows the last provider
        if (holder.binding.morePlans.childCount > 0) {
            holder.binding.morePlans.removeViewAt(holder.binding.morePlans.childCount-1)
        }
        // Flags the card as expanded even when there were no vendor plans to show.
        displayedVehicle?.should_show_more?.set(true)

    }

    fun constructNotifier(): Notifier {
        return object : Notifier{
            override fun notifie(ignoredName: String?) {
                notifyAllObserversBut(ignoredName)
            }
        }
    }

    /**
     * Uses Kotlin's nullable equals, so an observer with a null name is skipped when ignoredName
     * is also null, and every observer is notified when no name matches.
     */
    fun notifyAllObserversBut(ignoredName: String?) {
        for (o in observerList) {
            if (!o.name.equals(ignoredName)) {
                o.onNotified()
            }
        }
    }

    val approxKm: Int?
        get() = factory.approx_km

    /**
     * The factory builds a new list for the given distance, and the whole adapter is rebound.
     */
    fun updateApproxKm(approxKm: Int?) {
        items = factory.constructCarGroupViewModels(approxKm)
        notifyDataSetChanged()
    }

    /**
     * The click listeners capture the position at bind time; because list changes go through
     * notifyDataSetChanged, every card is rebound with its current position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.viewModel = items?.get(position)
        holder.binding.formatter = formatter
        holder.binding.seeMore.setOnClickListener { inflate(holder, position) }
        holder.binding.book.setOnClickListener { reviewBooking(position) }
        Picasso.get().load(items?.get(position)?.imageUrl).into(holder.binding.carImage)
    }

    /**
     * The ViewHolder keeps the binding so that onBindViewHolder and inflate can reach the card's
     * views without lookups.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val searchResultBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.card_search_selfdrive, parent, false)
                as CardSearchSelfdriveBinding

        return ViewHolder(searchResultBinding.root, searchResultBinding)
    }

    override fun getItemCount(): Int {
        return items!!.size
    }


}
