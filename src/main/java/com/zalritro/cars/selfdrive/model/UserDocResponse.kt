/*
 * Holds two lists: the supported document kinds and the user's own documents.
 */
package com.zalritro.cars.selfdrive.model

import com.zalritro.cars.selfdrive.model.userdocresponsecomponents.SupportedDoc
import com.zalritro.cars.selfdrive.model.userdocresponsecomponents.UserDoc

data class UserDocResponse(
    val supported_documents: List<SupportedDoc>,
    val user_documents: List<UserDoc>
)
