/*
 * Holds four mutable filter selection lists; isClear is true only when all four are empty.
 */
package com.zalritro.cars.selfdrive.model

data class Filter(var car_types: MutableList<String>, var fuelInclusionTypes: MutableList<FuelInclustionType>,
                            var transmissionTypes: MutableList<TransmissionType>, var fuelTypes: MutableList<in FuelType>) {
    fun clear() {
        // Reassigned rather than emptied, so the caller's original car_types list keeps its items.
        car_types = ArrayList()
        fuelInclusionTypes.clear()
        transmissionTypes.clear()
        fuelTypes.clear()
    }

    fun isClear() = car_types.isEmpty() && fuelInclusionTypes.isEmpty() && transmissionTypes.isEmpty() && fuelTypes.isEmpty()
}
