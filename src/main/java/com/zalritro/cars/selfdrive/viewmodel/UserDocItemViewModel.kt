/*
 * Holds one display row for a user document, with its click action.
 */
package com.zalritro.cars.selfdrive.viewmodel

import com.zalritro.cars.selfdrive.model.SupportedDocs

data class UserDocItemViewModel( val docName: String?,val docValue: String,val type: SupportedDocs,val onClick:()->Unit)
