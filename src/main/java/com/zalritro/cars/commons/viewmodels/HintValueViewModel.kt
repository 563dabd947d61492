/*
 * Pairs a title with a value, with data-class equality and copying.
 */
package com.zalritro.cars.commons.viewmodels

data class HintValueViewModel(val title:String,val value:String){
}
