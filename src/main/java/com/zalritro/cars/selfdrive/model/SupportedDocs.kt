/*
 * Each document type carries a fixed lowercase string key alongside its constant name.
 */
package com.zalritro.cars.selfdrive.model

enum class SupportedDocs(val key: String) {
    DL("driving_licence"),
    AADHAAR("aadhaar"),
    PAN("pan"),
    PASSPORT("passport")
}
