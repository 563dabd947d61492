/*
 * Lists the two gearbox kinds a car can have: automatic or manual.
 */
package com.zalritro.cars.selfdrive.model

enum class TransmissionType {
    AUTOMATIC,
    MANUAL
}
