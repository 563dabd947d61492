/*
 * Lists the two fuel kinds a Filter can select: petrol, diesel.
 */
package com.zalritro.cars.selfdrive.model

enum class FuelType { PETROL, DIESEL }
