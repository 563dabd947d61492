/*
 * Pairs a required document key with an optional document number.
 */
package com.zalritro.cars.selfdrive.model

data class DocumentUploadRequest(val document_key: String, val document_number: String?)
