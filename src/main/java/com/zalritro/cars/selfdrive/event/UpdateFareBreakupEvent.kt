/*
 * Pairs a fare breakup list with a final fare list, delivered together in one event.
 */
package com.zalritro.cars.selfdrive.event

import com.zalritro.cars.selfdrive.viewmodel.ItemFareBreakupViewModel
import com.zalritro.cars.selfdrive.viewmodel.ItemFinalFareViewModel

data class UpdateFareBreakupEvent(val fareBreakUp: List<ItemFareBreakupViewModel>, val finalFareBreakUp: List<ItemFinalFareViewModel>)
