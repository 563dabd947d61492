/*
 * Holds a document key and display name, plus an ObservableField value that bound views can watch
 * and change.
 */
package com.zalritro.cars.selfdrive.viewmodel

import androidx.databinding.ObservableField

data class ItemSelfdriveDocViewModel(val key: String,
                                     val docDisplayName: String,
                                     val docValue: ObservableField<String>)
