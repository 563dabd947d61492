/*
 * Holds an observable flag that controls whether a loading indicator shows.
 */
package com.zalritro.cars.selfdrive.viewmodel

import androidx.databinding.ObservableBoolean

data class ShowLoadingViewModel(
        val shouldShowLoading: ObservableBoolean
)
