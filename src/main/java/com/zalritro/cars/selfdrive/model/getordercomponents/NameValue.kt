/*
 * A display name and display value pair; either may be null.
 */
package com.zalritro.cars.selfdrive.model.getordercomponents

data class NameValue(val display_name: String?, val display_value: String?)
