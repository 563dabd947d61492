/*
 * Holds a bindable checked flag together with a nullable string value.
 */
package com.zalritro.cars.selfdrive.viewmodel

import androidx.databinding.ObservableBoolean

class CarTypeViewModel(var checked: ObservableBoolean, val value: String?) {

}
