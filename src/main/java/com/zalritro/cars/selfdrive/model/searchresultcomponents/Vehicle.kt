/*
 * Immutable vehicle description that keeps fuel and transmission as raw strings, which the checks
 * compare against enum values.
 */
package com.zalritro.cars.selfdrive.model.searchresultcomponents

import com.zalritro.cars.selfdrive.model.FuelType
import com.zalritro.cars.selfdrive.model.TransmissionType

data class Vehicle(
        val id: String,
        val model: String,
        val make: String,
        val seat_capacity: Int,
        val fuel_type: String,
        val transmission_type: String,
        val vehicle_running_cost: Double,
        val category: String,
        val picture_url: String
) {
    /**
     * Compares with TransmissionType.AUTOMATIC.toString() ignoring case; a string that matches
     * neither constant makes both transmission checks false.
     */
    fun isVehicleAutomatic(): Boolean = transmission_type.equals(TransmissionType.AUTOMATIC.toString(), true)
    fun isVehicleManual(): Boolean = transmission_type.equals(TransmissionType.MANUAL.toString(), true)
    /**
     * Fuel checks work the same way, so any other fuel string makes both return false.
     */
    fun isVehicleTypeDiesel() = fuel_type.equals(FuelType.DIESEL.toString(), true)
    fun isVehicleTypePetrol() = fuel_type.equals(FuelType.PETROL.toString(), true)
}
