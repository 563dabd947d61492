/*
 * Pairs a nullable package with a bindable flag marking its row as selected.
 */
package com.zalritro.cars.rentals.viewmodels

import androidx.databinding.ObservableBoolean
import com.zalritro.cars.cabs.models.Package

class HourlyPackageItemViewModel(val pack: Package?, selected: Boolean) {

    val isPackageSelected = ObservableBoolean(selected)
}
