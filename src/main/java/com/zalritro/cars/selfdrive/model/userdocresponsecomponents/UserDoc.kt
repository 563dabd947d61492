/*
 * Records a user's document number under a document key, with its own id.
 */
package com.zalritro.cars.selfdrive.model.userdocresponsecomponents

data class UserDoc(
    val id: String,
    val document_key: String,
    val document_number: String,
)
