/*
 * Pairs a kilometre figure with a cost, either of which may be null.
 */
package com.zalritro.cars.selfdrive.model

class SelfDriveCarPlan(val km: Int?, val cost: Float?)
