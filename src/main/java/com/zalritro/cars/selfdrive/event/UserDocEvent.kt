/*
 * Carries a list of ID proof documents, which may be null.
 */
package com.zalritro.cars.selfdrive.event

import com.zalritro.cars.selfdrive.model.createordercomponents.IdProofDocument

data class UserDocEvent(val doc: List<IdProofDocument>?)
