/*
 * Receives a list of suggestions of any element type, possibly null.
 */
package com.zalritro.cars.commons.activity

import java.util.ArrayList

interface MyTextWaterInterFace {
    fun sendList(suggestionList: ArrayList<*>?)
}
