/*
 * Groups a provider name with its list of self-drive car plans.
 */
package com.zalritro.cars.selfdrive.viewmodel

import com.zalritro.cars.selfdrive.model.SelfDriveCarPlan

class MoreProvidersItemViewModel(val provider: String, val items: List<SelfDriveCarPlan>)
