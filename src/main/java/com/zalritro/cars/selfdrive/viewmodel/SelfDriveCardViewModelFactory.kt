/*
 * Builds self-drive card view models from a search result that may be null. The init block indexes
 * vendors by id into vendorMap. It then stores in approx_km the smallest non-zero kms_included
 * across every plan. Each card receives vendorMap and the current approx_km. The filtered builder
 * drops vehicles that fail the filter and trims each vendor's plans before building the card.
 * Calling constructCarGroupViewModels(approx_km) overwrites approx_km for every card built
 * afterwards.
 */
package com.zalritro.cars.selfdrive.viewmodel

import android.util.Log

import com.zalritro.cars.selfdrive.model.Filter
import com.zalritro.cars.selfdrive.model.FuelInclustionType
import com.zalritro.cars.selfdrive.model.SearchResult
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Plan
import com.zalritro.cars.selfdrive.model.searchresultcomponents.VehicleVendorPlan
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Vendor
import com.zalritro.cars.selfdrive.model.searchresultcomponents.VendorPlan

open class SelfDriveCardViewModelFactory(val searchResult: SearchResult?) {

    val TAG = javaClass.simpleName
    /**
     * Filled once in init; if two vendors share an id, the later one wins.
     */
    val vendorMap = HashMap<String, Vendor>()
    var approx_km: Int? = null

    init {

        searchResult?.vendors?.forEach {
            vendorMap[it.id] = it
        }

        approx_km = calculateApproxKm()
    }

    fun calculateApproxKm(): Int? {
        // Flattens every plan of every vendor of every vehicle. takeIf avoids reduce throwing on
        // an empty sequence, so no plans gives null. For example, kms 0, 300 and 150 reduce as
        // (0,300)→300, then (300,150)→150.
        val leastKmPlan = searchResult?.vehicle_vendor_plans
                ?.asSequence()?.flatMap {
                    it.vendor_plans.asSequence().flatMap {
                        it.plans.asSequence()
                    }
                }?.takeIf { it.any() }?.reduce { a, b -> getLeastKmPlan(a, b) }

        Log.d(TAG, "least km included = ${leastKmPlan?.kms_included}")

        return leastKmPlan?.kms_included
    }

    // a plan with 0 kms included only wins when the other one has 0 as well
    fun getLeastKmPlan(a: Plan, b: Plan): Plan {

        if (a.kms_included == 0) {
            return b
        }

        if (b.kms_included == 0) {
            return a
        }

        // Equal values keep a; both values are non-null here or !! throws.
        return if (a.kms_included!! > b.kms_included!!) {
            b
        } else {
            a
        }
    }

    fun constructViewModel(vehicle_vendor_plan: VehicleVendorPlan, currency: String): SelfDriveCardViewModel {
        return SelfDriveCardViewModel(vehicle_vendor_plan, currency, vendorMap, approx_km)
    }

    fun constructViewModel(vehicle_vendor_plan: VehicleVendorPlan,
                           currency: String, fuelInclusionTypes: List<FuelInclustionType>): SelfDriveCardViewModel {
        return SelfDriveCardViewModel(vehicle_vendor_plan, currency, vendorMap, approx_km, fuelInclusionTypes)
    }

    /**
     * Replaces the shared approx_km, so later constructViewModel calls use the new value too.
     */
    fun constructCarGroupViewModels(approx_km: Int?): List<SelfDriveCardViewModel> {
        this.approx_km = approx_km
        return constructCarGroupViewModels()
    }

    fun constructCarGroupViewModels(): List<SelfDriveCardViewModel> {

        val list = ArrayList<SelfDriveCardViewModel>()

        // A null result or a null plan list yields an empty list.
        searchResult?.let { result ->
            result.vehicle_vendor_plans?.forEach {
                list.add(constructViewModel(it, result.currency_symbol))
            }
        }
        return list
    }

    fun constructCarGroupViewModelsWithFilter(filter: Filter): List<SelfDriveCardViewModel> {

        val list = ArrayList<SelfDriveCardViewModel>()

        searchResult?.let {
            it.vehicle_vendor_plans?.forEach { vehicle_vendor_plan ->

                //check if filter matches
                if (vehicleConditionsSatisfied(vehicle_vendor_plan, filter)) {

                    // Each vendor keeps only its plans of an accepted fuel inclusion type, and a
                    // vehicle stays if any vendor has one left; an empty type list accepts every plan.
                    val selectedVendorList = vehicle_vendor_plan.vendor_plans.map { vendorPlans ->
                        vendorPlans.copy(plans = vendorPlans.plans.filter { plan ->
                            if (filter.fuelInclusionTypes.isEmpty()) {
                                true
                            } else if (plan.is_fuel_inclusive)
                                // For example, a fuel-inclusive plan with only EXCLUDED selected
                                // is dropped.
                                filter.fuelInclusionTypes.contains(FuelInclustionType.INCLUDED) else filter.fuelInclusionTypes.contains(FuelInclustionType.EXCLUDED)
                        })
                    }.filter { it.plans.isNotEmpty() }

                    //construct the view model if at least one vendor matches the filter
                    if (selectedVendorList.isNotEmpty()) {
                        // Only the matching vendors and plans are passed along, so the card's
                        // cheapest plan is one the filter accepts.
                        list.add(constructViewModel(vehicle_vendor_plan.copy(vendor_plans = selectedVendorList), it.currency_symbol, filter.fuelInclusionTypes))
                    }
                }
            }
        }
        return list
    }

    fun vehicleConditionsSatisfied(vehicle_vendor_plan: VehicleVendorPlan, filter: Filter): Boolean {

        val fuelTypes = filter.fuelTypes
        // A null or empty list accepts any fuel type; names are compared by toString, ignoring
        // case.
        if (!fuelTypes.isNullOrEmpty() &&
                (!fuelTypes.any { it.toString().equals(vehicle_vendor_plan.vehicle.fuel_type, true) })) {
            return false
        }

        val transmissionTypes = filter.transmissionTypes
        if (!transmissionTypes.isNullOrEmpty() &&
                (!transmissionTypes.any { it.toString().equals(vehicle_vendor_plan.vehicle.transmission_type, true) })) {
            return false
        }

        // An empty car_types list accepts every category.
        return filter.car_types.contains(vehicle_vendor_plan.vehicle.category) || filter.car_types.isEmpty()
    }

    fun constructMoreCarsItemViewModels(vendor_plan: VendorPlan, recentBookedVendorPlan: String?): List<MoreCarsItemViewModel> {

        val list = ArrayList<MoreCarsItemViewModel>()

        for (plan in vendor_plan.plans) {
            // A plan is marked recently booked when its id occurs as a substring of
            // recentBookedVendorPlan; a null value acts as an empty string.
            list.add(MoreCarsItemViewModel(
                    getVendorName(vendor_plan.vendor_id),
                    plan, searchResult?.currency_symbol, recentBookedVendorPlan.orEmpty().contains(plan.id)
            ))
        }
        return list
    }

    fun getVendorName(id: String): String? {
        return vendorMap[id]?.display_name
    }

    fun getVendorLogoUrl(id: String): String? {
        return vendorMap[id]?.image_url
    }

    companion object {
        fun getCount(result: SearchResult?): Int? {
            // Counts plans across all vehicles and vendors; for example, vendors with 3, 1 and 1
            // plans give 5. It returns null when the result or its plan list is null.
            return result?.vehicle_vendor_plans?.map { it.vendor_plans.map { it.plans }.flatten() }?.flatten()?.size
        }
    }

    fun getCategories(): List<String>? {
        // Keeps each category once, in the order it first appears.
        return searchResult?.vehicle_vendor_plans
                ?.asSequence()?.map { it.vehicle.category }?.distinct()?.toList()
    }
}
