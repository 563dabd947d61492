/*
 * Callback contract that takes a GetScopeDataResponseContainer through its single sendDataToHome
 * method.
 */
package com.zalritro.exploretheworld.interfaces

import com.zalritro.exploretheworld.domains.GetScopeDataResponseContainer

interface OnCityItemSelectedListener {
    fun sendDataToHome(responseObject: GetScopeDataResponseContainer)
}
