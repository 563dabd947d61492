/*
 * Backs one car card in self-drive search results. The constructor indexes every plan of the
 * vehicle by id, picks the plan with the lowest estimated trip price, and copies that plan's
 * fields into observable properties for data binding. A later click from the more-cars list comes
 * in through onClick and selects another plan, which refreshes the same observables. planMap and
 * planIdVendorVehicleIdMap are filled once in init, then read by plan selection and by
 * getSelectedVendorVehicleId.
 */
package com.zalritro.cars.selfdrive.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt

import com.zalritro.cars.selfdrive.adapter.MoreCarsAdapter
import com.zalritro.cars.selfdrive.model.EcashKey
import com.zalritro.cars.selfdrive.model.FuelInclustionType
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Plan
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Vehicle
import com.zalritro.cars.selfdrive.model.searchresultcomponents.VehicleVendorPlan
import com.zalritro.cars.selfdrive.model.searchresultcomponents.Vendor
import com.zalritro.cars.selfdrive.model.searchresultcomponents.VendorPlan

import java.util.HashMap

import kotlin.Pair

class SelfDriveCardViewModel(val vehicleVendorPlan: VehicleVendorPlan, val currency: String, val vendor_map: HashMap<String, Vendor>, val approxKm: Int?): MoreCarsAdapter.OnItemClickedListener {
    var fuelInclusionTypes: List<FuelInclustionType>? = null
    /**
     * This body runs after the primary constructor and init, so fuelInclusionTypes is still null
     * while init picks the value plan.
     */
    constructor(vehicleVendorPlan: VehicleVendorPlan, currency: String, vendor_map: HashMap<String, Vendor>, approxKm: Int?, fuelInclustionTypes: List<FuelInclustionType>): this(vehicleVendorPlan, currency, vendor_map, approxKm) {
        this.fuelInclusionTypes =fuelInclustionTypes
    }

    val shouldShowEcash: ObservableBoolean = ObservableBoolean(false)
    val earnEcash:ObservableField<String> = ObservableField("")



    // Booking amount plus charges for km beyond the included ones, plus running cost when fuel is not included
    fun getPlanPrice(plan: Plan): Float {
        val includedKm = plan.kms_included
        val nil: Int? = null
        // Needs approxKm to be non-null, because the next line unwraps extraKm with !!.
        val extraKm = if(approxKm != null)approxKm - includedKm else nil
        // Extra km never goes below zero. For example, 80 approx km on a plan that includes 100 km
        // gives 0, not -20.
        val validExtraKm = if(extraKm!! < 0)0 else approxKm?.minus(includedKm)
        // For example, a booking of 2000, 100 included km, 150 approx km and a charge of 10 per km
        // give 2000 + 50 * 10 = 2500.
        val planPrice = plan.booking_amount + validExtraKm?.times(plan.extra_km_charge)!!
        if (plan.is_fuel_inclusive) {
            return planPrice
        }
        else {
            // Running cost is applied to all approx km, not just the extra ones. With a running
            // cost of 5, the example above becomes 2500 + 150 * 5 = 3250.
            return (planPrice + approxKm!! * vehicle?.vehicle_running_cost!!).toFloat()
        }
    }

    val total_cost = ObservableFloat()
    val doorstep_deliv_cost = ObservableFloat()
    val extrakm_charge = ObservableFloat()
    val _fuel_included = ObservableBoolean(true)
    val provider = ObservableField<String>()
    val km_included = ObservableInt()
    val car_properties = ObservableField<String>()
    val car_name = ObservableField<String>()
    val more_plans_string = ObservableField<String>()
    /**
     * Maps plan id to a pair of vendor id and plan. A duplicate plan id overwrites the earlier
     * entry.
     */
    val planMap: HashMap<String, Pair<String, Plan>> = HashMap()
    val planIdVendorVehicleIdMap: HashMap<String, String> = HashMap()
    var should_show_more: ObservableBoolean = ObservableBoolean(false)
    var vehicle: Vehicle? = vehicleVendorPlan.vehicle
    var vendorPlans: List<VendorPlan>? = vehicleVendorPlan.vendor_plans
    /**
     * After init, this holds the image url of the last vendor plan that has at least one plan.
     */
    var imageUrl: String? = null
    var value_plan_id: String? = null
    var selected_plan_id: String? = null

    init {
        for (vendor_plan in vehicleVendorPlan.vendor_plans) {
            for (plan in vendor_plan.plans) {
                planMap.put(plan.id, Pair(vendor_plan.vendor_id, plan))
                imageUrl = vendor_plan.vehicle_image_url
                planIdVendorVehicleIdMap.put(plan.id,vendor_plan.vehicle_id)
            }
        }
        val seat_capacity = vehicle?.seat_capacity
        var fuel_type = vehicle?.fuel_type
        var transmission_type = vehicle?.transmission_type
        car_properties.set(seat_capacity.toString() + " seats | "+ fuel_type + " | "+ transmission_type)
        car_name.set(vehicle?.make + " "+vehicle?.model)

        // reduce throws when vendor_plans is empty. For example, vendors with 3 and 2 plans give
        // 5, which shows as "4 more plans".
        val numberOfPlans = vehicleVendorPlan.vendor_plans.asSequence().map {it.plans.size}.reduce{cumulative,curr-> cumulative + curr}
        more_plans_string.set((numberOfPlans -1).toString() + " more plans")
        // Must run after both maps are filled, because selection reads them.
        value_plan_id = getValuePlanId()
        selectPlan(value_plan_id)
    }

    // Id of the cheapest plan across all vendors
    fun getValuePlanId(): String? {
       // reduce needs planMap to be non-empty. Each plan's price comes from getPlanPrice.
       val plans = planMap.values.asSequence().map {it.second}.reduce {cumulative,curr -> getCheapestPlan(cumulative, curr)}
        return plans.id
    }

    fun selectPlan(selected_plan_id: String?) {
        this.selected_plan_id = selected_plan_id
        // The id must be a key in planMap, otherwise !! throws.
        val pair = planMap.get(selected_plan_id)!!
        val plan = pair.second
        val vendor_id = pair.first
        extrakm_charge.set(plan.extra_km_charge)
        total_cost.set(plan.booking_amount)
        _fuel_included.set(plan.is_fuel_inclusive)
        doorstep_deliv_cost.set(plan.doorstep_delivery_amount)
        km_included.set(plan.kms_included)
        provider.set(vendor_map.get(vendor_id)?.display_name)
        shouldShowEcash.set(plan.ecash !=  null)
        // The earn amount is read from the ecash map under EcashKey.EARN's key.
        earnEcash.set(plan.ecash?.get(EcashKey.EARN.key)?.display_value.toString() + " eCash" )
    }

    private fun getCheapestPlan(plan: Plan, curr: Plan): Plan {
       // The comparison is strict, so on equal prices curr wins and the later plan is kept.
       if (getPlanPrice(plan) < getPlanPrice(curr)) {
                return plan
        }
        return curr

    }

    fun getSelectedVendorVehicleId(): String? {
        // Returns null when no plan is selected or the plan id has no vehicle mapping.
        val vendor_vehicle_id = planIdVendorVehicleIdMap.get(selected_plan_id)
        return vendor_vehicle_id
    }

    fun showLess() {
        // Only clears the flag. Nothing in this class sets it to true.
        should_show_more.set(false)
    }

    override fun onClick(planId: String?) {
        selectPlan(planId)
    }


}
