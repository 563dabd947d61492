/*
 * A name and value pair of non-null strings that compares by value.
 */
package com.zalritro.cars.selfdrive.model.createordercomponents

data class IdProofDocument(val name: String, val value: String)
