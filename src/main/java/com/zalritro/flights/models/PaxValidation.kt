/*
 * Bundles title flag, message texts, FName/LName bounds and MessageInfo entries.
 */
package com.zalritro.flights.models

data class PaxValidation(
    val titleReqd: Boolean,
    val infoMsg: String,
    val checkBoxMsg: String,
    val fName: FName,
    val lName: LName,
    val messageInfo: List<MessageInfo>
)
