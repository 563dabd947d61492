/*
 * Carries one fare-breakup result: three lists of row view models for breakup, final fare and
 * ecash, plus optional terms.
 */
package com.zalritro.cars.selfdrive.event

import com.zalritro.cars.selfdrive.model.TermsAndCondition
import com.zalritro.cars.selfdrive.viewmodel.ItemEcashViewModel
import com.zalritro.cars.selfdrive.viewmodel.ItemFareBreakupViewModel
import com.zalritro.cars.selfdrive.viewmodel.ItemFinalFareViewModel

data class FareBreakUpEvent(val list1: List<ItemFareBreakupViewModel>, val list2: List<ItemFinalFareViewModel>, val list3: List<ItemEcashViewModel>, val terms: TermsAndCondition?)
