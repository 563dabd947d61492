/*
 * Describes an accepted document kind; its regex may be null when absent.
 */
package com.zalritro.cars.selfdrive.model.userdocresponsecomponents

data class SupportedDoc(
    val document_key: String,
    val document_name: String,
    val regex: String?,
    val keyboard_type: String
)
